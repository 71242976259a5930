// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** Equal stacks have the same type, data, amount and meta. */
public class ItemStack {
    final Material type;
    final int amount;
    final short data;
    ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) { this(type, 1); }
    public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }

    public ItemStack(Material type, int amount, short data) {
        this.type = type;
        this.amount = amount;
        this.data = data;
    }

    public Material getType() { return type; }
    public ItemMeta getItemMeta() { return meta.copy(); }
    public void setItemMeta(ItemMeta meta) { this.meta = meta.copy(); }
    public boolean equals(Object o) { return o instanceof ItemStack && toString().equals(o.toString()); }
    /**
     * Bukkit prints ItemStack{TYPE x AMOUNT, meta}; this TYPE:data xN form, then name and
     * enchantments, is what HubTest matches.
     */
    public String toString() { return type + ":" + data + " x" + amount + meta; }
}
