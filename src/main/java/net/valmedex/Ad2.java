/*
 * Declares the contract every ad object follows: load with a request, parameters and listener,
 * show, readiness check, destroy and keyed extras.
 */
package net.valmedex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public interface Ad2 {
    /**
     * Interface fields are implicitly static and final, so every implementation shares this one
     * Handler bound to the main looper.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    void load(Context context, AdRequest2 request, Map<String, Object> params, AdListener2<Ad2> listener);
    void show(AdRequest2 request, AdListener2<Ad2> listener);
    boolean isReady();
    void destroy();
    Object getExtra(String key);
}
