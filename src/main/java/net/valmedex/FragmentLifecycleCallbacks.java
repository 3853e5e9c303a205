/*
 * Base class whose callback methods all do nothing, so a subclass overrides only the ones it
 * needs. Each callback receives the FragmentManagerBase and the Fragment, and some also receive a
 * Bundle, a Context or a View.
 */
package net.valmedex;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * No method is abstract, so a subclass with no overrides still compiles and ignores every
 * callback.
 */
public abstract class FragmentLifecycleCallbacks {
    public void d(FragmentManagerBase fm, Fragment f) {
    }

    public void d(FragmentManagerBase fm, Fragment f, Bundle bundle) {
    }

    public void g(FragmentManagerBase fm, Fragment f) {
    }

    public void h(FragmentManagerBase fm, Fragment f) {
    }

    public void k(FragmentManagerBase fm, Fragment f) {
    }

    public void k(FragmentManagerBase fm, Fragment f, Context context) {
    }

    public void k(FragmentManagerBase fm, Fragment f, Bundle bundle) {
    }

    public void m(FragmentManagerBase fm, Fragment f) {
    }

    public void m(FragmentManagerBase fm, Fragment f, Bundle bundle) {
    }

    public void n(FragmentManagerBase fm, Fragment f) {
    }

    public void s(FragmentManagerBase fm, Fragment f) {
    }

    public void s(FragmentManagerBase fm, Fragment f, Context context) {
    }

    public void s(FragmentManagerBase fm, Fragment f, Bundle bundle) {
    }

    public void onFragmentViewCreated(FragmentManagerBase fm, Fragment f, View v, Bundle savedInstanceState) {
    }
}
