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

public class MyCraft extends JavaPlugin implements Listener{
	String pluginPrefix = "[" + ChatColor.AQUA + "My" + ChatColor.DARK_AQUA + "Craft" + ChatColor.WHITE + "] ";
	
	ItemStack ResultFItem;
	
	int[] Results = new int[1000];
	int[] ResultsAmount = new int[1000];
	String[] ResultsName = new String[1000];
	String[][] ResultsLore = new String[1000][4];
	Enchantment[][] ResultsEnchantment = new Enchantment[1000][24];
	int[][] ResultsEnchantmentLevel = new int[1000][24];
	
	int[] Items1 = new int[100];
	int[] Items2 = new int[100];
	int[] Items3 = new int[100];
	int[] Items4 = new int[100];
	int[] Items5 = new int[100];
	int[] Items6 = new int[100];
	int[] Items7 = new int[100];
	int[] Items8 = new int[100];
	int[] Items9 = new int[100];
	char[] Shapes1 = new char[100];
	char[] Shapes2 = new char[100];
	char[] Shapes3 = new char[100];
	char[] Shapes4 = new char[100];
	char[] Shapes5 = new char[100];
	char[] Shapes6 = new char[100];
	char[] Shapes7 = new char[100];
	char[] Shapes8 = new char[100];
	char[] Shapes9 = new char[100];
	
	
	
	
	
	@Override
	public void onEnable() {
		
		getConfig().options().copyDefaults(true); // config will now not be empty
		saveConfig(); // saves config no matter what
		addRecipes();
		
	}
	
	@Override
	public void onDisable() {
		
		delRecipes();
		
    }
	
