package net.valmedex;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.params.SearchParams;

/**
 * Parcelable creator of SearchParams.
 */
public class SearchParamsCreator implements Parcelable.Creator<SearchParams> {
    @Override
    public SearchParams createFromParcel(Parcel in) {
        return new SearchParams(in);
    }

    @Override
    public SearchParams[] newArray(int size) {
        return new SearchParams[size];
    }
}
