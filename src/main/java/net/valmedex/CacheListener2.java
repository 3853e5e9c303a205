package net.valmedex;

public interface CacheListener2<Key> {
    void onAdded(Key key, Ad2 lifecycle, long expiresAt);

    void onExpired(Key key, Ad2 lifecycle, long expiresAt);

    void onTaken(Key key, Ad2 lifecycle);
}
