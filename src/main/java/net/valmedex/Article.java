/*
 * Holds eleven optional string fields and converts them to and from two forms: a field-tagged
 * binary stream through Protocol, and a flat JSONObject keyed by the descriptor names. write emits
 * each non-null field with its descriptor and ends with a stop marker. read loops over tagged
 * fields until that marker, keeps strings whose id and type match, and skips the rest. writeJson
 * and readJson mirror this with one JSON key per field. sameAs, reached through equals, treats two
 * articles as equal when each field is null in both or equal in both.
 */
package net.valmedex;

import org.json.JSONObject;

public class Article implements Codable
{
  /**
   * All eleven fields are nullable strings and null means absent; write, writeJson and the has
   * methods test presence only by comparing with null, since this class keeps no separate presence
   * flags.
   */
  private java.lang.String title;
  private java.lang.String subtitle;
  private java.lang.String author;
  private java.lang.String url;
  private java.lang.String description;
  private java.lang.String image;
  private java.lang.String thumbnail;
  private java.lang.String category;
  private java.lang.String source;
  private java.lang.String label;
  private java.lang.String summary;

  /**
   * The struct descriptor is built with an empty name and passed to writeStructBegin on every
   * write.
   */
  private static final StructDesc structDesc = new StructDesc("");

                        /**
                         * Each descriptor pairs a name, a type code and a field id. write sends it
                         * before the value, read dispatches on the id and type that come back, and
                         * the JSON methods use getName as the key. The ids here are 1 to 4, then
                         * 10, 12, 13, 15, 17, 18 and 20. Changing an id means changing both the
                         * descriptor and the matching case in read.
                         */
                        public static final FieldDesc   titleKey = new FieldDesc("63CC1F72B9F11516988F1A6BA4E27BAA", (byte) 11, (short)1, SecureConfig.getInstance())
                                          ;

                                    public static final FieldDesc   subtitleKey = new FieldDesc("BA8A50CB57B26C9A016EDBDD5DEF4065", (byte) 11, (short)2, SecureConfig.getInstance())
                                    ;

                                    public static final FieldDesc   authorKey = new FieldDesc("C01EBE54877AF7145F490C976A8E1E7A", (byte) 11, (short)3, SecureConfig.getInstance())
                                    ;

                                    public static final FieldDesc   urlKey = new FieldDesc("1E31ACC763BD6155FD338D6EF154E10B", (byte) 11, (short)4, SecureConfig.getInstance())
                                    ;

                                    /**
                                     * Every field here uses type code 11, so read expects a
                                     * string for each id and skips any other type.
                                     */
                                    public static final FieldDesc   descriptionKey = new FieldDesc("B2BF6FA62AB42C6973EDFDA262F6A40A", (byte) 11, (short)10, SecureConfig.getInstance())
                                    ;

                                    public static final FieldDesc   imageKey = new FieldDesc("E304B47CF583C4980BABD8226E0B4C21", (byte) 11, (short)12, SecureConfig.getInstance())
                                    ;

                                    public static final FieldDesc   thumbnailKey = new FieldDesc("F621EC095A6C8D804B2E9C797A233CAE", (byte) 11, (short)13, SecureConfig.getInstance())
                                    ;

                                    public static final FieldDesc   categoryKey = new FieldDesc("BB3C715046BD6B958990BB37DB8477A8", (byte) 11, (short)15, SecureConfig.getInstance())
                                    ;

                                    public static final FieldDesc   sourceKey = new FieldDesc("9F8AD9E42840E297F248F2F85AD6F860", (byte) 11, (short)17, SecureConfig.getInstance())
                                    ;

                                    public static final FieldDesc   labelKey = new FieldDesc("25320D68394BF6A94BB11B5FDD5DBB48", (byte) 11, (short)18, SecureConfig.getInstance())
                                    ;

                                    /**
                                     * Id 20 is the highest in use. A new field needs an id not
                                     * listed here, because read would route a reused id into the
                                     * existing case and overwrite that field.
                                     */
                                    public static final FieldDesc   summaryKey = new FieldDesc("E669D9346C170A7B8B3E8B9181E2BD91", (byte) 11, (short)20, SecureConfig.getInstance())
                                    ;

        /**
         * validate has no checks, so write, writeJson, read and readJson proceed on any mix of
         * null and set fields.
         */
        public void validate()
  {
  }

