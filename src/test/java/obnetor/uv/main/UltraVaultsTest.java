/*
 * Drives the UltraVaults plug-in through StandInServer by acting out input lines and checking the
 * printed text and the saved config.yml. Each test calls start to load the plug-in from plugin.yml
 * on the test classpath, then feeds lines through run. Restarts call stop and then start again on
 * the same folder, so the second server reads what the first one wrote.
 */
package obnetor.uv.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

import standin.StandInServer;

/**
 * Each job of the plug-in, through the stand-in server loading it from plugin.yml.
 */
class UltraVaultsTest {

    /**
     * Key of Alex's vaults in config.yml; it must equal the UUID that StandInServer.handle derives
     * from "OfflinePlayer:Alex" on "join Alex".
     */
    private static final String ALEX = "36532b5e-c442-3dbb-a24c-c7e55d0f979a";

    /**
     * JUnit gives each test a fresh empty folder, so every test begins with no config.yml.
     */
    @TempDir
    File folder;

    private final ByteArrayOutputStream output = new ByteArrayOutputStream();

    private StandInServer server;

    private StandInServer start() throws ReflectiveOperationException {
        // Autoflush makes every println reach output at once; the new server also replaces the one
        // Bukkit.getServer returns.
        server = new StandInServer(folder, new PrintStream(output, true, StandardCharsets.UTF_8));
        server.load(getClass().getClassLoader());
        return server;
    }

    /**
     * Acts out the lines and returns what they printed.
     */
    private String run(final String... lines) {
        // Clearing first keeps earlier output out of the result, which is why enableLogs reads
        // output directly after start.
        output.reset();
        for (final String line : lines) {
            server.handle(line);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    @Test
    void enableLogs() throws Exception {
        start();
        assertEquals("[INFO] Ultra Vaults Has Been Enabled\n", output.toString(StandardCharsets.UTF_8));
    }

    @Test
    void eachCommandOpensItsOwnEmptyChest() throws Exception {
        start();
        run("join Alex");
        for (int n = 1; n <= 10; n++) {
            assertEquals("Alex opens \u00a7a|UltraVault - " + n + "|\n", run("Alex /ultravault" + n));
            // Vault n gets n DIRT, so reopening vault 3 must show exactly 3, proving the vaults
            // stay apart.
            run("put Alex DIRT " + n);
        }
        assertEquals("Alex opens \u00a7a|UltraVault - 3|\n 0=DIRT x3\n", run("Alex /ultravault3"));
    }

    @Test
    void consoleIsRefused() throws Exception {
        start();
        assertEquals("to CONSOLE: \u00a7cThe console cannot have a Ultra Vault.\n", run("/ultravault1"));
    }

    @Test
    @SuppressWarnings("unchecked")
    void quitSavesAndJoinLoadsThatVaultOnly() throws Exception {
        start();
        run("join Alex", "Alex /ultravault2", "put Alex STONE 16", "put Alex DIRT 5", "put Alex DIAMOND 1 Sharp Blade",
                "quit Alex");
        // The save nests vault name, then player UUID, then one key per stack; the stack from slot
        // 0 is stored under "a", and a meta with no display name saves only its "==" marker.
        final Map<String, Map<String, Map<String, Object>>> saved = new Yaml().load(
                Files.readString(new File(folder, "plugins/UltraVaults/config.yml").toPath()));
        assertEquals(Map.of("type", "STONE", "amount", 16, "meta", Map.of("==", "ItemMeta")),
                saved.get("ultravault2").get(ALEX).get("a"));
        // Steve joins with a different UUID, so his vault 2 must come up empty.
        run("join Alex", "join Steve");
        assertEquals("Alex opens \u00a7a|UltraVault - 2|\n 0=STONE x16\n 1=DIRT x5\n 2=DIAMOND x1 \"Sharp Blade\"\n",
                run("Alex /ultravault2"));
        assertEquals("Alex opens \u00a7a|UltraVault - 1|\n", run("Alex /ultravault1"));
        assertEquals("Steve opens \u00a7a|UltraVault - 2|\n", run("Steve /ultravault2"));
    }

    @Test
    void takenStacksStayTakenAfterQuitAndStop() throws Exception {
        start();
        run("join Alex", "Alex /ultravault4", "put Alex STONE 16", "put Alex DIRT 5", "quit Alex",
                "join Alex", "Alex /ultravault4", "take Alex 0", "quit Alex", "join Alex");
        // The DIRT sat in slot 1 once the STONE was taken, yet it comes back in slot 0.
        assertEquals("Alex opens \u00a7a|UltraVault - 4|\n 0=DIRT x5\n", run("Alex /ultravault4"));
        run("take Alex 0");
        server.stop();
        start();
        // A vault emptied before stop must stay empty, not bring back the earlier save.
        assertEquals("Alex opens \u00a7a|UltraVault - 4|\n", run("join Alex", "Alex /ultravault4"));
    }

    @Test
    void stopSavesWhatOnlinePlayersLeft() throws Exception {
        start();
        run("join Alex", "Alex /ultravault10", "put Alex IRON_INGOT 3");
        // Stop disables the plug-in while Alex is still online, without any quit.
        server.stop();
        start();
        assertEquals("Alex opens \u00a7a|UltraVault - 10|\n 0=IRON_INGOT x3\n", run("join Alex", "Alex /ultravault10"));
    }

    @Test
    void fullVaultComesBackWhole() throws Exception {
        start();
        // 1664 STONE is 26 full stacks of 64, filling slots 0 to 25, and the OAK_LOG fills slot
        // 26, the last of the chest's 27.
        run("join Alex", "Alex /ultravault1", "put Alex STONE 1664", "put Alex OAK_LOG 64", "quit Alex", "join Alex");
        final String vault = run("Alex /ultravault1");
        assertTrue(vault.endsWith(" 25=STONE x64\n 26=OAK_LOG x64\n"), vault);
    }
}
