/*
 * Article2 holds a record of sixteen strings and seven ints and converts it to and from a
 * field-tagged stream through Protocol (read and write) and a JSONObject (readJson and writeJson).
 * The static FieldDesc constants are shared by all four paths: their ids and type codes drive the
 * switch in read and the output order of write, and their getName values are the JSON keys. A
 * string counts as present only when non-null, so write, writeJson and sameAs skip or compare it
 * by nullness. Every int is always emitted and compared by value, while its entry in flags is
 * raised by its setter and by both readers.
 */
package net.valmedex;

import org.json.JSONObject;

public class Article2 implements Codable {
  /**
   * Passed to writeStructBegin each time write opens a struct; read does not consult it.
   */
  private static final StructDesc structDesc = new StructDesc("");
  /**
   * Each descriptor pairs a name with a wire type (11 for strings, 8 for ints, the same codes read
   * checks) and a field id. write passes the descriptor itself to writeFieldBegin, and readJson
   * and writeJson use its getName as the key, so a descriptor's id and name must stay as they are
   * for data already written to be read back.
   */
  public static final FieldDesc titleField = new FieldDesc("E2A80FA47A45A70B0F9AAA28394BF438", (byte) 11, (short) 1, SecureConfig.getInstance());
  public static final FieldDesc authorField = new FieldDesc("B2BF6FA62AB42C6973EDFDA262F6A40A", (byte) 11, (short) 2, SecureConfig.getInstance());
  public static final FieldDesc sourceField = new FieldDesc("0A9DD32BBA0189436C560C0EBE2FAF8B", (byte) 11, (short) 3, SecureConfig.getInstance());
  public static final FieldDesc versionField = new FieldDesc("586CE502993F09B7652C39C60CC787FB", (byte) 8, (short) 4, SecureConfig.getInstance());
  public static final FieldDesc summaryField = new FieldDesc("3D78079443F1479E7E62E28C4E879A17", (byte) 11, (short) 5, SecureConfig.getInstance());
  public static final FieldDesc revisionField = new FieldDesc("13EA1F607FC7256F82EB395762811AAC", (byte) 8, (short) 6, SecureConfig.getInstance());
  public static final FieldDesc bodyField = new FieldDesc("4F642C1D4BDDF15260E5E672DA28335E", (byte) 11, (short) 7, SecureConfig.getInstance());
  /**
   * Ids are not contiguous: after 7 they jump to 20, 24 through 32, 40, 47, 80 through 82 and 100.
   * Adding a field needs a descriptor here, a case in read, a block in write and in both JSON
   * methods, and a check in sameAs, or the paths stop agreeing.
   */
  public static final FieldDesc urlField = new FieldDesc("63CC1F72B9F11516988F1A6BA4E27BAA", (byte) 11, (short) 20, SecureConfig.getInstance());
  public static final FieldDesc pathField = new FieldDesc("C01EBE54877AF7145F490C976A8E1E7A", (byte) 11, (short) 24, SecureConfig.getInstance());
  public static final FieldDesc labelField = new FieldDesc("2F31CE596D6FF870E038DF900CB63E87", (byte) 11, (short) 25, SecureConfig.getInstance());
  public static final FieldDesc countField = new FieldDesc("238CC2D434B8823C151F722D75614D8D", (byte) 8, (short) 26, SecureConfig.getInstance());
  public static final FieldDesc ownerField = new FieldDesc("98A25B0034BEA761098A0B5C68EC0BF9", (byte) 11, (short) 27, SecureConfig.getInstance());
  public static final FieldDesc groupField = new FieldDesc("C902C532946CE23BC083C5FF4A80A30C", (byte) 11, (short) 28, SecureConfig.getInstance());
  public static final FieldDesc regionField = new FieldDesc("4FDCD546F220CB0D58CF4088C032629B", (byte) 11, (short) 29, SecureConfig.getInstance());
  public static final FieldDesc tagField = new FieldDesc("B0959F5ED93B0091D317D17A42861C1D", (byte) 11, (short) 30, SecureConfig.getInstance());
  public static final FieldDesc widthField = new FieldDesc("B2DC7F52C926B82CD85A662B319A0EE9", (byte) 8, (short) 31, SecureConfig.getInstance());
  public static final FieldDesc heightField = new FieldDesc("01589874F4DF386C4D2CD47A6A849550", (byte) 8, (short) 32, SecureConfig.getInstance());
  public static final FieldDesc noteField = new FieldDesc("47C6DF74AC37BF9949C080A71E249FAD", (byte) 11, (short) 40, SecureConfig.getInstance());
  public static final FieldDesc extraField = new FieldDesc("25DBE0A465F4B0122445B94721BD890C", (byte) 11, (short) 47, SecureConfig.getInstance());
  public static final FieldDesc rankField = new FieldDesc("987767F0DBA786377F604928F91A53E5", (byte) 8, (short) 80, SecureConfig.getInstance());
  public static final FieldDesc kindField = new FieldDesc("5583D94914080F10BCE820BD6AA70EB9", (byte) 11, (short) 81, SecureConfig.getInstance());
  public static final FieldDesc modeField = new FieldDesc("38E26A826D8F95B444D8A3E01EA239F6", (byte) 11, (short) 82, SecureConfig.getInstance());
  public static final FieldDesc levelField = new FieldDesc("E669D9346C170A7B8B3E8B9181E2BD91", (byte) 8, (short) 100, SecureConfig.getInstance());
  /**
   * String fields start null, which means absent: write and writeJson leave them out and the hasX
   * method returns false until a setter or reader assigns a value.
   */
  private String title = null;
  private String author = null;
  private String source = null;
  /**
   * Int fields start at 0 and have no absent state for the serializers: write and writeJson emit
   * them even when never assigned, so a fresh instance writes version 0.
   */
  private int version = 0;
  private String summary = null;
  private int revision = 0;
  private String body = null;
  private String url = null;
  private String path = null;
  private String label = null;
  private int count = 0;
  private String owner = null;
  private String group = null;
  private String region = null;
  private String tag = null;
  private int width = 0;
  private int height = 0;
  private String note = null;
  private String extra = null;
  private int rank = 0;
  private String kind = null;
  private String mode = null;
  private int level = 0;
  // Marks which int fields have been assigned.
  private boolean[] flags = new boolean[7];

