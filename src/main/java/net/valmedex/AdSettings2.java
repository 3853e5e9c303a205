/*
 * Holds ad settings (a numeric timeout, an AdOptions policy, a table of PlacementConfig by string
 * key and an optional id) and converts them to and from a field-tagged Protocol stream and a
 * JSONObject. write emits the fields in id order and ends with a field stop, while read accepts
 * fields in any order until it meets the stop marker. Each FieldDesc pairs a name, a type code and
 * a field id, and its name is also the key used by writeJson and readJson. equalsTo backs equals
 * and counts a field absent on both sides as matching.
 */
package net.valmedex;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONObject;

public class AdSettings2 implements Codable {

    private static final StructDesc STRUCT_DESC = new StructDesc("");
    public static final FieldDesc TIMEOUT_FIELD = new FieldDesc(
            "7E9954856334A039FD788093B407918B",
            (byte) 10, (short) 1, SettingsCipher.getInstance());
    public static final FieldDesc POLICY_FIELD = new FieldDesc(
            "09F46F4C438915182DD112F1182424F7", (byte) 12, (short) 30,
            SettingsCipher.getInstance());
    public static final FieldDesc PLACEMENTS_FIELD = new FieldDesc(
            "4ED746496539BCC223470CE73A07AFB8",
            (byte) 13, (short) 40, SettingsCipher.getInstance());
    public static final FieldDesc SETTINGS_ID_FIELD = new FieldDesc(
            "6320CF16426FFCA99DEFF1DD97979DAC",
            (byte) 11, (short) 50, SettingsCipher.getInstance());

    /**
     * Only slot 0 is used; markTimeoutSet sets it whenever a timeout is read from either format.
     */
    private boolean[] isSet = new boolean[1];

    private long timeoutMs;
    private AdOptions policy;
    private Hashtable<String, PlacementConfig> placements;
    private String settingsId;

    /**
     * These defaults make policy and placements non-null, so a fresh object writes both fields,
     * while settingsId stays null and is left out until something is read.
     */
    public AdSettings2() {
        this.timeoutMs = 21600000L;
        this.policy = new AdOptions();
        this.placements = new Hashtable<String, PlacementConfig>();
    }

    /**
     * Returns the internal table itself, so changes made through it show up in later writes and
     * comparisons.
     */
    public Hashtable<String, PlacementConfig> getPlacements() {
        return this.placements;
    }

    @Override
    public boolean equals(Object obj) {
        if (null == obj) return false;
        if (obj instanceof AdSettings2) {
            return equalsTo((AdSettings2) obj);
        }
        return false;
    }

    public String getSettingsId() {
        return this.settingsId;
    }

