/*
 * Resource ids that AdRequest2.createBuilder passes to the native view-holder factory for the
 * headline, icon, media and other parts of a native ad layout.
 */
package net.valmedex;

public final class DimenIds {
    public static final int adCallToAction = 2131165225;
    public static final int adMedia = 2131165222;
    public static final int adIcon = 2131165221;
    public static final int adStore = 2131165215;
    public static final int adHeightSmall = 2131165218;
    public static final int adChoices = 2131165210;
    public static final int adHeadline = 2131165212;
    public static final int adPrice = 2131165211;
}
