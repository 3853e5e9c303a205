/*
 * Models a record of 19 optional strings and 14 numeric values that is encoded field by field on a
 * Protocol stream and also mapped to a JSONObject. The public FieldDesc constants carry each
 * field's id, wire type and JSON key, and all four codec methods share them: write and writeJson
 * emit fields in ascending id order, read dispatches on the id found in each field header, and
 * readJson probes every key with has(). Setters and both readers mark the numeric fields in the
 * shared isSet array. sameAs does the value comparison that equals delegates to, and the constant
 * hashCode stays consistent with it.
 */
package net.valmedex;

import org.json.JSONObject;

/**
 * Codable struct with 33 numbered fields. String fields count as present when they are non-null.
 * Each int or long field has a slot in isSet that its setter, read and readJson mark. write and
 * writeJson never consult those slots: they always emit every numeric field, using 0 when it was
 * never set.
 */
public class Bundle2 implements Codable {

	/**
	 * Passed to writeStruct as the header of every write. read ignores the result of
	 * readStructBegin, so the empty name is never checked on the way back in.
	 */
	private static final StructDesc EMPTY_STRUCT = new StructDesc("");
	
	/**
	 * Each descriptor bundles an opaque name string, a wire type code, the field id and the shared
	 * SettingsCipher instance. In read, type 11 is read with readString, 8 with readInt and 10
	 * with readLong, and the ids 1 through 33 match the switch cases. Changing a code or an id
	 * here without changing read breaks the round trip.
	 */
	public static final FieldDesc labelKey = new FieldDesc("699DF7683D0DD5F8F2D0FC9490C97493", (byte) 11, (short) 1, SettingsCipher.getInstance());
	/**
	 * Type 8 with id 2 ties count to case 2 of read. readJson and writeJson both use this
	 * descriptor's getName() as the JSON key, so the two directions agree only while they share
	 * the descriptor.
	 */
	public static final FieldDesc countKey = new FieldDesc("DA043428A1459A68E9041363915FE1E4", (byte) 8, (short) 2, SettingsCipher.getInstance());
	public static final FieldDesc aliasKey = new FieldDesc("CBFECFE66B061BEEE1F6D336E40C86C4", (byte) 11, (short) 3, SettingsCipher.getInstance());
	public static final FieldDesc summaryKey = new FieldDesc("8875142853A7DDA03A40D1537214748E", (byte) 11, (short) 4, SettingsCipher.getInstance());
	/**
	 * First of the seven type 10 descriptors. Each one pairs with a long field that read fills
	 * with readLong.
	 */
	public static final FieldDesc createdKey = new FieldDesc("08C249B7762EF325691759FB9C2EFC86", (byte) 10, (short) 5, SettingsCipher.getInstance());
	public static final FieldDesc updatedKey = new FieldDesc("3742C45F93A4F122F60789EB77447453", (byte) 10, (short) 6, SettingsCipher.getInstance());
	public static final FieldDesc originKey = new FieldDesc("8EDDD3EB044758330DA453440B7B0B3C", (byte) 11, (short) 7, SettingsCipher.getInstance());
	public static final FieldDesc regionKey = new FieldDesc("3F61CA7245A72F3FA77022925FC11B43", (byte) 11, (short) 8, SettingsCipher.getInstance());
	public static final FieldDesc deviceKey = new FieldDesc("41CD67472A3CA848188AA6FC909C227E435A7ED33C9BAB1D2DB3F6BC3238604D", (byte) 11, (short) 9, SettingsCipher.getInstance());
	public static final FieldDesc agentKey = new FieldDesc("DFE1481887F79650AE6D74ABD2DE04EB", (byte) 11, (short) 10, SettingsCipher.getInstance());
	public static final FieldDesc expiresKey = new FieldDesc("83563BFAA005FE2D6C5BB0EFDC89486B", (byte) 10, (short) 11, SettingsCipher.getInstance());
	public static final FieldDesc localeKey = new FieldDesc("DD411780568037C316AA5C918BBA8F9A", (byte) 11, (short) 12, SettingsCipher.getInstance());
	public static final FieldDesc startedKey = new FieldDesc("85E5E8FD4886C21BC8F5C7EEF624458F", (byte) 10, (short) 13, SettingsCipher.getInstance());
	public static final FieldDesc endedKey = new FieldDesc("317BE1053E23B105B59EC9E9F25E65A8", (byte) 10, (short) 14, SettingsCipher.getInstance());
	public static final FieldDesc lastSeenKey = new FieldDesc("C21F4ED64D8C8D440FF36CEFF1503CE2", (byte) 10, (short) 15, SettingsCipher.getInstance());
	public static final FieldDesc hostKey = new FieldDesc("316917FBD1CA9D86B146A529BF835D96", (byte) 11, (short) 16, SettingsCipher.getInstance());
	public static final FieldDesc pathKey = new FieldDesc("6D7224A6F2D095DAC3FB648E7457117E", (byte) 11, (short) 17, SettingsCipher.getInstance());
	public static final FieldDesc portKey = new FieldDesc("6C2A22E8BBB063AE4A431CE21257DFBA", (byte) 8, (short) 18, SettingsCipher.getInstance());
	public static final FieldDesc schemeKey = new FieldDesc("17D1245F5D73B66C3797CB79CDE907A9", (byte) 11, (short) 19, SettingsCipher.getInstance());
	public static final FieldDesc queryKey = new FieldDesc("3E70DABA858732E5CB6ECCD738B47672", (byte) 11, (short) 20, SettingsCipher.getInstance());
	public static final FieldDesc retriesKey = new FieldDesc("C334FE409B05F4EE55F005F0CFE7297B", (byte) 8, (short) 21, SettingsCipher.getInstance());
	public static final FieldDesc tokenKey = new FieldDesc("325CB19CD069196978B7848E2D190B65", (byte) 11, (short) 22, SettingsCipher.getInstance());
	public static final FieldDesc timeoutKey = new FieldDesc("7D20F5A1FAE28F6371385EA497FBBBD4", (byte) 8, (short) 23, SettingsCipher.getInstance());
	public static final FieldDesc realmKey = new FieldDesc("EB2FECD9C51C1DEFB4A63459242AA162", (byte) 11, (short) 24, SettingsCipher.getInstance());
	public static final FieldDesc domainKey = new FieldDesc("199FEBF36D9F132BEA0BC4C57F19F001E60B8B66285F889EF3C8BF0F7A6FF118", (byte) 11, (short) 25, SettingsCipher.getInstance());
	public static final FieldDesc levelKey = new FieldDesc("E7ED1A6E2102B419D8264B0605EE1D2E", (byte) 8, (short) 26, SettingsCipher.getInstance());
	public static final FieldDesc tagKey = new FieldDesc("2E1CE357337A0A1C8C8FFC7B88410746", (byte) 11, (short) 27, SettingsCipher.getInstance());
	public static final FieldDesc sequenceKey = new FieldDesc("D458C830E2DF18222BA60CA0741752FD", (byte) 10, (short) 28, SettingsCipher.getInstance());
	public static final FieldDesc userKey = new FieldDesc("FB36D85E755DED48C4E3EAB8A4797C3C", (byte) 11, (short) 29, SettingsCipher.getInstance());
	public static final FieldDesc statusKey = new FieldDesc("76283012B5F342185F46170FC93F0FF3", (byte) 8, (short) 30, SettingsCipher.getInstance());
	public static final FieldDesc messageKey = new FieldDesc("A71F4DFED71439886C23567B179233BD", (byte) 11, (short) 31, SettingsCipher.getInstance());
	public static final FieldDesc codeKey = new FieldDesc("3BD057635F77843A80324490C1AB67BB", (byte) 8, (short) 32, SettingsCipher.getInstance());
	/**
	 * Id 33 is the highest id. write emits this field last, just before the stop marker.
	 */
	public static final FieldDesc detailKey = new FieldDesc("4E823DBBC447BFC566A06EE182B2B531", (byte) 11, (short) 33, SettingsCipher.getInstance());
	
