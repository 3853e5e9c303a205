/*
 * Converts a flat record of 33 fields (seven int, seven long and nineteen String) between a
 * field-tagged binary Protocol stream and a JSONObject, and compares two records field by field.
 * Every conversion is driven by the FieldDesc constants, which pair each field with a key, a type
 * code and a numeric id. write emits the fields in ascending id order inside a struct frame and
 * ends with a stop marker; read loops over field headers, dispatches on the id, checks the type
 * code and skips anything it does not accept. A String field counts as present only when non-null
 * and is omitted from output otherwise. Numeric fields are always emitted, and their setters and
 * both readers also mark a slot in setFlags.
 */
package net.valmedex;

import org.json.JSONObject;

/**
 * Implements Codable twice over: write and read for the binary Protocol, and writeJson and
 * readJson for JSON. The same descriptor constants serve all four methods, so a field's key, id
 * and type code are defined in one place.
 */
public class DataRecord implements Codable
{
  // ------------------------------------------------------------------------
  // Constants
  // ------------------------------------------------------------------------

  private static final StructDesc STRUCT_DESC                 = new StructDesc( "" );
  
  /**
   * Each descriptor takes a key, a type code and a field id. The type code matches the Protocol
   * call used for the field: 8 goes with writeI32/readI32, 10 with writeI64/readI64, and 11 with
   * writeString/readString. The id, here 2, is the case label read dispatches on, so changing the
   * id or type here without changing read makes read skip the field.
   */
  public  static final FieldDesc  REVISION_DESC               = new FieldDesc( "5FFB51EA3E096FDA97BFF328AB59CCBB", (byte) 8, (short) 2, AppCipher.getInstance() );
  /**
   * Ids must stay unique across all descriptors: read has exactly one case for each id from 1 to
   * 33, and a duplicate would route two fields into the same case.
   */
  public  static final FieldDesc  CREATED_AT_DESC             = new FieldDesc( "2EDB74D251269C5620FAC7B5D00C9426", (byte) 10, (short) 5, AppCipher.getInstance() );
  public  static final FieldDesc  UPDATED_AT_DESC             = new FieldDesc( "695DFA6C4D2B4C584427A8BFC7010B52", (byte) 10, (short) 6, AppCipher.getInstance() );
  /**
   * SIZE_DESC uses type 10, so size travels as a 64-bit value through writeI64 and readI64,
   * matching its long field.
   */
  public  static final FieldDesc  SIZE_DESC                   = new FieldDesc( "F206018E1D907EF3815D2B57F8D09CE1", (byte) 10, (short) 11, AppCipher.getInstance() );
  public  static final FieldDesc  EXPIRES_AT_DESC             = new FieldDesc( "58E1CA9A821D726223CD5C51F32F2568", (byte) 10, (short) 13, AppCipher.getInstance() );
  public  static final FieldDesc  START_TIME_DESC             = new FieldDesc( "203CB673BA021864109F2A4412A6099E", (byte) 10, (short) 14, AppCipher.getInstance() );
  public  static final FieldDesc  END_TIME_DESC               = new FieldDesc( "1DECAB00F235452EF667BEB6F79754C4", (byte) 10, (short) 15, AppCipher.getInstance() );
  public  static final FieldDesc  PRIORITY_DESC               = new FieldDesc( "A8305E08C80E1E32331DA8B9EFD5F261", (byte) 8, (short) 18, AppCipher.getInstance() );
  public  static final FieldDesc  LEVEL_DESC                  = new FieldDesc( "283C70ED2E843C3B464B91FC62EC6B20", (byte) 8, (short) 21, AppCipher.getInstance() );
  public  static final FieldDesc  STATUS_DESC                 = new FieldDesc( "DD7DBCFAFCC5FD2B8274BF5CD057BB8D", (byte) 8, (short) 23, AppCipher.getInstance() );
  public  static final FieldDesc  RETRIES_DESC                = new FieldDesc( "3327362BDF920AD9A399010CEFB6295C", (byte) 8, (short) 26, AppCipher.getInstance() );
  public  static final FieldDesc  QUOTA_DESC                  = new FieldDesc( "075D79A4591E0D2DB40D04D655300E57", (byte) 10, (short) 28, AppCipher.getInstance() );
  public  static final FieldDesc  MODE_DESC                   = new FieldDesc( "F63B5700C0DAFF8E3DCAFF7E409D45D4", (byte) 8, (short) 30, AppCipher.getInstance() );
  public  static final FieldDesc  CODE_DESC                   = new FieldDesc( "329374BC1CC3F632536D684B30E6A0A3", (byte) 8, (short) 32, AppCipher.getInstance() );
  /**
   * NAME_DESC is declared among the String descriptors but has id 1. Declaration order here has no
   * effect; the order of output is fixed by the sequence of calls in write.
   */
  public  static final FieldDesc  NAME_DESC                   = new FieldDesc( "4C98BF01D1F53ACCC6004D250BDDF80D", (byte) 11, (short) 1, AppCipher.getInstance() );
  public  static final FieldDesc  LABEL_DESC                  = new FieldDesc( "A51C0637E0308494355FA27BB1489BDC", (byte) 11, (short) 3, AppCipher.getInstance() );
  public  static final FieldDesc  DESCRIPTION_DESC            = new FieldDesc( "C0BEA4B3C52B10F71A525DE8BEFF9A5B", (byte) 11, (short) 4, AppCipher.getInstance() );
  public  static final FieldDesc  OWNER_DESC                  = new FieldDesc( "7A392D9F748AD68685FE682AE6A7BD20980A1614C7D670D5D88FBC74E3C02F58", (byte) 11, (short) 9, AppCipher.getInstance() );
  public  static final FieldDesc  URL_DESC                    = new FieldDesc( "65D929B31E27DE6CC792A8CFD2FD7408", (byte) 11, (short) 7, AppCipher.getInstance() );
  public  static final FieldDesc  ICON_URL_DESC               = new FieldDesc( "CACB48A1BAED1DAD35991F9BF1DA429C", (byte) 11, (short) 8, AppCipher.getInstance() );
  public  static final FieldDesc  CONTACT_DESC                = new FieldDesc( "3DDACA9AD4C28E228E3FB78BB8ACAFBD", (byte) 11, (short) 10, AppCipher.getInstance() );
  public  static final FieldDesc  PATH_DESC                   = new FieldDesc( "BE6D991C58F1ED73DFADD0099C0EDFED", (byte) 11, (short) 12, AppCipher.getInstance() );
  public  static final FieldDesc  TOKEN_DESC                  = new FieldDesc( "7B87B13531DFC8933376DABC7F9C7CA6", (byte) 11, (short) 16, AppCipher.getInstance() );
  public  static final FieldDesc  KEY_DESC                    = new FieldDesc( "A470FEAC72AF1CC65BA0E7F946F768B5", (byte) 11, (short) 17, AppCipher.getInstance() );
  public  static final FieldDesc  TITLE_DESC                  = new FieldDesc( "8FC5B8B0EDA7EF74DBE8BB7B1134CAAF", (byte) 11, (short) 19, AppCipher.getInstance() );
  public  static final FieldDesc  SUBTITLE_DESC               = new FieldDesc( "161BA2E17875C42969C75A8D07BE4690", (byte) 11, (short) 20, AppCipher.getInstance() );
  public  static final FieldDesc  REGION_DESC                 = new FieldDesc( "1AC77C6B918E64DB2FB1E95E597F3861", (byte) 11, (short) 22, AppCipher.getInstance() );
  /**
   * ENDPOINT_DESC (id 25) is declared before HOST_DESC (id 24), but write emits host first so that
   * the output follows ascending id order.
   */
  public  static final FieldDesc  ENDPOINT_DESC               = new FieldDesc( "AE0BE160FBDEA29BF8B1664D6BBD82C3250147B5AD4FDF7C605248F1EB00AC8E", (byte) 11, (short) 25, AppCipher.getInstance() );
  public  static final FieldDesc  HOST_DESC                   = new FieldDesc( "34FE39411C322B7B4855B74444E0902F", (byte) 11, (short) 24, AppCipher.getInstance() );
  public  static final FieldDesc  LOCALE_DESC                 = new FieldDesc( "3693E96FD20A505EBF5AD93ABA3905B9", (byte) 11, (short) 27, AppCipher.getInstance() );
  public  static final FieldDesc  CATEGORY_DESC               = new FieldDesc( "2F561772A7232E922A848E4C35888A11", (byte) 11, (short) 29, AppCipher.getInstance() );
  public  static final FieldDesc  MESSAGE_DESC                = new FieldDesc( "34A977912015395A758322B6CEB05C6E", (byte) 11, (short) 31, AppCipher.getInstance() );
  public  static final FieldDesc  DETAIL_DESC                 = new FieldDesc( "D8D2934EB876E7794BD00DA194FE3A92", (byte) 11, (short) 33, AppCipher.getInstance() );


