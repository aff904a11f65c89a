// Stand-in for the Bukkit API, which cannot be had here: the console or a player, whose messages
// are printed.
package org.bukkit.command;

import java.io.PrintStream;

public class CommandSender {

    private final String name;

    protected final PrintStream out;

    public CommandSender(final String name, final PrintStream out) {
        this.name = name;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(final String message) {
        out.println("to " + name + ": " + message);
    }
}
