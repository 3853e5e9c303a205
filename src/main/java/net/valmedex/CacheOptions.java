package net.valmedex;

import android.os.Bundle;

/**
 * The values a SearchParams is built from (see its CacheOptions constructor).
 */
public class CacheOptions {
    /**
     * These are plain public fields; unset ones keep Java defaults: null, false or 0.
     */
    public String className;
    public String tag;
    public boolean sync;
    public boolean persist;
    public int size;
    public boolean verbose;
    public Bundle extras;
    public RetryPolicy policy;
}
