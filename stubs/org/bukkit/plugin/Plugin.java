// Stand-in for the Bukkit API.
package org.bukkit.plugin;

public class Plugin {
    public String name;

    public String getName() { return name; }
}
