// Stand-in for the support library's LoaderManager (not served): tracks whether its loaders run.
package net.valmedex;

public class LoaderManager {

    boolean started;

    public boolean isStarted() {
        return started;
    }
}
