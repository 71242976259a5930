// Stand-in for the Bukkit API.
package org.bukkit.event.vehicle;

import org.bukkit.entity.Entity;

/**
 * Unlike Bukkit's event, this names no exiting entity.
 */
public class VehicleExitEvent extends org.bukkit.event.Event {
    final Entity vehicle;

    public VehicleExitEvent(Entity vehicle) { this.vehicle = vehicle; }

    public Entity getVehicle() { return vehicle; }
}
