// Stand-in for the support library's fragment container, the base of a fragment host (not served).
package net.valmedex;

import android.view.View;

public abstract class HostBase {

    public abstract View onFindViewById(int id);

    public abstract boolean isSupported();

    public boolean onShouldSaveState() {
        return false;
    }
}
