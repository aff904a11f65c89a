// Stand-in for a Bukkit server, which cannot be had here. It loads each plug-in through its
// plugin.yml, then acts out input lines as players and the console would (README.md lists them),
// and prints what they would see: messages, the log, and each inventory opened or changed.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer extends Server {

    private final File folder;

    private final PrintStream out;

    private final CommandSender console;

    private final List<JavaPlugin> plugins = new ArrayList<>();

    /**
     * Each plugin.yml command name, with the plug-in that serves it.
     */
    private final Map<String, JavaPlugin> commands = new LinkedHashMap<>();

    private final Map<String, Player> players = new HashMap<>();

    public StandInServer(final File folder, final PrintStream out) {
        super(out);
        this.folder = folder;
        this.out = out;
        console = new CommandSender("CONSOLE", out);
        Bukkit.setServer(this);
    }

    /**
     * Runs in the server folder: loads the jars in plugins/, then reads lines from standard input
     * until "stop" or its end.
     */
    public static void main(final String[] args) throws Exception {
        final StandInServer server = new StandInServer(new File("."),
                new PrintStream(System.out, true, StandardCharsets.UTF_8));
        final File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (final File jar : jars == null ? new File[0] : jars) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader()));
        }
        final BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                server.handle(line);
            } catch (final RuntimeException e) {
                server.out.println(e);
            }
        }
        server.stop();
    }

    /**
     * Enables the plug-in whose plugin.yml the loader finds, with plugins/NAME/ as its data folder.
     */
    @SuppressWarnings("unchecked")
    public void load(final ClassLoader loader) throws ReflectiveOperationException {
        final Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        final JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        plugin.init(new File(folder, "plugins/" + description.get("name")));
        for (final String command : ((Map<String, Object>) description.get("commands")).keySet()) {
            commands.put(command, plugin);
        }
        plugins.add(plugin);
        plugin.onEnable();
    }

    /**
     * Acts out one line: "join NAME", "quit NAME", "NAME /LABEL ARGS", "/LABEL ARGS" (the
     * console), "put NAME MATERIAL AMOUNT [DISPLAY NAME]" or
     * "take NAME SLOT" (in the inventory NAME has open).
     */
    public void handle(final String line) {
        final String[] words = line.trim().split("\\s+");
        if (words[0].startsWith("/")) {
            command(console, words, 0);
        } else if (words.length > 1 && words[1].startsWith("/")) {
            command(player(words[0]), words, 1);
        } else if (words[0].equals("join")) {
            final Player player = new Player(words[1],
                    UUID.nameUUIDFromBytes(("OfflinePlayer:" + words[1]).getBytes(StandardCharsets.UTF_8)), out);
            players.put(words[1], player);
            getPluginManager().callEvent(new PlayerJoinEvent(player, null));
        } else if (words[0].equals("quit")) {
            getPluginManager().callEvent(new PlayerQuitEvent(player(words[1])));
            players.remove(words[1]);
        } else if (words[0].equals("put")) {
            final ItemStack item = new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3]));
            if (words.length > 4) {
                item.getItemMeta().setDisplayName(String.join(" ", Arrays.copyOfRange(words, 4, words.length)));
            }
            openInventory(words[1]).addItem(item);
            out.println(words[1] + " changes " + openInventory(words[1]));
        } else if (words[0].equals("take")) {
            openInventory(words[1]).setItem(Integer.parseInt(words[2]), null);
            out.println(words[1] + " changes " + openInventory(words[1]));
        } else {
            out.println("Unknown input: " + line);
        }
    }

    @Override
    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    /**
     * Disables every plug-in.
     */
    public void stop() {
        for (final JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
    }

    private void command(final CommandSender sender, final String[] words, final int at) {
        final String label = words[at].substring(1);
        for (final Map.Entry<String, JavaPlugin> command : commands.entrySet()) {
            if (command.getKey().equalsIgnoreCase(label)) {
                command.getValue().onCommand(sender, new Command(command.getKey()), label,
                        Arrays.copyOfRange(words, at + 1, words.length));
                return;
            }
        }
        sender.sendMessage("Unknown command");
    }

    private Player player(final String name) {
        final Player player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private Inventory openInventory(final String name) {
        final Inventory inventory = player(name).getOpenInventory();
        if (inventory == null) {
            throw new IllegalArgumentException(name + " has no inventory open");
        }
        return inventory;
    }
}
