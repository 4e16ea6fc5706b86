// Stand-in for the Bukkit API, which no registry here serves; a real server provides it.
package org.bukkit.command;

public abstract class Command {
    protected final String usage;

    /**
     * Bukkit's constructor takes the name.
     */
    protected Command(String usage) {
        this.usage = usage;
    }
}
