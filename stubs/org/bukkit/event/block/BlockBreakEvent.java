// Stand-in for the Bukkit API, which no registry here serves; a real server provides it.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;

/** A block broken by a player; exp is the game's own amount. */
public class BlockBreakEvent extends BlockExpEvent implements Cancellable {
    private boolean cancelled;

    /**
     * Bukkit's constructor takes the player instead.
     */
    public BlockBreakEvent(Block block, int exp) {
        super(block, exp);
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
