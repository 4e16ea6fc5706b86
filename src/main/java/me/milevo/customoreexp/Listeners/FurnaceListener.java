/*
 * Overrides the experience a player gets when taking items out of a furnace, using per-item
 * integers under the "Furnace" config section. The handler first requires the furnace's world to
 * pass the plugin's hasWorld check on "Worlds". It then skips every change when
 * "Experience.DisableFurnace" is the string "true". Otherwise the extracted item type is compared
 * with a fixed set of materials, each paired with its own key, and a value other than -1 replaces
 * the event's experience.
 */
package me.milevo.customoreexp.Listeners;

import me.milevo.customoreexp.CustomOreEXP;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.FurnaceExtractEvent;

public class FurnaceListener implements Listener {
    /**
     * Config and world list are read through this reference on every event, so the config the
     * plugin currently holds is always the one used.
     */
    CustomOreEXP plugin;

    public FurnaceListener(CustomOreEXP plugin) {
        this.plugin = plugin;
    }

    /**
     * MONITOR runs after the other priorities, so the amount set here overrides what earlier
     * handlers chose.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onFurnaceExtract(FurnaceExtractEvent e) {
        // Worlds rejected by hasWorld keep whatever experience the event already carries.
        if(plugin.hasWorld("Worlds", e.getBlock().getWorld())) {
            // A missing key gives null and any other text leaves the overrides below active; only
            // the exact string "true" disables them.
            if(!"true".equals(plugin.getConfig().getString("Experience.DisableFurnace"))) {
                // Each check is independent and an item matches at most one material, so at most
                // one setExpToDrop happens per event. -1 keeps the vanilla amount; any other
                // value, including 0, replaces it. For example, Furnace.Pork: 3 makes the
                // extraction drop 3. A key absent from the config reads as 0 through getInt, which
                // removes the experience.
                if (e.getItemType().equals(Material.COOKED_PORKCHOP) && plugin.getConfig().getInt("Furnace.Pork") != -1) {
                    e.setExpToDrop(plugin.getConfig().getInt("Furnace.Pork"));
                }

                if(e.getItemType().equals(Material.COOKED_BEEF) && plugin.getConfig().getInt("Furnace.Beef") != -1) {
                    e.setExpToDrop(plugin.getConfig().getInt("Furnace.Beef"));
                }

                if(e.getItemType().equals(Material.COOKED_CHICKEN) && plugin.getConfig().getInt("Furnace.Chicken") != -1) {
                    e.setExpToDrop(plugin.getConfig().getInt("Furnace.Chicken"));
                }

                if(e.getItemType().equals(Material.COOKED_COD) && plugin.getConfig().getInt("Furnace.Cod") != -1) {
                    e.setExpToDrop(plugin.getConfig().getInt("Furnace.Cod"));
                }

                if(e.getItemType().equals(Material.COOKED_SALMON) && plugin.getConfig().getInt("Furnace.Salmon") != -1) {
                    e.setExpToDrop(plugin.getConfig().getInt("Furnace.Salmon"));
                }

                if(e.getItemType().equals(Material.BAKED_POTATO) && plugin.getConfig().getInt("Furnace.Potato") != -1) {
                    e.setExpToDrop(plugin.getConfig().getInt("Furnace.Potato"));
                }

                if(e.getItemType().equals(Material.COOKED_MUTTON) && plugin.getConfig().getInt("Furnace.Mutton") != -1) {
                    e.setExpToDrop(plugin.getConfig().getInt("Furnace.Mutton"));
                }

                if(e.getItemType().equals(Material.COOKED_RABBIT) && plugin.getConfig().getInt("Furnace.Rabbit") != -1) {
                    e.setExpToDrop(plugin.getConfig().getInt("Furnace.Rabbit"));
                }

                // Smelted ore products follow the same rule, e.g. IronIngot: 10 sets the
                // extraction's experience to 10 whatever the vanilla amount was.
                if(e.getItemType().equals(Material.IRON_INGOT) && plugin.getConfig().getInt("Furnace.IronIngot") != -1) {
                    e.setExpToDrop(plugin.getConfig().getInt("Furnace.IronIngot"));
                }

                if(e.getItemType().equals(Material.GOLD_INGOT) && plugin.getConfig().getInt("Furnace.GoldIngot") != -1) {
                    e.setExpToDrop(plugin.getConfig().getInt("Furnace.GoldIngot"));
                }

                if(e.getItemType().equals(Material.DIAMOND) && plugin.getConfig().getInt("Furnace.Diamond") != -1) {
                    e.setExpToDrop(plugin.getConfig().getInt("Furnace.Diamond"));
                }

                if(e.getItemType().equals(Material.LAPIS_LAZULI) && plugin.getConfig().getInt("Furnace.Lapis") != -1) {
                    e.setExpToDrop(plugin.getConfig().getInt("Furnace.Lapis"));
                }

                if(e.getItemType().equals(Material.REDSTONE) && plugin.getConfig().getInt("Furnace.Redstone") != -1) {
                    e.setExpToDrop(plugin.getConfig().getInt("Furnace.Redstone"));
                }

                if(e.getItemType().equals(Material.COAL) && plugin.getConfig().getInt("Furnace.Coal") != -1) {
                    e.setExpToDrop(plugin.getConfig().getInt("Furnace.Coal"));
                }

                if(e.getItemType().equals(Material.EMERALD) && plugin.getConfig().getInt("Furnace.Emerald") != -1) {
                    e.setExpToDrop(plugin.getConfig().getInt("Furnace.Emerald"));
                }

                if(e.getItemType().equals(Material.QUARTZ) && plugin.getConfig().getInt("Furnace.Quartz") != -1) {
                    e.setExpToDrop(plugin.getConfig().getInt("Furnace.Quartz"));
                }

                if(e.getItemType().equals(Material.GLASS) && plugin.getConfig().getInt("Furnace.Glass") != -1) {
                    e.setExpToDrop(plugin.getConfig().getInt("Furnace.Glass"));
                }

                if(e.getItemType().equals(Material.STONE) && plugin.getConfig().getInt("Furnace.Stone") != -1) {
                    e.setExpToDrop(plugin.getConfig().getInt("Furnace.Stone"));
                }

                if(e.getItemType().equals(Material.BRICK) && plugin.getConfig().getInt("Furnace.Brick") != -1) {
                    e.setExpToDrop(plugin.getConfig().getInt("Furnace.Brick"));
                }

                if(e.getItemType().equals(Material.NETHER_BRICK) && plugin.getConfig().getInt("Furnace.NetherBrick") != -1) {
                    e.setExpToDrop(plugin.getConfig().getInt("Furnace.NetherBrick"));
                }

                if(e.getItemType().equals(Material.TERRACOTTA) && plugin.getConfig().getInt("Furnace.Terracotta") != -1) {
                    e.setExpToDrop(plugin.getConfig().getInt("Furnace.Terracotta"));
                }

                // Shares the name NetherGold with the ore section but lives under "Furnace", so
                // both are set separately.
                if(e.getItemType().equals(Material.NETHER_GOLD_ORE) && plugin.getConfig().getInt("Furnace.NetherGold") != -1) {
                    e.setExpToDrop(plugin.getConfig().getInt("Furnace.NetherGold"));
                }

                // Charcoal is read from the key "Furnace.Wood", named after the input rather than
                // the result.
                if(e.getItemType().equals(Material.CHARCOAL) && plugin.getConfig().getInt("Furnace.Wood") != -1) {
                    e.setExpToDrop(plugin.getConfig().getInt("Furnace.Wood"));
                }

                // Green dye likewise uses the input's name, "Furnace.Cactus".
                if(e.getItemType().equals(Material.GREEN_DYE) && plugin.getConfig().getInt("Furnace.Cactus") != -1) {
                    e.setExpToDrop(plugin.getConfig().getInt("Furnace.Cactus"));
                }

                if(e.getItemType().equals(Material.SPONGE) && plugin.getConfig().getInt("Furnace.Sponge") != -1) {
                    e.setExpToDrop(plugin.getConfig().getInt("Furnace.Sponge"));
                }

                // Each block reads its key twice, once for the -1 test and once for the value, and
                // a new item needs another block of the same shape.
                if(e.getItemType().equals(Material.POPPED_CHORUS_FRUIT) && plugin.getConfig().getInt("Furnace.ChorusFruit") != -1) {
                    e.setExpToDrop(plugin.getConfig().getInt("Furnace.ChorusFruit"));
                }
            }

        }

    }
}
