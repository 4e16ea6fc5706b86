// Stand-in for a server's console, which no registry here serves: it enables the plugin with
// plugins/ in the working folder, then runs each line of standard input (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.block.Block;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockExpEvent;
import org.bukkit.event.inventory.FurnaceExtractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Console {
    private Console() {
    }

    public static void main(String[] args) throws Exception {
        PluginManager manager = Bukkit.getPluginManager();
        JavaPlugin plugin = manager.loadPlugin(new File("plugins"));
        manager.enablePlugin(plugin);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            try {
                if (words.length == 4 && (words[0].equals("break") || words[0].equals("extract"))) {
                    World world = new World(words[1]);
                    Material type = Material.valueOf(words[2]);
                    int exp = Integer.parseInt(words[3]);
                    BlockExpEvent event = words[0].equals("break") ? new BlockBreakEvent(new Block(type, world), exp)
                            : new FurnaceExtractEvent(new Block(Material.FURNACE, world), type, exp);
                    manager.callEvent(event);
                    System.out.println(event.getExpToDrop());
                } else if (!words[0].isEmpty()) {
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line);
                }
            } catch (RuntimeException e) {
                System.out.println("Error: " + e.getMessage());
            }
        }
        manager.disablePlugin(plugin);
    }
}
