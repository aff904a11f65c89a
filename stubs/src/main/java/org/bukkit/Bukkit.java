// Stand-in for the Bukkit API, which cannot be had here: the static door to the running server.
package org.bukkit;

public final class Bukkit {

    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    public static void setServer(final Server server) {
        Bukkit.server = server;
    }
}
