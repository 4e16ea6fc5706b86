// Stand-in for the Bukkit API, which no registry here serves; a real server provides it.
package org.bukkit;

/**
 * Bukkit defines many more colours and formats.
 */
public enum ChatColor {
    GREEN('a'), YELLOW('e');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
