/*
 * Loads custom shaped crafting recipes from the plugin configuration, stores each one at a single
 * index across parallel arrays, and registers them with the server. On enable, addRecipes reads
 * the sections Recipe_1, Recipe_2 and so on into slot n-1: the result item, its name, lore and
 * enchantments (through setEnchants) and the nine grid cells. newCraft then builds one
 * ShapedRecipe per filled slot. delRecipes removes server recipes whose result matches a stored
 * slot; it runs on disable and at the start of /mc reload, which then clears the arrays, rereads
 * the file and adds everything again. The arrays are the only state these methods share, and a
 * zero in Results marks the end of the loaded recipes.
 */
package me.nordetra.MyCraft;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Recipe number n from the configuration owns index n-1 in every array below, so one recipe's
 * result, meta and grid are read by using the same index across all of them; each array has 1000
 * slots.
 */
public class MyCraft extends JavaPlugin implements Listener {
    // Префикс плагина с цветом и скобками.
    String pluginPrefix = "[" + ChatColor.AQUA + "My" + ChatColor.DARK_AQUA + "Craft" + ChatColor.WHITE + "] ";

    // Результат для крафта.
    ItemStack ResultFItem;

    // Результат для крафта (без параметров).
    int[] Results = new int[1000];
    /**
     * Data value written after ':' in resultItem. 0 means none was given, and newCraft then uses
     * the ItemStack constructor without a data argument.
     */
    short [] ResultsSub = new short[1000];
    /**
     * Count written after '/' in resultItem, so "278/2" gives Results 278 and amount 2. delRecipes
     * compares it against server recipe results.
     */
    int [] ResultsAmount = new int[1000];
    /**
     * Display name with '&' colour codes already translated, or null when resultItemName is
     * absent. A null name never matches in delRecipes, because that check needs a non-null display
     * name on the server recipe that equals this value.
     */
    String [] ResultsName = new String[1000];
    /**
     * Up to four raw lore lines per recipe. The first null ends the list, and colour codes are
     * translated only when newCraft builds the item.
     */
    String [][] ResultsLore = new String[1000][4];
    /**
     * Enchantments per recipe, packed from position 0 with no gaps by setEnchants. newCraft stops
     * reading at the first null.
     */
    Enchantment [][] ResultsEnchantment = new Enchantment[1000][24];
    /**
     * Level for the enchantment at the same [recipe][position] in ResultsEnchantment.
     */
    int [][] ResultsEnchantmentLevel = new int[1000][24];

    // Ингредиенты.
    int[]
            Items1 = new int[1000],
            Items2 = new int[1000],
            Items3 = new int[1000],

            Items4 = new int[1000],
            Items5 = new int[1000],
            Items6 = new int[1000],

            Items7 = new int[1000],
            Items8 = new int[1000],
            Items9 = new int[1000];

    // Параметры ингредиентов.
    short[] ItemsSub1 = new short[1000],
            ItemsSub2 = new short[1000],
            ItemsSub3 = new short[1000],

            ItemsSub4 = new short[1000],
            ItemsSub5 = new short[1000],
            ItemsSub6 = new short[1000],

            ItemsSub7 = new short[1000],
            ItemsSub8 = new short[1000],
            ItemsSub9 = new short[1000];

    // Расположение предметов.
    char[]
            Shapes1 = new char[1000],
            Shapes2 = new char[1000],
            Shapes3 = new char[1000],

            Shapes4 = new char[1000],
            Shapes5 = new char[1000],
            Shapes6 = new char[1000],

            Shapes7 = new char[1000],
            Shapes8 = new char[1000],
            Shapes9 = new char[1000];

    // Включение плагина
    public void onEnable() {
        // Загрузка конфигурации
        getConfig().options().copyDefaults(true);
        // copyDefaults(true) merges the default values into the loaded configuration, and saving
        // writes them to disk, so default keys exist before addRecipes reads them.
        saveConfig();

        // Добавляем рецепты из файла конфигурации
        addRecipes();
    }

    // Выключение плагина
    public void onDisable() {
        // Удаляем рецепты из файла конфигурации
        delRecipes();
    }

