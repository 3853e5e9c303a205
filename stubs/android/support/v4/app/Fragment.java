// Stand-in for the Android support library's Fragment (not served): only what the project's
// fragment host files call. A fragment is named by its "who" key within its manager.
package android.support.v4.app;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class Fragment {

    public String mWho;

    /**
     * The support library Fragment has no constructor that sets mWho.
     */
    public Fragment(String who) {
        mWho = who;
    }

    /** State kept for a fragment across its host's re-creation. */
    public static class SavedState implements Parcelable {
        final Bundle mState;

        public SavedState(Parcel in, ClassLoader loader) {
            mState = in.readBundle(loader);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeBundle(mState);
        }
    }
}
