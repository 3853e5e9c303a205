/*
 * Holds a fixed set of search parameters and moves them between three forms: a CacheOptions
 * source, an Android Parcel and a Bundle. The package-private constructor copies every field from
 * CacheOptions. writeToParcel and the Parcel constructor carry only the label, tag and two flags,
 * in a fixed order, and fill the rest with preset values. saveToBundle writes all nine fields
 * under string keys that the static key methods build at runtime from character tables.
 * validateBundle is a standalone check on an extras bundle that limits both its parcelled size and
 * its value types, and it recurses into nested bundles.
 */
package com.app.params;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

import net.valmedex.CacheOptions;
import net.valmedex.RetryPolicy;
import net.valmedex.SearchParamsCreator;

/**
 * Every field is final and is set once by one of the two constructors, and there are no setters,
 * so different values need a new instance.
 */
public class SearchParams implements Parcelable {
    /**
     * Android reads this static CREATOR field to rebuild instances from a Parcel. The Parcel it
     * hands over holds only what writeToParcel wrote.
     */
    public static final Parcelable.Creator<SearchParams> CREATOR = new SearchParamsCreator();
    private final String label;
    private final String tag;
    private final int priority;
    /**
     * Never left null by the CacheOptions constructor, which falls back to RetryPolicy.DEFAULT.
     * saveToBundle calls toBundle on it without a null check.
     */
    private final RetryPolicy policy;
    private final boolean enabled;
    private final boolean hidden;
    /**
     * Stays null for instances read from a Parcel. From CacheOptions it is the same Bundle
     * reference, not a copy made here.
     */
    private final Bundle extras;
    private final boolean active;
    /**
     * No constructor here sets this to anything but false.
     */
    private final boolean legacy;

    /**
     * Builds the key under which saveToBundle stores the policy bundle. Each output character
     * comes from the matching table entry by one of three operations: a constant divided by the
     * entry (integer division), the entry XORed with a constant, or a constant minus the entry.
     * The table and the formulas must be edited together, because changing either one alone
     * changes that character. A new String is built on every call.
     */
    public static String policyKey() {
        char[] cs = {(char) 177, (char) 157, (char) 141, (char) 214, (char) 240, (char) 159, (char) 231, (char) 182,
                (char) 190, (char) 172, (char) 169, (char) 234, (char) 249};
        return new String(new char[]{(char) (20178 / cs[0]), (char) (15857 / cs[1]), (char) (0xf9 ^ cs[2]),
                (char) (cs[3] ^ 0xa4), (char) (-cs[4] + 361), (char) (cs[5] ^ 0xcc), (char) (26796 / cs[6]),
                (char) (-cs[7] + 296), (char) (cs[8] ^ 0xdf), (char) (-cs[9] + 288), (char) (17069 / cs[10]),
                (char) (24102 / cs[11]), (char) (-cs[12] + 370)});
    }

    /**
     * Builds the key for the legacy flag in saveToBundle, using the same per-character scheme as
     * policyKey.
     */
    public static String legacyKey() {
        char[] cs = {(char) 157, (char) 253, (char) 170, (char) 135, (char) 255, (char) 136, (char) 193, (char) 202,
                (char) 195, (char) 176, (char) 242, (char) 185};
        return new String(new char[]{(char) (17898 / cs[0]), (char) (-cs[1] + 354), (char) (-cs[2] + 283),
                (char) (0xf2 ^ cs[3]), (char) (cs[4] ^ 0x96), (char) (15504 / cs[5]), (char) (-cs[6] + 294),
                (char) (-cs[7] + 317), (char) (cs[8] ^ 0x8a), (char) (cs[9] ^ 0xd4), (char) (26136 / cs[10]),
                (char) (cs[11] ^ 0xdc)});
    }