  /**
   * Reads field headers until one of type 0 arrives, storing each known id whose type matches.
   * Fields missing from the input keep their current values rather than being reset, and a
   * repeated id overwrites the earlier value. For example, id 4 arriving with type 11 is skipped
   * and version keeps whatever it held.
   */
  @Override
  public void read(Protocol p) throws ProtocolException {
    FieldDesc schemeField;
    // readStructBegin must precede the first readFieldBegin, and readStructEnd after the loop
    // closes the pair.
    p.readStructBegin();
    while (true) {
      // The header's type and id choose the branch below; the type is tested first so a stop
      // header never reaches the switch.
      schemeField = p.readFieldBegin();

      // Field types: 0 ends the struct, 8 is an int, 11 a string.
      if (schemeField.type == 0) {
        // Leaves the loop without calling readFieldEnd, since a stop header opens no field.
        break;
      }
      switch (schemeField.id) {
        case 1 :
          if (schemeField.type == 11) {
            this.title = p.readString();
          } else {
            // Skipping consumes the value of the mismatched type, so the next readFieldBegin
            // starts at the following header rather than inside this value.
            ProtocolUtil.skip(p, schemeField.type);
          }
          break;
        case 2 :
          if (schemeField.type == 11) {
            this.author = p.readString();
          } else {
            ProtocolUtil.skip(p, schemeField.type);
          }
          break;
        case 3 :
          if (schemeField.type == 11) {
            this.source = p.readString();
          } else {
            ProtocolUtil.skip(p, schemeField.type);
          }
          break;
        case 4 :
          if (schemeField.type == 8) {
            this.version = p.readI32();
            // Records that version was assigned (flags index 0), the same mark setVersion makes.
            setVersionIsSet(true);
          } else {
            ProtocolUtil.skip(p, schemeField.type);
          }
          break;
        case 5 :
          if (schemeField.type == 11) {
            this.summary = p.readString();
          } else {
            ProtocolUtil.skip(p, schemeField.type);
          }
          break;
        case 6 :
          if (schemeField.type == 8) {
            this.revision = p.readI32();
            setRevisionIsSet(true);
          } else {
            ProtocolUtil.skip(p, schemeField.type);
          }
          break;
        case 7 :
          if (schemeField.type == 11) {
            this.body = p.readString();
          } else {
            ProtocolUtil.skip(p, schemeField.type);
          }
          break;
        case 20 :
          if (schemeField.type == 11) {
            this.url = p.readString();
          } else {
            ProtocolUtil.skip(p, schemeField.type);
          }
          break;
        case 24 :
          if (schemeField.type == 11) {
            this.path = p.readString();
          } else {
            ProtocolUtil.skip(p, schemeField.type);
          }
          break;
        case 25 :
          if (schemeField.type == 11) {
            this.label = p.readString();
          } else {
            ProtocolUtil.skip(p, schemeField.type);
          }
          break;
        case 26 :
          if (schemeField.type == 8) {
            this.count = p.readI32();
            setCountIsSet(true);
          } else {
            ProtocolUtil.skip(p, schemeField.type);
          }
          break;
        case 27 :
          if (schemeField.type == 11) {
            this.owner = p.readString();
          } else {
            ProtocolUtil.skip(p, schemeField.type);
          }
          break;
        case 28 :
          if (schemeField.type == 11) {
            this.group = p.readString();
          } else {
            ProtocolUtil.skip(p, schemeField.type);
          }
          break;
        case 29 :
          if (schemeField.type == 11) {
            this.region = p.readString();
          } else {
            ProtocolUtil.skip(p, schemeField.type);
          }
          break;
        case 30 :
          if (schemeField.type == 11) {
            this.tag = p.readString();
          } else {
            ProtocolUtil.skip(p, schemeField.type);
          }
          break;
        case 31 :
          if (schemeField.type == 8) {
            this.width = p.readI32();
            setWidthIsSet(true);
          } else {
            ProtocolUtil.skip(p, schemeField.type);
          }
          break;
        case 32 :
          if (schemeField.type == 8) {
            this.height = p.readI32();
            setHeightIsSet(true);
          } else {
            ProtocolUtil.skip(p, schemeField.type);
          }
          break;
        case 40 :
          if (schemeField.type == 11) {
            this.note = p.readString();
          } else {
            ProtocolUtil.skip(p, schemeField.type);
          }
          break;
        case 47 :
          if (schemeField.type == 11) {
            this.extra = p.readString();
          } else {
            ProtocolUtil.skip(p, schemeField.type);
          }
          break;
        case 80 :
          if (schemeField.type == 8) {
            this.rank = p.readI32();
            setRankIsSet(true);
          } else {
            ProtocolUtil.skip(p, schemeField.type);
          }
          break;
        case 81 :
          if (schemeField.type == 11) {
            this.kind = p.readString();
          } else {
            ProtocolUtil.skip(p, schemeField.type);
          }
          break;
        case 82 :
          if (schemeField.type == 11) {
            this.mode = p.readString();
          } else {
            ProtocolUtil.skip(p, schemeField.type);
          }
          break;
        case 100 :
          if (schemeField.type == 8) {
            this.level = p.readI32();
            setLevelIsSet(true);
          } else {
            ProtocolUtil.skip(p, schemeField.type);
          }
          break;
        // Ids outside the list, such as 8 or 21, are skipped by type, so input carrying extra
        // fields still parses and those values are dropped.
        default :
          ProtocolUtil.skip(p, schemeField.type);
          break;
      }
      // Pairs with the readFieldBegin of every handled, mismatched or unknown field, but not with
      // the terminating one.
      p.readFieldEnd();
    }
    p.readStructEnd();

    // Runs only after the whole struct has been consumed; an exception from a read call above
    // skips it and leaves the fields read so far in place.
    validate();
  }

