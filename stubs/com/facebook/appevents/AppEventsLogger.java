// Stand-in for the Facebook SDK's AppEventsLogger (not served with its dependencies): keeps each
// app event (name and a copy of its parameters) for the whole process instead of sending it.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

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
        synchronized (events) {
            events.add(new Object[] {name, params == null ? new Bundle() : new Bundle(params)});
        }
    }
}
