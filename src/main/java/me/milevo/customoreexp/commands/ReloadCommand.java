package me.milevo.customoreexp.commands;

import me.milevo.customoreexp.CustomOreEXP;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * "/coexp reload" rereads config.yml; the listeners read the config on every event, so nothing is
 * registered again. Anything else returns false, and the server answers with the usage.
 */
public class ReloadCommand implements CommandExecutor {
    CustomOreEXP plugin;

    public ReloadCommand(CustomOreEXP plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only the single word "reload", in any case, reloads. "/coexp" alone or with more words
        // returns false, so the usage is sent instead.
        if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
            plugin.reloadConfig();
            sender.sendMessage(ChatColor.GREEN + "[Custom Ore EXP]" + ChatColor.YELLOW + "Config has been reloaded!");
            return true;
        }
        return false;
    }
}