  /**
   * Emits fields in ascending id order, the order of the descriptors: strings only when non-null,
   * ints always.
   */
  @Override
  public void write(Protocol p) throws ProtocolException {
    validate();

    // Each writeFieldBegin below is closed by writeFieldEnd before the next field begins.
    p.writeStructBegin(structDesc);
    // A null title is left out entirely, so reading this output into an object that already has a
    // title leaves that title in place instead of clearing it.
    if (this.title != null) {
      p.writeFieldBegin(titleField);
      p.writeString(this.title);
      p.writeFieldEnd();
    }
    if (this.author != null) {
      p.writeFieldBegin(authorField);
      p.writeString(this.author);
      p.writeFieldEnd();
    }
    if (this.source != null) {
      p.writeFieldBegin(sourceField);
      p.writeString(this.source);
      p.writeFieldEnd();
    }
    // version is written unconditionally: a never-set 0 goes out as 0, and reading it back sets
    // version to 0 and raises its flag.
    p.writeFieldBegin(versionField);
    p.writeI32(this.version);
    p.writeFieldEnd();
    if (this.summary != null) {
      p.writeFieldBegin(summaryField);
      p.writeString(this.summary);
      p.writeFieldEnd();
    }
    p.writeFieldBegin(revisionField);
    p.writeI32(this.revision);
    p.writeFieldEnd();
    if (this.body != null) {
      p.writeFieldBegin(bodyField);
      p.writeString(this.body);
      p.writeFieldEnd();
    }
    if (this.url != null) {
      p.writeFieldBegin(urlField);
      p.writeString(this.url);
      p.writeFieldEnd();
    }
    if (this.path != null) {
      p.writeFieldBegin(pathField);
      p.writeString(this.path);
      p.writeFieldEnd();
    }
    if (this.label != null) {
      p.writeFieldBegin(labelField);
      p.writeString(this.label);
      p.writeFieldEnd();
    }
    p.writeFieldBegin(countField);
    p.writeI32(this.count);
    p.writeFieldEnd();
    if (this.owner != null) {
      p.writeFieldBegin(ownerField);
      p.writeString(this.owner);
      p.writeFieldEnd();
    }
    if (this.group != null) {
      p.writeFieldBegin(groupField);
      p.writeString(this.group);
      p.writeFieldEnd();
    }
    if (this.region != null) {
      p.writeFieldBegin(regionField);
      p.writeString(this.region);
      p.writeFieldEnd();
    }
    if (this.tag != null) {
      p.writeFieldBegin(tagField);
      p.writeString(this.tag);
      p.writeFieldEnd();
    }
    p.writeFieldBegin(widthField);
    p.writeI32(this.width);
    p.writeFieldEnd();
    p.writeFieldBegin(heightField);
    p.writeI32(this.height);
    p.writeFieldEnd();
    if (this.note != null) {
      p.writeFieldBegin(noteField);
      p.writeString(this.note);
      p.writeFieldEnd();
    }
    if (this.extra != null) {
      p.writeFieldBegin(extraField);
      p.writeString(this.extra);
      p.writeFieldEnd();
    }
    p.writeFieldBegin(rankField);
    p.writeI32(this.rank);
    p.writeFieldEnd();
    if (this.kind != null) {
      p.writeFieldBegin(kindField);
      p.writeString(this.kind);
      p.writeFieldEnd();
    }
    if (this.mode != null) {
      p.writeFieldBegin(modeField);
      p.writeString(this.mode);
      p.writeFieldEnd();
    }
    p.writeFieldBegin(levelField);
    p.writeI32(this.level);
    p.writeFieldEnd();
    // Ends the field list before the struct is closed; read's loop ends on a header of type 0.
    p.writeFieldStop();
    p.writeStructEnd();
  }

