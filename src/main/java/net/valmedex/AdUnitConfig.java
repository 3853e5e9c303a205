/*
 * Holds one ad unit's settings and converts them to and from two forms: a JSON object through
 * readJson and writeJson, and a stream of id-tagged fields on a Protocol through read and write.
 * Both readers find each field by the key or id held in the static FieldDesc constants. They
 * assign only the fields that are present and raise a flag for each primitive they assign. Both
 * writers always emit the eight primitive fields and emit each string only when it is non-null.
 * sameAs compares every value field, treating two nulls as equal, and equals delegates to it.
 */
package net.valmedex;

import org.json.JSONObject;

/**
 * This is a single ad unit's configuration
 */
public class AdUnitConfig implements Codable {

    /**
     * Header descriptor passed to writeStructBegin. read calls readStructBegin but never inspects
     * what comes back, so only the field descriptors decide how a struct is decoded.
     */
    private static final StructDesc emptyStruct = new StructDesc("");

    /**
     * Each descriptor pairs a key, a wire type code and a field id. read's switch and
     * write use the same id and type pairs, so changing one here means changing the matching
     * case there. JSON keys come from getDecryptedValue.
     */
    public static final FieldDesc enabledField = new FieldDesc("DAB0149E5695FBEBECC3C957132E0064", (byte) 2, (short) 1, SettingsCipher.getInstance());
    /**
     * Type code 11 marks a string: read accepts it through readString and write sends it through
     * writeString, the same for every other type-11 descriptor below.
     */
    public static final FieldDesc nameField = new FieldDesc("E52FA14BC222D46479F9DB640DD5DC7B", (byte) 11, (short) 2, SettingsCipher.getInstance());
    public static final FieldDesc tagField = new FieldDesc("5BE55E2ABD96CA13ABF72FBB9B6C5E9A", (byte) 11, (short) 3, SettingsCipher.getInstance());
    public static final FieldDesc labelField = new FieldDesc("005A8CFC4336E3D839E71343F271AC4B", (byte) 11, (short) 4, SettingsCipher.getInstance());
    public static final FieldDesc descriptionField = new FieldDesc("9569F30F4C27FD22912588316F8F6B9C", (byte) 11, (short) 5, SettingsCipher.getInstance());
    public static final FieldDesc urlField = new FieldDesc("A09AE2C8D8944B19FB4E764EA0FEC5B0", (byte) 11, (short) 6, SettingsCipher.getInstance());
    public static final FieldDesc linkField = new FieldDesc("61E5DD0B623023B3D021AD41E4C3439E", (byte) 11, (short) 7, SettingsCipher.getInstance());
    /**
     * Type code 8 marks a 32-bit int handled by readI32 and writeI32; weight, chance,
     * priorityThreshold and order use the same code.
     */
    public static final FieldDesc priorityField = new FieldDesc("94352530B579173E05D6E778D033BD4E", (byte) 8, (short) 8, SettingsCipher.getInstance());
    /**
     * Type code 10 marks a 64-bit long handled by readI64 and writeI64, as for duration. Ids skip
     * from 8 to 20 and later from 26 to 40; an id outside the listed set falls to read's default
     * case and is skipped.
     */
    public static final FieldDesc timestampField = new FieldDesc("5B205C8D8963D81E58A40F83A79B1CA7", (byte) 10, (short) 20, SettingsCipher.getInstance());
    public static final FieldDesc weightField = new FieldDesc("828B734726D0C078AE184E08F1572586", (byte) 8, (short) 21, SettingsCipher.getInstance());
    public static final FieldDesc chanceField = new FieldDesc("EE4FC7EF261C6ADE6EA4135A0EFBFFCCDBCA4051DEB4AC054A91BFD1B3382198", (byte) 8,
            (short) 22, SettingsCipher.getInstance());
    public static final FieldDesc limitRulesField = new FieldDesc("8AD6633EE47C140D5F8378C2A915C9D7", (byte) 11, (short) 23, SettingsCipher.getInstance());
    public static final FieldDesc priorityThresholdField = new FieldDesc("B6AAC45FCFCB8220E66B5E7716BDE0A2", (byte) 8, (short) 24, SettingsCipher.getInstance());
    public static final FieldDesc durationField = new FieldDesc("2977AD77215C3CFC0E116034430DD29B", (byte) 10, (short) 25, SettingsCipher.getInstance());
    public static final FieldDesc frequencyRulesField = new FieldDesc("70B351F8BCF4789D648C7AE9E168CAE2", (byte) 11, (short) 26, SettingsCipher.getInstance());
    /**
     * Ids 40 and 41 are the highest, so write emits them last, just before the stop field.
     */
    public static final FieldDesc orderField = new FieldDesc("402EF335050D9CB02896008128EF6E28", (byte) 8, (short) 40, SettingsCipher.getInstance());
    public static final FieldDesc triggerCapsField = new FieldDesc("5F1E73C24D27283C1EF4E1348AA866F6", (byte) 11, (short) 41, SettingsCipher.getInstance());
    /**
     * One flag per primitive field: [0] enabled, [1] priority, [2] timestamp, [3] weight, [4]
     * chance, [5] priorityThreshold, [6] duration, [7] order. A flag is set when a read supplies
     * that field. Flags take no part in sameAs, hashCode or either writer.
     */
    private boolean[] flags = new boolean[8];
    /**
     * Each String field stays null until a reader supplies it. Null is what the matching hasX
     * method tests, what sameAs treats as absent and what makes both writers omit the field; an
     * empty string counts as present.
     */
    private String limitRules;
    private String frequencyRules;
    /**
     * These defaults are what both writers emit when no read supplied a value. A fresh instance
     * writes enabled true, priority 1, timestamp 20000, weight -1, chance -1, priorityThreshold 10,
     * duration -1 and order 1, and no strings.
     */
    private long duration = -1;
    private String url;
    private String tag;
    private String description;
    private long timestamp = 20000;
    private String link;
    private int order = 1;
    private int weight = -1;
    /**
     * getPriority and sameAs cannot tell a supplied 1 from this default 1; only flags[1] records
     * that a reader set it.
     */
    private int priority = 1;
    /**
     * Readers only assign keys that are present, so a JSON object without the enabled key leaves a
     * fresh instance enabled.
     */
    private boolean enabled = true;
    private String name;
    private int chance = -1;
    private String triggerCaps;
    private String label;
    private int priorityThreshold = 10;

