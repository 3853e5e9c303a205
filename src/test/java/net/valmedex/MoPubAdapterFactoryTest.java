/*
 * Runs the game's ad calls against the MoPub units of the settings asset. A banner and a recommend
 * card are shown into the player's containers. A rewarded ad and an interstitial are triggered
 * with sendEvent, and each one's full-screen messages to Unity are compared. Each step idles the
 * main looper a second so the loads and callbacks finish.
 */
package net.valmedex;

import static net.valmedex.FacebookAdapterFactoryTest.fullScreenMessages;
import static net.valmedex.AdsManagerTest.idle;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game's ad calls served by the MoPub units of the settings asset. */
@RunWith(RobolectricTestRunner.class)
public class MoPubAdapterFactoryTest {

    @Test
    public void bannerRecommendCardAndRewardedAd() throws Exception {
        UnityPlayer player = AdsManagerTest.start();
        AdsManager.showBanner("mopub_banner");
        idle(1000);
        ViewGroup banners = player.findViewById(BannerContainerIds.bannerContainerId);
        // The banner container's first child wraps the shown ad; exactly one view inside it means
        // the banner filled once.
        assertEquals(1, ((ViewGroup) banners.getChildAt(0)).getChildCount());

        // 400 and 300 are passed as the card's size.
        AdsManager.showRecommend("mopub_recommend", 400, 300);
        idle(1000);
        ViewGroup card = (ViewGroup) ((ViewGroup) player.findViewById(BannerContainerIds.recommendContainerId)).getChildAt(0);
        // The headline view of the rendered card carries the native ad's title, "mopub-native".
        assertEquals("mopub-native", ((TextView) card.findViewById(DimenIds.adHeadline)).getText().toString());

        // Messages are cleared before each full-screen ad so fullScreenMessages reads only that
        // ad's events.
        UnityPlayer.messages.clear();
        AdsManager.sendEvent("mopub_reward", null, 5000L, "level");
        idle(1000);
        assertEquals(List.of(AdEventType.eventAdLoaded, AdEventType.eventAdStarted,
                AdEventType.eventAdRewarded, AdEventType.eventAdClosed), fullScreenMessages());

        UnityPlayer.messages.clear();
        AdsManager.sendEvent("mopub_interstitial", null, 5000L, "level");
        idle(1000);
        // Unlike the rewarded ad, the interstitial sends no eventAdRewarded between its start and
        // its close.
        assertEquals(List.of(AdEventType.eventAdLoaded, AdEventType.eventAdStarted, AdEventType.eventAdClosed),
                fullScreenMessages());
    }
}
