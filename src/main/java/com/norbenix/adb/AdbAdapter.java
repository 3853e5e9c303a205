/*
 * Serves banner requests through a mediation adapter: it uses a native express ad view when the
 * server parameters name the native express sub type, and otherwise defers to the inherited banner
 * path. requestBannerAd creates and loads that view. makeAdRequest copies targeting from the
 * mediation request into an AdRequest, and zza folds server parameters into the extras that
 * request carries. A single field holds the view, and getBannerView, onPause, onResume and
 * onDestroy all check it, so they only reach the view between a native express request and
 * destroy.
 */
package com.norbenix.adb;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.internal.ads.zzamu;
import com.google.android.gms.internal.ads.zzkb;

import net.valmedex.MediationListenerAdapter;
import net.valmedex.StringConstants;

public class AdbAdapter extends AbstractAdViewAdapter {
    /**
     * Keys specific to bundle.
     */
    public static final String NEW_BUNDLE = "_newBundle";

    /**
     * This key is read from the server parameters in requestBannerAd. Only a value equal to
     * SUB_TYPE_NATIVE_EXPRESS selects the native express view.
     */
    public static final String SUB_TYPE = StringConstants.ADB_SUB_TYPE;
    public static final String SUB_TYPE_NATIVE_EXPRESS = StringConstants.ADB_SUB_TYPE_NATIVE_EXPRESS;

    /**
     * An instance of the Google Mobile Ads SDK's NativeExpressAdView class.
     */
    private NativeExpressAdView mNativeExpressAdView;

    @Override
    public View getBannerView() {
        // A non-null field means a native express request was made and not yet destroyed, so that
        // view replaces the inherited banner.
        if (mNativeExpressAdView != null) {
            return mNativeExpressAdView;
        }
        return super.getBannerView();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the reference after destroy makes getBannerView fall back to the inherited
        // view, and pause and resume skip it.
        if (mNativeExpressAdView != null) {
            mNativeExpressAdView.destroy();
            mNativeExpressAdView = null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mNativeExpressAdView != null) {
            mNativeExpressAdView.pause();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mNativeExpressAdView != null) {
            mNativeExpressAdView.resume();
        }
    }

    @Override
    public void requestBannerAd(Context context,
                                MediationBannerListener listener, Bundle serverParameters,
                                AdSize size, MediationAdRequest mediationAdRequest, Bundle networkExtras) {

        // The null default means an absent key fails the equals check below and takes the
        // inherited path.
        String subType = serverParameters.getString(SUB_TYPE, null);
        if (SUB_TYPE_NATIVE_EXPRESS.equals(subType)) {
            mNativeExpressAdView = new NativeExpressAdView(context);
            mNativeExpressAdView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // The new AdSize is built from the requested width and height only.
            mNativeExpressAdView
                    .setAdSize(new AdSize(size.getWidth(), size.getHeight()));
            mNativeExpressAdView.setAdUnitId(getAdUnitId(serverParameters));
            mNativeExpressAdView.setAdListener(
                    new MediationListenerAdapter(this, listener));

            // Loading starts at once, with the targeting and merged extras built by makeAdRequest.
            mNativeExpressAdView.loadAd(makeAdRequest(context, mediationAdRequest, networkExtras, serverParameters));
        } else {

            // Any other sub type, or none, goes through the inherited banner logic.
            super.requestBannerAd(context, listener, serverParameters, size, mediationAdRequest, networkExtras);
        }
    }

    /**
     * Builds an AdRequest for the adapter.
     *
     * @param context The context of this adapter.
     * @param mediationAdRequest Ad request information from the mediation SDK.
     * @param networkExtras Network extras bundled with the request.
     * @param serverParameters The server parameters.
     * @return An AdRequest.
     */
    private final AdRequest makeAdRequest(Context context,
                                    MediationAdRequest mediationAdRequest,
                                    Bundle networkExtras,
                                    Bundle serverParameters) {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Each targeting value is copied only when the mediation request set it, so a null
        // birthday, keywords or location and a gender of 0 are left out.
        if (mediationAdRequest.getBirthday() != null) {
            builder.setBirthday(mediationAdRequest.getBirthday());
        }
        if (mediationAdRequest.getGender() != 0) {
            builder.setGender(mediationAdRequest.getGender());
        }
        if (mediationAdRequest.getKeywords() != null) {
            for (String keyword : mediationAdRequest.getKeywords()) {
                builder.addKeyword(keyword);
            }
        }
        if (mediationAdRequest.getLocation() != null) {
            builder.setLocation(mediationAdRequest.getLocation());
        }
        // In testing mode, the id returned for this context by the SDK helper is added as a test
        // device, after the preceding static call.
        if (mediationAdRequest.isTesting()) {
            zzkb.zzif();
            String deviceId = zzamu.zzbc(context);
            builder.addTestDevice(deviceId);
        }
        // A value of -1 leaves the child-directed flag unset; 1 tags it true and any other value
        // tags it false, so 0 gives false.
        if (mediationAdRequest.taggedForChildDirectedTreatment() != -1) {
            builder.tagForChildDirectedTreatment(mediationAdRequest
                    .taggedForChildDirectedTreatment() == 1);
        }

        // Unlike the values above, the families flag is always set, even when false.
        builder.setIsDesignedForFamilies(mediationAdRequest.isDesignedForFamilies());

        // The extras are stored under the AdMobAdapter class, with the server parameters folded in
        // by zza.
        builder.addNetworkExtrasBundle(AdMobAdapter.class,
                zza(networkExtras, serverParameters));
        return builder.build();

    }

    /**
     * Merges network extras with server parameters. Null network extras are replaced by an empty
     * bundle; the server parameters must not be null.
     */
    @Override
    public final Bundle zza(Bundle networkExtras, Bundle serverParameters) {
        // Unless NEW_BUNDLE is set, the caller's extras bundle is changed in place. A null bundle
        // is replaced so the puts below have a target: for example, null extras yield a fresh
        // bundle holding gw=1, mad_hac and _noRefresh=true.
        Bundle bundle = networkExtras;
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Copy the extras instead of changing them when a new bundle is requested.
        Bundle newBundle = bundle;
        if (bundle.getBoolean(NEW_BUNDLE)) {
            newBundle = new Bundle(bundle);
        }
        newBundle.putInt("gw", 1);
        // This is copied even when the server parameters lack it, in which case null is stored
        // under the key.
        newBundle.putString("mad_hac", serverParameters.getString("mad_hac"));
        // Pass the ad JSON from the server parameters on, if there is any.
        if (!TextUtils.isEmpty(serverParameters.getString("adJson"))) {
            newBundle.putString("_ad", serverParameters.getString("adJson"));
        }
        newBundle.putBoolean("_noRefresh", true);
        return newBundle;
    }
}