  /**
   * Called at the end of read and at the start of write, readJson and writeJson; its body is
   * empty, so it accepts every state and throws nothing.
   */
  public void validate() {
  }

  /**
   * Copies only keys present in p, looked up by each descriptor's getName, the same keys writeJson
   * writes; absent keys leave the current values untouched. Any exception from the lookups is
   * wrapped in ProtocolException.
   */
  @Override
  public void readJson(JSONObject p) throws ProtocolException {
    // Runs before any key is read, so it sees the object's state from before this call.
    validate();
    try {
      if (p.has(titleField.getName())) {
        // optString returns the value as text when it is not a string, so a JSON number 5 stores
        // "5".
        this.title = p.optString(titleField.getName());
      }
      if (p.has(authorField.getName())) {
        this.author = p.optString(authorField.getName());
      }
      if (p.has(sourceField.getName())) {
        this.source = p.optString(sourceField.getName());
      }
      if (p.has(versionField.getName())) {
        // optInt returns 0 for a value it cannot convert, such as "abc", and the flag below is
        // still raised; a numeric string such as "12" becomes 12.
        this.version = p.optInt(versionField.getName());
        setVersionIsSet(true);
      }
      if (p.has(summaryField.getName())) {
        this.summary = p.optString(summaryField.getName());
      }
      if (p.has(revisionField.getName())) {
        this.revision = p.optInt(revisionField.getName());
        setRevisionIsSet(true);
      }
      if (p.has(bodyField.getName())) {
        this.body = p.optString(bodyField.getName());
      }
      if (p.has(urlField.getName())) {
        this.url = p.optString(urlField.getName());
      }
      if (p.has(pathField.getName())) {
        this.path = p.optString(pathField.getName());
      }
      if (p.has(labelField.getName())) {
        this.label = p.optString(labelField.getName());
      }
      if (p.has(countField.getName())) {
        this.count = p.optInt(countField.getName());
        setCountIsSet(true);
      }
      if (p.has(ownerField.getName())) {
        this.owner = p.optString(ownerField.getName());
      }
      if (p.has(groupField.getName())) {
        this.group = p.optString(groupField.getName());
      }
      if (p.has(regionField.getName())) {
        this.region = p.optString(regionField.getName());
      }
      if (p.has(tagField.getName())) {
        this.tag = p.optString(tagField.getName());
      }
      if (p.has(widthField.getName())) {
        this.width = p.optInt(widthField.getName());
        setWidthIsSet(true);
      }
      if (p.has(heightField.getName())) {
        this.height = p.optInt(heightField.getName());
        setHeightIsSet(true);
      }
      if (p.has(noteField.getName())) {
        this.note = p.optString(noteField.getName());
      }
      if (p.has(extraField.getName())) {
        this.extra = p.optString(extraField.getName());
      }
      if (p.has(rankField.getName())) {
        this.rank = p.optInt(rankField.getName());
        setRankIsSet(true);
      }
      if (p.has(kindField.getName())) {
        this.kind = p.optString(kindField.getName());
      }
      if (p.has(modeField.getName())) {
        this.mode = p.optString(modeField.getName());
      }
      if (p.has(levelField.getName())) {
        this.level = p.optInt(levelField.getName());
        setLevelIsSet(true);
      }
    } catch (Exception e) {
      // Wrapping leaves ProtocolException as the only checked exception callers handle, as with
      // read and write.
      throw new ProtocolException(e);
    }
  }

