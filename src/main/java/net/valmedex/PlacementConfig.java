/*
 * Holds one placement's settings and converts them to and from two forms: a field stream through
 * Protocol and a JSONObject. Each field has a static FieldDesc giving its wire type code and
 * numeric id. write emits fields in ascending id order, and read loops over whatever fields
 * arrive, matching each by id and type and skipping the rest. JSON uses each descriptor's name()
 * as the key. The nested AdUnitConfig objects in items are handled by their own write, read,
 * writeJson and readJson, so the item format is decided by that class.
 */
package net.valmedex;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * There are no setters for field values, only for the presence flags, so values change only
 * through read and readJson, and a fresh instance carries the defaults declared below.
 */
public class PlacementConfig implements Codable {
	private static final StructDesc STRUCT_NAME = new StructDesc("");

	/**
	 * The descriptors share one SettingsCipher instance. The byte is the type code that read
	 * checks before decoding (2 is read as bool, 11 as string, 10 as 64-bit, 8 as 32-bit, 15 as
	 * list), and the short is the id that read's switch matches.
	 */
	public static final FieldDesc ENABLED_FIELD = new FieldDesc("DAB0149E5695FBEBECC3C957132E0064", (byte) 2, (short) 1, SettingsCipher.getInstance());
	public static final FieldDesc ACTIVE_FIELD = new FieldDesc("F0BDC47480EFA837D652F1FE658B537C7EEED128DDB32CF39E7E7AA0BDCEDE00", (byte) 2, (short) 2, SettingsCipher.getInstance());
	public static final FieldDesc TOKEN_FIELD = new FieldDesc("90923CA61069214D483B07B5142A9B3C03E9EAE230FBE9C483D6278C6920EE18", (byte) 11, (short) 3, SettingsCipher.getInstance());
	public static final FieldDesc TIMESTAMP_FIELD = new FieldDesc("E7B560113301F9FA85CF0F7E05C39D56", (byte) 10, (short) 30, SettingsCipher.getInstance());
	public static final FieldDesc COUNT_FIELD = new FieldDesc("6F55BEDA7690739688B198C59BE75F9B87B59D06AA6EFADDA51EE48F0A86361F", (byte) 8, (short) 31, SettingsCipher.getInstance());
	public static final FieldDesc OFFSET_FIELD = new FieldDesc("5B205C8D8963D81E58A40F83A79B1CA7", (byte) 10, (short) 32, SettingsCipher.getInstance());
	public static final FieldDesc SIZE_FIELD = new FieldDesc("EE4FC7EF261C6ADE6EA4135A0EFBFFCCDBCA4051DEB4AC054A91BFD1B3382198", (byte) 8, (short) 33, SettingsCipher.getInstance());
	public static final FieldDesc LIMIT_FIELD = new FieldDesc("61BF5E4666AB2E9DAF2929F351C9624DB0B80F281C32A5B45AFDBC6C5D7F0DD0", (byte) 8, (short) 34, SettingsCipher.getInstance());
	public static final FieldDesc DEADLINE_FIELD = new FieldDesc("12BC2B2C35C3187AADEECAB88679B67D", (byte) 10, (short) 35, SettingsCipher.getInstance());
	public static final FieldDesc RETRIES_FIELD = new FieldDesc("B6AAC45FCFCB8220E66B5E7716BDE0A2", (byte) 8, (short) 36, SettingsCipher.getInstance());
	public static final FieldDesc VERSION_FIELD = new FieldDesc("402EF335050D9CB02896008128EF6E28", (byte) 8, (short) 60, SettingsCipher.getInstance());
	public static final FieldDesc NAME_FIELD = new FieldDesc("5F1E73C24D27283C1EF4E1348AA866F6", (byte) 11, (short) 61, SettingsCipher.getInstance());
	public static final FieldDesc LABEL_FIELD = new FieldDesc("CEDEBA3B5FDA6F4F09CACE3FAEC8B1E0", (byte) 11, (short) 62, SettingsCipher.getInstance());
	public static final FieldDesc NOTE_FIELD = new FieldDesc("2BADD8D2558A549552228A833E963E07", (byte) 11, (short) 63, SettingsCipher.getInstance());
	public static final FieldDesc ITEMS_FIELD = new FieldDesc("F199FF1F6B3D98D63DEFA46898D16760", (byte) 15, (short) 100, SettingsCipher.getInstance());