  // ------------------------------------------------------------------------
  // Data members
  // ------------------------------------------------------------------------

  private String    name;
  /**
   * Numeric fields start at 0 and are written unconditionally, so in the output a revision that
   * was never set cannot be told apart from one explicitly set to 0.
   */
  private int       revision;
  private String    label;
  private String    description;
  /**
   * createdAt and the other long fields use type code 10 in their descriptors; the int fields use
   * 8.
   */
  private long      createdAt;
  private long      updatedAt;
  private String    url;
  private String    iconUrl;
  private String    owner;
  private String    contact;
  private long      size;
  private String    path;
  private long      expiresAt;
  private long      startTime;
  private long      endTime;
  private String    token;
  private String    key;
  private int       priority;
  private String    title;
  private String    subtitle;
  private int       level;
  private String    region;
  private int       status;
  /**
   * host has no setter in this class; only read (id 24) and readJson fill it. A non-null value
   * makes hasHost true.
   */
  private String    host;
  /**
   * endpoint, like host, is filled only by read (id 25) or readJson.
   */
  private String    endpoint;
  private int       retries;
  private String    locale;
  private long      quota;
  private String    category;
  private int       mode;
  private String    message;
  private int       code;
  private String    detail;
  /**
   * Holds one slot per numeric field, 14 in all: revision 0, createdAt 1, updatedAt 2, size 3,
   * expiresAt 4, startTime 5, endTime 6, priority 7, level 8, status 9, retries 10, quota 11, mode
   * 12 and code 13. Each value setter, read and readJson set a slot to true; only the matching
   * set*Flag call can reset it to false.
   */
  private boolean[] setFlags = new boolean[14];


  // ------------------------------------------------------------------------
  // Constructors
  // ------------------------------------------------------------------------

  public DataRecord()
  {
  }


  // ------------------------------------------------------------------------
  // Operations
  // ------------------------------------------------------------------------

  public void setRevision( int revision )
  {
    // The value and its flag are updated together. A later setRevisionFlag(false) clears the mark
    // but leaves revision unchanged, so write still emits the stored number.
    this.revision = revision;
    setRevisionFlag( true );
  }


  /**
   * Writes slot 0 directly and leaves the stored revision value alone, so a caller can clear or
   * set the mark on its own.
   */
  public void setRevisionFlag( boolean val )
  {
    setFlags[0] = val;
  }


  
  /**
   * Stores the long value and marks slot 1; read and readJson mark the same slot when id 5 or its
   * key arrives.
   */
  public void setCreatedAt( long createdAt )
  {
    this.createdAt = createdAt;
    setCreatedAtFlag( true );
  }


  /**
   * Slot 1 belongs to createdAt; the slot index must stay aligned with the order used by the other
   * flag methods.
   */
  public void setCreatedAtFlag( boolean val )
  {
    setFlags[1] = val;
  }


  
  public void setUpdatedAt( long updatedAt )
  {
    this.updatedAt = updatedAt;
    setUpdatedAtFlag( true );
  }


  public void setUpdatedAtFlag( boolean val )
  {
    setFlags[2] = val;
  }


  
  /**
   * Marks slot 3, which size shares with no other field.
   */
  public void setSize( long size )
  {
    this.size = size;
    setSizeFlag( true );
  }


  public void setSizeFlag( boolean val )
  {
    setFlags[3] = val;
  }


  /**
   * expiresAt, startTime and endTime use slots 4, 5 and 6 and are written as type-10 fields with
   * ids 13, 14 and 15.
   */
  public void setExpiresAt( long expiresAt )
  {
    this.expiresAt = expiresAt;
    setExpiresAtFlag( true );
  }


  public void setExpiresAtFlag( boolean val )
  {
    setFlags[4] = val;
  }


  public void setStartTime( long startTime )
  {
    this.startTime = startTime;
    setStartTimeFlag( true );
  }


  public void setStartTimeFlag( boolean val )
  {
    setFlags[5] = val;
  }


  public void setEndTime( long endTime )
  {
    this.endTime = endTime;
    setEndTimeFlag( true );
  }


  public void setEndTimeFlag( boolean val )
  {
    setFlags[6] = val;
  }


