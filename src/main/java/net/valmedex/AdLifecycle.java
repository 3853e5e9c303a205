/*
 * Marker interface: WaterfallRunner caches such ads before load, and WaterfallCallback never
 * destroys them.
 */
package net.valmedex;

public interface AdLifecycle {
}
