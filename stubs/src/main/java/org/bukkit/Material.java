// Stand-in for the Bukkit API (not the real one): a few vanilla materials with their numeric ids.
package org.bukkit;

public enum Material {
    STONE(1), COBBLESTONE(4), WOOD(5), LOG(17), GLASS(20), WOOL(35), GOLD_BLOCK(41), IRON_BLOCK(42),
    DIAMOND_BLOCK(57), BOW(261), ARROW(262), COAL(263), DIAMOND(264), IRON_INGOT(265), GOLD_INGOT(266),
    IRON_SWORD(267), DIAMOND_SWORD(276), DIAMOND_PICKAXE(278), STICK(280), STRING(287), GOLDEN_APPLE(322),
    INK_SACK(351);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    /** The material with this numeric id, or null when there is none. */
    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }
}
