/*
 * Converts a flat record of strings, 32-bit ints, 64-bit longs and doubles to and from two forms:
 * a field-tagged stream through Protocol, and a JSONObject. Each field has one static FieldDesc,
 * whose id drives the switch in read and whose name is the JSON key. write and writeJson emit the
 * same fields under the same presence rules: a string is present when it is not null, and version
 * is the only primitive that also depends on a flag. read and readJson assign only what their
 * input carries, and each accepted primitive raises its slot in fieldSet. isEqualTo and equals
 * compare two records by those same presence rules.
 */
package net.valmedex;

import org.json.JSONObject;

/**
 * Instances are mutable and have no locking. read and readJson never clear fields before filling
 * them, so decoding into a reused instance keeps every field and flag that the new input does not
 * mention.
 */
public class Article3 implements Codable {

    /**
     * Passed only to writeStructBegin. read calls readStructBegin without comparing any struct
     * name, so what read accepts does not depend on this value.
     */
    private static final StructDesc structName = new StructDesc("");

    /**
     * Each descriptor holds a name, a wire type code and a field id. The type codes used here
     * match the checks in read: 11 for strings, 8 for 32-bit ints, 10 for 64-bit longs and 4
     * for doubles. The id is what read switches on, and getName() is the JSON key. Changing an
     * id or type code breaks round-trips with data already encoded under the old one.
     */
    public static final FieldDesc   titleKey = new FieldDesc("E2A80FA47A45A70B0F9AAA28394BF438", (byte) 11, (short) 1, SecureConfig.getInstance());
	/**
	 * Ids 1 to 3 are all strings. If a string under one of them arrives with a type code other
	 * than 11, read skips it, and the field keeps the value it held before read was called.
	 */
	public static final FieldDesc   authorKey = new FieldDesc("B2BF6FA62AB42C6973EDFDA262F6A40A", (byte) 11, (short) 2, SecureConfig.getInstance());
	public static final FieldDesc   publisherKey = new FieldDesc("0A9DD32BBA0189436C560C0EBE2FAF8B", (byte) 11, (short) 3, SecureConfig.getInstance());
	/**
	 * Type 8 ties pageCount to writeI32 and readI32. If a peer sent id 4 with type 10, read would
	 * pass it to ProtocolUtil.skip, and pageCount would keep both its old value and its old flag.
	 */
	public static final FieldDesc   pageCountKey = new FieldDesc("586CE502993F09B7652C39C60CC787FB", (byte) 8, (short) 4, SecureConfig.getInstance());
	public static final FieldDesc   descriptionKey = new FieldDesc("3D78079443F1479E7E62E28C4E879A17", (byte) 11, (short) 5, SecureConfig.getInstance());
	/**
	 * year is a plain 32-bit int with no range check anywhere in this class, so 0 or a negative
	 * year is encoded, decoded and compared unchanged.
	 */
	public static final FieldDesc   yearKey = new FieldDesc("13EA1F607FC7256F82EB395762811AAC", (byte) 8, (short) 6, SecureConfig.getInstance());
	public static final FieldDesc   subtitleKey = new FieldDesc("4F642C1D4BDDF15260E5E672DA28335E", (byte) 11, (short) 7, SecureConfig.getInstance());
	/**
	 * Type 10 pairs createdAt with writeI64 and readI64. write sends both timestamps of this pair
	 * on every call, so a reader of that output always reaches cases 8 and 9 and raises both
	 * flags.
	 */
	public static final FieldDesc   createdAtKey = new FieldDesc("219CD9F59C716FAEF40E947D88272292", (byte) 10, (short) 8, SecureConfig.getInstance());
	public static final FieldDesc   updatedAtKey = new FieldDesc("C41D5D37AD81BB5F0F79BD20FCE2DEDB", (byte) 10, (short) 9, SecureConfig.getInstance());
	public static final FieldDesc   noteKey = new FieldDesc("A237DE16689E17ED525CA0ADF907DD28", (byte) 11, (short) 10, SecureConfig.getInstance());
	/**
	 * No field uses id 11, which lies between note and position. An incoming field 11 of any type
	 * therefore reaches the default branch of read and is skipped.
	 */
	public static final FieldDesc   positionKey = new FieldDesc("B7C54F38DF4B1DC867AE599B2E20456D", (byte) 8, (short) 12, SecureConfig.getInstance());
	/**
	 * read matches link by id 13 and type 11 alone. The descriptor name is used only by writeJson
	 * and readJson, where it becomes the JSON key.
	 */
	public static final FieldDesc   linkKey = new FieldDesc("C9B0911443E0991C0C8B96AD97077EF80AC30D25E3DE19D6D153DE4C8EDF33D5", (byte) 11, (short) 13, SecureConfig.getInstance());
	/**
	 * expiresAt and syncedAt are longs that write emits on every call, even when they were never
	 * set. A decoder therefore sees 0 for an instance that never assigned them, rather than
	 * finding ids 14 and 15 absent.
	 */
	public static final FieldDesc   expiresAtKey = new FieldDesc("8EB98C6AE3C4C482F2E505488D3B05CB", (byte) 10, (short) 14, SecureConfig.getInstance());
	public static final FieldDesc   syncedAtKey = new FieldDesc("E391A7A5BDFEB9EC380E6C6E203B4D68", (byte) 10, (short) 15, SecureConfig.getInstance());
	/**
	 * Ids 16 to 19 are unassigned. The six url strings take ids 20 to 25, in the same order that
	 * write and writeJson emit them.
	 */
	public static final FieldDesc   coverUrlKey = new FieldDesc("63CC1F72B9F11516988F1A6BA4E27BAA", (byte) 11, (short) 20, SecureConfig.getInstance());
	public static final FieldDesc   thumbUrlKey = new FieldDesc("BA8A50CB57B26C9A016EDBDD5DEF4065", (byte) 11, (short) 21, SecureConfig.getInstance());
	public static final FieldDesc   sourceUrlKey = new FieldDesc("14BD321801F18A577E35F8C0C2242133", (byte) 11, (short) 22, SecureConfig.getInstance());
	public static final FieldDesc   shareUrlKey = new FieldDesc("81992B6E3CC5C8B7E186B8BB6BC88322", (byte) 11, (short) 23, SecureConfig.getInstance());
	public static final FieldDesc   iconUrlKey = new FieldDesc("C01EBE54877AF7145F490C976A8E1E7A", (byte) 11, (short) 24, SecureConfig.getInstance());
	public static final FieldDesc   bannerUrlKey = new FieldDesc("2F31CE596D6FF870E038DF900CB63E87", (byte) 11, (short) 25, SecureConfig.getInstance());
	/**
	 * rating at id 26 and stars at id 66 are separate ints, with separate flag slots 7 and 18, and
	 * each is written on every call.
	 */
	public static final FieldDesc   ratingKey = new FieldDesc("238CC2D434B8823C151F722D75614D8D", (byte) 8, (short) 26, SecureConfig.getInstance());
	public static final FieldDesc   genreKey = new FieldDesc("98A25B0034BEA761098A0B5C68EC0BF9", (byte) 11, (short) 27, SecureConfig.getInstance());
	public static final FieldDesc   languageKey = new FieldDesc("C902C532946CE23BC083C5FF4A80A30C", (byte) 11, (short) 28, SecureConfig.getInstance());
	public static final FieldDesc   seriesKey = new FieldDesc("4FDCD546F220CB0D58CF4088C032629B", (byte) 11, (short) 29, SecureConfig.getInstance());
	public static final FieldDesc   editionKey = new FieldDesc("B0959F5ED93B0091D317D17A42861C1D", (byte) 11, (short) 30, SecureConfig.getInstance());
	/**
	 * volume and chapter have consecutive ids 31 and 32 and consecutive flag slots 8 and 9. Both
	 * are written even when they were never set.
	 */
	public static final FieldDesc   volumeKey = new FieldDesc("B2DC7F52C926B82CD85A662B319A0EE9", (byte) 8, (short) 31, SecureConfig.getInstance());
	public static final FieldDesc   chapterKey = new FieldDesc("01589874F4DF386C4D2CD47A6A849550", (byte) 8, (short) 32, SecureConfig.getInstance());
	public static final FieldDesc   summaryKey = new FieldDesc("618FBC5DBD52D92E5F865774D30778F0", (byte) 11, (short) 33, SecureConfig.getInstance());
	/**
	 * Id 34 is unassigned, so isbn follows summary at 35. A field 34 from a peer falls to the
	 * default branch of read.
	 */
	public static final FieldDesc   isbnKey = new FieldDesc("DE06ACCB604700F33AE4FEC6B8F3BD1F", (byte) 11, (short) 35, SecureConfig.getInstance());
	public static final FieldDesc   formatKey = new FieldDesc("157A831EA765550342B5FA0EE83A1C2F", (byte) 11, (short) 36, SecureConfig.getInstance());
	public static final FieldDesc   regionKey = new FieldDesc("206A2CAC972248D3C39431EB5C54F58E", (byte) 11, (short) 37, SecureConfig.getInstance());
	public static final FieldDesc   categoryKey = new FieldDesc("2480EF1C576CDE80835B1D5E64E4AF21", (byte) 11, (short) 38, SecureConfig.getInstance());
	/**
	 * tags is a single string of type 11, not a list type. read skips any id 39 that carries
	 * another type code, so a peer that sends a collection under this id leaves tags unchanged.
	 */
	public static final FieldDesc   tagsKey = new FieldDesc("807BBB20F260118EB08F344B00573CA1", (byte) 11, (short) 39, SecureConfig.getInstance());
	/**
	 * Ids are not contiguous. They run 1-10, 12-15, 20-33, 35-47, 60-75, 80-82, 90-92 and 100. Any
	 * new field needs an id outside these ranges, plus a matching case in read.
	 */
	public static final FieldDesc   remarksKey = new FieldDesc("D3C98042EA36C78B0330B4B7FEF3974D", (byte) 11, (short) 90, SecureConfig.getInstance());
	public static final FieldDesc   versionKey = new FieldDesc("E05C4B93C0D008C3D7D51DE2B1C0DE09", (byte) 8, (short) 91, SecureConfig.getInstance());
	/**
	 * etag, with id 92, completes the 90-92 group. write and writeJson emit it after version and
	 * before revision.
	 */
	public static final FieldDesc   etagKey = new FieldDesc("590E361FC78524064FF6592AA1CA54C0", (byte) 11, (short) 92, SecureConfig.getInstance());
	/**
	 * Declared after ids 90-92, but write and writeJson emit origin right after tags. Declaration
	 * order has no effect on the output.
	 */
	public static final FieldDesc   originKey = new FieldDesc("47C6DF74AC37BF9949C080A71E249FAD", (byte) 11, (short) 40, SecureConfig.getInstance());
	/**
	 * owner, license, bookmark and review take ids 41 to 44. They are strings written in id order
	 * straight after origin.
	 */
	public static final FieldDesc   ownerKey = new FieldDesc("84BF457B287D4ED454370BB6AF87DC04", (byte) 11, (short) 41, SecureConfig.getInstance());
	public static final FieldDesc   licenseKey = new FieldDesc("28E186931D81252B29ABAC0837D7312B", (byte) 11, (short) 42, SecureConfig.getInstance());
	public static final FieldDesc   bookmarkKey = new FieldDesc("A7DBF9F4E094F92E3501DDBCD400EDE7", (byte) 11, (short) 43, SecureConfig.getInstance());
	public static final FieldDesc   reviewKey = new FieldDesc("034111292017E48CF5290DA67ECF72F8", (byte) 11, (short) 44, SecureConfig.getInstance());
	/**
	 * Type 4, so write uses writeDouble and read accepts only a double here.
	 */
	public static final FieldDesc   priceKey = new FieldDesc("C949DA6E720B1D59BC0777204B9CECF7", (byte) 4, (short) 45, SecureConfig.getInstance());
	/**
	 * Like price, weight has type 4. read takes readDouble for id 46 and skips any other type, so
	 * an int-typed weight from a peer leaves the stored value as it was.
	 */
	public static final FieldDesc   weightKey = new FieldDesc("8A831129DCAB7E63B381C597A394377C", (byte) 4, (short) 46, SecureConfig.getInstance());
	public static final FieldDesc   barcodeKey = new FieldDesc("25DBE0A465F4B0122445B94721BD890C", (byte) 11, (short) 47, SecureConfig.getInstance());
	/**
	 * Ids 48 to 59 are unassigned. stock begins the 60-75 block, whose ints are written on every
	 * call and whose strings are written only when not null.
	 */
	public static final FieldDesc   stockKey = new FieldDesc("44397F0979B6904B8E1125CA3D600047", (byte) 8, (short) 60, SecureConfig.getInstance());
	public static final FieldDesc   slugKey = new FieldDesc("25320D68394BF6A94BB11B5FDD5DBB48", (byte) 11, (short) 61, SecureConfig.getInstance());
	/**
	 * copies through comments use consecutive ids 62 to 71. They are ten ints, each with its own
	 * flag slot, 14 to 23.
	 */
	public static final FieldDesc   copiesKey = new FieldDesc("6FBC2FCEDB6AB743705E8BB58ED2EB4E", (byte) 8, (short) 62, SecureConfig.getInstance());
	public static final FieldDesc   widthKey = new FieldDesc("2FFAB5F9CFC7558B7D3A89E01DAFBE9E", (byte) 8, (short) 63, SecureConfig.getInstance());
	public static final FieldDesc   heightKey = new FieldDesc("445686740919E8BE5C8144AC5E5EC7A8", (byte) 8, (short) 64, SecureConfig.getInstance());
	public static final FieldDesc   depthKey = new FieldDesc("88E049B9BE374F1DF32CD469503A1CAE", (byte) 8, (short) 65, SecureConfig.getInstance());
	public static final FieldDesc   starsKey = new FieldDesc("E9C817794F177DAE635FAC5FB296A333", (byte) 8, (short) 66, SecureConfig.getInstance());
	public static final FieldDesc   likesKey = new FieldDesc("FCF30B1AC4957D3945C881FCAE8F3EA5", (byte) 8, (short) 67, SecureConfig.getInstance());
	public static final FieldDesc   viewsKey = new FieldDesc("27409B6137320718702115C0DB2D5F43", (byte) 8, (short) 68, SecureConfig.getInstance());
	public static final FieldDesc   downloadsKey = new FieldDesc("12F96CEDFD6290D2EB62C1D13678E9FB", (byte) 8, (short) 69, SecureConfig.getInstance());
	public static final FieldDesc   sharesKey = new FieldDesc("E00F614D7F54B673DCEFBFB70FBC085B", (byte) 8, (short) 70, SecureConfig.getInstance());
	public static final FieldDesc   commentsKey = new FieldDesc("8F8DC1B2847039B6C6D6E5DDBF30B4C7", (byte) 8, (short) 71, SecureConfig.getInstance());
	/**
	 * shelf, room, lane and bin take ids 72 to 75. They are strings that write emits together,
	 * after the counts and before sortOrder.
	 */
	public static final FieldDesc   shelfKey = new FieldDesc("C9E3995DDE4FC38BB21D7D4641254534", (byte) 11, (short) 72, SecureConfig.getInstance());
	public static final FieldDesc   roomKey = new FieldDesc("C40708100CAA6FFFB6C27E016BA9A411", (byte) 11, (short) 73, SecureConfig.getInstance());
	public static final FieldDesc   laneKey = new FieldDesc("C7E6E73413361342A3B6BDF48C9C38B7", (byte) 11, (short) 74, SecureConfig.getInstance());
	public static final FieldDesc   binKey = new FieldDesc("2F4E26725AB1E73EF5A9B675ABAE4FC6", (byte) 11, (short) 75, SecureConfig.getInstance());
	/**
	 * Ids 76 to 79 are unassigned. sortOrder, at id 80, is an int written on every call. location
	 * and shipment, at 81 and 82, are strings.
	 */
	public static final FieldDesc   sortOrderKey = new FieldDesc("987767F0DBA786377F604928F91A53E5", (byte) 8, (short) 80, SecureConfig.getInstance());
	public static final FieldDesc   locationKey = new FieldDesc("5583D94914080F10BCE820BD6AA70EB9", (byte) 11, (short) 81, SecureConfig.getInstance());
	public static final FieldDesc   shipmentKey = new FieldDesc("38E26A826D8F95B444D8A3E01EA239F6", (byte) 11, (short) 82, SecureConfig.getInstance());
	/**
	 * Highest id in use. Anything above it that arrives on the wire falls to the default branch of
	 * read and is skipped.
	 */
	public static final FieldDesc   revisionKey = new FieldDesc("E669D9346C170A7B8B3E8B9181E2BD91", (byte) 8, (short) 100, SecureConfig.getInstance());

