/*
 * Holds one ad event record and converts it both ways, to and from a Protocol field stream and a
 * JSONObject. The record has an app id, an app key, two 64-bit numbers, a user id, a test device
 * id and a debug flag. Each field is written only when present and read back by its numeric id,
 * using the FieldDesc constants below. String fields count as present when non-null. The two
 * numbers and debug count as present through presenceBits, which read, readJson or the set-flag
 * methods turn on. isSameAs compares two records by presence and value.
 */
package net.valmedex;

import org.json.JSONObject;

public class AdEventMessage implements Codable {
    private static final StructDesc structDesc = new StructDesc("");

    /**
     * Each descriptor supplies the type code and numeric id used by write and read, and its
     * getName text is the JSON key. The codes used are 11 for strings, 10 for 64-bit numbers and 2
     * for booleans.
     */
    public static final FieldDesc appIdField = new FieldDesc("999003771B49293F28C2E337735278C0", (byte) 11, (short) 1, SecureCodec.getInstance());
    public static final FieldDesc appKeyField = new FieldDesc("3FE996687066141C82B9FC89DF3BA742", (byte) 11, (short) 2, SecureCodec.getInstance());
    public static final FieldDesc number3Field = new FieldDesc("96C0086A7B62F7FA2A04C864FCE8E26BC96C01F613A8038B944B1B89E76FAAF1", (byte) 10, (short) 3, SecureCodec.getInstance());
    public static final FieldDesc number4Field = new FieldDesc("96C0086A7B62F7FA2A04C864FCE8E26B44873B04CEFCC8396C26297F8AA1FC5A", (byte) 10, (short) 4, SecureCodec.getInstance());
    public static final FieldDesc userIdField = new FieldDesc("9B3EE99C811F7415B82898E487868C0C39736B4AA88A97BD1D32915D3BC8BB30", (byte) 11, (short) 5, SecureCodec.getInstance());
    public static final FieldDesc testDeviceIdField = new FieldDesc("B8502DC98BFE648C17CD9AFA34FFC8CA69C372F26210E18942E97B17779A986A", (byte) 11, (short) 6, SecureCodec.getInstance());
    public static final FieldDesc debugField = new FieldDesc("A7931E15183105B4FB0974479E7E2A1B55A25E426F189BE0E816EEC96339DA06", (byte) 2, (short) 7, SecureCodec.getInstance());

    private String appId;
    private String appKey;
    private long number3;
    private long number4;
    private String userId;
    private String testDeviceId;
    private boolean debug;

    // Set-flags for the primitive fields: number3, number4, debug
    private boolean[] presenceBits;

    /**
     * The three presence bits start false, so numbers and debug are absent until set or read.
     */
    public AdEventMessage() {
        // Index 0 tracks number3, 1 tracks number4 and 2 tracks debug, matching the has/set pairs
        // below.
        presenceBits = new boolean[3];
    }

    public boolean hasNumber3() {
        return this.presenceBits[0];
    }

    public void setNumber3Set(boolean isSet) {
        this.presenceBits[0] = isSet;
    }

    public boolean hasNumber4() {
        return this.presenceBits[1];
    }

    public void setNumber4Set(boolean isSet) {
        this.presenceBits[1] = isSet;
    }

    public boolean hasDebug() {
        return this.presenceBits[2];
    }

    public void setDebugSet(boolean isSet) {
        this.presenceBits[2] = isSet;
    }

    @Override
    public void write(Protocol proto) throws ProtocolException {
        validate();

        proto.writeStructBegin(structDesc);

        if (appId != null) {
            proto.writeFieldBegin(appIdField);
            proto.writeString(appId);
            proto.writeFieldEnd();
        }

        if (appKey != null) {
            proto.writeFieldBegin(appKeyField);
            proto.writeString(appKey);
            proto.writeFieldEnd();
        }

        if (hasNumber3()) {
            proto.writeFieldBegin(number3Field);
            proto.writeI64(number3);
            proto.writeFieldEnd();
        }

        if (hasNumber4()) {
            proto.writeFieldBegin(number4Field);
            proto.writeI64(number4);
            proto.writeFieldEnd();
        }

        // hasUserId already tests for null, so both conditions are the same check.
        if (userId != null && hasUserId()) {
            proto.writeFieldBegin(userIdField);
            proto.writeString(userId);
            proto.writeFieldEnd();
        }

        if (testDeviceId != null && hasTestDeviceId()) {
            proto.writeFieldBegin(testDeviceIdField);
            proto.writeString(testDeviceId);
            proto.writeFieldEnd();
        }

        if (hasDebug()) {
            proto.writeFieldBegin(debugField);
            proto.writeBool(debug);
            proto.writeFieldEnd();
        }

        // The stop marker ends the record; read's loop runs until it sees a field of type 0.
        proto.writeFieldStop();
        proto.writeStructEnd();
    }

    public void validate() {
    }

