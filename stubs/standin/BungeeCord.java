// Stand-in for the BungeeCord proxy: a plug-in named BungeeCord that reads the BungeeCord channel.
package standin;

import java.io.*;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public class BungeeCord extends Plugin {
    BungeeCord(Server server) {
        name = "BungeeCord";
        server.getPluginManager().plugins.put(name, this);
        server.getMessenger().receivers.put(name, (player, message) -> {
            try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(message))) {
                // Handles only Connect, printing instead of moving the player as BungeeCord does.
                if (in.readUTF().equals("Connect")) System.out.println("BungeeCord: " + player.getName() + " is sent to " + in.readUTF());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