  /**
   * priority is an int field with type code 8 and id 18, and its flag lives in slot 7.
   */
  public void setPriority( int priority )
  {
    this.priority = priority;
    setPriorityFlag( true );
  }


  public void setPriorityFlag( boolean val )
  {
    setFlags[7] = val;
  }


  
  public void setLevel( int level )
  {
    this.level = level;
    setLevelFlag( true );
  }


  public void setLevelFlag( boolean val )
  {
    setFlags[8] = val;
  }


  public void setStatus( int status )
  {
    this.status = status;
    setStatusFlag( true );
  }


  public void setStatusFlag( boolean val )
  {
    setFlags[9] = val;
  }


  public void setRetries( int retries )
  {
    this.retries = retries;
    setRetriesFlag( true );
  }


  public void setRetriesFlag( boolean val )
  {
    setFlags[10] = val;
  }


  /**
   * quota is the last long field; its flag lives in slot 11.
   */
  public void setQuota( long quota )
  {
    this.quota = quota;
    setQuotaFlag( true );
  }


  public void setQuotaFlag( boolean val )
  {
    setFlags[11] = val;
  }


  public void setMode( int mode )
  {
    this.mode = mode;
    setModeFlag( true );
  }


  public void setModeFlag( boolean val )
  {
    setFlags[12] = val;
  }


  /**
   * code takes slot 13, the highest index, which fits the 14-element array; adding another numeric
   * field requires growing setFlags.
   */
  public void setCode( int code )
  {
    this.code = code;
    setCodeFlag( true );
  }


  public void setCodeFlag( boolean val )
  {
    setFlags[13] = val;
  }


  /**
   * String fields carry no flag: presence is simply non-null, so an empty string counts as present
   * and is written. name has no setter here; read (id 1) and readJson fill it.
   */
  public boolean hasName()
  {
    return this.name != null;
  }


  /**
   * Passing null clears label: write and writeJson then omit it, and sameAs treats it as unset.
   */
  public void setLabel( String label )
  {
    this.label = label;
  }


  /**
   * hasLabel and the other has* methods are the guards used by write, writeJson and sameAs to
   * decide whether a String field takes part.
   */
  public boolean hasLabel()
  {
    return this.label != null;
  }


  public void setDescription( String description )
  {
    this.description = description;
  }


  public boolean hasDescription()
  {
    return this.description != null;
  }


  public void setUrl( String url )
  {
    this.url = url;
  }


  public boolean hasUrl()
  {
    return this.url != null;
  }


  public void setIconUrl( String iconUrl )
  {
    this.iconUrl = iconUrl;
  }


  public boolean hasIconUrl()
  {
    return this.iconUrl != null;
  }


  /**
   * The owner value is stored as given; no trimming or checking happens here or in write.
   */
  public void setOwner( String owner )
  {
    this.owner = owner;
  }


  public boolean hasOwner()
  {
    return this.owner != null;
  }


  public void setContact( String contact )
  {
    this.contact = contact;
  }


  public boolean hasContact()
  {
    return this.contact != null;
  }


  public void setPath( String path )
  {
    this.path = path;
  }


  public boolean hasPath()
  {
    return this.path != null;
  }


  /**
   * token is written under id 16 when non-null; setting it to null removes it from the next write.
   */
  public void setToken( String token )
  {
    this.token = token;
  }


  public boolean hasToken()
  {
    return this.token != null;
  }


  public void setKey( String key )
  {
    this.key = key;
  }


  public boolean hasKey()
  {
    return this.key != null;
  }


  public void setTitle( String title )
  {
    this.title = title;
  }


  public boolean hasTitle()
  {
    return this.title != null;
  }


  public void setSubtitle( String subtitle )
  {
    this.subtitle = subtitle;
  }


  public boolean hasSubtitle()
  {
    return this.subtitle != null;
  }


  public void setLocale( String locale )
  {
    this.locale = locale;
  }


  public boolean hasLocale()
  {
    return this.locale != null;
  }


  public void setCategory( String category )
  {
    this.category = category;
  }


  public boolean hasCategory()
  {
    return this.category != null;
  }


  public void setMessage( String message )
  {
    this.message = message;
  }


  public boolean hasMessage()
  {
    return this.message != null;
  }


  public void setDetail( String detail )
  {
    this.detail = detail;
  }


  public boolean hasDetail()
  {
    return this.detail != null;
  }


  /**
   * region (id 22) follows the same non-null presence rule as the other String fields.
   */
  public void setRegion( String region )
  {
    this.region = region;
  }


  public boolean hasRegion()
  {
    return this.region != null;
  }


  /**
   * hasHost is true only after read or readJson has supplied a non-null host.
   */
  public boolean hasHost()
  {
    return this.host != null;
  }


  /**
   * hasEndpoint is true only after read or readJson has supplied a non-null endpoint.
   */
  public boolean hasEndpoint()
  {
    return this.endpoint != null;
  }


  /**
   * Returns false for null and for objects that fail the instanceof check. Any DataRecord,
   * including a subclass instance, is compared by sameAs.
   */
  @Override
  public boolean equals( Object obj )
  {
    boolean retval = false;

    if (obj == null)
    {
      // retval is already set to false

    }
    else if (obj instanceof DataRecord)
    {
      // The cast is safe because of the instanceof check above; sameAs does the field-by-field
      // work.
      retval = sameAs( (DataRecord) obj );
    }

    return( retval );
  }


  /**
   * A constant hash stays consistent with equals whatever fields sameAs compares, because every
   * pair of equal records gets the same value; every record also hashes alike in hash-based
   * collections.
   */
  @Override
  public int hashCode()
  {
    return 0;
  }


