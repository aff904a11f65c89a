// Stand-in for the Bukkit API, which cannot be had here: a section of a YAML config, whose paths
// are split on '.'.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.inventory.meta.ItemMeta;

public class ConfigurationSection {

    private final Map<String, Object> values;

    public ConfigurationSection(final Map<String, Object> values) {
        this.values = values;
    }

    public boolean contains(final String path) {
        return get(path) != null;
    }

    /**
     * Null for a missing path or one that holds a value.
     */
    @SuppressWarnings("unchecked")
    public ConfigurationSection getConfigurationSection(final String path) {
        final Object value = get(path);
        return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
    }

    /**
     * Replaces whatever stood at the path with an empty section.
     */
    public ConfigurationSection createSection(final String path) {
        final Map<String, Object> section = new LinkedHashMap<>();
        set(path, section);
        return new ConfigurationSection(section);
    }

    /**
     * The direct keys, in the order they were written or read; deep keys are not served.
     */
    public Set<String> getKeys(final boolean deep) {
        return values.keySet();
    }

    public void set(final String path, final Object value) {
        final int dot = path.indexOf('.');
        if (dot < 0) {
            values.put(path, value instanceof ItemMeta ? ((ItemMeta) value).serialize() : value);
            return;
        }
        ConfigurationSection child = getConfigurationSection(path.substring(0, dot));
        if (child == null) {
            child = createSection(path.substring(0, dot));
        }
        child.set(path.substring(dot + 1), value);
    }

    public String getString(final String path) {
        final Object value = get(path);
        return value == null ? null : value.toString();
    }

    /**
     * 0 when the path is missing or holds no number.
     */
    public int getInt(final String path) {
        final Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /**
     * A map whose "==" key is "ItemMeta" comes back as an ItemMeta.
     */
    @SuppressWarnings("unchecked")
    public Object get(final String path) {
        final int dot = path.indexOf('.');
        if (dot < 0) {
            final Object value = values.get(path);
            return value instanceof Map && "ItemMeta".equals(((Map<String, Object>) value).get("=="))
                    ? ItemMeta.deserialize((Map<String, Object>) value) : value;
        }
        final ConfigurationSection child = getConfigurationSection(path.substring(0, dot));
        return child == null ? null : child.get(path.substring(dot + 1));
    }
}
