package net.valmedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The game's ad calls through AdsManager, on the AdMob units of the settings asset. */
@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    private UnityPlayer player;

    @Before
    public void setUp() throws Exception {
        player = start();
    }

    /**
     * The game's start: analytics first (ad events go to it, and its activity tracker lets the Unity
     * messages through once the Unity activity runs), then the ads from the resumed Unity activity.
     * Returns its UnityPlayer, with no Unity messages recorded yet.
     */
    static UnityPlayer start() throws Exception {
        // AdManager is a process singleton; each test has a new application, which the ads must use.
        Field instance = AdManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AnalyticsTracker.init(RuntimeEnvironment.getApplication(), new JSONObject());
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        JSONObject init = new JSONObject();
        init.put(AdEventMessage.appIdField.getName(), "app");
        init.put(AdEventMessage.appKeyField.getName(), "key");
        AdsManager.initialize(activity, init);
        UnityPlayer player = UnityMessageQueue.findUnityPlayer(activity);
        AdsManager.setPlayer(player);
        UnityPlayer.messages.clear();
        return player;
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static List<String> methods() {
        List<String> methods = new ArrayList<>();
        for (String[] m : UnityPlayer.messages) methods.add(m[1]);
        return methods;
    }

    /** Runs a blocking lookup off the main thread while the main looper serves it. */
    private static <T> T lookup(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        while (!task.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return task.get();
    }

    @Test
    public void initializeBuildsThePlacementsAndForwardsTheAdaptersBroadcastsToUnity() {
        AdManager manager = AdManager.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(manager.loaders.keySet().containsAll(List.of("banner", "recommend", "reward")));
        assertEquals("ads-settings-1", AdsManager.getSessionId());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AdEventType.customActionPrimary)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        idle(0);
        assertEquals(List.of(AdEventType.eventCustomActionPrimary), methods());
    }

    @Test
    public void bannerIsShownInTheUnityPlayerAndHidden() {
        AdsManager.showBanner("banner");
        idle(1000);
        ViewGroup container = player.findViewById(BannerContainerIds.bannerContainerId);
        assertEquals(1, container.getChildCount());
        View ad = ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        assertTrue(ad instanceof AdView);

        AdsManager.hideBanner();
        idle(0);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void recommendCardIsFilledFromTheNativeAdPlacedAndHidden() {
        AdsManager.showRecommend("recommend", 400, 300);
        idle(1000);
        ViewGroup container = player.findViewById(BannerContainerIds.recommendContainerId);
        ViewGroup card = (ViewGroup) container.getChildAt(0);
        assertTrue(card.getChildAt(0) instanceof UnifiedNativeAdView);
        TextView headline = card.findViewById(DimenIds.adHeadline);
        assertEquals("admob-native", headline.getText().toString());

        AdsManager.hideRecommend();
        idle(0);
        assertEquals(0, container.getChildCount());
    }

    /** The recommend card shown centred on the point: its left and bottom margins, width and height. */
    private int[] recommendCard(int centerX, int centerY) {
        AdsManager.showRecommend("recommend", centerX, centerY);
        idle(1000);
        ViewGroup container = player.findViewById(BannerContainerIds.recommendContainerId);
        View card = container.getChildAt(0);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) card.getLayoutParams();
        AdsManager.hideRecommend();
        idle(0);
        return new int[] {lp.leftMargin, lp.bottomMargin, card.getWidth(), card.getHeight()};
    }

    @Test
    public void recommendCardIsCentredOnThePointAndClampedToTheScreen() {
        int[] inside = recommendCard(160, 240);
        assertEquals(160 - inside[2] / 2, inside[0]);
        assertEquals(240 - inside[3] / 2, inside[1]);
        // Past the right edge and below the bottom (Unity's origin): it ends at the edges.
        int[] past = recommendCard(10000, -10000);
        assertEquals(player.getResources().getDisplayMetrics().widthPixels - past[2], past[0]);
        assertEquals(0, past[1]);
    }

    @Test
    public void sendEventShowsTheRewardedAdAndTellsUnity() {
        AdsManager.sendEvent("reward", null, 5000L, "level");
        idle(1000);
        List<String> methods = methods();
        // The rewarded ad's "available" broadcast, which a reload sends as well.
        methods.removeAll(List.of(AdEventType.eventCustomActionPrimary));
        assertEquals(List.of(AdEventType.eventAdLoaded, AdEventType.eventAdStarted,
                AdEventType.eventAdRewarded, AdEventType.eventAdClosed), methods);
        assertTrue(UnityPlayer.messages.get(0)[2].contains("reward"));

        UnityPlayer.messages.clear();
        AdsManager.sendEvent("nothing", null, null, "level");
        idle(0);
        assertEquals(List.of(AdEventType.eventAdFailed), methods());
    }

    @Test
    public void lookupsCountTheCachedAdsOfAPlacement() throws Exception {
        // initialize preloads every placement.
        idle(1000);
        assertEquals(1, (int) lookup(() -> AdsManager.queryInt("banner")));
        assertEquals(1, (int) lookup(() -> AdsManager.getIntSync("banner")));
        assertEquals(1, (int) lookup(() -> AdsManager.getIntSyncWithDefault("banner", 1)));
        assertEquals(0, (int) lookup(() -> AdsManager.getIntSyncWithDefault("banner", 2)));
        assertTrue(lookup(() -> AdsManager.queryString("banner")).contains("admob-banner"));
        assertEquals("null", lookup(() -> AdsManager.queryString("nothing")));
        // The first call returns the old value and refreshes it.
        assertEquals(0, AdsManager.getThrottled("banner", 60000));
        idle(0);
        assertEquals(1, AdsManager.getThrottled("banner", 60000));
    }

    @Test
    public void setUserPropertyLoadsTheNamedPlacement() throws Exception {
        // Without the preload that initialize posted, only setUserProperty fills the placement.
        AdLoader.handler.removeCallbacksAndMessages(null);
        assertEquals(0, (int) lookup(() -> AdsManager.queryInt("banner")));
        AdsManager.setUserProperty("banner", StringConstants.PLACEMENT_DEFAULT);
        idle(1000);
        assertEquals(1, (int) lookup(() -> AdsManager.queryInt("banner")));
    }
}
