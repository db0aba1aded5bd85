// Stand-in for a Minecraft server (not the real one): loads one plug-in jar, enables it and reads console lines.
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class ServerStandIn {
    public static void main(String[] args) throws Exception {
        final PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        if (args.length != 1) {
            out.println("Usage: java -jar <stubs jar> <plug-in jar>");
            System.exit(2);
        }
        Server server = new Server();
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()},
                ServerStandIn.class.getClassLoader());
        server.loadPlugin(loader, new File("plugins"));
        out.println("Server started. Type recipes, a command such as mc reload, or stop.");

        CommandSender console = new CommandSender() {
            public void sendMessage(String message) {
                out.println(message);
            }

            public boolean hasPermission(String name) {
                return true;
            }
        };
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            if (line.trim().equals("recipes")) {
                printRecipes(server, out);
            } else if (!line.trim().isEmpty()) {
                try {
                    if (!server.dispatchCommand(console, line)) {
                        out.println("Unknown command: " + line.trim());
                    }
                } catch (RuntimeException e) {
                    out.println("Error while running '" + line.trim() + "': " + e);
                }
            }
        }
        server.shutdown();
        out.println("Server stopped.");
    }

    private static void printRecipes(Server server, PrintStream out) {
        int count = 0;
        for (Iterator<Recipe> recipes = server.recipeIterator(); recipes.hasNext();) {
            Recipe recipe = recipes.next();
            ItemStack result = recipe.getResult();
            ItemMeta meta = result.getItemMeta();
            out.println("Recipe " + ++count + ": " + describe(result) + " x" + result.getAmount()
                    + ", name " + meta.getDisplayName() + ", lore " + meta.getLore()
                    + ", enchantments " + meta.getEnchants());
            if (recipe instanceof ShapedRecipe) {
                for (String row : ((ShapedRecipe) recipe).getShape()) {
                    out.println("  [" + row + "]");
                }
                for (Map.Entry<Character, ItemStack> key : ((ShapedRecipe) recipe).getIngredientMap().entrySet()) {
                    out.println("  " + key.getKey() + " = " + describe(key.getValue()));
                }
            }
        }
        out.println(count + " recipe(s) on the server.");
    }

    private static String describe(ItemStack item) {
        return item.getType() + ":" + item.getDurability();
    }
}
