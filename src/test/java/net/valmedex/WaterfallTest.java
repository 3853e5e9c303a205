/*
 * Tests AdLoader's waterfall rules with fake units. FakeAd fills, fails or never answers according
 * to its label, and records each load in the shared requested list. Rolls feeds fixed numbers to
 * the random picks. loader builds a placement "p" whose stages hold those fakes, registered under
 * the provider name "FAKE". The timed tests advance the paused main looper, while the cache test
 * sleeps on the wall clock.
 */
package net.valmedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The waterfall's rules: picks in AdLoader, stage timeouts and failures, the cache's expiry. */
@RunWith(RobolectricTestRunner.class)
public class WaterfallTest {
    /**
     * Labels in the order their loads were requested; loader() clears it for each new loader.
     */
    static final List<String> requested = new ArrayList<>();

    /** An ad that fills, fails or never answers, as its unit's label says. */
    static class FakeAd implements BannerAd {
        final String behaviour;
        boolean ready;
        boolean destroyed;

        FakeAd(String behaviour) {
            this.behaviour = behaviour;
        }

        @Override
        public void load(Context context, AdRequest2 request, Map<String, Object> params, AdListener2<Ad2> listener) {
            requested.add(behaviour);
            // "fill" marks the ad ready and answers the listener at once, and "fail" reports code
            // 3. Any other label, such as "silent", never answers, so its stage can only end by
            // timeout.
            if (behaviour.equals("fill")) {
                ready = true;
                listener.onAdClicked(this);
            } else if (behaviour.equals("fail")) {
                listener.onAdFailed(this, 3);
            }
        }

        @Override public void show(AdRequest2 request, AdListener2<Ad2> listener) {}
        @Override public boolean isReady() { return ready; }
        @Override public void destroy() { destroyed = true; }
        @Override public Object getExtra(String key) { return null; }
    }

    /** Rolls the given numbers in turn. */
    static class Rolls extends Random {
        final ArrayDeque<Integer> rolls;

        Rolls(Integer... rolls) {
            this.rolls = new ArrayDeque<>(Arrays.asList(rolls));
        }

        @Override
        public int nextInt(int bound) {
            // The bound is ignored. Once the given numbers run out, poll returns null, and
            // unboxing it throws.
            return rolls.poll();
        }
    }