    @Override
    public void read(Protocol proto) throws ProtocolException {
        FieldDesc field;
        proto.readStructBegin();
        while (true) {
            field = proto.readFieldBegin();
            if (field.type == 0) {
                break;
            }

            switch (field.id) {
                case 1:
                    if (field.type == 11) {
                        this.appId = proto.readString();
                    } else {
                        ProtocolUtil.skip(proto, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 11) {
                        this.appKey = proto.readString();
                    } else {
                        ProtocolUtil.skip(proto, field.type);
                    }
                    break;
                case 3:
                    if (field.type == 10) {
                        this.number3 = proto.readI64();
                        setNumber3Set(true);
                    } else {
                        ProtocolUtil.skip(proto, field.type);
                    }
                    break;
                case 4:
                    if (field.type == 10) {
                        this.number4 = proto.readI64();
                        setNumber4Set(true);
                    } else {
                        ProtocolUtil.skip(proto, field.type);
                    }
                    break;
                case 5:
                    if (field.type == 11) {
                        this.userId = proto.readString();
                    } else {
                        ProtocolUtil.skip(proto, field.type);
                    }
                    break;
                case 6:
                    if (field.type == 11) {
                        this.testDeviceId = proto.readString();
                    } else {
                        ProtocolUtil.skip(proto, field.type);
                    }
                    break;
                case 7:
                    if (field.type == 2) {
                        this.debug = proto.readBool();
                        setDebugSet(true);
                    } else {
                        ProtocolUtil.skip(proto, field.type);
                    }
                    break;
                default:
                    ProtocolUtil.skip(proto, field.type);
                    break;
            }

            // readFieldEnd runs after every field, the skipped ones included, so the protocol
            // stays paired with each readFieldBegin.
            proto.readFieldEnd();
        }

        proto.readStructEnd();
        validate();
    }

    @Override
    public void writeJson(JSONObject json) throws ProtocolException {
        validate();

        try {

            if (this.appId != null) {
                String _val0 = this.appId;
                // A checked exception that put throws is caught below and wrapped in
                // ProtocolException.
                json.put(appIdField.getName(), _val0);
            }

            if (this.appKey != null) {
                String _val0 = this.appKey;
                json.put(appKeyField.getName(), _val0);
            }

            if (hasNumber3()) {
                Long _val0 = this.number3;
                json.put(number3Field.getName(), _val0);
            }

            if (hasNumber4()) {
                Long _val0 = this.number4;
                json.put(number4Field.getName(), _val0);
            }

            if (this.userId != null && hasUserId()) {
                String _val0 = this.userId;
                json.put(userIdField.getName(), _val0);
            }

            if (this.testDeviceId != null && hasTestDeviceId()) {
                String _val0 = this.testDeviceId;
                json.put(testDeviceIdField.getName(), _val0);
            }

            if (hasDebug()) {
                Boolean _val0 = this.debug;
                json.put(debugField.getName(), _val0);
            }

        } catch (Exception exception) {
            throw new ProtocolException(exception);
        }
    }

    @Override
    public void readJson(JSONObject json) throws ProtocolException {
        validate();

        try {
            if (json.has(appIdField.getName())) {
                this.appId = json.optString(appIdField.getName());
            }

            if (json.has(appKeyField.getName())) {
                this.appKey = json.optString(appKeyField.getName());
            }

            if (json.has(number3Field.getName())) {
                this.number3 = json.optLong(number3Field.getName());
                setNumber3Set(true);
            }

            if (json.has(number4Field.getName())) {
                this.number4 = json.optLong(number4Field.getName());
                setNumber4Set(true);
            }

            if (json.has(userIdField.getName())) {
                this.userId = json.optString(userIdField.getName());
            }

            if (json.has(testDeviceIdField.getName())) {
                this.testDeviceId = json.optString(testDeviceIdField.getName());
            }

            if (json.has(debugField.getName())) {
                this.debug = json.optBoolean(debugField.getName());
                setDebugSet(true);
            }

        } catch (Exception exception) {
            throw new ProtocolException(exception);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof AdEventMessage) {
            return isSameAs((AdEventMessage) obj);
        }
        return false;
    }

    /**
     * For each field, a match means both sides are absent, or both are present with equal values.
     * A field present on one side only returns false. For example, this.number3 = 5 flagged,
     * against another record whose number3 is unflagged, gives false even if its stored value is
     * also 5.
     */
    public boolean isSameAs(AdEventMessage other) {

        if (other == null) {
            return false;
        }

        boolean pA1 = hasAppId();
        boolean pA2 = other.hasAppId();
        if ((pA1 || pA2) && (!(pA1 && pA2) || !(this.appId.equals(other.appId)))) {
            return false;
        }

        pA1 = hasAppKey();
        pA2 = other.hasAppKey();
        if ((pA1 || pA2) && (!(pA1 && pA2) || !(this.appKey.equals(other.appKey)))) {
            return false;
        }

        pA1 = hasNumber3();
        pA2 = other.hasNumber3();
        if ((pA1 || pA2) && (!(pA1 && pA2) || !(this.number3 == other.number3))) {
            return false;
        }

        pA1 = hasNumber4();
        pA2 = other.hasNumber4();
        if ((pA1 || pA2) && (!(pA1 && pA2) || !(this.number4 == other.number4))) {
            return false;
        }

        pA1 = hasUserId();
        pA2 = other.hasUserId();
        if ((pA1 || pA2) && (!(pA1 && pA2) || !(this.userId.equals(other.userId)))) {
            return false;
        }

        pA1 = hasTestDeviceId();
        pA2 = other.hasTestDeviceId();
        if ((pA1 || pA2) && (!(pA1 && pA2) || !(this.testDeviceId.equals(other.testDeviceId)))) {
            return false;
        }

        pA1 = hasDebug();
        pA2 = other.hasDebug();
        if ((pA1 || pA2) && (!(pA1 && pA2) || !(this.debug == other.debug))) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public String getUserId() {
        return this.userId;
    }

    public boolean hasUserId() {
        return this.userId != null;
    }

    public String getTestDeviceId() {
        return this.testDeviceId;
    }

    public boolean hasTestDeviceId() {
        return this.testDeviceId != null;
    }

    /**
     * Returns false when debug was never read in; hasDebug separates that case from an explicit
     * false.
     */
    public boolean getDebug() {
        return this.debug;
    }

    public String getAppId() {
        return this.appId;
    }

    public boolean hasAppId() {
        return this.appId != null;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public boolean hasAppKey() {
        return this.appKey != null;
    }
}
