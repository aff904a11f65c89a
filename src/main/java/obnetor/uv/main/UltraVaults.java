/*
 * Keeps ten chest vaults per player, each in its own UUID-keyed map of Inventory objects, and
 * stores them in the plugin config under the roots ultravault1 to ultravault10. On join, each of
 * ten join handlers builds a chest titled with its vault number and refills it from that player's
 * saved sections through loadItem. The matching quit handler rewrites those sections from the live
 * inventory through saveItem and writes the file. onEnable registers the handlers and runs all ten
 * join handlers for players already online, and onDisable writes every map entry back. Commands
 * named ultravault1 to ultravault10 open the matching inventory, so a player's join handlers must
 * have run before a command or quit looks that player up.
 */
package obnetor.uv.main;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class UltraVaults extends JavaPlugin implements Listener {

    /**
     * Live vault 1 inventories keyed by player UUID, filled on join and read on quit, on command
     * and in onDisable; the stored Inventory is the same object the player edits, so its current
     * contents are what gets saved.
     */
    private HashMap<UUID, Inventory> ultravault1 = new HashMap<>();

    @EventHandler
    public void onPlayerJoin(final PlayerJoinEvent e) {
        // The player is the holder and the green title names vault 1; the other nine join handlers
        // differ only in this number, their config root and their map.
        final Inventory inv = Bukkit.getServer().createInventory(e.getPlayer(), InventoryType.CHEST,
                ChatColor.GREEN + "|UltraVault - 1|");
        // contains is checked first because getConfigurationSection returns null for a missing
        // path. A player with no saved data gets an empty chest. getKeys(false) returns only the
        // direct letter keys, not their type, amount and meta children.
        if (getConfig().contains("ultravault1." + e.getPlayer().getUniqueId())) {
            for (final String item : getConfig()
                    .getConfigurationSection("ultravault1." + e.getPlayer().getUniqueId()).getKeys(false)) {
                // addItem packs stacks into the first matching or free slots in the order getKeys
                // returns the keys, so two saved stacks of 16 stone come back merged as one stack
                // of 32 and old slot positions are not restored.
                inv.addItem(loadItem(getConfig().getConfigurationSection(
                        "ultravault1." + e.getPlayer().getUniqueId() + "." + item)));
            }
        }
        // put replaces any inventory left in the map for this UUID, so a rejoin starts from what
        // the config holds.
        ultravault1.put(e.getPlayer().getUniqueId(), inv);
    }

    @EventHandler
    public void onPlayerLeave(final PlayerQuitEvent e) {
        // Creates the player's path anew, replacing the letter keys of the last save, so that
        // only the stacks now in the vault are written and an empty vault saves as an empty path.
        getConfig().createSection("ultravault1." + e.getPlayer().getUniqueId());
        // Keys are single letters counted from 'a' that advance only when a stack is stored, so
        // stacks in slots 0, 5 and 9 save as a, b and c with no gaps and their slot numbers are
        // dropped.
        char c = 'a';
        // Iterating an Inventory yields every slot in order with null for empty ones, hence the
        // null check; the map lookup relies on the join handler having put this player's
        // inventory.
        for (final ItemStack itemStack : ultravault1.get(e.getPlayer().getUniqueId())) {
            if (itemStack != null) {
                // Each stack gets its own child section under the freshly recreated player path,
                // and c++ hands the current letter to it before moving on.
                saveItem(getConfig()
                        .createSection("ultravault1." + e.getPlayer().getUniqueId() + "." + c++), itemStack);
            }
        }
        // Writes the whole config file to disk; each of the ten quit handlers does this
        // separately, so one quit writes the file ten times.
        saveConfig();
    }

    /**
     * Same role as the vault 1 map, for the second vault under the config root ultravault2.
     */
    private HashMap<UUID, Inventory> ultravault2 = new HashMap<>();

    @EventHandler
    public void onPlayerJoin1(final PlayerJoinEvent e) {
        final Inventory inv = Bukkit.getServer().createInventory(e.getPlayer(), InventoryType.CHEST,
                ChatColor.GREEN + "|UltraVault - 2|");
        if (getConfig().contains("ultravault2." + e.getPlayer().getUniqueId())) {
            for (final String item : getConfig()
                    .getConfigurationSection("ultravault2." + e.getPlayer().getUniqueId()).getKeys(false)) {
                inv.addItem(loadItem(getConfig().getConfigurationSection(
                        "ultravault2." + e.getPlayer().getUniqueId() + "." + item)));
            }
        }
        ultravault2.put(e.getPlayer().getUniqueId(), inv);
    }

    @EventHandler
    public void onPlayerLeave1(final PlayerQuitEvent e) {
        getConfig().createSection("ultravault2." + e.getPlayer().getUniqueId());
        char c = 'a';
        for (final ItemStack itemStack : ultravault2.get(e.getPlayer().getUniqueId())) {
            if (itemStack != null) {
                saveItem(getConfig()
                        .createSection("ultravault2." + e.getPlayer().getUniqueId() + "." + c++), itemStack);
            }
        }
        saveConfig();
    }

    /**
     * Map for the third vault, saved under the root ultravault3.
     */
    private HashMap<UUID, Inventory> ultravault3 = new HashMap<>();

    @EventHandler
    public void onPlayerJoin2(final PlayerJoinEvent e) {
        final Inventory inv = Bukkit.getServer().createInventory(e.getPlayer(), InventoryType.CHEST,
                ChatColor.GREEN + "|UltraVault - 3|");
        if (getConfig().contains("ultravault3." + e.getPlayer().getUniqueId())) {
            for (final String item : getConfig()
                    .getConfigurationSection("ultravault3." + e.getPlayer().getUniqueId()).getKeys(false)) {
                inv.addItem(loadItem(getConfig().getConfigurationSection(
                        "ultravault3." + e.getPlayer().getUniqueId() + "." + item)));
            }
        }
        ultravault3.put(e.getPlayer().getUniqueId(), inv);
    }

    /**
     * Saves vault 3 in the same letter-keyed form as onPlayerLeave.
     */
    @EventHandler
    public void onPlayerLeave2(final PlayerQuitEvent e) {
        getConfig().createSection("ultravault3." + e.getPlayer().getUniqueId());
        char c = 'a';
        for (final ItemStack itemStack : ultravault3.get(e.getPlayer().getUniqueId())) {
            if (itemStack != null) {
                saveItem(getConfig()
                        .createSection("ultravault3." + e.getPlayer().getUniqueId() + "." + c++), itemStack);
            }
        }
        saveConfig();
    }

    /**
     * Map for the fourth vault, saved under the root ultravault4.
     */
    private HashMap<UUID, Inventory> ultravault4 = new HashMap<>();

    @EventHandler
    public void onPlayerJoin3(final PlayerJoinEvent e) {
        final Inventory inv = Bukkit.getServer().createInventory(e.getPlayer(), InventoryType.CHEST,
                ChatColor.GREEN + "|UltraVault - 4|");
        if (getConfig().contains("ultravault4." + e.getPlayer().getUniqueId())) {
            for (final String item : getConfig()
                    .getConfigurationSection("ultravault4." + e.getPlayer().getUniqueId()).getKeys(false)) {
                inv.addItem(loadItem(getConfig().getConfigurationSection(
                        "ultravault4." + e.getPlayer().getUniqueId() + "." + item)));
            }
        }
        ultravault4.put(e.getPlayer().getUniqueId(), inv);
    }

    @EventHandler
    public void onPlayerLeave3(final PlayerQuitEvent e) {
        getConfig().createSection("ultravault4." + e.getPlayer().getUniqueId());
        char c = 'a';
        for (final ItemStack itemStack : ultravault4.get(e.getPlayer().getUniqueId())) {
            if (itemStack != null) {
                saveItem(getConfig()
                        .createSection("ultravault4." + e.getPlayer().getUniqueId() + "." + c++), itemStack);
            }
        }
        saveConfig();
    }

    /**
     * Map for the fifth vault, saved under the root ultravault5.
     */
    private HashMap<UUID, Inventory> ultravault5 = new HashMap<>();

    @EventHandler
    public void onPlayerJoin4(final PlayerJoinEvent e) {
        final Inventory inv = Bukkit.getServer().createInventory(e.getPlayer(), InventoryType.CHEST,
                ChatColor.GREEN + "|UltraVault - 5|");
        if (getConfig().contains("ultravault5." + e.getPlayer().getUniqueId())) {
            for (final String item : getConfig()
                    .getConfigurationSection("ultravault5." + e.getPlayer().getUniqueId()).getKeys(false)) {
                inv.addItem(loadItem(getConfig().getConfigurationSection(
                        "ultravault5." + e.getPlayer().getUniqueId() + "." + item)));
            }
        }
        ultravault5.put(e.getPlayer().getUniqueId(), inv);
    }

    @EventHandler
    public void onPlayerLeave4(final PlayerQuitEvent e) {
        getConfig().createSection("ultravault5." + e.getPlayer().getUniqueId());
        char c = 'a';
        for (final ItemStack itemStack : ultravault5.get(e.getPlayer().getUniqueId())) {
            if (itemStack != null) {
                saveItem(getConfig()
                        .createSection("ultravault5." + e.getPlayer().getUniqueId() + "." + c++), itemStack);
            }
        }
        saveConfig();
    }

    /**
     * Map for the sixth vault, saved under the root ultravault6.
     */
    private HashMap<UUID, Inventory> ultravault6 = new HashMap<>();

    @EventHandler
    public void onPlayerJoin5(final PlayerJoinEvent e) {
        final Inventory inv = Bukkit.getServer().createInventory(e.getPlayer(), InventoryType.CHEST,
                ChatColor.GREEN + "|UltraVault - 6|");
        if (getConfig().contains("ultravault6." + e.getPlayer().getUniqueId())) {
            for (final String item : getConfig()
                    .getConfigurationSection("ultravault6." + e.getPlayer().getUniqueId()).getKeys(false)) {
                inv.addItem(loadItem(getConfig().getConfigurationSection(
                        "ultravault6." + e.getPlayer().getUniqueId() + "." + item)));
            }
        }
        ultravault6.put(e.getPlayer().getUniqueId(), inv);
    }

    @EventHandler
    public void onPlayerLeave5(final PlayerQuitEvent e) {
        getConfig().createSection("ultravault6." + e.getPlayer().getUniqueId());
        char c = 'a';
        for (final ItemStack itemStack : ultravault6.get(e.getPlayer().getUniqueId())) {
            if (itemStack != null) {
                saveItem(getConfig()
                        .createSection("ultravault6." + e.getPlayer().getUniqueId() + "." + c++), itemStack);
            }
        }
        saveConfig();
    }

    /**
     * Map for the seventh vault, saved under the root ultravault7.
     */
    private HashMap<UUID, Inventory> ultravault7 = new HashMap<>();

    @EventHandler
    public void onPlayerJoin6(final PlayerJoinEvent e) {
        final Inventory inv = Bukkit.getServer().createInventory(e.getPlayer(), InventoryType.CHEST,
                ChatColor.GREEN + "|UltraVault - 7|");
        if (getConfig().contains("ultravault7." + e.getPlayer().getUniqueId())) {
            for (final String item : getConfig()
                    .getConfigurationSection("ultravault7." + e.getPlayer().getUniqueId()).getKeys(false)) {
                inv.addItem(loadItem(getConfig().getConfigurationSection(
                        "ultravault7." + e.getPlayer().getUniqueId() + "." + item)));
            }
        }
        ultravault7.put(e.getPlayer().getUniqueId(), inv);
    }

    @EventHandler
    public void onPlayerLeave6(final PlayerQuitEvent e) {
        getConfig().createSection("ultravault7." + e.getPlayer().getUniqueId());
        char c = 'a';
        for (final ItemStack itemStack : ultravault7.get(e.getPlayer().getUniqueId())) {
            if (itemStack != null) {
                saveItem(getConfig()
                        .createSection("ultravault7." + e.getPlayer().getUniqueId() + "." + c++), itemStack);
            }
        }
        saveConfig();
    }

    /**
     * Map for the eighth vault, saved under the root ultravault8.
     */
    private HashMap<UUID, Inventory> ultravault8 = new HashMap<>();

    @EventHandler
    public void onPlayerJoin7(final PlayerJoinEvent e) {
        final Inventory inv = Bukkit.getServer().createInventory(e.getPlayer(), InventoryType.CHEST,
                ChatColor.GREEN + "|UltraVault - 8|");
        if (getConfig().contains("ultravault8." + e.getPlayer().getUniqueId())) {
            for (final String item : getConfig()
                    .getConfigurationSection("ultravault8." + e.getPlayer().getUniqueId()).getKeys(false)) {
                inv.addItem(loadItem(getConfig().getConfigurationSection(
                        "ultravault8." + e.getPlayer().getUniqueId() + "." + item)));
            }
        }
        ultravault8.put(e.getPlayer().getUniqueId(), inv);
    }

    @EventHandler
    public void onPlayerLeave7(final PlayerQuitEvent e) {
        getConfig().createSection("ultravault8." + e.getPlayer().getUniqueId());
        char c = 'a';
        for (final ItemStack itemStack : ultravault8.get(e.getPlayer().getUniqueId())) {
            if (itemStack != null) {
                saveItem(getConfig()
                        .createSection("ultravault8." + e.getPlayer().getUniqueId() + "." + c++), itemStack);
            }
        }
        saveConfig();
    }

    /**
     * Map for the ninth vault, saved under the root ultravault9.
     */
    private HashMap<UUID, Inventory> ultravault9 = new HashMap<>();

    @EventHandler
    public void onPlayerJoin8(final PlayerJoinEvent e) {
        final Inventory inv = Bukkit.getServer().createInventory(e.getPlayer(), InventoryType.CHEST,
                ChatColor.GREEN + "|UltraVault - 9|");
        if (getConfig().contains("ultravault9." + e.getPlayer().getUniqueId())) {
            for (final String item : getConfig()
                    .getConfigurationSection("ultravault9." + e.getPlayer().getUniqueId()).getKeys(false)) {
                inv.addItem(loadItem(getConfig().getConfigurationSection(
                        "ultravault9." + e.getPlayer().getUniqueId() + "." + item)));
            }
        }
        ultravault9.put(e.getPlayer().getUniqueId(), inv);
    }

    @EventHandler
    public void onPlayerLeave8(final PlayerQuitEvent e) {
        getConfig().createSection("ultravault9." + e.getPlayer().getUniqueId());
        char c = 'a';
        for (final ItemStack itemStack : ultravault9.get(e.getPlayer().getUniqueId())) {
            if (itemStack != null) {
                saveItem(getConfig()
                        .createSection("ultravault9." + e.getPlayer().getUniqueId() + "." + c++), itemStack);
            }
        }
        saveConfig();
    }

    /**
     * Map for the tenth vault; its root ultravault10 is a separate config key from ultravault1,
     * since paths are split only on dots.
     */
    private HashMap<UUID, Inventory> ultravault10 = new HashMap<>();

    @EventHandler
    public void onPlayerJoin9(final PlayerJoinEvent e) {
        final Inventory inv = Bukkit.getServer().createInventory(e.getPlayer(), InventoryType.CHEST,
                ChatColor.GREEN + "|UltraVault - 10|");
        if (getConfig().contains("ultravault10." + e.getPlayer().getUniqueId())) {
            for (final String item : getConfig()
                    .getConfigurationSection("ultravault10." + e.getPlayer().getUniqueId()).getKeys(false)) {
                inv.addItem(loadItem(getConfig().getConfigurationSection(
                        "ultravault10." + e.getPlayer().getUniqueId() + "." + item)));
            }
        }
        ultravault10.put(e.getPlayer().getUniqueId(), inv);
    }

    @EventHandler
    public void onPlayerLeave9(final PlayerQuitEvent e) {
        getConfig().createSection("ultravault10." + e.getPlayer().getUniqueId());
        char c = 'a';
        for (final ItemStack itemStack : ultravault10.get(e.getPlayer().getUniqueId())) {
            if (itemStack != null) {
                saveItem(getConfig()
                        .createSection("ultravault10." + e.getPlayer().getUniqueId() + "." + c++), itemStack);
            }
        }
        saveConfig();
    }

    @Override
    public void onEnable() {
        // Passing this as both listener and plugin makes every @EventHandler method of this class
        // receive events from here on.
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        // Players already online, as after a reload, get their vaults loaded as on join, so that
        // their commands and their quit find them in the maps.
        for (final Player p : Bukkit.getServer().getOnlinePlayers()) {
            // Builds a join event with a null join message; the join handlers read only getPlayer
            // from it, and calling them directly does not pass the event to other listeners.
            final PlayerJoinEvent e = new PlayerJoinEvent(p, null);
            // All ten handlers are called so that each of the ten maps gets an entry for this
            // player, as a real join would give.
            onPlayerJoin(e);
            onPlayerJoin1(e);
            onPlayerJoin2(e);
            onPlayerJoin3(e);
            onPlayerJoin4(e);
            onPlayerJoin5(e);
            onPlayerJoin6(e);
            onPlayerJoin7(e);
            onPlayerJoin8(e);
            onPlayerJoin9(e);
        }
        Bukkit.getServer().getLogger().info("Ultra Vaults Has Been Enabled");
    }

    @Override
    public void onDisable() {
        // Writes each map entry in the same letter-keyed form the quit handlers use, so players
        // still online at shutdown keep what their vaults hold.
        for (final Map.Entry<UUID, Inventory> entry : ultravault1.entrySet()) {
            getConfig().createSection("ultravault1." + entry.getKey());
            char c = 'a';
            for (final ItemStack itemStack : entry.getValue()) {
                if (itemStack != null) {
                    saveItem(getConfig().createSection("ultravault1." + entry.getKey() + "." + c++),
                            itemStack);
                }
            }
            // saveConfig runs once per map entry, so the file is written after each player of each
            // vault rather than once at the end.
            saveConfig();
        }
        // Same save loop for vault 2, under the root ultravault2.
        for (final Map.Entry<UUID, Inventory> entry : ultravault2.entrySet()) {
            getConfig().createSection("ultravault2." + entry.getKey());
            char c = 'a';
            for (final ItemStack itemStack : entry.getValue()) {
                if (itemStack != null) {
                    saveItem(getConfig().createSection("ultravault2." + entry.getKey() + "." + c++),
                            itemStack);
                }
            }
            saveConfig();
        }
        // Same save loop for vault 3.
        for (final Map.Entry<UUID, Inventory> entry : ultravault3.entrySet()) {
            getConfig().createSection("ultravault3." + entry.getKey());
            char c = 'a';
            for (final ItemStack itemStack : entry.getValue()) {
                if (itemStack != null) {
                    saveItem(getConfig().createSection("ultravault3." + entry.getKey() + "." + c++),
                            itemStack);
                }
            }
            saveConfig();
        }
        // Same save loop for vault 4.
        for (final Map.Entry<UUID, Inventory> entry : ultravault4.entrySet()) {
            getConfig().createSection("ultravault4." + entry.getKey());
            char c = 'a';
            for (final ItemStack itemStack : entry.getValue()) {
                if (itemStack != null) {
                    saveItem(getConfig().createSection("ultravault4." + entry.getKey() + "." + c++),
                            itemStack);
                }
            }
            saveConfig();
        }
        // Same save loop for vault 5.
        for (final Map.Entry<UUID, Inventory> entry : ultravault5.entrySet()) {
            getConfig().createSection("ultravault5." + entry.getKey());
            char c = 'a';
            for (final ItemStack itemStack : entry.getValue()) {
                if (itemStack != null) {
                    saveItem(getConfig().createSection("ultravault5." + entry.getKey() + "." + c++),
                            itemStack);
                }
            }
            saveConfig();
        }
        // Same save loop for vault 6.
        for (final Map.Entry<UUID, Inventory> entry : ultravault6.entrySet()) {
            getConfig().createSection("ultravault6." + entry.getKey());
            char c = 'a';
            for (final ItemStack itemStack : entry.getValue()) {
                if (itemStack != null) {
                    saveItem(getConfig().createSection("ultravault6." + entry.getKey() + "." + c++),
                            itemStack);
                }
            }
            saveConfig();
        }
        // Same save loop for vault 7.
        for (final Map.Entry<UUID, Inventory> entry : ultravault7.entrySet()) {
            getConfig().createSection("ultravault7." + entry.getKey());
            char c = 'a';
            for (final ItemStack itemStack : entry.getValue()) {
                if (itemStack != null) {
                    saveItem(getConfig().createSection("ultravault7." + entry.getKey() + "." + c++),
                            itemStack);
                }
            }
            saveConfig();
        }
        // Same save loop for vault 8.
        for (final Map.Entry<UUID, Inventory> entry : ultravault8.entrySet()) {
            getConfig().createSection("ultravault8." + entry.getKey());
            char c = 'a';
            for (final ItemStack itemStack : entry.getValue()) {
                if (itemStack != null) {
                    saveItem(getConfig().createSection("ultravault8." + entry.getKey() + "." + c++),
                            itemStack);
                }
            }
            saveConfig();
        }
        // Same save loop for vault 9.
        for (final Map.Entry<UUID, Inventory> entry : ultravault9.entrySet()) {
            getConfig().createSection("ultravault9." + entry.getKey());
            char c = 'a';
            for (final ItemStack itemStack : entry.getValue()) {
                if (itemStack != null) {
                    saveItem(getConfig().createSection("ultravault9." + entry.getKey() + "." + c++),
                            itemStack);
                }
            }
            saveConfig();
        }
        // Same save loop for vault 10, the last root written before the plugin stops.
        for (final Map.Entry<UUID, Inventory> entry : ultravault10.entrySet()) {
            getConfig().createSection("ultravault10." + entry.getKey());
            char c = 'a';
            for (final ItemStack itemStack : entry.getValue()) {
                if (itemStack != null) {
                    saveItem(getConfig().createSection("ultravault10." + entry.getKey() + "." + c++),
                            itemStack);
                }
            }
            saveConfig();
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // Only players have UUID entries in the maps, so any other sender gets a message and no
        // vault.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "The console cannot have a Ultra Vault.");
            return true;
        }
        Player p = (Player) sender;
        // Command names are matched ignoring case against the ten vault names; any other name
        // falls through to return true, so Bukkit shows no usage message.
        if(cmd.getName().equalsIgnoreCase("ultravault1")){
            // Opens the Inventory object held in the map, so edits made while it is open are what
            // quit and onDisable later save.
            p.openInventory(ultravault1.get(p.getUniqueId()));
        } else if(cmd.getName().equalsIgnoreCase("ultravault2")){
            p.openInventory(ultravault2.get(p.getUniqueId()));
        }else if(cmd.getName().equalsIgnoreCase("ultravault3")){
            p.openInventory(ultravault3.get(p.getUniqueId()));
        }else if(cmd.getName().equalsIgnoreCase("ultravault4")){
            p.openInventory(ultravault4.get(p.getUniqueId()));
        }else if(cmd.getName().equalsIgnoreCase("ultravault5")){
            p.openInventory(ultravault5.get(p.getUniqueId()));
        }else if(cmd.getName().equalsIgnoreCase("ultravault6")){
            p.openInventory(ultravault6.get(p.getUniqueId()));
        }else if(cmd.getName().equalsIgnoreCase("ultravault7")){
            p.openInventory(ultravault7.get(p.getUniqueId()));
        }else if(cmd.getName().equalsIgnoreCase("ultravault8")){
            p.openInventory(ultravault8.get(p.getUniqueId()));
        }else if(cmd.getName().equalsIgnoreCase("ultravault9")){
            p.openInventory(ultravault9.get(p.getUniqueId()));
        }else if(cmd.getName().equalsIgnoreCase("ultravault10")){
            p.openInventory(ultravault10.get(p.getUniqueId()));
        }
        return true;
    }

    /**
     * Fills one section that the caller has just created, so it starts empty, under three fixed
     * keys that loadItem reads back.
     */
    private void saveItem(final ConfigurationSection section, final ItemStack itemStack) {
        // The material name, the stack size and the item meta (name, lore, enchantments, damage)
        // are written. Sixteen stone becomes type: STONE, amount: 16 and its meta under a path
        // like "ultravault1.<uuid>.a".
        section.set("type", itemStack.getType().name());
        section.set("amount", itemStack.getAmount());
        // The ItemMeta object itself is stored, and Bukkit's configuration serialization turns it
        // into a map when the file is written.
        section.set("meta", itemStack.getItemMeta());
    }

    /**
     * Rebuilds a stack from the three values saveItem stores.
     */
    private ItemStack loadItem(final ConfigurationSection section) {
        // Material.valueOf needs the exact enum constant name that saveItem wrote. An unknown or
        // missing "type" throws instead of returning an item. A missing "amount" reads as 0, and
        // a missing "meta", as in saves made before it was kept, leaves the meta empty.
        final ItemStack itemStack = new ItemStack(Material.valueOf(section.getString("type")),
                section.getInt("amount"));
        // The value under meta is cast straight to ItemMeta, the type Bukkit's deserialization
        // gives back for a serialized meta once the file is loaded.
        itemStack.setItemMeta((ItemMeta) section.get("meta"));
        return itemStack;
    }
}
