// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.*;

public class Player extends Entity implements CommandSender {
    final String name;
    boolean op, healthScaled, sprinting, allowFlight, flying;
    GameMode gameMode = GameMode.SURVIVAL;
    double health = 20, healthScale = 20;
    public int food = 20;
    final PlayerInventory inventory = new PlayerInventory();
    public Inventory open;
    public Projectile launched;
    final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
    final Set<String> hidden = new TreeSet<>();

    public Player(String name, Location location) {
        this.name = name;
        teleport(location);
    }

    public String getName() { return name; }
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
    /**
     * Bukkit checks each permission's value and default; here every permission is granted exactly
     * to ops.
     */
    public boolean hasPermission(String permission) { return op; }
    public void setOp(boolean op) { this.op = op; }

    /** The plug-in chats only commands. */
    public void chat(String message) { Bukkit.getServer().dispatchCommand(this, message.substring(1)); }

    public PlayerInventory getInventory() { return inventory; }
    public ItemStack getItemInHand() { return inventory.getItem(inventory.held); }
    public void openInventory(Inventory inventory) { open = inventory; }
    public GameMode getGameMode() { return gameMode; }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
        setAllowFlight(mode == GameMode.CREATIVE);
    }

    public void setHealthScale(double scale) { healthScale = scale; }
    public void setHealthScaled(boolean scaled) { healthScaled = scaled; }
    public void setHealth(double health) { this.health = health; }
    public void setFoodLevel(int food) { this.food = food; }
    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
    public boolean getAllowFlight() { return allowFlight; }

    public void setAllowFlight(boolean allow) {
        allowFlight = allow;
        flying &= allow;
    }

    public boolean isFlying() { return flying; }
    public void setFlying(boolean flying) { this.flying = flying; }
    public void addPotionEffect(PotionEffect effect) { effects.put(effect.getType(), effect); }
    public void hidePlayer(Player player) { hidden.add(player.name); }
    public void showPlayer(Player player) { hidden.remove(player.name); }
    public void playSound(Location location, Sound sound, float volume, float pitch) { System.out.println(name + " hears " + sound + " at " + location); }
    public void playEffect(Location location, Effect effect, int data) { System.out.println(name + " sees " + effect + " at " + location); }

    public void sendPluginMessage(Plugin source, String channel, byte[] message) {
        Bukkit.getServer().getMessenger().send(source, channel, this, message);
    }

    /**
     * Bukkit launches from eye height with a velocity along the look; here the projectile appears
     * at the player's location with zero velocity.
     */
    public <T extends Projectile> T launchProjectile(Class<T> type) {
        try {
            launched = world.spawn(type.newInstance(), location);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        launched.shooter = this;
        System.out.println(name + " launches " + type.getSimpleName());
        return type.cast(launched);
    }

    public String toString() {
        return name + " at " + location + ", " + gameMode + ", health " + health + ", scale " + healthScale + (healthScaled ? " scaled" : "")
                + ", food " + food + ", sprinting " + sprinting + "\nflight allowed " + allowFlight + ", flying " + flying
                + ", velocity " + velocity + ", vehicle " + vehicle + "\neffects " + effects.values() + ", hidden " + hidden
                + ", held slot " + inventory.held + ", open " + (open == null ? "none" : open.title + open) + inventory;
    }
}
