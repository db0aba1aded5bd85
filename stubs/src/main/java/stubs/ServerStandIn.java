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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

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

        CommandSender console = new Sender(out::println, true);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            if (line.trim().equals("recipes")) {
                List<String> recipes = describeRecipes(server);
                for (int i = 0; i < recipes.size(); i++) {
                    out.println("Recipe " + (i + 1) + ": " + recipes.get(i));
                }
                out.println(recipes.size() + " recipe(s) on the server.");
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

    /** A command sender whose messages go to a consumer, holding every permission or none. */
    public static class Sender implements CommandSender {
        private final Consumer<String> messages;
        private final boolean permitted;

        public Sender(Consumer<String> messages, boolean permitted) {
            this.messages = messages;
            this.permitted = permitted;
        }

        public void sendMessage(String message) {
            messages.accept(message);
        }

        /**
         * This ignores the permission name and gives the same answer for every node, whereas
         * Bukkit senders check each name against their own permissions.
         */
        public boolean hasPermission(String name) {
            return permitted;
        }
    }

    /** A line for each recipe on the server, as describe gives it. */
    public static List<String> describeRecipes(Server server) {
        List<String> lines = new ArrayList<String>();
        for (Iterator<Recipe> recipes = server.recipeIterator(); recipes.hasNext();) {
            lines.add(describe(recipes.next()));
        }
        return lines;
    }

    /** One line for a recipe: its result with every value, then its shape rows and each key's ingredient. */
    public static String describe(Recipe recipe) {
        ItemStack result = recipe.getResult();
        ItemMeta meta = result.getItemMeta();
        String text = result + " x" + result.getAmount() + ", name " + meta.getDisplayName() + ", lore "
                + meta.getLore() + ", enchantments " + meta.getEnchants();
        if (recipe instanceof ShapedRecipe) {
            text += ", shape " + Arrays.toString(((ShapedRecipe) recipe).getShape()) + ", ingredients "
                    + ((ShapedRecipe) recipe).getIngredientMap();
        }
        return text;
    }
}
