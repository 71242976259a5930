// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends org.bukkit.event.Event {
    final Player who;
    final Inventory inventory;
    final int slot;

    public InventoryClickEvent(Player who, Inventory inventory, int slot) {
        this.who = who;
        this.inventory = inventory;
        this.slot = slot;
    }

    public Player getWhoClicked() { return who; }
    public Inventory getInventory() { return inventory; }
    /**
     * Bukkit takes this from the whole view's clicked slot, not from one inventory.
     */
    public ItemStack getCurrentItem() { return inventory.getItem(slot); }
}
