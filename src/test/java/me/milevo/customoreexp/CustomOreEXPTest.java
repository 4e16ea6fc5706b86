/*
 * Each test starts from an empty temporary plugins folder, loads and enables the plugin through
 * the shared plugin manager, and disables it afterwards. Tests change settings by writing
 * config.yml and dispatching the reload command, and the command's replies collect in messages.
 * They then build block-break and furnace-extract events, pass them through callEvent and assert
 * the experience amount the plugin's handlers leave on each event.
 */
package me.milevo.customoreexp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockExpEvent;
import org.bukkit.event.inventory.FurnaceExtractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the plugin as the stand-in server loads and enables it. */
class CustomOreEXPTest {
    /**
     * A new empty folder for each test, so no config.yml carries over between tests.
     */
    @TempDir
    File plugins;

    private JavaPlugin plugin;
    /**
     * Collects each reply in order: in reloadCommandRereadsTheConfig, index 0 is the reload reply
     * and index 1 the usage.
     */
    private final List<String> messages = new ArrayList<>();

    @BeforeEach
    void enable() throws Exception {
        plugin = Bukkit.getPluginManager().loadPlugin(plugins);
        Bukkit.getPluginManager().enablePlugin(plugin);
    }

    @AfterEach
    void disable() {
        // The plugin manager is static and shared by all tests; disabling drops this plugin's
        // handlers, which would otherwise also run on the next test's events.
        Bukkit.getPluginManager().disablePlugin(plugin);
    }

    private File configFile() {
        return new File(plugins, "CustomOreEXP/config.yml");
    }

    /** Writes config.yml as an admin would, then runs "coexp reload". */
    private void configure(String yaml) throws IOException {
        Files.write(configFile().toPath(), yaml.getBytes(StandardCharsets.UTF_8));
        // The plugin keeps the config it last read, so the new file takes effect only through this
        // reload.
        Bukkit.dispatchCommand(messages::add, "coexp reload");
    }

    private int breakBlock(String world, Material type, int exp) {
        return call(new BlockBreakEvent(new Block(type, new World(world)), exp));
    }

    private int extract(Material item, int exp) {
        return call(new FurnaceExtractEvent(new Block(Material.FURNACE, new World("world")), item, exp));
    }

    private int call(BlockExpEvent event) {
        Bukkit.getPluginManager().callEvent(event);
        // The amount after all handlers ran; an event no handler changes returns the exp it was
        // given, as emerald ore's 2 in blockBreakAmounts.
        return event.getExpToDrop();
    }

    @Test
    void enablingWritesTheDefaultConfig() throws IOException {
        String config = new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8);
        assertTrue(config.contains("Worlds:\n- all\n"), config);
        assertTrue(config.contains("  SpawnerBlock: -1\n  DisableFurnace: false\n"), config);
        assertTrue(config.contains("  ChorusFruit: -1\n"), config);
        assertEquals(1, breakBlock("world", Material.COAL_ORE, 1));
    }

    @Test
    void reloadCommandRereadsTheConfig() throws IOException {
        configure("Experience:\n  CoalOre: 5\n");
        assertEquals(1, messages.size());
        assertTrue(messages.get(0).endsWith("Config has been reloaded!"), messages.get(0));
        assertEquals(5, breakBlock("world", Material.COAL_ORE, 1));

        // Without "reload", onCommand returns false, so the command sends plugin.yml's usage with
        // <command> replaced by the label.
        Bukkit.dispatchCommand(messages::add, "coexp");
        assertEquals("/coexp reload", messages.get(1));
    }

    @Test
    void blockBreakAmounts() throws IOException {
        // Diamond ore is 0 under Experience and 9 under Ores, and 9 is expected; emerald ore, set
        // in neither, keeps the game's 2.
        configure("Experience:\n  CoalOre: 5\n  DiamondOre: 0\nOres:\n  DiamondOre: 9\n  SpawnerBlock: 20\n");
        assertEquals(5, breakBlock("world", Material.COAL_ORE, 1));
        assertEquals(9, breakBlock("world", Material.DIAMOND_ORE, 3));
        assertEquals(20, breakBlock("world", Material.SPAWNER, 15));
        assertEquals(2, breakBlock("world", Material.EMERALD_ORE, 2));

        // Listing only "world" leaves events in other worlds, such as "nether", at the game's
        // amount.
        configure("Worlds: [world]\nExperience:\n  CoalOre: 5\n");
        assertEquals(5, breakBlock("world", Material.COAL_ORE, 1));
        assertEquals(1, breakBlock("nether", Material.COAL_ORE, 1));

        configure("Worlds: [all, none]\nExperience:\n  CoalOre: 5\n");
        assertEquals(1, breakBlock("world", Material.COAL_ORE, 1));
    }

    @Test
    void furnaceAmounts() throws IOException {
        configure("Experience:\n  Furnace: 3\nFurnace:\n  IronIngot: 7\n");
        assertEquals(3, extract(Material.COOKED_BEEF, 1));
        assertEquals(7, extract(Material.IRON_INGOT, 1));
        assertEquals(2, breakBlock("world", Material.FURNACE, 2));

        // With DisableFurnace true, the Beef and Pork entries change nothing on extraction, and a
        // broken furnace drops 0 instead of the game's 2.
        configure("Experience:\n  DisableFurnace: true\nFurnace:\n  Beef: 4\n  Pork: 4\n");
        assertEquals(1, extract(Material.COOKED_BEEF, 1));
        assertEquals(1, extract(Material.COOKED_PORKCHOP, 1));
        assertEquals(0, breakBlock("world", Material.FURNACE, 2));
    }
}
