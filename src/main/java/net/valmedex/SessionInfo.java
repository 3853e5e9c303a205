/*
 * Holds a session id, token, timestamp and timeout and converts them to and from the Protocol
 * struct encoding and JSON. The four FieldDesc constants supply field ids 1 to 4 and the JSON key
 * names, which are built with the PrimaryCipher instance. Both readers leave fields that are
 * absent from the input at their current values. Both writers omit a null session id or token but
 * always emit timestamp and timeout, and the setters mark which of the two longs were read.
 */
package net.valmedex;

import org.json.JSONObject;

public class SessionInfo implements Codable {

  private static final StructDesc EMPTY_DESCRIPTOR =
      new StructDesc("");

  // field types: 11 = string, 10 = 64-bit integer
  public static final FieldDesc SESSION_ID_KEY =
      new FieldDesc("6465C09F22B37BD63B0513654A163CBD", (byte)11, (short)1, PrimaryCipher.getInstance());
  public static final FieldDesc TOKEN_KEY =
      new FieldDesc("F962952FBBE50B56614B71819948669C", (byte)11, (short)2, PrimaryCipher.getInstance());
  public static final FieldDesc TIMESTAMP_KEY =
      new FieldDesc("5117EA2E8F8DE460A9771E5D2EC43A25BF757D1FD5BD1AD7C7CDD63A422584A9", (byte)10, (short)3, PrimaryCipher.getInstance());
  public static final FieldDesc TIMEOUT_KEY =
      new FieldDesc("70D7C68BF9F0FEFC5CF5F579439AE2CC1E0906E3FA26BCB1C2A46D36240D4CC7", (byte)10, (short)4, PrimaryCipher.getInstance());

    private String sessionId;
    private String token;
    private long timestamp;
    private long timeout;

    /**
     * Index 0 marks the timestamp and index 1 the timeout as read from input; both start false.
     */
    private boolean[] fieldsSet = new boolean[2];


  /**
   * Timestamp starts at 0 and timeout at 3600000, and these stay unless an input sets them.
   */
  public SessionInfo() {
      timestamp = 0L;
      timeout = 3600000L;
  }


  public void normalize() {

    }


  public boolean hasToken() {
      if (this.token != null) {
          return true;
      }
      return false;
  }


  public String getToken() {
        return this.token;
    }


  public void setTimestampSet(boolean isSet) {
        fieldsSet[0] = isSet;
    }


  /**
   * A field is read only when its id is known and its type is the expected one, 11 for the strings
   * and 10 for the longs; any other field is skipped by its type, and type 0 ends the loop. For
   * example, id 3 sent as a string is skipped and timestamp keeps its value.
   */
  @Override
  public void read(Protocol protocol) throws ProtocolException {
    protocol.readStructBegin();
    while (true) {
      FieldDesc field = protocol.readFieldBegin();
      if (field.type == 0) {
        break;
      }
      switch (field.id) {
      
          case 1:
            if (field.type == 11) {
                this.sessionId = protocol.readString();
            }
            else {
              ProtocolUtil.skip(protocol, field.type);
            }
            break;
          case 2:
            if (field.type == 11) {
                this.token = protocol.readString();
            }
            else {
              ProtocolUtil.skip(protocol, field.type);
            }
            break;
          case 3:
            if (field.type == 10) {
                this.timestamp = protocol.readI64();
                setTimestampSet(true);
            }
            else {
              ProtocolUtil.skip(protocol, field.type);
            }
            break;
          case 4:
            if (field.type == 10) {
                this.timeout = protocol.readI64();
                setTimeoutSet(true);
            }
            else {
              ProtocolUtil.skip(protocol, field.type);
            }
            break;
        default:
          ProtocolUtil.skip(protocol, field.type);
          break;
      }
      protocol.readFieldEnd();
    }
    protocol.readStructEnd();
    normalize();

  }

