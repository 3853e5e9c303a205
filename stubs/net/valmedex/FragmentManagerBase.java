// Stand-in for the support library's FragmentManager (not served): the type the project's fragment
// host hands out.
package net.valmedex;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentManagerBase {

    /** The fragments attached to this manager. */
    final List<Fragment> fragments = new ArrayList<>();
}