	/**
	 * Like every String field here, null means absent. write and writeJson leave it out, and
	 * sameAs treats two nulls as equal.
	 */
	private String label;
	/**
	 * A primitive int, so it holds 0 until something assigns it. setCount, read and readJson also
	 * mark isSet[0].
	 */
	private int count;
	private String alias;
	private String summary;
	/**
	 * Long fields such as this one still go out as 0 when never assigned. Its isSet slot is 1.
	 */
	private long createdAt;
	private long updatedAt;
	private String origin;
	private String region;
	private String device;
	private String agent;
	private long expiresAt;
	private String locale;
	private long startedAt;
	private long endedAt;
	private long lastSeen;
	private String host;
	private String path;
	/**
	 * Its isSet slot is 7. read accepts it only from a type 8 field with id 18.
	 */
	private int port;
	private String scheme;
	private String query;
	private int retries;
	private String token;
	private int timeout;
	private String realm;
	private String domain;
	private int level;
	private String tag;
	/**
	 * Its isSet slot is 11. read takes it only from a type 10 field with id 28.
	 */
	private long sequence;
	private String user;
	private int status;
	private String message;
	/**
	 * Handled like the other int fields: type 8, id 32, compared by value in sameAs.
	 */
	private int code;
	private String detail;

	// Set flags for primitive fields
	private boolean[] isSet = new boolean[14];


	/**
	 * Leaves every string null, every number 0 and every isSet slot false. A fresh object
	 * therefore writes the 14 numeric fields as 0 and no string fields.
	 */
	public Bundle2() {
	}

	/**
	 * The body is empty, so the calls from read, write, readJson and writeJson do nothing and
	 * never throw.
	 */
	public void validate() {
	}

	@Override
	public boolean equals(Object other) {
		if (other == null)
			return false;
			
		// instanceof also accepts subclasses, and sameAs then compares only the 33 fields declared
		// here.
		if (other instanceof Bundle2)
    		return this.sameAs((Bundle2) other);
    		
		return false;
	}

	// All instances share the same hash code.
	@Override
	public int hashCode() {
		// A constant hash never conflicts with sameAs, whatever the field values. Hash-based
		// collections will still hold every instance under the same hash and tell them apart
		// through equals.
		return 0;
	}

