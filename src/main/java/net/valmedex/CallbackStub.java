package net.valmedex;

import android.os.Bundle;

/**
 * Owner of a result callback; ResponseRunnable hands it a response code and extras.
 */
class CallbackStub {
    /**
     * Package-visible and null until something assigns it.
     */
    Callback callback;

    interface Callback {
        void onResult(int responseCode, Bundle extras);
    }
}
