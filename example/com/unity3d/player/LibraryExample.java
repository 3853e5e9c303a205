/*
 * Builds SearchParams from a hand-written parcel, copies it through writeToParcel into a second
 * parcel, and saves the copy into a Bundle, so the printed values have passed through both paths.
 * It then runs an ActivityHost through its full lifecycle and prints what its fragment manager
 * recorded.
 */
package com.unity3d.player;

import android.os.Bundle;
import android.os.Parcel;

import com.app.params.SearchParams;

import java.util.Properties;

import net.valmedex.ActivityHost;
import net.valmedex.HostFragmentManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Jobs 13 and 14: SearchParams through a parcel and a bundle; a fragment host's lifecycle. */
class LibraryExample {

    static void run() throws Exception {
        System.out.println("== search parameters");
        Properties in = Example.input("library.properties");
        Parcel parcel = Parcel.obtain();
        // Writes label, tag, enabled and hidden in that order, with the booleans as 1 or 0.
        // Priority and policy are not written here.
        parcel.writeString(in.getProperty("label"));
        parcel.writeString(in.getProperty("tag"));
        parcel.writeInt(Boolean.parseBoolean(in.getProperty("enabled")) ? 1 : 0);
        parcel.writeInt(Boolean.parseBoolean(in.getProperty("hidden")) ? 1 : 0);
        // Rewinds to the start, so createFromParcel reads from the first string rather than from
        // the end of the written data.
        parcel.setDataPosition(0);
        SearchParams params = SearchParams.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        Parcel again = Parcel.obtain();
        params.writeToParcel(again, 0);
        again.setDataPosition(0);
        SearchParams back = SearchParams.CREATOR.createFromParcel(again);
        again.recycle();
        Bundle bundle = new Bundle();
        back.saveToBundle(bundle);
        System.out.println("read back from parcel and bundle: label=" + bundle.getString(SearchParams.labelKey())
                + " tag=" + bundle.getString(SearchParams.tagKey())
                + " enabled=" + bundle.getBoolean(SearchParams.enabledKey())
                + " hidden=" + bundle.getBoolean(SearchParams.hiddenKey())
                + " priority=" + bundle.getInt(SearchParams.priorityKey())
                + " policy=" + bundle.getBundle(SearchParams.policyKey()));

        System.out.println("== fragment host");
        ActivityController<ActivityHost> host = Robolectric.buildActivity(ActivityHost.class).setup();
        // idle(0) between lifecycle steps lets work posted to the main looper run before the next
        // step.
        Example.idle(0);
        host.pause().stop();
        Example.idle(0);
        host.destroy();
        // The manager is read after destroy, so received covers the whole lifecycle. The cast
        // requires the host's support fragment manager to be a HostFragmentManager.
        HostFragmentManager manager = (HostFragmentManager) host.get().getSupportFragmentManager();
        System.out.println("created, started, resumed, paused, stopped, destroyed; the host's manager received: "
                + manager.received);
    }
}