    /**
     * Leaves every field at its declared default and every flag false until read or readJson fills
     * it.
     */
    public AdUnitConfig() {
    }

    /**
     * Like each hasX method, tests only for null, so it is true for an empty string.
     */
    public boolean hasTriggerCaps() {
        return triggerCaps != null;
    }

    /**
     * Returns null when no reader supplied field 41 or its key.
     */
    public String getTriggerCaps() {
        return triggerCaps;
    }

    /**
     * getter method for TimeStamp
     *
     * @return the TimeStamp
     */
    public long getTimestamp() {
        // Returns 20000 until a reader supplies field 20 or its JSON key.
        return timestamp;
    }

    /**
     * Get the label set for this ad unit.
     *
     * @return the label
     */
    public String getLabel() {
        return label;
    }

    /**
     * Check whether label has been set.
     *
     * @return true if present, otherwise false
     */
    public boolean hasLabel() {
        return label != null;
    }

    public boolean hasFrequencyRules() {
        return frequencyRules != null;
    }

    public String getFrequencyRules() {
        return frequencyRules;
    }

    /**
     * getter method for duration
     *
     * @return the duration
     */
    public long getDuration() {
        // Returns -1 until field 25 or its key is read; DfpInterstitialAdapter.load copies this
        // value into its interstitial timestamp extra.
        return duration;
    }

    /**
     * getter method for PriorityThreshold
     *
     * @return value of PriorityThreshold
     */
    public int getPriorityThreshold() {
        // Returns 10 until field 24 or its key is read.
        return priorityThreshold;
    }

    /**
     * getter method for weight
     *
     * @return value of weight
     */
    public int getWeight() {
        // Returns -1 until field 21 or its key is read.
        return weight;
    }

    /**
     * getter method for name
     *
     * @return value of name
     */
    public String getName() {
        return name;
    }

    /**
     * Check whether name has been set.
     *
     * @return true if present, otherwise false
     */
    public boolean hasName() {
        return name != null;
    }

