/*
 * Creates a native ad view holder for the parent its view will be laid out in.
 */
package net.valmedex;

import android.view.ViewGroup;

public interface NativeViewHolderFactory {

    NativeViewHolder createViewHolder(ViewGroup root);
}