  @Override
  public boolean equals(Object obj)
  {
    // equals returns false for null and for any object that is not an Article, and hands the field
    // comparison to sameAs.
    if (obj == null)
      return false;
    if (obj instanceof Article)
      return sameAs((Article)obj);
    else
      return false;
  }

  @Override
  public int hashCode()
  {
    // Every instance hashes to 0, so articles that sameAs reports equal always share a hash code,
    // as the equals contract requires.
    return 0;
  }

  @Override
  public void write(Protocol oprot) throws ProtocolException
  {
    // Because validate runs before writeStructBegin, any exception it throws stops the write
    // before any part of this struct reaches the protocol.
    validate();
    oprot.writeStructBegin(structDesc);

    // The write order follows ascending field id, but read accepts any order, so the order is
    // not needed for correctness.
    if (this.title != null)
    {
      // For each field, writeFieldBegin, the value and writeFieldEnd must stay in this order,
      // since read takes a header, then the value, then calls readFieldEnd. Null fields are left
      // out entirely, so a reader sees them as absent, not empty. For example, an article with
      // only title and url set writes ids 1 and 4 and then the stop marker.
      oprot.writeFieldBegin(titleKey);
      oprot.writeString(title);
      oprot.writeFieldEnd();
    }
        if (this.subtitle != null)
    {
      oprot.writeFieldBegin(subtitleKey);
      oprot.writeString(subtitle);
      oprot.writeFieldEnd();
    }
        if (this.author != null)
    {
      oprot.writeFieldBegin(authorKey);
      oprot.writeString(author);
      oprot.writeFieldEnd();
    }
        if (this.url != null)
    {
      oprot.writeFieldBegin(urlKey);
      oprot.writeString(url);
      oprot.writeFieldEnd();
    }
        if (this.description != null)
    {
      oprot.writeFieldBegin(descriptionKey);
      oprot.writeString(description);
      oprot.writeFieldEnd();
    }
        if (this.image != null)
    {
      oprot.writeFieldBegin(imageKey);
      oprot.writeString(image);
      oprot.writeFieldEnd();
    }
        if (this.thumbnail != null)
    {
      oprot.writeFieldBegin(thumbnailKey);
      oprot.writeString(thumbnail);
      oprot.writeFieldEnd();
    }
        if (this.category != null)
    {
      oprot.writeFieldBegin(categoryKey);
      oprot.writeString(category);
      oprot.writeFieldEnd();
    }
        if (this.source != null)
    {
      oprot.writeFieldBegin(sourceKey);
      oprot.writeString(source);
      oprot.writeFieldEnd();
    }
        if (this.label != null)
    {
      oprot.writeFieldBegin(labelKey);
      oprot.writeString(label);
      oprot.writeFieldEnd();
    }
        if (this.summary != null)
    {
      oprot.writeFieldBegin(summaryKey);
      oprot.writeString(summary);
      oprot.writeFieldEnd();
    }
        // The stop marker must come last: read ends its loop on the first field of type 0.
        oprot.writeFieldStop();
    // Closes the struct opened by writeStructBegin; read pairs readStructBegin with readStructEnd
    // in the same way.
    oprot.writeStructEnd();
  }

  @Override
  public void writeJson(JSONObject obj) throws ProtocolException
  {
    // Only non-null fields get a key, so an absent field has no entry at all rather than a JSON
    // null.
    validate();
  // Any exception from JSONObject.put is wrapped in a ProtocolException, so callers handle one
  // checked type for both the binary and the JSON path.
  try {

      // JSON keys are the same names that the field descriptors return through getName, so writeJson
      // and readJson stay symmetric.
      if (this.title != null)
        obj.put(titleKey.getName(), this.title);
        if (this.subtitle != null)
        obj.put(subtitleKey.getName(), this.subtitle);
        if (this.author != null)
        obj.put(authorKey.getName(), this.author);
        if (this.url != null)
        obj.put(urlKey.getName(), this.url);
        if (this.description != null)
        obj.put(descriptionKey.getName(), this.description);
        if (this.image != null)
        obj.put(imageKey.getName(), this.image);
        if (this.thumbnail != null)
        obj.put(thumbnailKey.getName(), this.thumbnail);
        if (this.category != null)
        obj.put(categoryKey.getName(), this.category);
        if (this.source != null)
        obj.put(sourceKey.getName(), this.source);
        if (this.label != null)
        obj.put(labelKey.getName(), this.label);
        if (this.summary != null)
        obj.put(summaryKey.getName(), this.summary);
    }
    catch (Exception ex) {
      throw new ProtocolException(ex);
    }
  }