    /**
     * Builds the key for the priority int in saveToBundle, using the same scheme. The key must
     * stay stable, because any reader of the saved bundle looks values up by this exact text.
     */
    public static String priorityKey() {
        char[] cs = {(char) 139, (char) 241, (char) 214, (char) 228, (char) 176, (char) 198, (char) 183, (char) 210,
                (char) 178, (char) 164, (char) 140, (char) 177, (char) 143, (char) 194, (char) 131};
        return new String(new char[]{(char) (cs[0] ^ 0xf9), (char) (-cs[1] + 342), (char) (cs[2] ^ 0xa7),
                (char) (26676 / cs[3]), (char) (cs[4] ^ 0xd9), (char) (-cs[5] + 312), (char) (cs[6] ^ 0xd2),
                (char) (-cs[7] + 310), (char) (13884 / cs[8]), (char) (16564 / cs[9]), (char) (cs[10] ^ 0xf8),
                (char) (-cs[11] + 296), (char) (-cs[12] + 254), (char) (22116 / cs[13]), (char) (-cs[14] + 238)});
    }

    /**
     * Builds the key for the label string written by saveToBundle.
     */
    public static String labelKey() {
        char[] cs = {(char) 188, (char) 233, (char) 148, (char) 218, (char) 138, (char) 245, (char) 173};
        return new String(new char[]{(char) (cs[0] ^ 0xcf), (char) (cs[1] ^ 0x8c), (char) (16872 / cs[2]),
                (char) (25724 / cs[3]), (char) (14490 / cs[4]), (char) (24255 / cs[5]), (char) (cs[6] ^ 0xc8)});
    }

    /**
     * Builds the shortest key, the one for the tag string, from a three-entry table.
     */
    public static String tagKey() {
        char[] cs = {(char) 246, (char) 169, (char) 162};
        return new String(new char[]{(char) (cs[0] ^ 0x82), (char) (16393 / cs[1]), (char) (16686 / cs[2])});
    }

    /**
     * Builds the key for the enabled flag in saveToBundle.
     */
    public static String enabledKey() {
        char[] cs = {(char) 202, (char) 220, (char) 214, (char) 170, (char) 160, (char) 165, (char) 182, (char) 172,
                (char) 175, (char) 140, (char) 183, (char) 138, (char) 154, (char) 161};
        return new String(new char[]{(char) (-cs[0] + 319), (char) (cs[1] ^ 0xac), (char) (cs[2] ^ 0xb2),
                (char) (cs[3] ^ 0xcb), (char) (-cs[4] + 276), (char) (cs[5] ^ 0xc0), (char) (cs[6] ^ 0xe9),
                (char) (cs[7] ^ 0xcf), (char) (-cs[8] + 292), (char) (15960 / cs[9]), (char) (cs[10] ^ 0xc5),
                (char) (13938 / cs[11]), (char) (16940 / cs[12]), (char) (-cs[13] + 277)});
    }

    /**
     * Builds the key for the hidden flag in saveToBundle.
     */
    public static String hiddenKey() {
        char[] cs = {(char) 145, (char) 132, (char) 192, (char) 188, (char) 244, (char) 227, (char) 206, (char) 141,
                (char) 224};
        return new String(new char[]{(char) (-cs[0] + 257), (char) (cs[1] ^ 0xe1), (char) (21888 / cs[2]),
                (char) (-cs[3] + 303), (char) (cs[4] ^ 0x9d), (char) (cs[5] ^ 0x90), (char) (23896 / cs[6]),
                (char) (14241 / cs[7]), (char) (cs[8] ^ 0x84)});
    }

    /**
     * Builds the key for the active flag in saveToBundle.
     */
    public static String activeKey() {
        char[] cs = {(char) 203, (char) 179, (char) 198, (char) 144, (char) 226, (char) 204, (char) 227, (char) 215,
                (char) 231, (char) 191, (char) 189, (char) 226, (char) 222, (char) 155, (char) 159, (char) 236};
        return new String(new char[]{(char) (23142 / cs[0]), (char) (18079 / cs[1]), (char) (-cs[2] + 311),
                (char) (16848 / cs[3]), (char) (-cs[4] + 331), (char) (cs[5] ^ 0xbe), (char) (22927 / cs[6]),
                (char) (24725 / cs[7]), (char) (cs[8] ^ 0xa4), (char) (19864 / cs[9]), (char) (-cs[10] + 286),
                (char) (cs[11] ^ 0x90), (char) (cs[12] ^ 0xb9), (char) (cs[13] ^ 0xf2), (char) (cs[14] ^ 0xf1),
                (char) (cs[15] ^ 0x8b)});
    }

