package com.norbenix.vast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.splash.R;

import net.valmedex.TrackingEvent;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VASTActivityTest {
    private static final String VIDEO = "file:///ad/video.mp4";

    private final BlockingQueue<String> pings = new LinkedBlockingQueue<>();
    private final List<Integer> results = new ArrayList<>();
    private HttpServer server;

    @Before
    public void startReceiver() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            pings.add(exchange.getRequestURI().getQuery());
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopReceiver() {
        server.stop(0);
    }

    private ActivityController<VASTActivity> play(ShadowMediaPlayer.MediaInfo video) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), video);
        String tracking = "http://127.0.0.1:" + server.getAddress().getPort() + "/t?";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VASTActivity.class)
                .putExtra(VASTActivity.VIDEO_URL_EXTRA, VIDEO)
                .putExtra(VASTActivity.ERROR_URL_EXTRA, tracking + "error")
                .putExtra(VASTActivity.RECEIVER_EXTRA, new ResultReceiver(null) {
                    @Override
                    protected void onReceiveResult(int resultCode, Bundle resultData) {
                        results.add(resultCode);
                    }
                });
        for (TrackingEvent event : TrackingEvent.values()) {
            intent.putExtra(event.name(), tracking + event.name());
        }
        ActivityController<VASTActivity> controller = Robolectric.buildActivity(VASTActivity.class, intent).setup();
        idle(0);
        return controller;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private String nextPing() throws InterruptedException {
        return pings.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void quartilesFireInOrderWithTheirPingsThenCompleteAndClose() throws Exception {
        ActivityController<VASTActivity> controller = play(new ShadowMediaPlayer.MediaInfo(4000, 0));
        idle(3500);
        assertEquals("start", nextPing());
        assertEquals("firstQuartile", nextPing());
        assertEquals("midpoint", nextPing());
        assertEquals("thirdQuartile", nextPing());
        idle(1000);
        assertEquals("complete", nextPing());
        View close = controller.get().findViewById(R.id.vast_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertEquals("close", nextPing());
        controller.destroy();
        assertEquals(List.of(VASTActivity.RESULT_STARTED, VASTActivity.RESULT_COMPLETED, VASTActivity.RESULT_CLOSED), results);
    }

    @Test
    public void videoThatStopsProgressingIsReportedAsAHangOnceAndShowsClose() throws Exception {
        ShadowMediaPlayer.MediaInfo video = new ShadowMediaPlayer.MediaInfo(4000, 0);
        video.scheduleBufferUnderrunAtOffset(500, 60000);
        ActivityController<VASTActivity> controller = play(video);
        idle(1000);
        assertEquals("start", nextPing());
        assertEquals("error", nextPing());
        assertNull(pings.poll(1, TimeUnit.SECONDS));
        idle(0);
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.vast_close).getVisibility());
        assertEquals(List.of(VASTActivity.RESULT_STARTED, VASTActivity.RESULT_ERROR), results);
        controller.destroy();
    }
}
