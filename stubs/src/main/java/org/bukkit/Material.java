// Stand-in for the Bukkit API, which cannot be had here: a few ordinary materials, each stacking
// up to 64.
package org.bukkit;

public enum Material {
    STONE, DIRT, COBBLESTONE, OAK_LOG, IRON_INGOT, DIAMOND
}
