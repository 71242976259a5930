// Stand-in for the Bukkit API.
package org.bukkit.event.player;

public class PlayerToggleSprintEvent extends PlayerEvent {
    public boolean sprinting;

    public boolean isSprinting() { return sprinting; }
}
