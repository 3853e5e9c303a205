package net.valmedex;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.ads.reward.RewardItem;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * sendEvent on the settings asset's placement of each network, through AdsManager and the factory
 * AdManager registers for it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdNetworksTest {

    @Before
    public void setUp() throws Exception {
        AdsManagerTest.start();
    }

    /** The ad events Unity was sent for sendEvent on the placement, in order. */
    private static List<String> sendEvent(String slot) {
        UnityPlayer.messages.clear();
        AdsManager.sendEvent(slot, null, 5000L, "level");
        AdsManagerTest.idle(5000);
        List<String> methods = new ArrayList<>();
        for (String[] m : UnityPlayer.messages) {
            // The adapters' "ad available" broadcasts reach Unity as well.
            if (!m[1].equals(AdEventType.eventCustomActionPrimary)
                    && !m[1].equals(AdEventType.eventCustomActionSecondary)) methods.add(m[1]);
        }
        return methods;
    }

    @Test
    public void unityAdsRewardedAdIsShownOnceTheSdkIsReady() {
        // Started reaches Unity twice: the adapter reports it at show and the SDK's listener at start.
        assertEquals(List.of(AdEventType.eventAdLoaded, AdEventType.eventAdStarted, AdEventType.eventAdStarted,
                AdEventType.eventAdRewarded),
                sendEvent("unity"));
    }

    @Test
    public void vungleRewardedAdIsLoadedAndPlayed() {
        assertEquals(List.of(AdEventType.eventAdLoaded, AdEventType.eventAdStarted, AdEventType.eventAdRewarded),
                sendEvent("vungle"));
    }

    @Test
    public void appLovinUnitWithoutZoneFailsAndTheNextOneIsShown() {
        assertEquals(List.of(AdEventType.eventAdLoaded, AdEventType.eventAdStarted, AdEventType.eventAdRewarded,
                AdEventType.eventAdClosed), sendEvent("applovin"));
    }

    @Test
    public void appLovinVideoClosedBeforeItsEndGrantsNoReward() {
        AppLovinRewardedAdapter ad = new AppLovinRewardedAdapter();
        final List<String> events = new ArrayList<>();
        ad.listeners.setListener(new AdListener2<Ad2>() {
            @Override public void onReward(Ad2 rewarded, RewardItem item) { events.add("reward"); }
        });
        new RewardedVideoPlaybackListener(ad).videoPlaybackEnded(null, 40, false);
        assertEquals(List.of(), events);
    }

    @Test
    public void ironSourceRewardedAndPlacementInterstitialAreShown() {
        assertEquals(List.of(AdEventType.eventAdLoaded, AdEventType.eventAdStarted, AdEventType.eventAdRewarded,
                AdEventType.eventAdClosed), sendEvent("ironsource"));
        // The placement interstitial reports Started twice as well.
        assertEquals(List.of(AdEventType.eventAdLoaded, AdEventType.eventAdStarted, AdEventType.eventAdStarted,
                AdEventType.eventAdClosed), sendEvent("ironsource_interstitial"));
    }
}