  /**
   * Starts from true and only ever clears retval, checking all 33 fields without returning early.
   * A null argument gives false.
   */
  public boolean sameAs( DataRecord obj )
  {
    boolean retval = true;

    if (obj == null)
    {
      retval = false;
  
    }
    else
    {
      // String fields follow a three-way rule: both null counts as a match, exactly one null is a
      // mismatch, and both non-null are compared with String.equals. For example, name null on
      // both sides passes, while null against "" fails.
      boolean flagA = hasName();
      boolean flagB = obj.hasName();

      if (((flagA == false) && (flagB == false)))
      {
        // both messages have field unset
      }
      else if ((flagA == false) || (flagB == false))
      {
        // one, but not both, have the field deleted
        retval = false;
      }
      else if (!name.equals( obj.name ))
      {
        // both set, but the values differ
        retval = false;
      }

      // Numeric fields are compared by value alone and setFlags takes no part, so a record whose
      // revision was never set (0) matches one where setRevision(0) was called.
      if (revision != obj.revision)
      {
        retval = false;
      }
    

      // label, and each later String field, repeats the same null-aware check as name.
      flagA = hasLabel();
      flagB = obj.hasLabel();

      if (((flagA == false) && (flagB == false)))
      {
        // both messages have field unset
      }
      else if ((flagA == false) || (flagB == false))
      {
        // one, but not both, have the field deleted
        retval = false;
      }
      else if (!label.equals( obj.label ))
      {
        // both set, but the values differ
        retval = false;
      }

      flagA = hasDescription();
      flagB = obj.hasDescription();

      if (((flagA == false) && (flagB == false)))
      {
        // both messages have field unset
      }
      else if ((flagA == false) || (flagB == false))
      {
        // one, but not both, have the field deleted
        retval = false;
      }
      else if (!description.equals( obj.description ))
      {
        // both set, but the values differ
        retval = false;
      }

      // createdAt and updatedAt are compared as raw longs, with no tolerance.
      if (createdAt != obj.createdAt)
      {
        retval = false;
      }
    
      if (updatedAt != obj.updatedAt)
      {
        retval = false;
      }
    

      flagA = hasUrl();
      flagB = obj.hasUrl();

      if (((flagA == false) && (flagB == false)))
      {
        // both messages have field unset
      }
      else if ((flagA == false) || (flagB == false))
      {
        // one, but not both, have the field deleted
        retval = false;
      }
      else if (!url.equals( obj.url ))
      {
        // both set, but the values differ
        retval = false;
      }

      flagA = hasIconUrl();
      flagB = obj.hasIconUrl();

      if (((flagA == false) && (flagB == false)))
      {
        // both messages have field unset
      }
      else if ((flagA == false) || (flagB == false))
      {
        // one, but not both, have the field deleted
        retval = false;
      }
      else if (!iconUrl.equals( obj.iconUrl ))
      {
        // both set, but the values differ
        retval = false;
      }

      flagA = hasOwner();
      flagB = obj.hasOwner();

      if (((flagA == false) && (flagB == false)))
      {
        // both messages have field unset
      }
      else if ((flagA == false) || (flagB == false))
      {
        // one, but not both, have the field deleted
        retval = false;
      }
      else if (!owner.equals( obj.owner ))
      {
        // both set, but the values differ
        retval = false;
      }

      flagA = hasContact();
      flagB = obj.hasContact();

      if (((flagA == false) && (flagB == false)))
      {
        // both messages have field unset
      }
      else if ((flagA == false) || (flagB == false))
      {
        // one, but not both, have the field deleted
        retval = false;
      }
      else if (!contact.equals( obj.contact ))
      {
        // both set, but the values differ
        retval = false;
      }

      // size is compared directly; a size of 0 on both sides matches whether or not setSize was
      // called.
      if (size != obj.size)
      {
        retval = false;
      }
    

      flagA = hasPath();
      flagB = obj.hasPath();

      if (((flagA == false) && (flagB == false)))
      {
        // both messages have field unset
      }
      else if ((flagA == false) || (flagB == false))
      {
        // one, but not both, have the field deleted
        retval = false;
      }
      else if (!path.equals( obj.path ))
      {
        // both set, but the values differ
        retval = false;
      }

      if (expiresAt != obj.expiresAt)
      {
        retval = false;
      }
    

      if (startTime != obj.startTime)
      {
        retval = false;
      }
    

      if (endTime != obj.endTime)
      {
        retval = false;
      }
    

      flagA = hasToken();
      flagB = obj.hasToken();

      if (((flagA == false) && (flagB == false)))
      {
        // both messages have field unset
      }
      else if ((flagA == false) || (flagB == false))
      {
        // one, but not both, have the field deleted
        retval = false;
      }
      else if (!token.equals( obj.token ))
      {
        // both set, but the values differ
        retval = false;
      }

      flagA = hasKey();
      flagB = obj.hasKey();

      if (((flagA == false) && (flagB == false)))
      {
        // both messages have field unset
      }
      else if ((flagA == false) || (flagB == false))
      {
        // one, but not both, have the field deleted
        retval = false;
      }
      else if (!key.equals( obj.key ))
      {
        // both set, but the values differ
        retval = false;
      }

      if (priority != obj.priority)
      {
        retval = false;
      }
    

      flagA = hasTitle();
      flagB = obj.hasTitle();

      if (((flagA == false) && (flagB == false)))
      {
        // both messages have field unset
      }
      else if ((flagA == false) || (flagB == false))
      {
        // one, but not both, have the field deleted
        retval = false;
      }
      else if (!title.equals( obj.title ))
      {
        // both set, but the values differ
        retval = false;
      }

      flagA = hasSubtitle();
      flagB = obj.hasSubtitle();

      if (((flagA == false) && (flagB == false)))
      {
        // both messages have field unset
      }
      else if ((flagA == false) || (flagB == false))
      {
        // one, but not both, have the field deleted
        retval = false;
      }
      else if (!subtitle.equals( obj.subtitle ))
      {
        // both set, but the values differ
        retval = false;
      }

      if (level != obj.level)
      {
        retval = false;
      }
    

      flagA = hasRegion();
      flagB = obj.hasRegion();

      if (((flagA == false) && (flagB == false)))
      {
        // both messages have field unset
      }
      else if ((flagA == false) || (flagB == false))
      {
        // one, but not both, have the field deleted
        retval = false;
      }
      else if (!region.equals( obj.region ))
      {
        // both set, but the values differ
        retval = false;
      }

      if (status != obj.status)
      {
        retval = false;
      }
    

      // host is compared like the other Strings even though it can only be filled by the two
      // readers.
      flagA = hasHost();
      flagB = obj.hasHost();

      if (((flagA == false) && (flagB == false)))
      {
        // both messages have field unset
      }
      else if ((flagA == false) || (flagB == false))
      {
        // one, but not both, have the field deleted
        retval = false;
      }
      else if (!host.equals( obj.host ))
      {
        // both set, but the values differ
        retval = false;
      }

      flagA = hasEndpoint();
      flagB = obj.hasEndpoint();

      if (((flagA == false) && (flagB == false)))
      {
        // both messages have field unset
      }
      else if ((flagA == false) || (flagB == false))
      {
        // one, but not both, have the field deleted
        retval = false;
      }
      else if (!endpoint.equals( obj.endpoint ))
      {
        // both set, but the values differ
        retval = false;
      }

      if (retries != obj.retries)
      {
        retval = false;
      }
    

      flagA = hasLocale();
      flagB = obj.hasLocale();

      if (((flagA == false) && (flagB == false)))
      {
        // both messages have field unset
      }
      else if ((flagA == false) || (flagB == false))
      {
        // one, but not both, have the field deleted
        retval = false;
      }
      else if (!locale.equals( obj.locale ))
      {
        // both set, but the values differ
        retval = false;
      }

      if (quota != obj.quota)
      {
        retval = false;
      }
    

      flagA = hasCategory();
      flagB = obj.hasCategory();

      if (((flagA == false) && (flagB == false)))
      {
        // both messages have field unset
      }
      else if ((flagA == false) || (flagB == false))
      {
        // one, but not both, have the field deleted
        retval = false;
      }
      else if (!category.equals( obj.category ))
      {
        // both set, but the values differ
        retval = false;
      }

      if (mode != obj.mode)
      {
        retval = false;
      }
    

      flagA = hasMessage();
      flagB = obj.hasMessage();

      if (((flagA == false) && (flagB == false)))
      {
        // both messages have field unset
      }
      else if ((flagA == false) || (flagB == false))
      {
        // one, but not both, have the field deleted
        retval = false;
      }
      else if (!message.equals( obj.message ))
      {
        // both set, but the values differ
        retval = false;
      }

      if (code != obj.code)
      {
        retval = false;
      }
    

      flagA = hasDetail();
      flagB = obj.hasDetail();

      if (((flagA == false) && (flagB == false)))
      {
        // both messages have field unset
      }
      else if ((flagA == false) || (flagB == false))
      {
        // one, but not both, have the field deleted
        retval = false;
      }
      else if (!detail.equals( obj.detail ))
      {
        // both set, but the values differ
        retval = false;
      }

    }

    // true only if no field check cleared retval.
    return (retval);
  }

// ------------------------------------------------------------------------
  // Implementation of Codable
  // ------------------------------------------------------------------------