    /**
     * Builds the exception message prefix used by validateBundle. The caller appends the measured
     * size directly, with no separator, so any spacing has to be part of this string.
     */
    public static String sizeLimitMessage() {
        char[] cs = {(char) 228, (char) 245, (char) 238, (char) 249, (char) 236, (char) 150, (char) 188, (char) 140,
                (char) 184, (char) 207, (char) 150, (char) 163, (char) 199, (char) 212, (char) 213, (char) 178,
                (char) 253, (char) 216, (char) 136, (char) 157, (char) 148, (char) 173, (char) 170, (char) 222,
                (char) 226, (char) 162, (char) 177, (char) 233, (char) 229, (char) 248, (char) 143, (char) 167,
                (char) 132, (char) 222, (char) 170, (char) 201, (char) 195, (char) 152, (char) 228, (char) 151,
                (char) 199, (char) 167, (char) 251, (char) 169};
        return new String(new char[]{(char) (cs[0] ^ 0xa1), (char) (29400 / cs[1]), (char) (cs[2] ^ 0x9a),
                (char) (-cs[3] + 363), (char) (-cs[4] + 333), (char) (17250 / cs[5]), (char) (cs[6] ^ 0x9c),
                (char) (cs[7] ^ 0xe9), (char) (cs[8] ^ 0xc0), (char) (cs[9] ^ 0xac), (char) (-cs[10] + 251),
                (char) (16463 / cs[11]), (char) (-cs[12] + 299), (char) (-cs[13] + 317), (char) (23430 / cs[14]),
                (char) (cs[15] ^ 0xd5), (char) (8096 / cs[16]), (char) (cs[17] ^ 0xb5), (char) (-cs[18] + 233),
                (char) (18840 / cs[19]), (char) (cs[20] ^ 0xfd), (char) (18857 / cs[21]), (char) (cs[22] ^ 0xdf),
                (char) (24198 / cs[23]), (char) (-cs[24] + 258), (char) (cs[25] ^ 0xd1), (char) (-cs[26] + 282),
                (char) (28426 / cs[27]), (char) (cs[28] ^ 0x80), (char) (cs[29] ^ 0xd0), (char) (cs[30] ^ 0xbe),
                (char) (-cs[31] + 215), (char) (6600 / cs[32]), (char) (-cs[33] + 274), (char) (cs[34] ^ 0x9a),
                (char) (-cs[35] + 233), (char) (-cs[36] + 293), (char) (-cs[37] + 273), (char) (-cs[38] + 344),
                (char) (15251 / cs[39]), (char) (22885 / cs[40]), (char) (cs[41] ^ 0x8e), (char) (cs[42] ^ 0xc1),
                (char) (5408 / cs[43])});
    }

