// Stand-in for the support library's FragmentActivity (not served): an activity that hosts
// fragments through a FragmentDelegate and drives it from its own lifecycle.
package net.valmedex;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;

public class ActivityHost extends Activity {

    final Handler mHandler = new FragmentHostHandler(this);
    final FragmentDelegate mFragments = FragmentDelegate.of(new FragmentActivityHost(this));
    boolean mStopped = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // savedInstanceState is not read for fragments, unlike FragmentActivity, which restores
        // the saved fragments before dispatching create.
        mFragments.attachFragment(null);
        super.onCreate(savedInstanceState);
        mFragments.dispatchCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStopped = false;
        mHandler.removeMessages(1);
        mFragments.dispatchActivityCreated();
        mFragments.dispatchStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHandler.sendEmptyMessage(2);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeMessages(2);
        mFragments.dispatchPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mStopped = true;
        mHandler.sendEmptyMessage(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragments.dispatchDestroy();
    }

    /** Stops the fragments once the activity has stayed stopped. */
    void doReallyStop(boolean retaining) {
        mFragments.doLoaderStop();
        ((HostFragmentManager) mFragments.getFragmentManager()).dispatchStop();
    }

    public FragmentManagerBase getSupportFragmentManager() {
        return mFragments.getFragmentManager();
    }

    protected void onResumeFragments() {
        mFragments.dispatchResume();
    }

    public void supportInvalidateOptionsMenu() {
        invalidateOptionsMenu();
    }

    public void onAttachFragment(Fragment fragment) {
    }

    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        // The request code goes out unchanged, unlike FragmentActivity, which encodes the fragment
        // into its upper bits to route the result back.
        startActivityForResult(intent, requestCode, options);
    }

    public void startIntentSenderFromFragment(Fragment fragment, IntentSender intent, int requestCode,
            Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options)
            throws IntentSender.SendIntentException {
        startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }

    public void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }
}
