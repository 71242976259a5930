/*
 * Builds named item stacks and holds the shared ones that Main hands out and later compares held
 * and clicked items against.
 */
package Fatal.hub;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Util {

	
	/**
	 * Sets the display name to a reset code plus the name with & codes turned into § codes,
	 * changes the given stack in place and returns it; a null name throws.
	 */
	public static ItemStack generateItem(ItemStack i, String name, List<String> lore) {
		ItemMeta im = i.getItemMeta();
		im.setDisplayName("§r" + ChatColor.translateAlternateColorCodes('&', name));
		i.setItemMeta(im);
		return i;
	}

	/**
	 * Each constant is one shared instance; handlers match items against these with equals, so
	 * changing a material or name here changes what they recognise.
	 */
	public static ItemStack enabled = generateItem(new ItemStack(Material.SLIME_BALL), "§aPlayers Enabled §7(Right Click)", null);
	
	public static ItemStack disabled = generateItem(new ItemStack(Material.MAGMA_CREAM), "§cPlayers Disabled §7(Right Click)", null);
  
    public static ItemStack selector = generateItem(new ItemStack(Material.COMPASS), "§eServer Selector §7(Right Click)", null);
    
    public static ItemStack rider = generateItem(new ItemStack(Material.MINECART), "§dPig Rider §7(Right Click)", null);
    
    public static ItemStack teleportarrow = generateItem(new ItemStack(Material.ARROW), "§aMagic Arrow", null);
  
    public static ItemStack wardrobe = generateItem(new ItemStack(Material.CHEST), "§5Wardrobe §7(Right Click)", null);
    
    public static ItemStack fungun = generateItem(new ItemStack(Material.DIAMOND_BARDING), "§aF§bu§cn §aG§bu§cn §7(Right Click)", null);
    
    public static ItemStack particals = generateItem(new ItemStack(Material.ENCHANTED_BOOK), "§bParticals §7(Right Click)", null);
    
    public static ItemStack speedenabled = generateItem(new ItemStack(Material.ENCHANTED_BOOK), "§fSpeed §aEnabled §7(Right Click)", null);
    
    public static ItemStack speeddisabled = generateItem(new ItemStack(Material.ENCHANTED_BOOK), "§fSpeed §cDisabled §7(Right Click)", null);

}
