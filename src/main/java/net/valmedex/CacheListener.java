/*
 * Callbacks for a keyed ad cache: ad added, expired, or taken.
 */
package net.valmedex;

public interface CacheListener<Key> {
    void onAdded(Key key, Ad2 ad, long expiresAt);

    void onExpired(Key key, Ad2 ad, long expiresAt);

    void onTaken(Key key, Ad2 ad);
}
