/*
 * Robolectric test of the Facebook-backed placements. It starts the game through
 * AdsManagerTest.start, then shows a banner, a recommend card and two full-screen ads. It checks
 * the Facebook view types in the Unity player's containers and the Unity messages each ad sends.
 */
package net.valmedex;

import static net.valmedex.AdsManagerTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game's ad calls served by the Facebook units of the settings asset. */
@RunWith(RobolectricTestRunner.class)
public class FacebookAdapterFactoryTest {

    /** The Unity messages of a full-screen ad, without the adapters' "available" broadcasts. */
    static List<String> fullScreenMessages() {
        // Keeps the method names in order and drops only the primary custom-action broadcast; that
        // broadcast would otherwise mix in with the ad's own events.
        List<String> methods = new ArrayList<>();
        for (String[] m : UnityPlayer.messages) {
            if (!m[1].equals(AdEventType.eventCustomActionPrimary)) methods.add(m[1]);
        }
        return methods;
    }

    @Test
    public void bannerAfterANoFillUnitRecommendCardAndRewardedAd() throws Exception {
        UnityPlayer player = AdsManagerTest.start();
        // The placement's first unit has an empty placement id: no fill, so the next unit serves.
        AdsManager.showBanner("facebook_banner");
        idle(1000);
        ViewGroup banners = player.findViewById(BannerContainerIds.bannerContainerId);
        // The banner container's first child wraps the ad view, which must be the Facebook AdView
        // from the unit that filled.
        assertTrue(((ViewGroup) banners.getChildAt(0)).getChildAt(0) instanceof AdView);

        AdsManager.showRecommend("facebook_recommend", 400, 300);
        idle(1000);
        ViewGroup card = (ViewGroup) ((ViewGroup) player.findViewById(BannerContainerIds.recommendContainerId)).getChildAt(0);
        assertTrue(card.getChildAt(0) instanceof NativeAdLayout);
        assertEquals("facebook-native", ((TextView) card.findViewById(DimenIds.adHeadline)).getText().toString());

        // Cleared before each full-screen ad so the list holds only that ad's messages.
        UnityPlayer.messages.clear();
        AdsManager.sendEvent("facebook_reward", null, 5000L, "level");
        idle(1000);
        assertEquals(List.of(AdEventType.eventAdLoaded, AdEventType.eventAdStarted,
                AdEventType.eventAdRewarded, AdEventType.eventAdClosed), fullScreenMessages());

        UnityPlayer.messages.clear();
        // The interstitial sends no rewarded event; apart from that its sequence matches the
        // rewarded ad's.
        AdsManager.sendEvent("facebook_interstitial", null, 5000L, "level");
        idle(1000);
        assertEquals(List.of(AdEventType.eventAdLoaded, AdEventType.eventAdStarted, AdEventType.eventAdClosed),
                fullScreenMessages());
    }
}
