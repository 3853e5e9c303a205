// Stand-in for the Facebook SDK's logging behaviours (the SDK is not served with its dependencies).
package com.facebook;

public enum LoggingBehavior {
    APP_EVENTS
}
