/*
 * Callback with two outcomes that a native ad's preparation step uses to report its result.
 */
package net.valmedex;

public interface NativeLoadCallback {
    void onFailure();

    void onSuccess();
}
