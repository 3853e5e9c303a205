/*
 * Holds the analytics client's settings, four strings, four flags and six numbers, and converts
 * them to and from a field-by-field binary protocol and JSON. Every flag and number is always
 * written and only a null string is left out, so reading this class's own output sets every field.
 * Both readers start from the current values, so anything missing from the input keeps its default
 * or a value set earlier. The JSON keys are the descriptors' names, such as "primary" for appName,
 * not the Java field names.
 */
package net.valmedex;

import org.json.JSONObject;

/**
 * The analytics config that the game passes to AnalyticsTracker.init: app name, channel, upload
 * endpoint and app key for the analytics client, which back ends are on, and the client's tuning
 * values. Fields absent from the input keep their defaults (empty strings, false, 0).
 */
public class AnalyticsConfig implements Codable {
    private static final StructDesc EMPTY_DESCRIPTOR = new StructDesc("");
    /**
     * Ids 1 to 14 follow the order of DESCRIPTORS, which read indexes by id minus one. The type
     * bytes are what write emits and what read demands: 11 for strings (readString), 2 for flags
     * (readBool), 8 for ints (readI32), 10 for the long (readI64) and 4 for the double
     * (readDouble).
     */
    public static final FieldDesc APP_NAME_FIELD = new FieldDesc("primary", (byte) 11, (short) 1);
    public static final FieldDesc CHANNEL_FIELD = new FieldDesc("secondary", (byte) 11, (short) 2);
    public static final FieldDesc ENDPOINT_FIELD = new FieldDesc("tertiary", (byte) 11, (short) 3);
    public static final FieldDesc APP_KEY_FIELD = new FieldDesc("label", (byte) 11, (short) 4);
    public static final FieldDesc DEBUG_ENABLED_FIELD = new FieldDesc("debugEnabled", (byte) 2, (short) 5);
    public static final FieldDesc QUIET_MODE_FIELD = new FieldDesc("enabled", (byte) 2, (short) 6);
    public static final FieldDesc FACEBOOK_ENABLED_FIELD = new FieldDesc("facebookEnabled", (byte) 2, (short) 7);
    public static final FieldDesc FIREBASE_ENABLED_FIELD = new FieldDesc("firebaseEnabled", (byte) 2, (short) 8);
    public static final FieldDesc THREAD_COUNT_FIELD = new FieldDesc("retryCount", (byte) 8, (short) 9);
    public static final FieldDesc SESSION_TIMEOUT_MILLIS_FIELD = new FieldDesc("expiryMillis", (byte) 10, (short) 10);
    public static final FieldDesc SAMPLE_RATE_FIELD = new FieldDesc("ratio", (byte) 4, (short) 11);
    public static final FieldDesc QUEUE_LIMIT_FIELD = new FieldDesc("priority", (byte) 8, (short) 12);
    public static final FieldDesc MAX_FRAME_WIDTH_FIELD = new FieldDesc("limit", (byte) 8, (short) 13);
    public static final FieldDesc SAMPLING_RATE_FIELD = new FieldDesc("timeoutMillis", (byte) 8, (short) 14);

    /**
     * Strings start empty rather than null, so write and writeJson emit them unless a setter
     * stores null.
     */
    private String appName = "";
    private String channel = "";
    private String endpoint = "";
    private String appKey = "";
    private boolean debugEnabled;
    private boolean quietMode;
    private boolean facebookEnabled;
    private boolean firebaseEnabled;
    private int threadCount;
    private long sessionTimeoutMillis;
    private double sampleRate = 1; // the share of sessions sampled: all unless the config says otherwise
    private int queueLimit;
    private int maxFrameWidth;
    private int samplingRate;

    public String getAppName() {
        return appName;
    }