    /**
     * Builds the message for the exception validateBundle throws when a value is neither a simple
     * type nor a Bundle. It uses the same per-character scheme over a much longer table, so table
     * and formulas must stay aligned entry for entry.
     */
    public static String invalidValueMessage() {
        char[] cs = {(char) 159, (char) 208, (char) 131, (char) 144, (char) 163, (char) 220, (char) 230, (char) 212,
                (char) 145, (char) 235, (char) 164, (char) 187, (char) 211, (char) 188, (char) 170, (char) 225,
                (char) 135, (char) 128, (char) 248, (char) 187, (char) 217, (char) 195, (char) 234, (char) 176,
                (char) 172, (char) 141, (char) 177, (char) 231, (char) 199, (char) 136, (char) 185, (char) 149,
                (char) 160, (char) 146, (char) 166, (char) 251, (char) 168, (char) 227, (char) 206, (char) 134,
                (char) 208, (char) 147, (char) 157, (char) 149, (char) 191, (char) 165, (char) 214, (char) 201,
                (char) 207, (char) 234, (char) 153, (char) 255, (char) 170, (char) 139, (char) 193, (char) 204,
                (char) 174, (char) 249, (char) 223, (char) 247, (char) 142, (char) 216, (char) 142, (char) 238,
                (char) 191, (char) 222, (char) 204, (char) 207, (char) 235, (char) 187, (char) 229, (char) 236,
                (char) 135, (char) 222, (char) 218, (char) 136, (char) 144, (char) 248, (char) 225, (char) 231,
                (char) 180, (char) 154, (char) 177, (char) 250, (char) 233, (char) 150, (char) 186, (char) 175,
                (char) 181, (char) 216, (char) 165, (char) 227, (char) 196, (char) 208, (char) 239, (char) 235,
                (char) 155, (char) 150, (char) 241, (char) 193, (char) 200, (char) 220, (char) 229, (char) 139,
                (char) 215, (char) 219, (char) 239, (char) 254, (char) 165, (char) 160, (char) 216, (char) 222,
                (char) 190, (char) 227, (char) 239, (char) 239, (char) 144, (char) 134, (char) 176, (char) 137,
                (char) 131, (char) 151, (char) 152, (char) 210, (char) 153, (char) 196, (char) 254, (char) 255,
                (char) 185, (char) 215, (char) 243, (char) 152, (char) 135, (char) 205, (char) 145, (char) 151,
                (char) 207, (char) 139, (char) 149, (char) 254, (char) 177, (char) 241};
        return new String(new char[]{(char) (12561 / cs[0]), (char) (cs[1] ^ 0xbe), (char) (-cs[2] + 239),
                (char) (-cs[3] + 265), (char) (-cs[4] + 195), (char) (-cs[5] + 336), (char) (cs[6] ^ 0x8e),
                (char) (cs[7] ^ 0xb1), (char) (cs[8] ^ 0xb1), (char) (-cs[9] + 337), (char) (-cs[10] + 275),
                (char) (20196 / cs[11]), (char) (-cs[12] + 319), (char) (cs[13] ^ 0xd3), (char) (cs[14] ^ 0xdd),
                (char) (23625 / cs[15]), (char) (14850 / cs[16]), (char) (cs[17] ^ 0xe7), (char) (-cs[18] + 280),
                (char) (18887 / cs[19]), (char) (26040 / cs[20]), (char) (22620 / cs[21]), (char) (26676 / cs[22]),
                (char) (cs[23] ^ 0xd1), (char) (5504 / cs[24]), (char) (-cs[25] + 253), (char) (cs[26] ^ 0xd0),
                (char) (26334 / cs[27]), (char) (cs[28] ^ 0xa6), (char) (cs[29] ^ 0xe5), (char) (cs[30] ^ 0xdc),
                (char) (cs[31] ^ 0xe1), (char) (-cs[32] + 261), (char) (-cs[33] + 260), (char) (-cs[34] + 198),
                (char) (29116 / cs[35]), (char) (-cs[36] + 289), (char) (25424 / cs[37]), (char) (20806 / cs[38]),
                (char) (cs[39] ^ 0xf5), (char) (-cs[40] + 240), (char) (cs[41] ^ 0xf2), (char) (-cs[42] + 271),
                (char) (15049 / cs[43]), (char) (-cs[44] + 223), (char) (-cs[45] + 280), (char) (25038 / cs[46]),
                (char) (-cs[47] + 313), (char) (23184 / cs[48]), (char) (cs[49] ^ 0x85), (char) (17442 / cs[50]),
                (char) (-cs[51] + 371), (char) (cs[52] ^ 0xcf), (char) (13900 / cs[53]), (char) (cs[54] ^ 0xfb),
                (char) (cs[55] ^ 0xec), (char) (12702 / cs[56]), (char) (cs[57] ^ 0x97), (char) (cs[58] ^ 0xab),
                (char) (-cs[59] + 348), (char) (14626 / cs[60]), (char) (-cs[61] + 317), (char) (-cs[62] + 256),
                (char) (10472 / cs[63]), (char) (-cs[64] + 223), (char) (cs[65] ^ 0x92), (char) (cs[66] ^ 0xa3),
                (char) (cs[67] ^ 0xa1), (char) (cs[68] ^ 0x8c), (char) (-cs[69] + 231), (char) (-cs[70] + 261),
                (char) (cs[71] ^ 0xa8), (char) (-cs[72] + 246), (char) (25974 / cs[73]), (char) (-cs[74] + 316),
                (char) (14688 / cs[75]), (char) (-cs[76] + 245), (char) (10912 / cs[77]), (char) (-cs[78] + 257),
                (char) (cs[79] ^ 0xb4), (char) (-cs[80] + 296), (char) (-cs[81] + 268), (char) (-cs[82] + 282),
                (char) (-cs[83] + 360), (char) (cs[84] ^ 0x8e), (char) (cs[85] ^ 0xba), (char) (cs[86] ^ 0x9a),
                (char) (-cs[87] + 241), (char) (-cs[88] + 292), (char) (-cs[89] + 327), (char) (17820 / cs[90]),
                (char) (-cs[91] + 328), (char) (-cs[92] + 293), (char) (-cs[93] + 318), (char) (cs[94] ^ 0xc3),
                (char) (cs[95] ^ 0xcb), (char) (-cs[96] + 252), (char) (-cs[97] + 260), (char) (cs[98] ^ 0x95),
                (char) (6176 / cs[99]), (char) (cs[100] ^ 0xa6), (char) (cs[101] ^ 0xb9), (char) (26335 / cs[102]),
                (char) (cs[103] ^ 0xff), (char) (-cs[104] + 316), (char) (-cs[105] + 319), (char) (7648 / cs[106]),
                (char) (16764 / cs[107]), (char) (19305 / cs[108]), (char) (-cs[109] + 270), (char) (cs[110] ^ 0xbc),
                (char) (23976 / cs[111]), (char) (cs[112] ^ 0xdb), (char) (26105 / cs[113]), (char) (cs[114] ^ 0xcf),
                (char) (-cs[115] + 358), (char) (-cs[116] + 249), (char) (15544 / cs[117]), (char) (cs[118] ^ 0xd8),
                (char) (-cs[119] + 169), (char) (cs[120] ^ 0xf7), (char) (cs[121] ^ 0xff), (char) (-cs[122] + 253),
                (char) (cs[123] ^ 0xf2), (char) (17595 / cs[124]), (char) (19012 / cs[125]), (char) (27686 / cs[126]),
                (char) (-cs[127] + 356), (char) (cs[128] ^ 0x99), (char) (24510 / cs[129]), (char) (cs[130] ^ 0x96),
                (char) (-cs[131] + 267), (char) (15660 / cs[132]), (char) (cs[133] ^ 0xbf), (char) (15225 / cs[134]),
                (char) (14949 / cs[135]), (char) (cs[136] ^ 0xbb), (char) (cs[137] ^ 0xe2), (char) (-cs[138] + 260),
                (char) (27940 / cs[139]), (char) (20355 / cs[140]), (char) (cs[141] ^ 0xdf)});
    }

