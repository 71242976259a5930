// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
    final World world;
    double x, y, z;
    final float yaw, pitch;

    public Location(World world, double x, double y, double z) { this(world, x, y, z, 0, 0); }

    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public World getWorld() { return world; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public int getBlockX() { return (int) Math.floor(x); }
    public int getBlockY() { return (int) Math.floor(y); }
    public int getBlockZ() { return (int) Math.floor(z); }

    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    public Location clone() { return new Location(world, x, y, z, yaw, pitch); }

    /** The unit vector of yaw and pitch, as the game computes it. */
    public Vector getDirection() {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        return new Vector(-Math.cos(p) * Math.sin(w), -Math.sin(p), Math.cos(p) * Math.cos(w));
    }

    /**
     * Bukkit prints the world and named fields; this gives two-decimal coordinates and
     * whole-degree angles, the form the test strings match.
     */
    public String toString() { return String.format("%.2f %.2f %.2f yaw %.0f pitch %.0f", x, y, z, yaw, pitch); }
}
