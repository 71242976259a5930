// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Bukkit {
    public static Server server;

    public static Server getServer() { return server; }
    public static CommandSender getConsoleSender() { return server.console; }
    public static Collection<Player> getOnlinePlayers() { return server.players.values(); }
    /**
     * The holder is dropped here, while Bukkit's inventory keeps it as its holder.
     */
    public static Inventory createInventory(Object holder, int size, String title) { return new Inventory(size, title); }
}