    // fields
    private String title;
	/**
	 * String fields use null to mean absent. write, writeJson, the has methods and isEqualTo all
	 * skip a null, but an empty string counts as present and is written.
	 */
	private String author;
	private String publisher;
	/**
	 * Primitive fields start at 0 and have no null state. Because write always emits them, an
	 * instance that never set pageCount encodes id 4 with the value 0 rather than leaving it out.
	 */
	private int pageCount;
	private String description;
	private int year;
	private String subtitle;
	/**
	 * Held as a long. readJson fills it with optLong, so a JSON value with a fraction, such as
	 * 1.9, is stored as 1.
	 */
	private long createdAt;
	private long updatedAt;
	private String note;
	private int position;
	private String link;
	private long expiresAt;
	private long syncedAt;
	private String coverUrl;
	private String thumbUrl;
	private String sourceUrl;
	private String shareUrl;
	private String iconUrl;
	private String bannerUrl;
	private int rating;
	private String genre;
	private String language;
	private String series;
	private String edition;
	private int volume;
	private int chapter;
	private String summary;
	private String isbn;
	private String format;
	private String region;
	private String category;
	private String tags;
	private String remarks;
	/**
	 * version is the only primitive whose output depends on its flag. After markVersionSet(false)
	 * its value is still stored, but write and writeJson leave it out and isEqualTo ignores it.
	 */
	private int version;
	private String etag;
	private String origin;
	private String owner;
	private String license;
	private String bookmark;
	private String review;
	/**
	 * Stored as a double. isEqualTo compares it with the primitive != operator, not within a
	 * tolerance, so 0.1 + 0.2 and 0.3 count as different prices.
	 */
	private double price;
	private double weight;
	private String barcode;
	private int stock;
	private String slug;
	private int copies;
	private int width;
	private int height;
	private int depth;
	private int stars;
	private int likes;
	private int views;
	private int downloads;
	private int shares;
	private int comments;
	private String shelf;
	private String room;
	private String lane;
	private String bin;
	private int sortOrder;
	private String location;
	private String shipment;
	/**
	 * write emits this on every call under id 100. readJson's optInt turns a non-numeric JSON
	 * value into 0 and still raises the revision flag.
	 */
	private int revision;
	// set flags of the primitive fields, one slot per mark*Set method
	private boolean[] fieldSet = new boolean[26];

