// Stand-in for the Bukkit API, which no registry here serves; a real server provides it.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

/**
 * In Bukkit this is an interface.
 */
public class Block {
    private final Material type;
    private final World world;

    public Block(Material type, World world) {
        this.type = type;
        this.world = world;
    }

    public Material getType() {
        return type;
    }

    public World getWorld() {
        return world;
    }
}
