package com.norbenix.adb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;

import net.valmedex.AdRequestUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Google SDK's banner request to the adapter, with and without the native-express sub type. */
@RunWith(RobolectricTestRunner.class)
public class AdbAdapterTest {
    private int loaded;

    private final MediationBannerListener listener = new MediationBannerListener() {
        @Override public void onAdLoaded(MediationBannerAdapter adapter) { loaded++; }
        @Override public void onAdFailedToLoad(MediationBannerAdapter adapter, int errorCode) {}
        @Override public void onAdOpened(MediationBannerAdapter adapter) {}
        @Override public void onAdClosed(MediationBannerAdapter adapter) {}
        @Override public void onAdLeftApplication(MediationBannerAdapter adapter) {}
        @Override public void onAdClicked(MediationBannerAdapter adapter) {}
        @Override public void zza(MediationBannerAdapter adapter, String name, String info) {}
    };

    private AdbAdapter request(String subType) {
        Bundle serverParameters = new Bundle();
        serverParameters.putString("pubid", "unit");
        serverParameters.putString(AdbAdapter.SUB_TYPE, subType);
        AdbAdapter adapter = new AdbAdapter();
        adapter.requestBannerAd(RuntimeEnvironment.getApplication(), listener, serverParameters,
                new AdSize(320, 250), AdRequestUtils.createMediationRequest(false), new Bundle());
        shadowOf(Looper.getMainLooper()).idle();
        return adapter;
    }

    @Test
    public void nativeExpressSubTypeGivesANativeExpressViewOtherwiseTheParentsBanner() {
        AdbAdapter nativeExpress = request(AdbAdapter.SUB_TYPE_NATIVE_EXPRESS);
        NativeExpressAdView view = (NativeExpressAdView) nativeExpress.getBannerView();
        assertEquals("unit", view.getAdUnitId());
        assertEquals(new AdSize(320, 250), view.getAdSize());
        assertEquals(1, loaded);

        assertTrue(request(null).getBannerView() instanceof AdView);
        assertEquals(2, loaded);
    }
}
