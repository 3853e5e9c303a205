// Stand-in for the support library's fragment manager implementation (not served): keeps the
// attached fragments and the lifecycle state that the host dispatches, and records every call it
// receives (received), so the forwarding can be seen.
package net.valmedex;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class HostFragmentManager extends FragmentManagerBase {

    public static final int INITIALIZING = 0, CREATED = 1, ACTIVITY_CREATED = 2, STARTED = 3, RESUMED = 4;

    public final List<String> received = new ArrayList<>();
    public int state = INITIALIZING;
    FragmentHost<?> host;
    private final LoaderManager loaderManager = new LoaderManager();

    private void receive(String call, int newState) {
        received.add(call);
        if (newState >= 0) state = newState;
    }

    public void attachFragment(FragmentHost<?> host, HostBase container, Fragment parent) {
        if (this.host != null) throw new IllegalStateException("Already attached");
        this.host = host;
        receive("attachFragment", -1);
    }

    public LoaderManager getLoaderManager() {
        return loaderManager;
    }

    /**
     * Dispatch calls only record the call and set state, moving no fragment through its lifecycle
     * as FragmentManager does for each active one.
     */
    public void dispatchCreate() {
        receive("dispatchCreate", CREATED);
    }

    public void dispatchActivityCreated() {
        receive("dispatchActivityCreated", ACTIVITY_CREATED);
    }

    public void dispatchStart() {
        receive("dispatchStart", STARTED);
    }

    public void dispatchResume() {
        receive("dispatchResume", RESUMED);
    }

    public void dispatchPause() {
        receive("dispatchPause", STARTED);
    }

    public void dispatchStop() {
        receive("dispatchStop", ACTIVITY_CREATED);
    }

    public void dispatchDestroyView() {
        receive("dispatchDestroyView", CREATED);
    }

    public void dispatchDestroy() {
        receive("dispatchDestroy", INITIALIZING);
        host = null;
    }

    public void doLoaderStart() {
        receive("doLoaderStart", -1);
    }

    public void doLoaderStop() {
        receive("doLoaderStop", -1);
    }

    public void noteStateNotSaved() {
        receive("noteStateNotSaved", -1);
    }

    public void execPendingActions() {
        receive("execPendingActions", -1);
    }

    public void dispatchConfigurationChanged(Configuration newConfig) {
        receive("dispatchConfigurationChanged", -1);
    }

    public void dispatchMultiWindowModeChanged(boolean isInMultiWindowMode) {
        receive("dispatchMultiWindowModeChanged", -1);
    }

    public void dispatchPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        receive("dispatchPictureInPictureModeChanged", -1);
    }

    // The fragments here add no menus, so no menu call is handled.
    public boolean dispatchCreateOptionsMenu(Menu menu) {
        receive("dispatchCreateOptionsMenu", -1);
        return false;
    }

    public boolean createOptionsMenu(Menu menu, MenuInflater inflater) {
        receive("createOptionsMenu", -1);
        return false;
    }

    public boolean dispatchPrepareOptionsMenu() {
        receive("dispatchPrepareOptionsMenu", -1);
        return false;
    }

    public boolean dispatchOptionsItemSelected(MenuItem item) {
        receive("dispatchOptionsItemSelected", -1);
        return false;
    }

    public boolean dispatchContextItemSelected(MenuItem item) {
        receive("dispatchContextItemSelected", -1);
        return false;
    }

    public void dispatchOptionsMenuClosed(Menu menu) {
        receive("dispatchOptionsMenuClosed", -1);
    }

    /**
     * Searches only this list, not child fragment managers as FragmentManager does.
     */
    public Fragment findFragmentByWho(String who) {
        for (Fragment f : fragments) {
            if (who != null && who.equals(f.mWho)) return f;
        }
        return null;
    }

    /**
     * Returns null even for fragment tags, which FragmentManager would inflate.
     */
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        receive("onCreateView", -1);
        return null;
    }

    /** Saves the who keys of the attached fragments; null when there are none. */
    public Parcelable saveAllState() {
        receive("saveAllState", -1);
        if (fragments.isEmpty()) return null;
        ArrayList<String> whos = new ArrayList<>();
        for (Fragment f : fragments) whos.add(f.mWho);
        Bundle state = new Bundle();
        state.putStringArrayList("fragments", whos);
        return state;
    }

    public void restoreAllState(Parcelable state, LoaderManager nonConfig) {
        receive("restoreAllState", -1);
        if (!(state instanceof Bundle)) return;
        // Restored fragments are plain Fragments with only their who key, where FragmentManager
        // re-creates each one's class with its saved state.
        for (String who : ((Bundle) state).getStringArrayList("fragments")) fragments.add(new Fragment(who));
    }
}
