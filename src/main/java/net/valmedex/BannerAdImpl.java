/*
 * Loads a house banner by putting the page at the display URL into a WebView and reports fill or
 * no fill on the main handler after load() returns. show() then attaches that WebView to the
 * request's container, and destroy() releases it and clears the listeners. Every navigation the
 * page tries is stopped and counted as a click that opens the click URL. isReady() holds from a
 * load that had a page until destroy().
 */
package net.valmedex;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norbenix.mraid.MRAIDBrowser;

import java.util.Map;

/**
 * House banner: the page at the unit's display URL in a WebView. A link followed in the page is
 * the click: MRAIDBrowser opens the unit's link, its click URL.
 */
public class BannerAdImpl implements BannerAd {
    private static final Logger logger = LoggerFactory.getLogger(StringConstants.stringConstant107);
    /**
     * Holds the listener of each load and show together with the request params, and fires the
     * loaded, failed, clicked and attach events.
     */
    final AdCallbackRegistry<Ad2> listeners = new AdCallbackRegistry<>();
    /**
     * Null before load, after a load without a page, and after destroy(); the other methods treat
     * null as "no ad".
     */
    private WebView webView;

    public void load(final Context context, AdRequest2 request, Map<String, Object> params, AdListener2<Ad2> listener) {
        final String page = AdRequestUtils.getDisplayUrl(params);
        final String clickUrl = AdRequestUtils.getAdResponse(params).getLink();
        final long startTime = SystemClock.elapsedRealtime();
        listeners.addListener(listener);
        listeners.setRequestParams(params);
        listeners.setOwner(this);
        if (!TextUtils.isEmpty(page)) {
            webView = new WebView(context);
            // Returning true stops the WebView from following the link. The browser is opened on
            // clickUrl, not on the URL the page asked for, so any navigation the page makes counts
            // as the ad's one click target.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // FLAG_ACTIVITY_NEW_TASK lets this start work from a context that is not an
                    // Activity.
                    context.startActivity(new Intent(context, MRAIDBrowser.class)
                            .putExtra(MRAIDBrowser.URL_EXTRA, clickUrl).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    listeners.notifyClicked(BannerAdImpl.this);
                    return true;
                }
            });
            webView.loadUrl(page);
        }
        // Reported after load() returns, as the networks' SDKs do; a unit without a page is no fill.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.elapsedRealtime() - startTime;
                // webView is read when the posted task runs, not at load, so a destroy() before
                // then turns the result into failure 100001.
                if (webView != null) listeners.onAdLoaded(BannerAdImpl.this, elapsed);
                else listeners.onAdFailed(BannerAdImpl.this, 100001, elapsed);
            }
        });
    }

    /**
     * Does nothing without a container or a loaded page; the listener given here replaces the load
     * listener for display events.
     */
    public void show(AdRequest2 request, AdListener2<Ad2> listener) {
        ViewGroup container = request.getContainer();
        if (container == null || webView == null) return;
        listeners.setListener(listener);
        if (request.isShouldShow()) container.setVisibility(View.VISIBLE);
        if (request.isAutoShow()) ViewUtils.showIn(container, webView);
        // Leaving early when the view is already in this container keeps a second show() from
        // adding another attach listener.
        if (webView.getParent() == container) return;
        AdRequestUtils.addAttachListener(logger, mainHandler, webView, this, listeners, false, null);
        // A View can have only one parent, so it is taken out of any earlier container before
        // addView.
        ViewUtils.removeFromParent(webView);
        container.addView(webView);
    }

    public boolean isReady() {
        return webView != null;
    }

    public void destroy() {
        if (webView != null) webView.destroy();
        webView = null;
        listeners.clear();
    }

    public Object getExtra(String key) {
        return null;
    }
}
