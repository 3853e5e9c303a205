package net.valmedex;

/**
 * Resource ids bound to native view fields in AdRequest2.createBuilder; the values must match the
 * built resources.
 */
public final class DimenIds {
    public static final int adIconSize = 2131165225;
    public static final int adMarginBottom = 2131165222;
    public static final int adMarginTop = 2131165221;
    public static final int adPadding = 2131165215;
    public static final int adHeightSmall = 2131165218;
    public static final int adWidthLarge = 2131165210;
    public static final int adWidthMedium = 2131165212;
    public static final int adWidthSmall = 2131165211;
}
