/*
 * Holds the string keys and action names used to build and route the JSON events that the tasks
 * and callbacks send through TrackingManager. Most values are computed when the class is first
 * loaded, each by building a FieldDesc from a hex string, type code 11, id 0 and the shared
 * DataCipher, then keeping only its name. The rest are plain literals. Because every derived value
 * is computed in class initialization, the first use of any constant here also calls
 * DataCipher.getInstance.
 */
package net.valmedex;

public class ResponseKeys {
    /**
     * The FieldDesc is only used to produce the name and is then dropped, so the type code and id
     * have no effect on the stored value.
     */
    public static final String KEY_NAME_0 = new FieldDesc("D9DAABD3E5B90EDD09DFB91DCC1EB79B", (byte) 11, (short) 0, DataCipher.getInstance()).getName();
    public static final String KEY_NAME_1 = new FieldDesc("2FEC4D7C9549F539569753560EEEDF2EC7781BCA5EA80CD87CA3DBEA593987A0", (byte) 11, (short) 0, DataCipher.getInstance()).getName();
    /**
     * Action of the event SessionTokenHolder sends from sendStatus; ACTION_CLOSE below is the one
     * it sends when the connection closes.
     */
    public static final String ACTION_SEND_STATUS = new FieldDesc("C65EB95C59A79BD3F0809B2ED1C260154480998EBDE6B2DE1481FE99B49A474A", (byte) 11, (short) 0, DataCipher.getInstance()).getName();
    public static final String ACTION_CLOSE = new FieldDesc("045FA5E9DFB98C1A7F38CB472C2B1FD97B0745529889F4DDAD1AB760DDDB0055", (byte) 11, (short) 0, DataCipher.getInstance()).getName();
    public static final String KEY_NAME_2 = new FieldDesc("7F0EAC5FA32ED2FD7ABEE8B97F14E4F6", (byte) 11, (short) 0, DataCipher.getInstance()).getName();
    public static final String KEY_NAME_3 = new FieldDesc("BC28E2E6D971C45A8295CAFB4AD4D52F", (byte) 11, (short) 0, DataCipher.getInstance()).getName();
    public static final String KEY_NAME_4 = new FieldDesc("15C60F32255E60E97DB19D3809897941", (byte) 11, (short) 0, DataCipher.getInstance()).getName();
    /**
     * Key for the product type in every response the task callbacks send, so a receiver can match
     * a reply to what it asked for.
     */
    public static final String KEY_ID = new FieldDesc("2F13399E37EBD6F5A71763DB977CD898", (byte) 11, (short) 0, DataCipher.getInstance()).getName();
    /**
     * Actions for the cache-load and page-fetch results sent by CacheLoadTask and
     * PageFetchCallback.
     */
    public static final String ACTION_CACHE_RESULT = new FieldDesc("E4E5E07301C9F57B6BA4845C591D6B89C28BD28D66AC3315002F7BB31B8B5436", (byte) 11, (short) 0, DataCipher.getInstance()).getName();
    public static final String ACTION_FETCH_RESULT = new FieldDesc("CD3913948AD8BF368AE1A03FAB3AF1124A9B0BCB987231B2A1D6474412E9D78D", (byte) 11, (short) 0, DataCipher.getInstance()).getName();
    /**
     * Key for the single product id that query and subscribe responses echo back.
     */
    public static final String KEY_PRODUCT_ID = new FieldDesc("2CE87BC09F99CAB5278A4550AE52707F", (byte) 11, (short) 0, DataCipher.getInstance()).getName();
    /**
     * Error and success actions that SubscribeCallback chooses between by the query result.
     */
    public static final String ACTION_SUBSCRIBE_ERROR = new FieldDesc("87685393BFB4133C92C43B21184AE4E791E2698E6B4932415E28B2BAD1D18B56", (byte) 11, (short) 0, DataCipher.getInstance()).getName();
    /**
     * Key for the array of products attached to a successful subscribe response.
     */
    public static final String KEY_ITEMS = new FieldDesc("61F3DB13D1F0ADC748AB46E6CBF35B83", (byte) 11, (short) 0, DataCipher.getInstance()).getName();
    public static final String ACTION_SUBSCRIBE_OK = new FieldDesc("87685393BFB4133C92C43B21184AE4E7B658222CD1E75538CEEEC34597E2EB03", (byte) 11, (short) 0, DataCipher.getInstance()).getName();
    /**
     * Error and success actions used by ProductQueryCallback; the success action is sent only
     * after the launch call returns 0.
     */
    public static final String ACTION_QUERY_ERROR = new FieldDesc("96AB7E9C8C3ADB182DBEBC252DE961B2", (byte) 11, (short) 0, DataCipher.getInstance()).getName();
    public static final String ACTION_QUERY_OK = new FieldDesc("F3395F228822EA315FB8FA523AD8AF42", (byte) 11, (short) 0, DataCipher.getInstance()).getName();
    public static final String KEY_NAME_5 = new FieldDesc("6F529C4F50474A6A8565A4A285AFBA0C", (byte) 11, (short) 0, DataCipher.getInstance()).getName();
    public static final String KEY_NAME_6 = new FieldDesc("B8E29A9D01FE023DFE202A414F101E92", (byte) 11, (short) 0, DataCipher.getInstance()).getName();
    public static final String KEY_NAME_7 = new FieldDesc("A9976958D015B1F9D6D7A300BE3F6889", (byte) 11, (short) 0, DataCipher.getInstance()).getName();
    public static final String KEY_NAME_8 = new FieldDesc("796FB8259BD85714F08589D520B6E0F8008CD8CFB68E1EFB058209D28D0C9C6C", (byte) 11, (short) 0, DataCipher.getInstance()).getName();
    public static final String KEY_NAME_9 = new FieldDesc("796FB8259BD85714F08589D520B6E0F8A3B00D0532292AA6387134B8F7AD589D3B51155287242A9A792163332CC04A52", (byte) 11, (short) 0, DataCipher.getInstance()).getName();
    public static final String KEY_NAME_10 = new FieldDesc("FFA9E30BD45119E51F341FE52A5B2EF50F508956A9C4FCF487BCD405160457A1", (byte) 11, (short) 0, DataCipher.getInstance()).getName();
    public static final String KEY_NAME_11 = new FieldDesc("77A06CF66B2B8CE42A050A92F00B70DCB25BDE8CB5140EA9A088CF84D3662267", (byte) 11, (short) 0, DataCipher.getInstance()).getName();
    public static final String KEY_NAME_12 = new FieldDesc("801EB898FE7FFC0C700D7035AC6C00F82794BFF6A33E3E12C1A3EF45FF367F60", (byte) 11, (short) 0, DataCipher.getInstance()).getName();
    public static final String KEY_NAME_13 = new FieldDesc("A8109FC201E08A12CFD43F5DCA9B128F", (byte) 11, (short) 0, DataCipher.getInstance()).getName();

    // Names whose hidden text is not in the source: each holds its own identifier.
    public static final String EVENT_BASIC = "EVENT_BASIC";
    /**
     * Being identical to their names, these values can be compared or logged without class
     * initialization computing anything.
     */
    public static final String EVENT_FULL = "EVENT_FULL";
    public static final String EVENT_KEYED = "EVENT_KEYED";
    public static final String EVENT_MESSAGES = "EVENT_MESSAGES";
    public static final String EVENT_PREFIX = "EVENT_PREFIX";
    public static final String EVENT_REPORT_DONE = "EVENT_REPORT_DONE";
    public static final String EVENT_REPORT_FAILED = "EVENT_REPORT_FAILED";
    public static final String EVENT_SIMPLE = "EVENT_SIMPLE";
    public static final String EVENT_WITH_EXTRA = "EVENT_WITH_EXTRA";
    /**
     * Plain-literal keys, so changing one changes the key on the wire directly.
     */
    public static final String KEY_CODE = "KEY_CODE";
    public static final String KEY_REQUEST_ID = "KEY_REQUEST_ID";
    public static final String KEY_TOKEN = "KEY_TOKEN";
    public static final String UNITY_OBJECT = "UNITY_OBJECT";
}
