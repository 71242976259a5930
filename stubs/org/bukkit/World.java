// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.*;

public class World {
    Location spawn = new Location(this, 0.5, 64, 0.5);
    public final List<Entity> entities = new ArrayList<>();

    public Location getSpawnLocation() { return spawn.clone(); }

    public void setSpawnLocation(int x, int y, int z) { spawn = new Location(this, x, y, z); }

    /** PIG is the only type. */
    public Entity spawnEntity(Location location, EntityType type) { return spawn(new Pig(), location); }

    public <T extends Entity> T spawn(T entity, Location location) {
        entity.teleport(location);
        entities.add(entity);
        return entity;
    }

    /**
     * Bukkit plays these to nearby players; here each call only prints one line.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) { System.out.println("sound " + sound + " at " + location); }
    public void playEffect(Location location, Effect effect, int data) { System.out.println("effect " + effect + " at " + location); }
}
