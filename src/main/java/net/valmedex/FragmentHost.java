/*
 * Base host for fragments that is not backed by a FragmentActivity. It holds the activity,
 * context, handler and window-animation setting, owns a HostFragmentManager, and leaves
 * getHostObject for subclasses to supply. Many callbacks are no-ops or return fixed answers: state
 * is always saved, fragments are always retained, and no views or fragment tags are reported.
 * Starting an activity or intent sender from a fragment works only without a request code, since a
 * result needs a FragmentActivity host.
 */
package net.valmedex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class FragmentHost<E> extends HostBase {
    private final Activity activity;
    final Context context;
    private final Handler handler;
    final int windowAnimations;
    /**
     * Created together with the host and handed to package code through getFragmentManager.
     */
    public final HostFragmentManager fragmentManager = new HostFragmentManager();

    FragmentHost(ActivityHost activity) {
        // The activity serves as both activity and context, its handler is shared, and window
        // animations are 0.
        this(activity, activity, activity.mHandler, 0);
    }

    FragmentHost(Activity activity, Context context, Handler handler, int windowAnimations) {
        this.activity = activity;
        this.context = context;
        this.handler = handler;
        this.windowAnimations = windowAnimations;
    }

    public void onDestroy() {
    }

    public Handler getHandler() {
        return this.handler;
    }

    public int getWindowAnimations() {
        return this.windowAnimations;
    }

    @Override
    public boolean onShouldSaveState() {
        return true;
    }

    public abstract E getHostObject();

    public Activity getActivity() {
        return this.activity;
    }

    public LayoutInflater getLayoutInflater() {
        // Inflaters are built from the stored context, so inflated views use that context's theme.
        return LayoutInflater.from(context);
    }

    HostFragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public boolean shouldRetainFragment(Fragment fragment) {
        return true;
    }

    public boolean hasFragmentTag(String tag) {
        return false;
    }

    void onAttachFragment(Fragment fragment) {
    }

    public Context getContext() {
        return this.context;
    }

    @Override
    public View onFindViewById(int id) {
        // The host has no view hierarchy of its own, so every lookup returns null.
        return null;
    }

    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        // -1 means no result is wanted; any other request code throws before anything is started.
        if (requestCode != -1) {
            throw new IllegalStateException("Starting activity with a requestCode requires a FragmentActivity host");
        }
        // The intent is started through the stored context, and the options bundle is not passed
        // on.
        context.startActivity(intent);
    }

    public void startIntentSenderFromFragment(Fragment fragment, IntentSender intent, int requestCode, Intent fillInIntent,
            int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        if (requestCode != -1) {
            throw new IllegalStateException("Starting intent sender with a requestCode requires a FragmentActivity host");
        }
        // Reached only with requestCode -1, so the sender is launched without expecting a result.
        ActivityStarter.startIntentSenderForResult(activity, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }

    public void onRequestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
    }

    public boolean hasWindowAnimations() {
        return true;
    }

    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }
}
