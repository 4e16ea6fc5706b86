// Stand-in for the Bukkit API, which no registry here serves; a real server provides it.
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
