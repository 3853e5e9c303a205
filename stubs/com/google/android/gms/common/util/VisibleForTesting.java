// Stand-in for Google Play services' common utilities (not served): marks members made visible
// for tests.
package com.google.android.gms.common.util;

public @interface VisibleForTesting {
}
