/*
 * Maps network names to registered AdProvider factories and creates an ad by dispatching on a type
 * string.
 */
package net.valmedex;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class AdProviderRegistry {
    private final Map<String, AdProvider> providers = new HashMap<>();

    /**
     * An unknown name or type gives null; type matching ignores case, and path is passed only for
     * two of the four types.
     */
    public Ad2 getAd(String name, String type, String adUnitId, String path) {
        AdProvider provider = providers.get(name);
        if (provider == null) {
            return null;
        }

        if (StringConstants.TYPE_BANNER.equalsIgnoreCase(type)) {
            return provider.createBanner(adUnitId);
        } else if (StringConstants.TYPE_INTERSTITIAL.equalsIgnoreCase(type)) {
            return provider.createInterstitial(adUnitId, path);
        } else if (StringConstants.TYPE_REWARDED.equalsIgnoreCase(type)) {
            return provider.createNativeAd(adUnitId);
        } else if (StringConstants.TYPE_NATIVE.equalsIgnoreCase(type)) {
            return provider.createRewarded(adUnitId, path);
        }

        return null;
    }

    /**
     * Empty names and null providers are ignored; registering a name again replaces the earlier
     * provider.
     */
    public void register(String name, AdProvider provider) {
        if (TextUtils.isEmpty(name) || provider == null) {
            return;
        }
        providers.put(name, provider);
    }
}
