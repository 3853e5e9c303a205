// Stand-in for the IronSource SDK's own ad activity (com.ironsource.sdk.controller, not served):
// the code only tells it apart from the game's activities.
package com.ironsource.sdk.controller;

import android.app.Activity;

public class ControllerActivity extends Activity {
}
