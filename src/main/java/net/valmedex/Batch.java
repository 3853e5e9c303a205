/*
 * Groups an optional Article3 header and an optional Vector of Record items, and moves them
 * between a tagged binary stream and a JSONObject. write emits the header as a nested struct of
 * type 12 and the items as a list of type 15 whose elements each Record writes itself. read
 * rebuilds both from the stream, creating a new Article3 and a new Record per element, and skips
 * anything with an unexpected id or type. sameAs compares the header through isEqualTo and the
 * items through Vector.equals, which calls Record.equals on each pair.
 */
package net.valmedex;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Batch implements Codable
{
  /**
   * Null means absent. read and readJson replace the header with a new Article3 rather than
   * filling an existing one.
   */
  private Article3 header;
  /**
   * The elements must be Record instances: write and writeJson cast each one, and a different type
   * throws ClassCastException.
   */
  private Vector items;

  private static final StructDesc structDesc = new StructDesc("");

                /**
                 * read checks these same codes, 12 for the header and 15 for the list, before
                 * decoding either field.
                 */
                public static final FieldDesc headerKey = new FieldDesc("53C1329B468908076467FD1028712CFB", (byte) 12, (short)1, SecureConfig.getInstance());
  public static final FieldDesc itemsKey = new FieldDesc("F6CB0889C30F9E51DD66D0C8A9A6309C", (byte) 15, (short)10, SecureConfig.getInstance());

      public void validate()
  {
  }

  @Override
  public boolean equals(Object obj)
  {
    if (obj == null)
      return false;
    if (obj instanceof Batch)
      return sameAs((Batch)obj);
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

    if (this.header != null)
    {
      oprot.writeFieldBegin(headerKey);
      this.header.write(oprot);
      oprot.writeFieldEnd();
    }
        if (this.items != null)
    {
      oprot.writeFieldBegin(itemsKey);
      // The list header records element type 12 and the current size. The loop must then write
      // exactly that many elements, so the vector must not change size while it is being written.
      oprot.writeListBegin(new ContainerHeader((byte) 12, this.items.size()));
      Enumeration itemElements = this.items.elements();
      while (itemElements.hasMoreElements())
      {
        ((Record) itemElements.nextElement()).write(oprot);
      }
      oprot.writeListEnd();
      oprot.writeFieldEnd();
    }
        oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public void writeJson(JSONObject obj) throws ProtocolException
  {
    validate();
  try {

      // The header gets its own nested JSONObject under headerKey's name. Items become a JSONArray
      // holding one object per Record.
      if (this.header != null) {
        JSONObject headerJson = new JSONObject();
        this.header.writeJson(headerJson);
        obj.put(headerKey.getName(), headerJson);
      }
        if (this.items != null) {
        JSONArray itemsJson = new JSONArray();
        Enumeration itemElements = this.items.elements();
        while (itemElements.hasMoreElements()) {
          Record item = (Record) itemElements.nextElement();
          JSONObject itemJson = new JSONObject();
          item.writeJson(itemJson);
          itemsJson.put(itemJson);
        }
        obj.put(itemsKey.getName(), itemsJson);
      }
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
            if (field.type == 12)
            {
              // A new Article3 is created each time field 1 arrives, so any earlier header is
              // replaced, not merged.
              this.header = new Article3();
              this.header.read(iprot);
            }
            else
            {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 10:
            if (field.type == 15)
            {
              ContainerHeader listHeader = iprot.readListBegin();
              // The declared size is used both as the initial capacity and as the loop bound, so a
              // stream that declares more elements than it carries fails in Record.read.
              this.items = new Vector(listHeader.size);
              for (int i = 0; i < listHeader.size; i++)
              {
                Record item;

                item = new Record() ;
                item.read(iprot);

                this.items.addElement(item);
              }
              iprot.readListEnd();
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
        if(obj.has(headerKey.getName())) {
          this.header = new Article3();
          this.header.readJson(obj.optJSONObject(headerKey.getName()));
        }
        if(obj.has(itemsKey.getName())) {
          // optJSONArray returns null when the key holds something other than an array.
          // itemsJson.length() then throws a NullPointerException, which the catch wraps in a
          // ProtocolException.
          JSONArray itemsJson = obj.optJSONArray(itemsKey.getName());
          this.items = new Vector(itemsJson.length());
          Record item;
          for(int i=0; i<itemsJson.length(); i++) {
            item = new Record() ;
            item.readJson(itemsJson.optJSONObject(i));
            this.items.addElement(item);
          }
        }
      }
    catch (Exception ex) {
      throw new ProtocolException(ex);
    }
  }

  public boolean hasItems()
  {
    return this.items != null;
  }

  /**
   * The given Vector is stored as is, not copied, so later changes the caller makes to it show up
   * in write, writeJson and sameAs.
   */
  public void setItems(Vector items)
  {
    this.items = items;
  }

  public void setHeader(Article3 header)
  {
    this.header = header;
  }

  public boolean hasHeader()
  {
    return this.header != null;
  }

  public boolean sameAs(Batch other)
  {
    if (other == null)
      return false;

    // Compare
    boolean thisPresent_A, otherPresent_A;

    thisPresent_A = hasHeader();
    otherPresent_A = other.hasHeader();

    if (thisPresent_A || otherPresent_A)
      if (!thisPresent_A || !otherPresent_A)
        return false;
      else if (!this.header.isEqualTo(other.header))
        return false;

    thisPresent_A = hasItems();
    otherPresent_A = other.hasItems();

    // Vector.equals requires the same size and pairwise-equal elements in the same order; for
    // Record elements, that comparison runs through Record.sameAs.
    if (thisPresent_A || otherPresent_A)
      if (!thisPresent_A || !otherPresent_A)
        return false;
      else if (!this.items.equals(other.items))
        return false;

    return true;
  }

  

}
