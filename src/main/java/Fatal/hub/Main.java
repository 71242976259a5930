/*
 * Runs a lobby plugin: on enable it reads the config, builds a 27-slot server selector menu and
 * gives each online player a fixed set of tool items. Its event handlers then keep players
 * unharmed, fed and sprinting, and stop world edits unless a permission allows them.
 * Right-clicking the tools toggles player visibility, opens the selector or spawns a rideable pig.
 * Clicking a configured selector item sends a BungeeCord "Connect" plugin message for that server.
 * Handlers compare stacks with equals against the selector entries and Util's shared stacks, so
 * only exact copies of those stacks are recognised.
 */
package Fatal.hub;

import Fatal.hub.fungun.FunGun;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleSprintEvent;
import org.bukkit.event.vehicle.VehicleExitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Serves as both the plugin and a listener; onPluginEnable registers this instance for its own
 * handlers, while the three feature listeners are registered in onEnable.
 */
public class Main extends JavaPlugin implements Listener {

    /**
     * The selector menu, rebuilt on each onPluginEnable; clicks are matched to it by equals on the
     * event's inventory.
     */
    Inventory inventory;
    /**
     * Selector entries built from the First, Second, Third and Fourth config sections; they fill
     * slots 10, 12, 14 and 16 and are the stacks click handling compares against.
     */
    ItemStack first, second, third, fourth;

    public void registerEvents(Listener listener) {
        getServer().getPluginManager().registerEvents(listener, this);
    }

    public void onEnable() {
        saveDefaultConfig();
        // onPluginEnable also registers this class as a listener, so onEnable does not repeat
        // that.
        onPluginEnable();
        Bukkit.getServer().getPluginManager().registerEvents(new DoubleJump(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new JumpPad(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new FunGun(), this);
        Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_AQUA + "|Hub| Version 1.4 by Sam_Dev Enabled");
    }

    public void onDisable() {
        onPluginDisable();
        saveDefaultConfig();
        Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_AQUA + "|Hub| Version 1.4 by _Dev Disabled");
    }


    /**
     * Players and other senders take the same path; onCommandSend itself answers non-players.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            return this.onCommandSend(sender, cmd.getName(), args);
        } else {
            return this.onCommandSend(sender, cmd.getName(), args);
        }
    }

    public void onPluginEnable() {
        saveDefaultConfig();
        reloadConfig();
        // A missing Item or Name key gives null, which throws in getItem or generateItem and stops
        // the rest of enable.
        first = Util.generateItem(getItem(getConfig().getString("First.Item")), getConfig().getString("First.Name"), null);
        second = Util.generateItem(getItem(getConfig().getString("Second.Item")), getConfig().getString("Second.Name"), null);
        third = Util.generateItem(getItem(getConfig().getString("Third.Item")), getConfig().getString("Third.Name"), null);
        fourth = Util.generateItem(getItem(getConfig().getString("Fourth.Item")), getConfig().getString("Fourth.Name"), null);

        inventory = Bukkit.createInventory(null, 27, "Server Selector");

        // Data values 14 and 11 pick the pane colours named by the variables; the empty name still
        // gets the reset prefix from generateItem.
        ItemStack red = Util.generateItem(new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14), "", null);
        ItemStack blue = Util.generateItem(new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 11), "", null);

        // Alternate red and blue panes as the selector background
        for (int i = 0; i < 27; i++) {
            // Even slots get red, so slots 0 and 26 are red; slots 10, 12, 14 and 16 are even, so
            // the entries set below replace red panes.
            if (i % 2 == 0) {
                inventory.setItem(i, red);
            } else {
                inventory.setItem(i, blue);
            }
        }
        inventory.setItem(10, first);
        inventory.setItem(12, second);
        inventory.setItem(14, third);
        inventory.setItem(16, fourth);

        // The outgoing channel must be registered before sendPlayer can send on it.
        getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
        registerEvents(this);
        // Covers players who are already online during a reload and so get no join event.
        for (Player player : Bukkit.getOnlinePlayers()) {
            giveItems(player);
        }
    }

    /**
     * Parses "id" or "id:data"; for example "35:14" gives id 35 with data value 14, amount 1. A
     * non-numeric part throws NumberFormatException, and any parts after a second colon are
     * ignored.
     */
    public ItemStack getItem(String item) {
        if (item.contains(":")) {
            int id = Integer.parseInt(item.split(":")[0]);
            int type = Integer.parseInt(item.split(":")[1]);
            return new ItemStack(Material.getMaterial(id), 1, (short) type);
        } else {
            int id = Integer.parseInt(item);
            return new ItemStack(Material.getMaterial(id), 1);
        }
    }

