/*
 * Case-insensitive membership test: a null array gives false, and a null element matches only a
 * null str, so {"Banner"} contains "banner".
 */
package net.valmedex;

public class StringArrayUtils {
    public static boolean containsIgnoreCase(String[] values, String str) {
        if (values == null) {
            return false;
        }
        for (String value : values) {
            if (value != null ? value.equalsIgnoreCase(str) : str == null) {
                return true;
            }
        }
        return false;
    }
}
