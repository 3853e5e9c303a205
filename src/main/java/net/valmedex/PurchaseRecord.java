/*
 * Holds one purchase entry, an order id, a token and an auto-renew flag, and converts it to and
 * from both a field-tagged Protocol stream and a JSONObject. Field names come from FieldDesc
 * objects built with the shared DataCipher. Each field has a numeric id and type code that write
 * and read must agree on. Absent strings stay null and are left out on output, while autoRenew is
 * always written.
 */
package net.valmedex;

import org.json.JSONObject;

public class PurchaseRecord implements Codable {
    private static final StructDesc EMPTY_DESCRIPTOR = new StructDesc("");
    /**
     * Field id 1 with type code 11; read accepts id 1 only with type 11, and TOKEN_FIELD is
     * defined the same way with id 2.
     */
    public static final FieldDesc ORDER_ID_FIELD = new FieldDesc("26EC1A717C8BAEC4E617904CF44C7C79", (byte) 11, (short) 1, DataCipher.getInstance());
    private String orderId;
    public static final FieldDesc TOKEN_FIELD = new FieldDesc("ACE94417CC07E53072DC1CE73BAF1FDB", (byte) 11, (short) 2, DataCipher.getInstance());
    private String token;
    /**
     * Field id 10 with type code 2; read only takes a boolean from a field that has both this id
     * and this type.
     */
    public static final FieldDesc AUTO_RENEW_FIELD = new FieldDesc("99FA380A43B771A5F7CE071579A83322", (byte) 2, (short) 10, DataCipher.getInstance());
    private boolean autoRenew;
    /**
     * A one-slot flag that markSet turns on when autoRenew was actually read from a stream or
     * JSON; it is not compared in equals.
     */
    private boolean[] isSet;

    public PurchaseRecord() {
        this.isSet = new boolean[1];
        // autoRenew stays true when the input has no autoRenew field.
        this.autoRenew = true;
    }

    public void reset() {
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (other instanceof PurchaseRecord) {
            return this.equalsFields((PurchaseRecord) other);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Every instance returns 0, which still agrees with equals since equal records always
        // share a hash.
        int value = 0;
        return value;
    }

    @Override
    public void write(Protocol oprot) throws ProtocolException {
        this.reset();
        oprot.writeStructBegin(EMPTY_DESCRIPTOR);
        // A null orderId writes no field at all, so a reader keeps its own null; the token below
        // works the same way.
        if (this.orderId != null) {
            oprot.writeFieldBegin(ORDER_ID_FIELD);
            oprot.writeString(this.orderId);
            oprot.writeFieldEnd();
        }
        if (this.token != null) {
            oprot.writeFieldBegin(TOKEN_FIELD);
            oprot.writeString(this.token);
            oprot.writeFieldEnd();
        }
        // autoRenew has no null state and is written on every call, even when it was never read.
        oprot.writeFieldBegin(AUTO_RENEW_FIELD);
        oprot.writeBool(this.autoRenew);
        oprot.writeFieldEnd();
        // The stop marker ends the field list; read relies on it, leaving its loop when a field of
        // type 0 arrives.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void writeJson(JSONObject oprot) throws ProtocolException {
        this.reset();
        try {
            if (this.orderId != null) {
                String written = this.orderId;
                oprot.put(ORDER_ID_FIELD.getName(), written);
            }
            if (this.token != null) {
                String written = this.token;
                oprot.put(TOKEN_FIELD.getName(), written);
            }
            // Autoboxed so that put stores it as a JSON boolean. Any JSON error is rethrown as
            // ProtocolException.
            Boolean written = this.autoRenew;
            oprot.put(AUTO_RENEW_FIELD.getName(), written);
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    public boolean hasToken() {
        return this.token != null;
    }

    public boolean isAutoRenew() {
        return this.autoRenew;
    }

    @Override
    public void read(Protocol iprot) throws ProtocolException {
        iprot.readStructBegin();
        while (true) {
            final FieldDesc field = iprot.readFieldBegin();
            // Type 0 is the stop marker that write emits last, so it ends the loop before the
            // field id is checked.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1: {
                    // A matching id with the wrong type is skipped, not stored; for example id 1
                    // arriving as type 2 leaves orderId null.
                    if (field.type == 11) {
                        this.orderId = iprot.readString();
                        break;
                    }
                    ProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 2: {
                    if (field.type == 11) {
                        this.token = iprot.readString();
                        break;
                    }
                    ProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 10: {
                    if (field.type == 2) {
                        this.autoRenew = iprot.readBool();
                        // Records that autoRenew came from the input rather than from the
                        // constructor default.
                        this.markSet(true);
                        break;
                    }
                    ProtocolUtil.skip(iprot, field.type);
                    break;
                }
                default: {
                    // Fields with unknown ids are skipped, so input with extra fields still reads.
                    ProtocolUtil.skip(iprot, field.type);
                    break;
                }
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        this.reset();
    }

    @Override
    public void readJson(JSONObject iprot) throws ProtocolException {
        this.reset();
        try {
            // Keys missing from the JSON leave the current values as they are, so a fresh record
            // keeps null strings and autoRenew true.
            if (iprot.has(ORDER_ID_FIELD.getName())) {
                this.orderId = iprot.optString(ORDER_ID_FIELD.getName());
            }
            if (iprot.has(TOKEN_FIELD.getName())) {
                this.token = iprot.optString(TOKEN_FIELD.getName());
            }
            if (iprot.has(AUTO_RENEW_FIELD.getName())) {
                // optBoolean gives false for a value it can't read as a boolean, and the field is
                // still marked as set.
                this.autoRenew = iprot.optBoolean(AUTO_RENEW_FIELD.getName());
                this.markSet(true);
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    public void markSet(final boolean isSet) {
        this.isSet[0] = isSet;
    }

    public boolean hasOrderId() {
        return this.orderId != null;
    }

    public boolean equalsFields(final PurchaseRecord that) {
        if (that == null) {
            return false;
        }
        boolean this_present_orderId = this.hasOrderId();
        boolean that_present_orderId = that.hasOrderId();
        // A string field matches only if both sides lack it or both hold equal strings; one null
        // and one non-null gives false.
        if (this_present_orderId || that_present_orderId) {
            if (!this_present_orderId) {
                return false;
            }
            if (!that_present_orderId) {
                return false;
            }
            if (!this.orderId.equals(that.orderId)) {
                return false;
            }
        }
        boolean this_present_token = this.hasToken();
        boolean that_present_token = that.hasToken();
        if (this_present_token || that_present_token) {
            if (!this_present_token) {
                return false;
            }
            if (!that_present_token) {
                return false;
            }
            if (!this.token.equals(that.token)) {
                return false;
            }
        }
        // autoRenew is always compared, whether or not it was read from input.
        return this.autoRenew == that.autoRenew;
    }
}