  /**
   * Adds entries to the caller's JSONObject instead of creating one, so other keys in p are kept
   * and only the keys of this record are written.
   */
  @Override
  public void writeJson(JSONObject p) throws ProtocolException {
    validate();
    try {
      if (this.title != null) {
        Object jsonTitle = this.title;
        // put replaces any earlier value under the same key in p.
        p.put(titleField.getName(), jsonTitle);
      }
      if (this.author != null) {
        Object jsonAuthor = this.author;
        p.put(authorField.getName(), jsonAuthor);
      }
      if (this.source != null) {
        Object jsonSource = this.source;
        p.put(sourceField.getName(), jsonSource);
      }
      // Autoboxing stores version as an Integer; it is put even when 0 and never assigned,
      // matching write.
      Object jsonVersion = this.version;
      p.put(versionField.getName(), jsonVersion);
      if (this.summary != null) {
        Object jsonSummary = this.summary;
        p.put(summaryField.getName(), jsonSummary);
      }
      Object jsonRevision = this.revision;
      p.put(revisionField.getName(), jsonRevision);
      if (this.body != null) {
        Object jsonBody = this.body;
        p.put(bodyField.getName(), jsonBody);
      }
      if (this.url != null) {
        Object jsonUrl = this.url;
        p.put(urlField.getName(), jsonUrl);
      }
      if (this.path != null) {
        Object jsonPath = this.path;
        p.put(pathField.getName(), jsonPath);
      }
      if (this.label != null) {
        Object jsonLabel = this.label;
        p.put(labelField.getName(), jsonLabel);
      }
      Object jsonCount = this.count;
      p.put(countField.getName(), jsonCount);
      if (this.owner != null) {
        Object jsonOwner = this.owner;
        p.put(ownerField.getName(), jsonOwner);
      }
      if (this.group != null) {
        Object jsonGroup = this.group;
        p.put(groupField.getName(), jsonGroup);
      }
      if (this.region != null) {
        Object jsonRegion = this.region;
        p.put(regionField.getName(), jsonRegion);
      }
      if (this.tag != null) {
        Object jsonTag = this.tag;
        p.put(tagField.getName(), jsonTag);
      }
      Object jsonWidth = this.width;
      p.put(widthField.getName(), jsonWidth);
      Object jsonHeight = this.height;
      p.put(heightField.getName(), jsonHeight);
      if (this.note != null) {
        Object jsonNote = this.note;
        p.put(noteField.getName(), jsonNote);
      }
      if (this.extra != null) {
        Object jsonExtra = this.extra;
        p.put(extraField.getName(), jsonExtra);
      }
      Object jsonRank = this.rank;
      p.put(rankField.getName(), jsonRank);
      if (this.kind != null) {
        Object jsonKind = this.kind;
        p.put(kindField.getName(), jsonKind);
      }
      if (this.mode != null) {
        Object jsonMode = this.mode;
        p.put(modeField.getName(), jsonMode);
      }
      Object jsonLevel = this.level;
      p.put(levelField.getName(), jsonLevel);
    } catch (Exception e) {
      throw new ProtocolException(e);
    }
  }

