/*
 * Models a struct with no fields for the Protocol encoding and for JSON. Reading consumes and
 * drops every field, writing emits only the struct frame and a stop marker, and the JSON methods
 * read and write nothing.
 */
package net.valmedex;

import org.json.JSONObject;

public class EmptyMessage implements Codable {


  private static final StructDesc EMPTY_DESC =
      new StructDesc("");


  public void validate() {

  }

  @Override
  public void read(Protocol protocol) throws ProtocolException {
    protocol.readStructBegin();
    // Loops until a field of type 0 marks the end; no field ids are known, so every other field is
    // skipped by its type.
    while (true) {
      FieldDesc field = protocol.readFieldBegin();
      if (field.type == 0) {
        break;
      }
      switch (field.id) {
      
        default:
          ProtocolUtil.skip(protocol, field.type);
          break;
      }
      protocol.readFieldEnd();
    }
    protocol.readStructEnd();
    validate();

  }

  @Override
  public void write(Protocol protocol) throws ProtocolException {
    this.validate();
    protocol.writeStructBegin(EMPTY_DESC);

      protocol.writeFieldStop();

    protocol.writeStructEnd();
  }

  @Override
  public void readJson(JSONObject object) {
    this.validate();

  }

  @Override
  public void writeJson(JSONObject object) {
    this.validate();

  }

  /**
   * With no fields to compare, any non-null EmptyMessage matches, and hashCode returns 0 for all,
   * which agrees with that.
   */
  public boolean sameAs(EmptyMessage other) {
    if (other == null) {
      return false;
    }
    return true;
  }


  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    if (o instanceof EmptyMessage) {
      return sameAs((EmptyMessage)o);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return 0;
  }
}
