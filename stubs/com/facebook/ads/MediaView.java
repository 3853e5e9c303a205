// Stand-in for Facebook Audience Network 5.x: the view a native ad plays its media in; a plain
// FrameLayout that reports play and completion when its ad is registered.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    MediaViewListener listener;

    public MediaView(Context context) {
        super(context);
    }

    public void setListener(MediaViewListener listener) {
        this.listener = listener;
    }
}
