// Stand-in for the Bukkit API, which cannot be had here: a plug-in's main class, with its
// config.yml in its data folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

    private File dataFolder;

    private Map<String, Object> values;

    /**
     * Called by the server before onEnable, as the real loader does through its constructor.
     */
    public void init(final File dataFolder) {
        this.dataFolder = dataFolder;
    }

    /**
     * Loads config.yml on first use; empty when there is no file yet.
     */
    public ConfigurationSection getConfig() {
        if (values == null) {
            final File file = new File(dataFolder, "config.yml");
            if (file.exists()) {
                try (Reader reader = Files.newBufferedReader(file.toPath())) {
                    values = new Yaml().load(reader);
                } catch (final IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            if (values == null) {
                values = new LinkedHashMap<>();
            }
        }
        return new ConfigurationSection(values);
    }

    /**
     * Writes the whole config to config.yml.
     */
    public void saveConfig() {
        getConfig();
        dataFolder.mkdirs();
        final DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = Files.newBufferedWriter(new File(dataFolder, "config.yml").toPath())) {
            new Yaml(options).dump(values, writer);
        } catch (final IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(final CommandSender sender, final Command command, final String label,
            final String[] args) {
        return false;
    }
}