  public void validate()
  {
  }


  /**
   * Calls validate before emitting anything, mirroring read, which calls it after parsing.
   */
  @Override
  public void write( Protocol p ) throws ProtocolException
  {
    validate();
    
    // Opens the struct frame that read matches with readStructBegin.
    p.writeStructBegin( STRUCT_DESC );

    // A null name is left out entirely. A reader then keeps whatever it already held for id 1
    // rather than receiving a null.
    if (hasName())
    {
      p.writeFieldBegin( NAME_DESC );
      p.writeString( this.name );
      p.writeFieldEnd();
    }

    // Numeric fields are written without any presence guard; for example, a fresh record emits
    // revision 0 under id 2.
    p.writeFieldBegin( REVISION_DESC );
    p.writeI32( this.revision );
    p.writeFieldEnd();

    if (hasLabel())
    {
      p.writeFieldBegin( LABEL_DESC );
      p.writeString( this.label );
      p.writeFieldEnd();
    }

    if (hasDescription())
    {
      p.writeFieldBegin( DESCRIPTION_DESC );
      p.writeString( this.description );
      p.writeFieldEnd();
    }

    // createdAt and updatedAt go out as type-10 fields with ids 5 and 6, read back with readI64.
    p.writeFieldBegin( CREATED_AT_DESC );
    p.writeI64( this.createdAt );
    p.writeFieldEnd();

    p.writeFieldBegin( UPDATED_AT_DESC );
    p.writeI64( this.updatedAt );
    p.writeFieldEnd();

    if (hasUrl())
    {
      p.writeFieldBegin( URL_DESC );
      p.writeString( this.url );
      p.writeFieldEnd();
    }

    if (hasIconUrl())
    {
      p.writeFieldBegin( ICON_URL_DESC );
      p.writeString( this.iconUrl );
      p.writeFieldEnd();
    }

    if (hasOwner())
    {
      p.writeFieldBegin( OWNER_DESC );
      p.writeString( this.owner );
      p.writeFieldEnd();
    }

    if (hasContact())
    {
      p.writeFieldBegin( CONTACT_DESC );
      p.writeString( this.contact );
      p.writeFieldEnd();
    }

    // size goes out under id 11, between contact (10) and path (12), which keeps the ascending id
    // order.
    p.writeFieldBegin( SIZE_DESC );
    p.writeI64( this.size );
    p.writeFieldEnd();

    if (hasPath())
    {
      p.writeFieldBegin( PATH_DESC );
      p.writeString( this.path );
      p.writeFieldEnd();
    }

    p.writeFieldBegin( EXPIRES_AT_DESC );
    p.writeI64( this.expiresAt );
    p.writeFieldEnd();

    p.writeFieldBegin( START_TIME_DESC );
    p.writeI64( this.startTime );
    p.writeFieldEnd();

    p.writeFieldBegin( END_TIME_DESC );
    p.writeI64( this.endTime );
    p.writeFieldEnd();

    if (hasToken())
    {
      p.writeFieldBegin( TOKEN_DESC );
      p.writeString( this.token );
      p.writeFieldEnd();
    }

    if (hasKey())
    {
      p.writeFieldBegin( KEY_DESC );
      p.writeString( this.key );
      p.writeFieldEnd();
    }

    p.writeFieldBegin( PRIORITY_DESC );
    p.writeI32( this.priority );
    p.writeFieldEnd();

    if (hasTitle())
    {
      p.writeFieldBegin( TITLE_DESC );
      p.writeString( this.title );
      p.writeFieldEnd();
    }

    if (hasSubtitle())
    {
      p.writeFieldBegin( SUBTITLE_DESC );
      p.writeString( this.subtitle );
      p.writeFieldEnd();
    }

    p.writeFieldBegin( LEVEL_DESC );
    p.writeI32( this.level );
    p.writeFieldEnd();

    if (hasRegion())
    {
      p.writeFieldBegin( REGION_DESC );
      p.writeString( this.region );
      p.writeFieldEnd();
    }

    p.writeFieldBegin( STATUS_DESC );
    p.writeI32( this.status );
    p.writeFieldEnd();

    // host and endpoint are written only when non-null, and since this class has no setters for
    // them, only after one of the readers has filled them.
    if (hasHost())
    {
      p.writeFieldBegin( HOST_DESC );
      p.writeString( this.host );
      p.writeFieldEnd();
    }

    if (hasEndpoint())
    {
      p.writeFieldBegin( ENDPOINT_DESC );
      p.writeString( this.endpoint );
      p.writeFieldEnd();
    }

    p.writeFieldBegin( RETRIES_DESC );
    p.writeI32( this.retries );
    p.writeFieldEnd();

    if (hasLocale())
    {
      p.writeFieldBegin( LOCALE_DESC );
      p.writeString( this.locale );
      p.writeFieldEnd();
    }

    p.writeFieldBegin( QUOTA_DESC );
    p.writeI64( this.quota );
    p.writeFieldEnd();

    if (hasCategory())
    {
      p.writeFieldBegin( CATEGORY_DESC );
      p.writeString( this.category );
      p.writeFieldEnd();
    }

    p.writeFieldBegin( MODE_DESC );
    p.writeI32( this.mode );
    p.writeFieldEnd();

    if (hasMessage())
    {
      p.writeFieldBegin( MESSAGE_DESC );
      p.writeString( this.message );
      p.writeFieldEnd();
    }

    // code is the last numeric field (id 32); only detail (id 33) can follow it.
    p.writeFieldBegin( CODE_DESC );
    p.writeI32( this.code );
    p.writeFieldEnd();

    if (hasDetail())
    {
      p.writeFieldBegin( DETAIL_DESC );
      p.writeString( this.detail );
      p.writeFieldEnd();
    }

    // Writes the stop marker that read recognises as a field header of type 0; without it read
    // would go on consuming headers past the end of this struct.
    p.writeFieldStop();

    // Closes the frame opened by writeStructBegin; read pairs it with readStructEnd.
    p.writeStructEnd();
  }


