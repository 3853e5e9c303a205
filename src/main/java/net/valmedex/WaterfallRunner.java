/*
 * Walks a staged ad waterfall on AdLoader.handler, one stage per run(). Each run filters and picks
 * the stage's slots, applies trigger caps and limit rules, and loads each passing slot with a
 * WaterfallCallback and a TimeoutRunnable. Both report back through onRequestDone, which drops the
 * id from the shared LoadState. Once the stage has issued requests and none are pending, it calls
 * advance(), which moves to the next stage and posts run() again. Once the stage index passes the
 * last stage, onComplete runs.
 */
package net.valmedex;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

class WaterfallRunner implements Runnable {
    final AdLoader loader;
    final LoadState state;
    final Vector waterfall;
    final Runnable onComplete;
    final List candidates;
    final String trigger;
    final PlacementConfig placementConfig;
    final Context context;
    /** True while run() issues a stage's requests; a request that ends at once then waits for it. */
    boolean issuing;

    WaterfallRunner(AdLoader loader, LoadState state, Vector waterfall,
                           Runnable onComplete, List candidates, String trigger,
                           PlacementConfig placementConfig, Context context) {
        this.loader = loader;
        this.state = state;
        this.waterfall = waterfall;
        this.onComplete = onComplete;
        this.candidates = candidates;
        this.trigger = trigger;
        this.placementConfig = placementConfig;
        this.context = context;
    }

    private void advance() {
        // Posting, instead of calling run() directly, starts the next stage from a fresh handler
        // message rather than nested inside this run() or inside a load callback.
        this.state.stage++;
        this.state.activeCount = 0;
        this.state.pendingIds.clear();
        AdLoader.handler.post(this);
    }

    final void onRequestDone(int stage, String id) {
        this.state.pendingIds.remove(id);
        // A call for an older stage, such as a timeout that fires after advance(), only removes
        // its id. While issuing is set, run() does the advance check itself at its end.
        if (this.state.stage != stage || issuing) return;
        // For example, with two requests A and B: when A ends, {B} is left and nothing happens;
        // when B ends, the map is empty and activeCount is 2, so the stage advances.
        if (this.state.activeCount > 0 && this.state.pendingIds.size() <= 0) {
            advance();
        }
    }

