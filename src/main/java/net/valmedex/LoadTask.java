/*
 * Polls the shared ad cache for one load request, running on AdLoader's main-thread handler and
 * reposting itself until it delivers an ad or runs out of time. Each pass walks the candidates in
 * their sorted order, skips those blocked by frequency rules or below the priority floor, and
 * hands the first cached entry found to the listener. The done flag makes any pass that runs after
 * a result was reported return at once.
 */
package net.valmedex;

import android.content.SharedPreferences;
import android.os.SystemClock;

import java.util.Iterator;
import java.util.List;

class LoadTask implements Runnable {
    final AdLoader loader;
    final long cutoffMs;
    final long startedAt;
    final String placementId;
    final int minPriority;
    final long startTime;
    final AdListener2 listener;
    final long timeoutMs;
    final List candidates;
    final SharedPreferences prefs;
    boolean done;
    LoadTask(AdLoader loader, long startTime, long cutoffMs, int minPriority, List candidates, SharedPreferences prefs, String placementId, long startedAt, AdListener2 listener, long timeoutMs) {
        this.loader = loader;
        this.startTime = startTime;
        this.cutoffMs = cutoffMs;
        this.minPriority = minPriority;
        this.candidates = candidates;
        this.prefs = prefs;
        this.placementId = placementId;
        this.startedAt = startedAt;
        this.listener = listener;
        this.timeoutMs = timeoutMs;
        done = false;
    }

    @Override
    public void run() {
        if (done) {
            return;
        }

        // once the priority window has passed, any cached candidate is accepted
        boolean pastCutoff = (System.currentTimeMillis() - startTime) > cutoffMs;
        int minPriority = pastCutoff ? -1 : this.minPriority;
        for (Iterator iterator = candidates.iterator(); iterator.hasNext(); ) {
            Candidate candidate = (Candidate) iterator.next();
            if (!AdLoader.isFrequencyAllowed(prefs, candidate.config, AdLoader.firstInstallTime, System.currentTimeMillis())) {
                continue;
            }

            if (candidate.config.getPriority() < minPriority) {
                continue;
            }

            String key = AdLoader.buildCacheKey(loader.placementId, candidate.group, candidate.position, candidate.config);
            CacheEntry entry = loader.cache.take(key);
            if (entry == null) {
                continue;
            }

            // done is set before reporting, so a pass that runs later returns immediately.
            done = true;
            AdEventTracker.trackDelay(placementId, candidate.config, SystemClock.elapsedRealtime() - startedAt);

            if (listener != null) {
                listener.onAdClicked(entry.value);
            }
            return;
        }

        // Example: timeout 20000 ms with 19900 ms spent leaves 100 ms, so the next pass comes
        // after 100 ms rather than 250; at 20000 ms or more spent the request fails with code
        // 100002.
        long spent = System.currentTimeMillis() - startTime;
        long remaining = timeoutMs - spent;
        if (remaining <= 0) {
            done = true;
            AdEventTracker.trackDuration(placementId, 100002, SystemClock.elapsedRealtime() - startedAt);

            if (listener != null) {
                listener.onAdFailed(null, 100002);
            }
            return;
        }

        AdLoader.handler.postDelayed(this, Math.min(250, remaining));
    }
}
