/*
 * Parcelable creator for support-library Fragment.SavedState: the untyped createFromParcel and
 * newArray simply call the typed helpers below.
 */
package net.valmedex;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

public final class FragmentStateCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        return readState(parcel);
    }

    public final Object[] newArray(int count) {
        return newStateArray(count);
    }

    public Fragment.SavedState readState(Parcel parcel) {
        // Reads the state with a null class-loader argument.
        return new Fragment.SavedState(parcel, null);
    }

    public Fragment.SavedState[] newStateArray(int size) {
        return new Fragment.SavedState[size];
    }
}
