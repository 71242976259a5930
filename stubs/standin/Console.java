// Stand-in for the Minecraft server's console: runs the plug-in of plugin.yml, driven by lines (README).
package standin;

import java.io.*;
import java.util.Map;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.event.vehicle.VehicleExitEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Drives the plug-in from typed lines against one in-memory world, where each action fires its
 * event directly, with none of the ticks, physics or network a real server has.
 */
public class Console {
    static Server server;

    public static void main(String[] args) throws Exception {
        run(new BufferedReader(new InputStreamReader(System.in, "UTF-8")));
    }

    public static void run(BufferedReader in) throws Exception {
        server = new Server();
        Map<String, Object> yml = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
        plugin.name = (String) yml.get("name");
        server.getPluginManager().plugins.put(plugin.name, plugin);
        for (Object command : ((Map<?, ?>) yml.get("commands")).keySet()) server.commands.put((String) command, plugin);
        plugin.onEnable();
        for (String line; (line = in.readLine()) != null; ) {
            try {
                if (!line.trim().isEmpty()) act(line.trim(), line.trim().split(" +"));
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
        plugin.onDisable();
    }

    static boolean fire(Event event) { return server.getPluginManager().callEvent(event); }

    static boolean fire(PlayerEvent event, Player player) {
        event.player = player;
        return fire(event);
    }

    static Location at(String[] w) {
        float yaw = w.length > 6 ? Float.parseFloat(w[5]) : 0, pitch = w.length > 6 ? Float.parseFloat(w[6]) : 0;
        return new Location(server.world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), yaw, pitch);
    }

    static void act(String line, String[] w) {
        Player p = server.getPlayer(w[w[0].matches("op|show") ? 1 : 0]);
        if (w[0].equals("join")) {
            p = new Player(w[1], server.world.getSpawnLocation());
            server.players.put(w[1], p);
            fire(new PlayerJoinEvent(), p);
        } else if (w[0].equals("op")) {
            p.setOp(true);
        } else if (w[0].equals("show")) {
            System.out.println(p);
        } else if (w[0].equals("bungee")) {
            new BungeeCord(server);
        } else if (line.contains(" /")) {
            String command = line.substring(line.indexOf('/'));
            if (w[0].equals("console")) server.dispatchCommand(server.console, command.substring(1));
            else p.chat(command);
        } else {
            act(p, w);
        }
    }

    static void act(Player p, String[] w) {
        ItemStack hand = p.getItemInHand();
        PlayerInventory inventory = p.getInventory();
        switch (w[1]) {
            case "hold":
                inventory.setHeldItemSlot(Integer.parseInt(w[2]));
                break;
            case "right":
            case "step":
                PlayerInteractEvent interact = new PlayerInteractEvent();
                interact.item = hand;
                if (w[1].equals("step")) {
                    interact.action = Action.PHYSICAL;
                    interact.clicked = new Block(Material.valueOf(w[2]));
                } else if (w[2].equals("block")) {
                    interact.action = Action.RIGHT_CLICK_BLOCK;
                    interact.clicked = new Block(Material.STONE);
                } else if (hand == null || hand.getType() == Material.AIR) {
                    break; // as in the game, a right-click in the air with an empty hand sends nothing
                } else {
                    interact.action = Action.RIGHT_CLICK_AIR;
                }
                fire(interact, p);
                break;
            case "click":
                Inventory clicked = p.open != null ? p.open : inventory;
                int slot = Integer.parseInt(w[2]);
                if (fire(new InventoryClickEvent(p, clicked, slot)) && clicked.getItem(slot) != null) {
                    System.out.println(p.getName() + " takes " + clicked.getItem(slot));
                    // Unlike the game, a permitted click just deletes the item from the slot
                    // rather than putting it on the cursor.
                    clicked.setItem(slot, null);
                }
                break;
            case "close":
                p.open = null;
                break;
            case "move":
                Location from = p.getLocation();
                p.onGround = w.length < 8;
                p.teleport(at(w));
                if (!fire(new PlayerMoveEvent(), p)) p.teleport(from);
                break;
            case "fly":
                if (p.getAllowFlight() && fire(new PlayerToggleFlightEvent(), p)) p.setFlying(!p.isFlying());
                break;
            case "dismount":
                Entity vehicle = p.vehicle;
                if (vehicle != null && fire(new VehicleExitEvent(vehicle))) vehicle.passenger = p.vehicle = null;
                break;
            case "shoot":
            case "land":
                Projectile projectile = w[1].equals("shoot") ? server.world.spawn(new Arrow(), p.getLocation()) : p.launched;
                projectile.shooter = p;
                projectile.teleport(at(w));
                fire(new ProjectileHitEvent(projectile));
                // Every projectile vanishes right after its hit, whereas arrows in the game stay
                // stuck where they land.
                projectile.remove();
                break;
            case "sprint":
                PlayerToggleSprintEvent sprint = new PlayerToggleSprintEvent();
                sprint.sprinting = w[2].equals("on");
                if (fire(sprint, p)) p.setSprinting(sprint.sprinting);
                break;
            case "gamemode":
                p.setGameMode(GameMode.valueOf(w[2].toUpperCase()));
                break;
            case "hurt":
                Entity hurt = w.length > 2 ? null : p;
                for (Entity e : server.world.entities) if (hurt != p && e instanceof Pig) hurt = e;
                if (fire(new EntityDamageEvent(hurt))) System.out.println(hurt.getClass().getSimpleName() + " takes damage");
                break;
            case "hunger":
                // Each hunger line lowers food by exactly one, without the new level the game's
                // event reports.
                if (fire(new FoodLevelChangeEvent())) p.food--;
                break;
            case "place":
            case "break":
            case "drop":
                boolean drop = w[1].equals("drop");
                if (fire(drop ? new PlayerDropItemEvent() : w[1].equals("place") ? new BlockPlaceEvent() : new BlockBreakEvent(), p)) {
                    // Placing and breaking only print, and no block in the world changes as it
                    // would in the game.
                    System.out.println(p.getName() + " " + w[1] + "s " + (drop ? hand : "a block"));
                    if (drop) inventory.setItem(inventory.held, null);
                }
                break;
            default:
                System.out.println("Unknown line: " + String.join(" ", w));
        }
    }
}