  /**
   * Null strings are left out, but both longs are always written, so reading this output back
   * always marks timestamp and timeout as set.
   */
  @Override
  public void write(Protocol protocol) throws ProtocolException {
    this.normalize();
    protocol.writeStructBegin(EMPTY_DESCRIPTOR);

    if (this.sessionId != null) {
      protocol.writeFieldBegin(SESSION_ID_KEY);
      protocol.writeString(this.sessionId);
      protocol.writeFieldEnd();
    }
    if (this.token != null) {
      protocol.writeFieldBegin(TOKEN_KEY);
      protocol.writeString(this.token);
      protocol.writeFieldEnd();
    }
      protocol.writeFieldBegin(TIMESTAMP_KEY);
    protocol.writeI64(this.timestamp);
    protocol.writeFieldEnd();
      protocol.writeFieldBegin(TIMEOUT_KEY);
    protocol.writeI64(this.timeout);
    protocol.writeFieldEnd();

      protocol.writeFieldStop();

    protocol.writeStructEnd();
  }

  /**
   * Keys are looked up by FieldDesc names. A long key whose value is not numeric reads as 0, and
   * optString turns non-string values into text. Any exception, including one from a null object,
   * is wrapped in ProtocolException.
   */
  @Override
  public void readJson(JSONObject object) throws ProtocolException {
    this.normalize();
    try {

      if (object.has(SESSION_ID_KEY.getName())) {
          this.sessionId = object.optString(SESSION_ID_KEY.getName());
      }
      if (object.has(TOKEN_KEY.getName())) {
          this.token = object.optString(TOKEN_KEY.getName());
      }
      if (object.has(TIMESTAMP_KEY.getName())) {
          this.timestamp = object.optLong(TIMESTAMP_KEY.getName());
          setTimestampSet(true);
      }
      if (object.has(TIMEOUT_KEY.getName())) {
          this.timeout = object.optLong(TIMEOUT_KEY.getName());
          setTimeoutSet(true);
      }

    } catch (Exception e) {
      throw new ProtocolException(e);
    }
  }

  /**
   * Any exception from put is wrapped in ProtocolException, as in readJson.
   */
  @Override
  public void writeJson(JSONObject object) throws ProtocolException {
    this.normalize();
    try {
      if (this.sessionId != null) {
        object.put(SESSION_ID_KEY.getName(),  this.sessionId);
      }
      if (this.token != null) {
        object.put(TOKEN_KEY.getName(),  this.token);
      }
        object.put(TIMESTAMP_KEY.getName(), Long.valueOf(this.timestamp));
        object.put(TIMEOUT_KEY.getName(), Long.valueOf(this.timeout));

    } catch (Exception e) {
      throw new ProtocolException(e);
    }
  }

  /**
   * Two null strings count as equal, but a null against a non-null does not; the longs must match
   * exactly. fieldsSet is not compared, so a timestamp of 0 read from input equals the default
   * one.
   */
  public boolean sameAs(SessionInfo other) {
    if (other == null) {
      return false;
    }
    if (this.hasSessionId() || other.hasSessionId()) {
      if (!this.hasSessionId() || !other.hasSessionId()) {
        return false;
      }
      if (!(this.sessionId.equals(other.sessionId))) {
        return false;
      }
    }
    if (this.hasToken() || other.hasToken()) {
      if (!this.hasToken() || !other.hasToken()) {
        return false;
      }
      if (!(this.token.equals(other.token))) {
        return false;
      }
    }
    if (this.timestamp != other.timestamp) {
      return false;
    }
    if (this.timeout != other.timeout) {
      return false;
    }
    return true;
  }


  public String getSessionId() {
        return this.sessionId;
    }


  public void setTimeoutSet(boolean isSet) {
        fieldsSet[1] = isSet;
    }


  public boolean hasSessionId() {
      if (this.sessionId != null) {
          return true;
      }
      return false;
    }


  public long getTimeout() {
        return this.timeout;
    }


  public long getTimestamp() {
        return this.timestamp;
    }


  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    if (o instanceof SessionInfo) {
      return sameAs((SessionInfo)o);
    }
    return false;
  }


  /**
   * Returns 0 for every instance, which stays consistent with equals since equal objects always
   * share it.
   */
  @Override
  public int hashCode() {
    return 0;
  }
}