    public String getChannel() {
        return channel;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public boolean isQuietMode() {
        return quietMode;
    }

    public boolean isFacebookEnabled() {
        return facebookEnabled;
    }

    public boolean isFirebaseEnabled() {
        return firebaseEnabled;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public long getSessionTimeoutMillis() {
        return sessionTimeoutMillis;
    }

    public double getSampleRate() {
        return sampleRate;
    }

    public int getQueueLimit() {
        return queueLimit;
    }

    public int getMaxFrameWidth() {
        return maxFrameWidth;
    }

    public int getSamplingRate() {
        return samplingRate;
    }

    /**
     * Setters store values as given and return this for chaining. A null string is accepted, and
     * write and writeJson then leave it out.
     */
    public AnalyticsConfig setAppName(String v) {
        appName = v;
        return this;
    }

    public AnalyticsConfig setChannel(String v) {
        channel = v;
        return this;
    }

    public AnalyticsConfig setEndpoint(String v) {
        endpoint = v;
        return this;
    }

    public AnalyticsConfig setAppKey(String v) {
        appKey = v;
        return this;
    }

    public AnalyticsConfig setDebugEnabled(boolean v) {
        debugEnabled = v;
        return this;
    }

    public AnalyticsConfig setQuietMode(boolean v) {
        quietMode = v;
        return this;
    }

    public AnalyticsConfig setFacebookEnabled(boolean v) {
        facebookEnabled = v;
        return this;
    }

    public AnalyticsConfig setFirebaseEnabled(boolean v) {
        firebaseEnabled = v;
        return this;
    }

    public AnalyticsConfig setThreadCount(int v) {
        threadCount = v;
        return this;
    }

    public AnalyticsConfig setSessionTimeoutMillis(long v) {
        sessionTimeoutMillis = v;
        return this;
    }

    /**
     * No range check: values above 1 or below 0 are stored as they are.
     */
    public AnalyticsConfig setSampleRate(double v) {
        sampleRate = v;
        return this;
    }

    public AnalyticsConfig setQueueLimit(int v) {
        queueLimit = v;
        return this;
    }

    public AnalyticsConfig setMaxFrameWidth(int v) {
        maxFrameWidth = v;
        return this;
    }

    public AnalyticsConfig setSamplingRate(int v) {
        samplingRate = v;
        return this;
    }

    @Override
    public void write(Protocol oprot) throws ProtocolException {
        // The strings come first, then each flag and number unconditionally, in id order.
        // writeFieldStop writes the end marker that read's loop waits for.
        oprot.writeStructBegin(EMPTY_DESCRIPTOR);
        writeString(oprot, APP_NAME_FIELD, appName);
        writeString(oprot, CHANNEL_FIELD, channel);
        writeString(oprot, ENDPOINT_FIELD, endpoint);
        writeString(oprot, APP_KEY_FIELD, appKey);
        oprot.writeFieldBegin(DEBUG_ENABLED_FIELD);
        oprot.writeBool(debugEnabled);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(QUIET_MODE_FIELD);
        oprot.writeBool(quietMode);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(FACEBOOK_ENABLED_FIELD);
        oprot.writeBool(facebookEnabled);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(FIREBASE_ENABLED_FIELD);
        oprot.writeBool(firebaseEnabled);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(THREAD_COUNT_FIELD);
        oprot.writeI32(threadCount);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(SESSION_TIMEOUT_MILLIS_FIELD);
        oprot.writeI64(sessionTimeoutMillis);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(SAMPLE_RATE_FIELD);
        oprot.writeDouble(sampleRate);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(QUEUE_LIMIT_FIELD);
        oprot.writeI32(queueLimit);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(MAX_FRAME_WIDTH_FIELD);
        oprot.writeI32(maxFrameWidth);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(SAMPLING_RATE_FIELD);
        oprot.writeI32(samplingRate);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /** Null strings are left out, as in the other structs. */
    private static void writeString(Protocol oprot, FieldDesc field, String value) throws ProtocolException {
        // A present but empty string is still written.
        if (value == null) {
            return;
        }
        oprot.writeFieldBegin(field);
        oprot.writeString(value);
        oprot.writeFieldEnd();
    }

    @Override
    public void read(Protocol iprot) throws ProtocolException {
        iprot.readStructBegin();
        while (true) {
            FieldDesc field = iprot.readFieldBegin();
            // Type 0 is the stop marker written by writeFieldStop.
            if (field.type == 0) {
                break;
            }
            // A known id with another type than its descriptor's is skipped, like an unknown id.
            byte expected = field.id >= 1 && field.id <= 14 ? DESCRIPTORS[field.id - 1].type : -1;
            // Example: id 11 arriving with type 4 matches DESCRIPTORS[10], SAMPLE_RATE_FIELD, and
            // goes to readDouble. Id 11 with type 8, or id 20 with type 11, goes to
            // ProtocolUtil.skip. Ids outside 1 to 14 are compared against -1, a type that no
            // descriptor has.
            if (field.type != expected) {
                ProtocolUtil.skip(iprot, field.type);
            } else {
                // Each case reads with the call that matches its descriptor's type, so the stream
                // advances by exactly that field.
                switch (field.id) {
                    case 1: {
                        appName = iprot.readString();
                        break;
                    }
                    case 2: {
                        channel = iprot.readString();
                        break;
                    }
                    case 3: {
                        endpoint = iprot.readString();
                        break;
                    }
                    case 4: {
                        appKey = iprot.readString();
                        break;
                    }
                    case 5: {
                        debugEnabled = iprot.readBool();
                        break;
                    }
                    case 6: {
                        quietMode = iprot.readBool();
                        break;
                    }
                    case 7: {
                        facebookEnabled = iprot.readBool();
                        break;
                    }
                    case 8: {
                        firebaseEnabled = iprot.readBool();
                        break;
                    }
                    case 9: {
                        threadCount = iprot.readI32();
                        break;
                    }
                    case 10: {
                        sessionTimeoutMillis = iprot.readI64();
                        break;
                    }
                    case 11: {
                        sampleRate = iprot.readDouble();
                        break;
                    }
                    case 12: {
                        queueLimit = iprot.readI32();
                        break;
                    }
                    case 13: {
                        maxFrameWidth = iprot.readI32();
                        break;
                    }
                    // Id 14, samplingRate, arrives here because no case names it.
                    default: {
                        samplingRate = iprot.readI32();
                        break;
                    }
                }
            }
            // readFieldEnd closes each field, whether it was read or skipped.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    /**
     * Declared after the descriptor constants, so static initialisation has already built them
     * when this array is filled. Entry i must be the descriptor with id i+1; otherwise read checks
     * the wrong type and stores into the wrong field.
     */
    private static final FieldDesc[] DESCRIPTORS = {APP_NAME_FIELD, CHANNEL_FIELD, ENDPOINT_FIELD,
            APP_KEY_FIELD, DEBUG_ENABLED_FIELD, QUIET_MODE_FIELD, FACEBOOK_ENABLED_FIELD, FIREBASE_ENABLED_FIELD,
            THREAD_COUNT_FIELD, SESSION_TIMEOUT_MILLIS_FIELD, SAMPLE_RATE_FIELD, QUEUE_LIMIT_FIELD, MAX_FRAME_WIDTH_FIELD, SAMPLING_RATE_FIELD};

    @Override
    public void writeJson(JSONObject json) throws ProtocolException {
        try {
            // Null strings are left out. The flags and numbers below are always put.
            if (appName != null) {
                json.put(APP_NAME_FIELD.getName(), appName);
            }
            if (channel != null) {
                json.put(CHANNEL_FIELD.getName(), channel);
            }
            if (endpoint != null) {
                json.put(ENDPOINT_FIELD.getName(), endpoint);
            }
            if (appKey != null) {
                json.put(APP_KEY_FIELD.getName(), appKey);
            }
            json.put(DEBUG_ENABLED_FIELD.getName(), debugEnabled);
            json.put(QUIET_MODE_FIELD.getName(), quietMode);
            json.put(FACEBOOK_ENABLED_FIELD.getName(), facebookEnabled);
            json.put(FIREBASE_ENABLED_FIELD.getName(), firebaseEnabled);
            json.put(THREAD_COUNT_FIELD.getName(), threadCount);
            json.put(SESSION_TIMEOUT_MILLIS_FIELD.getName(), sessionTimeoutMillis);
            // JSONObject.put throws for a NaN or infinite double. That error becomes a
            // ProtocolException, and the keys put before it stay in the object.
            json.put(SAMPLE_RATE_FIELD.getName(), sampleRate);
            json.put(QUEUE_LIMIT_FIELD.getName(), queueLimit);
            json.put(MAX_FRAME_WIDTH_FIELD.getName(), maxFrameWidth);
            json.put(SAMPLING_RATE_FIELD.getName(), samplingRate);
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    /** Absent keys keep the current values. */
    @Override
    public void readJson(JSONObject json) throws ProtocolException {
        try {
            // Each opt call falls back to the current value when the key is absent or can't be
            // read as that type. Reading a partial object therefore leaves the other fields
            // untouched.
            appName = json.optString(APP_NAME_FIELD.getName(), appName);
            channel = json.optString(CHANNEL_FIELD.getName(), channel);
            endpoint = json.optString(ENDPOINT_FIELD.getName(), endpoint);
            appKey = json.optString(APP_KEY_FIELD.getName(), appKey);
            debugEnabled = json.optBoolean(DEBUG_ENABLED_FIELD.getName(), debugEnabled);
            quietMode = json.optBoolean(QUIET_MODE_FIELD.getName(), quietMode);
            facebookEnabled = json.optBoolean(FACEBOOK_ENABLED_FIELD.getName(), facebookEnabled);
            firebaseEnabled = json.optBoolean(FIREBASE_ENABLED_FIELD.getName(), firebaseEnabled);
            // optInt narrows a fractional number: 2.9 under "retryCount" gives a threadCount of 2.
            threadCount = json.optInt(THREAD_COUNT_FIELD.getName(), threadCount);
            sessionTimeoutMillis = json.optLong(SESSION_TIMEOUT_MILLIS_FIELD.getName(), sessionTimeoutMillis);
            // optDouble also accepts an integer value, so "ratio": 1 reads as 1.0.
            sampleRate = json.optDouble(SAMPLE_RATE_FIELD.getName(), sampleRate);
            queueLimit = json.optInt(QUEUE_LIMIT_FIELD.getName(), queueLimit);
            maxFrameWidth = json.optInt(MAX_FRAME_WIDTH_FIELD.getName(), maxFrameWidth);
            samplingRate = json.optInt(SAMPLING_RATE_FIELD.getName(), samplingRate);
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }
}
