// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
    World world;
    Location location;
    Vector velocity = new Vector(0, 0, 0);
    public Entity passenger, vehicle;
    public boolean onGround = true;

    public World getWorld() { return world; }
    public Location getLocation() { return location.clone(); }

    public void teleport(Location location) {
        this.location = location.clone();
        world = location.getWorld();
    }

    public void setVelocity(Vector velocity) { this.velocity = velocity; }
    public Entity getPassenger() { return passenger; }

    /**
     * Bukkit treats a null passenger as ejecting the rider; here null throws NullPointerException
     * at the vehicle link.
     */
    public void setPassenger(Entity passenger) {
        this.passenger = passenger;
        passenger.vehicle = this;
    }

    public boolean isInsideVehicle() { return vehicle != null; }
    public Entity getVehicle() { return vehicle; }
    public boolean isOnGround() { return onGround; }
    public void remove() { world.entities.remove(this); }
    public String toString() { return getClass().getSimpleName() + " at " + location + ", velocity " + velocity; }
}
