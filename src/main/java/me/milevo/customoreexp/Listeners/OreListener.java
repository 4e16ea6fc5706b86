/*
 * Overrides the experience dropped when a block is broken in a world accepted by the plugin's
 * hasWorld check on "Worlds", taking per-block integers from the "Ores" config section where -1
 * keeps the vanilla amount. A broken furnace drops no experience when "Experience.DisableFurnace"
 * is the string "true", the same switch that stops the furnace extraction handler from adjusting
 * experience.
 */
package me.milevo.customoreexp.Listeners;

import me.milevo.customoreexp.CustomOreEXP;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class OreListener implements Listener {
    /**
     * Used on every break for the world check and config reads.
     */
    CustomOreEXP plugin;

    public OreListener(CustomOreEXP plugin) {
        this.plugin = plugin;
    }

    /**
     * Cancelled breaks are skipped; MONITOR lets the value chosen here override earlier handlers.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent e) {
        if(plugin.hasWorld("Worlds", e.getBlock().getWorld())) {
            // As in the furnace section, a key absent from the config reads as 0 and removes the
            // drop, e.g. Ores.CoalOre: 0 gives coal ore no experience.
            if (e.getBlock().getType().equals(Material.COAL_ORE) && plugin.getConfig().getInt("Ores.CoalOre") != -1) {
                e.setExpToDrop(plugin.getConfig().getInt("Ores.CoalOre"));
            }

            if (e.getBlock().getType().equals(Material.DIAMOND_ORE) && plugin.getConfig().getInt("Ores.DiamondOre") != -1) {
                e.setExpToDrop(plugin.getConfig().getInt("Ores.DiamondOre"));
            }

            if (e.getBlock().getType().equals(Material.EMERALD_ORE) && plugin.getConfig().getInt("Ores.EmeraldOre") != -1) {
                e.setExpToDrop(plugin.getConfig().getInt("Ores.EmeraldOre"));
            }

            if (e.getBlock().getType().equals(Material.NETHER_QUARTZ_ORE) && plugin.getConfig().getInt("Ores.QuartzOre") != -1) {
                e.setExpToDrop(plugin.getConfig().getInt("Ores.QuartzOre"));
            }

            if (e.getBlock().getType().equals(Material.LAPIS_ORE) && plugin.getConfig().getInt("Ores.LapisOre") != -1) {
                e.setExpToDrop(plugin.getConfig().getInt("Ores.LapisOre"));
            }

            if (e.getBlock().getType().equals(Material.REDSTONE_ORE) && plugin.getConfig().getInt("Ores.RedstoneOre") != -1) {
                e.setExpToDrop(plugin.getConfig().getInt("Ores.RedstoneOre"));
            }

            if (e.getBlock().getType().equals(Material.NETHER_GOLD_ORE) && plugin.getConfig().getInt("Ores.NetherGold") != -1) {
                e.setExpToDrop(plugin.getConfig().getInt("Ores.NetherGold"));
            }

            // Spawners are covered too, under the key SpawnerBlock.
            if (e.getBlock().getType().equals(Material.SPAWNER) && plugin.getConfig().getInt("Ores.SpawnerBlock") != -1) {
                e.setExpToDrop(plugin.getConfig().getInt("Ores.SpawnerBlock"));
            }

            // The same "Experience.DisableFurnace" switch as when extracting from a furnace. Only
            // the exact string "true" turns it on.
            if (e.getBlock().getType().equals(Material.FURNACE) && "true".equals(plugin.getConfig().getString("Experience.DisableFurnace"))) {
                // Zero clears whatever experience the event carried for this furnace.
                e.setExpToDrop(0);
            }
        }
    }
}