	/**
	 * Reads field headers until a type 0 header and assigns only the fields that arrive. Nothing
	 * is reset first, so reading into a reused object merges the stream into the old values, and
	 * fields missing from the stream keep what they had.
	 */
	@Override
	public void read(Protocol iprot) throws ProtocolException {
		// The result of readStructBegin is ignored. The loop below relies only on the field
		// headers.
		iprot.readStructBegin();

		while (true) {
			// Each header gives the wire type and the id of the next field. Ids may come in any
			// order. If an id repeats, the later value overwrites the earlier one.
			FieldDesc field = iprot.readFieldBegin();
			// type 0 marks the end of the struct
			if (field.type == 0) {
				break;
			}
			// Dispatch is on the id alone. The type check inside each case then guards the actual
			// read, so a mismatched header is skipped instead of read with the wrong method.
			switch (field.id) {
			case 1:
				// A known id with an unexpected wire type is skipped rather than misread. The
				// field then keeps its previous value, and for numeric fields the isSet slot is
				// not marked.
				if (field.type != 11) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				// A string sets presence only by being non-null. No isSet slot is touched for
				// string fields.
				label = iprot.readString();
				break;
			case 2:
				if (field.type != 8) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				// The slot is marked only after readInt returns. If readInt throws, isSet[0] keeps
				// its earlier value.
				count = iprot.readInt();
				setCountIsSet(true);
				break;
			case 3:
				if (field.type != 11) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				alias = iprot.readString();
				break;
			case 4:
				if (field.type != 11) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				summary = iprot.readString();
				break;
			case 5:
				if (field.type != 10) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				// Same pattern for a long: readLong first, then isSet[1]. Type 8 data under id 5
				// never reaches this line.
				createdAt = iprot.readLong();
				setCreatedIsSet(true);
				break;
			case 6:
				if (field.type != 10) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				updatedAt = iprot.readLong();
				setUpdatedIsSet(true);
				break;
			case 7:
				if (field.type != 11) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				origin = iprot.readString();
				break;
			case 8:
				if (field.type != 11) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				region = iprot.readString();
				break;
			case 9:
				if (field.type != 11) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				device = iprot.readString();
				break;
			case 10:
				if (field.type != 11) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				agent = iprot.readString();
				break;
			case 11:
				if (field.type != 10) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				expiresAt = iprot.readLong();
				setExpiresIsSet(true);
				break;
			case 12:
				if (field.type != 11) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				locale = iprot.readString();
				break;
			case 13:
				if (field.type != 10) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				startedAt = iprot.readLong();
				setStartedIsSet(true);
				break;
			case 14:
				if (field.type != 10) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				endedAt = iprot.readLong();
				setEndedIsSet(true);
				break;
			case 15:
				if (field.type != 10) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				lastSeen = iprot.readLong();
				setLastSeenIsSet(true);
				break;
			case 16:
				if (field.type != 11) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				host = iprot.readString();
				break;
			case 17:
				if (field.type != 11) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				path = iprot.readString();
				break;
			case 18:
				if (field.type != 8) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				// port is read as an int and then marks isSet[7]. Its header must say type 8, or
				// the case skips it.
				port = iprot.readInt();
				setPortIsSet(true);
				break;
			case 19:
				if (field.type != 11) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				scheme = iprot.readString();
				break;
			case 20:
				if (field.type != 11) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				query = iprot.readString();
				break;
			case 21:
				if (field.type != 8) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				retries = iprot.readInt();
				setRetriesIsSet(true);
				break;
			case 22:
				if (field.type != 11) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				token = iprot.readString();
				break;
			case 23:
				if (field.type != 8) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				timeout = iprot.readInt();
				setTimeoutIsSet(true);
				break;
			case 24:
				if (field.type != 11) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				realm = iprot.readString();
				break;
			case 25:
				if (field.type != 11) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				domain = iprot.readString();
				break;
			case 26:
				if (field.type != 8) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				level = iprot.readInt();
				setLevelIsSet(true);
				break;
			case 27:
				if (field.type != 11) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				tag = iprot.readString();
				break;
			case 28:
				if (field.type != 10) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				// sequence is the last long field, and reading it marks isSet[11].
				sequence = iprot.readLong();
				setSequenceIsSet(true);
				break;
			case 29:
				if (field.type != 11) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				user = iprot.readString();
				break;
			case 30:
				if (field.type != 8) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				status = iprot.readInt();
				setStatusIsSet(true);
				break;
			case 31:
				if (field.type != 11) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				message = iprot.readString();
				break;
			case 32:
				if (field.type != 8) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				// code is read as an int and then marks isSet[13], the final slot.
				code = iprot.readInt();
				setCodeIsSet(true);
				break;
			case 33:
				if (field.type != 11) {
					ProtocolUtil.skip(iprot, field.type);
					break;
				}
				detail = iprot.readString();
				break;
			// Ids outside 1 to 33 are skipped according to their wire type. A stream that carries
			// extra fields still parses, and the extra data is dropped.
			default:
				ProtocolUtil.skip(iprot, field.type);
			}
			// Called after every field, whether it was read or skipped, so each readFieldBegin is
			// matched before the next header.
			iprot.readFieldEnd();
		}
		iprot.readStructEnd();

    	// Runs only after the whole struct has been consumed, so it sees the merged result. An
    	// exception from the protocol stops the read before this point.
    	validate();
		
		return;
	}

