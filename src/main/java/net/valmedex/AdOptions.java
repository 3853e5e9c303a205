/*
 * Holds the ad policy's app keys and options, six optional strings and one optional string list,
 * and moves them to and from a field-by-field binary protocol (write and read) and JSON (writeJson
 * and readJson). Both writers leave out null values, and both readers change only the fields that
 * arrive, so a null stays null through a round trip. matches compares every field by value, with
 * null equal only to null.
 */
package net.valmedex;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad settings' policy (AdSettings2.getPolicy()): the networks' app keys and the SDK-wide
 * options the adapters read from a request's params. Every field is an optional string but tags,
 * a list of strings.
 */
public class AdOptions implements Codable {
    private static final StructDesc STRUCT_DESC = new StructDesc("");
    /**
     * Each descriptor pairs a JSON key (its name) with a wire id and a type byte. read and
     * setString dispatch on ids 1 to 7, so data written under these ids is no longer read into the
     * right fields if an id changes. Type 11 is the one read with readString and 15 the one read
     * with readListBegin.
     */
    public static final FieldDesc LABEL_FIELD = new FieldDesc("LABEL_FIELD", (byte) 11, (short) 1);
    public static final FieldDesc NOTE_FIELD = new FieldDesc("NOTE_FIELD", (byte) 11, (short) 2);
    public static final FieldDesc REGION_FIELD = new FieldDesc("REGION_FIELD", (byte) 11, (short) 3);
    public static final FieldDesc TITLE_FIELD = new FieldDesc("TITLE_FIELD", (byte) 11, (short) 4);
    public static final FieldDesc URL_FIELD = new FieldDesc("URL_FIELD", (byte) 11, (short) 5);
    public static final FieldDesc TAGS_FIELD = new FieldDesc("TAGS_FIELD", (byte) 15, (short) 6);
    public static final FieldDesc REWARDED_ADAPTER_NAMES_FIELD =
            new FieldDesc("REWARDED_ADAPTER_NAMES_FIELD", (byte) 11, (short) 7);

    /** AdMob app id. */
    private String adMobAppId;
    /** IronSource app key. */
    private String ironSourceAppKey;
    /** AppLovin SDK key. */
    private String appLovinSdkKey;
    /** Vungle app id. */
    private String vungleAppId;
    /** Unity Ads game id. */
    private String unityGameId;
    /** IronSource ad formats to start. */
    private List<String> ironSourceAdFormats;
    /** '|'-separated classes that build a rewarded video ad (ReflectiveRewardedAdapter). */
    private String rewardedAdapterNames;

    public String getAdMobAppId() {
        return adMobAppId;
    }

    public String getIronSourceAppKey() {
        return ironSourceAppKey;
    }

    public String getAppLovinSdkKey() {
        return appLovinSdkKey;
    }

    public String getVungleAppId() {
        return vungleAppId;
    }

    public String getUnityGameId() {
        return unityGameId;
    }

    public List<String> getIronSourceAdFormats() {
        return ironSourceAdFormats;
    }

    public String getRewardedAdapterNames() {
        return rewardedAdapterNames;
    }

