/*
 * Click handler that closes the browser by calling its finish method.
 */
package net.valmedex;

import android.view.View;

import com.norbenix.mraid.MRAIDBrowser;

public class BrowserCloseClickListener implements View.OnClickListener {
    final MRAIDBrowser browser;

    public BrowserCloseClickListener(MRAIDBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        browser.finish();
    }
}
