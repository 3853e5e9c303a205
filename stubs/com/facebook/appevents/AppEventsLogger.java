// Stand-in for the Facebook SDK's AppEventsLogger (not served with its dependencies): keeps each
// app event (name and a copy of its parameters) for the whole process instead of sending it, and
// prints it when APP_EVENTS logging is on.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {

    /** Every event logged through any logger, oldest first, each as {name, params}. */
    public static final List<Object[]> events = new ArrayList<>();

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String name, Bundle params) {
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        synchronized (events) {
            events.add(new Object[] {name, copy});
        }
        if (FacebookSdk.isLoggingBehaviorEnabled(LoggingBehavior.APP_EVENTS)) {
            System.out.println("AppEventsLogger: " + name + " " + copy);
        }
    }
}
