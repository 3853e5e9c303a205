/*
 * Callback with one success and one failure notification, neither carrying data.
 */
package net.valmedex;

public interface AdCallback {
    void onSuccess();
    void onFailure();
}