    /**
     * getter method for enabled
     *
     * @return value of enabled
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Gets the limit rules.
     *
     * @return the limit rules
     */
    public String getLimitRules() {
        // Returns null unless field 23 or its key was read; check hasLimitRules before using it.
        return limitRules;
    }

    /**
     * Gets the description.
     *
     * @return the description
     */
    public String getDescription() {
        // DfpBannerAdapter and DfpInterstitialAdapter both pass this value as the adUnitId entry
        // of the bundle sent with their mediation request.
        return description;
    }

    /**
     * @param other : A instance to compare this.
     * @return : True if two content are equal otherwise false
     */
    public boolean sameAs(AdUnitConfig other) {
        // A null argument is never the same; without this return, the first field access on other
        // would throw NullPointerException.
        if (other == null) return false;
        if (this.enabled != other.enabled) {
            return false;
        }
        // Every string field below follows this pattern: both null counts as a match, exactly one
        // null returns false, and two present values are compared with String.equals. For example,
        // name "a" against a null name returns false in the else branch, while null against null
        // moves on to tag.
        boolean b1 = hasName();
        boolean b2 = other.hasName();
        if (b1 || b2) {
            if (b1 && b2) {
                if (!this.name.equals(other.name)) return false;
            } else {
                return false;
            }
        }
        b1 = hasTag();
        b2 = other.hasTag();
        if (b1 || b2) {
            if (b1 && b2) {
                if (!this.tag.equals(other.tag)) return false;
            } else {
                return false;
            }
        }
        b1 = hasLabel();
        b2 = other.hasLabel();
        if (b1 || b2) {
            if (b1 && b2) {
                if (!this.label.equals(other.label)) return false;
            } else {
                return false;
            }
        }
        b1 = hasDescription();
        b2 = other.hasDescription();
        if (b1 || b2) {
            if (b1 && b2) {
                if (!this.description.equals(other.description)) return false;
            } else {
                return false;
            }
        }
        b1 = hasUrl();
        b2 = other.hasUrl();
        if (b1 || b2) {
            if (b1 && b2) {
                if (!this.url.equals(other.url)) return false;
            } else {
                return false;
            }
        }
        b1 = hasLink();
        b2 = other.hasLink();
        if (b1 || b2) {
            if (b1 && b2) {
                if (!this.link.equals(other.link)) return false;
            } else {
                return false;
            }
        }
        // Primitives compare by value, defaults included, so an instance that read priority 1
        // matches a fresh one; the flags array is never consulted.
        if (this.priority != other.priority) {
            return false;
        }
        if (this.timestamp != other.timestamp) {
            return false;
        }
        if (this.weight != other.weight) {
            return false;
        }
        if (this.chance != other.chance) {
            return false;
        }
        b1 = hasLimitRules();
        b2 = other.hasLimitRules();
        if (b1 || b2) {
            if (b1 && b2) {
                if (!this.limitRules.equals(other.limitRules)) return false;
            } else {
                return false;
            }
        }
        if (priorityThreshold != other.priorityThreshold) {
            return false;
        }
        if (this.duration != other.duration) {
            return false;
        }
        b1 = hasFrequencyRules();
        b2 = other.hasFrequencyRules();
        if (b1 || b2) {
            if (b1 && b2) {
                if (!this.frequencyRules.equals(other.frequencyRules)) return false;
            } else {
                return false;
            }
        }
        if (this.order != other.order) {
            return false;
        }
        b1 = hasTriggerCaps();
        b2 = other.hasTriggerCaps();
        if (b1 || b2) {
            if (b1 && b2) {
                if (!this.triggerCaps.equals(other.triggerCaps)) return false;
            } else {
                return false;
            }
        }


        // Reached only when all seventeen value fields match, checked in the same order as the
        // descriptors.
        return true;
    }

    /**
     * Check whether url has been set for the ad unit
     */
    public boolean hasUrl() {
        return url != null;
    }

    /**
     * getter method for url
     *
     * @return url
     */
    public String getUrl() {
        return url;
    }


    /**
     * getter method for chance
     *
     * @return the chance
     */
    public int getChance() {
        // Returns -1 until field 22 or its key is read.
        return chance;
    }

    /**
     * getter method for link
     *
     * @return the link
     */
    public String getLink() {
        // DfpBannerAdapter.load stores this value as the adapter info it returns from getExtra.
        return link;
    }

