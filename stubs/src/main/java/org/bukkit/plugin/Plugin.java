// Stand-in for the Bukkit API, which cannot be had here: a loaded plug-in.
package org.bukkit.plugin;

public interface Plugin {
}
