// Stand-in for the Bukkit API.
package org.bukkit.potion;

public class PotionEffect {
    final PotionEffectType type;
    final int amplifier;

    /**
     * Unlike Bukkit, this stub discards duration.
     */
    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this.type = type;
        this.amplifier = amplifier;
    }

    public PotionEffectType getType() { return type; }
    public String toString() { return type + " amplifier " + amplifier; }
}