    /**
     * Checks whether ad unit tag is set or not.
     */
    public boolean hasTag() {
        return tag != null;
    }

    /**
     * getter method for link(check if link is available or not)
     *
     * @return boolean value.
     */
    public boolean hasLink() {
        return link != null;
    }

    /**
     * Checks whether the limit rules are set or not.
     *
     * @return boolean value.
     */
    public boolean hasLimitRules() {
        return limitRules != null;
    }

    /**
     * getter method for order
     *
     * @return order
     */
    public int getOrder() {
        // Returns 1 until field 40 or its key is read; flags[7] shows whether it was.
        return order;
    }

    /**
     * Checks whether the description is set or not.
     *
     * @return boolean value.
     */
    public boolean hasDescription() {
        return description != null;
    }

    /**
     * Gets the tag.
     *
     * @return the tag
     */
    public String getTag() {
        return tag;
    }

    /**
     * getter method for priority
     *
     * @return the priority
     */
    public int getPriority() {
        return priority;
    }


    /**
     * Each setFlagN stores f in the flags slot with the same index. read and readJson pass only
     * true, right after assigning the matching field.
     */
    public void setFlag0(boolean f) {
        flags[0] = f;
    }

    public void setFlag1(boolean f) {
        flags[1] = f;
    }

    public void setFlag2(boolean f) {
        flags[2] = f;
    }

    public void setFlag3(boolean f) {
        flags[3] = f;
    }

    public void setFlag4(boolean f) {
        flags[4] = f;
    }

    public void setFlag5(boolean f) {
        flags[5] = f;
    }

    public void setFlag6(boolean f) {
        flags[6] = f;
    }

    public void setFlag7(boolean f) {
        flags[7] = f;
    }

    /**
     * A constant hash keeps the contract with equals, since any two instances that sameAs matches
     * get the same value.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Delegates to sameAs for any AdUnitConfig, subclasses included; null and every other type are
     * unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        else if (obj instanceof AdUnitConfig) {
            return sameAs((AdUnitConfig) obj);
        }
        return false;
    }

    /**
     * readJson calls this before assigning anything, read calls it after the stop field, and both
     * writers call it before emitting anything.
     */
    public void validate() {
    }

