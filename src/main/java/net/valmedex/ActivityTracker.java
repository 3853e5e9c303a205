/*
 * Lifecycle callbacks act only on activities for which UnityMessageQueue.hasPlayerField is true.
 * On resume they start an analytics session and send the resume message with the user JSON. On
 * pause they end the session and send the pause message. Create, resume, pause and destroy each
 * update UnityMessageQueue's per-activity marks.
 */
package net.valmedex;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

class ActivityTracker implements Application.ActivityLifecycleCallbacks
{
  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    if(UnityMessageQueue.hasPlayerField(activity)){
      UnityMessageQueue.markResumed(activity);
    }
  }

  @Override
  public void onActivityStarted(Activity activity) {

  }

  @Override
  public void onActivityResumed(Activity activity) {
    if(UnityMessageQueue.hasPlayerField(activity)){
      AnalyticsTracker.startSession();
      // The payload can be null, because buildUserJson returns null when building the JSON throws.
      UnityMessageQueue.sendMessage(ConfigKeys.UNITY_OBJECT,ConfigKeys.RESUME_MESSAGE, AnalyticsTracker.buildUserJson());
      // Also on resume: the game calls init after its activity was created, so create alone
      // would leave every queued message undelivered.
      UnityMessageQueue.markResumed(activity);
      UnityMessageQueue.markReady(activity);
    }
  }

  @Override
  public void onActivityPaused(Activity activity) {
    if(UnityMessageQueue.hasPlayerField(activity)){
      // On pause the mark is updated before the session ends and the message is sent, which is the
      // reverse of the order used on resume.
      UnityMessageQueue.markDestroyed(activity);
      AnalyticsTracker.endSession();
      UnityMessageQueue.sendMessage(ConfigKeys.UNITY_OBJECT, ConfigKeys.PAUSE_MESSAGE, AnalyticsTracker.buildUserJson());
    }
  }

  @Override
  public void onActivityStopped(Activity activity) {

  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    if(UnityMessageQueue.hasPlayerField(activity)){
      UnityMessageQueue.markPaused(activity);
    }
  }
}
