// Stand-in for the Bukkit API, which no registry here serves; a real server provides it.
package org.bukkit;

/**
 * In Bukkit this is an interface.
 */
public class World {
    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
