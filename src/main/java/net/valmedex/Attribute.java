/*
 * Holds four optional string fields with ids 1, 2, 10 and 20, and moves them between a tagged
 * binary stream through Protocol and a flat JSONObject keyed by descriptor names. write emits
 * non-null fields in id order and then a stop marker. read loops over field headers until that
 * marker, storing strings whose id and type match and skipping all others. sameAs, reached through
 * equals, compares presence and then value field by field, and the accessors treat null as absent.
 */
package net.valmedex;

import org.json.JSONObject;

public class Attribute implements Codable
{
  /**
   * Null marks each field absent; write, writeJson and the has methods test only for null.
   */
  private java.lang.String id;
  private java.lang.String name;
  private java.lang.String value;
  private java.lang.String extra;

  private static final StructDesc structDesc = new StructDesc("");

                        public static final FieldDesc   idKey = new FieldDesc("4B1C157252D2B37C63F0F792DFB70FED", (byte) 11, (short)1, SecureConfig.getInstance())
                                          ;

                                    public static final FieldDesc   nameKey = new FieldDesc("DF6D3CA2D4406CBCF881299530F00EA7", (byte) 11, (short)2, SecureConfig.getInstance())
                                    ;

                                    /**
                                     * The ids are 1, 2, 10 and 20, and read matches these
                                     * exact values. Ids in the gaps are skipped as unknown.
                                     */
                                    public static final FieldDesc   valueKey = new FieldDesc("DCEC0EB98CA3DD0E35CF8A5BF0019B73", (byte) 11, (short)10, SecureConfig.getInstance())
                                    ;

                                    /**
                                     * Id 20 must stay in step with case 20 in read, because read
                                     * matches the id that arrives and not the name.
                                     */
                                    public static final FieldDesc   extraKey = new FieldDesc("B2BF6FA62AB42C6973EDFDA262F6A40A", (byte) 11, (short)20, SecureConfig.getInstance())
                                    ;

        /**
         * validate performs no checks, so every combination of null fields is written and read as
         * is.
         */
        public void validate()
  {
  }

  @Override
  public boolean equals(Object obj)
  {
    if (obj == null)
      return false;
    if (obj instanceof Attribute)
      return sameAs((Attribute)obj);
    else
      return false;
  }

  @Override
  public int hashCode()
  {
    // Every instance returns 0, which keeps hashCode consistent with equals, since equal
    // attributes always share a hash code.
    return 0;
  }

