// Stand-in for the Bukkit API, which cannot be had here: the colours the plug-in writes in.
package org.bukkit;

public enum ChatColor {
    GREEN('a'), RED('c');

    private final char code;

    ChatColor(final char code) {
        this.code = code;
    }

    /**
     * The colour code that the client reads, such as "§a" for green.
     */
    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
