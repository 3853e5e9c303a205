package net.valmedex;

import org.json.JSONObject;

/**
 * The analytics config that the game passes to AnalyticsTracker.init: app name, channel, upload
 * endpoint and app key for the analytics client, which back ends are on, and the client's tuning
 * values. Fields absent from the input keep their defaults (empty strings, false, 0).
 */
public class AnalyticsConfig implements Codable {
    private static final StructDesc EMPTY_DESCRIPTOR = new StructDesc("");
    public static final FieldDesc PRIMARY_FIELD = new FieldDesc("primary", (byte) 11, (short) 1);
    public static final FieldDesc SECONDARY_FIELD = new FieldDesc("secondary", (byte) 11, (short) 2);
    public static final FieldDesc TERTIARY_FIELD = new FieldDesc("tertiary", (byte) 11, (short) 3);
    public static final FieldDesc LABEL_FIELD = new FieldDesc("label", (byte) 11, (short) 4);
    public static final FieldDesc DEBUG_ENABLED_FIELD = new FieldDesc("debugEnabled", (byte) 2, (short) 5);
    public static final FieldDesc ENABLED_FIELD = new FieldDesc("enabled", (byte) 2, (short) 6);
    public static final FieldDesc FACEBOOK_ENABLED_FIELD = new FieldDesc("facebookEnabled", (byte) 2, (short) 7);
    public static final FieldDesc FIREBASE_ENABLED_FIELD = new FieldDesc("firebaseEnabled", (byte) 2, (short) 8);
    public static final FieldDesc RETRY_COUNT_FIELD = new FieldDesc("retryCount", (byte) 8, (short) 9);
    public static final FieldDesc EXPIRY_MILLIS_FIELD = new FieldDesc("expiryMillis", (byte) 10, (short) 10);
    public static final FieldDesc RATIO_FIELD = new FieldDesc("ratio", (byte) 4, (short) 11);
    public static final FieldDesc PRIORITY_FIELD = new FieldDesc("priority", (byte) 8, (short) 12);
    public static final FieldDesc LIMIT_FIELD = new FieldDesc("limit", (byte) 8, (short) 13);
    public static final FieldDesc TIMEOUT_MILLIS_FIELD = new FieldDesc("timeoutMillis", (byte) 8, (short) 14);

    private String primary = "";
    private String secondary = "";
    private String tertiary = "";
    private String label = "";
    private boolean debugEnabled;
    private boolean enabled;
    private boolean facebookEnabled;
    private boolean firebaseEnabled;
    private int retryCount;
    private long expiryMillis;
    private double ratio = 1; // the share of sessions sampled: all unless the config says otherwise
    private int priority;
    private int limit;
    private int timeoutMillis;

    public String getPrimary() {
        return primary;
    }

    public String getSecondary() {
        return secondary;
    }

    public String getTertiary() {
        return tertiary;
    }

