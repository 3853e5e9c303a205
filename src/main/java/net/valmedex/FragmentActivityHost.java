/*
 * Adapts an ActivityHost to the FragmentHost callbacks, forwarding view lookup, fragment
 * attachment, activity and intent-sender starts, permission requests and dumps straight to the
 * activity. Window-dependent answers come from the activity's window: animations default to 0 when
 * there is no window, and support and state saving then report false. Support also needs a decor
 * view. Fragments are retained only while the activity is not finishing.
 */
package net.valmedex;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import java.io.FileDescriptor;
import java.io.PrintWriter;

class FragmentActivityHost extends FragmentHost {
    final ActivityHost activity;

    public FragmentActivityHost(ActivityHost activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onDestroy() {
        // Only invalidates the options menu on the activity; it neither finishes nor releases the
        // activity.
        activity.supportInvalidateOptionsMenu();
    }

    @Override
    public View onFindViewById(int id) {
        return activity.findViewById(id);
    }

    @Override
    public Object getHostObject() {
        // Returns the same ActivityHost object held in activity.
        return getActivityHost();
    }

    @Override
    public int getWindowAnimations() {
        final Window w = activity.getWindow();
        return (w == null) ? 0 : w.getAttributes().windowAnimations;
    }

    @Override
    public boolean isSupported()  {
        final Window w = activity.getWindow();
        // peekDecorView does not create the decor view, so this check leaves the window unchanged.
        return w != null && w.peekDecorView() != null;
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        // cloneInContext gives fragments their own inflater bound to the activity, so settings
        // made on it leave the activity's own inflater untouched.
        return activity.getLayoutInflater().cloneInContext(activity);
    }

    @Override
    public boolean hasFragmentTag(String tag) {
        return ActivityHelper.hasFragmentTag(activity, tag);
    }

    @Override
    public boolean onShouldSaveState() {
        return activity.getWindow() != null;
    }

    @Override
    public void onAttachFragment(final Fragment fragment) {
        activity.onAttachFragment(fragment);
    }

    @Override
    public boolean shouldRetainFragment(Fragment fragment) {
        return !activity.isFinishing();
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle bundle) {
        activity.startActivityFromFragment(fragment, intent, requestCode, bundle);
    }

    @Override
    public void startIntentSenderFromFragment(final Fragment fragment, final IntentSender intent, final int requestCode,
            final Intent fillInIntent, final int flagsMask, final int flagsValues, final int extraFlags, final Bundle options)
                    throws IntentSender.SendIntentException
    {
        activity.startIntentSenderFromFragment(fragment, intent, requestCode, fillInIntent,
                flagsMask, flagsValues, extraFlags, options);
    }

    public ActivityHost getActivityHost() {
        return activity;
    }

    @Override
    public void onRequestPermissionsFromFragment(Fragment fragment, String[] permissions,
            int requestCode) {
        activity.requestPermissionsFromFragment(fragment, permissions, requestCode);
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        activity.dump(prefix, fd, writer, args);
    }
}