	/**
	 * Writes fields in ascending id order. Null strings are left out entirely. Numeric fields are
	 * always written, because they have no null state and isSet is not checked here.
	 */
	@Override
	public void write(Protocol oprot) throws ProtocolException {
		// Runs before any output, so an exception from it would leave nothing half written.
		validate();

		oprot.writeStruct(EMPTY_STRUCT);

		// Example: label null and alias "x" produce the id 2 field (count), then id 3, with no id
		// 1 field at all.
		if (this.hasLabel()) {
			oprot.writeField(labelKey);
			oprot.write(this.label);
			oprot.writeFieldEnd();
		}

		// Written unconditionally, so a fresh object still emits count as 0 under id 2.
		oprot.writeField(countKey);
		oprot.write(this.count);
		oprot.writeFieldEnd();

		if (this.hasAlias()) {
			oprot.writeField(aliasKey);
			oprot.write(this.alias);
			oprot.writeFieldEnd();
		}

		if (this.hasSummary()) {
			oprot.writeField(summaryKey);
			oprot.write(this.summary);
			oprot.writeFieldEnd();
		}

		// createdAt is always written, because isSet[1] is not consulted here.
		oprot.writeField(createdKey);
		oprot.write(this.createdAt);
		oprot.writeFieldEnd();

		oprot.writeField(updatedKey);
		oprot.write(this.updatedAt);
		oprot.writeFieldEnd();

		if (this.hasOrigin()) {
			oprot.writeField(originKey);
			oprot.write(this.origin);
			oprot.writeFieldEnd();
		}

		if (this.hasRegion()) {
			oprot.writeField(regionKey);
			oprot.write(this.region);
			oprot.writeFieldEnd();
		}

		if (this.hasDevice()) {
			oprot.writeField(deviceKey);
			oprot.write(this.device);
			oprot.writeFieldEnd();
		}

		if (this.hasAgent()) {
			oprot.writeField(agentKey);
			oprot.write(this.agent);
			oprot.writeFieldEnd();
		}

		// expiresAt is always written; 0 is indistinguishable from a value never set.
		oprot.writeField(expiresKey);
		oprot.write(this.expiresAt);
		oprot.writeFieldEnd();

		if (this.hasLocale()) {
			oprot.writeField(localeKey);
			oprot.write(this.locale);
			oprot.writeFieldEnd();
		}

		oprot.writeField(startedKey);
		oprot.write(this.startedAt);
		oprot.writeFieldEnd();

		oprot.writeField(endedKey);
		oprot.write(this.endedAt);
		oprot.writeFieldEnd();

		oprot.writeField(lastSeenKey);
		oprot.write(this.lastSeen);
		oprot.writeFieldEnd();

		if (this.hasHost()) {
			oprot.writeField(hostKey);
			oprot.write(this.host);
			oprot.writeFieldEnd();
		}

		if (this.hasPath()) {
			oprot.writeField(pathKey);
			oprot.write(this.path);
			oprot.writeFieldEnd();
		}

		// port is always written; a reader cannot tell 0 from a port never set.
		oprot.writeField(portKey);
		oprot.write(this.port);
		oprot.writeFieldEnd();

		if (this.hasScheme()) {
			oprot.writeField(schemeKey);
			oprot.write(this.scheme);
			oprot.writeFieldEnd();
		}

		if (this.hasQuery()) {
			oprot.writeField(queryKey);
			oprot.write(this.query);
			oprot.writeFieldEnd();
		}

		oprot.writeField(retriesKey);
		oprot.write(this.retries);
		oprot.writeFieldEnd();

		if (this.hasToken()) {
			oprot.writeField(tokenKey);
			oprot.write(this.token);
			oprot.writeFieldEnd();
		}

		oprot.writeField(timeoutKey);
		oprot.write(this.timeout);
		oprot.writeFieldEnd();

		if (this.hasRealm()) {
			oprot.writeField(realmKey);
			oprot.write(this.realm);
			oprot.writeFieldEnd();
		}

		if (this.hasDomain()) {
			oprot.writeField(domainKey);
			oprot.write(this.domain);
			oprot.writeFieldEnd();
		}

		oprot.writeField(levelKey);
		oprot.write(this.level);
		oprot.writeFieldEnd();

		if (this.hasTag()) {
			oprot.writeField(tagKey);
			oprot.write(this.tag);
			oprot.writeFieldEnd();
		}

		// sequence is always written, like every other long field.
		oprot.writeField(sequenceKey);
		oprot.write(this.sequence);
		oprot.writeFieldEnd();

		if (this.hasUser()) {
			oprot.writeField(userKey);
			oprot.write(this.user);
			oprot.writeFieldEnd();
		}

		oprot.writeField(statusKey);
		oprot.write(this.status);
		oprot.writeFieldEnd();

		if (this.hasMessage()) {
			oprot.writeField(messageKey);
			oprot.write(this.message);
			oprot.writeFieldEnd();
		}

		// code is the last numeric field written, still ahead of detail with id 33.
		oprot.writeField(codeKey);
		oprot.write(this.code);
		oprot.writeFieldEnd();

		if (this.hasDetail()) {
			oprot.writeField(detailKey);
			oprot.write(this.detail);
			oprot.writeFieldEnd();
		}

		// Writes the type 0 header that ends the loop in read. Without it the reader would carry
		// on into whatever bytes follow.
		oprot.writeFieldStop();
		oprot.writeStructEnd();

		return;
	}

