// Stand-in for the Bukkit API, which cannot be had here: a command that plugin.yml names.
package org.bukkit.command;

public class Command {

    private final String name;

    public Command(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
