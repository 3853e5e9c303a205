package com.norbenix.mraid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.unity3d.player.splash.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MRAIDBrowserTest {

    @Test
    public void buttonsGoBackForwardReloadAndClose() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MRAIDBrowser.class)
                .putExtra(MRAIDBrowser.URL_EXTRA, "file:///ad/one.html");
        MRAIDBrowser browser = Robolectric.buildActivity(MRAIDBrowser.class, intent).setup().get();
        WebView webView = MRAIDBrowser.getWebView(browser);
        assertEquals("file:///ad/one.html", shadowOf(webView).getLastLoadedUrl());
        // Robolectric's WebView loads nothing: the page loads and a followed link enter the history here.
        shadowOf(webView).pushEntryToHistory("file:///ad/one.html");
        webView.loadUrl("file:///ad/two.html");
        shadowOf(webView).pushEntryToHistory("file:///ad/two.html");

        browser.findViewById(R.id.browser_back).performClick();
        assertEquals("file:///ad/one.html", webView.getUrl());
        browser.findViewById(R.id.browser_back).performClick();
        assertEquals("file:///ad/one.html", webView.getUrl());
        browser.findViewById(R.id.browser_forward).performClick();
        assertEquals("file:///ad/two.html", webView.getUrl());
        browser.findViewById(R.id.browser_forward).performClick();
        assertEquals("file:///ad/two.html", webView.getUrl());
        browser.findViewById(R.id.browser_reload).performClick();
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        browser.findViewById(R.id.browser_close).performClick();
        assertTrue(browser.isFinishing());
    }
}
