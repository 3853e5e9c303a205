/*
 * Holds names for analytics events, event parameters, stored preferences and Unity messages. The
 * value of each constant is the same text as the constant's name, so logs and payloads show that
 * name.
 */
package net.valmedex;

/**
 * Analytics event, parameter and preference names and the Unity object and messages of the
 * analytics side. Their hidden text is not in the source: each holds its own identifier.
 */
public class ConfigKeys {
    /**
     * Key of the developer-settings value; PARAM_DEV_SETTINGS is the matching event parameter.
     */
    public static final String DEV_SETTINGS_KEY = "DEV_SETTINGS_KEY";
    /**
     * Event names follow, grouped by event kind; the PARAM_ constants further down carry the same
     * kind prefix as the event they go with.
     */
    public static final String EVENT_INT = "EVENT_INT";
    public static final String EVENT_INT_DETAIL = "EVENT_INT_DETAIL";
    public static final String EVENT_NUMERIC = "EVENT_NUMERIC";
    public static final String EVENT_SESSION_END = "EVENT_SESSION_END";
    public static final String EVENT_SESSION_START = "EVENT_SESSION_START";
    public static final String EVENT_TIMED_BEGIN = "EVENT_TIMED_BEGIN";
    public static final String EVENT_TIMED_END = "EVENT_TIMED_END";
    public static final String EVENT_TIMED_FINISH = "EVENT_TIMED_FINISH";
    public static final String PARAM_ADVERTISER_ID = "PARAM_ADVERTISER_ID";
    public static final String PARAM_AIRPLANE_MODE = "PARAM_AIRPLANE_MODE";
    public static final String PARAM_DEV_SETTINGS = "PARAM_DEV_SETTINGS";
    public static final String PARAM_INT_DETAIL = "PARAM_INT_DETAIL";
    public static final String PARAM_INT_NAME = "PARAM_INT_NAME";
    public static final String PARAM_INT_VALUE = "PARAM_INT_VALUE";
    public static final String PARAM_NETWORK_TYPE = "PARAM_NETWORK_TYPE";
    public static final String PARAM_NUMERIC_COUNT = "PARAM_NUMERIC_COUNT";
    public static final String PARAM_NUMERIC_NAME = "PARAM_NUMERIC_NAME";
    public static final String PARAM_NUMERIC_VALUE = "PARAM_NUMERIC_VALUE";
    public static final String PARAM_SESSION_ELAPSED = "PARAM_SESSION_ELAPSED";
    public static final String PARAM_SESSION_WALL = "PARAM_SESSION_WALL";
    public static final String PARAM_TIMED_ELAPSED = "PARAM_TIMED_ELAPSED";
    public static final String PARAM_TIMED_NAME = "PARAM_TIMED_NAME";
    public static final String PARAM_TIMED_WALL = "PARAM_TIMED_WALL";
    /**
     * The two Unity message names for pause and resume, next to UNITY_OBJECT, the object they
     * address.
     */
    public static final String PAUSE_MESSAGE = "PAUSE_MESSAGE";
    /**
     * The preferences file name and the keys of a stored start time, one on the elapsed-time clock
     * and one on the wall clock.
     */
    public static final String PREFS_NAME = "PREFS_NAME";
    public static final String PREF_START_ELAPSED = "PREF_START_ELAPSED";
    public static final String PREF_START_WALL = "PREF_START_WALL";
    public static final String RECORDER_TAG = "RECORDER_TAG";
    public static final String RESUME_MESSAGE = "RESUME_MESSAGE";
    public static final String UNITY_OBJECT = "UNITY_OBJECT";
}
