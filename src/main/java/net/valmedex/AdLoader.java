/*
 * Chooses, preloads and serves ads for one placement, backed by a shared cache of loaded ads. The
 * PlacementConfig holds groups of AdUnitConfig entries. flatten turns the enabled entries into
 * Candidate records that carry their group and position, and buildCacheKey gives the cache key
 * each candidate's ads are stored under. preloadWithCallback checks trigger limits and posts a
 * WaterfallRunner on the main handler. load sorts candidates by priority and posts a LoadTask that
 * polls the cache, and the counting helpers refresh cached counts before summing them.
 */
package net.valmedex;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Vector;

import org.json.JSONObject;

public class AdLoader {
    /**
     * Shared main-looper handler: preload and load post their tasks here and LoadTask reposts
     * itself on it, so this work runs on the UI thread.
     */
    static final Handler handler = new Handler(Looper.getMainLooper());
    static final Random random = new Random();
    private static final String[] defaultTags = {StringConstants.PLACEMENT_DEFAULT};
    private static final String[] fallbackTags = {StringConstants.PLACEMENT_FALLBACK};
    /**
     * Keyed by buildCacheKey; LoadTask takes entries out of it and refreshCounts reads how many
     * valid entries each key holds.
     */
    final ExpiringListMap<String> cache;
    final String placementId;
    final AdProviderRegistry registry;
    /**
     * Holds the serialized AdOptions; getTimeoutMs reads per-network timeouts from it.
     */
    private final JSONObject settingsJson = new JSONObject();
    private final Context context;
    private final AdOptions settings;
    private final PlacementConfig adConfig;
    private final Map<String, Object> extras;
    /**
     * Static and filled by the first loader constructed; LoadTask passes it to isFrequencyAllowed
     * for the install-time rule.
     */
    static Long firstInstallTime;

