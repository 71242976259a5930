// Stand-in for the Bukkit API.
package org.bukkit;

/** Materials with the game's numeric ids. */
public enum Material {
    /**
     * Only these materials exist here, while Bukkit's enum has many more.
     */
    AIR(0), STONE(1), GRASS(2), WOOL(35), TNT(46), CHEST(54), STONE_PLATE(70), WOOD_PLATE(72), STAINED_GLASS_PANE(160),
    BOW(261), ARROW(262), DIAMOND_SWORD(276), MINECART(328), SLIME_BALL(341), COMPASS(345), MAGMA_CREAM(378),
    ENCHANTED_BOOK(403), DIAMOND_BARDING(419);

    final int id;

    Material(int id) { this.id = id; }

    public static Material getMaterial(int id) {
        for (Material m : values()) {
            if (m.id == id) return m;
        }
        return null;
    }
}
