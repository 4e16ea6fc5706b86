// Stand-in for the Bukkit API, which no registry here serves; a real server provides it.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.block.BlockExpEvent;

/** A player takes items of one type out of the furnace block; exp is the game's own amount. */
public class FurnaceExtractEvent extends BlockExpEvent {
    private final Material itemType;

    /**
     * Bukkit's also takes player and amount.
     */
    public FurnaceExtractEvent(Block furnace, Material itemType, int exp) {
        super(furnace, exp);
        this.itemType = itemType;
    }

    public Material getItemType() {
        return itemType;
    }
}
