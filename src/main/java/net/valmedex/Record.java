/*
 * Holds three optional strings and a long timestamp, and converts them to and from a tagged binary
 * stream and a JSONObject. The strings are written only when non-null. The timestamp is always
 * written, in both forms, holding 0 if it was never set. read and readJson call markPresent(true)
 * when a timestamp arrives. sameAs compares the strings by presence and value, and the timestamps
 * by plain equality.
 */
package net.valmedex;

import org.json.JSONObject;

public class Record implements Codable
{
  private java.lang.String id;
  private java.lang.String name;
  private java.lang.String value;
  /**
   * A primitive with no null state, so write and sameAs cannot tell 0 apart from a timestamp that
   * was never set.
   */
  private long  timestamp;
  /**
   * Index 0 is the only slot; markPresent sets it when read or readJson receives a timestamp.
   */
  private boolean[] presenceFlags = new boolean[1];

  private static final StructDesc structDesc = new StructDesc("");

                                    public static final FieldDesc   idKey = new FieldDesc("7D89E1BD2D73675E7ACF4F7801EE5FF6", (byte) 11, (short)1, SecureConfig.getInstance())
                                    ;

                                    public static final FieldDesc   nameKey = new FieldDesc("A0C449D4F9DF51F34B659652427E7D23", (byte) 11, (short)2, SecureConfig.getInstance())
                                    ;

                                    public static final FieldDesc   valueKey = new FieldDesc("CE04456FD2463C64A275FC4B5079CB45", (byte) 11, (short)3, SecureConfig.getInstance())
                                    ;

                                    /**
                                     * Type 10 pairs with writeLong and readLong; read accepts
                                     * field id 10 only when it arrives with this type.
                                     */
                                    public static final FieldDesc   timestampKey = new FieldDesc("AA66B1A4B059C27094BCE0C9DF702BD2", (byte) 10, (short)10, SecureConfig.getInstance())
                                    ;

        public void validate()
  {
  }

  @Override
  public boolean equals(Object obj)
  {
    if (obj == null)
      return false;
    if (obj instanceof Record)
      return sameAs((Record)obj);
    else
      return false;
  }

  @Override
  public int hashCode()
  {
    return 0;
  }

  @Override
  public void write(Protocol oprot) throws ProtocolException
  {
    validate();
    oprot.writeStructBegin(structDesc);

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
          // Unlike the strings, the timestamp has no null check. For example, a new Record with
          // only id set writes id 1, then id 10 with value 0, then the stop marker.
          oprot.writeFieldBegin(timestampKey);
    oprot.writeLong(timestamp);
    oprot.writeFieldEnd();

    // The stop marker ends the field loop in read, so it must come after the last field.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public void writeJson(JSONObject obj) throws ProtocolException
  {
    validate();
  try {

      if (this.id != null)
        obj.put(idKey.getName(), this.id);
        if (this.name != null)
        obj.put(nameKey.getName(), this.name);
        if (this.value != null)
        obj.put(valueKey.getName(), this.value);
          // The JSON key is always present as well, holding 0 when the timestamp was never
          // assigned.
          obj.put(timestampKey.getName(), this.timestamp);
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

    while ((field = iprot.readFieldBegin()).type != 0)
    {
      switch (field.id)
      {
          case 1:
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
          case 3:
            if (field.type == 11)
            {
              this.value = iprot.readString();
            }
            else
            {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 10:
            // Both the id and the type are 10 here, and only a long-typed field 10 sets the
            // timestamp and the flag.
            if (field.type == 10)
            {
              this.timestamp = iprot.readLong();

              // Runs only after readLong returns, so an exception during the read leaves the flag
              // as it was.
              markPresent(true);
            }
            else
            {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            ProtocolUtil.skip(iprot, field.type);
          break;
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    validate();
  }

  @Override
  public void readJson(JSONObject obj) throws ProtocolException
  {
    validate();
    try {
        if(obj.has(idKey.getName()))
          this.id = obj.optString(idKey.getName());
        if(obj.has(nameKey.getName()))
          this.name = obj.optString(nameKey.getName());
        if(obj.has(valueKey.getName()))
          this.value = obj.optString(valueKey.getName());
        if(obj.has(timestampKey.getName())) {
          // optLong returns 0 when the value cannot be read as a number, and markPresent(true)
          // still runs because has already found the key.
          this.timestamp = obj.optLong(timestampKey.getName());
          markPresent(true);
        }
      }
    catch (Exception ex) {
      throw new ProtocolException(ex);
    }
  }
  /**
   * Only index 0 is written, so the argument sets or clears the single flag.
   */
  public void markPresent(boolean v)
  {
    this.presenceFlags[0] = v;
  }

  public boolean hasId()
  {
    return this.id != null;
  }

  public boolean sameAs(Record other)
  {
    if (other == null)
      return false;

    // Compare
    boolean thisPresent_A, otherPresent_A;

    thisPresent_A = hasId();
    otherPresent_A = other.hasId();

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

    // The timestamp is compared directly, with no presence check, so an unset timestamp equals an
    // explicit 0.
    if (this.timestamp != other.timestamp)
      return false;

    return true;
  }

  public boolean hasName()
  {
    return this.name != null;
  }
  
  public boolean hasValue()
  {
    return this.value != null;
  }
  

}