    public AdLoader(Context context, AdProviderRegistry registry, ExpiringListMap<String> cache, String placementId, AdOptions settings, PlacementConfig adConfig, Map<String, Object> extras) {
        this.context = context;
        this.registry = registry;
        this.cache = cache;
        this.placementId = placementId;
        this.settings = settings;
        this.adConfig = adConfig;
        this.extras = extras;

        if (firstInstallTime == null) {
            firstInstallTime = DeviceInfo.getFirstInstallTime(this.context);
        }

        // Settings that fail to serialize leave settingsJson empty, so timeouts fall back to their
        // defaults.
        try {
            this.settings.writeJson(settingsJson);
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns a new list of the non-null, enabled entries; a null input gives an empty list, not
     * null.
     */
    static List<AdUnitConfig> filterActive(List<AdUnitConfig> items) {
        List<AdUnitConfig> result = new ArrayList<>();
        if (items == null) {
            return result;
        }
        for (AdUnitConfig item : items) {
            if (item == null) {
                continue;
            }
            if (!item.isEnabled()) {
                continue;
            }
            result.add(item);
        }
        return result;
    }

    /**
     * Adds each unit with negative weight that passes its chance roll: chance 30 keeps it when
     * nextInt(100) returns 0 to 29, and a negative chance keeps it on every roll. Units with
     * weight zero are picked by neither this nor pickWeighted.
     */
    static void pickFallback(List<AdUnitConfig> items, List<AdUnitConfig> result, Random rnd) {
        for (AdUnitConfig item : items) {
            if (item.getWeight() >= 0) {
                continue;
            }
            int chance = item.getChance();
            int roll = rnd.nextInt(100);
            if (chance >= 0 && chance <= roll) {
                continue;
            }
            result.add(item);
        }
    }

    private static int totalWeight(List<AdUnitConfig> items) {
        if (items == null) {
            return 0;
        }
        int t = 0;
        for (AdUnitConfig item : items) {
            if (item != null && item.getWeight() > 0) {
                t += item.getWeight();
            }
        }
        return t;
    }

    /**
     * Adds at most one unit. selected is drawn below the larger of total weight and 100. Example:
     * weights 30 and 20 give t=100; selected 40 skips the first, leaving 10, and takes the second
     * because 20>10, while selected 70 passes both and adds nothing. A unit that wins its range
     * but fails its chance roll is passed over, and the walk continues with selected reduced.
     */
    static void pickWeighted(List<AdUnitConfig> items, List<AdUnitConfig> result, Random rnd) {
        int t = totalWeight(items);
        t = Math.max(100, t);
        int selected = rnd.nextInt(t);
        for (AdUnitConfig item : items) {
            int w = item.getWeight();
            if (w <= 0) {
                continue;
            }
            int chance = item.getChance();
            int roll = rnd.nextInt(100);
            if (w > selected && (chance < 0 || chance > roll)) {
                result.add(item);
                break;
            }
            selected -= w;
        }
    }

    /**
     * Each parsed interval must have elapsed in full: the install-time key is measured from
     * firstInstallTime, any other key from the time stored in prefs under that key, or 0 if
     * absent. Example: interval 60000 and a stamp 50000 ms old blocks the unit. Empty rules, or
     * rules that parse to nothing, allow it.
     */
    static boolean isFrequencyAllowed(SharedPreferences prefs, AdUnitConfig item, long firstInstallTime, long currentTime) {
        if (TextUtils.isEmpty(item.getFrequencyRules())) {
            return true;
        }

        Map<String, Integer> frequencies = RuleParser.parseIntervals(item.getFrequencyRules());
        if (frequencies == null || frequencies.size() <= 0) {
            return true;
        }

        for (String key : frequencies.keySet()) {
            boolean allow;
            if (StringConstants.INSTALL_TIME_KEY.equals(key)) {
                allow = (currentTime - firstInstallTime) >= frequencies.get(key);
            } else {
                allow = (currentTime - prefs.getLong(key, 0)) >= frequencies.get(key);
            }
            if (!allow) return false;
        }

        return true;
    }

    /**
     * Joins placement, group and position with every descriptive field of the unit, so the same
     * unit at another position, or with any field changed, uses a separate cache key; example
     * prefix: p#1_0#name@tag@...
     */
    static String buildCacheKey(String placementId, int group, int position, AdUnitConfig item) {
        return placementId + "#" + group + "_" + position + "#"
                + item.getName() + "@" + item.getTag() + "@" + item.getLabel() + "@" + item.getDescription() + "@"
                + item.getUrl() + "@" + item.getLink() + "@" + item.getLimitRules();
    }

    /**
     * A null map or missing key gives false; a null or negative limit falls back to defaultLimit,
     * and count must be strictly below it: limit 3 allows count 2 but not 3.
     */
    static boolean isUnderLimit(Map<String, Integer> limits, String eventKey, int defaultLimit, int count) {
        if (limits == null || !limits.containsKey(eventKey)) {
            return false;
        }

        Integer limit = limits.get(eventKey);
        if (limit == null || limit < 0) {
            limit = defaultLimit;
        }

        return count < limit;
    }

    /**
     * Copies extras first, so the values added through AdRequestUtils do not change the loader's
     * shared map; extras must be non-null.
     */
    final Map<String, Object> buildRequestParams(String trigger, AdUnitConfig item, int stage, int position) {
        Map<String, Object> params = new HashMap<>(extras);
        AdRequestUtils.setAdOptions(params, settings);
        AdRequestUtils.setRequestId(params, placementId);
        AdRequestUtils.setAdConfig(params, adConfig);
        AdRequestUtils.setTrigger(params, trigger);
        AdRequestUtils.setAdResponse(params, item);
        AdRequestUtils.setStage(params, stage);
        AdRequestUtils.setPosition(params, position);
        return params;
    }

    /**
     * Looks up the name plus TIMEOUT_SUFFIX in the serialized settings after mapping NAME_ALIAS to
     * NAME_CANONICAL; a missing entry gives one hour (3,600,000 ms).
     */
    long getTimeoutMs(String name) {
        if (StringConstants.NAME_ALIAS.equals(name)) {
            name = StringConstants.NAME_CANONICAL;
        }
        return settingsJson.optLong(name + StringConstants.TIMEOUT_SUFFIX, 60 * 60 * 1000);
    }

    /**
     * Outer index becomes group and inner index position, both used in the cache key; skipped null
     * or disabled units leave gaps rather than shifting later positions.
     */
    private static List<Candidate> flatten(Vector<Vector<AdUnitConfig>> items) {
        List<Candidate> list = new ArrayList<>();
        if (items == null || items.size() <= 0) {
            return list;
        }

        for (int i = 0; i < items.size(); i++) {
            Vector<AdUnitConfig> group = items.get(i);
            if (group == null || group.size() <= 0) {
                continue;
            }
            for (int j = 0; j < group.size(); j++) {
                AdUnitConfig item = group.get(j);

                if (item != null && item.isEnabled()) {
                    list.add(new Candidate(item, i, j));
                }

            }
        }
        return list;
    }

    /**
     * Debug text with one line per candidate that has cached ads, as cacheKey$priority -> count;
     * with none cached it returns [].
     */
    String describe() {
        if (adConfig == null) {
            return "null";
        }
        List<Candidate> candidates = flatten(adConfig.getItems());
        refreshCounts(candidates);
        StringBuilder s = new StringBuilder();
        s.append("[");
        for (Candidate candidate : candidates) {
            if (candidate == null || candidate.count <= 0) continue;
            s.append("\n");
            s.append(buildCacheKey(placementId, candidate.group, candidate.position, candidate.config) + "$" + candidate.config.getPriority() + " -> " + candidate.count);
        }
        if (s.length() > 1) s.append("\n");
        s.append("]");
        return s.toString();
    }

    int getTotalCount() {
        if (adConfig == null) {
            return 0;
        }
        List<Candidate> candidates = flatten(adConfig.getItems());
        refreshCounts(candidates);

        return totalCount(candidates);
    }

    int getCountAtOrAbove(int threshold) {
        if (adConfig == null) {
            return 0;
        }
        List<Candidate> candidates = flatten(adConfig.getItems());
        refreshCounts(candidates);

        return countAtOrAbove(candidates, threshold);
    }

    /**
     * Counts cached ads whose priority is at least the config's retries value.
     */
    int countQueued() {
        if (adConfig == null) {
            return 0;
        }
        return getCountAtOrAbove(adConfig.getRetries());
    }

    final int totalCount(List<Candidate> candidates) {
        if (candidates == null) {
            return 0;
        }
        int total = 0;
        for (Candidate candidate : candidates) {
            total += candidate.count;
        }
        return total;
    }

    /**
     * Overwrites each candidate's count with the cache's valid count for its key; the counting
     * helpers only read these counts, so this must run first.
     */
    final void refreshCounts(List<Candidate> candidates) {
        if (candidates == null) {
            return;
        }
        for (Candidate candidate : candidates) {
            String ck = buildCacheKey(placementId, candidate.group, candidate.position, candidate.config);
            candidate.count = cache.countValid(ck);
        }
    }

    /**
     * Matches by reference, so only the very same AdUnitConfig instance is counted.
     */
    int countForAd(List<Candidate> candidates, AdUnitConfig item) {
        if (candidates == null) {
            return 0;
        }
        int total = 0;
        for (Candidate candidate : candidates) {
            if (candidate.config == item) {
                total += candidate.count;
            }
        }
        return total;
    }

    final int countAtOrAbove(List<Candidate> candidates, int threshold) {
        if (candidates == null) {
            return 0;
        }
        int total = 0;
        for (Candidate candidate : candidates) {
            if (candidate.config.getPriority() >= threshold) {
                total += candidate.count;
            }
        }
        return total;
    }

    final int countAbove(List<Candidate> candidates, int threshold) {
        if (candidates == null) {
            return 0;
        }
        int total = 0;
        for (Candidate candidate : candidates) {
            if (candidate.config.getPriority() > threshold) {
                total += candidate.count;
            }
        }
        return total;
    }

    final int countInGroupsBefore(List<Candidate> candidates, int group) {
        if (candidates == null) {
            return 0;
        }
        int total = 0;
        for (Candidate candidate : candidates) {
            if (candidate.group < group) {
                total += candidate.count;
            }
        }
        return total;
    }

    int countInGroup(List<Candidate> candidates, int group) {
        if (candidates == null) {
            return 0;
        }
        int total = 0;
        for (Candidate candidate : candidates) {
            if (candidate.group == group) {
                total += candidate.count;
            }
        }
        return total;
    }

    void preload(Context context, String trigger) {
        preloadWithCallback(context, trigger, null);
    }

    void preloadWithCallback(Context context, String trigger, Runnable callback) {
        if (adConfig == null) {
            return;
        }

        if (!adConfig.isEnabled() || adConfig.itemCount() <= 0) {
            return;
        }

        // The config name is parsed as trigger to maximum cached count; with no entries, the
        // default trigger is allowed with no limit (-1).
        Map<String, Integer> placements = RuleParser.parseLimits(adConfig.getName());
        if (placements.size() <= 0) {
            placements.put(StringConstants.PLACEMENT_DEFAULT, -1);
        }

        if (!placements.containsKey(trigger)) {
            return;
        }

        Vector<Vector<AdUnitConfig>> items = adConfig.getItems();
        List<Candidate> candidates = flatten(items);

        // A non-negative limit stops preloading once cached ads reach it: limit 2 with 2 ads
        // cached returns without posting anything.
        Integer totalMaxCount = placements.get(trigger);
        if (totalMaxCount != null && totalMaxCount >= 0) {
            refreshCounts(candidates);
            int totalCount = totalCount(candidates);
            if (totalCount >= totalMaxCount) {
                return;
            }
        }

        final LoadState base = new LoadState();

        Runnable task = new WaterfallRunner(this, base, items, callback, candidates, trigger, adConfig, context);
        handler.post(task);
    }

    void load(Context context, AdRequest2 req, AdListener2<Ad2> listener) {
        // Preloads for the default trigger first so the cache can fill while LoadTask polls it;
        // EmptyTask is a callback that does nothing.
        preloadWithCallback(context, StringConstants.PLACEMENT_DEFAULT, new EmptyTask(this));

        String requestId = this.placementId;
        PlacementConfig adConfig = this.adConfig;
        // Without a placement config there are no candidates, so the load fails with 100001.
        Vector<Vector<AdUnitConfig>> items = adConfig != null ? adConfig.getItems() : null;
        AdEventTracker.trackDefaultStart(requestId);

        if (listener != null) {
            listener.onAdClosed(null);
        }

        // elapsedRealtime is monotonic and times the reported durations, while the wall-clock
        // startTime below drives cutoff and timeout.
        long start = SystemClock.elapsedRealtime();
        List<Candidate> candidates = flatten(items);
        if (candidates.size() <= 0) {
            AdEventTracker.trackDuration(requestId, 100001, SystemClock.elapsedRealtime() - start);
            if (listener != null) {
                listener.onAdFailed(null, 100001);
            }
            return;
        }

        // Collections.sort is stable, so shuffling first puts equal-priority candidates in random
        // order while higher priorities still come first.
        Collections.shuffle(candidates);
        Collections.sort(candidates, new PriorityComparator(this));

        SharedPreferences prefs = this.context.getSharedPreferences(StringConstants.PREFS_NAME, Context.MODE_PRIVATE);
        long startTime = System.currentTimeMillis();
        // adConfig is non-null here because an empty candidate list has already returned; before
        // the cutoff passes, LoadTask accepts only candidates whose priority is at least
        // adConfig.getCount().
        long cutoffMs = Math.max(0, (req.getCutoff() != null ? req.getCutoff() : adConfig.getTimestamp()));
        // Request timeout first, else the config offset when non-negative, else 20000 ms; a 0
        // timeout makes LoadTask fail on its first pass unless something is already cached.
        long timeoutMs = Math.max(0, (req.getTimeout() != null ? req.getTimeout() : (adConfig.getOffset() >= 0 ? adConfig.getOffset() : 20000)));
        int allowedPriorityLevel = adConfig.getCount();

        Runnable task = new LoadTask(this, startTime, cutoffMs, allowedPriorityLevel, candidates, prefs, requestId, start, listener, timeoutMs);
        handler.post(task);
    }

}
