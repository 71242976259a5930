/*
 * Reports no permission for any string given by always returning false.
 */
package Fatal.hub.fungun;

public class sender {
	
	
	public static boolean hasPermission(final String string) {
		return false;
	}
}