  /**
   * Adds entries to the caller's JSONObject, keyed by each descriptor's getName. JSONObject.put
   * replaces any existing key of the same name, while keys this method does not write are left in
   * place.
   */
  @Override
  public void writeJson( JSONObject jsonObj ) throws ProtocolException
  {
    validate();
    
    try
    {
      // Null Strings are skipped, so a missing key in the JSON means the field was null.
      if (hasName())
      {
        String field = this.name;
        jsonObj.put( NAME_DESC.getName(), field );
      }

      // The int is boxed into an Integer so that put stores a JSON number. The same local is
      // reused for every int field, and a Long local for every long field, for example revision 3
      // becomes a numeric value 3 under the revision key.
      Integer intField = this.revision;
      jsonObj.put( REVISION_DESC.getName(), intField );

      if (hasLabel())
      {
        String field = this.label;
        jsonObj.put( LABEL_DESC.getName(), field );
      }

      if (hasDescription())
      {
        String field = this.description;
        jsonObj.put( DESCRIPTION_DESC.getName(), field );
      }

      // Long boxing keeps 64-bit values intact; for example, a createdAt of 5000000000 is stored
      // as that number rather than being truncated to an int.
      Long longField = this.createdAt;
      jsonObj.put( CREATED_AT_DESC.getName(), longField );

      longField = this.updatedAt;
      jsonObj.put( UPDATED_AT_DESC.getName(), longField );

      if (hasUrl())
      {
        String field = this.url;
        jsonObj.put( URL_DESC.getName(), field );
      }

      if (hasIconUrl())
      {
        String field = this.iconUrl;
        jsonObj.put( ICON_URL_DESC.getName(), field );
      }

      if (hasOwner())
      {
        String field = this.owner;
        jsonObj.put( OWNER_DESC.getName(), field );
      }

      if (hasContact())
      {
        String field = this.contact;
        jsonObj.put( CONTACT_DESC.getName(), field );
      }

      // size, like every numeric field, is always added, even when its flag was never set.
      longField = this.size;
      jsonObj.put( SIZE_DESC.getName(), longField );

      if (hasPath())
      {
        String field = this.path;
        jsonObj.put( PATH_DESC.getName(), field );
      }

      longField = this.expiresAt;
      jsonObj.put( EXPIRES_AT_DESC.getName(), longField );

      longField = this.startTime;
      jsonObj.put( START_TIME_DESC.getName(), longField );

      longField = this.endTime;
      jsonObj.put( END_TIME_DESC.getName(), longField );

      if (hasToken())
      {
        String field = this.token;
        jsonObj.put( TOKEN_DESC.getName(), field );
      }

      if (hasKey())
      {
        String field = this.key;
        jsonObj.put( KEY_DESC.getName(), field );
      }

      intField = this.priority;
      jsonObj.put( PRIORITY_DESC.getName(), intField );

      if (hasTitle())
      {
        String field = this.title;
        jsonObj.put( TITLE_DESC.getName(), field );
      }

      if (hasSubtitle())
      {
        String field = this.subtitle;
        jsonObj.put( SUBTITLE_DESC.getName(), field );
      }

      intField = this.level;
      jsonObj.put( LEVEL_DESC.getName(), intField );

      if (hasRegion())
      {
        String field = this.region;
        jsonObj.put( REGION_DESC.getName(), field );
      }

      // status is added as an Integer whatever its flag says.
      intField = this.status;
      jsonObj.put( STATUS_DESC.getName(), intField );

      if (hasHost())
      {
        String field = this.host;
        jsonObj.put( HOST_DESC.getName(), field );
      }

      if (hasEndpoint())
      {
        String field = this.endpoint;
        jsonObj.put( ENDPOINT_DESC.getName(), field );
      }

      intField = this.retries;
      jsonObj.put( RETRIES_DESC.getName(), intField );

      if (hasLocale())
      {
        String field = this.locale;
        jsonObj.put( LOCALE_DESC.getName(), field );
      }

      longField = this.quota;
      jsonObj.put( QUOTA_DESC.getName(), longField );

      if (hasCategory())
      {
        String field = this.category;
        jsonObj.put( CATEGORY_DESC.getName(), field );
      }

      intField = this.mode;
      jsonObj.put( MODE_DESC.getName(), intField );

      if (hasMessage())
      {
        String field = this.message;
        jsonObj.put( MESSAGE_DESC.getName(), field );
      }

      // code is added unconditionally, and detail below only when non-null, matching write.
      intField = this.code;
      jsonObj.put( CODE_DESC.getName(), intField );

      if (hasDetail())
      {
        String field = this.detail;
        jsonObj.put( DETAIL_DESC.getName(), field );
      }

    }
    catch (Exception ex)
    {
      // Any failure from the JSON library is wrapped so that callers handle a single
      // ProtocolException type for both formats.
      throw new ProtocolException( ex );
    }

    return;
  }