    // Обработка команды /mc
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // Определим что команда была введён именно нами.
        if (cmd.getName().toLowerCase().equals("mc")) {
            // Проверка количества аргументов.
            if (args.length == 1) {
                // /mc reload
                if (args[0].equals("reload")) {
                    // Проверка прав доступа.
                    if (sender.hasPermission("mycraft.reload")){
                        // Перезагрузка конфигурационного файла.
                        reloadCConfig();
                        // Sent only after reloadCConfig returns. A parse exception thrown while
                        // reloading ends the call before this message.
                        sender.sendMessage(pluginPrefix + "Конфигурационный файл был перезагружен! Все новые рецепты были добавлены в список рецептов сервера!");
                    }
                    else { sender.sendMessage(pluginPrefix + "У вас нету прав чтобы перезагружать конфигурационный файл!"); }
                }
                else { sender.sendMessage(pluginPrefix + "Неверная команда! Используйте - " + ChatColor.AQUA + "/mc reload" + ChatColor.WHITE + " !"); }
            }
            else { sender.sendMessage(pluginPrefix + "Неверная команда! Используйте - " + ChatColor.AQUA + "/mc reload" + ChatColor.WHITE + " !"); }
            
            // Returning true for every /mc call, including wrong usage, stops Bukkit from printing
            // the registered usage text; the plugin's own hint is sent instead.
            return true;
        }
        // Any other command name handed to this executor is reported as not handled.
        return false;
    }

    // Загрузка рецептов из файла конфигурации.
    public void addRecipes() {
        // Recipe numbering must be contiguous from 1, because the first missing section ends the
        // scan: Recipe_1, Recipe_2 and Recipe_4 load only two recipes.
        for (int i = 1; getConfig().getConfigurationSection("Recipe_" + i) != null ; i++){
            // Загружаем папку рецепта из файла конфигурации.
            ConfigurationSection RecipeFolder = getConfig().getConfigurationSection("Recipe_" + i);

            // Приведение результата к нужному виду.
            String[] ResultP = RecipeFolder.getConfigurationSection("Result").getString("resultItem").split("/");
            // resultItem has the form id[:data]/amount. For "35:14/3", ExResult is ["35","14"] and
            // ResultP[1] is "3".
            String[] ExResult = ResultP[0].split(":");

            // The id must be numeric. Any other text throws NumberFormatException, which leaves
            // this method before newCraft runs, so no recipe from this load is registered.
            Results[i - 1] = Integer.parseInt(ExResult[0]);
            // Without ':' the slot keeps 0, either from the field initialiser or from the reset in
            // reloadCConfig.
            if (ExResult.length > 1){ ResultsSub[i - 1] = Short.parseShort(ExResult[1]); }

            // The amount is required: with no '/', ResultP has one element and reading index 1
            // throws ArrayIndexOutOfBoundsException.
            ResultsAmount[i - 1] = Integer.parseInt(ResultP[1]);

            // '&' codes become section-sign colour codes here, so "&bSword" is stored already
            // coloured. delRecipes compares against this translated form.
            if (RecipeFolder.getConfigurationSection("Result").getString("resultItemName") != null){ ResultsName[i - 1] = ChatColor.translateAlternateColorCodes('&', RecipeFolder.getConfigurationSection("Result").getString("resultItemName")); }
            // Only a plain string is read; a YAML list under resultItemLore fails isString and
            // leaves the lore empty.
            if (RecipeFolder.getConfigurationSection("Result").isString("resultItemLore")){
                // Lore parts are separated by "/", and each part takes one of the four lore slots,
                // so at most four parts fit; further parts are left out.
                String[] ResultsLoreParts = RecipeFolder.getConfigurationSection("Result").getString("resultItemLore").split("/");
                for(int x = 0; x < ResultsLoreParts.length && x < ResultsLore[i - 1].length; x++) {
                    ResultsLore[i - 1][x] = ResultsLoreParts[x];
                }
            }

            // Зачары
            setEnchants(RecipeFolder, i - 1);

            // Приведение ингридиентов к нужному виду.
            String[] itemsLine1 = getConfig().getConfigurationSection("Recipe_" + i).getConfigurationSection("Ingredients").getString("itemsLine1").split("/");
            // Each ingredients line must hold exactly three '/'-separated cells, for example
            // "0/265/0". Fewer cells make the index reads below throw.
            String[] itemsLine2 = getConfig().getConfigurationSection("Recipe_" + i).getConfigurationSection("Ingredients").getString("itemsLine2").split("/");
            String[] itemsLine3 = getConfig().getConfigurationSection("Recipe_" + i).getConfigurationSection("Ingredients").getString("itemsLine3").split("/");

            // Each cell is "id" or "id:data" and is split the same way as the result.
            String[] ExItems1 = itemsLine1[0].split(":");
            String[] ExItems2 = itemsLine1[1].split(":");
            String[] ExItems3 = itemsLine1[2].split(":");

            String[] ExItems4 = itemsLine2[0].split(":");
            String[] ExItems5 = itemsLine2[1].split(":");
            String[] ExItems6 = itemsLine2[2].split(":");

            String[] ExItems7 = itemsLine3[0].split(":");
            String[] ExItems8 = itemsLine3[1].split(":");
            String[] ExItems9 = itemsLine3[2].split(":");

            // Id 0 marks an empty cell and gets the shape key ' '. Any other id gets its own cell
            // number '1' to '9' as key, so every filled cell has a distinct key even when two
            // cells hold the same material. The line "0/265/0" becomes the shape row " 2 ".
            Items1[i - 1] = Integer.parseInt(ExItems1[0]);
            // Data is taken only when there is exactly one ':'. "265:1:2" splits into three parts
            // and gets data 0.
            ItemsSub1[i - 1] = ExItems1.length == 2 ? Short.parseShort(ExItems1[1]) : 0;
            Shapes1[i - 1] = Items1[i - 1] == 0 ? ' ' : '1';
            Items2[i - 1] = Integer.parseInt(ExItems2[0]);
            ItemsSub2[i - 1] = ExItems2.length == 2 ? Short.parseShort(ExItems2[1]) : 0;
            Shapes2[i - 1] = Items2[i - 1] == 0 ? ' ' : '2';
            Items3[i - 1] = Integer.parseInt(ExItems3[0]);
            ItemsSub3[i - 1] = ExItems3.length == 2 ? Short.parseShort(ExItems3[1]) : 0;
            Shapes3[i - 1] = Items3[i - 1] == 0 ? ' ' : '3';

            // The second grid row fills cells 4 to 6 with keys '4' to '6', using the same rules.
            Items4[i - 1] = Integer.parseInt(ExItems4[0]);
            ItemsSub4[i - 1] = ExItems4.length == 2 ? Short.parseShort(ExItems4[1]) : 0;
            Shapes4[i - 1] = Items4[i - 1] == 0 ? ' ' : '4';
            Items5[i - 1] = Integer.parseInt(ExItems5[0]);
            ItemsSub5[i - 1] = ExItems5.length == 2 ? Short.parseShort(ExItems5[1]) : 0;
            Shapes5[i - 1] = Items5[i - 1] == 0 ? ' ' : '5';
            Items6[i - 1] = Integer.parseInt(ExItems6[0]);
            ItemsSub6[i - 1] = ExItems6.length == 2 ? Short.parseShort(ExItems6[1]) : 0;
            Shapes6[i - 1] = Items6[i - 1] == 0 ? ' ' : '6';

            // The third grid row fills cells 7 to 9 with keys '7' to '9'.
            Items7[i - 1] = Integer.parseInt(ExItems7[0]);
            ItemsSub7[i - 1] = ExItems7.length == 2 ? Short.parseShort(ExItems7[1]) : 0;
            Shapes7[i - 1] = Items7[i - 1] == 0 ? ' ' : '7';
            Items8[i - 1] = Integer.parseInt(ExItems8[0]);
            ItemsSub8[i - 1] = ExItems8.length == 2 ? Short.parseShort(ExItems8[1]) : 0;
            Shapes8[i - 1] = Items8[i - 1] == 0 ? ' ' : '8';
            Items9[i - 1] = Integer.parseInt(ExItems9[0]);
            ItemsSub9[i - 1] = ExItems9.length == 2 ? Short.parseShort(ExItems9[1]) : 0;
            Shapes9[i - 1] = Items9[i - 1] == 0 ? ' ' : '9';
        }

        // Добавляем рецепты из файла конфигурации.
        newCraft();
    }

    // Отчистка рецептов из памяти сервера.
    public void delRecipes(){
        // Проходимся по всем рецептам.
        for(Iterator<Recipe> allRecipes = getServer().recipeIterator(); allRecipes.hasNext();){
            // Walks every recipe on the server, not only this plugin's, and removes matches
            // through Iterator.remove on the server's recipe iterator.
            Recipe cycleRecipe = allRecipes.next();
            // Becomes true if any stored slot matches this server recipe.
            boolean Find = false;

            // Ищем рецепт из файла конфигурации.
            for (int i = 0; Results[i] != 0; i++){
                // A match needs equal amount, equal material and an equal non-null display name;
                // data value, lore, enchantments and grid are not compared. Any server recipe
                // whose result has the same count, material and name is therefore removed,
                // whatever its shape.
                if (cycleRecipe.getResult().getAmount() == ResultsAmount[i] &&
                    cycleRecipe.getResult().getType().equals(Material.getMaterial(Results[i])) &&
                    cycleRecipe.getResult().getItemMeta().getDisplayName() != null &&
                    cycleRecipe.getResult().getItemMeta().getDisplayName().equals(ResultsName[i]))
                {
                    // The loop keeps going after a hit; further hits leave the same result.
                    Find = true;
                }
            }

            // Удалил рецепт (т.к. он с файла конфигурации).
            if (Find) { allRecipes.remove(); }
        }
    }

    // Перезагрузка конфигурации.
    public void reloadCConfig() {
        // Удаляем рецепты из памяти сервера
        delRecipes();

        // Удаление данных о рецептах из памяти.
        for (int i = 0; i < Results.length; i++){
            // Setting Results back to 0 is what makes the Results[i] != 0 loops in newCraft and
            // delRecipes stop at the new recipe count after the reload.
            Results[i] = 0;
            ResultsSub[i] = 0;
            ResultsAmount[i] = 0;
            ResultsName[i] = null;
            // Fresh rows of the original sizes drop old lore lines and enchantments, so a recipe
            // that now has fewer of them does not keep leftovers. Both lists end at the first
            // null.
            ResultsLore[i] = new String[4];
            ResultsEnchantment[i] = new Enchantment[24];

            Items1[i] = 0;
            ItemsSub1[i] = 0;
            // Shape cells return to the char 0 rather than ' '. addRecipes writes ' ' or a digit
            // for every slot it loads, so only unused slots keep 0.
            Shapes1[i] = 0;

            Items2[i] = 0;
            ItemsSub2[i] = 0;
            Shapes2[i] = 0;

            Items3[i] = 0;
            ItemsSub3[i] = 0;
            Shapes3[i] = 0;

            Items4[i] = 0;
            ItemsSub4[i] = 0;
            Shapes4[i] = 0;

            Items5[i] = 0;
            ItemsSub5[i] = 0;
            Shapes5[i] = 0;

            Items6[i] = 0;
            ItemsSub6[i] = 0;
            Shapes6[i] = 0;

            Items7[i] = 0;
            ItemsSub7[i] = 0;
            Shapes7[i] = 0;

            Items8[i] = 0;
            ItemsSub8[i] = 0;
            Shapes8[i] = 0;

            Items9[i] = 0;
            ItemsSub9[i] = 0;
            Shapes9[i] = 0;
        }

        // Заного заружаем информацию и снова добавляем все рецепты в память сервера.
        reloadConfig();
        // reloadConfig has reread the file from disk, so the new contents are parsed here.
        // delRecipes ran first, while the arrays still held the old values it matches against.
        addRecipes();
        // Writes the in-memory configuration back to the file after the recipes are loaded.
        saveConfig();
    }

    // Добавляет все зачарования каждого рецепта в массив.
    public void setEnchants(ConfigurationSection Get, int i){
        // x is the next free position in this recipe's enchantment row. Each accepted key appends
        // one entry, so the order follows the sequence of checks below, not the order in the file.
        int x = 0;

        // Проверим есть ли зачары для рецепта.
        if (Get.getConfigurationSection("Result").isConfigurationSection("resultItemEnchantments")){
            // Добавляем все зачарования и уровни (если они указаны) в массив.

            if (Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("ARROW_DAMAGE") != 0){
                // getInt returns 0 for a missing key, so only keys with a non-zero level are
                // stored; negative levels count as non-zero. With DAMAGE_ALL: 5 and DURABILITY: 3,
                // position 0 holds DAMAGE_ALL at level 5 and position 1 holds DURABILITY at level
                // 3.
                ResultsEnchantment[i][x] = Enchantment.ARROW_DAMAGE;
                ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("ARROW_DAMAGE");
                // x advances only after a store, keeping the row free of gaps; newCraft relies on
                // this because it stops at the first null.
                x++;
            }

            if (Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("ARROW_FIRE") != 0){
                ResultsEnchantment[i][x] = Enchantment.ARROW_FIRE;
                ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("ARROW_FIRE");
                x++;
            }

            if (Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("ARROW_INFINITE") != 0){
                ResultsEnchantment[i][x] = Enchantment.ARROW_INFINITE;
                ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("ARROW_INFINITE");
                x++;
            }

            if (Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("ARROW_KNOCKBACK") != 0){
                ResultsEnchantment[i][x] = Enchantment.ARROW_KNOCKBACK;
                ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("ARROW_KNOCKBACK");
                x++;
            }

            if (Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("DAMAGE_ALL") != 0){
                // Keys are the Bukkit Enchantment constant names, written exactly as in this code.
                ResultsEnchantment[i][x] = Enchantment.DAMAGE_ALL;
                ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("DAMAGE_ALL");
                x++;
            }

            if (Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("DAMAGE_ARTHROPODS") != 0){
                ResultsEnchantment[i][x] = Enchantment.DAMAGE_ARTHROPODS;
                ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("DAMAGE_ARTHROPODS");
                x++;
            }

            if (Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("DAMAGE_UNDEAD") != 0){
                ResultsEnchantment[i][x] = Enchantment.DAMAGE_UNDEAD;
                ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("DAMAGE_UNDEAD");
                x++;
            }

            if (Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("DIG_SPEED") != 0){
                ResultsEnchantment[i][x] = Enchantment.DIG_SPEED;
                ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("DIG_SPEED");
                x++;
            }

            if (Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("DURABILITY") != 0){
                ResultsEnchantment[i][x] = Enchantment.DURABILITY;
                ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("DURABILITY");
                x++;
            }

            if (Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("FIRE_ASPECT") != 0){
                ResultsEnchantment[i][x] = Enchantment.FIRE_ASPECT;
                ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("FIRE_ASPECT");
                x++;
            }

            if (Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("KNOCKBACK") != 0){
                ResultsEnchantment[i][x] = Enchantment.KNOCKBACK;
                ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("KNOCKBACK");
                x++;
            }

            if (Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("LOOT_BONUS_BLOCKS") != 0){
                ResultsEnchantment[i][x] = Enchantment.LOOT_BONUS_BLOCKS;
                ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("LOOT_BONUS_BLOCKS");
                x++;
            }

            if (Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("LOOT_BONUS_MOBS") != 0){
                ResultsEnchantment[i][x] = Enchantment.LOOT_BONUS_MOBS;
                ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("LOOT_BONUS_MOBS");
                x++;
            }

            if (Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("OXYGEN") != 0){
                ResultsEnchantment[i][x] = Enchantment.OXYGEN;
                ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("OXYGEN");
                x++;
            }

            if (Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("PROTECTION_ENVIRONMENTAL") != 0){
                ResultsEnchantment[i][x] = Enchantment.PROTECTION_ENVIRONMENTAL;
                ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("PROTECTION_ENVIRONMENTAL");
                x++;
            }

            if (Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("PROTECTION_EXPLOSIONS") != 0){
                ResultsEnchantment[i][x] = Enchantment.PROTECTION_EXPLOSIONS;
                ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("PROTECTION_EXPLOSIONS");
                x++;
            }

            if (Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("PROTECTION_EXPLOSIONS") != 0){
                ResultsEnchantment[i][x] = Enchantment.PROTECTION_EXPLOSIONS;
                ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("PROTECTION_EXPLOSIONS");
                x++;
            }

            if (Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("PROTECTION_FALL") != 0){
                ResultsEnchantment[i][x] = Enchantment.PROTECTION_FALL;
                ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("PROTECTION_FALL");
                x++;
            }

            if (Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("PROTECTION_FIRE") != 0){
                ResultsEnchantment[i][x] = Enchantment.PROTECTION_FIRE;
                ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("PROTECTION_FIRE");
                x++;
            }

            if (Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("PROTECTION_PROJECTILE") != 0){
                ResultsEnchantment[i][x] = Enchantment.PROTECTION_PROJECTILE;
                ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("PROTECTION_PROJECTILE");
                x++;
            }

            if (Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("SILK_TOUCH") != 0){
                ResultsEnchantment[i][x] = Enchantment.SILK_TOUCH;
                ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("SILK_TOUCH");
                x++;
            }

            if (Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("THORNS") != 0){
                ResultsEnchantment[i][x] = Enchantment.THORNS;
                ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("THORNS");
                x++;
            }

            if (Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("WATER_WORKER") != 0){
                ResultsEnchantment[i][x] = Enchantment.WATER_WORKER;
                ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("WATER_WORKER");
                // There are 23 checks in all, so x reaches at most 23 and position 23 of the
                // 24-slot row stays null. That guarantees the enchantment loop in newCraft ends
                // inside the row.
                x++;
            }

        }
    }

    // Добавление рецептов.
    public void newCraft() {
        // Stops at the first zero in Results, which is just after the last recipe addRecipes
        // loaded.
        for (int i = 0; Results[i] != 0; i++){
            // Добавляем результат для крафта из файла конфигурации.
            ItemStack RFItem;

            // Добавление результата.
            if (ResultsSub[i] == 0){
                // Material.getMaterial(int) looks the material up by its numeric id. With no data
                // value, the constructor without a data argument is used.
                RFItem = new ItemStack(Material.getMaterial(Results[i]), ResultsAmount[i]);
            }
            else {
                // A non-zero data value is passed as the item's short damage/data argument.
                RFItem = new ItemStack(Material.getMaterial(Results[i]), ResultsAmount[i], ResultsSub[i]);
            }

            // Мета данные результата.
            ItemMeta RFItemM = RFItem.getItemMeta();
            // Only a configured name is applied; otherwise the item keeps its default name.
            if (ResultsName[i] != null) {
                RFItemM.setDisplayName(ResultsName[i]);
            }

            // Описание результата.
            if (ResultsLore[i][0] != null){
                // Lore is set only when at least the first line exists.
                List<String> loreLines = new ArrayList<String>();
                // Stops at the first null or after four lines, translating '&' colour codes on
                // each line.
                for (int x = 0; x < ResultsLore[i].length && ResultsLore[i][x] != null; x++) {
                    loreLines.add(ChatColor.translateAlternateColorCodes('&', ResultsLore[i][x]));
                }
                RFItemM.setLore(loreLines);
            }

            // Добавим зачарования результата.
            for (int x = 0; ResultsEnchantment[i][x] != null; x++) {
                // Passing true ignores the normal level limit, so configured levels above an
                // enchantment's usual maximum are applied as written.
                RFItemM.addEnchant(ResultsEnchantment[i][x], ResultsEnchantmentLevel[i][x], true);
            }

            // Передаём мета данные к добавляемому предмету
            RFItem.setItemMeta(RFItemM);

            // Создаём рецепт
            ShapedRecipe newReceipe = new ShapedRecipe(RFItem);

            // Расположения рецепта
            newReceipe.shape(Shapes1[i]+""+Shapes2[i]+""+Shapes3[i],
                    Shapes4[i]+""+Shapes5[i]+""+Shapes6[i],
                    Shapes7[i]+""+Shapes8[i]+""+Shapes9[i]);

            // Первая строка крафта
                // Предмет 1.
                if (Shapes1[i] != ' ') {
                    // The shape rows were built from the per-cell keys; for example, "0/265/0" on
                    // all three lines gives " 2 ", " 5 ", " 8 ". Only cells with a digit key need
                    // an ingredient, because ' ' in a shape means an empty slot. Data 0 uses the
                    // overload without data, and any other value the one with data.
                    if (ItemsSub1[i] == 0) { newReceipe.setIngredient(Shapes1[i], Material.getMaterial(Items1[i])); }
                    else { newReceipe.setIngredient(Shapes1[i], Material.getMaterial(Items1[i]), ItemsSub1[i]); }
                }

                // Предмет 2.
                if (Shapes2[i] != ' ') {
                    if (ItemsSub2[i] == 0) { newReceipe.setIngredient(Shapes2[i], Material.getMaterial(Items2[i])); }
                    else { newReceipe.setIngredient(Shapes2[i], Material.getMaterial(Items2[i]), ItemsSub2[i]); }
                }

                // Предмет 3.
                if (Shapes3[i] != ' ') {
                    if (ItemsSub3[i] == 0) { newReceipe.setIngredient(Shapes3[i], Material.getMaterial(Items3[i])); }
                    else { newReceipe.setIngredient(Shapes3[i], Material.getMaterial(Items3[i]), ItemsSub3[i]); }
                }

            // Вторая строка крафта
                // Предмет 1.
                if (Shapes4[i] != ' ') {
                    // Cells 4 to 9 follow the same pattern. Each key appears once in the shape, so
                    // each setIngredient call binds exactly one grid cell.
                    if (ItemsSub4[i] == 0) { newReceipe.setIngredient(Shapes4[i], Material.getMaterial(Items4[i])); }
                    else { newReceipe.setIngredient(Shapes4[i], Material.getMaterial(Items4[i]), ItemsSub4[i]); }
                }

                // Предмет 2.
                if (Shapes5[i] != ' ') {
                    if (ItemsSub5[i] == 0) { newReceipe.setIngredient(Shapes5[i], Material.getMaterial(Items5[i])); }
                    else { newReceipe.setIngredient(Shapes5[i], Material.getMaterial(Items5[i]), ItemsSub5[i]); }
                }

                // Предмет 3.
                if (Shapes6[i] != ' ') {
                    if (ItemsSub6[i] == 0) { newReceipe.setIngredient(Shapes6[i], Material.getMaterial(Items6[i])); }
                    else { newReceipe.setIngredient(Shapes6[i], Material.getMaterial(Items6[i]), ItemsSub6[i]); }
                }

            // Третья строка крафта
                // Предмет 1.
                if (Shapes7[i] != ' ') {
                    if (ItemsSub7[i] == 0) { newReceipe.setIngredient(Shapes7[i], Material.getMaterial(Items7[i])); }
                    else { newReceipe.setIngredient(Shapes7[i], Material.getMaterial(Items7[i]), ItemsSub7[i]); }
                }

                // Предмет 2.
                if (Shapes8[i] != ' ') {
                    if (ItemsSub8[i] == 0) { newReceipe.setIngredient(Shapes8[i], Material.getMaterial(Items8[i])); }
                    else { newReceipe.setIngredient(Shapes8[i], Material.getMaterial(Items8[i]), ItemsSub8[i]); }
                }

                // Предмет 3.
                if (Shapes9[i] != ' ') {
                    // After cell 9, addRecipe registers the finished recipe. delRecipes later
                    // finds it again only through the result's amount, material and display name.
                    if (ItemsSub9[i] == 0) { newReceipe.setIngredient(Shapes9[i], Material.getMaterial(Items9[i])); }
                    else { newReceipe.setIngredient(Shapes9[i], Material.getMaterial(Items9[i]), ItemsSub9[i]); }
                }

            // Добавляем рецепт в память сервера.
            getServer().addRecipe(newReceipe);
        }
    }
}
