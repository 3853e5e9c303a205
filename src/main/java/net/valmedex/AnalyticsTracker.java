/*
 * Builds a parameter map for each event and appends network type, airplane mode and a
 * developer-settings flag. The map then goes to the tracker client, and as a Bundle to any enabled
 * SDK logger. Session length uses two static start times: startSession sets them and endSession
 * reads them. Timed events instead keep start times per event name in SharedPreferences, so begin
 * must come before end or finish for the same name. init fills appContext and config and registers
 * ActivityTracker, which then drives the session calls.
 */
package net.valmedex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Static facade that fans each event out to the analytics client (EventTracker) and, when enabled in init, to Facebook
 * and Firebase; init must run first because most helpers dereference appContext.
 */
public class AnalyticsTracker
{
  private static final String devSettingsKey=ConfigKeys.DEV_SETTINGS_KEY;
  private static final Logger logger=LoggerFactory.createLogger(ConfigKeys.UNITY_OBJECT);
  /**
   * Stays null unless init sees Facebook enabled, and logEventWithParams then skips Facebook.
   */
  private static AppEventsLogger facebookLogger;
  private static Context appContext;
  private static AnalyticsConfig config;

  /**
   * Wall-clock and elapsedRealtime readings from the last startSession; endSession subtracts each
   * one and clamps the result at zero.
   */
  private static long sessionStartWall;
  private static long sessionStartElapsed;

