/*
 * Wraps a cached ad with its creation and expiry times in milliseconds, and decides whether the ad
 * can still be handed out.
 */
package net.valmedex;

public class CacheEntry {
    public final long createdAt;
    public final long expiresAt;
    public final Ad2 value;

    public CacheEntry(Ad2 ad, long createdAt, long expiresAt) {
        this.value = ad;
        this.createdAt = createdAt;
        this.expiresAt = expiresAt;
    }

    public boolean isValid() {
        return value != null && value.isReady();
    }

    public boolean isPersistent() {
        return value instanceof AdLifecycle;
    }

    public boolean isExpired(long now) {
        // Entries whose ad is an AdLifecycle never expire. Others expire once now reaches
        // expiresAt (expiresAt 1000 is expired at now 1000) or as soon as the ad stops being
        // ready.
        return !isPersistent() && (now >= this.expiresAt || !isValid());
    }
}