  /**
   * Does not reset the record first. Fields whose ids are absent from the stream keep their
   * current values, so reading into a reused DataRecord can mix old and new data.
   */
  @Override
  public void read( Protocol p ) throws ProtocolException
  {
    FieldDesc   field;

    // Must match the writeStructBegin issued by write before any field header is read.
    p.readStructBegin();
    
    while (true)
    {
      // Each header supplies the type code and id that the switch and the skip step below rely on.
      field = p.readFieldBegin();

      // type 0 marks the end of the struct
      if (field.type == 0) { break; }

      // Stays false when the id is unknown or the type code does not match, which routes the field
      // to the skip step.
      boolean processed = false;

      switch (field.id)
      {
        case 1:
        {
          // Only a type-11 header is read as a String; the same id with any other type is skipped
          // rather than misread.
          if (field.type == 11)
          {
            processed = true;
            this.name = p.readString();
          }
          break;
        }
        // For example, a header with id 2 and type 8 reads an int into revision and marks slot 0,
        // whereas id 2 with type 11 falls through to the skip.
        case 2:
        {
          if (field.type == (byte) 8)
          {
            processed = true;
            this.revision = p.readI32();
            // The flag is marked only after a successful read, so a skipped or mismatched field
            // leaves slot 0 unchanged.
            setRevisionFlag( true );
          }
          break;
        }
        case 3:
        {
          if (field.type == 11)
          {
            processed = true;
            this.label = p.readString();
          }
          break;
        }
        case 4:
        {
          if (field.type == 11)
          {
            processed = true;
            this.description = p.readString();
          }
          break;
        }
        case 5:
        {
          // A header with type 10 and id 5 reads a long into createdAt and marks slot 1.
          if (field.type == 10)
          {
            processed = true;
            this.createdAt = p.readI64();
            setCreatedAtFlag( true );
          }
          break;
        }
        case 6:
        {
          if (field.type == (byte) 10)
          {
            processed = true;
            this.updatedAt = p.readI64();
            setUpdatedAtFlag( true );
          }
          break;
        }
        case 7:
        {
          if (field.type == 11)
          {
            processed = true;
            this.url = p.readString();
          }
          break;
        }
        case 8:
        {
          if (field.type == 11)
          {
            processed = true;
            this.iconUrl = p.readString();
          }
          break;
        }
        case 9:
        {
          if (field.type == 11)
          {
            processed = true;
            this.owner = p.readString();
          }
          break;
        }
        case 10:
        {
          if (field.type == 11)
          {
            processed = true;
            this.contact = p.readString();
          }
          break;
        }
        case 11:
        {
          // size accepts only type 10; an int-typed size (type 8) is skipped, not widened.
          if (field.type == 10)
          {
            processed = true;
            this.size = p.readI64();
            setSizeFlag( true );
          }
          break;
        }
        case 12:
        {
          if (field.type == 11)
          {
            processed = true;
            this.path = p.readString();
          }
          break;
        }
        case 13:
        {
          if (field.type == (byte) 10)
          {
            processed = true;
            this.expiresAt = p.readI64();
            setExpiresAtFlag( true );
          }
          break;
        }
        case 14:
        {
          if (field.type == (byte) 10)
          {
            processed = true;
            this.startTime = p.readI64();
            setStartTimeFlag( true );
          }
          break;
        }
        case 15:
        {
          if (field.type == (byte) 10)
          {
            processed = true;
            this.endTime = p.readI64();
            setEndTimeFlag( true );
          }
          break;
        }
        case 16:
        {
          if (field.type == 11)
          {
            processed = true;
            this.token = p.readString();
          }
          break;
        }
        case 17:
        {
          if (field.type == 11)
          {
            processed = true;
            this.key = p.readString();
          }
          break;
        }
        case 18:
        {
          if (field.type == (byte) 8)
          {
            processed = true;
            this.priority = p.readI32();
            setPriorityFlag( true );
          }
          break;
        }
        case 19:
        {
          if (field.type == 11)
          {
            processed = true;
            this.title = p.readString();
          }
          break;
        }
        case 20:
        {
          if (field.type == 11)
          {
            processed = true;
            this.subtitle = p.readString();
          }
          break;
        }
        case 21:
        {
          if (field.type == (byte) 8)
          {
            processed = true;
            this.level = p.readI32();
            setLevelFlag( true );
          }
          break;
        }
        case 22:
        {
          if (field.type == 11)
          {
            processed = true;
            this.region = p.readString();
          }
          break;
        }
        case 23:
        {
          if (field.type == (byte) 8)
          {
            processed = true;
            this.status = p.readI32();
            setStatusFlag( true );
          }
          break;
        }
        // host is filled here or in readJson, since the class has no setter for it.
        case 24:
        {
          if (field.type == 11)
          {
            processed = true;
            this.host = p.readString();
          }
          break;
        }
        case 25:
        {
          if (field.type == 11)
          {
            processed = true;
            this.endpoint = p.readString();
          }
          break;
        }
        case 26:
        {
          if (field.type == (byte) 8)
          {
            processed = true;
            this.retries = p.readI32();
            setRetriesFlag( true );
          }
          break;
        }
        case 27:
        {
          if (field.type == 11)
          {
            processed = true;
            this.locale = p.readString();
          }
          break;
        }
        case 28:
        {
          if (field.type == (byte) 10)
          {
            processed = true;
            this.quota = p.readI64();
            setQuotaFlag( true );
          }
          break;
        }
        case 29:
        {
          if (field.type == 11)
          {
            processed = true;
            this.category = p.readString();
          }
          break;
        }
        case 30:
        {
          if (field.type == (byte) 8)
          {
            processed = true;
            this.mode = p.readI32();
            setModeFlag( true );
          }
          break;
        }
        case 31:
        {
          if (field.type == 11)
          {
            processed = true;
            this.message = p.readString();
          }
          break;
        }
        case 32:
        {
          if (field.type == (byte) 8)
          {
            processed = true;
            this.code = p.readI32();
            setCodeFlag( true );
          }
          break;
        }
        // id 33 is the highest case; any larger id drops to the skip step.
        case 33:
        {
          if (field.type == 11)
          {
            processed = true;
            this.detail = p.readString();
          }
          break;
        }
      }

      // ProtocolUtil.skip consumes the value according to its type code, so the stream stays
      // aligned on the next header; for example, an unknown id 40 with type 11 has its string
      // consumed and discarded.
      if (processed == false)
      {
        ProtocolUtil.skip( p, field.type );
      }
      // readFieldEnd runs for processed and skipped fields alike, keeping each header paired with
      // its end.
      p.readFieldEnd();
    }

    // Closes the frame; this is reached only after the type-0 stop header has broken the loop.
    p.readStructEnd();
    // validate runs after all fields are in, the counterpart of the call at the start of write.
    validate();
  }


