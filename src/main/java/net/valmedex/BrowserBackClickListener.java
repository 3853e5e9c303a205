/*
 * Click handler that moves the browser's web view one page back in its history; a click does
 * nothing when there is no earlier page.
 */
package net.valmedex;

import android.view.View;

import com.norbenix.mraid.MRAIDBrowser;

public class BrowserBackClickListener implements View.OnClickListener {
    final MRAIDBrowser browser;

    public BrowserBackClickListener(MRAIDBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        if (MRAIDBrowser.getWebView(browser).canGoBack()) {
            MRAIDBrowser.getWebView(browser).goBack();
        }
    }
}
