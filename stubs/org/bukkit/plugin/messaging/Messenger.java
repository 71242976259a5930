// Stand-in for the Bukkit API.
package org.bukkit.plugin.messaging;

import java.util.*;
import java.util.function.BiConsumer;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Hands sent messages straight to one receiver per channel, with no network.
 */
public class Messenger {
    final Set<String> outgoing = new HashSet<>();
    public final Map<String, BiConsumer<Player, byte[]>> receivers = new HashMap<>();

    public void registerOutgoingPluginChannel(Plugin plugin, String channel) { outgoing.add(plugin.name + " " + channel); }

    public void send(Plugin source, String channel, Player player, byte[] message) {
        if (!outgoing.contains(source.name + " " + channel)) throw new IllegalArgumentException(source.name + " did not register " + channel);
        receivers.getOrDefault(channel, (p, m) -> { }).accept(player, message);
    }
}