    /**
     * The unit's name "FAKE" selects the provider that loader() registers. The 3000 in
     * timestampField matches the 3000 ms after which a silent stage gives up below.
     */
    static AdUnitConfig unit(String label, int weight, int chance) throws Exception {
        JSONObject json = new JSONObject();
        json.put(AdUnitConfig.nameField.getName(), "FAKE");
        json.put(AdUnitConfig.tagField.getName(), StringConstants.TYPE_BANNER);
        json.put(AdUnitConfig.labelField.getName(), label);
        json.put(AdUnitConfig.weightField.getName(), weight);
        json.put(AdUnitConfig.chanceField.getName(), chance);
        json.put(AdUnitConfig.timestampField.getName(), 3000);
        AdUnitConfig unit = new AdUnitConfig();
        unit.readJson(json);
        return unit;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void fallbacksAreTakenByChanceAndOneWeightedUnitByItsShareOfTheRoll() throws Exception {
        AdUnitConfig a = unit("a", 30, -1);
        AdUnitConfig b = unit("b", 70, 50);
        AdUnitConfig always = unit("always", -1, -1);
        AdUnitConfig never = unit("never", -1, 0);
        List<AdUnitConfig> units = Arrays.asList(a, b, always, never);

        List<AdUnitConfig> picked = new ArrayList<>();
        // Only units without a weight are fallbacks here. "always" has no chance limit, so it is
        // taken; "never", with chance 0, fails its roll.
        AdLoader.pickFallback(units, picked, new Rolls(99, 99));
        assertEquals(Arrays.asList(always), picked);

        // Roll 40 of 100 passes a (0-29) and lands in b (30-99), whose chance roll 10 < 50 passes.
        picked.clear();
        AdLoader.pickWeighted(units, picked, new Rolls(40, 0, 10));
        assertEquals(Arrays.asList(b), picked);
        // A failed chance roll picks nothing.
        picked.clear();
        AdLoader.pickWeighted(units, picked, new Rolls(40, 0, 60));
        assertTrue(picked.isEmpty());
    }

    /** A loader of placement "p" whose stages hold FakeAd units with these labels. */
    private static AdLoader loader(String[]... labels) throws Exception {
        // requested is static and shared by all loaders, so it is reset here.
        requested.clear();
        AdProviderRegistry registry = new AdProviderRegistry();
        registry.register("FAKE", new AdProvider() {
            @Override public BannerAd createBanner(String label) { return new FakeAd(label); }
            @Override public InterstitialAd createInterstitial(String label, String path) { return null; }
            @Override public NativeFormatAd createNativeAd(String label) { return null; }
            @Override public RewardedAd createRewarded(String label, String path) { return null; }
        });
        JSONArray stages = new JSONArray();
        for (String[] stage : labels) {
            JSONArray units = new JSONArray();
            for (String label : stage) {
                JSONObject unit = new JSONObject();
                // Stage units get weight and chance -1, the same values as "always" in the pick
                // test above.
                unit(label, -1, -1).writeJson(unit);
                units.put(unit);
            }
            stages.put(units);
        }
        PlacementConfig placement = new PlacementConfig();
        // The placement holds only its stages; every other field keeps its default.
        placement.readJson(new JSONObject().put(PlacementConfig.ITEMS_FIELD.getName(), stages));
        return new AdLoader(RuntimeEnvironment.getApplication(), registry, new ExpiringListMap<>(), "p",
                new AdOptions(), placement, new HashMap<>());
    }

    @Test
    public void aSilentUnitTimesOutAndAFailedOneMovesOnToTheNextStage() throws Exception {
        AdLoader loader = loader(new String[] {"silent"}, new String[] {"fail"}, new String[] {"fill"});
        loader.preload(RuntimeEnvironment.getApplication(), StringConstants.PLACEMENT_DEFAULT);
        // At 2999 ms only the silent first stage has been asked; the fail and fill stages wait.
        idle(2999);
        assertEquals(Arrays.asList("silent"), requested);
        // The last millisecond reaches the 3000 ms timeout. The failing stage then hands on at
        // once to "fill", and that filled ad is the loader's one.
        idle(1);
        assertEquals(Arrays.asList("silent", "fail", "fill"), requested);
        assertEquals(1, loader.getTotalCount());

        // A unit that fails at once leaves its stage to the others: the next waits for them.
        loader = loader(new String[] {"fail", "silent"}, new String[] {"fill"});
        loader.preload(RuntimeEnvironment.getApplication(), StringConstants.PLACEMENT_DEFAULT);
        // The fill stage is not asked at 2999 ms, even though "fail" answered at once, because
        // "silent" is still pending in the same stage.
        idle(2999);
        assertEquals(Arrays.asList("fail", "silent"), requested);
        idle(1);
        assertEquals(Arrays.asList("fail", "silent", "fill"), requested);
    }

    @Test
    public void aPlacementWithoutConfigFailsItsLoad() {
        Context app = RuntimeEnvironment.getApplication();
        AdEventTracker.init(app);
        // A null PlacementConfig for "p" makes load report failure to its listener.
        AdLoader loader = new AdLoader(app, new AdProviderRegistry(), new ExpiringListMap<>(), "p",
                new AdOptions(), null, new HashMap<>());
        final int[] failed = {0};
        loader.load(app, new AdRequestBuilder(app, "p").build(), new AdListener2<Ad2>() {
            @Override public void onAdFailed(Ad2 ad, int code) { failed[0] = code; }
        });
        // The failure code is 100001.
        assertEquals(100001, failed[0]);
    }

    @Test
    public void cachedAdsExpireAfterTheirTime() throws Exception {
        ExpiringListMap<String> cache = new ExpiringListMap<>();
        FakeAd ad = new FakeAd("fill");
        ad.ready = true;
        // The cache runs on the wall clock.
        cache.add("k", ad, 500);
        assertEquals(1, cache.countValid("k"));
        // The sleep is real time, since the cache reads the wall clock and idling the looper would
        // not age it.
        Thread.sleep(600);
        assertEquals(0, cache.countValid("k"));
        // An entry that expires is destroyed as well as dropped from the count.
        assertTrue(ad.destroyed);
    }
}
