// Stand-in for the Bukkit API, which cannot be had here: a holder of @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}