    // Requests every selected slot of the current stage; moves on once nothing is pending.
    public void run() {
        int currentStage = this.state.stage;
        if (currentStage >= waterfall.size()) {
            if (onComplete != null) onComplete.run();
            return;
        }
        List slots = (List) waterfall.get(this.state.stage);
        List filtered = AdLoader.filterActive(slots);
        if (filtered.size() <= 0) {
            advance();
            return;
        }
        List selected = new ArrayList();
        AdLoader.pickFallback(filtered, selected, AdLoader.random);
        // Both pickers add to the same selected list and draw from the shared AdLoader.random.
        AdLoader.pickWeighted(filtered, selected, AdLoader.random);
        if (selected.size() <= 0) {
            advance();
            return;
        }
        // The total and group counts are taken once, before any load in this pass, so every slot
        // in the stage is judged against the same totals.
        this.loader.refreshCounts(candidates);
        int totalCount = this.loader.totalCount(candidates);
        int groupCount = this.loader.countInGroup(candidates, currentStage);
        int earlierGroupsCount = this.loader.countInGroupsBefore(candidates, currentStage);
        issuing = true;
        for (Object sel : selected) {
            AdUnitConfig slot = (AdUnitConfig) sel;
            // This is the index in the unfiltered stage list, so a slot keeps the same id and
            // params whatever filtering dropped; equal slots share the first matching index.
            int idx = slots.indexOf(slot);
            String requestId = AdLoader.buildCacheKey(this.loader.placementId, currentStage, idx, slot);
            int slotCount = this.loader.countForAd(candidates, slot);
            int atOrAbove = this.loader.countAtOrAbove(candidates, slot.getPriorityThreshold());
            int above = this.loader.countAbove(candidates, slot.getPriorityThreshold());
            Map<String, Integer> capsByTrigger = null;
            Integer cap = null;
            String triggerCaps = slot.getTriggerCaps();
            if (!TextUtils.isEmpty(triggerCaps)) {
                capsByTrigger = RuleParser.parse(triggerCaps);
            }
            // A slot with no trigger caps is unrestricted; with one, it runs only for triggers
            // listed in it.
            if (capsByTrigger == null || capsByTrigger.containsKey(trigger)) {
                if (capsByTrigger != null) cap = capsByTrigger.get(trigger);
                // A null or negative cap means no cap. Otherwise the slot runs while its count is
                // below the cap; for example, a cap of 3 passes at a count of 2 and fails at 3.
                if (cap == null || cap < 0 || slotCount < cap) {
                    Map<String, Integer> limitRules = RuleParser.parse(slot.getLimitRules());
                    // An empty limit rules map gets a default entry under LIMIT_TOTAL with the
                    // request version, so the total-count check below still applies.
                    if (limitRules.size() <= 0) {
                        limitRules.put(StringConstants.LIMIT_TOTAL, placementConfig.getVersion());
                    }
                    // Any one passing rule is enough; a NO_LIMIT key passes outright.
                    boolean passes = limitRules.containsKey(StringConstants.NO_LIMIT)
                            || AdLoader.isUnderLimit(limitRules, StringConstants.LIMIT_TOTAL, placementConfig.getVersion(), totalCount)
                            || AdLoader.isUnderLimit(limitRules, StringConstants.LIMIT_GROUP, 1, groupCount)
                            || AdLoader.isUnderLimit(limitRules, StringConstants.LIMIT_EARLIER_GROUPS, 1, earlierGroupsCount)
                            || AdLoader.isUnderLimit(limitRules, StringConstants.LIMIT_SLOT, slot.getOrder(), slotCount)
                            || AdLoader.isUnderLimit(limitRules, StringConstants.LIMIT_AT_OR_ABOVE, 1, atOrAbove)
                            || AdLoader.isUnderLimit(limitRules, StringConstants.LIMIT_ABOVE, 1, above);
                    if (passes) {
                        Ad2 ad = this.loader.registry.getAd(
                                slot.getName(), slot.getTag(), slot.getLabel(), slot.getDescription());
                        // A slot that the registry can't supply is skipped before it is counted,
                        // so it adds nothing to the pending set.
                        if (ad == null) continue;
                        long timeoutMs = this.loader.getTimeoutMs(slot.getName());
                        // Only AdLifecycle ads are cached up front; other ads enter the cache in
                        // WaterfallCallback.onAdClicked.
                        if (ad instanceof AdLifecycle) {
                            this.loader.cache.add(requestId, ad, timeoutMs);
                        }
                        // Counted and marked pending before load(), so a callback that fires at
                        // once still finds its id.
                        this.state.activeCount++;
                        this.state.pendingIds.put(requestId, 1);
                        TimeoutRunnable tr = new TimeoutRunnable(this, currentStage, requestId);
                        // Each load gets a fresh AdRequest2 carrying only the context and the
                        // placement id, so every other option takes the builder's default.
                        ad.load(context, new AdRequestBuilder(context, this.loader.placementId).build(),
                                this.loader.buildRequestParams(trigger, slot, currentStage, idx),
                                new WaterfallCallback(this, tr, currentStage, requestId, timeoutMs));
                        // The delay is at least one second: a slot timestamp of 300 waits 1000 ms,
                        // and one of 5000 waits 5000 ms. The timeout is posted after load(), so a
                        // callback that has already run cannot cancel it; when it later fires, it
                        // finds its id already gone.
                        AdLoader.handler.postDelayed(tr, Math.max(1000L, slot.getTimestamp()));
                    }
                }
            }
        }
        issuing = false;
        // With no request issued, or every one already ended at once, nothing more would call
        // onRequestDone, so move on directly.
        if (this.state.activeCount <= 0 || this.state.pendingIds.size() <= 0) {
            advance();
        }
    }
}