    /**
     * Builds the key under which saveToBundle stores the extras bundle, which may be null.
     */
    public static String extrasKey() {
        char[] cs = {(char) 227, (char) 203, (char) 149, (char) 204, (char) 139, (char) 154};
        return new String(new char[]{(char) (22927 / cs[0]), (char) (-cs[1] + 323), (char) (-cs[2] + 265),
                (char) (-cs[3] + 318), (char) (cs[4] ^ 0xea), (char) (17710 / cs[5])});
    }

    // Rejects bundles larger than 10240 bytes when parcelled, or holding values other than
    // integers, longs, doubles, strings, booleans and nested bundles.
    public static void validateBundle(Bundle extras) {
        // A null bundle passes without any checks, which matches a null extras field being
        // accepted elsewhere.
        if (extras != null) {
            // Parcel.obtain takes a Parcel from a pool, so it is recycled on both the throwing
            // path and the normal path.
            Parcel parcel = Parcel.obtain();
            extras.writeToParcel(parcel, 0);
            // The size is measured on the whole bundle, nested bundles included. For example, a
            // bundle that parcels to 10241 bytes fails here with the prefix followed by 10241.
            int size = parcel.dataSize();
            if (size > 10240) {
                // Recycled before the throw, because nothing else releases this Parcel once the
                // exception leaves the method.
                parcel.recycle();
                throw new IllegalArgumentException(sizeLimitMessage() + size);
            }
            parcel.recycle();
            // Type checks run only after the size check passes, so an oversized bundle is reported
            // for its size even if it also holds a bad type.
            Iterator it = extras.keySet().iterator();
            while (it.hasNext()) {
                // A key mapped to null yields null here. Null is neither a simple value nor a
                // Bundle, so such a key is rejected.
                Object value = extras.get((String) it.next());
                if (!isSimpleValue(value)) {
                    // A nested bundle is checked recursively: it goes through its own size check
                    // and type walk. Its bytes already counted toward the parent's size, so in
                    // practice the parent limit is the tighter one.
                    if (value instanceof Bundle) {
                        validateBundle((Bundle) value);
                    } else {
                        // Any other type, such as a Float, a Short or an array, ends validation on
                        // the first such value found, in key-set order.
                        throw new IllegalArgumentException(invalidValueMessage());
                    }
                }
            }
        }
    }

