// Stand-in for the MoPub SDK 5.x: told when initialization finished.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