	// Commands start here!
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		    if (cmd.getName().toLowerCase().equals("mc")) {
		    	if(args.length == 1) {
		    		if(args[0].equals("reload")) {
		    			if(sender.hasPermission("mycraft.reload")) {
		    				reloadCConfig();
		    				sender.sendMessage(pluginPrefix + "Configuration file was reloaded! All new recipes were added to server recipes!");
		    			}else {
		    				sender.sendMessage(pluginPrefix + "No permissions to reload configuration file!!");
		    			}
		    		}else {
		    			sender.sendMessage(pluginPrefix + "Wrong command! Use - " + ChatColor.AQUA + "/mc reload" + ChatColor.WHITE + " !");
		    		}
		    	}else {
		    		sender.sendMessage(pluginPrefix + "Wrong command! Use - " + ChatColor.AQUA + "/mc reload" + ChatColor.WHITE + " !");
		    	}
			        return true;
			        
			    }
		    return false;
	}
	
	
	// Adding new recipies
	public void addRecipes() {
		
		for(int i = 1; getConfig().getConfigurationSection("Recipe_" + i) != null; i++) {
			ConfigurationSection RecipeFolder = getConfig().getConfigurationSection("Recipe_" + i);
			String[] resultP = RecipeFolder.getConfigurationSection("Result").getString("resultItem").split("/");
			Results[i - 1] = Integer.parseInt(resultP[0]);
			ResultsAmount[i - 1] = Integer.parseInt(resultP[1]);
			if(RecipeFolder.getConfigurationSection("Result").getString("resultItemName") != null) { ResultsName[i - 1] = ChatColor.translateAlternateColorCodes('&', RecipeFolder.getConfigurationSection("Result").getString("resultItemName")); }
			
			
			String[] ResultsLoreParts = RecipeFolder.getConfigurationSection("Result").getString("resultItemLore") != null ? RecipeFolder.getConfigurationSection("Result").getString("resultItemLore").split("/") : new String[0];
			for(int x=0; x < 3 && x < ResultsLoreParts.length; x++) {
				ResultsLore[i - 1][x] = ResultsLoreParts[x];
			}
			
			setEnchants(RecipeFolder, i - 1);
			
			
			String[] ItemsLine1 = getConfig().getConfigurationSection("Recipe_" + i).getConfigurationSection("Ingredients").getString("itemsLine1").split("/");
			String[] ItemsLine2 = getConfig().getConfigurationSection("Recipe_" + i).getConfigurationSection("Ingredients").getString("itemsLine2").split("/");
			String[] ItemsLine3 = getConfig().getConfigurationSection("Recipe_" + i).getConfigurationSection("Ingredients").getString("itemsLine3").split("/");
			Items1[i - 1] = Integer.parseInt(ItemsLine1[0]);
			Shapes1[i - 1] = ((Items1[i - 1] == 0) ? ' ': '1');
			Items2[i - 1] = Integer.parseInt(ItemsLine1[1]);
			Shapes2[i - 1] = ((Items2[i - 1] == 0) ? ' ': '2');
			Items3[i - 1] = Integer.parseInt(ItemsLine1[2]);
			Shapes3[i - 1] = ((Items3[i - 1] == 0) ? ' ': '3');
			
			Items4[i - 1] = Integer.parseInt(ItemsLine2[0]);
			Shapes4[i - 1] = ((Items4[i - 1] == 0) ? ' ': '4');
			Items5[i - 1] = Integer.parseInt(ItemsLine2[1]);
			Shapes5[i - 1] = ((Items5[i - 1] == 0) ? ' ': '5');
			Items6[i - 1] = Integer.parseInt(ItemsLine2[2]);
			Shapes6[i - 1] = ((Items6[i - 1] == 0) ? ' ': '6');
			
			Items7[i - 1] = Integer.parseInt(ItemsLine3[0]);
			Shapes7[i - 1] = ((Items7[i - 1] == 0) ? ' ': '7');
			Items8[i - 1] = Integer.parseInt(ItemsLine3[1]);
			Shapes8[i - 1] = ((Items8[i - 1] == 0) ? ' ': '8');
			Items9[i - 1] = Integer.parseInt(ItemsLine3[2]);
			Shapes9[i - 1] = ((Items9[i - 1] == 0) ? ' ': '9');
		}
		
		newCraft();
		
	}
	
	public void delRecipes() {
		Iterator<Recipe> allRecipes = this.getServer().recipeIterator();
		while(allRecipes.hasNext()) {
			Recipe cycleRecipe = allRecipes.next();
			for(int i=0; Results[i] != 0; i++) {
				if((cycleRecipe.getResult().getAmount() == ResultsAmount[i]) && (cycleRecipe.getResult().getType().equals(Material.getMaterial(Results[i]))) && (cycleRecipe.getResult().getItemMeta().getDisplayName() != null) && (cycleRecipe.getResult().getItemMeta().getDisplayName().equals(ResultsName[i]))){
					allRecipes.remove();
					break;
				}
			}
		}
	}
	public void reloadCConfig() {
		delRecipes();
		for(int i=0; i < Items1.length; i++) {
			Results[i] = 0;
			ResultsAmount[i] = 0 ;
			ResultsName[i] = null;
			ResultsLore[i] = new String[4];
			ResultsEnchantment[i] = new Enchantment[24];
			Items1[i] = 0;
			Shapes1[i] = '\u0000'; // null char
			Items2[i] = 0;
			Shapes2[i] = '\u0000';
			Items3[i] = 0;
			Shapes3[i] = '\u0000';
			Items4[i] = 0;
			Shapes4[i] = '\u0000';
			Items5[i] = 0;
			Shapes5[i] = '\u0000';
			Items6[i] = 0;
			Shapes6[i] = '\u0000';
			Items7[i] = 0;
			Shapes7[i] = '\u0000';
			Items8[i] = 0;
			Shapes8[i] = '\u0000';
			Items9[i] = 0;
			Shapes9[i] = '\u0000';
		}
		reloadConfig();
		addRecipes();
		saveConfig();
		
	}
	
	// Setting enchantments
	public void setEnchants(ConfigurationSection Get, int i) {
		int x = 0;
		if(Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("ARROW_DAMAGE") != 0) {
			ResultsEnchantment[i][x] = Enchantment.ARROW_DAMAGE;
			ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("ARROW_DAMAGE");
			x++;
		}
		if(Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("ARROW_FIRE") != 0) {
			ResultsEnchantment[i][x] = Enchantment.ARROW_FIRE;
			ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("ARROW_FIRE");
			x++;
		}
		if(Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("ARROW_INFINITE") != 0) {
			ResultsEnchantment[i][x] = Enchantment.ARROW_INFINITE;
			ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("ARROW_INFINITE");
			x++;
		}
		if(Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("ARROW_KNOCKBACK") != 0) {
			ResultsEnchantment[i][x] = Enchantment.ARROW_KNOCKBACK;
			ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("ARROW_KNOCKBACK");
			x++;
		}
		if(Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("DAMAGE_ALL") != 0) {
			ResultsEnchantment[i][x] = Enchantment.DAMAGE_ALL;
			ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("DAMAGE_ALL");
			x++;
		}
		if(Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("DAMAGE_ARTHROPODS") != 0) {
			ResultsEnchantment[i][x] = Enchantment.DAMAGE_ARTHROPODS;
			ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("DAMAGE_ARTHROPODS");
			x++;
		}
		if(Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("DAMAGE_UNDEAD") != 0) {
			ResultsEnchantment[i][x] = Enchantment.DAMAGE_UNDEAD;
			ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("DAMAGE_UNDEAD");
			x++;
		}
		if(Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("DIG_SPEED") != 0) {
			ResultsEnchantment[i][x] = Enchantment.DIG_SPEED;
			ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("DIG_SPEED");
			x++;
		}
		if(Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("DURABILITY") != 0) {
			ResultsEnchantment[i][x] = Enchantment.DURABILITY;
			ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("DURABILITY");
			x++;
		}
		if(Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("FIRE_ASPECT") != 0) {
			ResultsEnchantment[i][x] = Enchantment.FIRE_ASPECT;
			ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("FIRE_ASPECT");
			x++;
		}
		if(Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("KNOCKBACK") != 0) {
			ResultsEnchantment[i][x] = Enchantment.KNOCKBACK;
			ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("KNOCKBACK");
			x++;
		}
		if(Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("LOOT_BONUS_BLOCKS") != 0) {
			ResultsEnchantment[i][x] = Enchantment.LOOT_BONUS_BLOCKS;
			ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("LOOT_BONUS_BLOCKS");
			x++;
		}
		if(Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("LOOT_BONUS_MOBS") != 0) {
			ResultsEnchantment[i][x] = Enchantment.LOOT_BONUS_MOBS;
			ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("LOOT_BONUS_MOBS");
			x++;
		}
		if(Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("OXYGEN") != 0) {
			ResultsEnchantment[i][x] = Enchantment.OXYGEN;
			ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("OXYGEN");
			x++;
		}
		if(Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("PROTECTION_ENVIRONMENTAL") != 0) {
			ResultsEnchantment[i][x] = Enchantment.PROTECTION_ENVIRONMENTAL;
			ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("PROTECTION_ENVIRONMENTAL");
			x++;
		}
		if(Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("PROTECTION_EXPLOSIONS") != 0) {
			ResultsEnchantment[i][x] = Enchantment.PROTECTION_EXPLOSIONS;
			ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("PROTECTION_EXPLOSIONS");
			x++;
		}
		if(Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("PROTECTION_EXPLOSIONS") != 0) {
			ResultsEnchantment[i][x] = Enchantment.PROTECTION_EXPLOSIONS;
			ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("PROTECTION_EXPLOSIONS");
			x++;
		}
		if(Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("PROTECTION_FALL") != 0) {
			ResultsEnchantment[i][x] = Enchantment.PROTECTION_FALL;
			ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("PROTECTION_FALL");
			x++;
		}
		if(Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("PROTECTION_FIRE") != 0) {
			ResultsEnchantment[i][x] = Enchantment.PROTECTION_FIRE;
			ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("PROTECTION_FIRE");
			x++;
		}
		if(Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("PROTECTION_PROJECTILE") != 0) {
			ResultsEnchantment[i][x] = Enchantment.PROTECTION_PROJECTILE;
			ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("PROTECTION_PROJECTILE");
			x++;
		}
		if(Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("SILK_TOUCH") != 0) {
			ResultsEnchantment[i][x] = Enchantment.SILK_TOUCH;
			ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("SILK_TOUCH");
			x++;
		}
		if(Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("THORNS") != 0) {
			ResultsEnchantment[i][x] = Enchantment.THORNS;
			ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("THORNS");
			x++;
		}
		if(Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("WATER_WORKER") != 0) {
			ResultsEnchantment[i][x] = Enchantment.WATER_WORKER;
			ResultsEnchantmentLevel[i][x] = Get.getConfigurationSection("Result").getConfigurationSection("resultItemEnchantments").getInt("WATER_WORKER");
			x++;
		}
			
			
	}
	
	
	
	// Make new recipes
	public void newCraft() {
		for(int i = 0; Results[i] != 0; i++) {
			ItemStack RFItem = new ItemStack(Material.getMaterial(Results[i]), ResultsAmount[i]);
			ItemMeta RFItemM = RFItem.getItemMeta();
			if(ResultsName[i] != null) {
				RFItemM.setDisplayName(ResultsName[i]);
			}
			List<String> loreLines = new ArrayList<String>();
			for(int x = 0; ResultsLore[i][x] != null; x++) {
				loreLines.add(ChatColor.translateAlternateColorCodes('&', ResultsLore[i][x]));
			}
			if(ResultsLore[i][0] != null) {
				RFItemM.setLore(loreLines);
			}
			
			for(int x = 0; ResultsEnchantment[i][x] != null; x++) {
				RFItemM.addEnchant(ResultsEnchantment[i][x], ResultsEnchantmentLevel[i][x], true);
			}
			RFItem.setItemMeta(RFItemM);
			ShapedRecipe newReceipe = new ShapedRecipe(RFItem);
			
			newReceipe.shape(Shapes1[i] + ""+ Shapes2[i] +  "" + Shapes3[i], Shapes4[i] + "" + Shapes5[i] + "" + Shapes6[i], Shapes7[i] + "" + Shapes8[i] + "" + Shapes9[i]);
			
			if(Shapes1[i] != ' ') { newReceipe.setIngredient(Shapes1[i], Material.getMaterial(Items1[i])); }
			if(Shapes2[i] != ' ') { newReceipe.setIngredient(Shapes2[i], Material.getMaterial(Items2[i])); }
			if(Shapes3[i] != ' ') { newReceipe.setIngredient(Shapes3[i], Material.getMaterial(Items3[i])); }
			if(Shapes4[i] != ' ') { newReceipe.setIngredient(Shapes4[i], Material.getMaterial(Items4[i])); }
			if(Shapes5[i] != ' ') { newReceipe.setIngredient(Shapes5[i], Material.getMaterial(Items5[i])); }
			if(Shapes6[i] != ' ') { newReceipe.setIngredient(Shapes6[i], Material.getMaterial(Items6[i])); }
			if(Shapes7[i] != ' ') { newReceipe.setIngredient(Shapes7[i], Material.getMaterial(Items7[i])); }
			if(Shapes8[i] != ' ') { newReceipe.setIngredient(Shapes8[i], Material.getMaterial(Items8[i])); }
			if(Shapes9[i] != ' ') { newReceipe.setIngredient(Shapes9[i], Material.getMaterial(Items9[i])); }
			getServer().addRecipe(newReceipe);
		}
	}
	
	
}