    /**
     * Only exact boxed Integer, Long, Double, String and Boolean pass. Null fails every instanceof
     * test.
     */
    private static boolean isSimpleValue(Object value) {
        return (value instanceof Integer) || (value instanceof Long) || (value instanceof Double) || (value instanceof String) || (value instanceof Boolean);
    }

    /**
     * Copies fields across under different names: className becomes label, sync becomes enabled,
     * persist becomes hidden, size becomes priority and verbose becomes active. legacy is always
     * false here.
     */
    SearchParams(CacheOptions options) {
        this.label = options.className;
        this.tag = options.tag;
        this.enabled = options.sync;
        this.hidden = options.persist;
        this.priority = options.size;
        this.active = options.verbose;
        this.legacy = false;
        this.extras = options.extras;
        // A null policy in the options is replaced with RetryPolicy.DEFAULT, so saveToBundle can
        // call toBundle on it.
        this.policy = options.policy != null ? options.policy : RetryPolicy.DEFAULT;
    }

    /**
     * Reads only what writeToParcel wrote and in the same order: two strings, then two ints. The
     * ints become true only when they equal exactly 1.
     */
    public SearchParams(Parcel in) {
        this.label = in.readString();
        this.tag = in.readString();
        this.enabled = in.readInt() == 1;
        this.hidden = in.readInt() == 1;
        // Priority, active, legacy, policy and extras are not in the Parcel, so they are set to
        // fixed values. A Parcel round trip keeps only label, tag, enabled and hidden, and after
        // it priority is always 2.
        this.priority = 2;
        this.active = false;
        this.legacy = false;
        this.policy = RetryPolicy.DEFAULT;
        this.extras = null;
    }

    /**
     * The write order must match the Parcel constructor's read order. Swapping any two lines would
     * hand values to the wrong fields on the other side. The flags argument is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.tag);
        dest.writeInt(this.enabled ? 1 : 0);
        dest.writeInt(this.hidden ? 1 : 0);
    }

    /**
     * Returns 0, the Parcelable value meaning the written contents contain no special objects such
     * as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all nine fields into the caller's bundle, unlike writeToParcel, which keeps four. Any
     * existing entries under the same keys are overwritten.
     */
    public void saveToBundle(Bundle bundle) {
        bundle.putString(tagKey(), this.tag);
        bundle.putBoolean(enabledKey(), this.enabled);
        bundle.putBoolean(hiddenKey(), this.hidden);
        bundle.putString(labelKey(), this.label);
        bundle.putInt(priorityKey(), this.priority);
        bundle.putBoolean(activeKey(), this.active);
        bundle.putBoolean(legacyKey(), this.legacy);
        // The policy is turned into its own nested bundle through toBundle on a fresh Bundle, and
        // that result is stored under the policy key.
        bundle.putBundle(policyKey(), this.policy.toBundle(new Bundle()));
        // Stored as the held reference. For an instance read from a Parcel this is null, so
        // readers of the saved bundle must handle a missing extras bundle.
        bundle.putBundle(extrasKey(), this.extras);
    }
}
