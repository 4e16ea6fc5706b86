// Stand-in for the Bukkit API, which no registry here serves; a real server provides it.
package org.bukkit.command;

public interface CommandExecutor {
    /** Returning false sends the command's usage to the sender. */
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