    public void onPluginDisable() {

    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        giveItems(player);
        // The slash makes the player run /teleportbow, so onCommandSend adds the bow on every
        // join.
        player.chat("/teleportbow");
    }

    /**
     * Clears the inventory first, so anything held is lost. Hotbar slots 2, 4, 6 and 8 get the
     * tools, and main-inventory slot 31 gets the arrow the infinity bow needs. Effects last
     * Integer.MAX_VALUE ticks at amplifier 3, which is level 4.
     */
    public void giveItems(Player player) {
        player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, 3));
        player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 3));
        player.getInventory().clear();
        player.getInventory().setItem(2, Util.enabled);
        player.getInventory().setItem(4, Util.selector);
        player.getInventory().setItem(6, Util.rider);
        player.getInventory().setItem(31, Util.teleportarrow);
        player.getInventory().setItem(8, Util.fungun);
        // Selects slot 2, the visibility toggle.
        player.getInventory().setHeldItemSlot(2);
        player.teleport(player.getWorld().getSpawnLocation());
        player.setGameMode(GameMode.SURVIVAL);
        // A health scale of 60 shows 30 hearts regardless of actual health.
        player.setHealthScale(60);
        player.setHealthScaled(true);
        player.setHealth(20);
        // FoodLevelChangeEvent is always cancelled below, so this value stays fixed.
        player.setFoodLevel(30);
        player.setSprinting(true);
    }

    /**
     * Players never take damage, and a pig takes none while a player rides it; other entities are
     * untouched.
     */
    @EventHandler
    public void onPlayerDamage(EntityDamageEvent event) {
        if (event.getEntity() instanceof Player) {
            event.setCancelled(true);
        } else if (event.getEntity() instanceof Pig) {
            if (((Pig) event.getEntity()).getPassenger() instanceof Player) {
                event.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onPlayerHungry(FoodLevelChangeEvent event) {
        event.setCancelled(true);
    }

    @EventHandler
    public void onPlayerInvClick(InventoryClickEvent event) {
        // Survival-mode players are blocked in every inventory, so the tools can't be moved.
        if (event.getWhoClicked().getGameMode().equals(GameMode.SURVIVAL)) {
            event.setCancelled(true);
        }

        // Selector clicks are cancelled for every game mode once handled.
        if (event.getInventory().equals(inventory)) {
            Player player = (Player) event.getWhoClicked();

            // Looks for a plugin named BungeeCord on this server; when it is absent only the
            // Disabled message is sent.
            if (getServer().getPluginManager().getPlugin("BungeeCord") == null) {
                // Each configured message swaps '&' for '§' so the config can use & colour codes;
                // a missing message key throws here.
                player.sendMessage(getConfig().getString("Messages.Disabled").replace("&", "§"));
            } else {
                try {
                    // ItemStack.equals compares type, data, amount and meta, so only the exact
                    // configured stacks match. Panes and empty slots send nothing. Any exception,
                    // including from sendPlayer, shows NoServerAccess.
                    if (first.equals(event.getCurrentItem())) {
                        sendPlayer(player, getConfig().getString("First.BungeeServer"));
                    } else if (second.equals(event.getCurrentItem())) {
                        sendPlayer(player, getConfig().getString("Second.BungeeServer"));
                    } else if (third.equals(event.getCurrentItem())) {
                        sendPlayer(player, getConfig().getString("Third.BungeeServer"));
                    } else if (fourth.equals(event.getCurrentItem())) {
                        sendPlayer(player, getConfig().getString("Fourth.BungeeServer"));
                    }
                } catch (Exception e) {
                    player.sendMessage(getConfig().getString("Messages.NoServerAccess").replace("&", "§"));
                }
            }
            event.setCancelled(true);
        }
    }


    @EventHandler
    public void onPlayerClick(PlayerInteractEvent event) {
        // Only right clicks count; held stacks must equal Util's constants exactly, including
        // amount 1 and unchanged meta.
        if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }
        Player player = event.getPlayer();
        if (player.getItemInHand() == null) {
            return;
        }
        ItemStack inHand = player.getItemInHand();

        // Hides every other player online now and swaps slot 2 to the disabled item, so the next
        // right click takes the branch below and shows them again.
        if (inHand.equals(Util.enabled)) {
            for (Player other : Bukkit.getOnlinePlayers()) {
                if (!other.equals(player)) {
                    player.hidePlayer(other);
                }
            }
            player.sendMessage(getConfig().getString("Messages.PlayersDisabled").replace("&", "§"));
            player.getInventory().setItem(2, Util.disabled);
            event.setCancelled(true);
            return;
        } else if (inHand.equals(Util.disabled)) {
            for (Player other : Bukkit.getOnlinePlayers()) {
                if (!other.equals(player)) {
                    player.showPlayer(other);
                }
            }
            player.sendMessage(getConfig().getString("Messages.PlayersEnabled").replace("&", "§"));
            player.getInventory().setItem(2, Util.enabled);
            event.setCancelled(true);
            return;
        } else if (inHand.equals(Util.selector)) {
            player.openInventory(inventory);
            event.setCancelled(true);
        } else if (inHand.equals(Util.rider)) {
            // The pig spawns one block above the player, and slot 6 is emptied until
            // onPlayerLeaveVehicle restores the item, so no second pig can be spawned while
            // riding.
            Pig pig = (Pig) player.getWorld().spawnEntity(player.getLocation().add(0,1,0), EntityType.PIG);
            pig.setPassenger(player);
            player.getInventory().setItem(6, new ItemStack(Material.AIR));
        }
    }

    @EventHandler
    public void onPlayerLook(PlayerMoveEvent event) {

        // Ridden pigs move in the direction the rider is looking
        if (event.getPlayer().isInsideVehicle()) {
            if (event.getPlayer().getVehicle() instanceof Pig) {
                Pig pig = (Pig) event.getPlayer().getVehicle();
                // The look direction is a unit vector, so the pig moves at 0.5 blocks per tick,
                // vertical part included; looking straight up lifts it.
                pig.setVelocity(event.getPlayer().getLocation().getDirection().multiply(0.5));
            }
        }
    }

    @EventHandler
    public void onPlayerNotSprint(PlayerToggleSprintEvent event) {
        // Stopping a sprint is cancelled, so players keep sprinting.
        if (!event.isSprinting()) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onPlayerLeaveVehicle(VehicleExitEvent event) {

        // The passenger is read before the pig is removed, and slot 6 gets the rider item back.
        if (event.getVehicle() instanceof Pig) {
            if (event.getVehicle().getPassenger() instanceof Player) {
                Player player = (Player) event.getVehicle().getPassenger();
                event.getVehicle().remove();
                player.getInventory().setItem(6, Util.rider);
            }
        }
    }


    // Asks BungeeCord to move the player to the named server
    public void sendPlayer(Player p, String server) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(b);

        // Writes the Connect subchannel and then the server name, each as writeUTF; a null server
        // name throws NullPointerException, which the click handler reports as NoServerAccess.
        out.writeUTF("Connect");
        out.writeUTF(server);

        p.sendPluginMessage(this, "BungeeCord", b.toByteArray());
    }

    /**
     * Dispatches on the command name, ignoring case; returning false makes Bukkit show the
     * command's usage. Without permission, setspawn and tp fall through to that false.
     */
    public boolean onCommandSend(CommandSender sender, String cmd, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(getConfig().getString("Messages.MustBeAPlayer").replace("&", "§"));
            return true;
        }
        Player player = (Player) sender;

        if (player.hasPermission("hub.admin.setspawn") && cmd.equalsIgnoreCase("setspawn")) {
            // Spawn is stored as whole block coordinates in the player's current world, so
            // fractional position and facing are dropped.
            player.getLocation().getWorld().setSpawnLocation(player.getLocation().getBlockX(), player.getLocation().getBlockY(), player.getLocation().getBlockZ());
            player.sendMessage("§7[§6Hub§7] §aSpawn set to your location relog to update this action.");
            return true;
        }

        if (cmd.equalsIgnoreCase("spawn")) {
            // Uses the spawn of the world the player is in now.
            player.teleport(player.getWorld().getSpawnLocation());
            player.sendMessage(getConfig().getString("Messages.Spawn").replace("&", "§"));
            return true;
        }
        // "hub" and "teleportbow" return true once done, so no usage line follows them.
        if (cmd.equalsIgnoreCase("hub")) {
            player.sendMessage("§7[§6Hub§7] §aA hub plugin made by Sam_Dev (SDV2000).");
            player.sendMessage("§aPlugin @ http://plugins.example/resources/hub/");
            player.sendMessage("§aUpdates will always be coming out!");
            return true;
        }

        if (cmd.equalsIgnoreCase("teleportbow")) {
            // A new bow is built each call and added, so repeated use gives more bows; the true
            // flag lets Unbreaking 100 exceed the normal level cap.
            ItemStack teleportbow = new ItemStack(Material.BOW);
            ItemMeta teleportbowMeta = teleportbow.getItemMeta();
            teleportbowMeta.setDisplayName("§cTeleport Bow §7(Fire)");
            teleportbowMeta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
            teleportbowMeta.addEnchant(Enchantment.DURABILITY, 100, true);
            teleportbow.setItemMeta(teleportbowMeta);
            player.getInventory().addItem(teleportbow);
            return true;
        }

        if (cmd.equalsIgnoreCase("tp") && player.hasPermission("hub.admin.teleport")) {

            if (args.length == 0) {
                player.sendMessage(getConfig().getString("Messages.SpecifyPlayer").replace("&", "§"));
                return true;
            }

            // Fails when no online player matches args[0]; extra arguments are ignored.
            Player target = Bukkit.getServer().getPlayer(args[0]);
            if (target == null) {
                player.sendMessage("§7[§6Hub§7] §4Could not find player §c" + args[0] + " §4Please try again.");
                return true;
            }
            player.teleport(target.getLocation());
            player.sendMessage(getConfig().getString("Messages.ToggleChatEnabled").replace("&", "§") + args[0]);
            return true;
        }
        return false;
    }

    @EventHandler
    public void NoBlockPlace(BlockPlaceEvent event) {
        Player player = event.getPlayer();
        if (!player.hasPermission("hub.admin.place")) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void NoBlockBreak(BlockBreakEvent event) {
        Player player = event.getPlayer();
        if (!player.hasPermission("hub.admin.break")) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onPlayerDrop(PlayerDropItemEvent event) {
        Player player = event.getPlayer();
        if (!player.hasPermission("hub.admin.break")) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void Projectiles(ProjectileHitEvent event) {
        Projectile projectile = event.getEntity();
        if (projectile instanceof Arrow) {
            Arrow arrow = (Arrow) projectile;
            if (arrow.getShooter() instanceof Player) {
                Player p = (Player) arrow.getShooter();
                p.teleport(arrow.getLocation());
                World w = p.getWorld();
                // Read after the teleport, so these coordinates are the arrow's landing spot.
                double x = p.getLocation().getX();
                double y = p.getLocation().getY();
                double z = p.getLocation().getZ();
                // Called on the player, so only that player hears the sound and sees the effect.
                p.playSound(new Location(w, x, y, z), Sound.FIREWORK_LARGE_BLAST, 10, 10);
                p.playEffect(new Location(w, x, y, z), Effect.ENDER_SIGNAL, 10);
            }
        }
    }
}
