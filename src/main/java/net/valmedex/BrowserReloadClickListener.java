/*
 * Click handler that reloads the current page in the browser's web view, with no check on its
 * state.
 */
package net.valmedex;

import android.view.View;

import com.norbenix.mraid.MRAIDBrowser;

public class BrowserReloadClickListener implements View.OnClickListener {
    final MRAIDBrowser browser;

    public BrowserReloadClickListener(MRAIDBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        MRAIDBrowser.getWebView(browser).reload();
    }
}
