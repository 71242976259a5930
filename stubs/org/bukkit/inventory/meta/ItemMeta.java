// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta;

import java.util.EnumMap;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {
    String name;
    final EnumMap<Enchantment, Integer> enchants = new EnumMap<>(Enchantment.class);

    public void setDisplayName(String name) { this.name = name; }
    /**
     * The flag is ignored here; Bukkit refuses a level outside the enchantment's range when it is
     * false.
     */
    public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) { enchants.put(enchantment, level); }

    public ItemMeta copy() {
        ItemMeta m = new ItemMeta();
        m.name = name;
        m.enchants.putAll(enchants);
        return m;
    }

    public String toString() { return (name == null ? "" : " \"" + name + "\"") + (enchants.isEmpty() ? "" : " " + enchants); }
}
