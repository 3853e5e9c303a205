/*
 * Holds a single theme style resource id constant.
 */
package net.valmedex;

public final class ThemeIds {
    public static final int themeStyle = 2130771978;
}
