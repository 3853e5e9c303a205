/*
 * Plays the house units of the settings asset through AdsManager against a loopback server
 * address. A banner's WebView loads the house page, and a navigation it intercepts opens
 * MRAIDBrowser. An interstitial starts VASTActivity, which the test builds from the recorded
 * intent and plays to the end. setUp starts the player and registers the house video with
 * ShadowMediaPlayer so the shadow player can play it. playToTheEnd returns the method names of
 * Unity's messages.
 */
package net.valmedex;

import static net.valmedex.AdsManagerTest.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.norbenix.mraid.MRAIDBrowser;
import com.norbenix.vast.activity.VASTActivity;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.splash.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The house units of the settings asset, through AdsManager. */
@RunWith(RobolectricTestRunner.class)
public class HouseAdsTest {
    private static final String SERVER = "http://127.0.0.1:18931/";
    private UnityPlayer player;

    @Before
    public void setUp() throws Exception {
        player = AdsManagerTest.start();
        // MediaInfo(4000, 0) gives the video a 4000 ms duration and no preparation delay, which is
        // what playToTheEnd's 4100 ms idle runs past.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SERVER + "house/video.mp4"), new ShadowMediaPlayer.MediaInfo(4000, 0));
    }

    private static Intent nextStarted() {
        // Each call removes and returns the next intent that the application recorded as started,
        // or null if none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Plays the video ad that sendEvent started to its end and closes it; returns Unity's messages. */
    private static List<String> playToTheEnd(String slot) {
        AdsManager.sendEvent(slot, null, 5000L, "level");
        // A second of main-looper time lets the unit load and ask for its video activity.
        idle(1000);
        Intent intent = nextStarted();
        assertEquals(SERVER + "house/video.mp4", intent.getStringExtra(VASTActivity.VIDEO_URL_EXTRA));
        // Robolectric records the started activity but does not run it, so the test builds
        // VASTActivity itself from that intent.
        ActivityController<VASTActivity> video = Robolectric.buildActivity(VASTActivity.class, intent).setup();
        // 4100 ms is 100 ms past the 4000 ms registered in setUp, so playback has finished before
        // close is clicked.
        idle(4100);
        video.get().findViewById(R.id.vast_close).performClick();
        video.pause().stop().destroy();
        // Runs whatever the close and the activity's teardown posted, so the closing messages
        // reach UnityPlayer.messages.
        idle(0);
        List<String> methods = new ArrayList<>();
        // Only the second entry of each recorded message is kept.
        for (String[] m : UnityPlayer.messages) methods.add(m[1]);
        // Another placement's rewarded ad may report itself available meanwhile.
        methods.removeAll(List.of(AdEventType.eventCustomActionPrimary));
        return methods;
    }

    @Test
    public void bannerShowsItsPageAndATapOpensTheClickUrlInTheBrowser() {
        AdsManager.showBanner("house_banner");
        idle(1000);
        ViewGroup container = player.findViewById(BannerContainerIds.bannerContainerId);
        // The banner container's first child wraps the ad, and that wrapper's first child is the
        // page's WebView.
        WebView page = (WebView) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        assertEquals(SERVER + "house/banner.html", shadowOf(page).getLastLoadedUrl());

        // Calling the client's shouldOverrideUrlLoading stands in for a tap that navigates to the
        // landing page, which the banner hands to MRAIDBrowser.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, SERVER + "house/landing.html");
        Intent browser = nextStarted();
        assertEquals(MRAIDBrowser.class.getName(), browser.getComponent().getClassName());
        assertEquals(SERVER + "house/landing.html", browser.getStringExtra(MRAIDBrowser.URL_EXTRA));
    }

    @Test
    public void interstitialPlaysItsVideoAndTellsUnity() {
        // The video interstitial reports load, start, completion and close, in that order, and
        // reports no reward.
        assertEquals(List.of(AdEventType.eventAdLoaded, AdEventType.eventAdStarted,
                AdEventType.eventAdCompleted, AdEventType.eventAdClosed), playToTheEnd("house_interstitial"));
    }
}
