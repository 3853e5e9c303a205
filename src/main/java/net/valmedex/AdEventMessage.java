package net.valmedex;

import org.json.JSONObject;

/**
 * Seven optional fields, serialised to a binary protocol or to JSON under names from field
 * descriptors.
 */
public class AdEventMessage implements Codable {
    private static final StructDesc structDesc = new StructDesc("");

    /**
     * Type code 11 marks a string, 10 a 64-bit integer and 2 a boolean; read checks these same
     * codes against the field id.
     */
    public static final FieldDesc text1Field = new FieldDesc("999003771B49293F28C2E337735278C0", (byte) 11, (short) 1, SecureCodec.getInstance());
    public static final FieldDesc text2Field = new FieldDesc("3F0DC9F3D7A03C39B3BBB19CACE045D3", (byte) 11, (short) 2, SecureCodec.getInstance());
    public static final FieldDesc number3Field = new FieldDesc("96C0086A7B62F7FA2A04C864FCE8E26BC96C01F613A8038B944B1B89E76FAAF1", (byte) 10, (short) 3, SecureCodec.getInstance());
    public static final FieldDesc number4Field = new FieldDesc("96C0086A7B62F7FA2A04C864FCE8E26B44873B04CEFCC8396C26297F8AA1FC5A", (byte) 10, (short) 4, SecureCodec.getInstance());
    public static final FieldDesc text5Field = new FieldDesc("9B3EE99C811F7415B82898E487868C0C39736B4AA88A97BD1D32915D3BC8BB30", (byte) 11, (short) 5, SecureCodec.getInstance());
    public static final FieldDesc text6Field = new FieldDesc("B8502DC98BFE648C17CD9AFA34FFC8CA69C372F26210E18942E97B17779A986A", (byte) 11, (short) 6, SecureCodec.getInstance());
    public static final FieldDesc flagField = new FieldDesc("A7931E15183105B4FB0974479E7E2A1B55A25E426F189BE0E816EEC96339DA06", (byte) 2, (short) 7, SecureCodec.getInstance());

    private String text1;
    private String text2;
    private long number3;
    private long number4;
    private String text5;
    private String text6;
    private boolean flag;

    // Set-flags for the primitive fields: number3, number4, flag
    private boolean[] presenceBits;

    /**
     * The three presence bits start false, so numbers and flag are absent until set or read.
     */
    public AdEventMessage() {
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

    public boolean hasFlag() {
        return this.presenceBits[2];
    }

    public void setFlagSet(boolean isSet) {
        this.presenceBits[2] = isSet;
    }

    @Override
    public void write(Protocol proto) throws ProtocolException {
        validate();

        proto.writeStructBegin(structDesc);

        if (text1 != null) {
            proto.writeFieldBegin(text1Field);
            proto.writeString(text1);
            proto.writeFieldEnd();
        }

        if (text2 != null) {
            proto.writeFieldBegin(text2Field);
            proto.writeString(text2);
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

        if (text5 != null && hasText5()) {
            proto.writeFieldBegin(text5Field);
            proto.writeString(text5);
            proto.writeFieldEnd();
        }

        if (text6 != null && hasText6()) {
            proto.writeFieldBegin(text6Field);
            proto.writeString(text6);
            proto.writeFieldEnd();
        }

        if (hasFlag()) {
            proto.writeFieldBegin(flagField);
            proto.writeBool(flag);
            proto.writeFieldEnd();
        }

        // The stop marker ends the field list; read stops at type 0.
        proto.writeFieldStop();
        proto.writeStructEnd();
    }

    public void validate() {
    }

    /**
     * Unknown ids and fields whose type does not match are skipped, so messages with extra or
     * changed fields still parse.
     */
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
                        this.text1 = proto.readString();
                    } else {
                        ProtocolUtil.skip(proto, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 11) {
                        this.text2 = proto.readString();
                    } else {
                        ProtocolUtil.skip(proto, field.type);
                    }
                    break;
                case 3:
                    if (field.type == 10) {
                        this.number3 = proto.readI64();
                        // Reading a primitive also sets its presence bit, so a value of 0 read
                        // here counts as present.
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
                        this.text5 = proto.readString();
                    } else {
                        ProtocolUtil.skip(proto, field.type);
                    }
                    break;
                case 6:
                    if (field.type == 11) {
                        this.text6 = proto.readString();
                    } else {
                        ProtocolUtil.skip(proto, field.type);
                    }
                    break;
                case 7:
                    if (field.type == 2) {
                        this.flag = proto.readBool();
                        setFlagSet(true);
                    } else {
                        ProtocolUtil.skip(proto, field.type);
                    }
                    break;
                default:
                    ProtocolUtil.skip(proto, field.type);
                    break;
            }

            // Each field is closed before the next begins, so the stream stays aligned even after
            // a skip.
            proto.readFieldEnd();
        }

