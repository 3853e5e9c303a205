/*
 * Turns tracking calls into analytics events sent through AnalyticsTracker.logEventWithParams.
 * sendEvent renames a camel-case event name with toSnakeCase and flattens its JSON data with
 * jsonToMap. Each log method builds a map holding the request id and id, adds product id and token
 * where it takes them, and sends it under a fixed event name from ResponseKeys. TrackingManager
 * calls a log method when each request starts and sendEvent for its results.
 */
package net.valmedex;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventBuilder {


  /**
   * Prepends EVENT_PREFIX, then puts an underscore before each upper-case letter except the first
   * and lower-cases it: "ReportDone" becomes EVENT_PREFIX + "report_done", and "ABc" becomes
   * "a_bc". raw must be non-null.
   */
  private static String toSnakeCase(String raw) {
    StringBuilder sb = new StringBuilder();
    sb.append(ResponseKeys.EVENT_PREFIX);
    for (int i = 0; i < raw.length(); i++) {
      char c = raw.charAt(i);
      boolean upper = Character.isUpperCase(c);
      if (upper && i > 0) {
        sb.append("_");
      }
      if (upper) {
        c = Character.toLowerCase(c);
      }
      sb.append(c);
    }
    return sb.toString();
  }

  /**
   * A null object gives an empty map, not null. Null and JSONObject.NULL values are dropped, and
   * nested objects or arrays are stored as their JSON text, so only strings, numbers and booleans
   * remain.
   */
  private static Map<String,Object> jsonToMap(JSONObject jo) {
    Map<String,Object> map = new HashMap<String,Object>();
    if (jo == null) {
      return map;
    }
    Iterator<String> keys = jo.keys();
    while (keys.hasNext()) {
      String key = keys.next();
      Object val = jo.opt(key);
      if (val == null || val == JSONObject.NULL) {
        continue;
      }
      if (val instanceof JSONObject || val instanceof JSONArray) {
        val = val.toString();
      }
      map.put(key, val);
    }
    return map;
  }

  static void sendEvent(String name, JSONObject data) {
    AnalyticsTracker.logEventWithParams(toSnakeCase(name), jsonToMap(data));
  }

  static void logBasicEvent(String requestId, String id) {
    Map<String,Object> values = new HashMap<String,Object>();
    values.put(ResponseKeys.KEY_REQUEST_ID, requestId);
    values.put(ResponseKeys.KEY_ID, id);
    AnalyticsTracker.logEventWithParams(ResponseKeys.EVENT_BASIC, values);
  }

  static void logSimpleEvent(String requestId, String id) {
    Map<String,Object> values = new HashMap<String,Object>();
    values.put(ResponseKeys.KEY_REQUEST_ID, requestId);
    values.put(ResponseKeys.KEY_ID, id);
    AnalyticsTracker.logEventWithParams(ResponseKeys.EVENT_SIMPLE, values);
  }


  /**
   * The only log method that also records the purchase token; TrackingManager.trackTriple calls it
   * before posting ReportTask.
   */
  static void logFullEvent(String requestId, String id, String productId, String token) {
    Map<String,Object> values = new HashMap<String,Object>();
    values.put(ResponseKeys.KEY_REQUEST_ID, requestId);
    values.put(ResponseKeys.KEY_ID, id);
    values.put(ResponseKeys.KEY_PRODUCT_ID, productId);
    values.put(ResponseKeys.KEY_TOKEN, token);
    AnalyticsTracker.logEventWithParams(ResponseKeys.EVENT_FULL, values);
  }


  static void logKeyedEvent(String requestId, String id, String productId) {
    Map<String,Object> values = new HashMap<String,Object>();
    values.put(ResponseKeys.KEY_REQUEST_ID, requestId);
    values.put(ResponseKeys.KEY_ID, id);
    values.put(ResponseKeys.KEY_PRODUCT_ID, productId);
    AnalyticsTracker.logEventWithParams(ResponseKeys.EVENT_KEYED, values);
  }

  /**
   * The params are the same as logKeyedEvent; only the event name differs.
   */
  static void logEventWithExtra(String requestId, String id, String productId) {
    Map<String,Object> values = new HashMap<String,Object>();
    values.put(ResponseKeys.KEY_REQUEST_ID, requestId);
    values.put(ResponseKeys.KEY_ID, id);
    values.put(ResponseKeys.KEY_PRODUCT_ID, productId);
    AnalyticsTracker.logEventWithParams(ResponseKeys.EVENT_WITH_EXTRA, values);
  }

}
