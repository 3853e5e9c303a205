/*
 * Exposes a fragment host's fragment manager through one object: each lifecycle, menu, state and
 * loader call is forwarded unchanged to host.fragmentManager, and any boolean, view or state
 * result is returned as is. The delegate keeps no state besides the host, so the effects and
 * required order of these calls are decided by the fragment manager, not here. Instances come only
 * from of(), since the constructor is private. Only getFragmentManager() takes a different route,
 * asking the host instead of reading its field.
 */
package net.valmedex;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public class FragmentDelegate {

    /**
     * The only state; each method reads host.fragmentManager when it is called instead of caching
     * the manager.
     */
    private final FragmentHost<?> host;

    private FragmentDelegate(FragmentHost<?> host) {
        this.host = host;
    }

    /**
     * Builds a new delegate on each call; no instance is shared or cached.
     */
    public static FragmentDelegate of(FragmentHost<?> host) {
        return new FragmentDelegate(host);
    }

    public LoaderManager getLoaderManager() {
        return host.fragmentManager.getLoaderManager();
    }

    public void dispatchResume() {
        host.fragmentManager.dispatchResume();
    }

    public void dispatchPause() {
        host.fragmentManager.dispatchPause();
    }

    public void dispatchStart() {
        host.fragmentManager.dispatchStart();
    }

    public void dispatchDestroy() {
        host.fragmentManager.dispatchDestroy();
    }

    public void dispatchDestroyView() {
        host.fragmentManager.dispatchDestroyView();
    }

    public void dispatchOptionsMenuClosed(Menu menu) {
        host.fragmentManager.dispatchOptionsMenuClosed(menu);
    }

    public void dispatchPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        host.fragmentManager.dispatchPictureInPictureModeChanged(isInPictureInPictureMode);
    }

    public boolean dispatchOptionsItemSelected(MenuItem item) {
        return host.fragmentManager.dispatchOptionsItemSelected(item);
    }

    /**
     * Returns whatever the fragment manager produces; nothing is stored here.
     */
    public Parcelable saveAllState() {
        return host.fragmentManager.saveAllState();
    }

    public void dispatchCreate() {
        host.fragmentManager.dispatchCreate();
    }

    public void doLoaderStart() {
        host.fragmentManager.doLoaderStart();
    }

    public boolean dispatchPrepareOptionsMenu() {
        return host.fragmentManager.dispatchPrepareOptionsMenu();
    }

    public void noteStateNotSaved() {
        host.fragmentManager.noteStateNotSaved();
    }

    public void doLoaderStop() {
        host.fragmentManager.doLoaderStop();
    }

    public Fragment findFragmentByWho(String who) {
        return host.fragmentManager.findFragmentByWho(who);
    }

    public View onCreateView(View view, String name, Context context, AttributeSet attrs) {
        return host.fragmentManager.onCreateView(view, name, context, attrs);
    }

    /**
     * Goes through host.getFragmentManager() instead of the fragmentManager field that every other
     * method uses.
     */
    public FragmentManagerBase getFragmentManager() {
        return host.getFragmentManager();
    }

    public void dispatchConfigurationChanged(Configuration newConfig) {
        host.fragmentManager.dispatchConfigurationChanged(newConfig);
    }

    public void restoreAllState(Parcelable state, LoaderManager nonConfig) {
        host.fragmentManager.restoreAllState(state, nonConfig);
    }

    public void attachFragment(Fragment fragment) {
        // The host is passed twice, filling both of the first two arguments.
        host.fragmentManager.attachFragment(host, host, fragment);
    }

    public void dispatchMultiWindowModeChanged(boolean isInMultiWindowMode) {
        host.fragmentManager.dispatchMultiWindowModeChanged(isInMultiWindowMode);
    }

    public boolean dispatchCreateOptionsMenu(Menu menu) {
        return host.fragmentManager.dispatchCreateOptionsMenu(menu);
    }

    public boolean createOptionsMenu(Menu menu, MenuInflater inflater) {
        return host.fragmentManager.createOptionsMenu(menu, inflater);
    }

    public boolean dispatchContextItemSelected(MenuItem item) {
        return host.fragmentManager.dispatchContextItemSelected(item);
    }

    public void dispatchActivityCreated() {
        host.fragmentManager.dispatchActivityCreated();
    }

    public void execPendingActions() {
        host.fragmentManager.execPendingActions();
    }
}