    /**
     * Writes one struct: non-null strings and every primitive, apart from version, which is
     * written only when its set flag is on. Fields go out in the statement order below, not in id
     * order. Readers dispatch on id, so the order does not matter to read. A null string is
     * left out entirely rather than written as empty.
     */
    @Override
    public void write(Protocol out) throws ProtocolException
    {
        // validate runs before writeStructBegin. An exception from it would therefore leave out
        // with nothing written for this struct.
        validate();

        // Every writeFieldBegin must be paired with writeFieldEnd. writeFieldStop then
        // writeStructEnd close the struct, and read's loop relies on the stop marker to end.
        out.writeStructBegin(structName);
        // A null title produces no id 1 at all. A reader decoding this struct keeps its own title,
        // whatever that was, rather than having it cleared.
        if (this.title != null) {
            out.writeFieldBegin(titleKey);
            out.writeString(this.title);
            out.writeFieldEnd();
        }
        if (this.author != null) {
            out.writeFieldBegin(authorKey);
            out.writeString(this.author);
            out.writeFieldEnd();
        }
        if (this.publisher != null) {
            out.writeFieldBegin(publisherKey);
            out.writeString(this.publisher);
            out.writeFieldEnd();
        }
        // Ints get no null check or flag check. pageCount is always written, so a decoder always
        // reaches case 4 and raises its pageCount flag, even when the value is the default 0.
        out.writeFieldBegin(pageCountKey);
        out.writeI32(this.pageCount);
        out.writeFieldEnd();
        if (this.description != null) {
            out.writeFieldBegin(descriptionKey);
            out.writeString(this.description);
            out.writeFieldEnd();
        }
        // year follows the same rule as pageCount: it is written unconditionally, and an instance
        // that never called setYear encodes the value 0.
        out.writeFieldBegin(yearKey);
        out.writeI32(this.year);
        out.writeFieldEnd();
        if (this.subtitle != null) {
            out.writeFieldBegin(subtitleKey);
            out.writeString(this.subtitle);
            out.writeFieldEnd();
        }
        // createdAt goes out through writeI64, to match type 10 in its descriptor. read accepts id
        // 8 only as type 10, so writing it with writeI32 here would make every reader skip it.
        out.writeFieldBegin(createdAtKey);
        out.writeI64(this.createdAt);
        out.writeFieldEnd();
        out.writeFieldBegin(updatedAtKey);
        out.writeI64(this.updatedAt);
        out.writeFieldEnd();
        if (this.note != null) {
            out.writeFieldBegin(noteKey);
            out.writeString(this.note);
            out.writeFieldEnd();
        }
        // position is written as an I32 under id 12. It comes after note, whose id 10 is the last
        // one before the gap at 11.
        out.writeFieldBegin(positionKey);
        out.writeI32(this.position);
        out.writeFieldEnd();
        if (this.link != null) {
            out.writeFieldBegin(linkKey);
            out.writeString(this.link);
            out.writeFieldEnd();
        }
        out.writeFieldBegin(expiresAtKey);
        out.writeI64(this.expiresAt);
        out.writeFieldEnd();
        out.writeFieldBegin(syncedAtKey);
        out.writeI64(this.syncedAt);
        out.writeFieldEnd();
        // The url fields are each guarded by a null check. If all six are null, the struct has
        // nothing between the syncedAt field and rating.
        if (this.coverUrl != null) {
            out.writeFieldBegin(coverUrlKey);
            out.writeString(this.coverUrl);
            out.writeFieldEnd();
        }
        if (this.thumbUrl != null) {
            out.writeFieldBegin(thumbUrlKey);
            out.writeString(this.thumbUrl);
            out.writeFieldEnd();
        }
        if (this.sourceUrl != null) {
            out.writeFieldBegin(sourceUrlKey);
            out.writeString(this.sourceUrl);
            out.writeFieldEnd();
        }
        if (this.shareUrl != null) {
            out.writeFieldBegin(shareUrlKey);
            out.writeString(this.shareUrl);
            out.writeFieldEnd();
        }
        if (this.iconUrl != null) {
            out.writeFieldBegin(iconUrlKey);
            out.writeString(this.iconUrl);
            out.writeFieldEnd();
        }
        if (this.bannerUrl != null) {
            out.writeFieldBegin(bannerUrlKey);
            out.writeString(this.bannerUrl);
            out.writeFieldEnd();
        }
        // rating is an unconditional I32 at id 26. It sits between the url block and the genre to
        // edition strings.
        out.writeFieldBegin(ratingKey);
        out.writeI32(this.rating);
        out.writeFieldEnd();
        if (this.genre != null) {
            out.writeFieldBegin(genreKey);
            out.writeString(this.genre);
            out.writeFieldEnd();
        }
        if (this.language != null) {
            out.writeFieldBegin(languageKey);
            out.writeString(this.language);
            out.writeFieldEnd();
        }
        if (this.series != null) {
            out.writeFieldBegin(seriesKey);
            out.writeString(this.series);
            out.writeFieldEnd();
        }
        if (this.edition != null) {
            out.writeFieldBegin(editionKey);
            out.writeString(this.edition);
            out.writeFieldEnd();
        }
        // volume and chapter are written back to back as I32 values, whatever their flags, and are
        // followed by summary.
        out.writeFieldBegin(volumeKey);
        out.writeI32(this.volume);
        out.writeFieldEnd();
        out.writeFieldBegin(chapterKey);
        out.writeI32(this.chapter);
        out.writeFieldEnd();
        if (this.summary != null) {
            out.writeFieldBegin(summaryKey);
            out.writeString(this.summary);
            out.writeFieldEnd();
        }
        if (this.isbn != null) {
            out.writeFieldBegin(isbnKey);
            out.writeString(this.isbn);
            out.writeFieldEnd();
        }
        if (this.format != null) {
            out.writeFieldBegin(formatKey);
            out.writeString(this.format);
            out.writeFieldEnd();
        }
        if (this.region != null) {
            out.writeFieldBegin(regionKey);
            out.writeString(this.region);
            out.writeFieldEnd();
        }
        if (this.category != null) {
            out.writeFieldBegin(categoryKey);
            out.writeString(this.category);
            out.writeFieldEnd();
        }
        // tags and origin are written next to each other even though origin's descriptor is
        // declared far below. Only the order of these statements fixes the output order.
        if (this.tags != null) {
            out.writeFieldBegin(tagsKey);
            out.writeString(this.tags);
            out.writeFieldEnd();
        }
        if (this.origin != null) {
            out.writeFieldBegin(originKey);
            out.writeString(this.origin);
            out.writeFieldEnd();
        }
        if (this.owner != null) {
            out.writeFieldBegin(ownerKey);
            out.writeString(this.owner);
            out.writeFieldEnd();
        }
        if (this.license != null) {
            out.writeFieldBegin(licenseKey);
            out.writeString(this.license);
            out.writeFieldEnd();
        }
        if (this.bookmark != null) {
            out.writeFieldBegin(bookmarkKey);
            out.writeString(this.bookmark);
            out.writeFieldEnd();
        }
        if (this.review != null) {
            out.writeFieldBegin(reviewKey);
            out.writeString(this.review);
            out.writeFieldEnd();
        }
        // Doubles are written whatever their value, NaN included. Only writeJson rejects non-finite
        // numbers.
        out.writeFieldBegin(priceKey);
        out.writeDouble(this.price);
        out.writeFieldEnd();
        out.writeFieldBegin(weightKey);
        out.writeDouble(this.weight);
        out.writeFieldEnd();
        // barcode follows price and weight. Like every string here it is written only when not
        // null, while the doubles around it are always written.
        if (this.barcode != null) {
            out.writeFieldBegin(barcodeKey);
            out.writeString(this.barcode);
            out.writeFieldEnd();
        }
        // stock is written as an I32 with id 60 on every call, ahead of slug at id 61.
        out.writeFieldBegin(stockKey);
        out.writeI32(this.stock);
        out.writeFieldEnd();
        if (this.slug != null) {
            out.writeFieldBegin(slugKey);
            out.writeString(this.slug);
            out.writeFieldEnd();
        }
        // copies through comments are written as ten consecutive unconditional I32 fields, ids 62
        // to 71, matching cases 62 to 71 in read.
        out.writeFieldBegin(copiesKey);
        out.writeI32(this.copies);
        out.writeFieldEnd();
        out.writeFieldBegin(widthKey);
        out.writeI32(this.width);
        out.writeFieldEnd();
        out.writeFieldBegin(heightKey);
        out.writeI32(this.height);
        out.writeFieldEnd();
        out.writeFieldBegin(depthKey);
        out.writeI32(this.depth);
        out.writeFieldEnd();
        out.writeFieldBegin(starsKey);
        out.writeI32(this.stars);
        out.writeFieldEnd();
        out.writeFieldBegin(likesKey);
        out.writeI32(this.likes);
        out.writeFieldEnd();
        out.writeFieldBegin(viewsKey);
        out.writeI32(this.views);
        out.writeFieldEnd();
        out.writeFieldBegin(downloadsKey);
        out.writeI32(this.downloads);
        out.writeFieldEnd();
        out.writeFieldBegin(sharesKey);
        out.writeI32(this.shares);
        out.writeFieldEnd();
        out.writeFieldBegin(commentsKey);
        out.writeI32(this.comments);
        out.writeFieldEnd();
        // shelf, room, lane and bin follow the counts. Each string is left out when null, so a
        // struct may hold any subset of ids 72 to 75.
        if (this.shelf != null) {
            out.writeFieldBegin(shelfKey);
            out.writeString(this.shelf);
            out.writeFieldEnd();
        }
        if (this.room != null) {
            out.writeFieldBegin(roomKey);
            out.writeString(this.room);
            out.writeFieldEnd();
        }
        if (this.lane != null) {
            out.writeFieldBegin(laneKey);
            out.writeString(this.lane);
            out.writeFieldEnd();
        }
        if (this.bin != null) {
            out.writeFieldBegin(binKey);
            out.writeString(this.bin);
            out.writeFieldEnd();
        }
        // sortOrder is always written. location and shipment follow it, and each appears only when
        // not null.
        out.writeFieldBegin(sortOrderKey);
        out.writeI32(this.sortOrder);
        out.writeFieldEnd();
        if (this.location != null) {
            out.writeFieldBegin(locationKey);
            out.writeString(this.location);
            out.writeFieldEnd();
        }
        if (this.shipment != null) {
            out.writeFieldBegin(shipmentKey);
            out.writeString(this.shipment);
            out.writeFieldEnd();
        }
        // remarks, version and etag, ids 90 to 92, follow shipment. With remarks and etag null and
        // version unset, none of the three appears in the output.
        if (this.remarks != null) {
            out.writeFieldBegin(remarksKey);
            out.writeString(this.remarks);
            out.writeFieldEnd();
        }
        // The only primitive gated on its set flag. An unset version leaves no field at all, so
        // read leaves the reader's version and its flag untouched.
        if (isVersionSet()) {
            out.writeFieldBegin(versionKey);
            out.writeI32(this.version);
            out.writeFieldEnd();
        }
        if (this.etag != null) {
            out.writeFieldBegin(etagKey);
            out.writeString(this.etag);
            out.writeFieldEnd();
        }
        // revision is written last and unconditionally, so every struct produced by write carries
        // id 100 before the stop marker.
        out.writeFieldBegin(revisionKey);
        out.writeI32(this.revision);
        out.writeFieldEnd();
        // Stop marker. Without it, read would keep reading fields past the end of this struct.
        out.writeFieldStop();
        // Closes the struct opened by writeStructBegin at the top. It comes after writeFieldStop,
        // mirroring the readStructEnd that read calls after its loop exits.
        out.writeStructEnd();
    }

