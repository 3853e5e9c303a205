package com.norbenix.mraid;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.unity3d.player.splash.R;

import net.valmedex.BrowserBackClickListener;
import net.valmedex.BrowserChromeClient;
import net.valmedex.BrowserCloseClickListener;
import net.valmedex.BrowserForwardClickListener;
import net.valmedex.BrowserReloadClickListener;

/**
 * In-app browser for ad clicks: the page given as URL_EXTRA in a WebView under back, forward,
 * reload and close buttons; the chrome client shows load progress in the window's title.
 */
public class MRAIDBrowser extends Activity {
    public static final String URL_EXTRA = "URL_EXTRA";

    private WebView webView;

    /**
     * Null until onCreate has run.
     */
    public static WebView getWebView(MRAIDBrowser browser) {
        return browser.webView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The chrome client reports progress through setProgress, which needs this feature.
        requestWindowFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.mraid_browser);

        webView = findViewById(R.id.browser_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a client set, links open in this WebView, so back and forward have history to use.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new BrowserChromeClient(this));

        findViewById(R.id.browser_back).setOnClickListener(new BrowserBackClickListener(this));
        findViewById(R.id.browser_forward).setOnClickListener(new BrowserForwardClickListener(this));
        findViewById(R.id.browser_reload).setOnClickListener(new BrowserReloadClickListener(this));
        findViewById(R.id.browser_close).setOnClickListener(new BrowserCloseClickListener(this));

        // The URL comes only from the intent. The buttons above are wired before the first load
        // starts.
        webView.loadUrl(getIntent().getStringExtra(URL_EXTRA));
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy; nothing may use the WebView after this.
        webView.destroy();
        super.onDestroy();
    }
}
