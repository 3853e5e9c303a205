/*
 * Tracks how long ago something last happened by keeping a millisecond timestamp under one
 * SharedPreferences key and comparing its age with an expiry window. Callers record the time with
 * updateTimestamp or setTimestamp and later ask isExpired. Writes use apply, so they are saved in
 * the background.
 */
package net.valmedex;

import android.content.SharedPreferences;

public class ExpiryPreference {
    final SharedPreferences prefs;
    final String key;
    final long expiryMillis;

    public ExpiryPreference(SharedPreferences prefs, String key, long expiryMillis) {
        this(prefs, key, expiryMillis, false);
    }

    public ExpiryPreference(SharedPreferences prefs, String key, long expiryMillis, boolean initIfNotExists) {
        // A null preferences object or key is rejected at once with NullPointerException.
        if (prefs != null && key != null) {
            this.prefs = prefs;
            this.key = key;
            this.expiryMillis = expiryMillis;
            // Seeding the key with the current time makes a new key start unexpired instead of
            // expired.
            if (initIfNotExists && !this.prefs.contains(this.key)) {
                SharedPreferences.Editor e = this.prefs.edit();
                e.putLong(this.key, System.currentTimeMillis());
                e.apply();
            }
        } else {
            throw new NullPointerException();
        }
    }

    public void updateTimestamp() {
        setTimestamp(System.currentTimeMillis());
    }

    public void setTimestamp(long time) {
        SharedPreferences.Editor e = prefs.edit();
        e.putLong(key, time);
        e.apply();
    }

    public long getTimestamp() {
        // A missing key reads as 0, so any current time more than expiryMillis after the epoch
        // counts as expired.
        return prefs.getLong(key, 0L);
    }

    public boolean isExpiredNow() {
        return isExpired(System.currentTimeMillis());
    }

    public boolean isExpired(long currentTimeMillis) {
        long lastTime = getTimestamp();
        // The comparison is strict. For example, with last time 1000 and expiry 500, a current
        // time of 1500 is not expired and 1501 is.
        return currentTimeMillis - lastTime > expiryMillis;
    }
}
