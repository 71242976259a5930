// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public class Inventory {
    final ItemStack[] items;
    public final String title;

    public Inventory(int size, String title) {
        items = new ItemStack[size];
        this.title = title;
    }

    /** Null for an empty slot and for one outside the inventory. */
    public ItemStack getItem(int slot) { return slot >= 0 && slot < items.length ? items[slot] : null; }
    public void setItem(int slot, ItemStack item) { items[slot] = item; }
    public void clear() { java.util.Arrays.fill(items, null); }

    public void addItem(ItemStack item) {
        int i = 0;
        while (!empty(i)) i++;
        items[i] = item;
    }

    boolean empty(int slot) { return items[slot] == null || items[slot].type == org.bukkit.Material.AIR; }

    /** A line for each non-empty slot. */
    public String toString() {
        String s = "";
        for (int i = 0; i < items.length; i++) {
            if (!empty(i)) s += "\n" + title + " slot " + i + ": " + items[i];
        }
        return s;
    }
}