    public boolean hasSettingsId() {
        return null != this.settingsId;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public void validate() {
    }

    /**
     * The timeout is a primitive and is always written, even if it was never read or set; policy,
     * placements and settingsId are written only when non-null, and fields go out in id order 1,
     * 30, 40, 50.
     */
    @Override
    public void write(Protocol oprot) throws ProtocolException {
        validate();

        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldBegin(TIMEOUT_FIELD);
        oprot.writeI64(timeoutMs);
        oprot.writeFieldEnd();
        if (policy != null) {
            oprot.writeFieldBegin(POLICY_FIELD);
            policy.write(oprot);
            oprot.writeFieldEnd();
        }
        if (placements != null) {
            oprot.writeFieldBegin(PLACEMENTS_FIELD);
            // map of string keys (type 11) to struct values (type 12)
            oprot.writeMapBegin(new MapInfo((byte) 11, (byte) 12, placements.size()));
            // Hashtable enumeration order is unspecified, so entry order in the stream can differ
            // between runs; read rebuilds the table by key, so the order does not matter.
            Enumeration<String> keys = placements.keys();
            while (keys.hasMoreElements()) {
                String key = keys.nextElement();
                oprot.writeString(key);
                ((PlacementConfig) placements.get(key)).write(oprot);
            }
            oprot.writeMapEnd();
            oprot.writeFieldEnd();
        }
        if (settingsId != null) {
            oprot.writeFieldBegin(SETTINGS_ID_FIELD);
            oprot.writeString(settingsId);
            oprot.writeFieldEnd();
        }
        // The stop marker ends read's loop, which breaks on a field of type 0.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Mirrors write, using field names as keys: the timeout is boxed to a Long for put, and the
     * placements become a nested object with one sub-object per key; any exception from put or the
     * nested writers is wrapped as ProtocolException.
     */
    @Override
    public void writeJson(JSONObject json) throws ProtocolException {
        validate();
        try {
            Long val = timeoutMs;
            json.put(TIMEOUT_FIELD.getName(), val);
            if (policy != null) {
                JSONObject rec = new JSONObject();
                policy.writeJson(rec);
                json.put(POLICY_FIELD.getName(), rec);
            }
            if (placements != null) {
                JSONObject map = new JSONObject();
                Enumeration<String> keys = placements.keys();
                while (keys.hasMoreElements()) {
                    String key = keys.nextElement();
                    PlacementConfig value = (PlacementConfig) placements.get(key);
                    JSONObject rec = new JSONObject();
                    value.writeJson(rec);
                    map.put(key, rec);
                }
                json.put(PLACEMENTS_FIELD.getName(), map);
            }
            if (settingsId != null) {
                String idValue = settingsId;
                json.put(SETTINGS_ID_FIELD.getName(), idValue);
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    public boolean hasPolicy() {
        return null != this.policy;
    }

    public int placementCount() {
        return (null == this.placements ? 0 : this.placements.size());
    }

    public boolean hasPlacements() {
        return null != this.placements;
    }

    public AdOptions getPolicy() {
        return this.policy;
    }

    @Override
    public void read(Protocol iprot) throws ProtocolException {
        FieldDesc field;
        iprot.readStructBegin();
        while (true) {
            field = iprot.readFieldBegin();
            // type 0 marks the end of the struct
            if (field.type == 0) {
                break;
            }
            // A known id with an unexpected type code, like any unknown id, is skipped with
            // ProtocolUtil.skip and leaves the current value (at first the constructor default) in
            // place; each case checks for the type code declared on its matching FieldDesc.
            switch (field.id) {
                case 1:

                    if (field.type == 10) {
                        this.timeoutMs = iprot.readI64();
                        this.markTimeoutSet(true);

                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 30:
                    if (field.type == 12) {
                        // A fresh AdOptions replaces the current one before reading, so nothing
                        // from the default policy carries over.
                        this.policy = new AdOptions();
                        this.policy.read(iprot);

                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 40:
                    if (field.type == 13) {
                        MapInfo mapInfo = iprot.readMapBegin();
                        // Capacity is twice the announced count, e.g. 5 entries gives 10, which
                        // keeps the table under Hashtable's 0.75 load factor so the puts below do
                        // not force a rehash.
                        this.placements = new Hashtable<String, PlacementConfig>(mapInfo.size * 2);
                        // A duplicate key in the stream overwrites the earlier entry, so the table
                        // can end up smaller than mapInfo.size.
                        for (int i = 0; i < mapInfo.size; i++) {
                            String key = iprot.readString();
                            PlacementConfig value = new PlacementConfig();
                            value.read(iprot);
                            this.placements.put(key, value);
                        }
                        iprot.readMapEnd();

                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 50:
                    if (field.type == 11) {
                        this.settingsId = iprot.readString();

                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    ProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }

        iprot.readStructEnd();
        this.validate();
    }

    @Override
    public void readJson(JSONObject json) throws ProtocolException {
        validate();
        try {
            // Only keys that are present are applied; absent keys leave the current values, so
            // reading into a fresh object keeps the constructor defaults.
            if (json.has(TIMEOUT_FIELD.getName())) {
                // optLong gives 0 when the value cannot be read as a number, and the timeout is
                // still marked as set.
                this.timeoutMs = json.optLong(TIMEOUT_FIELD.getName());
                this.markTimeoutSet(true);
            }
            if (json.has(POLICY_FIELD.getName())) {
                this.policy = new AdOptions();
                this.policy.readJson(json.optJSONObject(POLICY_FIELD.getName()));
            }
            if (json.has(PLACEMENTS_FIELD.getName())) {
                // If the value is not a JSON object, optJSONObject returns null and map.length()
                // throws, which the catch turns into a ProtocolException.
                final JSONObject map = json.optJSONObject(PLACEMENTS_FIELD.getName());
                placements = new Hashtable<String, PlacementConfig>(map.length() * 2);
                final Iterator<String> it = map.keys();
                while (it.hasNext()) {
                    final String key = it.next();
                    PlacementConfig value = new PlacementConfig();
                    value.readJson(map.optJSONObject(key));
                    placements.put(key, value);
                }
            }
            if (json.has(SETTINGS_ID_FIELD.getName())) {
                final String idValue = json.optString(SETTINGS_ID_FIELD.getName());
                this.settingsId = idValue;
            }

        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    public void markTimeoutSet(boolean value) {
        this.isSet[0] = value;
    }

    /**
     * Each optional field is compared in two steps: absent on both sides counts as equal, present
     * on only one side returns false, and present on both defers to matches or equals; e.g. two
     * null settingsIds pass, but a null against a value fails.
     */
    public boolean equalsTo(final AdSettings2 other) {
        if (null == other) return false;
        if (this.timeoutMs != other.timeoutMs) return false;
        boolean aPresent = this.hasPolicy();
        boolean bPresent = other.hasPolicy();
        if (aPresent || bPresent) {
            if (!(aPresent && bPresent)) return false;
            if (!this.policy.matches(other.policy)) return false;
        }
        aPresent = this.hasPlacements();
        bPresent = other.hasPlacements();
        if (aPresent || bPresent) {
            if (!(aPresent && bPresent)) return false;
            // Uses Hashtable equals, so PlacementConfig equality decides this.
            if (!this.placements.equals(other.placements)) return false;
        }
        aPresent = this.hasSettingsId();
        bPresent = other.hasSettingsId();
        if (aPresent || bPresent) {
            if (!(aPresent && bPresent)) return false;
            if (!this.settingsId.equals(other.settingsId)) return false;
        }
        return true;
    }

}
