/*
 * Plugin entry point that, on enable, writes the config defaults to disk, announces itself on the
 * console, registers three event listeners and binds the COEXP command to a reload handler.
 * hasWorld is the world filter that EXPListener checks before changing experience drops, and it
 * reads the "Worlds" list from the config on each call.
 */
package me.milevo.customoreexp;

import me.milevo.customoreexp.Listeners.EXPListener;
import me.milevo.customoreexp.Listeners.FurnaceListener;
import me.milevo.customoreexp.Listeners.OreListener;
import me.milevo.customoreexp.commands.ReloadCommand;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

public final class CustomOreEXP extends JavaPlugin {

    @Override
    public void onEnable() {
        // Runs before the listeners are registered, so the first event they handle already sees
        // the default values.
        loadConfig();

        Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "[Custom Ore EXP]" + ChatColor.YELLOW + "Plugin has been enabled!");
        Bukkit.getPluginManager().registerEvents(new EXPListener(this), this);
        Bukkit.getPluginManager().registerEvents(new OreListener(this), this);
        Bukkit.getPluginManager().registerEvents(new FurnaceListener(this), this);
        getCommand("COEXP").setExecutor(new ReloadCommand(this));
    }

    @Override
    public void onDisable() {
    }

    public void loadConfig() {
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    public boolean hasWorld(String path, World world) {
        // "none" wins over everything, even when the list also names the world or holds "all".
        if (getConfig().getList("Worlds").contains("none")) {
            return false;
        }
        // A list of ["world_nether"] matches only that world, while ["all"] matches any world.
        return getConfig().getList("Worlds").contains(world.getName()) || getConfig().getList("Worlds").contains("all");
    }
}