	/**
	 * Runs validate before any value is assigned. Keys that are absent leave their fields and
	 * isSet slots untouched, so readJson merges into the existing state.
	 */
	@Override
	public void readJson(JSONObject json) throws ProtocolException {
		validate();

		try {
			// has() is checked first because optString, optInt and optLong return a default for a
			// missing key. Without the check, an absent key would overwrite the field and, for
			// numeric fields, mark its isSet slot.
			if (json.has(labelKey.getName())) {
				// The key is known to exist, so optString returns the stored value as a string
				// instead of falling back to its default.
				this.label = json.optString(labelKey.getName());
			}

			if (json.has(countKey.getName())) {
				// optInt converts a numeric string such as "12" to 12 and yields 0 for a value it
				// cannot convert. Either way the slot is marked, because only the key's presence
				// is tested.
				this.count = json.optInt(countKey.getName());
				setCountIsSet(true);
			}

			if (json.has(aliasKey.getName())) {
				this.alias = json.optString(aliasKey.getName());
			}

			if (json.has(summaryKey.getName())) {
				this.summary = json.optString(summaryKey.getName());
			}

			if (json.has(createdKey.getName())) {
				// optLong follows the same rule, so a present but unreadable value stores 0 and
				// still marks isSet[1].
				this.createdAt = json.optLong(createdKey.getName());
				setCreatedIsSet(true);
			}

			if (json.has(updatedKey.getName())) {
				this.updatedAt = json.optLong(updatedKey.getName());
				setUpdatedIsSet(true);
			}

			if (json.has(originKey.getName())) {
				this.origin = json.optString(originKey.getName());
			}

			if (json.has(regionKey.getName())) {
				this.region = json.optString(regionKey.getName());
			}

			if (json.has(deviceKey.getName())) {
				this.device = json.optString(deviceKey.getName());
			}

			if (json.has(agentKey.getName())) {
				this.agent = json.optString(agentKey.getName());
			}

			if (json.has(expiresKey.getName())) {
				this.expiresAt = json.optLong(expiresKey.getName());
				setExpiresIsSet(true);
			}

			if (json.has(localeKey.getName())) {
				this.locale = json.optString(localeKey.getName());
			}

			if (json.has(startedKey.getName())) {
				this.startedAt = json.optLong(startedKey.getName());
				setStartedIsSet(true);
			}

			if (json.has(endedKey.getName())) {
				this.endedAt = json.optLong(endedKey.getName());
				setEndedIsSet(true);
			}

			if (json.has(lastSeenKey.getName())) {
				this.lastSeen = json.optLong(lastSeenKey.getName());
				setLastSeenIsSet(true);
			}

			if (json.has(hostKey.getName())) {
				this.host = json.optString(hostKey.getName());
			}

			if (json.has(pathKey.getName())) {
				this.path = json.optString(pathKey.getName());
			}

			if (json.has(portKey.getName())) {
				this.port = json.optInt(portKey.getName());
				setPortIsSet(true);
			}

			if (json.has(schemeKey.getName())) {
				this.scheme = json.optString(schemeKey.getName());
			}

			if (json.has(queryKey.getName())) {
				this.query = json.optString(queryKey.getName());
			}

			if (json.has(retriesKey.getName())) {
				this.retries = json.optInt(retriesKey.getName());
				setRetriesIsSet(true);
			}

			if (json.has(tokenKey.getName())) {
				this.token = json.optString(tokenKey.getName());
			}

			if (json.has(timeoutKey.getName())) {
				this.timeout = json.optInt(timeoutKey.getName());
				setTimeoutIsSet(true);
			}

			if (json.has(realmKey.getName())) {
				this.realm = json.optString(realmKey.getName());
			}

			if (json.has(domainKey.getName())) {
				this.domain = json.optString(domainKey.getName());
			}

			if (json.has(levelKey.getName())) {
				this.level = json.optInt(levelKey.getName());
				setLevelIsSet(true);
			}

			if (json.has(tagKey.getName())) {
				this.tag = json.optString(tagKey.getName());
			}

			if (json.has(sequenceKey.getName())) {
				this.sequence = json.optLong(sequenceKey.getName());
				setSequenceIsSet(true);
			}

			if (json.has(userKey.getName())) {
				this.user = json.optString(userKey.getName());
			}

			if (json.has(statusKey.getName())) {
				this.status = json.optInt(statusKey.getName());
				setStatusIsSet(true);
			}

			if (json.has(messageKey.getName())) {
				this.message = json.optString(messageKey.getName());
			}

			if (json.has(codeKey.getName())) {
				this.code = json.optInt(codeKey.getName());
				setCodeIsSet(true);
			}

			if (json.has(detailKey.getName())) {
				this.detail = json.optString(detailKey.getName());
			}
			
		} catch (Exception e) {
			throw new ProtocolException(e);
		}
	}

