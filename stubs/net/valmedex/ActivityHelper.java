// Stand-in for the support library's fragment-activity helper (not served): looks up fragments
// by their who key.
package net.valmedex;

import android.support.v4.app.Fragment;

public final class ActivityHelper {

    private ActivityHelper() {
    }

    public static boolean hasFragmentTag(ActivityHost activity, String tag) {
        return activity.mFragments.findFragmentByWho(tag) != null;
    }
}
