/*
 * Click handler that moves the browser's web view one page forward in its history; a click does
 * nothing when there is no later page.
 */
package net.valmedex;

import android.view.View;

import com.norbenix.mraid.MRAIDBrowser;

public class BrowserForwardClickListener implements View.OnClickListener {
    final MRAIDBrowser browser;

    public BrowserForwardClickListener(MRAIDBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        if (MRAIDBrowser.getWebView(browser).canGoForward()) {
            MRAIDBrowser.getWebView(browser).goForward();
        }
    }
}
