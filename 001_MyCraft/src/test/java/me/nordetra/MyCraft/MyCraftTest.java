/*
 * Runs the plug-in inside org.bukkit.Server from the plugin.yml on the test class path: each test
 * loads it into a temporary plugins folder, which enables it, then drives it through config.yml on
 * disk, commands from a ServerStandIn.Sender that records replies, and shutdown. Recipes are
 * compared as ServerStandIn.describeRecipes lines: material:data, amount, name, lore,
 * enchantments, shape rows and each cell key's ingredient.
 */
package me.nordetra.MyCraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.ServerStandIn;

/** Runs the plug-in in the server stand-in, loaded from the plugin.yml on the test class path. */
class MyCraftTest {
    static final String PREFIX = "[§bMy§3Craft§f] ";
    /**
     * Cells are keyed 1 to 9 row by row and 0 cells become spaces, so the saved 35:14/264/35:14
     * gives row 456: WOOL:14 (id 35, data 14) at cells 4 and 6, and DIAMOND at cell 5.
     */
    static final String SAMPLE = "DIAMOND_SWORD:0 x1, name §bОгненный §3меч, lore [§7Первая строка, §fВторая строка], "
            + "enchantments {DAMAGE_ALL=5, FIRE_ASPECT=2}, shape [ 2 , 456,  8 ], "
            + "ingredients {2=DIAMOND:0, 4=WOOL:14, 5=DIAMOND:0, 6=WOOL:14, 8=STICK:0}";
    static final String USAGE = PREFIX + "Неверная команда! Используйте - §b/mc reload§f !";

    /**
     * With JUnit's default per-method lifecycle, every test gets a new server and an empty folder,
     * so no config.yml exists yet.
     */
    @TempDir
    File plugins;
    final Server server = new Server();
    final List<String> messages = new ArrayList<String>();

    /**
     * Enabling writes the default config.yml and registers its recipe, so a file written after
     * this call is read only by mc reload.
     */
    File config() throws Exception {
        server.loadPlugin(getClass().getClassLoader(), plugins);
        return new File(plugins, "MyCraft/config.yml");
    }

    /**
     * Files.write truncates the config.yml that enabling wrote, so only these lines remain.
     */
    static void write(File file, String... lines) throws Exception {
        Files.write(file.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void enableWritesTheDefaultsAndRegistersTheirRecipe() throws Exception {
        String saved = new String(Files.readAllBytes(config().toPath()), StandardCharsets.UTF_8);
        assertTrue(saved.contains("resultItemName: '&bОгненный &3меч'") && saved.contains("35:14/264/35:14"), saved);
        assertEquals(Arrays.asList(SAMPLE), ServerStandIn.describeRecipes(server));
    }

    @Test
    void reloadReplacesTheRecipesWithThoseNowOnDisk() throws Exception {
        write(config(),
                "Recipe_1:",
                "  Result: {resultItem: 351:4/8, resultItemName: '&bЛазурит'}",
                "  Ingredients: {itemsLine1: 35:11/0/0, itemsLine2: 0/0/0, itemsLine3: 0/0/0}",
                "Recipe_2:",
                "  Result:",
                "    resultItem: 261/1",
                "    resultItemName: Лук",
                "    resultItemLore: '&7Line one/Line two'",
                "    resultItemEnchantments: {ARROW_INFINITE: 1}",
                "  Ingredients: {itemsLine1: 0/280/287, itemsLine2: 280/0/287, itemsLine3: 0/280/287}",
                "Recipe_3:",
                "  Result: {resultItem: 264/2, resultItemLore: a/b/c/d/e}",
                "  Ingredients: {itemsLine1: 57/0/0, itemsLine2: 0/0/0, itemsLine3: 0/0/0}",
                "Recipe_5:",
                "  Result: {resultItem: 57/1, resultItemName: Skipped}",
                "  Ingredients: {itemsLine1: 264/264/264, itemsLine2: 264/264/264, itemsLine3: 264/264/264}");
        server.dispatchCommand(new ServerStandIn.Sender(messages::add, true), "mc reload");
        assertEquals(Arrays.asList(PREFIX + "Конфигурационный файл был перезагружен! Все новые рецепты были добавлены в список рецептов сервера!"), messages);
        // Traced from the text: 351:4/8 gives INK_SACK:4 x8, 264/2 gives DIAMOND:0 x2, absent keys
        // give name null and lore null or {}, a/b/c/d/e keeps four lore parts, and 0/280/287
        // becomes row ' 23'. The default sword is gone, and Recipe_5 is not registered because no
        // Recipe_4 comes before it.
        assertEquals(Arrays.asList(
                "INK_SACK:4 x8, name §bЛазурит, lore null, enchantments {}, shape [1  ,    ,    ], ingredients {1=WOOL:11}",
                "BOW:0 x1, name Лук, lore [§7Line one, Line two], enchantments {ARROW_INFINITE=1}, shape [ 23, 4 6,  89], "
                        + "ingredients {2=STICK:0, 3=STRING:0, 4=STICK:0, 6=STRING:0, 8=STICK:0, 9=STRING:0}",
                "DIAMOND:0 x2, name null, lore [a, b, c, d], enchantments {}, shape [1  ,    ,    ], ingredients {1=DIAMOND_BLOCK:0}"),
                ServerStandIn.describeRecipes(server));
    }

    @Test
    void mcWithoutPermissionOrWithOtherArgumentsOnlyAnswers() throws Exception {
        write(config(), "Recipe_1:", "  Result: {resultItem: 1/1, resultItemName: x}",
                "  Ingredients: {itemsLine1: 1/0/0, itemsLine2: 0/0/0, itemsLine3: 0/0/0}");
        server.dispatchCommand(new ServerStandIn.Sender(messages::add, false), "mc reload");
        server.dispatchCommand(new ServerStandIn.Sender(messages::add, true), "mc");
        server.dispatchCommand(new ServerStandIn.Sender(messages::add, true), "mc foo");
        assertEquals(Arrays.asList(PREFIX + "У вас нету прав чтобы перезагружать конфигурационный файл!", USAGE, USAGE), messages);
        // Only the default sword is still listed, so none of the three commands read the rewritten
        // file.
        assertEquals(Arrays.asList(SAMPLE), ServerStandIn.describeRecipes(server));
    }

    @Test
    void disableRemovesOnlyThePluginsRecipes() throws Exception {
        // Its result material matches the plug-in's default sword, so the test needs disabling to
        // tell recipes apart by more than that.
        ShapedRecipe plainSword = new ShapedRecipe(new ItemStack(Material.DIAMOND_SWORD, 1)).shape("1", "1", "2");
        server.addRecipe(plainSword.setIngredient('1', Material.DIAMOND).setIngredient('2', Material.STICK));
        config();
        server.shutdown();
        assertEquals(Arrays.asList(ServerStandIn.describe(plainSword)), ServerStandIn.describeRecipes(server));
    }
}
