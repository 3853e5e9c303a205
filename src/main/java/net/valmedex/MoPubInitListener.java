package net.valmedex;

import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;

/**
 * Only logs that initialization finished; load() does not wait for it.
 */
final class MoPubInitListener implements SdkInitializationListener {
    @Override
    public void onInitializationFinished() {
        MoPubLog.d("MoPub SDK initialized.");
    }
}
