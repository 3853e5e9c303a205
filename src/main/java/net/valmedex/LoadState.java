/*
 * Mutable waterfall progress shared by WaterfallRunner and its callbacks: the current stage, the
 * number of requests issued, and the ids still pending.
 */
package net.valmedex;

import java.util.HashMap;
import java.util.Map;

class LoadState {
    int stage = 0;
    int activeCount = 0;
    final Map<String, Integer> pendingIds = new HashMap<>();
}
