// Stand-in for the Bukkit API, which cannot be had here: what the plug-in asks of the server.
// standin.StandInServer is the host that runs it.
package org.bukkit;

import java.io.PrintStream;
import java.util.Collection;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public abstract class Server {

    private final PluginManager pluginManager = new PluginManager();

    private final Logger logger = Logger.getAnonymousLogger();

    /**
     * Prints the logger's lines to out.
     */
    public Server(final PrintStream out) {
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(final LogRecord record) {
                out.println("[" + record.getLevel() + "] " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    public Inventory createInventory(final InventoryHolder owner, final InventoryType type, final String title) {
        return new Inventory(type.getDefaultSize(), title);
    }

    public abstract Collection<? extends Player> getOnlinePlayers();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Logger getLogger() {
        return logger;
    }
}
