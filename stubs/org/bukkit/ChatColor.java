// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
    DARK_AQUA;

    public String toString() { return "§3"; }

    public static String translateAlternateColorCodes(char alt, String text) {
        // Unlike Bukkit, which lowercases the code letter after §, this keeps its case.
        return text.replaceAll(alt + "(?=[0-9A-FK-ORa-fk-or])", "§");
    }
}
