/*
 * Replaces vanilla experience drops when furnace output is taken and when certain ores or spawners
 * are broken, using amounts from the Experience section of the config. Both handlers skip
 * cancelled events and do nothing in worlds that hasWorld rejects. A configured value of -1 leaves
 * the game's own amount in place. Values are read from the config on every event, not cached.
 */
package me.milevo.customoreexp.Listeners;

import me.milevo.customoreexp.CustomOreEXP;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.FurnaceExtractEvent;

public class EXPListener implements Listener {

    /**
     * Plugin instance, used for the world filter and for config lookups.
     */
    CustomOreEXP plugin;

    public EXPListener(CustomOreEXP instance) {
        this.plugin = instance;
    }

    /**
     * MONITOR priority runs after the other priorities, so the amount set here replaces any amount
     * set by handlers running earlier.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onFurnaceExtract(FurnaceExtractEvent e) {
        if (plugin.hasWorld("Worlds", e.getBlock().getWorld())) {
            // -1 means keep the vanilla amount; any other value replaces it, so 0 removes the
            // experience entirely.
            if (!(plugin.getConfig().getInt("Experience.Furnace") == -1)) {
                e.setExpToDrop(plugin.getConfig().getInt("Experience.Furnace"));
            }
        }

    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent e) {
        if (plugin.hasWorld("Worlds", e.getBlock().getWorld())) {
            // Each ore check is a separate if, but a block has only one type, so at most one of
            // them calls setExpToDrop.
            if (e.getBlock().getType().equals(Material.COAL_ORE)) {
                if (!(plugin.getConfig().getInt("Experience.CoalOre") == -1)) {
                    e.setExpToDrop(plugin.getConfig().getInt("Experience.CoalOre"));
                }
            }

            if (e.getBlock().getType().equals(Material.DIAMOND_ORE)) {
                if (!(plugin.getConfig().getInt("Experience.DiamondOre") == -1)) {
                    e.setExpToDrop(plugin.getConfig().getInt("Experience.DiamondOre"));
                }
            }

            if (e.getBlock().getType().equals(Material.EMERALD_ORE)) {
                if (!(plugin.getConfig().getInt("Experience.EmeraldOre") == -1)) {
                    e.setExpToDrop(plugin.getConfig().getInt("Experience.EmeraldOre"));
                }
            }

            if (e.getBlock().getType().equals(Material.NETHER_QUARTZ_ORE)) {
                if (!(plugin.getConfig().getInt("Experience.QuartzOre") == -1)) {
                    e.setExpToDrop(plugin.getConfig().getInt("Experience.QuartzOre"));
                }
            }

            if (e.getBlock().getType().equals(Material.LAPIS_ORE)) {
                if (!(plugin.getConfig().getInt("Experience.LapisOre") == -1)) {
                    e.setExpToDrop(plugin.getConfig().getInt("Experience.LapisOre"));
                }
            }

            if (e.getBlock().getType().equals(Material.REDSTONE_ORE)) {
                if (!(plugin.getConfig().getInt("Experience.RedstoneOre") == -1)) {
                    e.setExpToDrop(plugin.getConfig().getInt("Experience.RedstoneOre"));
                }
            }

            if (e.getBlock().getType().equals(Material.NETHER_GOLD_ORE)) {
                if (!(plugin.getConfig().getInt("Experience.NetherGold") == -1)) {
                    e.setExpToDrop(plugin.getConfig().getInt("Experience.NetherGold"));
                }
            }

            // With Experience.SpawnerBlock set to 50, breaking a spawner in an allowed world drops
            // 50 experience instead of the game's amount.
            if (e.getBlock().getType().equals(Material.SPAWNER)) {
                if (!(plugin.getConfig().getInt("Experience.SpawnerBlock") == -1)) {
                    e.setExpToDrop(plugin.getConfig().getInt("Experience.SpawnerBlock"));
                }
            }
        }

    }

}