	@Override
	public void writeJson(JSONObject json) throws ProtocolException {
		// validate runs before the first put, so an exception from it would leave json unchanged.
		validate();

		try {
			if (this.hasLabel()) {
				// The local only carries the value into put. Its scope is this block, so the same
				// name is reused in each string block below.
				String agent = this.label;
				json.put(labelKey.getName(), agent);
			}

			// Boxed before put, so the value is stored as an Integer. A count never set still
			// appears as 0 under countKey's name.
			Integer count = this.count;
			json.put(countKey.getName(), count);

			if (this.hasAlias()) {
				String agent = this.alias;
				json.put(aliasKey.getName(), agent);
			}

			if (this.hasSummary()) {
				String agent = this.summary;
				json.put(summaryKey.getName(), agent);
			}

			// Boxed as Long. The key is always present in the output, whatever isSet[1] holds.
			Long created = this.createdAt;
			json.put(createdKey.getName(), created);

			Long updated = this.updatedAt;
			json.put(updatedKey.getName(), updated);

			if (this.hasOrigin()) {
				String agent = this.origin;
				json.put(originKey.getName(), agent);
			}

			if (this.hasRegion()) {
				String agent = this.region;
				json.put(regionKey.getName(), agent);
			}

			if (this.hasDevice()) {
				String agent = this.device;
				json.put(deviceKey.getName(), agent);
			}

			if (this.hasAgent()) {
				// The this. prefix is required here: the local named agent is already in scope
				// inside its own initializer, so a bare name would refer to the uninitialized
				// local.
				String agent = this.agent;
				json.put(agentKey.getName(), agent);
			}

			Long expires = this.expiresAt;
			json.put(expiresKey.getName(), expires);

			if (this.hasLocale()) {
				String agent = this.locale;
				json.put(localeKey.getName(), agent);
			}

			Long started = this.startedAt;
			json.put(startedKey.getName(), started);

			Long ended = this.endedAt;
			json.put(endedKey.getName(), ended);

			Long lastSeen = this.lastSeen;
			json.put(lastSeenKey.getName(), lastSeen);

			if (this.hasHost()) {
				String agent = this.host;
				json.put(hostKey.getName(), agent);
			}

			if (this.hasPath()) {
				String agent = this.path;
				json.put(pathKey.getName(), agent);
			}

			// port is put unconditionally, like every int field, so the JSON always carries it.
			Integer port = this.port;
			json.put(portKey.getName(), port);

			if (this.hasScheme()) {
				String agent = this.scheme;
				json.put(schemeKey.getName(), agent);
			}

			if (this.hasQuery()) {
				String agent = this.query;
				json.put(queryKey.getName(), agent);
			}

			Integer retries = this.retries;
			json.put(retriesKey.getName(), retries);

			if (this.hasToken()) {
				String agent = this.token;
				json.put(tokenKey.getName(), agent);
			}

			Integer timeout = this.timeout;
			json.put(timeoutKey.getName(), timeout);

			if (this.hasRealm()) {
				String agent = this.realm;
				json.put(realmKey.getName(), agent);
			}

			if (this.hasDomain()) {
				String agent = this.domain;
				json.put(domainKey.getName(), agent);
			}

			Integer level = this.level;
			json.put(levelKey.getName(), level);

			if (this.hasTag()) {
				String agent = this.tag;
				json.put(tagKey.getName(), agent);
			}

			// sequence goes out as a Long even when it was never assigned.
			Long sequence = this.sequence;
			json.put(sequenceKey.getName(), sequence);

			if (this.hasUser()) {
				String agent = this.user;
				json.put(userKey.getName(), agent);
			}

			Integer status = this.status;
			json.put(statusKey.getName(), status);

			if (this.hasMessage()) {
				String agent = this.message;
				json.put(messageKey.getName(), agent);
			}

			Integer code = this.code;
			json.put(codeKey.getName(), code);

			if (this.hasDetail()) {
				String agent = this.detail;
				json.put(detailKey.getName(), agent);
			}
		} catch (Exception e) {
			throw new ProtocolException(e);
		}
	}
	