    public String getLabel() {
        return label;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isFacebookEnabled() {
        return facebookEnabled;
    }

    public boolean isFirebaseEnabled() {
        return firebaseEnabled;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getExpiryMillis() {
        return expiryMillis;
    }

    public double getRatio() {
        return ratio;
    }

    public int getPriority() {
        return priority;
    }

    public int getLimit() {
        return limit;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }

    public AnalyticsConfig setPrimary(String v) {
        primary = v;
        return this;
    }

    public AnalyticsConfig setSecondary(String v) {
        secondary = v;
        return this;
    }

    public AnalyticsConfig setTertiary(String v) {
        tertiary = v;
        return this;
    }

    public AnalyticsConfig setLabel(String v) {
        label = v;
        return this;
    }

    public AnalyticsConfig setDebugEnabled(boolean v) {
        debugEnabled = v;
        return this;
    }

    public AnalyticsConfig setEnabled(boolean v) {
        enabled = v;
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

    public AnalyticsConfig setRetryCount(int v) {
        retryCount = v;
        return this;
    }

    public AnalyticsConfig setExpiryMillis(long v) {
        expiryMillis = v;
        return this;
    }

    public AnalyticsConfig setRatio(double v) {
        ratio = v;
        return this;
    }

    public AnalyticsConfig setPriority(int v) {
        priority = v;
        return this;
    }

    public AnalyticsConfig setLimit(int v) {
        limit = v;
        return this;
    }

    public AnalyticsConfig setTimeoutMillis(int v) {
        timeoutMillis = v;
        return this;
    }

    @Override
    public void write(Protocol oprot) throws ProtocolException {
        oprot.writeStructBegin(EMPTY_DESCRIPTOR);
        writeString(oprot, PRIMARY_FIELD, primary);
        writeString(oprot, SECONDARY_FIELD, secondary);
        writeString(oprot, TERTIARY_FIELD, tertiary);
        writeString(oprot, LABEL_FIELD, label);
        oprot.writeFieldBegin(DEBUG_ENABLED_FIELD);
        oprot.writeBool(debugEnabled);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(ENABLED_FIELD);
        oprot.writeBool(enabled);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(FACEBOOK_ENABLED_FIELD);
        oprot.writeBool(facebookEnabled);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(FIREBASE_ENABLED_FIELD);
        oprot.writeBool(firebaseEnabled);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(RETRY_COUNT_FIELD);
        oprot.writeI32(retryCount);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(EXPIRY_MILLIS_FIELD);
        oprot.writeI64(expiryMillis);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(RATIO_FIELD);
        oprot.writeDouble(ratio);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(PRIORITY_FIELD);
        oprot.writeI32(priority);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(LIMIT_FIELD);
        oprot.writeI32(limit);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(TIMEOUT_MILLIS_FIELD);
        oprot.writeI32(timeoutMillis);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /** Null strings are left out, as in the other structs. */
    private static void writeString(Protocol oprot, FieldDesc field, String value) throws ProtocolException {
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
            if (field.type == 0) {
                break;
            }
            // A known id with another type than its descriptor's is skipped, like an unknown id.
            byte expected = field.id >= 1 && field.id <= 14 ? DESCRIPTORS[field.id - 1].type : -1;
            if (field.type != expected) {
                ProtocolUtil.skip(iprot, field.type);
            } else {
                switch (field.id) {
                    case 1: {
                        primary = iprot.readString();
                        break;
                    }
                    case 2: {
                        secondary = iprot.readString();
                        break;
                    }
                    case 3: {
                        tertiary = iprot.readString();
                        break;
                    }
                    case 4: {
                        label = iprot.readString();
                        break;
                    }
                    case 5: {
                        debugEnabled = iprot.readBool();
                        break;
                    }
                    case 6: {
                        enabled = iprot.readBool();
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
                        retryCount = iprot.readI32();
                        break;
                    }
                    case 10: {
                        expiryMillis = iprot.readI64();
                        break;
                    }
                    case 11: {
                        ratio = iprot.readDouble();
                        break;
                    }
                    case 12: {
                        priority = iprot.readI32();
                        break;
                    }
                    case 13: {
                        limit = iprot.readI32();
                        break;
                    }
                    default: {
                        timeoutMillis = iprot.readI32();
                        break;
                    }
                }
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    private static final FieldDesc[] DESCRIPTORS = {PRIMARY_FIELD, SECONDARY_FIELD, TERTIARY_FIELD,
            LABEL_FIELD, DEBUG_ENABLED_FIELD, ENABLED_FIELD, FACEBOOK_ENABLED_FIELD, FIREBASE_ENABLED_FIELD,
            RETRY_COUNT_FIELD, EXPIRY_MILLIS_FIELD, RATIO_FIELD, PRIORITY_FIELD, LIMIT_FIELD, TIMEOUT_MILLIS_FIELD};

    @Override
    public void writeJson(JSONObject json) throws ProtocolException {
        try {
            if (primary != null) {
                json.put(PRIMARY_FIELD.getName(), primary);
            }
            if (secondary != null) {
                json.put(SECONDARY_FIELD.getName(), secondary);
            }
            if (tertiary != null) {
                json.put(TERTIARY_FIELD.getName(), tertiary);
            }
            if (label != null) {
                json.put(LABEL_FIELD.getName(), label);
            }
            json.put(DEBUG_ENABLED_FIELD.getName(), debugEnabled);
            json.put(ENABLED_FIELD.getName(), enabled);
            json.put(FACEBOOK_ENABLED_FIELD.getName(), facebookEnabled);
            json.put(FIREBASE_ENABLED_FIELD.getName(), firebaseEnabled);
            json.put(RETRY_COUNT_FIELD.getName(), retryCount);
            json.put(EXPIRY_MILLIS_FIELD.getName(), expiryMillis);
            json.put(RATIO_FIELD.getName(), ratio);
            json.put(PRIORITY_FIELD.getName(), priority);
            json.put(LIMIT_FIELD.getName(), limit);
            json.put(TIMEOUT_MILLIS_FIELD.getName(), timeoutMillis);
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    /** Absent keys keep the current values. */
    @Override
    public void readJson(JSONObject json) throws ProtocolException {
        try {
            primary = json.optString(PRIMARY_FIELD.getName(), primary);
            secondary = json.optString(SECONDARY_FIELD.getName(), secondary);
            tertiary = json.optString(TERTIARY_FIELD.getName(), tertiary);
            label = json.optString(LABEL_FIELD.getName(), label);
            debugEnabled = json.optBoolean(DEBUG_ENABLED_FIELD.getName(), debugEnabled);
            enabled = json.optBoolean(ENABLED_FIELD.getName(), enabled);
            facebookEnabled = json.optBoolean(FACEBOOK_ENABLED_FIELD.getName(), facebookEnabled);
            firebaseEnabled = json.optBoolean(FIREBASE_ENABLED_FIELD.getName(), firebaseEnabled);
            retryCount = json.optInt(RETRY_COUNT_FIELD.getName(), retryCount);
            expiryMillis = json.optLong(EXPIRY_MILLIS_FIELD.getName(), expiryMillis);
            ratio = json.optDouble(RATIO_FIELD.getName(), ratio);
            priority = json.optInt(PRIORITY_FIELD.getName(), priority);
            limit = json.optInt(LIMIT_FIELD.getName(), limit);
            timeoutMillis = json.optInt(TIMEOUT_MILLIS_FIELD.getName(), timeoutMillis);
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }
}