  @Override
  public void read(Protocol iprot) throws ProtocolException
  {
    FieldDesc field;
    // read fills fields in place on this object. A field missing from the stream keeps whatever
    // value it held before, so reading into a reused instance can combine old and new values.
    iprot.readStructBegin();

    // Each pass reads one field header. A header of type 0 is the stop marker and ends the loop,
    // so a stream without that marker keeps the loop reading.
    while ((field = iprot.readFieldBegin()).type != 0)
    {
      // Dispatch is by numeric id, not by name, so a field is matched only through its id in the
      // stream.
      switch (field.id)
      {
          case 1:
            // A known id arriving with a type other than 11 is skipped rather than read as a
            // string. The field keeps its prior value and the stream stays aligned on the next
            // header.
            if (field.type == 11)
            {
              this.title = iprot.readString();
            }
            else
            {
              // skip consumes the value according to its type, so the next readFieldBegin starts
              // exactly at a field header.
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 2:
            if (field.type == 11)
            {
              this.subtitle = iprot.readString();
            }
            else
            {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 3:
            if (field.type == 11)
            {
              this.author = iprot.readString();
            }
            else
            {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 4:
            if (field.type == 11)
            {
              this.url = iprot.readString();
            }
            else
            {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 10:
            if (field.type == 11)
            {
              this.description = iprot.readString();
            }
            else
            {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 12:
            if (field.type == 11)
            {
              this.image = iprot.readString();
            }
            else
            {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 13:
            if (field.type == 11)
            {
              this.thumbnail = iprot.readString();
            }
            else
            {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 15:
            if (field.type == 11)
            {
              this.category = iprot.readString();
            }
            else
            {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 17:
            if (field.type == 11)
            {
              this.source = iprot.readString();
            }
            else
            {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 18:
            if (field.type == 11)
            {
              this.label = iprot.readString();
            }
            else
            {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 20:
            if (field.type == 11)
            {
              this.summary = iprot.readString();
            }
            else
            {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          // Ids not listed above, for example 5 or 11, are consumed and dropped the same way, so
          // extra fields in the stream do not stop the read.
          default:
            ProtocolUtil.skip(iprot, field.type);
          break;
      }
      // readFieldEnd runs once per field whichever branch was taken, matching the writeFieldEnd
      // after every value in write.
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    // Here validate runs after the whole struct is consumed, so it sees the final field values.
    validate();
  }

  @Override
  public void readJson(JSONObject obj) throws ProtocolException
  {
    // Unlike read, this method calls validate before any key is applied and not afterwards.
    validate();
    try {
        // has decides presence, so a missing key leaves the field unchanged. optString turns a
        // present non-string value into its text; for example, a number 5 becomes "5".
        if(obj.has(titleKey.getName()))
          this.title = obj.optString(titleKey.getName());
        if(obj.has(subtitleKey.getName()))
          this.subtitle = obj.optString(subtitleKey.getName());
        if(obj.has(authorKey.getName()))
          this.author = obj.optString(authorKey.getName());
        if(obj.has(urlKey.getName()))
          this.url = obj.optString(urlKey.getName());
        if(obj.has(descriptionKey.getName()))
          this.description = obj.optString(descriptionKey.getName());
        if(obj.has(imageKey.getName()))
          this.image = obj.optString(imageKey.getName());
        if(obj.has(thumbnailKey.getName()))
          this.thumbnail = obj.optString(thumbnailKey.getName());
        if(obj.has(categoryKey.getName()))
          this.category = obj.optString(categoryKey.getName());
        if(obj.has(sourceKey.getName()))
          this.source = obj.optString(sourceKey.getName());
        if(obj.has(labelKey.getName()))
          this.label = obj.optString(labelKey.getName());
        if(obj.has(summaryKey.getName()))
          this.summary = obj.optString(summaryKey.getName());
      }
    catch (Exception ex) {
      throw new ProtocolException(ex);
    }
  }

  public boolean hasSubtitle()
  {
    return this.subtitle != null;
  }

  public boolean hasDescription()
  {
    return this.description != null;
  }

  public boolean hasSummary()
  {
    return this.summary != null;
  }

  /**
   * Passing null clears the summary, so write and writeJson then leave it out.
   */
  public void setSummary(String val)
  {
    this.summary = val;
  }

  public boolean hasSource()
  {
    return this.source != null;
  }

  public boolean hasAuthor()
  {
    return this.author != null;
  }

  public boolean hasUrl()
  {
    return this.url != null;
  }

  public void setImage(String val)
  {
    this.image = val;
  }

  public void setCategory(String val)
  {
    this.category = val;
  }

  public void setSource(String val)
  {
    this.source = val;
  }

  public boolean hasImage()
  {
    return this.image != null;
  }

  public void setThumbnail(String val)
  {
    this.thumbnail = val;
  }

  public boolean hasThumbnail()
  {
    return this.thumbnail != null;
  }

  public void setLabel(String val)
  {
    this.label = val;
  }

  public void setUrl(String val)
  {
    this.url = val;
  }

  public void setDescription(String val)
  {
    this.description = val;
  }

  public void setAuthor(String val)
  {
    this.author = val;
  }

  public boolean hasLabel()
  {
    return this.label != null;
  }

  public boolean hasCategory()
  {
    return this.category != null;
  }

  public boolean hasTitle()
  {
    return this.title != null;
  }

  /**
   * Fields are compared in declaration order, and the first mismatch returns false. For each
   * field, one null and one set counts as unequal, both null counts as equal, and both set falls
   * through to String.equals, which is case-sensitive. For example, titles "A" and "a" return
   * false at the first check.
   */
  public boolean sameAs(Article other)
  {
    if (other == null)
      return false;

    // Compare
    boolean thisPresent_A, otherPresent_A;

    thisPresent_A = hasTitle();
    otherPresent_A = other.hasTitle();

    // The outer test passes over fields that are absent on both sides. The inner test requires
    // both to be present before this.title is dereferenced, so equals is never called on null.
    if (thisPresent_A || otherPresent_A)
      if (!thisPresent_A || !otherPresent_A)
        return false;
      else if (!this.title.equals(other.title))
        return false;

    thisPresent_A = hasSubtitle();
    otherPresent_A = other.hasSubtitle();

    if (thisPresent_A || otherPresent_A)
      if (!thisPresent_A || !otherPresent_A)
        return false;
      else if (!this.subtitle.equals(other.subtitle))
        return false;

    thisPresent_A = hasAuthor();
    otherPresent_A = other.hasAuthor();

    if (thisPresent_A || otherPresent_A)
      if (!thisPresent_A || !otherPresent_A)
        return false;
      else if (!this.author.equals(other.author))
        return false;

    thisPresent_A = hasUrl();
    otherPresent_A = other.hasUrl();

    if (thisPresent_A || otherPresent_A)
      if (!thisPresent_A || !otherPresent_A)
        return false;
      else if (!this.url.equals(other.url))
        return false;

    thisPresent_A = hasDescription();
    otherPresent_A = other.hasDescription();

    if (thisPresent_A || otherPresent_A)
      if (!thisPresent_A || !otherPresent_A)
        return false;
      else if (!this.description.equals(other.description))
        return false;

    thisPresent_A = hasImage();
    otherPresent_A = other.hasImage();

    if (thisPresent_A || otherPresent_A)
      if (!thisPresent_A || !otherPresent_A)
        return false;
      else if (!this.image.equals(other.image))
        return false;

    thisPresent_A = hasThumbnail();
    otherPresent_A = other.hasThumbnail();

    if (thisPresent_A || otherPresent_A)
      if (!thisPresent_A || !otherPresent_A)
        return false;
      else if (!this.thumbnail.equals(other.thumbnail))
        return false;

    thisPresent_A = hasCategory();
    otherPresent_A = other.hasCategory();

    if (thisPresent_A || otherPresent_A)
      if (!thisPresent_A || !otherPresent_A)
        return false;
      else if (!this.category.equals(other.category))
        return false;

    thisPresent_A = hasSource();
    otherPresent_A = other.hasSource();

    if (thisPresent_A || otherPresent_A)
      if (!thisPresent_A || !otherPresent_A)
        return false;
      else if (!this.source.equals(other.source))
        return false;

    thisPresent_A = hasLabel();
    otherPresent_A = other.hasLabel();

    if (thisPresent_A || otherPresent_A)
      if (!thisPresent_A || !otherPresent_A)
        return false;
      else if (!this.label.equals(other.label))
        return false;

    thisPresent_A = hasSummary();
    otherPresent_A = other.hasSummary();

    if (thisPresent_A || otherPresent_A)
      if (!thisPresent_A || !otherPresent_A)
        return false;
      else if (!this.summary.equals(other.summary))
        return false;

    // Reached only when every one of the eleven fields matched by presence and value.
    return true;
  }

  

}
