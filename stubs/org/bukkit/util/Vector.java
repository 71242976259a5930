// Stand-in for the Bukkit API.
package org.bukkit.util;

public class Vector {
    double x, y, z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Bukkit's multiply and setY modify this; here they copy.
     */
    public Vector multiply(double m) { return new Vector(x * m, y * m, z * m); }
    public Vector setY(double y) { return new Vector(x, y, z); }
    public String toString() { return String.format("%.2f %.2f %.2f", x + 0, y + 0, z + 0); }
}