        proto.readStructEnd();
        validate();
    }

    /**
     * Written under the same names and presence rules as write, so JSON and binary forms carry the
     * same set of fields.
     */
    @Override
    public void writeJson(JSONObject json) throws ProtocolException {
        validate();

        try {

            if (this.text1 != null) {
                String _val0 = this.text1;
                json.put(text1Field.getName(), _val0);
            }

            if (this.text2 != null) {
                String _val0 = this.text2;
                json.put(text2Field.getName(), _val0);
            }

            if (hasNumber3()) {
                Long _val0 = this.number3;
                json.put(number3Field.getName(), _val0);
            }

            if (hasNumber4()) {
                Long _val0 = this.number4;
                json.put(number4Field.getName(), _val0);
            }

            if (this.text5 != null && hasText5()) {
                String _val0 = this.text5;
                json.put(text5Field.getName(), _val0);
            }

            if (this.text6 != null && hasText6()) {
                String _val0 = this.text6;
                json.put(text6Field.getName(), _val0);
            }

            if (hasFlag()) {
                Boolean _val0 = this.flag;
                json.put(flagField.getName(), _val0);
            }

        } catch (Exception exception) {
            throw new ProtocolException(exception);
        }
    }

    @Override
    public void readJson(JSONObject json) throws ProtocolException {
        validate();

        try {
            if (json.has(text1Field.getName())) {
                this.text1 = json.optString(text1Field.getName());
            }

            if (json.has(text2Field.getName())) {
                this.text2 = json.optString(text2Field.getName());
            }

            // A present key whose value is not numeric still becomes 0 and is marked as set,
            // because optLong falls back to 0.
            if (json.has(number3Field.getName())) {
                this.number3 = json.optLong(number3Field.getName());
                setNumber3Set(true);
            }

            if (json.has(number4Field.getName())) {
                this.number4 = json.optLong(number4Field.getName());
                setNumber4Set(true);
            }

            if (json.has(text5Field.getName())) {
                this.text5 = json.optString(text5Field.getName());
            }

            if (json.has(text6Field.getName())) {
                this.text6 = json.optString(text6Field.getName());
            }

            if (json.has(flagField.getName())) {
                this.flag = json.optBoolean(flagField.getName());
                setFlagSet(true);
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
     * Two fields match when both are absent, or when both are present with equal values; presence
     * on only one side is a mismatch.
     */
    public boolean isSameAs(AdEventMessage other) {

        if (other == null) {
            return false;
        }

        boolean pA1 = hasText1();
        boolean pA2 = other.hasText1();
        // The equals call is reached only when both sides have the text, so it never runs on null.
        if ((pA1 || pA2) && (!(pA1 && pA2) || !(this.text1.equals(other.text1)))) {
            return false;
        }

        pA1 = hasText2();
        pA2 = other.hasText2();
        if ((pA1 || pA2) && (!(pA1 && pA2) || !(this.text2.equals(other.text2)))) {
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

        pA1 = hasText5();
        pA2 = other.hasText5();
        if ((pA1 || pA2) && (!(pA1 && pA2) || !(this.text5.equals(other.text5)))) {
            return false;
        }

        pA1 = hasText6();
        pA2 = other.hasText6();
        if ((pA1 || pA2) && (!(pA1 && pA2) || !(this.text6.equals(other.text6)))) {
            return false;
        }

        pA1 = hasFlag();
        pA2 = other.hasFlag();
        if ((pA1 || pA2) && (!(pA1 && pA2) || !(this.flag == other.flag))) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public String getText5() {
        return this.text5;
    }

    /**
     * For strings, presence simply means non-null; there is no separate bit.
     */
    public boolean hasText5() {
        return this.text5 != null;
    }

    public String getText6() {
        return this.text6;
    }

    public boolean hasText6() {
        return this.text6 != null;
    }

    public boolean getFlag() {
        return this.flag;
    }

    public String getText1() {
        return this.text1;
    }

    public boolean hasText1() {
        return this.text1 != null;
    }

    public String getText2() {
        return this.text2;
    }

    public boolean hasText2() {
        return this.text2 != null;
    }
}