    /**
     * Compare with another Bundle2 and return true if they are the same.
     */
    public boolean sameAs(Bundle2 rhs) {
    	// Returns at the first field that differs, checking fields in id order. A null argument is
    	// unequal to any instance.
    	if (rhs == null)
    		return false;

		// Enters only when at least one side has the string. Example: label null on one side and
		// "a" on the other fails at the next check, while null on both sides skips the block.
		if (this.hasLabel() || rhs.hasLabel()) {
			if (!this.hasLabel() || !rhs.hasLabel()) {
				return false;
			}
			// Both labels are non-null here, so equals cannot hit a null receiver. The comparison
			// is exact and case-sensitive.
			if (!this.label.equals(rhs.label)) {
				return false;
			}
		}

		// isSet is not compared, so only the stored value decides.
		if (this.count != rhs.count) {
			return false;
		}

		if (this.hasAlias() || rhs.hasAlias()) {
			if (!this.hasAlias() || !rhs.hasAlias()) {
				return false;
			}
			if (!this.alias.equals(rhs.alias)) {
				return false;
			}
		}

		if (this.hasSummary() || rhs.hasSummary()) {
			if (!this.hasSummary() || !rhs.hasSummary()) {
				return false;
			}
			if (!this.summary.equals(rhs.summary)) {
				return false;
			}
		}

		// Raw long comparison. A createdAt never set (0) equals one explicitly set to 0, because
		// isSet is ignored.
		if (this.createdAt != rhs.createdAt) {
			return false;
		}

		if (this.updatedAt != rhs.updatedAt) {
			return false;
		}

		if (this.hasOrigin() || rhs.hasOrigin()) {
			if (!this.hasOrigin() || !rhs.hasOrigin()) {
				return false;
			}
			if (!this.origin.equals(rhs.origin)) {
				return false;
			}
		}

		if (this.hasRegion() || rhs.hasRegion()) {
			if (!this.hasRegion() || !rhs.hasRegion()) {
				return false;
			}
			if (!this.region.equals(rhs.region)) {
				return false;
			}
		}

		if (this.hasDevice() || rhs.hasDevice()) {
			if (!this.hasDevice() || !rhs.hasDevice()) {
				return false;
			}
			if (!this.device.equals(rhs.device)) {
				return false;
			}
		}

		if (this.hasAgent() || rhs.hasAgent()) {
			if (!this.hasAgent() || !rhs.hasAgent()) {
				return false;
			}
			if (!this.agent.equals(rhs.agent)) {
				return false;
			}
		}

		if (this.expiresAt != rhs.expiresAt) {
			return false;
		}

		if (this.hasLocale() || rhs.hasLocale()) {
			if (!this.hasLocale() || !rhs.hasLocale()) {
				return false;
			}
			if (!this.locale.equals(rhs.locale)) {
				return false;
			}
		}

		if (this.startedAt != rhs.startedAt) {
			return false;
		}

		if (this.endedAt != rhs.endedAt) {
			return false;
		}

		if (this.lastSeen != rhs.lastSeen) {
			return false;
		}

		if (this.hasHost() || rhs.hasHost()) {
			if (!this.hasHost() || !rhs.hasHost()) {
				return false;
			}
			if (!this.host.equals(rhs.host)) {
				return false;
			}
		}

		if (this.hasPath() || rhs.hasPath()) {
			if (!this.hasPath() || !rhs.hasPath()) {
				return false;
			}
			if (!this.path.equals(rhs.path)) {
				return false;
			}
		}

		// port compares as a plain int, so 0 from a fresh object matches a port explicitly set to
		// 0.
		if (this.port != rhs.port) {
			return false;
		}

		if (this.hasScheme() || rhs.hasScheme()) {
			if (!this.hasScheme() || !rhs.hasScheme()) {
				return false;
			}
			if (!this.scheme.equals(rhs.scheme)) {
				return false;
			}
		}

		if (this.hasQuery() || rhs.hasQuery()) {
			if (!this.hasQuery() || !rhs.hasQuery()) {
				return false;
			}
			if (!this.query.equals(rhs.query)) {
				return false;
			}
		}

		if (this.retries != rhs.retries) {
			return false;
		}

		if (this.hasToken() || rhs.hasToken()) {
			if (!this.hasToken() || !rhs.hasToken()) {
				return false;
			}
			if (!this.token.equals(rhs.token)) {
				return false;
			}
		}

		if (this.timeout != rhs.timeout) {
			return false;
		}

		if (this.hasRealm() || rhs.hasRealm()) {
			if (!this.hasRealm() || !rhs.hasRealm()) {
				return false;
			}
			if (!this.realm.equals(rhs.realm)) {
				return false;
			}
		}

		if (this.hasDomain() || rhs.hasDomain()) {
			if (!this.hasDomain() || !rhs.hasDomain()) {
				return false;
			}
			if (!this.domain.equals(rhs.domain)) {
				return false;
			}
		}

		if (this.level != rhs.level) {
			return false;
		}

		if (this.hasTag() || rhs.hasTag()) {
			if (!this.hasTag() || !rhs.hasTag()) {
				return false;
			}
			if (!this.tag.equals(rhs.tag)) {
				return false;
			}
		}

		// sequence compares by stored value only, like every numeric field.
		if (this.sequence != rhs.sequence) {
			return false;
		}

		if (this.hasUser() || rhs.hasUser()) {
			if (!this.hasUser() || !rhs.hasUser()) {
				return false;
			}
			if (!this.user.equals(rhs.user)) {
				return false;
			}
		}

		if (this.status != rhs.status) {
			return false;
		}

		if (this.hasMessage() || rhs.hasMessage()) {
			if (!this.hasMessage() || !rhs.hasMessage()) {
				return false;
			}
			if (!this.message.equals(rhs.message)) {
				return false;
			}
		}

		if (this.code != rhs.code) {
			return false;
		}

		if (this.hasDetail() || rhs.hasDetail()) {
			if (!this.hasDetail() || !rhs.hasDetail()) {
				return false;
			}
			if (!this.detail.equals(rhs.detail)) {
				return false;
			}
		}

		// Reached only when all 33 fields match under the rules above.
		return true;
    }

	/**
	 * Assigns the value first, then marks isSet[0]. Every numeric setter in this class follows
	 * this pattern.
	 */
	public void setCount(int count) {
		this.count = count;
		setCountIsSet(true);
	}

	/**
	 * Accepts null, which makes alias absent again. write and writeJson then omit it, and sameAs
	 * treats it as missing.
	 */
	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	/**
	 * setCreated writes the createdAt field and marks slot 1.
	 */
	public void setCreated(long created) {
		this.createdAt = created;
		setCreatedIsSet(true);
	}

