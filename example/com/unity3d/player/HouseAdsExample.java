package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.norbenix.mraid.MRAIDBrowser;
import com.norbenix.vast.activity.VASTActivity;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.splash.R;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.valmedex.AdsManager;
import net.valmedex.BannerContainerIds;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The house formats (after the ads start-up): the house banner, a tap on it through to the in-app
 * browser and its four buttons, then the house interstitial's video played in the video ad player
 * to the end. Runs the house ad server of example/house_ads.properties and prints the
 * tracking requests it receives, the views, the browser's pages and the Unity messages.
 */
class HouseAdsExample {
    /**
     * The server's handler thread adds to this queue and the test thread drains it, so it must be
     * a concurrent queue. It is static, so pings left undrained carry over to the next print.
     */
    private static final BlockingQueue<String> pings = new LinkedBlockingQueue<>();

    static void play(ActivityController<UnityPlayerActivity> game) throws Exception {
        System.out.println("== house ads");
        Properties in = Example.input("house_ads.properties");
        // The server binds to loopback only; a backlog of 0 leaves the choice to the system.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(in.getProperty("serverPort"))), 0);
        server.createContext("/house/", exchange -> {
            // The request path is resolved under example/, so /house/a.html is read from
            // example/house/a.html.
            byte[] file = Files.readAllBytes(Paths.get("example", exchange.getRequestURI().getPath()));
            exchange.sendResponseHeaders(200, file.length);
            exchange.getResponseBody().write(file);
            exchange.close();
        });
        server.createContext("/track", exchange -> {
            pings.add(exchange.getRequestURI().getQuery());
            // Status 204 with length -1 sends no body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        // The server is stopped even when a step throws, which frees the port for another run.
        try {
            UnityPlayer player = game.get().mUnityPlayer;
            int seen = UnityPlayer.messages.size();

            String banner = in.getProperty("bannerSlot");
            System.out.println("showBanner(" + banner + ") -> " + AdsManager.showBanner(banner));
            Example.idle(1000);
            Example.printViews("  ", player);
            ViewGroup container = player.findViewById(BannerContainerIds.bannerContainerId);
            // The container's first child must be a ViewGroup whose first child is the banner's
            // WebView.
            WebView page = (WebView) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
            String pageUrl = shadowOf(page).getLastLoadedUrl();
            System.out.println("banner page: " + pageUrl);
            // The link is resolved against the page URL, so a relative bannerLink points at the
            // same server.
            String link = URI.create(pageUrl).resolve(in.getProperty("bannerLink")).toString();
            // Robolectric's WebView runs no page: the tap on its link is the page asking to load it.
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link);
            System.out.println("tapped " + link);
            // This drains every started intent. An activity of another class started by this time
            // is dropped, and none of this class yields null.
            browse(started(MRAIDBrowser.class), in.getProperty("browserLink"));
            AdsManager.hideBanner();
            Example.idle(0);
            seen = Example.messages(seen);

            String reason = in.getProperty("reason");
            int duration = Integer.parseInt(in.getProperty("videoDurationMs"));
            String slot = in.getProperty("interstitialSlot");
            System.out.println("sendEvent(" + slot + ", null, null, " + reason + ") -> "
                    + AdsManager.sendEvent(slot, null, null, reason));
            Example.idle(1000);
            playVideo(started(VASTActivity.class), duration);
            seen = Example.messages(seen);
        } finally {
            server.stop(0);
        }
    }

    /** The last started activity of that class. */
    private static Intent started(Class<?> activity) {
        Application app = RuntimeEnvironment.getApplication();
        Intent found = null;
        // getNextStartedActivity consumes the queue, so each intent is seen by one call only; the
        // last match wins.
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            if (i.getComponent() != null && activity.getName().equals(i.getComponent().getClassName())) found = i;
        }
        return found;
    }

    /** Opens the browser, follows a link in its page and presses back, forward, reload and close. */
    private static void browse(Intent intent, String link) {
        MRAIDBrowser browser = Robolectric.buildActivity(MRAIDBrowser.class, intent).setup().get();
        WebView web = MRAIDBrowser.getWebView(browser);
        // The browser's first load is entered by hand, because the shadow WebView only records it.
        loaded(web, shadowOf(web).getLastLoadedUrl());
        System.out.println("MRAIDBrowser shows " + web.getUrl() + ", title " + browser.getTitle());
        String next = URI.create(web.getUrl()).resolve(link).toString();
        web.loadUrl(next);
        loaded(web, next);
        System.out.println("followed a link: " + web.getUrl());
        // Close is pressed last, so back, forward and reload act on an open browser.
        int[] buttons = {R.id.browser_back, R.id.browser_forward, R.id.browser_reload, R.id.browser_close};
        for (int id : buttons) {
            Button pressed = browser.findViewById(id);
            pressed.performClick();
            System.out.println("pressed " + pressed.getText() + ": " + web.getUrl() + ", reloads "
                    + shadowOf(web).getReloadInvocations() + (browser.isFinishing() ? ", browser closed" : ""));
        }
    }

    /** Robolectric's WebView loads nothing: a page load enters its history and reports its progress. */
    private static void loaded(WebView web, String url) {
        shadowOf(web).pushEntryToHistory(url);
        // Progress 100 tells the chrome client the page has finished.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
    }

    /**
     * Plays the video ad player's video second by second to its end, printing the tracking requests
     * received meanwhile (its timers run in real time), then closes it.
     */
    private static void playVideo(Intent intent, int durationMs) throws Exception {
        String video = intent.getStringExtra(VASTActivity.VIDEO_URL_EXTRA);
        // The duration is registered before the activity is built, so the shadow MediaPlayer can
        // prepare this source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        System.out.println("VASTActivity plays " + video);
        ActivityController<VASTActivity> player = Robolectric.buildActivity(VASTActivity.class, intent).setup();
        // A duration of 3500 gives steps at 0, 1000, 2000 and 3000 ms, moving the clock 3000 ms in
        // all.
        for (int at = 0; at <= durationMs; at += 1000) {
            Example.idle(at == 0 ? 0 : 1000);
            // This is a real sleep, so the player's real-time timers fire and their pings reach
            // the server before printing.
            Thread.sleep(800);
            printPings("  at " + at + " ms");
        }
        View close = player.get().findViewById(R.id.vast_close);
        System.out.println("close button " + (close.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        close.performClick();
        player.pause().stop().destroy();
        Example.idle(0);
        // This gives the pings sent on close time to arrive before the last print.
        Thread.sleep(300);
        printPings("  closed");
    }

    private static void printPings(String when) {
        List<String> got = new ArrayList<>();
        // drainTo empties the queue, so each print lists only the pings that are new since the
        // last one.
        pings.drainTo(got);
        System.out.println(when + ", tracking requests: " + got);
    }
}