  /**
   * Merges keys from the JSONObject into this record. Keys that are absent leave their fields
   * untouched, and unknown keys are ignored.
   */
  @Override
  public void readJson( JSONObject jsonObj ) throws ProtocolException
  {
    
    // Here validate runs before any field is read, unlike read, which calls it at the end.
    validate();

    try
    {
      // The has check keeps a missing key from overwriting the field with the default that
      // optString would return.
      if (jsonObj.has(NAME_DESC.getName()))
      {
        // optString converts non-string values to their string form; for example, a JSON number 42
        // becomes "42".
        this.name = jsonObj.optString( NAME_DESC.getName() );
      }
      
      if (jsonObj.has(REVISION_DESC.getName()))
      {
        // optInt returns 0 when the value cannot be converted to a number, and the flag is still
        // marked in that case.
        this.revision = jsonObj.optInt( REVISION_DESC.getName() );
        setRevisionFlag( true );
      }
      
      if (jsonObj.has(LABEL_DESC.getName()))
      {
        this.label = jsonObj.optString( LABEL_DESC.getName() );
      }
      
      if (jsonObj.has(DESCRIPTION_DESC.getName()))
      {
        this.description = jsonObj.optString( DESCRIPTION_DESC.getName() );
      }
      
      if (jsonObj.has(CREATED_AT_DESC.getName()))
      {
        // optLong keeps the full 64-bit range, mirroring the Long that writeJson stores.
        this.createdAt = jsonObj.optLong( CREATED_AT_DESC.getName() );
        setCreatedAtFlag( true );
      }
      
      if (jsonObj.has(UPDATED_AT_DESC.getName()))
      {
        this.updatedAt = jsonObj.optLong( UPDATED_AT_DESC.getName() );
        setUpdatedAtFlag( true );
      }
      
      if (jsonObj.has(URL_DESC.getName()))
      {
        this.url = jsonObj.optString( URL_DESC.getName() );
      }
      
      if (jsonObj.has(ICON_URL_DESC.getName()))
      {
        this.iconUrl = jsonObj.optString( ICON_URL_DESC.getName() );
      }
      
      if (jsonObj.has(OWNER_DESC.getName()))
      {
        this.owner = jsonObj.optString( OWNER_DESC.getName() );
      }
      
      if (jsonObj.has(CONTACT_DESC.getName()))
      {
        this.contact = jsonObj.optString( CONTACT_DESC.getName() );
      }
      
      if (jsonObj.has(SIZE_DESC.getName()))
      {
        this.size = jsonObj.optLong( SIZE_DESC.getName() );
        setSizeFlag( true );
      }
      
      if (jsonObj.has(PATH_DESC.getName()))
      {
        this.path = jsonObj.optString( PATH_DESC.getName() );
      }
      
      if (jsonObj.has(EXPIRES_AT_DESC.getName()))
      {
        this.expiresAt = jsonObj.optLong( EXPIRES_AT_DESC.getName() );
        setExpiresAtFlag( true );
      }
      
      if (jsonObj.has(START_TIME_DESC.getName()))
      {
        this.startTime = jsonObj.optLong( START_TIME_DESC.getName() );
        setStartTimeFlag( true );
      }
      
      if (jsonObj.has(END_TIME_DESC.getName()))
      {
        this.endTime = jsonObj.optLong( END_TIME_DESC.getName() );
        setEndTimeFlag( true );
      }
      
      if (jsonObj.has(TOKEN_DESC.getName()))
      {
        this.token = jsonObj.optString( TOKEN_DESC.getName() );
      }
      
      if (jsonObj.has(KEY_DESC.getName()))
      {
        this.key = jsonObj.optString( KEY_DESC.getName() );
      }
      
      if (jsonObj.has(PRIORITY_DESC.getName()))
      {
        this.priority = jsonObj.optInt( PRIORITY_DESC.getName() );
        setPriorityFlag( true );
      }
      
      if (jsonObj.has(TITLE_DESC.getName()))
      {
        this.title = jsonObj.optString( TITLE_DESC.getName() );
      }
      
      if (jsonObj.has(SUBTITLE_DESC.getName()))
      {
        this.subtitle = jsonObj.optString( SUBTITLE_DESC.getName() );
      }
      
      if (jsonObj.has(LEVEL_DESC.getName()))
      {
        this.level = jsonObj.optInt( LEVEL_DESC.getName() );
        setLevelFlag( true );
      }
      
      if (jsonObj.has(REGION_DESC.getName()))
      {
        this.region = jsonObj.optString( REGION_DESC.getName() );
      }
      
      if (jsonObj.has(STATUS_DESC.getName()))
      {
        this.status = jsonObj.optInt( STATUS_DESC.getName() );
        setStatusFlag( true );
      }
      
      if (jsonObj.has(HOST_DESC.getName()))
      {
        // Together with read, this is the only path that sets host.
        this.host = jsonObj.optString( HOST_DESC.getName() );
      }
      
      if (jsonObj.has(ENDPOINT_DESC.getName()))
      {
        this.endpoint = jsonObj.optString( ENDPOINT_DESC.getName() );
      }
      
      if (jsonObj.has(RETRIES_DESC.getName()))
      {
        this.retries = jsonObj.optInt( RETRIES_DESC.getName() );
        setRetriesFlag( true );
      }
      
      if (jsonObj.has(LOCALE_DESC.getName()))
      {
        this.locale = jsonObj.optString( LOCALE_DESC.getName() );
      }
      
      if (jsonObj.has(QUOTA_DESC.getName()))
      {
        this.quota = jsonObj.optLong( QUOTA_DESC.getName() );
        setQuotaFlag( true );
      }
      
      if (jsonObj.has(CATEGORY_DESC.getName()))
      {
        this.category = jsonObj.optString( CATEGORY_DESC.getName() );
      }
      
      if (jsonObj.has(MODE_DESC.getName()))
      {
        this.mode = jsonObj.optInt( MODE_DESC.getName() );
        setModeFlag( true );
      }
      
      if (jsonObj.has(MESSAGE_DESC.getName()))
      {
        this.message = jsonObj.optString( MESSAGE_DESC.getName() );
      }
      
      if (jsonObj.has(CODE_DESC.getName()))
      {
        this.code = jsonObj.optInt( CODE_DESC.getName() );
        // Slot 13 is marked whenever the code key is present, whatever its value.
        setCodeFlag( true );
      }
      
      if (jsonObj.has(DETAIL_DESC.getName()))
      {
        this.detail = jsonObj.optString( DETAIL_DESC.getName() );
      }
      
    }
    catch (Exception ex)
    {
      // Any JSON access failure inside the block surfaces as a ProtocolException; fields assigned
      // before the failure keep their new values.
      throw new ProtocolException( ex );
    }

    return;
  }

}
