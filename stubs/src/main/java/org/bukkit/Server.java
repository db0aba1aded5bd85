// Stand-in for the Bukkit API and for a Minecraft server (not the real ones): the server's recipe list,
// its commands, and the loading, enabling and disabling of plug-ins.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final List<Recipe> recipes = new ArrayList<Recipe>();
    private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
    private final Map<String, JavaPlugin> commands = new HashMap<String, JavaPlugin>();

    public boolean addRecipe(Recipe recipe) {
        return recipes.add(recipe);
    }

    /** Every recipe on the server; the iterator's remove() drops a recipe from the server. */
    public Iterator<Recipe> recipeIterator() {
        return recipes.iterator();
    }

    /** Runs a command line such as "mc reload"; false when no plug-in's plugin.yml names the command. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        String name = words[0].toLowerCase();
        JavaPlugin plugin = commands.get(name);
        if (plugin == null) {
            return false;
        }
        plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
        return true;
    }

    /**
     * Loads the plug-in described by the plugin.yml that loader holds, as a server does: makes its data
     * folder pluginsFolder/name, creates its main class, registers its commands and calls onEnable.
     */
    @SuppressWarnings("unchecked")
    public JavaPlugin loadPlugin(ClassLoader loader, File pluginsFolder) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IllegalArgumentException("No plugin.yml found");
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            description = (Map<String, Object>) new Yaml().load(reader);
        }
        File dataFolder = new File(pluginsFolder, String.valueOf(description.get("name")));
        dataFolder.mkdirs();
        JavaPlugin plugin = loader.loadClass(String.valueOf(description.get("main")))
                .asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
        plugin.init(this, dataFolder, loader);
        Object named = description.get("commands");
        if (named instanceof Map) {
            for (Object command : ((Map<Object, Object>) named).keySet()) {
                commands.put(String.valueOf(command).toLowerCase(), plugin);
            }
        }
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    /** Disables every plug-in, as a server does when it stops. */
    public void shutdown() {
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
        plugins.clear();
        commands.clear();
    }
}