	// Marks which primitive fields were explicitly read
	private boolean[] presentFlags = new boolean[10];
	/**
	 * presentFlags indexes, in order: 0 enabled, 1 active, 2 timestamp, 3 count, 4 offset, 5 size,
	 * 6 limit, 7 deadline, 8 retries, 9 version. The reference fields token, name, label, note and
	 * items have no flag and count as present only when non-null.
	 */
	private boolean enabled = true;
	private boolean active = true;
	private String token;
	/**
	 * Defaults of -1 get no special handling: write and writeJson send them like any other number.
	 */
	private long timestamp = -1;
	private int count = -1;
	private long offset = -1;
	private int size = -1;
	private int limit = -1;
	private long deadline = -1;
	private int retries = -1;
	private int version = 1;
	private String name;
	private String label;
	private String note;
	/**
	 * Holds a Vector of rows, each row a Vector of AdUnitConfig. write and writeJson cast elements
	 * to those types, so any other element type throws ClassCastException.
	 */
	private Vector items;

	// Called before writing and around reading; does nothing
	public void reset() {

	}

	public PlacementConfig() {
	}

	/**
	 * Sets index 0. read and readJson set it to true when field 1 arrives as a bool, and reset
	 * does not clear it, so only a caller passing false turns it off.
	 */
	public void setEnabledSet(boolean presentFlag) {
		presentFlags[0] = presentFlag;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setActiveSet(boolean presentFlag) {
		presentFlags[1] = presentFlag;
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * A null token counts as absent: write and writeJson omit field 3, and sameAs treats two null
	 * tokens as equal.
	 */
	public boolean hasToken() {
		return (token != null);
	}

	public String getToken() {
		return token;
	}

	public void setTimestampSet(boolean presentFlag) {
		presentFlags[2] = presentFlag;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setCountSet(boolean presentFlag) {
		presentFlags[3] = presentFlag;
	}

	public int getCount() {
		return count;
	}

	public void setOffsetSet(boolean presentFlag) {
		presentFlags[4] = presentFlag;
	}

	public long getOffset() {
		return offset;
	}

	public void setSizeSet(boolean presentFlag) {
		presentFlags[5] = presentFlag;
	}

	public int getSize() {
		return size;
	}

	public void setLimitSet(boolean presentFlag) {
		presentFlags[6] = presentFlag;
	}

	public int getLimit() {
		return limit;
	}

	public void setDeadlineSet(boolean presentFlag) {
		presentFlags[7] = presentFlag;
	}

	public long getDeadline() {
		return deadline;
	}

	public void setRetriesSet(boolean presentFlag) {
		presentFlags[8] = presentFlag;
	}

	public int getRetries() {
		return retries;
	}

	public void setVersionSet(boolean presentFlag) {
		presentFlags[9] = presentFlag;
	}

	public int getVersion() {
		return version;
	}

	public boolean hasName() {
		return (name != null);
	}

	public String getName() {
		return name;
	}

	public boolean hasLabel() {
		return (label != null);
	}

	public boolean hasNote() {
		return (note != null);
	}

	public boolean hasItems() {
		return (items != null);
	}

	public Vector getItems() {
		return items;
	}

	/**
	 * Counts rows, not units. For example, two rows holding 3 and 1 units give 2.
	 */
	public int itemCount() {
		return (items == null) ? 0 : items.size();
	}

	/**
	 * Compares every value field in declaration order and returns false at the first difference.
	 * presentFlags is not compared, so an instance that read enabled=true from a stream equals a
	 * fresh instance.
	 */
	public boolean sameAs(PlacementConfig other) {
		if (other == null) {
			return false;
		}

		if (enabled != other.enabled) {
			return false;
		}

		if (active != other.active) {
			return false;
		}

		{
			boolean thisHas = hasToken();
			boolean otherHas = other.hasToken();
			// If exactly one side is null the values differ. If both are null, the check passes
			// and the next field is compared.
			if (thisHas || otherHas) {
				if (thisHas && otherHas) {
					if (!token.equals(other.token)) {
						return false;
					}
				} else {
					return false;
				}
			}
		}

		if (timestamp != other.timestamp) {
			return false;
		}

		if (count != other.count) {
			return false;
		}

		if (offset != other.offset) {
			return false;
		}

		if (size != other.size) {
			return false;
		}

		if (limit != other.limit) {
			return false;
		}

		if (deadline != other.deadline) {
			return false;
		}

		if (retries != other.retries) {
			return false;
		}

		if (version != other.version) {
			return false;
		}

		{
			boolean thisHas = hasName();
			boolean otherHas = other.hasName();
			if (thisHas || otherHas) {
				if (thisHas && otherHas) {
					if (!name.equals(other.name)) {
						return false;
					}
				} else {
					return false;
				}
			}
		}

		{
			boolean thisHas = hasLabel();
			boolean otherHas = other.hasLabel();
			if (thisHas || otherHas) {
				if (thisHas && otherHas) {
					if (!label.equals(other.label)) {
						return false;
					}
				} else {
					return false;
				}
			}
		}

		{
			boolean thisHas = hasNote();
			boolean otherHas = other.hasNote();
			if (thisHas || otherHas) {
				if (thisHas && otherHas) {
					if (!note.equals(other.note)) {
						return false;
					}
				} else {
					return false;
				}
			}
		}

		{
			boolean thisHas = hasItems();
			boolean otherHas = other.hasItems();
			if (thisHas || otherHas) {
				if (thisHas && otherHas) {
					// Vector.equals compares the rows position by position, and rows compare their
					// AdUnitConfig elements with equals, so item equality depends on that class.
					if (!items.equals(other.items)) {
						return false;
					}
				} else {
					return false;
				}
			}
		}

		return true;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		if (obj instanceof PlacementConfig) {
			// Delegates to sameAs, so equality means equal field values, not identity.
			return sameAs((PlacementConfig) obj);
		}

		return false;
	}

	@Override
	public int hashCode() {
		// The constant keeps equal instances hashing alike, whatever their field values.
		return 0;
	}

	@Override
	public void write(Protocol oprot) throws ProtocolException {
		// The two booleans and all eight numbers are always written, while token, name, label,
		// note and items are written only when non-null. Each field is written as descriptor,
		// value, then writeFieldEnd. writeFieldStop and writeStructEnd close the struct, and
		// read's loop runs until readFieldBegin returns type 0.
		reset();

		oprot.write(STRUCT_NAME);
		oprot.write(ENABLED_FIELD);
		oprot.write(enabled);
		oprot.writeFieldEnd();
		oprot.write(ACTIVE_FIELD);
		oprot.write(active);
		oprot.writeFieldEnd();
		if (token != null) {
			oprot.write(TOKEN_FIELD);
			oprot.write(token);
			oprot.writeFieldEnd();
		}
		oprot.write(TIMESTAMP_FIELD);
		oprot.write(timestamp);
		oprot.writeFieldEnd();
		oprot.write(COUNT_FIELD);
		oprot.write(count);
		oprot.writeFieldEnd();
		oprot.write(OFFSET_FIELD);
		oprot.write(offset);
		oprot.writeFieldEnd();
		oprot.write(SIZE_FIELD);
		oprot.write(size);
		oprot.writeFieldEnd();
		oprot.write(LIMIT_FIELD);
		oprot.write(limit);
		oprot.writeFieldEnd();
		oprot.write(DEADLINE_FIELD);
		oprot.write(deadline);
		oprot.writeFieldEnd();
		oprot.write(RETRIES_FIELD);
		oprot.write(retries);
		oprot.writeFieldEnd();
		oprot.write(VERSION_FIELD);
		oprot.write(version);
		oprot.writeFieldEnd();
		if (name != null) {
			oprot.write(NAME_FIELD);
			oprot.write(name);
			oprot.writeFieldEnd();
		}
		if (label != null) {
			oprot.write(LABEL_FIELD);
			oprot.write(label);
			oprot.writeFieldEnd();
		}
		if (note != null) {
			oprot.write(NOTE_FIELD);
			oprot.write(note);
			oprot.writeFieldEnd();
		}
		if (items != null) {
			oprot.write(ITEMS_FIELD);
			// list of lists of structs
			oprot.write(new ContainerHeader((byte) 15, items.size()));
			// Traced for two rows holding 3 and 1 units: outer header (15, 2); then header (12,
			// 3), three unit structs and writeListEnd; then header (12, 1), one unit and
			// writeListEnd; then the outer writeListEnd.
			Enumeration rows = items.elements();
			while (rows.hasMoreElements()) {
				Vector row = (Vector) rows.nextElement();
				oprot.write(new ContainerHeader((byte) 12, row.size()));
				Enumeration units = row.elements();
				while (units.hasMoreElements()) {
					// Each unit writes its own complete struct, including its stop and end, into
					// the same stream.
					AdUnitConfig unit = (AdUnitConfig) units.nextElement();
					unit.write(oprot);
				}
				oprot.writeListEnd();
			}
			oprot.writeListEnd();
			oprot.writeFieldEnd();
		}
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	@Override
	public void read(Protocol iprot) throws ProtocolException {
		iprot.readStructBegin();

		while (true) {
			FieldDesc field = iprot.readFieldBegin();

			// Type 0 ends the struct. The id of that field is not examined.
			if (field.type == 0) {
				break;
			}

			// A field is used only when both id and type match. A known id with another type, such
			// as id 1 arriving as type 8, is skipped, and enabled keeps its previous value.
			// Unknown ids fall to default and are skipped, so they do not stop the read.
			switch (field.id) {
				case 1:
					if (field.type == 2) {
						enabled = iprot.readBool();
						setEnabledSet(true);
					} else {
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 2:
					if (field.type == 2) {
						active = iprot.readBool();
						setActiveSet(true);
					} else {
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 3:
					if (field.type == 11) {
						// Strings set no presence flag. Being non-null is what marks them present.
						token = iprot.readString();
					} else {
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 30:
					if (field.type == 10) {
						timestamp = iprot.readI64();
						setTimestampSet(true);
					} else {
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 31:
					if (field.type == 8) {
						count = iprot.readI32();
						setCountSet(true);
					} else {
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 32:
					if (field.type == 10) {
						offset = iprot.readI64();
						setOffsetSet(true);
					} else {
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 33:
					if (field.type == 8) {
						size = iprot.readI32();
						setSizeSet(true);
					} else {
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 34:
					if (field.type == 8) {
						limit = iprot.readI32();
						setLimitSet(true);
					} else {
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 35:
					if (field.type == 10) {
						deadline = iprot.readI64();
						setDeadlineSet(true);
					} else {
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 36:
					if (field.type == 8) {
						retries = iprot.readI32();
						setRetriesSet(true);
					} else {
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 60:
					if (field.type == 8) {
						version = iprot.readI32();
						setVersionSet(true);
					} else {
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 61:
					if (field.type == 11) {
						name = iprot.readString();
					} else {
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 62:
					if (field.type == 11) {
						label = iprot.readString();
					} else {
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 63:
					if (field.type == 11) {
						note = iprot.readString();
					} else {
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 100:
					if (field.type == 15) {
						// The decoded list replaces any earlier items instead of appending to
						// them. Both sizes come from the headers, and a negative size makes the
						// Vector constructor throw IllegalArgumentException.
						ContainerHeader outerHeader = iprot.readListBegin();
						items = new Vector<Vector<AdUnitConfig>>(outerHeader.size);
						{
							for (int rowIndex = 0; rowIndex < outerHeader.size; ++rowIndex) {
								ContainerHeader rowHeader = iprot.readListBegin();
								Vector<AdUnitConfig> row = new Vector<AdUnitConfig>(rowHeader.size);
								for (int unitIndex = 0; unitIndex < rowHeader.size; ++unitIndex) {
									// Each unit gets a fresh AdUnitConfig whose read consumes
									// exactly its own struct, leaving the stream at the next unit
									// or at the row's list end.
									AdUnitConfig val = new AdUnitConfig();
									val.read(iprot);
									row.addElement(val);
								}
								iprot.readListEnd();
								items.addElement(row);
							}
						}
						iprot.readListEnd();
					} else {
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				default:
					ProtocolUtil.skip(iprot, field.type);
					break;
			}

			// Runs after every field, including skipped and unknown ones, so each readFieldBegin
			// is paired with an end.
			iprot.readFieldEnd();
		}

		iprot.readStructEnd();

		reset();
	}

	@Override
	public void writeJson(JSONObject jobj) throws ProtocolException {
		// Uses the same inclusion rules as write: numbers and booleans always, references only
		// when non-null, and items as an array of arrays of objects. Any exception raised inside
		// is wrapped in ProtocolException, and jobj may already hold some keys when that happens.
		reset();

		try {
			jobj.put(ENABLED_FIELD.name(), enabled);
			jobj.put(ACTIVE_FIELD.name(), active);
			if (token != null) {
				jobj.put(TOKEN_FIELD.name(), token);
			}
			jobj.put(TIMESTAMP_FIELD.name(), timestamp);
			jobj.put(COUNT_FIELD.name(), count);
			jobj.put(OFFSET_FIELD.name(), offset);
			jobj.put(SIZE_FIELD.name(), size);
			jobj.put(LIMIT_FIELD.name(), limit);
			jobj.put(DEADLINE_FIELD.name(), deadline);
			jobj.put(RETRIES_FIELD.name(), retries);
			jobj.put(VERSION_FIELD.name(), version);
			if (name != null) {
				jobj.put(NAME_FIELD.name(), name);
			}
			if (label != null) {
				jobj.put(LABEL_FIELD.name(), label);
			}
			if (note != null) {
				jobj.put(NOTE_FIELD.name(), note);
			}
			if (items != null) {
				JSONArray arr = new JSONArray();
				{
					Enumeration rows = items.elements();
					while (rows.hasMoreElements()) {
						Vector row = (Vector) rows.nextElement();
						JSONArray rowArray = new JSONArray();
						Enumeration units = row.elements();
						while (units.hasMoreElements()) {
							AdUnitConfig unit = (AdUnitConfig) units.nextElement();
							// Each unit fills its own new JSONObject through writeJson, and that
							// object becomes one element of the row array.
							JSONObject unitJson = new JSONObject();
							rowArray.put(unitJson);
							unit.writeJson(unitJson);
						}
						arr.put(rowArray);
					}
				}
				jobj.put(ITEMS_FIELD.name(), arr);
			}
		} catch (Exception ex) {
			throw (new ProtocolException(ex));
		}
	}

	@Override
	public void readJson(JSONObject jobj) throws ProtocolException {
		// Only keys present in jobj are applied; a missing key leaves the current value, so
		// reading into a fresh instance keeps the defaults. A present key whose value can't be
		// converted yields the opt* fallback value and still sets its flag.
		reset();

		try {
			if (jobj.has(ENABLED_FIELD.name())) {
				enabled = jobj.optBoolean(ENABLED_FIELD.name());
				setEnabledSet(true);
			}
			if (jobj.has(ACTIVE_FIELD.name())) {
				active = jobj.optBoolean(ACTIVE_FIELD.name());
				setActiveSet(true);
			}
			if (jobj.has(TOKEN_FIELD.name())) {
				token = jobj.optString(TOKEN_FIELD.name());
			}
			if (jobj.has(TIMESTAMP_FIELD.name())) {
				timestamp = jobj.optLong(TIMESTAMP_FIELD.name());
				setTimestampSet(true);
			}
			if (jobj.has(COUNT_FIELD.name())) {
				count = jobj.optInt(COUNT_FIELD.name());
				setCountSet(true);
			}
			if (jobj.has(OFFSET_FIELD.name())) {
				offset = jobj.optLong(OFFSET_FIELD.name());
				setOffsetSet(true);
			}
			if (jobj.has(SIZE_FIELD.name())) {
				size = jobj.optInt(SIZE_FIELD.name());
				setSizeSet(true);
			}
			if (jobj.has(LIMIT_FIELD.name())) {
				limit = jobj.optInt(LIMIT_FIELD.name());
				setLimitSet(true);
			}
			if (jobj.has(DEADLINE_FIELD.name())) {
				deadline = jobj.optLong(DEADLINE_FIELD.name());
				setDeadlineSet(true);
			}
			if (jobj.has(RETRIES_FIELD.name())) {
				retries = jobj.optInt(RETRIES_FIELD.name());
				setRetriesSet(true);
			}
			if (jobj.has(VERSION_FIELD.name())) {
				version = jobj.optInt(VERSION_FIELD.name());
				setVersionSet(true);
			}
			if (jobj.has(NAME_FIELD.name())) {
				name = jobj.optString(NAME_FIELD.name());
			}
			if (jobj.has(LABEL_FIELD.name())) {
				label = jobj.optString(LABEL_FIELD.name());
			}
			if (jobj.has(NOTE_FIELD.name())) {
				note = jobj.optString(NOTE_FIELD.name());
			}
			if (jobj.has(ITEMS_FIELD.name())) {
				// optJSONArray returns null when the value is not an array. arr.length() then
				// throws NullPointerException, which the catch wraps as ProtocolException. The
				// same happens for a row that is not an array.
				JSONArray arr = jobj.optJSONArray(ITEMS_FIELD.name());
				items = new Vector<Vector<AdUnitConfig>>(arr.length());
				{
					for (int rowIndex = 0, rowCount = arr.length(); rowIndex < rowCount; ++rowIndex) {
						JSONArray rowArray = arr.optJSONArray(rowIndex);
						Vector<AdUnitConfig> row = new Vector<AdUnitConfig>(rowArray.length());
						for (int unitIndex = 0, unitCount = rowArray.length(); unitIndex < unitCount; ++unitIndex) {
							AdUnitConfig unit = new AdUnitConfig();
							JSONObject unitJson = rowArray.optJSONObject(unitIndex);
							unit.readJson(unitJson);
							row.addElement(unit);
						}
						items.addElement(row);
					}
				}
			}
		} catch (Exception ex) {
			// Fields assigned before the failure keep their new values. There is no rollback.
			throw (new ProtocolException(ex));
		}
	}
}