  @Override
  public void write(Protocol oprot) throws ProtocolException
  {
    validate();
    oprot.writeStructBegin(structDesc);

    // Null fields are omitted. For example, an attribute with only name and value set writes ids 2
    // and 10, then the stop marker.
    if (this.id != null)
    {
      oprot.writeFieldBegin(idKey);
      oprot.writeString(id);
      oprot.writeFieldEnd();
    }
        if (this.name != null)
    {
      oprot.writeFieldBegin(nameKey);
      oprot.writeString(name);
      oprot.writeFieldEnd();
    }
        if (this.value != null)
    {
      oprot.writeFieldBegin(valueKey);
      oprot.writeString(value);
      oprot.writeFieldEnd();
    }
        if (this.extra != null)
    {
      oprot.writeFieldBegin(extraKey);
      oprot.writeString(extra);
      oprot.writeFieldEnd();
    }
        // The stop marker closes the field loop of read and must follow the last field.
        oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public void writeJson(JSONObject obj) throws ProtocolException
  {
    validate();
  // Any failure from JSONObject.put is rethrown as a ProtocolException wrapping the cause.
  try {

      if (this.id != null)
        obj.put(idKey.getName(), this.id);
        if (this.name != null)
        obj.put(nameKey.getName(), this.name);
        if (this.value != null)
        obj.put(valueKey.getName(), this.value);
        if (this.extra != null)
        obj.put(extraKey.getName(), this.extra);
    }
    catch (Exception ex) {
      throw new ProtocolException(ex);
    }
  }

  @Override
  public void read(Protocol iprot) throws ProtocolException
  {
    FieldDesc field;
    iprot.readStructBegin();

    // Each pass takes one field header, and type 0, the stop marker from write, ends the loop.
    while ((field = iprot.readFieldBegin()).type != 0)
    {
      switch (field.id)
      {
          case 1:
            // A matching id with a non-string type is skipped, so the field keeps its earlier
            // value and the next header is read from the right position.
            if (field.type == 11)
            {
              this.id = iprot.readString();
            }
            else
            {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 2:
            if (field.type == 11)
            {
              this.name = iprot.readString();
            }
            else
            {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 10:
            if (field.type == 11)
            {
              this.value = iprot.readString();
            }
            else
            {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 20:
            if (field.type == 11)
            {
              this.extra = iprot.readString();
            }
            else
            {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          // Ids such as 3 or 15 land here and are consumed without changing any field.
          default:
            ProtocolUtil.skip(iprot, field.type);
          break;
      }
      // readFieldEnd follows every field, whichever branch ran, mirroring writeFieldEnd in write.
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    validate();
  }

  @Override
  public void readJson(JSONObject obj) throws ProtocolException
  {
    // validate runs before the fields are applied here, while read calls it only after.
    validate();
    try {
        // A key missing from the JSON leaves the field unchanged; a present non-string value is
        // stored as its text form by optString.
        if(obj.has(idKey.getName()))
          this.id = obj.optString(idKey.getName());
        if(obj.has(nameKey.getName()))
          this.name = obj.optString(nameKey.getName());
        if(obj.has(valueKey.getName()))
          this.value = obj.optString(valueKey.getName());
        if(obj.has(extraKey.getName()))
          this.extra = obj.optString(extraKey.getName());
      }
    catch (Exception ex) {
      throw new ProtocolException(ex);
    }
  }

  /**
   * Setting null clears the value, so write and writeJson omit it.
   */
  public void setValue(String val)
  {
    this.value = val;
  }

  public boolean hasId()
  {
    return this.id != null;
  }

  public void setExtra(String val)
  {
    this.extra = val;
  }

  public boolean hasExtra()
  {
    return this.extra != null;
  }

  public boolean hasName()
  {
    return this.name != null;
  }

  public boolean hasValue()
  {
    return this.value != null;
  }

  /**
   * Returns null when the id is absent; hasId gives the same answer as a boolean.
   */
  public String getId()
  {
    return this.id;
  }

  public void setName(String val)
  {
    this.name = val;
  }

  public String getValue()
  {
    return this.value;
  }

  public void setId(String val)
  {
    this.id = val;
  }

  public String getExtra()
  {
    return this.extra;
  }

  /**
   * Returns false for a null argument, then checks id, name, value and extra in turn, stopping at
   * the first difference.
   */
  public boolean sameAs(Attribute other)
  {
    if (other == null)
      return false;

    // Compare
    boolean thisPresent_A, otherPresent_A;

    thisPresent_A = hasId();
    otherPresent_A = other.hasId();

    // Both null counts as equal, one null counts as unequal, and only when both are set is
    // String.equals called, so no null is dereferenced.
    if (thisPresent_A || otherPresent_A)
      if (!thisPresent_A || !otherPresent_A)
        return false;
      else if (!this.id.equals(other.id))
        return false;

    thisPresent_A = hasName();
    otherPresent_A = other.hasName();

    if (thisPresent_A || otherPresent_A)
      if (!thisPresent_A || !otherPresent_A)
        return false;
      else if (!this.name.equals(other.name))
        return false;

    thisPresent_A = hasValue();
    otherPresent_A = other.hasValue();

    if (thisPresent_A || otherPresent_A)
      if (!thisPresent_A || !otherPresent_A)
        return false;
      else if (!this.value.equals(other.value))
        return false;

    thisPresent_A = hasExtra();
    otherPresent_A = other.hasExtra();

    if (thisPresent_A || otherPresent_A)
      if (!thisPresent_A || !otherPresent_A)
        return false;
      else if (!this.extra.equals(other.extra))
        return false;

    return true;
  }

  

}
