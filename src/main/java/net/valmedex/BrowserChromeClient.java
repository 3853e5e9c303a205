/*
 * Reports page-load progress to the hosting activity's title and progress bar, and shows the page
 * URL as the title once loading completes.
 */
package net.valmedex;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norbenix.mraid.MRAIDBrowser;

public class BrowserChromeClient extends WebChromeClient {
    final MRAIDBrowser browser;

    public BrowserChromeClient(MRAIDBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        final Activity context = (Activity) view.getContext();
        context.setTitle("Loading...");
        // Activity progress runs from 0 to 10000 while WebView reports 0 to 100, so 42 percent
        // becomes 4200.
        context.setProgress(progress * 100);
        if (progress == 100)
            context.setTitle(view.getUrl());
    }
}
