// Stand-in for the Bukkit API, which no registry here serves; a real server provides it.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

/** An event at a block that drops experience. */
public class BlockExpEvent extends Event {
    private final Block block;
    private int exp;

    public BlockExpEvent(Block block, int exp) {
        this.block = block;
        this.exp = exp;
    }

    public Block getBlock() {
        return block;
    }

    public int getExpToDrop() {
        return exp;
    }

    public void setExpToDrop(int exp) {
        this.exp = exp;
    }
}