	public void setUpdated(long updated) {
		this.updatedAt = updated;
		setUpdatedIsSet(true);
	}

	/**
	 * Like every string setter, no slot is involved; presence follows the reference alone.
	 */
	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public void setAgent(String agent) {
		this.agent = agent;
	}

	/**
	 * setExpires writes expiresAt and marks slot 3.
	 */
	public void setExpires(long expires) {
		this.expiresAt = expires;
		setExpiresIsSet(true);
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public void setStarted(long started) {
		this.startedAt = started;
		setStartedIsSet(true);
	}

	public void setEnded(long ended) {
		this.endedAt = ended;
		setEndedIsSet(true);
	}

	public void setLastSeen(long lastSeen) {
		this.lastSeen = lastSeen;
		setLastSeenIsSet(true);
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * No range check, so negative or very large ports are stored and written as given.
	 */
	public void setPort(int port) {
		this.port = port;
		setPortIsSet(true);
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public void setRetries(int retries) {
		this.retries = retries;
		setRetriesIsSet(true);
	}

	/**
	 * Passing null removes the token from both the binary and the JSON output.
	 */
	public void setToken(String token) {
		this.token = token;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
		setTimeoutIsSet(true);
	}

	public void setLevel(int level) {
		this.level = level;
		setLevelIsSet(true);
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * Marks slot 11. As with the other setters, a later read or readJson that carries this id
	 * overwrites the value.
	 */
	public void setSequence(long sequence) {
		this.sequence = sequence;
		setSequenceIsSet(true);
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setStatus(int status) {
		this.status = status;
		setStatusIsSet(true);
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Marks slot 13, the last entry of isSet.
	 */
	public void setCode(int code) {
		this.code = code;
		setCodeIsSet(true);
	}

	/**
	 * Last setter. detail with id 33 is also the last field written.
	 */
	public void setDetail(String detail) {
		this.detail = detail;
	}
	
	/*
	 * Presence checks for optional string fields.
	 */

	public boolean hasLabel() {
		// Any non-null value counts as present, including one with no characters.
		return (label != null);
	}

	public boolean hasAlias() {
		return (alias != null);
	}

	public boolean hasSummary() {
		return (summary != null);
	}

	public boolean hasOrigin() {
		return (origin != null);
	}

	public boolean hasRegion() {
		return (region != null);
	}

	public boolean hasDevice() {
		return (device != null);
	}

	public boolean hasAgent() {
		return (agent != null);
	}

	public boolean hasLocale() {
		return (locale != null);
	}

	public boolean hasHost() {
		return (host != null);
	}

	public boolean hasPath() {
		return (path != null);
	}

	public boolean hasScheme() {
		return (scheme != null);
	}

	public boolean hasQuery() {
		return (query != null);
	}

	public boolean hasToken() {
		return (token != null);
	}

	public boolean hasRealm() {
		return (realm != null);
	}

	public boolean hasDomain() {
		return (domain != null);
	}

	public boolean hasTag() {
		return (tag != null);
	}

	public boolean hasUser() {
		return (user != null);
	}

	public boolean hasMessage() {
		return (message != null);
	}

	public boolean hasDetail() {
		// Gates the final field written by write and writeJson, and the last check in sameAs.
		return (detail != null);
	}

	/**
	 * Slots follow id order among the numeric fields: count 0, created 1, updated 2, and so on up
	 * to code 13. Passing false clears the mark but leaves the stored value.
	 */
	public void setCountIsSet(boolean value) {
		this.isSet[0] = value;
	}

	/**
	 * Slot 1 belongs to createdAt. Only setCreated, read and readJson pass true.
	 */
	public void setCreatedIsSet(boolean value) {
		this.isSet[1] = value;
	}

	public void setUpdatedIsSet(boolean value) {
		this.isSet[2] = value;
	}

	public void setExpiresIsSet(boolean value) {
		this.isSet[3] = value;
	}

	public void setStartedIsSet(boolean value) {
		this.isSet[4] = value;
	}

	public void setEndedIsSet(boolean value) {
		this.isSet[5] = value;
	}

	public void setLastSeenIsSet(boolean value) {
		this.isSet[6] = value;
	}

	/**
	 * Slot 7 belongs to port and is marked by setPort, read and readJson.
	 */
	public void setPortIsSet(boolean value) {
		this.isSet[7] = value;
	}

	public void setRetriesIsSet(boolean value) {
		this.isSet[8] = value;
	}

	public void setTimeoutIsSet(boolean value) {
		this.isSet[9] = value;
	}

	public void setLevelIsSet(boolean value) {
		this.isSet[10] = value;
	}

	/**
	 * Slot 11 belongs to sequence.
	 */
	public void setSequenceIsSet(boolean value) {
		this.isSet[11] = value;
	}

	/**
	 * Slot 12 belongs to status.
	 */
	public void setStatusIsSet(boolean value) {
		this.isSet[12] = value;
	}

	/**
	 * Index 13 is the last slot, so isSet must keep at least 14 entries.
	 */
	public void setCodeIsSet(boolean value) {
		this.isSet[13] = value;
	}

}