    /**
     * Reads only the keys that json contains and leaves the rest as they were, so reading into a
     * used instance merges into it rather than replacing it. Any exception raised while reading is
     * rethrown wrapped in ProtocolException.
     */
    @Override
    public void readJson(JSONObject json) throws ProtocolException {
        validate();
        try {
            // has is checked first because the opt getters return a fallback for a missing key.
            // Without it, a missing priority key would turn the default 1 into 0 and a missing
            // enabled key would turn true into false.
            if (json.has(enabledField.getDecryptedValue())) {
                enabled = json.optBoolean(enabledField.getDecryptedValue());
                setFlag0(true);
            }
            if (json.has(nameField.getDecryptedValue())) {
                // optString converts the stored value to text, so a number under a string key is
                // kept as its text; for example, 5 becomes "5".
                name = json.optString(nameField.getDecryptedValue());
            }
            if (json.has(tagField.getDecryptedValue())) {
                tag = json.optString(tagField.getDecryptedValue());
            }
            if (json.has(labelField.getDecryptedValue())) {
                label = json.optString(labelField.getDecryptedValue());
            }
            if (json.has(descriptionField.getDecryptedValue())) {
                description = json.optString(descriptionField.getDecryptedValue());
            }
            if (json.has(urlField.getDecryptedValue())) {
                url = json.optString(urlField.getDecryptedValue());
            }
            if (json.has(linkField.getDecryptedValue())) {
                link = json.optString(linkField.getDecryptedValue());
            }
            if (json.has(priorityField.getDecryptedValue())) {
                // optInt converts numeric strings and truncates doubles, so "7" and 7.9 both store
                // 7. A non-numeric value stores 0 and still sets flags[1].
                priority = json.optInt(priorityField.getDecryptedValue());
                setFlag1(true);
            }
            if (json.has(timestampField.getDecryptedValue())) {
                // optLong follows the same conversion; a non-numeric timestamp stores 0 and still
                // sets flags[2].
                timestamp = json.optLong(timestampField.getDecryptedValue());
                setFlag2(true);
            }
            if (json.has(weightField.getDecryptedValue())) {
                weight = json.optInt(weightField.getDecryptedValue());
                setFlag3(true);
            }
            if (json.has(chanceField.getDecryptedValue())) {
                chance = json.optInt(chanceField.getDecryptedValue());
                setFlag4(true);
            }
            if (json.has(limitRulesField.getDecryptedValue())) {
                limitRules = json.optString(limitRulesField.getDecryptedValue());
            }
            if (json.has(priorityThresholdField.getDecryptedValue())) {
                priorityThreshold = json.optInt(priorityThresholdField.getDecryptedValue());
                setFlag5(true);
            }
            if (json.has(durationField.getDecryptedValue())) {
                duration = json.optLong(durationField.getDecryptedValue());
                setFlag6(true);
            }
            if (json.has(frequencyRulesField.getDecryptedValue())) {
                frequencyRules = json.optString(frequencyRulesField.getDecryptedValue());
            }
            if (json.has(orderField.getDecryptedValue())) {
                order = json.optInt(orderField.getDecryptedValue());
                setFlag7(true);
            }
            if (json.has(triggerCapsField.getDecryptedValue())) {
                triggerCaps = json.optString(triggerCapsField.getDecryptedValue());
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    /**
     * Assigns each field whose id and type match a case, skips the rest with ProtocolUtil.skip,
     * and repeats until a field of type 0 ends the struct. A repeated id overwrites the earlier
     * value, and fields absent from the stream keep their current values.
     */
    @Override
    public void read(Protocol iprot) throws ProtocolException {
        iprot.readStructBegin();
        while (true) {
            FieldDesc field = iprot.readFieldBegin();
            // readStructEnd must be called before returning so the protocol leaves the struct, and
            // validate then sees the fully read values.
            if (field.type == 0) {
                iprot.readStructEnd();
                validate();
                return;
            }
            // fields with an unknown id or an unexpected type are skipped
            switch (field.id) {
                // The type check rejects a mismatched sender: id 1 arriving with type 8 is
                // skipped, leaving enabled and flags[0] unchanged.
                case 1:
                    if (field.type == 2) {
                        enabled = iprot.readBool();
                        setFlag0(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 11) {
                        name = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == 11) {
                        tag = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == 11) {
                        label = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5:
                    if (field.type == 11) {
                        description = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 6:
                    if (field.type == 11) {
                        url = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 7:
                    if (field.type == 11) {
                        link = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 8:
                    if (field.type == 8) {
                        priority = iprot.readI32();
                        setFlag1(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Long-typed ids 20 and 25 require type 10; a sender using type 8 for them is
                // skipped rather than widened.
                case 20:
                    if (field.type == 10) {
                        timestamp = iprot.readI64();
                        setFlag2(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 21:
                    if (field.type == 8) {
                        weight = iprot.readI32();
                        setFlag3(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 22:
                    if (field.type == 8) {
                        chance = iprot.readI32();
                        setFlag4(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 23:
                    if (field.type == 11) {
                        limitRules = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 24:
                    if (field.type == 8) {
                        priorityThreshold = iprot.readI32();
                        setFlag5(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 25:
                    if (field.type == 10) {
                        duration = iprot.readI64();
                        setFlag6(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 26:
                    if (field.type == 11) {
                        frequencyRules = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 40:
                    if (field.type == 8) {
                        order = iprot.readI32();
                        setFlag7(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 41:
                    if (field.type == 11) {
                        triggerCaps = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    ProtocolUtil.skip(iprot, field.type);
                    break;
            }
            // Runs after each non-stop field, whether it was read or skipped, so every
            // readFieldBegin except the stop one is paired with an end.
            iprot.readFieldEnd();
        }
    }

    /**
     * Puts fields into json under their descriptor keys, replacing any value already stored under
     * the same key and leaving other keys alone. Any exception while building the object is
     * rethrown wrapped in ProtocolException.
     */
    @Override
    public void writeJson(JSONObject json) throws ProtocolException {
        // validate before write
        validate();
        try {
            // Primitives are always written, so reading this output back with readJson sets all
            // eight flags, even if the source never supplied those fields.
            json.put(enabledField.getDecryptedValue(), enabled);
            if (hasName()) {
                json.put(nameField.getDecryptedValue(), name);
            }
            if (hasTag()) {
                json.put(tagField.getDecryptedValue(), tag);
            }

            if (hasLabel()) {
                json.put(labelField.getDecryptedValue(), label);
            }
            if (hasDescription()) {
                json.put(descriptionField.getDecryptedValue(), description);
            }
            if (hasUrl()) {
                json.put(urlField.getDecryptedValue(), url);
            }
            if (hasLink()) {
                json.put(linkField.getDecryptedValue(), link);
            }
            json.put(priorityField.getDecryptedValue(), priority);
            json.put(timestampField.getDecryptedValue(), timestamp);
            json.put(weightField.getDecryptedValue(), weight);
            json.put(chanceField.getDecryptedValue(), chance);
            if (hasLimitRules()) {
                json.put(limitRulesField.getDecryptedValue(), limitRules);
            }
            json.put(priorityThresholdField.getDecryptedValue(), priorityThreshold);
            json.put(durationField.getDecryptedValue(), duration);
            if (hasFrequencyRules()) {
                json.put(frequencyRulesField.getDecryptedValue(), frequencyRules);
            }
            json.put(orderField.getDecryptedValue(), order);
            if (hasTriggerCaps()) {
                json.put(triggerCapsField.getDecryptedValue(), triggerCaps);
            }

        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    @Override
    public void write(Protocol oprot) throws ProtocolException {
        // validate before write
        validate();
        // Fields go out in ascending id order (1–8, 20–26, 40, 41), with the same
        // always-or-when-set rule as writeJson. read does not depend on this order.
        oprot.writeStructBegin(emptyStruct);
        // Each field is framed by writeFieldBegin with its descriptor and by writeFieldEnd. The
        // descriptor's type code must agree with the writeX call inside, because read checks that
        // code before reading.
        oprot.writeFieldBegin(enabledField);
        oprot.writeBool(enabled);
        oprot.writeFieldEnd();
        // A null string is left out entirely, so a fresh instance reading this stream keeps that
        // field null and hasName false.
        if (hasName()) {
            oprot.writeFieldBegin(nameField);
            oprot.writeString(name);
            oprot.writeFieldEnd();
        }
        if (hasTag()) {
            oprot.writeFieldBegin(tagField);
            oprot.writeString(tag);
            oprot.writeFieldEnd();
        }
        if (hasLabel()) {
            oprot.writeFieldBegin(labelField);
            oprot.writeString(label);
            oprot.writeFieldEnd();
        }
        if (hasDescription()) {
            oprot.writeFieldBegin(descriptionField);
            oprot.writeString(description);
            oprot.writeFieldEnd();
        }
        if (hasUrl()) {
            oprot.writeFieldBegin(urlField);
            oprot.writeString(url);
            oprot.writeFieldEnd();
        }
        if (hasLink()) {
            oprot.writeFieldBegin(linkField);
            oprot.writeString(link);
            oprot.writeFieldEnd();
        }
        // As with writeJson, primitives go out even at their defaults, so read on the result sets
        // all eight flags.
        oprot.writeFieldBegin(priorityField);
        oprot.writeI32(priority);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(timestampField);
        oprot.writeI64(timestamp);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(weightField);
        oprot.writeI32(weight);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(chanceField);
        oprot.writeI32(chance);
        oprot.writeFieldEnd();
        if (hasLimitRules()) {
            oprot.writeFieldBegin(limitRulesField);
            oprot.writeString(limitRules);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(priorityThresholdField);
        oprot.writeI32(priorityThreshold);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(durationField);
        oprot.writeI64(duration);
        oprot.writeFieldEnd();
        if (hasFrequencyRules()) {
            oprot.writeFieldBegin(frequencyRulesField);
            oprot.writeString(frequencyRules);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(orderField);
        oprot.writeI32(order);
        oprot.writeFieldEnd();
        if (hasTriggerCaps()) {
            oprot.writeFieldBegin(triggerCapsField);
            oprot.writeString(triggerCaps);
            oprot.writeFieldEnd();
        }
        // Ends the field list; read leaves its loop on a field of type 0.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

}
