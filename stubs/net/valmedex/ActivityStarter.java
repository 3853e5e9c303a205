// Stand-in for the support library's ActivityCompat (not served): starts an intent sender.
package net.valmedex;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

public final class ActivityStarter {

    private ActivityStarter() {
    }

    public static void startIntentSenderForResult(Activity activity, IntentSender intent, int requestCode,
            Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options)
            throws IntentSender.SendIntentException {
        // Always passes options, unlike ActivityCompat, which drops them below API 16.
        activity.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues,
                extraFlags, options);
    }
}
