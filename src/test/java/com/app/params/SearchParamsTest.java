package com.app.params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.os.Parcel;

import net.valmedex.CacheOptions;
import net.valmedex.RetryPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchParamsTest {

    private static SearchParams params() {
        CacheOptions options = new CacheOptions();
        options.className = "com.example.Sync";
        options.tag = "daily";
        options.sync = true;
        options.persist = false;
        options.size = 7;
        options.verbose = true;
        options.extras = new Bundle();
        options.extras.putString("region", "eu");
        options.policy = new RetryPolicy(RetryPolicy.BACKOFF_EXPONENTIAL, 10, 600);
        return new SearchParams(options);
    }

    @Test
    public void parcelCarriesLabelTagAndFlagsOnly() {
        Parcel parcel = Parcel.obtain();
        params().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SearchParams back = SearchParams.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        Bundle b = new Bundle();
        back.saveToBundle(b);
        assertEquals("com.example.Sync", b.getString(SearchParams.labelKey()));
        assertEquals("daily", b.getString(SearchParams.tagKey()));
        assertTrue(b.getBoolean(SearchParams.enabledKey()));
        assertFalse(b.getBoolean(SearchParams.hiddenKey()));
        assertEquals(2, b.getInt(SearchParams.priorityKey()));
        assertFalse(b.getBoolean(SearchParams.activeKey()));
        assertEquals(RetryPolicy.DEFAULT.toBundle(new Bundle()).toString(),
                b.getBundle(SearchParams.policyKey()).toString());
        assertNull(b.getBundle(SearchParams.extrasKey()));
    }

    @Test
    public void validateBundleRejectsOversizedAndUnsupportedValues() {
        Bundle ok = new Bundle();
        ok.putInt("i", 1);
        Bundle nested = new Bundle();
        nested.putString("s", "x");
        ok.putBundle("n", nested);
        SearchParams.validateBundle(ok);
        SearchParams.validateBundle(null);

        Bundle bad = new Bundle();
        bad.putFloat("f", 1f);
        assertRejected(bad);
        Bundle big = new Bundle();
        big.putString("s", new String(new char[6000]).replace('\0', 'x'));
        assertRejected(big);
    }

    private static void assertRejected(Bundle b) {
        try {
            SearchParams.validateBundle(b);
            fail();
        } catch (IllegalArgumentException expected) {
            assertSame(IllegalArgumentException.class, expected.getClass());
        }
    }
}