  /**
   * Returns 1 when the platform airplane-mode setting is nonzero, else 0. It reads Settings.Global
   * from API 17 and Settings.System below that.
   */
  private static int isAirplaneModeOn()
  {
    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1)
      return Settings.Global.getInt(appContext.getContentResolver(),Settings.Global.AIRPLANE_MODE_ON,0)==0?0:1;
    else
      return Settings.System.getInt(appContext.getContentResolver(),Settings.System.AIRPLANE_MODE_ON,0)==0?0:1;
  }

  /**
   * Returns 0 when no begin was stored for the name, so the measured duration becomes the full
   * clock reading.
   */
  private static long getStartWall(String eventName){
    return prefs().getLong(ConfigKeys.PREF_START_WALL + eventName,0L);
  }
  private static long getStartElapsed(String eventName){
    return prefs().getLong(ConfigKeys.PREF_START_ELAPSED + eventName,0L);
  }

  /**
   * Returns null for null or empty text and for JSON that fails to parse, after printing the
   * exception. Otherwise it returns a new map of the top-level keys, with nested objects and
   * arrays kept as JSON values.
   */
  private static Map<String, Object> jsonToMap(String json) {
    Map<String, Object> map = null;
    try {
      if (!TextUtils.isEmpty(json)) {
        JSONObject jsonobj = new JSONObject(json);
        map = new HashMap<String, Object>();
        Iterator<String> keys = jsonobj.keys();
        while (keys.hasNext()) {
          String key = keys.next();
          Object value = jsonobj.opt(key);
          map.put(key, value);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return map;
  }

  /**
   * Mode 0 is private mode; this needs init to have set appContext.
   */
  private static SharedPreferences prefs() {
    return appContext.getSharedPreferences(ConfigKeys.PREFS_NAME,0);
  }

  /**
   * A null source leaves the target unchanged. On duplicate keys the source wins, so extra JSON
   * can replace the timed-event name.
   */
  private static void copyInto(Map<String,Object>from,Map<String,Object>to){
    if(from==null) return;
    to.putAll(from);
  }

  /**
   * Stores both clocks under keys prefixed by the event name. apply writes asynchronously, and a
   * second begin for the same name overwrites the earlier start.
   */
  private static void markStart(String eventName){
    prefs().edit()
      .putLong(ConfigKeys.PREF_START_ELAPSED + eventName,SystemClock.elapsedRealtime())
      .putLong(ConfigKeys.PREF_START_WALL + eventName,System.currentTimeMillis())
      .apply();
  }

  /**
   * Reads the setting named by devSettingsKey, which defaults to 1 when absent, and reports 1 only
   * when the value equals 1. Any read failure yields 0.
   */
  private static int getDevSettingsFlag()
  {
    try{
      if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1)
        return Settings.Global.getInt(appContext.getContentResolver(),devSettingsKey,1)==1?1:0;
      else
        return Settings.Secure.getInt(appContext.getContentResolver(),devSettingsKey,1)==1?1:0;
    }catch(Exception e){
      e.printStackTrace();
      return 0;
    }
  }

  /**
   * Copies each value by its runtime type, and any ArrayList is stored as a string list whatever
   * its elements. Nested JSON values and JSONObject.NULL match no branch, so they are left out of
   * the Bundle even though the tracker client still receives them.
   */
  private static Bundle toBundle(Map<String,Object> map)
  {
    Bundle b=new Bundle();
    if(map==null) return b;
    for(String key:map.keySet()){
      Object value=map.get(key);
      if(value instanceof Boolean) b.putBoolean(key,(Boolean)value);
      if(value instanceof Byte) b.putByte(key,(Byte) value);
      if(value instanceof Short) b.putShort(key,(Short) value);
      if(value instanceof Integer) b.putInt(key,(Integer) value);
      if(value instanceof Long) b.putLong(key,(Long) value);
      if(value instanceof Float) b.putFloat(key,(Float) value);
      if(value instanceof Double) b.putDouble(key,(Double) value);
      if(value instanceof String) b.putString(key,(String) value);
      if(value instanceof boolean[]) b.putBooleanArray(key,(boolean[]) value);
      if(value instanceof byte[]) b.putByteArray(key,(byte[]) value);
      if(value instanceof short[]) b.putShortArray(key,(short[]) value);
      if(value instanceof int[]) b.putIntArray(key,(int[]) value);
      if(value instanceof long[]) b.putLongArray(key,(long[]) value);
      if(value instanceof float[]) b.putFloatArray(key,(float[]) value);
      if(value instanceof double[]) b.putDoubleArray(key,(double[]) value);
      if(value instanceof String[])b.putStringArray(key,(String[]) value);
      if(value instanceof ArrayList<?>){
        b.putStringArrayList(key,(ArrayList<String>)value);
      }
    }
    return b;
  }

  /**
   * Null unless init enabled Firebase.
   */
  private static FirebaseAnalytics firebaseAnalytics;
  private static void addCommonDeviceInfo(Map<String,Object> map)
  {
    map.put(ConfigKeys.PARAM_NETWORK_TYPE,getNetworkType());
    map.put(ConfigKeys.PARAM_AIRPLANE_MODE,isAirplaneModeOn());
    map.put(ConfigKeys.PARAM_DEV_SETTINGS,getDevSettingsFlag());
  }

  /**
   * A non-null caller map is mutated and returned, so the device keys overwrite any same-named
   * keys the caller supplied.
   */
  private static Map<String,Object> createParamsWithDefaults(Map<String,Object> params)
  {
    if(params==null) params=new HashMap<String,Object>();
    addCommonDeviceInfo(params);
    return params;
  }

  /**
   * Returns 0 for no manager or no connected network; otherwise the connection type plus one. For
   * example, TYPE_MOBILE (0) gives 1 and TYPE_WIFI (1) gives 2.
   */
  private static int getNetworkType(){
    ConnectivityManager cm=(ConnectivityManager)appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    if(cm==null) return 0;
    NetworkInfo info=cm.getActiveNetworkInfo();
    if(info==null||!info.isConnectedOrConnecting()) return 0;
    return info.getType()+1;
  }

  /**
   * The tracker client receives the map itself, and both SDKs share one Bundle built afterward.
   * Each SDK call is wrapped, so a Throwable from one does not stop the other or reach the caller.
   */
  public static void logEventWithParams(String event,Map<String,Object> params)
  {
    params=createParamsWithDefaults(params);
    EventTracker.getInstance(appContext).logEvent(event,params);
    Bundle bundle=toBundle(params);
    try{
      if(facebookLogger!=null){
        facebookLogger.logEvent(event,bundle);
      }
    }catch(Throwable e){
      e.printStackTrace();
    }
    try{
      if(firebaseAnalytics!=null){
        firebaseAnalytics.logEvent(event,bundle);
      }
    }catch(Throwable e){
      e.printStackTrace();
    }
  }

  /**
   * The caller's name becomes a parameter of the shared numeric event rather than the event name;
   * the int variants below follow the same pattern.
   */
  public static void logNumericEvent(String evt,int count,double value)
  {
    Map<String,Object> m=new HashMap<String,Object>();
    m.put(ConfigKeys.PARAM_NUMERIC_NAME,evt);
    m.put(ConfigKeys.PARAM_NUMERIC_COUNT,count);
    m.put(ConfigKeys.PARAM_NUMERIC_VALUE, value);
    logEventWithParams(ConfigKeys.EVENT_NUMERIC,m);
  }

  public static void logIntEvent(String evt,int value)
  {
    Map<String,Object> m=new HashMap<String,Object>();
    m.put(ConfigKeys.PARAM_INT_NAME,evt);
    m.put(ConfigKeys.PARAM_INT_VALUE,value);
    logEventWithParams(ConfigKeys.EVENT_INT,m);
  }

  public static void logStringEvent(String action, int value, String detail) {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put(ConfigKeys.PARAM_INT_NAME, action);
    params.put(ConfigKeys.PARAM_INT_VALUE, value);
    params.put(ConfigKeys.PARAM_INT_DETAIL, detail);
    logEventWithParams(ConfigKeys.EVENT_INT_DETAIL, params);
  }

  /**
   * Empty or invalid JSON yields null params, which logEventWithParams replaces with a map holding
   * only device info.
   */
  public static void logEvent(String action,String paramsJson){
    Map<String, Object> params=jsonToMap(paramsJson);
    logEventWithParams(action, params);
  }

  /**
   * Both start times are reset before logging, so a second call without endSession restarts the
   * measurement.
   */
  public static void startSession()
  {
    sessionStartElapsed=SystemClock.elapsedRealtime();
    sessionStartWall=System.currentTimeMillis();
    Map<String,Object> m=new HashMap<String,Object>();
    logEventWithParams(ConfigKeys.EVENT_SESSION_START,m);
  }

  public static void endSession()
  {
    Map<String, Object> params = new HashMap<String, Object>();
    // If startSession never ran, both fields are 0, so elapsed is time since boot and wall is the
    // full epoch milliseconds.
    params.put(ConfigKeys.PARAM_SESSION_ELAPSED, Math.max(0, SystemClock.elapsedRealtime() - sessionStartElapsed));
    params.put(ConfigKeys.PARAM_SESSION_WALL, Math.max(0, System.currentTimeMillis() - sessionStartWall));
    logEventWithParams(ConfigKeys.EVENT_SESSION_END, params);
  }

  /**
   * The advertiser field holds whatever getAdvertiserId returns, which is the tracker client's
   * session id.
   */
  static String buildUserJson()
  {
    try{
      JSONObject o=new JSONObject();
      o.put(ConfigKeys.PARAM_ADVERTISER_ID,getAdvertiserId());
      return o.toString();
    }catch(Exception e){
      e.printStackTrace();
      return null;
    }
  }

  public static long currentNanos(){
    return System.nanoTime();
  }

  /**
   * These start times live in SharedPreferences, so unlike the session fields they survive a
   * process restart.
   */
  public static void beginTimedEvent(String eventName,String extra)
  {
    markStart(eventName);
    Map<String,Object> map=new HashMap<String,Object>();
    map.put(ConfigKeys.PARAM_TIMED_NAME,eventName);
    copyInto(jsonToMap(extra),map);
    logEventWithParams(ConfigKeys.EVENT_TIMED_BEGIN,map);
  }

  public static void endTimedEvent(String eventName,String extra)
  {
    Map<String,Object>map=new HashMap<String,Object>();
    map.put(ConfigKeys.PARAM_TIMED_NAME,eventName);
    // Without a matching begin, the stored start is 0 and this value is the whole time since boot.
    map.put(ConfigKeys.PARAM_TIMED_ELAPSED,Math.max(0, SystemClock.elapsedRealtime() - getStartElapsed(eventName)));
    map.put(ConfigKeys.PARAM_TIMED_WALL,Math.max(0, System.currentTimeMillis() - getStartWall(eventName)));
    copyInto(jsonToMap(extra),map);
    logEventWithParams(ConfigKeys.EVENT_TIMED_END,map);
  }

  /**
   * Uses the same measurement as endTimedEvent but logs the finish event. Neither method clears
   * the stored start, so later calls keep measuring from the same begin.
   */
  public static void finishTimedEvent(String eventName,String extra)
  {
    Map<String,Object> map=new HashMap<String,Object>();
    map.put(ConfigKeys.PARAM_TIMED_NAME,eventName);
    map.put(ConfigKeys.PARAM_TIMED_ELAPSED,Math.max(0, SystemClock.elapsedRealtime() - getStartElapsed(eventName)));
    map.put(ConfigKeys.PARAM_TIMED_WALL,Math.max(0, System.currentTimeMillis() - getStartWall(eventName)));
    copyInto(jsonToMap(extra),map);
    logEventWithParams(ConfigKeys.EVENT_TIMED_FINISH,map);
  }

  /**
   * Never below 20: a configured 5 yields 20, 50 stays 50, and 20 is used before init sets config.
   */
  public static int getSamplingRate(){
    return config!=null?Math.max(20, config.getSamplingRate()):20;
  }

  /**
   * Returns null when the tracker client has no recording settings. The width and height become
   * the recorder's screen, or source, size.
   */
  public static FramebufferRecorder createRecorder(int width, int height){
    RecordingSettings settings=EventTracker.getInstance(appContext).getRecordingSettings();
    if(settings==null) return null;
    return new FramebufferRecorder(settings,width,height);
  }

  /**
   * appContext is assigned first because the tracker client, both SDK loggers and the lifecycle
   * registration all use it. Each extra call registers another ActivityTracker.
   */
  public static void init(Context context, JSONObject jsonConfig) {
    appContext=context.getApplicationContext();
    config=JsonMapper.fromJson(jsonConfig,AnalyticsConfig.class);
    ConfigBuilder builder=new ConfigBuilder();
    builder.appName(config.getAppName());
    builder.channel(config.getChannel());
    builder.endpoint(config.getEndpoint());
    builder.appKey(config.getAppKey());
    // Debug logging is only ever switched on here, never off.
    if(config.isDebugEnabled()){
      LoggerFactory.setDebugEnabled(true);
    }
    builder.quietMode(config.isQuietMode());
    builder.threadCount(config.getThreadCount());
    builder.sessionTimeout(config.getSessionTimeoutMillis());
    builder.sampleRate((float) config.getSampleRate());
    builder.limit(config.getQueueLimit());
    builder.maxWidth(config.getMaxFrameWidth());
    EventTracker.getInstance(appContext).init(builder.build());
    if(config.isFacebookEnabled()){
      if(config.isDebugEnabled()) FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
      facebookLogger=AppEventsLogger.newLogger(appContext);
    }
    if(config.isFirebaseEnabled()){
      firebaseAnalytics=FirebaseAnalytics.getInstance(appContext);
    }
    // The application context is cast to Application so the callbacks cover all of its activities.
    ActivityTracker tracker=new ActivityTracker();
    ((Application)appContext).registerActivityLifecycleCallbacks(tracker);
    // The game calls init from its resumed activity, which gets no create or resume callback now.
    if(context instanceof Activity) tracker.onActivityCreated((Activity) context,null);
  }

  public static String getAdvertiserId() {
    return EventTracker.getInstance(appContext).getSessionId();
  }
}