    @Override
    public void read(Protocol in) throws ProtocolException
    {

        // No field is reset before the loop, so any field absent from the stream keeps its current
        // value and flag. readStructEnd after the loop balances this call.
        in.readStructBegin();
        // Runs until the stop marker. Fields may arrive in any order, and a repeated id overwrites
        // the value from its earlier occurrence, so the last occurrence wins.
        while (true) {
            FieldDesc field = in.readFieldBegin();
            // Type 0 is the stop marker that write emits through writeFieldStop.
            if (field.type == 0) {
                break;
            }

            // Dispatch is by id only, so the descriptor names play no part in decoding. A case is
            // chosen by the number, and its type check then decides whether to store the value or
            // skip it.
            switch (field.id) {
                case 1:
                    // The type is checked before reading, so a peer that uses id 1 for another
                    // type cannot make readString consume the wrong value. The value goes to
                    // ProtocolUtil.skip instead, and title stays as it was.
                    if (field.type == 11) {
                        this.title = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 11) {
                        this.author = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 3:
                    if (field.type == 11) {
                        this.publisher = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 4:
                    if (field.type == 8) {
                        // Reading a primitive raises its flag right after storing it. A pageCount
                        // that was skipped leaves both the value and the flag untouched.
                        this.pageCount = in.readI32();
                        markPageCountSet(true);
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 5:
                    if (field.type == 11) {
                        this.description = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 6:
                    if (field.type == 8) {
                        this.year = in.readI32();
                        markYearSet(true);
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 7:
                    if (field.type == 11) {
                        this.subtitle = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 8:
                    // Long fields require type 10. A createdAt sent as type 8 is skipped rather
                    // than widened, so the stored long and its flag stay as they were.
                    if (field.type == 10) {
                        this.createdAt = in.readI64();
                        markCreatedAtSet(true);
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 9:
                    if (field.type == 10) {
                        this.updatedAt = in.readI64();
                        markUpdatedAtSet(true);
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 10:
                    if (field.type == 11) {
                        this.note = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                // There is no case 11, so the switch moves straight from note at 10 to position at
                // 12, and id 11 lands in default.
                case 12:
                    if (field.type == 8) {
                        this.position = in.readI32();
                        markPositionSet(true);
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 13:
                    if (field.type == 11) {
                        this.link = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 14:
                    if (field.type == 10) {
                        this.expiresAt = in.readI64();
                        markExpiresAtSet(true);
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 15:
                    if (field.type == 10) {
                        this.syncedAt = in.readI64();
                        markSyncedAtSet(true);
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                // Cases 20 to 25 fill the url strings. These are the same fields that write emits
                // under the coverUrl to bannerUrl descriptors.
                case 20:
                    if (field.type == 11) {
                        this.coverUrl = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 21:
                    if (field.type == 11) {
                        this.thumbUrl = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 22:
                    if (field.type == 11) {
                        this.sourceUrl = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 23:
                    if (field.type == 11) {
                        this.shareUrl = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 24:
                    if (field.type == 11) {
                        this.iconUrl = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 25:
                    if (field.type == 11) {
                        this.bannerUrl = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 26:
                    if (field.type == 8) {
                        // rating is stored and its flag slot 7 is raised. The flag has no effect
                        // on output, because write emits rating whatever its flag.
                        this.rating = in.readI32();
                        markRatingSet(true);
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 27:
                    if (field.type == 11) {
                        this.genre = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 28:
                    if (field.type == 11) {
                        this.language = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 29:
                    if (field.type == 11) {
                        this.series = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 30:
                    if (field.type == 11) {
                        this.edition = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 31:
                    if (field.type == 8) {
                        this.volume = in.readI32();
                        markVolumeSet(true);
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 32:
                    if (field.type == 8) {
                        this.chapter = in.readI32();
                        markChapterSet(true);
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 33:
                    if (field.type == 11) {
                        this.summary = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 35:
                    if (field.type == 11) {
                        this.isbn = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 36:
                    if (field.type == 11) {
                        this.format = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 37:
                    if (field.type == 11) {
                        this.region = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 38:
                    if (field.type == 11) {
                        this.category = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 39:
                    if (field.type == 11) {
                        this.tags = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 40:
                    if (field.type == 11) {
                        this.origin = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 41:
                    if (field.type == 11) {
                        this.owner = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 42:
                    if (field.type == 11) {
                        this.license = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 43:
                    if (field.type == 11) {
                        this.bookmark = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 44:
                    if (field.type == 11) {
                        this.review = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 45:
                    // Only type 4 is accepted for price. An integer-typed price is skipped, not
                    // converted, so the previous price and its flag survive.
                    if (field.type == 4) {
                        this.price = in.readDouble();
                        markPriceSet(true);
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 46:
                    if (field.type == 4) {
                        this.weight = in.readDouble();
                        markWeightSet(true);
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 47:
                    if (field.type == 11) {
                        this.barcode = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 60:
                    if (field.type == 8) {
                        this.stock = in.readI32();
                        markStockSet(true);
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 61:
                    if (field.type == 11) {
                        this.slug = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 62:
                    if (field.type == 8) {
                        this.copies = in.readI32();
                        markCopiesSet(true);
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 63:
                    if (field.type == 8) {
                        this.width = in.readI32();
                        markWidthSet(true);
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 64:
                    if (field.type == 8) {
                        this.height = in.readI32();
                        markHeightSet(true);
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 65:
                    if (field.type == 8) {
                        this.depth = in.readI32();
                        markDepthSet(true);
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 66:
                    if (field.type == 8) {
                        this.stars = in.readI32();
                        markStarsSet(true);
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 67:
                    if (field.type == 8) {
                        this.likes = in.readI32();
                        markLikesSet(true);
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 68:
                    if (field.type == 8) {
                        this.views = in.readI32();
                        markViewsSet(true);
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 69:
                    if (field.type == 8) {
                        this.downloads = in.readI32();
                        markDownloadsSet(true);
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 70:
                    if (field.type == 8) {
                        this.shares = in.readI32();
                        markSharesSet(true);
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 71:
                    if (field.type == 8) {
                        this.comments = in.readI32();
                        markCommentsSet(true);
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 72:
                    if (field.type == 11) {
                        this.shelf = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 73:
                    if (field.type == 11) {
                        this.room = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 74:
                    if (field.type == 11) {
                        this.lane = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 75:
                    if (field.type == 11) {
                        this.bin = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 80:
                    if (field.type == 8) {
                        this.sortOrder = in.readI32();
                        markSortOrderSet(true);
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 81:
                    if (field.type == 11) {
                        this.location = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 82:
                    if (field.type == 11) {
                        this.shipment = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 90:
                    if (field.type == 11) {
                        this.remarks = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                // version uses the same int type check as the other ints. What sets it apart is
                // the effect of its flag, explained in the comment inside this branch.
                case 91:
                    if (field.type == 8) {
                        // Setting the flag here is what makes a read version get written back out
                        // by write and emitted by writeJson.
                        this.version = in.readI32();
                        markVersionSet(true);
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                case 92:
                    if (field.type == 11) {
                        this.etag = in.readString();
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                // The highest case. It stores revision and raises slot 25, the last index in
                // fieldSet.
                case 100:
                    if (field.type == 8) {
                        this.revision = in.readI32();
                        markRevisionSet(true);
                    }
                    else {
                        ProtocolUtil.skip(in, field.type);
                    }
                    break;
                // Any id without a case, such as 11, 16 to 19, 34 or anything above 100, is
                // skipped whatever its type, so a stream carrying extra ids still decodes the
                // known ones.
                default:
                    ProtocolUtil.skip(in, field.type);
                    break;
            }
            // readFieldEnd follows every field, whether it was read or skipped. It does not follow
            // the stop marker, because the break leaves the loop before this line.
            in.readFieldEnd();
        }
        // Matches the readStructBegin at the top. It runs only after the stop marker has ended the
        // loop.
        in.readStructEnd();

        // validate runs after every field has been assigned, so it sees the fully decoded state.
        // If a read call failed earlier, the fields already assigned stay assigned, because
        // nothing is rolled back.
        validate();
    }

    /**
     * Puts each present field into obj under its descriptor name. Entries obj already holds under
     * other keys are left alone, and same-named keys are overwritten. The rules match write:
     * null strings are omitted, primitives are always emitted, and version appears only when its
     * flag is on. Any exception from JSONObject comes back as a ProtocolException.
     */
    @Override
    public void writeJson(JSONObject obj) throws ProtocolException
    {
        // validate runs before any put, so an exception from it would leave obj exactly as the
        // caller passed it.
        validate();

        // The try covers every put, so a JSONException or any other exception surfaces as a
        // ProtocolException. Puts that already ran are not undone, so obj can be left holding part
        // of the record.
        try {
            // A null title adds no key and removes none. A title key already in obj keeps its
            // previous value.
            if (this.title != null) {
                obj.put(titleKey.getName(), this.title);
            }
            if (this.author != null) {
                obj.put(authorKey.getName(), this.author);
            }
            if (this.publisher != null) {
                obj.put(publisherKey.getName(), this.publisher);
            }
            // Ints are put as JSON numbers. pageCount is put even when its flag is off, so calling
            // readJson on the result raises the pageCount flag.
            obj.put(pageCountKey.getName(), this.pageCount);
            if (this.description != null) {
                obj.put(descriptionKey.getName(), this.description);
            }
            obj.put(yearKey.getName(), this.year);
            if (this.subtitle != null) {
                obj.put(subtitleKey.getName(), this.subtitle);
            }
            // createdAt and updatedAt are put as long values. readJson reads them back with
            // optLong under the same names.
            obj.put(createdAtKey.getName(), this.createdAt);
            obj.put(updatedAtKey.getName(), this.updatedAt);
            if (this.note != null) {
                obj.put(noteKey.getName(), this.note);
            }
            obj.put(positionKey.getName(), this.position);
            if (this.link != null) {
                obj.put(linkKey.getName(), this.link);
            }
            obj.put(expiresAtKey.getName(), this.expiresAt);
            obj.put(syncedAtKey.getName(), this.syncedAt);
            if (this.coverUrl != null) {
                obj.put(coverUrlKey.getName(), this.coverUrl);
            }
            if (this.thumbUrl != null) {
                obj.put(thumbUrlKey.getName(), this.thumbUrl);
            }
            if (this.sourceUrl != null) {
                obj.put(sourceUrlKey.getName(), this.sourceUrl);
            }
            if (this.shareUrl != null) {
                obj.put(shareUrlKey.getName(), this.shareUrl);
            }
            if (this.iconUrl != null) {
                obj.put(iconUrlKey.getName(), this.iconUrl);
            }
            if (this.bannerUrl != null) {
                obj.put(bannerUrlKey.getName(), this.bannerUrl);
            }
            // rating is put unconditionally, matching write. A reader of this JSON therefore
            // always finds the rating key.
            obj.put(ratingKey.getName(), this.rating);
            if (this.genre != null) {
                obj.put(genreKey.getName(), this.genre);
            }
            if (this.language != null) {
                obj.put(languageKey.getName(), this.language);
            }
            if (this.series != null) {
                obj.put(seriesKey.getName(), this.series);
            }
            if (this.edition != null) {
                obj.put(editionKey.getName(), this.edition);
            }
            // volume and chapter are both put whatever their flags, as write does with ids 31 and
            // 32.
            obj.put(volumeKey.getName(), this.volume);
            obj.put(chapterKey.getName(), this.chapter);
            if (this.summary != null) {
                obj.put(summaryKey.getName(), this.summary);
            }
            if (this.isbn != null) {
                obj.put(isbnKey.getName(), this.isbn);
            }
            if (this.format != null) {
                obj.put(formatKey.getName(), this.format);
            }
            if (this.region != null) {
                obj.put(regionKey.getName(), this.region);
            }
            if (this.category != null) {
                obj.put(categoryKey.getName(), this.category);
            }
            if (this.tags != null) {
                obj.put(tagsKey.getName(), this.tags);
            }
            if (this.origin != null) {
                obj.put(originKey.getName(), this.origin);
            }
            if (this.owner != null) {
                obj.put(ownerKey.getName(), this.owner);
            }
            if (this.license != null) {
                obj.put(licenseKey.getName(), this.license);
            }
            if (this.bookmark != null) {
                obj.put(bookmarkKey.getName(), this.bookmark);
            }
            if (this.review != null) {
                obj.put(reviewKey.getName(), this.review);
            }
            // If price is NaN or infinite, put throws, and the catch below turns that into a
            // ProtocolException. Every key put above stays in obj, while weight and everything
            // after it are not added.
            obj.put(priceKey.getName(), this.price);
            obj.put(weightKey.getName(), this.weight);
            if (this.barcode != null) {
                obj.put(barcodeKey.getName(), this.barcode);
            }
            obj.put(stockKey.getName(), this.stock);
            if (this.slug != null) {
                obj.put(slugKey.getName(), this.slug);
            }
            // The ten counts, copies through comments, are put as ints with no presence check, the
            // same way write emits them.
            obj.put(copiesKey.getName(), this.copies);
            obj.put(widthKey.getName(), this.width);
            obj.put(heightKey.getName(), this.height);
            obj.put(depthKey.getName(), this.depth);
            obj.put(starsKey.getName(), this.stars);
            obj.put(likesKey.getName(), this.likes);
            obj.put(viewsKey.getName(), this.views);
            obj.put(downloadsKey.getName(), this.downloads);
            obj.put(sharesKey.getName(), this.shares);
            obj.put(commentsKey.getName(), this.comments);
            if (this.shelf != null) {
                obj.put(shelfKey.getName(), this.shelf);
            }
            if (this.room != null) {
                obj.put(roomKey.getName(), this.room);
            }
            if (this.lane != null) {
                obj.put(laneKey.getName(), this.lane);
            }
            if (this.bin != null) {
                obj.put(binKey.getName(), this.bin);
            }
            // sortOrder is put unconditionally between the bin and location strings.
            obj.put(sortOrderKey.getName(), this.sortOrder);
            if (this.location != null) {
                obj.put(locationKey.getName(), this.location);
            }
            if (this.shipment != null) {
                obj.put(shipmentKey.getName(), this.shipment);
            }
            if (this.remarks != null) {
                obj.put(remarksKey.getName(), this.remarks);
            }
            // Mirrors the flag check in write. An instance with version unset adds no version key,
            // even though the version field may hold a value.
            if (isVersionSet()) {
                obj.put(versionKey.getName(), this.version);
            }
            if (this.etag != null) {
                obj.put(etagKey.getName(), this.etag);
            }
            // revision is put last and unconditionally, matching its position in write.
            obj.put(revisionKey.getName(), this.revision);
        }
        catch (Exception ex) {
            // Wraps the original exception, so callers see only ProtocolException from this
            // method.
            throw new ProtocolException(ex);
        }
    }

    @Override
    public void readJson(JSONObject obj) throws ProtocolException
    {
        // validate runs here before any field changes. In read it runs after the fields are
        // filled.
        validate();

        try {
            // has guards each assignment, so an absent key leaves title as it was. For a key that
            // is present, optString stores the value's string form, so a JSON number 42 becomes
            // the string "42".
            if (obj.has(titleKey.getName())) {
                this.title = obj.optString(titleKey.getName());
            }
            if (obj.has(authorKey.getName())) {
                this.author = obj.optString(authorKey.getName());
            }
            if (obj.has(publisherKey.getName())) {
                this.publisher = obj.optString(publisherKey.getName());
            }
            if (obj.has(pageCountKey.getName())) {
                // optInt converts what it finds: a JSON 3.7 is stored as 3, and a value it cannot
                // read as a number yields 0. In both cases the flag is raised, because the key
                // exists.
                this.pageCount = obj.optInt(pageCountKey.getName());
                markPageCountSet(true);
            }
            if (obj.has(descriptionKey.getName())) {
                this.description = obj.optString(descriptionKey.getName());
            }
            if (obj.has(yearKey.getName())) {
                this.year = obj.optInt(yearKey.getName());
                markYearSet(true);
            }
            if (obj.has(subtitleKey.getName())) {
                this.subtitle = obj.optString(subtitleKey.getName());
            }
            if (obj.has(createdAtKey.getName())) {
                // optLong works like optInt but keeps 64 bits. A JSON value it cannot read as a
                // number becomes 0, and the createdAt flag is still set.
                this.createdAt = obj.optLong(createdAtKey.getName());
                markCreatedAtSet(true);
            }
            if (obj.has(updatedAtKey.getName())) {
                this.updatedAt = obj.optLong(updatedAtKey.getName());
                markUpdatedAtSet(true);
            }
            if (obj.has(noteKey.getName())) {
                this.note = obj.optString(noteKey.getName());
            }
            if (obj.has(positionKey.getName())) {
                this.position = obj.optInt(positionKey.getName());
                markPositionSet(true);
            }
            if (obj.has(linkKey.getName())) {
                this.link = obj.optString(linkKey.getName());
            }
            if (obj.has(expiresAtKey.getName())) {
                this.expiresAt = obj.optLong(expiresAtKey.getName());
                markExpiresAtSet(true);
            }
            if (obj.has(syncedAtKey.getName())) {
                this.syncedAt = obj.optLong(syncedAtKey.getName());
                markSyncedAtSet(true);
            }
            // coverUrl through bannerUrl are filled here by key, the same way read fills them by
            // ids 20 to 25.
            if (obj.has(coverUrlKey.getName())) {
                this.coverUrl = obj.optString(coverUrlKey.getName());
            }
            if (obj.has(thumbUrlKey.getName())) {
                this.thumbUrl = obj.optString(thumbUrlKey.getName());
            }
            if (obj.has(sourceUrlKey.getName())) {
                this.sourceUrl = obj.optString(sourceUrlKey.getName());
            }
            if (obj.has(shareUrlKey.getName())) {
                this.shareUrl = obj.optString(shareUrlKey.getName());
            }
            if (obj.has(iconUrlKey.getName())) {
                this.iconUrl = obj.optString(iconUrlKey.getName());
            }
            if (obj.has(bannerUrlKey.getName())) {
                this.bannerUrl = obj.optString(bannerUrlKey.getName());
            }
            if (obj.has(ratingKey.getName())) {
                this.rating = obj.optInt(ratingKey.getName());
                markRatingSet(true);
            }
            if (obj.has(genreKey.getName())) {
                this.genre = obj.optString(genreKey.getName());
            }
            if (obj.has(languageKey.getName())) {
                this.language = obj.optString(languageKey.getName());
            }
            if (obj.has(seriesKey.getName())) {
                this.series = obj.optString(seriesKey.getName());
            }
            if (obj.has(editionKey.getName())) {
                this.edition = obj.optString(editionKey.getName());
            }
            if (obj.has(volumeKey.getName())) {
                this.volume = obj.optInt(volumeKey.getName());
                markVolumeSet(true);
            }
            if (obj.has(chapterKey.getName())) {
                this.chapter = obj.optInt(chapterKey.getName());
                markChapterSet(true);
            }
            if (obj.has(summaryKey.getName())) {
                this.summary = obj.optString(summaryKey.getName());
            }
            if (obj.has(isbnKey.getName())) {
                this.isbn = obj.optString(isbnKey.getName());
            }
            if (obj.has(formatKey.getName())) {
                this.format = obj.optString(formatKey.getName());
            }
            if (obj.has(regionKey.getName())) {
                this.region = obj.optString(regionKey.getName());
            }
            if (obj.has(categoryKey.getName())) {
                this.category = obj.optString(categoryKey.getName());
            }
            if (obj.has(tagsKey.getName())) {
                this.tags = obj.optString(tagsKey.getName());
            }
            if (obj.has(originKey.getName())) {
                this.origin = obj.optString(originKey.getName());
            }
            if (obj.has(ownerKey.getName())) {
                this.owner = obj.optString(ownerKey.getName());
            }
            if (obj.has(licenseKey.getName())) {
                this.license = obj.optString(licenseKey.getName());
            }
            if (obj.has(bookmarkKey.getName())) {
                this.bookmark = obj.optString(bookmarkKey.getName());
            }
            if (obj.has(reviewKey.getName())) {
                this.review = obj.optString(reviewKey.getName());
            }
            if (obj.has(priceKey.getName())) {
                // optDouble gives NaN for a value it cannot read as a number. The price flag is
                // still set, and a later writeJson would then throw when it reaches price.
                this.price = obj.optDouble(priceKey.getName());
                markPriceSet(true);
            }
            if (obj.has(weightKey.getName())) {
                this.weight = obj.optDouble(weightKey.getName());
                markWeightSet(true);
            }
            if (obj.has(barcodeKey.getName())) {
                this.barcode = obj.optString(barcodeKey.getName());
            }
            // stock and the counts after it follow the int pattern: optInt, then the matching mark
            // method with its own slot.
            if (obj.has(stockKey.getName())) {
                this.stock = obj.optInt(stockKey.getName());
                markStockSet(true);
            }
            if (obj.has(slugKey.getName())) {
                this.slug = obj.optString(slugKey.getName());
            }
            if (obj.has(copiesKey.getName())) {
                this.copies = obj.optInt(copiesKey.getName());
                markCopiesSet(true);
            }
            if (obj.has(widthKey.getName())) {
                this.width = obj.optInt(widthKey.getName());
                markWidthSet(true);
            }
            if (obj.has(heightKey.getName())) {
                this.height = obj.optInt(heightKey.getName());
                markHeightSet(true);
            }
            if (obj.has(depthKey.getName())) {
                this.depth = obj.optInt(depthKey.getName());
                markDepthSet(true);
            }
            if (obj.has(starsKey.getName())) {
                this.stars = obj.optInt(starsKey.getName());
                markStarsSet(true);
            }
            if (obj.has(likesKey.getName())) {
                this.likes = obj.optInt(likesKey.getName());
                markLikesSet(true);
            }
            if (obj.has(viewsKey.getName())) {
                this.views = obj.optInt(viewsKey.getName());
                markViewsSet(true);
            }
            if (obj.has(downloadsKey.getName())) {
                this.downloads = obj.optInt(downloadsKey.getName());
                markDownloadsSet(true);
            }
            if (obj.has(sharesKey.getName())) {
                this.shares = obj.optInt(sharesKey.getName());
                markSharesSet(true);
            }
            if (obj.has(commentsKey.getName())) {
                this.comments = obj.optInt(commentsKey.getName());
                markCommentsSet(true);
            }
            if (obj.has(shelfKey.getName())) {
                this.shelf = obj.optString(shelfKey.getName());
            }
            if (obj.has(roomKey.getName())) {
                this.room = obj.optString(roomKey.getName());
            }
            if (obj.has(laneKey.getName())) {
                this.lane = obj.optString(laneKey.getName());
            }
            if (obj.has(binKey.getName())) {
                this.bin = obj.optString(binKey.getName());
            }
            if (obj.has(sortOrderKey.getName())) {
                this.sortOrder = obj.optInt(sortOrderKey.getName());
                markSortOrderSet(true);
            }
            if (obj.has(locationKey.getName())) {
                this.location = obj.optString(locationKey.getName());
            }
            if (obj.has(shipmentKey.getName())) {
                this.shipment = obj.optString(shipmentKey.getName());
            }
            if (obj.has(remarksKey.getName())) {
                this.remarks = obj.optString(remarksKey.getName());
            }
            if (obj.has(versionKey.getName())) {
                // Presence of the key alone sets the version flag, so after this call write and
                // writeJson will emit version.
                this.version = obj.optInt(versionKey.getName());
                markVersionSet(true);
            }
            if (obj.has(etagKey.getName())) {
                this.etag = obj.optString(etagKey.getName());
            }
            if (obj.has(revisionKey.getName())) {
                // The last key checked. optInt stores revision and slot 25 is raised, just as case
                // 100 does in read.
                this.revision = obj.optInt(revisionKey.getName());
                markRevisionSet(true);
            }
        }
        catch (Exception ex) {
            // Any exception from JSONObject comes back wrapped. Fields assigned before the failure
            // keep their new values.
            throw new ProtocolException(ex);
        }
    }

    /**
     * Presence is only a null test. An empty title counts as present here, is written by write and
     * is compared by isEqualTo.
     */
    public boolean hasTitle()
    {
        return this.title != null;
    }

    /**
     * Passing null clears the field, so write and writeJson omit it.
     */
    public void setTitle(String title)
    {
        // Stores the reference as given, with no trimming, length check or call to validate.
        this.title = title;
    }

    public boolean hasAuthor()
    {
        return this.author != null;
    }

    public void setAuthor(String author)
    {
        this.author = author;
    }

    public boolean hasPublisher()
    {
        return this.publisher != null;
    }

    public void setPublisher(String publisher)
    {
        this.publisher = publisher;
    }

    /**
     * Raises the pageCount flag, although write and writeJson emit pageCount whether or not the
     * flag is set.
     */
    public void setPageCount(int pageCount)
    {
        this.pageCount = pageCount;
        markPageCountSet(true);
    }

    public boolean hasDescription()
    {
        return this.description != null;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setYear(int year)
    {
        this.year = year;
        markYearSet(true);
    }

    public boolean hasSubtitle()
    {
        return this.subtitle != null;
    }

    public void setSubtitle(String subtitle)
    {
        this.subtitle = subtitle;
    }

    /**
     * Sets createdAt and flag slot 2. The value goes out with writeI64 on the next write, as it
     * would without this call.
     */
    public void setCreatedAt(long createdAt)
    {
        this.createdAt = createdAt;
        markCreatedAtSet(true);
    }

    public void setUpdatedAt(long updatedAt)
    {
        this.updatedAt = updatedAt;
        markUpdatedAtSet(true);
    }

    public boolean hasNote()
    {
        return this.note != null;
    }

    public void setNote(String note)
    {
        this.note = note;
    }

    public void setPosition(int position)
    {
        this.position = position;
        markPositionSet(true);
    }

    public boolean hasLink()
    {
        return this.link != null;
    }

    public void setLink(String link)
    {
        this.link = link;
    }

    public void setExpiresAt(long expiresAt)
    {
        this.expiresAt = expiresAt;
        markExpiresAtSet(true);
    }

    public void setSyncedAt(long syncedAt)
    {
        this.syncedAt = syncedAt;
        markSyncedAtSet(true);
    }

    public boolean hasCoverUrl()
    {
        return this.coverUrl != null;
    }

    public boolean hasThumbUrl()
    {
        return this.thumbUrl != null;
    }

    public boolean hasSourceUrl()
    {
        return this.sourceUrl != null;
    }

    public boolean hasShareUrl()
    {
        return this.shareUrl != null;
    }

    public boolean hasIconUrl()
    {
        return this.iconUrl != null;
    }

    /**
     * iconUrl and bannerUrl can be assigned directly through these setters. The url fields
     * declared before them are filled by read and readJson.
     */
    public void setIconUrl(String iconUrl)
    {
        this.iconUrl = iconUrl;
    }

    public boolean hasBannerUrl()
    {
        return this.bannerUrl != null;
    }

    public void setBannerUrl(String bannerUrl)
    {
        this.bannerUrl = bannerUrl;
    }

    /**
     * Raises slot 7. Output is the same as before, since rating is emitted regardless of its flag.
     */
    public void setRating(int rating)
    {
        this.rating = rating;
        markRatingSet(true);
    }

    public boolean hasGenre()
    {
        return this.genre != null;
    }

    public void setGenre(String genre)
    {
        this.genre = genre;
    }

    public boolean hasLanguage()
    {
        return this.language != null;
    }

    public void setLanguage(String language)
    {
        this.language = language;
    }

    public boolean hasSeries()
    {
        return this.series != null;
    }

    public void setSeries(String series)
    {
        this.series = series;
    }

    public boolean hasEdition()
    {
        return this.edition != null;
    }

    public void setEdition(String edition)
    {
        this.edition = edition;
    }

    public void setVolume(int volume)
    {
        this.volume = volume;
        markVolumeSet(true);
    }

    public void setChapter(int chapter)
    {
        this.chapter = chapter;
        markChapterSet(true);
    }

    public boolean hasSummary()
    {
        return this.summary != null;
    }

    public void setSummary(String summary)
    {
        this.summary = summary;
    }

    public boolean hasIsbn()
    {
        return this.isbn != null;
    }

    public boolean hasFormat()
    {
        return this.format != null;
    }

    public void setFormat(String format)
    {
        this.format = format;
    }

    public boolean hasRegion()
    {
        return this.region != null;
    }

    public boolean hasCategory()
    {
        return this.category != null;
    }

    public boolean hasTags()
    {
        return this.tags != null;
    }

    public void setTags(String tags)
    {
        this.tags = tags;
    }

    public boolean hasRemarks()
    {
        return this.remarks != null;
    }

    /**
     * The only setter whose flag changes output. After setVersion(5), write emits id 91 with the
     * value 5 and writeJson puts the version key. Before any such call, both leave version out.
     */
    public void setVersion(int version)
    {
        this.version = version;
        markVersionSet(true);
    }

    public boolean hasEtag()
    {
        return this.etag != null;
    }

    /**
     * Passing null removes etag from the next write and writeJson. Passing an empty string keeps
     * it present.
     */
    public void setEtag(String etag)
    {
        this.etag = etag;
    }

    public boolean hasOrigin()
    {
        return this.origin != null;
    }

    public void setOrigin(String origin)
    {
        this.origin = origin;
    }

    public boolean hasOwner()
    {
        return this.owner != null;
    }

    public boolean hasLicense()
    {
        return this.license != null;
    }

    public boolean hasBookmark()
    {
        return this.bookmark != null;
    }

    public boolean hasReview()
    {
        return this.review != null;
    }

    public boolean hasBarcode()
    {
        return this.barcode != null;
    }

    public void setBarcode(String barcode)
    {
        this.barcode = barcode;
    }

    /**
     * Sets stock and slot 13. stock is written unconditionally, so the flag alone changes nothing
     * in output.
     */
    public void setStock(int stock)
    {
        this.stock = stock;
        markStockSet(true);
    }

    public boolean hasSlug()
    {
        return this.slug != null;
    }

    public void setSlug(String slug)
    {
        this.slug = slug;
    }

    public void setCopies(int copies)
    {
        this.copies = copies;
        markCopiesSet(true);
    }

    public void setWidth(int width)
    {
        this.width = width;
        markWidthSet(true);
    }

    public void setHeight(int height)
    {
        this.height = height;
        markHeightSet(true);
    }

    public void setDepth(int depth)
    {
        this.depth = depth;
        markDepthSet(true);
    }

    public void setStars(int stars)
    {
        this.stars = stars;
        markStarsSet(true);
    }

    public void setLikes(int likes)
    {
        this.likes = likes;
        markLikesSet(true);
    }

    public void setViews(int views)
    {
        this.views = views;
        markViewsSet(true);
    }

    public void setDownloads(int downloads)
    {
        this.downloads = downloads;
        markDownloadsSet(true);
    }

    public void setShares(int shares)
    {
        this.shares = shares;
        markSharesSet(true);
    }

    public void setComments(int comments)
    {
        this.comments = comments;
        markCommentsSet(true);
    }

    public boolean hasShelf()
    {
        return this.shelf != null;
    }

    public void setShelf(String shelf)
    {
        this.shelf = shelf;
    }

    public boolean hasRoom()
    {
        return this.room != null;
    }

    public void setRoom(String room)
    {
        this.room = room;
    }

    public boolean hasLane()
    {
        return this.lane != null;
    }

    public boolean hasBin()
    {
        return this.bin != null;
    }

    public void setBin(String bin)
    {
        this.bin = bin;
    }

    /**
     * Sets sortOrder and slot 24, the second-to-last index in fieldSet.
     */
    public void setSortOrder(int sortOrder)
    {
        this.sortOrder = sortOrder;
        markSortOrderSet(true);
    }

    public boolean hasLocation()
    {
        return this.location != null;
    }

    public void setLocation(String location)
    {
        this.location = location;
    }

    public boolean hasShipment()
    {
        return this.shipment != null;
    }

    public void setShipment(String shipment)
    {
        this.shipment = shipment;
    }

    /**
     * Raises slot 25. The value is written under id 100 regardless of the flag.
     */
    public void setRevision(int revision)
    {
        this.revision = revision;
        markRevisionSet(true);
    }

    /**
     * Flag slots follow the primitive fields in declaration order, from pageCount at 0 to revision
     * at 25. fieldSet has 26 entries, so a new primitive needs both a new index and a larger
     * array, since an index of 26 or more would throw ArrayIndexOutOfBoundsException.
     */
    public void markPageCountSet(boolean b)
    {
        this.fieldSet[0] = b;
    }

    public void markYearSet(boolean b)
    {
        this.fieldSet[1] = b;
    }

    public void markCreatedAtSet(boolean b)
    {
        this.fieldSet[2] = b;
    }

    public void markUpdatedAtSet(boolean b)
    {
        this.fieldSet[3] = b;
    }

    public void markPositionSet(boolean b)
    {
        this.fieldSet[4] = b;
    }

    public void markExpiresAtSet(boolean b)
    {
        this.fieldSet[5] = b;
    }

    public void markSyncedAtSet(boolean b)
    {
        this.fieldSet[6] = b;
    }

    /**
     * Slot 7, after the timestamp slots 2, 3, 5 and 6 and before volume at 8.
     */
    public void markRatingSet(boolean b)
    {
        this.fieldSet[7] = b;
    }

    public void markVolumeSet(boolean b)
    {
        this.fieldSet[8] = b;
    }

    public void markChapterSet(boolean b)
    {
        this.fieldSet[9] = b;
    }

    /**
     * Slot 10 is the slot isVersionSet reads. Passing false makes write and writeJson drop version
     * while its value stays stored.
     */
    public void markVersionSet(boolean b)
    {
        this.fieldSet[10] = b;
    }

    /**
     * Slot 11 follows version's slot 10. Slots track the order in which the fields are declared,
     * not their wire ids.
     */
    public void markPriceSet(boolean b)
    {
        this.fieldSet[11] = b;
    }

    public void markWeightSet(boolean b)
    {
        this.fieldSet[12] = b;
    }

    public void markStockSet(boolean b)
    {
        this.fieldSet[13] = b;
    }

    /**
     * Slots 14 to 23 belong to copies through comments, in the same order as their ids 62 to 71.
     */
    public void markCopiesSet(boolean b)
    {
        this.fieldSet[14] = b;
    }

    public void markWidthSet(boolean b)
    {
        this.fieldSet[15] = b;
    }

    public void markHeightSet(boolean b)
    {
        this.fieldSet[16] = b;
    }

    public void markDepthSet(boolean b)
    {
        this.fieldSet[17] = b;
    }

    public void markStarsSet(boolean b)
    {
        this.fieldSet[18] = b;
    }

    public void markLikesSet(boolean b)
    {
        this.fieldSet[19] = b;
    }

    public void markViewsSet(boolean b)
    {
        this.fieldSet[20] = b;
    }

    public void markDownloadsSet(boolean b)
    {
        this.fieldSet[21] = b;
    }

    public void markSharesSet(boolean b)
    {
        this.fieldSet[22] = b;
    }

    public void markCommentsSet(boolean b)
    {
        this.fieldSet[23] = b;
    }

    public void markSortOrderSet(boolean b)
    {
        this.fieldSet[24] = b;
    }

    /**
     * Index 25 is the last valid slot in the 26-entry array.
     */
    public void markRevisionSet(boolean b)
    {
        this.fieldSet[25] = b;
    }

    /**
     * Reads slot 10, the same slot markVersionSet writes. It is the flag that write, writeJson and
     * isEqualTo consult for version.
     */
    public boolean isVersionSet()
    {
        return this.fieldSet[10];
    }

    /**
     * Called at the start of write, writeJson and readJson and at the end of read. It has an
     * empty body, so it currently accepts every state.
     */
    public void validate()
    {
    }

    /**
     * Returns false at the first field that differs, and true only once every field has matched.
     * equals delegates to it.
     */
    public boolean isEqualTo(Article3 rhs)
    {
        // A null rhs is unequal. Without this check, the first has call on rhs would throw
        // NullPointerException.
        if (rhs == null) {
            return false;
        }

        // Strings match when both are null or both are equal. Tracing it: null and null skip the
        // test; "a" and null fail the second clause; "a" and "a" reach equals and pass.
        if ((hasTitle() || rhs.hasTitle()) &&
            (!hasTitle() || !rhs.hasTitle() || !this.title.equals(rhs.title))) {
            return false;
        }
        if ((hasAuthor() || rhs.hasAuthor()) &&
            (!hasAuthor() || !rhs.hasAuthor() || !this.author.equals(rhs.author))) {
            return false;
        }
        if ((hasPublisher() || rhs.hasPublisher()) &&
            (!hasPublisher() || !rhs.hasPublisher() || !this.publisher.equals(rhs.publisher))) {
            return false;
        }
        // Primitives other than version are compared by value alone, ignoring flags. One side with
        // pageCount set to 0 still matches another side that never set it.
        if (this.pageCount != rhs.pageCount) {
            return false;
        }
        if ((hasDescription() || rhs.hasDescription()) &&
            (!hasDescription() || !rhs.hasDescription() || !this.description.equals(rhs.description))) {
            return false;
        }
        if (this.year != rhs.year) {
            return false;
        }
        if ((hasSubtitle() || rhs.hasSubtitle()) &&
            (!hasSubtitle() || !rhs.hasSubtitle() || !this.subtitle.equals(rhs.subtitle))) {
            return false;
        }
        if (this.createdAt != rhs.createdAt) {
            return false;
        }
        if (this.updatedAt != rhs.updatedAt) {
            return false;
        }
        if ((hasNote() || rhs.hasNote()) &&
            (!hasNote() || !rhs.hasNote() || !this.note.equals(rhs.note))) {
            return false;
        }
        if (this.position != rhs.position) {
            return false;
        }
        if ((hasLink() || rhs.hasLink()) &&
            (!hasLink() || !rhs.hasLink() || !this.link.equals(rhs.link))) {
            return false;
        }
        if (this.expiresAt != rhs.expiresAt) {
            return false;
        }
        if (this.syncedAt != rhs.syncedAt) {
            return false;
        }
        if ((hasCoverUrl() || rhs.hasCoverUrl()) &&
            (!hasCoverUrl() || !rhs.hasCoverUrl() || !this.coverUrl.equals(rhs.coverUrl))) {
            return false;
        }
        if ((hasThumbUrl() || rhs.hasThumbUrl()) &&
            (!hasThumbUrl() || !rhs.hasThumbUrl() || !this.thumbUrl.equals(rhs.thumbUrl))) {
            return false;
        }
        if ((hasSourceUrl() || rhs.hasSourceUrl()) &&
            (!hasSourceUrl() || !rhs.hasSourceUrl() || !this.sourceUrl.equals(rhs.sourceUrl))) {
            return false;
        }
        if ((hasShareUrl() || rhs.hasShareUrl()) &&
            (!hasShareUrl() || !rhs.hasShareUrl() || !this.shareUrl.equals(rhs.shareUrl))) {
            return false;
        }
        if ((hasIconUrl() || rhs.hasIconUrl()) &&
            (!hasIconUrl() || !rhs.hasIconUrl() || !this.iconUrl.equals(rhs.iconUrl))) {
            return false;
        }
        if ((hasBannerUrl() || rhs.hasBannerUrl()) &&
            (!hasBannerUrl() || !rhs.hasBannerUrl() || !this.bannerUrl.equals(rhs.bannerUrl))) {
            return false;
        }
        if (this.rating != rhs.rating) {
            return false;
        }
        if ((hasGenre() || rhs.hasGenre()) &&
            (!hasGenre() || !rhs.hasGenre() || !this.genre.equals(rhs.genre))) {
            return false;
        }
        if ((hasLanguage() || rhs.hasLanguage()) &&
            (!hasLanguage() || !rhs.hasLanguage() || !this.language.equals(rhs.language))) {
            return false;
        }
        if ((hasSeries() || rhs.hasSeries()) &&
            (!hasSeries() || !rhs.hasSeries() || !this.series.equals(rhs.series))) {
            return false;
        }
        if ((hasEdition() || rhs.hasEdition()) &&
            (!hasEdition() || !rhs.hasEdition() || !this.edition.equals(rhs.edition))) {
            return false;
        }
        if (this.volume != rhs.volume) {
            return false;
        }
        if (this.chapter != rhs.chapter) {
            return false;
        }
        if ((hasSummary() || rhs.hasSummary()) &&
            (!hasSummary() || !rhs.hasSummary() || !this.summary.equals(rhs.summary))) {
            return false;
        }
        if ((hasIsbn() || rhs.hasIsbn()) &&
            (!hasIsbn() || !rhs.hasIsbn() || !this.isbn.equals(rhs.isbn))) {
            return false;
        }
        if ((hasFormat() || rhs.hasFormat()) &&
            (!hasFormat() || !rhs.hasFormat() || !this.format.equals(rhs.format))) {
            return false;
        }
        if ((hasRegion() || rhs.hasRegion()) &&
            (!hasRegion() || !rhs.hasRegion() || !this.region.equals(rhs.region))) {
            return false;
        }
        if ((hasCategory() || rhs.hasCategory()) &&
            (!hasCategory() || !rhs.hasCategory() || !this.category.equals(rhs.category))) {
            return false;
        }
        if ((hasTags() || rhs.hasTags()) &&
            (!hasTags() || !rhs.hasTags() || !this.tags.equals(rhs.tags))) {
            return false;
        }
        if ((hasRemarks() || rhs.hasRemarks()) &&
            (!hasRemarks() || !rhs.hasRemarks() || !this.remarks.equals(rhs.remarks))) {
            return false;
        }
        // version counts only when its flag is set. If both flags are off, a version of 3 and a
        // version of 7 still match. If only one side is set, they differ.
        if ((isVersionSet() || rhs.isVersionSet()) &&
            (!isVersionSet() || !rhs.isVersionSet() || this.version != rhs.version)) {
            return false;
        }
        if ((hasEtag() || rhs.hasEtag()) &&
            (!hasEtag() || !rhs.hasEtag() || !this.etag.equals(rhs.etag))) {
            return false;
        }
        if ((hasOrigin() || rhs.hasOrigin()) &&
            (!hasOrigin() || !rhs.hasOrigin() || !this.origin.equals(rhs.origin))) {
            return false;
        }
        if ((hasOwner() || rhs.hasOwner()) &&
            (!hasOwner() || !rhs.hasOwner() || !this.owner.equals(rhs.owner))) {
            return false;
        }
        if ((hasLicense() || rhs.hasLicense()) &&
            (!hasLicense() || !rhs.hasLicense() || !this.license.equals(rhs.license))) {
            return false;
        }
        if ((hasBookmark() || rhs.hasBookmark()) &&
            (!hasBookmark() || !rhs.hasBookmark() || !this.bookmark.equals(rhs.bookmark))) {
            return false;
        }
        if ((hasReview() || rhs.hasReview()) &&
            (!hasReview() || !rhs.hasReview() || !this.review.equals(rhs.review))) {
            return false;
        }
        // Both doubles are compared with the primitive != operator, unlike the strings, which go
        // through has checks and equals.
        if (this.price != rhs.price) {
            return false;
        }
        if (this.weight != rhs.weight) {
            return false;
        }
        if ((hasBarcode() || rhs.hasBarcode()) &&
            (!hasBarcode() || !rhs.hasBarcode() || !this.barcode.equals(rhs.barcode))) {
            return false;
        }
        if (this.stock != rhs.stock) {
            return false;
        }
        if ((hasSlug() || rhs.hasSlug()) &&
            (!hasSlug() || !rhs.hasSlug() || !this.slug.equals(rhs.slug))) {
            return false;
        }
        if (this.copies != rhs.copies) {
            return false;
        }
        if (this.width != rhs.width) {
            return false;
        }
        if (this.height != rhs.height) {
            return false;
        }
        if (this.depth != rhs.depth) {
            return false;
        }
        if (this.stars != rhs.stars) {
            return false;
        }
        if (this.likes != rhs.likes) {
            return false;
        }
        if (this.views != rhs.views) {
            return false;
        }
        if (this.downloads != rhs.downloads) {
            return false;
        }
        if (this.shares != rhs.shares) {
            return false;
        }
        if (this.comments != rhs.comments) {
            return false;
        }
        if ((hasShelf() || rhs.hasShelf()) &&
            (!hasShelf() || !rhs.hasShelf() || !this.shelf.equals(rhs.shelf))) {
            return false;
        }
        if ((hasRoom() || rhs.hasRoom()) &&
            (!hasRoom() || !rhs.hasRoom() || !this.room.equals(rhs.room))) {
            return false;
        }
        if ((hasLane() || rhs.hasLane()) &&
            (!hasLane() || !rhs.hasLane() || !this.lane.equals(rhs.lane))) {
            return false;
        }
        if ((hasBin() || rhs.hasBin()) &&
            (!hasBin() || !rhs.hasBin() || !this.bin.equals(rhs.bin))) {
            return false;
        }
        if (this.sortOrder != rhs.sortOrder) {
            return false;
        }
        if ((hasLocation() || rhs.hasLocation()) &&
            (!hasLocation() || !rhs.hasLocation() || !this.location.equals(rhs.location))) {
            return false;
        }
        if ((hasShipment() || rhs.hasShipment()) &&
            (!hasShipment() || !rhs.hasShipment() || !this.shipment.equals(rhs.shipment))) {
            return false;
        }
        // revision is the last field compared. Reaching past it means every field matched.
        if (this.revision != rhs.revision) {
            return false;
        }

        return true;
    }

    @Override
    public boolean equals(Object rhs)
    {
        if (rhs == null) {
            return false;
        }
        // instanceof also admits subclasses, so a subclass instance is equal to an Article3 when
        // the fields declared here match.
        if (rhs instanceof Article3) {
            return isEqualTo((Article3)rhs);
        }
        else {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        return 0;
    }
}