    /**
     * The list is compared with List.equals, so the same formats in another order do not match.
     */
    public boolean matches(AdOptions other) {
        return other != null && same(adMobAppId, other.adMobAppId)
                && same(ironSourceAppKey, other.ironSourceAppKey) && same(appLovinSdkKey, other.appLovinSdkKey)
                && same(vungleAppId, other.vungleAppId) && same(unityGameId, other.unityGameId)
                && same(ironSourceAdFormats, other.ironSourceAdFormats)
                && same(rewardedAdapterNames, other.rewardedAdapterNames);
    }

    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public void write(Protocol oprot) throws ProtocolException {
        // Fields go out in id order and each null one is skipped. writeFieldStop ends the struct,
        // and read leaves its loop on that type-0 marker.
        oprot.writeStructBegin(STRUCT_DESC);
        writeString(oprot, LABEL_FIELD, adMobAppId);
        writeString(oprot, NOTE_FIELD, ironSourceAppKey);
        writeString(oprot, REGION_FIELD, appLovinSdkKey);
        writeString(oprot, TITLE_FIELD, vungleAppId);
        writeString(oprot, URL_FIELD, unityGameId);
        if (ironSourceAdFormats != null) {
            oprot.writeFieldBegin(TAGS_FIELD);
            // The header carries element type 11 and the size, so read allocates and reads exactly
            // that many strings. An empty list is still written, unlike a null one.
            oprot.writeListBegin(new ContainerHeader((byte) 11, ironSourceAdFormats.size()));
            for (String tag : ironSourceAdFormats) {
                oprot.writeString(tag);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        writeString(oprot, REWARDED_ADAPTER_NAMES_FIELD, rewardedAdapterNames);
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    private static void writeString(Protocol oprot, FieldDesc field, String value) throws ProtocolException {
        // Null means absent: not even a field header is written.
        if (value == null) return;
        oprot.writeFieldBegin(field);
        oprot.writeString(value);
        oprot.writeFieldEnd();
    }

    /** Unknown fields, and known ones of another type, are skipped. */
    @Override
    public void read(Protocol iprot) throws ProtocolException {
        iprot.readStructBegin();
        while (true) {
            FieldDesc field = iprot.readFieldBegin();
            // Type 0 is the stop marker that writeFieldStop writes.
            if (field.type == 0) break;
            // A list under id 6 replaces any earlier list rather than appending to it.
            if (field.id == TAGS_FIELD.id && field.type == 15) {
                ContainerHeader list = iprot.readListBegin();
                ironSourceAdFormats = new ArrayList<>(list.size);
                for (int i = 0; i < list.size; i++) {
                    ironSourceAdFormats.add(iprot.readString());
                }
                iprot.readListEnd();
            } else if (field.type == 11 && field.id >= 1 && field.id <= 7) {
                setString(field.id, iprot.readString());
            } else {
                // Anything else goes to ProtocolUtil.skip with its type, so the stream is
                // positioned at the next field.
                ProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    private void setString(short id, String value) {
        // Maps a wire id to its field. An id with no branch changes nothing.
        if (id == LABEL_FIELD.id) adMobAppId = value;
        else if (id == NOTE_FIELD.id) ironSourceAppKey = value;
        else if (id == REGION_FIELD.id) appLovinSdkKey = value;
        else if (id == TITLE_FIELD.id) vungleAppId = value;
        else if (id == URL_FIELD.id) unityGameId = value;
        else if (id == REWARDED_ADAPTER_NAMES_FIELD.id) rewardedAdapterNames = value;
    }

    @Override
    public void writeJson(JSONObject json) throws ProtocolException {
        try {
            // putOpt adds nothing for a null value, in line with write leaving null fields out.
            json.putOpt(LABEL_FIELD.getName(), adMobAppId);
            json.putOpt(NOTE_FIELD.getName(), ironSourceAppKey);
            json.putOpt(REGION_FIELD.getName(), appLovinSdkKey);
            json.putOpt(TITLE_FIELD.getName(), vungleAppId);
            json.putOpt(URL_FIELD.getName(), unityGameId);
            if (ironSourceAdFormats != null) json.put(TAGS_FIELD.getName(), new JSONArray(ironSourceAdFormats));
            json.putOpt(REWARDED_ADAPTER_NAMES_FIELD.getName(), rewardedAdapterNames);
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    /** Only keys that are present replace the current values. */
    @Override
    public void readJson(JSONObject json) throws ProtocolException {
        try {
            // These are the six string descriptors; id 6 is handled separately below. If a get
            // call throws, the keys handled before it stay applied and the error leaves as a
            // ProtocolException.
            for (FieldDesc field : new FieldDesc[] {LABEL_FIELD, NOTE_FIELD, REGION_FIELD, TITLE_FIELD,
                    URL_FIELD, REWARDED_ADAPTER_NAMES_FIELD}) {
                if (json.has(field.getName())) setString(field.id, json.getString(field.getName()));
            }
            // A present array replaces the list wholesale, and an empty array gives an empty list,
            // not null.
            if (json.has(TAGS_FIELD.getName())) {
                JSONArray array = json.getJSONArray(TAGS_FIELD.getName());
                ironSourceAdFormats = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); i++) {
                    ironSourceAdFormats.add(array.getString(i));
                }
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }
}
