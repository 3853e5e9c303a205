/*
 * Keeps, per key, a list of cached ads ordered by expiry with the latest first. Every public
 * operation except setListener first evicts expired entries, destroying each ad and reporting it
 * to the optional listener. take hands out the first valid entry, add rejects an ad already stored
 * under the key, and countValid counts ready entries. All public methods are synchronized on the
 * map.
 */
package net.valmedex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpiringListMap<Key> {
    /**
     * Lists are created on first add and are never removed, even when empty.
     */
    private final Map<Key, List<CacheEntry>> entriesByKey = new HashMap<>();
    private CacheListener<Key> listener;

    /**
     * Destroys and removes each expired entry, then reports it with its expiry time. i advances
     * only when nothing was removed, because removal shifts the next entry into slot i.
     */
    private static <Key> void removeExpired(Key key, List<CacheEntry> list, long time, CacheListener<Key> cacheListener) {
        int i = 0;
        while (i < list.size()) {
            CacheEntry entry = list.get(i);
            if (entry.isExpired(time)) {
                entry.value.destroy();
                list.remove(i);
                if (cacheListener != null) {
                    cacheListener.onExpired(key, entry.value, entry.expiresAt);
                }
            } else {
                i++;
            }
        }
    }

    /**
     * Returns the first valid entry, which by the ordering is the one expiring latest, or null
     * when none is valid. Non-persistent entries are removed; persistent ones stay and can be
     * taken again.
     */
    public synchronized CacheEntry take(Key key) {
        CacheEntry entry;
        evictExpired();
        List<CacheEntry> list = entriesByKey.get(key);
        if (list == null || list.size() <= 0) {
            return null;
        }
        int i = 0;
        while (true) {
            if (i >= list.size()) {
                entry = null;
                break;
            }
            CacheEntry candidate = list.get(i);
            if (candidate.isValid()) {
                entry = candidate;
                // persistent entries stay in the list after being handed out
                if (!entry.isPersistent()) {
                    list.remove(i);
                }
                break;
            } else {
                i++;
            }
        }
        if (entry == null) {
            return null;
        }
        if (listener != null) {
            listener.onTaken(key, entry.value);
        }
        return entry;
    }

    /**
     * Counts persistent entries too and removes nothing beyond the eviction.
     */
    public synchronized int countValid(Key key) {
        int i;
        evictExpired();
        List<CacheEntry> list = entriesByKey.get(key);
        if (list == null) {
            i = 0;
        } else {
            i = 0;
            for (CacheEntry entry : list) {
                if (entry != null && entry.isValid()) {
                    i++;
                }
            }
        }
        return i;
    }

    public synchronized void evictExpired() {
        long currentTimeMillis = System.currentTimeMillis();
        for (Key key : entriesByKey.keySet()) {
            List<CacheEntry> list = entriesByKey.get(key);
            if (list != null && list.size() > 0) {
                removeExpired(key, list, currentTimeMillis, listener);
            }
        }
    }

    public synchronized void setListener(CacheListener<Key> cacheListener) {
        listener = cacheListener;
    }

    /**
     * Returns false if this exact ad instance (compared by reference) is already under the key.
     * Otherwise it stores the ad with expiry now + ttl and notifies the listener.
     */
    public synchronized boolean add(Key key, Ad2 ad, long ttl) {
        long currentTimeMillis = System.currentTimeMillis();
        evictExpired();
        List<CacheEntry> list = entriesByKey.get(key);
        if (list == null) {
            list = new ArrayList();
            entriesByKey.put(key, list);
        }
        for (CacheEntry existing : list) {
            if (existing.value == ad) {
                return false;
            }
        }
        CacheEntry newEntry = new CacheEntry(ad, currentTimeMillis, currentTimeMillis + ttl);
        // insert before the first entry that does not expire later than the new one
        int i = 0;
        // With expiries [900, 500] and a new 700, i stops at 1, giving [900, 700, 500]. A new
        // entry with an equal expiry goes before the existing ones with that expiry.
        while (i < list.size() && newEntry.expiresAt < list.get(i).expiresAt) {
            i++;
        }
        list.add(i, newEntry);
        if (listener != null) {
            listener.onAdded(key, ad, newEntry.expiresAt);
        }
        return true;
    }
}
