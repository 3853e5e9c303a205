// Stand-in for the support library's LoaderManager (not served): the type the fragment host hands
// out; the fragments here run no loaders.
package net.valmedex;

public class LoaderManager {
}