  /**
   * Every instance returns 0, so any two objects that equals reports as equal share a hash code,
   * as the hashCode contract requires.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Delegates to sameAs for any Article2, including subclass instances; null and other types give
   * false.
   */
  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }

    if (o instanceof Article2) {
      return sameAs((Article2) o);
    }

    return false;
  }

  /**
   * Compares field by field in declaration order and returns false at the first difference. Two
   * strings match when both are null or both are non-null and equal; ints compare by value and
   * ignore flags, so an unset version 0 equals a set version 0.
   */
  public boolean sameAs(Article2 other) {
    if (other == null) {
      return false;
    }

    boolean thisHasTitle = hasTitle();
    boolean otherHasTitle = other.hasTitle();

    // Entered when at least one side has a title; the inner test separates both present from only
    // one present.
    if (thisHasTitle || otherHasTitle) {
      if (thisHasTitle && otherHasTitle) {
        // Reached only with both titles non-null, so String.equals is never called on null.
        if (!this.title.equals(other.title)) {
          return false;
        }
      } else {

        // Exactly one side has a title here, so "a" against null returns false.
        return false;
      }
    }

    boolean thisHasAuthor = hasAuthor();
    boolean otherHasAuthor = other.hasAuthor();

    if (thisHasAuthor || otherHasAuthor) {
      if (thisHasAuthor && otherHasAuthor) {
        if (!this.author.equals(other.author)) {
          return false;
        }
      } else {

        return false;
      }
    }

    boolean thisHasSource = hasSource();
    boolean otherHasSource = other.hasSource();

    if (thisHasSource || otherHasSource) {
      if (thisHasSource && otherHasSource) {
        if (!this.source.equals(other.source)) {
          return false;
        }
      } else {

        return false;
      }
    }

    // Ints have no null state, so value equality is enough.
    if (!(version == other.version)) {
      return false;
    }

    boolean thisHasSummary = hasSummary();
    boolean otherHasSummary = other.hasSummary();

    if (thisHasSummary || otherHasSummary) {
      if (thisHasSummary && otherHasSummary) {
        if (!this.summary.equals(other.summary)) {
          return false;
        }
      } else {

        return false;
      }
    }

    if (!(revision == other.revision)) {
      return false;
    }

    boolean thisHasBody = hasBody();
    boolean otherHasBody = other.hasBody();

    if (thisHasBody || otherHasBody) {
      if (thisHasBody && otherHasBody) {
        if (!this.body.equals(other.body)) {
          return false;
        }
      } else {

        return false;
      }
    }

    boolean thisHasUrl = hasUrl();
    boolean otherHasUrl = other.hasUrl();

    if (thisHasUrl || otherHasUrl) {
      if (thisHasUrl && otherHasUrl) {
        if (!this.url.equals(other.url)) {
          return false;
        }
      } else {

        return false;
      }
    }

    boolean thisHasPath = hasPath();
    boolean otherHasPath = other.hasPath();

    if (thisHasPath || otherHasPath) {
      if (thisHasPath && otherHasPath) {
        if (!this.path.equals(other.path)) {
          return false;
        }
      } else {

        return false;
      }
    }

    boolean thisHasLabel = hasLabel();
    boolean otherHasLabel = other.hasLabel();

    if (thisHasLabel || otherHasLabel) {
      if (thisHasLabel && otherHasLabel) {
        if (!this.label.equals(other.label)) {
          return false;
        }
      } else {

        return false;
      }
    }

    if (!(count == other.count)) {
      return false;
    }

    boolean thisHasOwner = hasOwner();
    boolean otherHasOwner = other.hasOwner();

    if (thisHasOwner || otherHasOwner) {
      if (thisHasOwner && otherHasOwner) {
        if (!this.owner.equals(other.owner)) {
          return false;
        }
      } else {

        return false;
      }
    }

    boolean thisHasGroup = hasGroup();
    boolean otherHasGroup = other.hasGroup();

    if (thisHasGroup || otherHasGroup) {
      if (thisHasGroup && otherHasGroup) {
        if (!this.group.equals(other.group)) {
          return false;
        }
      } else {

        return false;
      }
    }

    boolean thisHasRegion = hasRegion();
    boolean otherHasRegion = other.hasRegion();

    if (thisHasRegion || otherHasRegion) {
      if (thisHasRegion && otherHasRegion) {
        if (!this.region.equals(other.region)) {
          return false;
        }
      } else {

        return false;
      }
    }

    boolean thisHasTag = hasTag();
    boolean otherHasTag = other.hasTag();

    if (thisHasTag || otherHasTag) {
      if (thisHasTag && otherHasTag) {
        if (!this.tag.equals(other.tag)) {
          return false;
        }
      } else {

        return false;
      }
    }

    if (!(width == other.width)) {
      return false;
    }

    if (!(height == other.height)) {
      return false;
    }

    boolean thisHasNote = hasNote();
    boolean otherHasNote = other.hasNote();

    if (thisHasNote || otherHasNote) {
      if (thisHasNote && otherHasNote) {
        if (!this.note.equals(other.note)) {
          return false;
        }
      } else {

        return false;
      }
    }

    boolean thisHasExtra = hasExtra();
    boolean otherHasExtra = other.hasExtra();

    if (thisHasExtra || otherHasExtra) {
      if (thisHasExtra && otherHasExtra) {
        if (!this.extra.equals(other.extra)) {
          return false;
        }
      } else {

        return false;
      }
    }

    if (!(rank == other.rank)) {
      return false;
    }

    boolean thisHasKind = hasKind();
    boolean otherHasKind = other.hasKind();

    if (thisHasKind || otherHasKind) {
      if (thisHasKind && otherHasKind) {
        if (!this.kind.equals(other.kind)) {
          return false;
        }
      } else {

        return false;
      }
    }

    boolean thisHasMode = hasMode();
    boolean otherHasMode = other.hasMode();

    if (thisHasMode || otherHasMode) {
      if (thisHasMode && otherHasMode) {
        if (!this.mode.equals(other.mode)) {
          return false;
        }
      } else {

        return false;
      }
    }

    if (!(level == other.level)) {
      return false;
    }

    // Reached only when all twenty-three fields matched.
    return true;
  }

  /**
   * Presence of a string field is nullness alone; each hasX method below follows the same rule,
   * and sameAs relies on it.
   */
  public boolean hasTitle() {
    return this.title != null;
  }

  public boolean hasAuthor() {
    return this.author != null;
  }

  public boolean hasSource() {
    return this.source != null;
  }

  /**
   * Flag indexes are version 0, revision 1, count 2, width 3, height 4, rank 5 and level 6; the
   * array length of 7 must grow with any new int field.
   */
  public void setVersionIsSet(boolean b) {
    this.flags[0] = b;
  }

  public boolean hasSummary() {
    return this.summary != null;
  }

  public void setRevisionIsSet(boolean b) {
    this.flags[1] = b;
  }

  public boolean hasBody() {
    return this.body != null;
  }

  public boolean hasUrl() {
    return this.url != null;
  }

  public boolean hasPath() {
    return this.path != null;
  }

  public boolean hasLabel() {
    return this.label != null;
  }

  /**
   * Called by setCount and by both readers whenever a count value is stored.
   */
  public void setCountIsSet(boolean b) {
    this.flags[2] = b;
  }

  public boolean hasOwner() {
    return this.owner != null;
  }

  public boolean hasGroup() {
    return this.group != null;
  }

  public boolean hasRegion() {
    return this.region != null;
  }

  public boolean hasTag() {
    return this.tag != null;
  }

  public void setWidthIsSet(boolean b) {
    this.flags[3] = b;
  }

  public void setHeightIsSet(boolean b) {
    this.flags[4] = b;
  }

  public boolean hasNote() {
    return this.note != null;
  }

  public boolean hasExtra() {
    return this.extra != null;
  }

  public void setRankIsSet(boolean b) {
    this.flags[5] = b;
  }

  public boolean hasKind() {
    return this.kind != null;
  }

  public boolean hasMode() {
    return this.mode != null;
  }

  public void setLevelIsSet(boolean b) {
    this.flags[6] = b;
  }

  /**
   * Passing null clears the field, so write and writeJson will leave it out.
   */
  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Like setTitle, null makes author absent for write, writeJson and sameAs.
   */
  public void setAuthor(String author) {
    this.author = author;
  }

  public void setSource(String source) {
    this.source = source;
  }

  /**
   * The flag is raised even when the value equals the default, so setVersion(0) marks version as
   * assigned although the stored number does not change.
   */
  public void setVersion(int version) {
    this.version = version;
    setVersionIsSet(true);
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public void setRevision(int revision) {
    this.revision = revision;
    setRevisionIsSet(true);
  }

  public void setBody(String body) {
    this.body = body;
  }

  /**
   * There is no setter for url, so it can be filled only by read or readJson.
   */
  public void setPath(String path) {
    // A later read or readJson that carries a path overwrites this value; one without a path
    // leaves it.
    this.path = path;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setCount(int count) {
    this.count = count;
    setCountIsSet(true);
  }

  public void setOwner(String owner) {
    this.owner = owner;
  }

  public void setGroup(String group) {
    this.group = group;
  }

  public void setRegion(String region) {
    this.region = region;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  /**
   * width and height are compared and written separately, so setting one does not touch the
   * other's value or flag.
   */
  public void setWidth(int width) {
    this.width = width;
    setWidthIsSet(true);
  }

  public void setHeight(int height) {
    this.height = height;
    setHeightIsSet(true);
  }

  public void setNote(String note) {
    this.note = note;
  }

  public void setExtra(String extra) {
    this.extra = extra;
  }

  /**
   * Raises flags index 5; rank has id 80 and is written after extra and before kind.
   */
  public void setRank(int rank) {
    this.rank = rank;
    setRankIsSet(true);
  }

  public void setKind(String kind) {
    this.kind = kind;
  }

  public void setMode(String mode) {
    this.mode = mode;
  }

  /**
   * level has id 100, the highest id, so write and writeJson emit it last; its flag is index 6,
   * the last slot of the array.
   */
  public void setLevel(int level) {
    this.level = level;
    setLevelIsSet(true);
  }
}
