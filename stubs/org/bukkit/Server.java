// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;

public class Server {
    public final World world = new World();
    public final Map<String, Player> players = new LinkedHashMap<>();
    public final Map<String, JavaPlugin> commands = new HashMap<>();
    final PluginManager pluginManager = new PluginManager();
    final Messenger messenger = new Messenger();
    public final CommandSender console = new CommandSender() {
        public void sendMessage(String message) { System.out.println(message); }
        public boolean hasPermission(String permission) { return true; }
    };

    /**
     * Bukkit.setServer throws on a second server; here each new Server silently replaces the last.
     */
    public Server() { Bukkit.server = this; }

    public PluginManager getPluginManager() { return pluginManager; }
    public Messenger getMessenger() { return messenger; }
    public Player getPlayer(String name) { return players.get(name); }

    /** "/name" is the usage that false from onCommand shows. */
    public void dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" +");
        String name = words[0].toLowerCase();
        JavaPlugin plugin = commands.get(name);
        if (plugin == null) sender.sendMessage("Unknown command. Type \"/help\" for help.");
        else if (!plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length))) sender.sendMessage("/" + name);
    }
}
