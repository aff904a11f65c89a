// Stand-in for the Bukkit API, which cannot be had here: what a stack holds beside its material
// and amount, here only a display name. In a config it stands as a map whose "==" key names it.
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class ItemMeta {

    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(final String displayName) {
        this.displayName = displayName;
    }

    public Map<String, Object> serialize() {
        final Map<String, Object> map = new LinkedHashMap<>();
        map.put("==", "ItemMeta");
        if (displayName != null) {
            map.put("display-name", displayName);
        }
        return map;
    }

    public static ItemMeta deserialize(final Map<String, Object> map) {
        final ItemMeta meta = new ItemMeta();
        meta.setDisplayName((String) map.get("display-name"));
        return meta;
    }

    /**
     * Stacks with equal metas merge.
     */
    @Override
    public boolean equals(final Object other) {
        return other instanceof ItemMeta && Objects.equals(displayName, ((ItemMeta) other).displayName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(displayName);
    }
}
