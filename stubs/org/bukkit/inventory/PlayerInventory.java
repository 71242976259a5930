// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
    public int held;

    public PlayerInventory() { super(36, "Inventory"); }

    public void setHeldItemSlot(int slot) { held = slot; }
}
