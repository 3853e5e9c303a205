/*
 * Provides the string names used to message the Unity side. messageTarget is the receiver, and
 * most of the rest are event names passed with it to UnityMessageQueue.sendMessage. Each decoded
 * value is produced once, when the class initializes, by building a FieldDesc from hex text with
 * the shared SecureCodec and keeping only its getName result.
 */
package net.valmedex;

public class AdEventType {
    /**
     * The FieldDesc is built only for its name; the type code 11 and id 0 passed with it play no
     * further part here.
     */
    public static final String messageTarget = new FieldDesc("BC957E60DFF15DFD5301B94F317407E5", (byte) 11, (short) 0, SecureCodec.getInstance()).getName();
    public static final String otherEventFirst = new FieldDesc("783D7254797A31D4003BBD280D779AD0", (byte) 11, (short) 0, SecureCodec.getInstance()).getName();
    /**
     * The loaded, opened, clicked, closed, started, failed, left-application, completed and
     * rewarded names are the events RewardAdListener sends, one per ad callback.
     */
    public static final String eventAdClicked = new FieldDesc("3B0F2F89D62CA602241A3C75B2AD95CB", (byte) 11, (short) 0, SecureCodec.getInstance()).getName();
    public static final String otherEventFifth = new FieldDesc("19D8524B653E680875292A82F6B54DE7", (byte) 11, (short) 0, SecureCodec.getInstance()).getName();
    public static final String eventAdClosed = new FieldDesc("1674D29E1642A9BE3A01AA53EE0429BD", (byte) 11, (short) 0, SecureCodec.getInstance()).getName();
    public static final String otherEventThird = new FieldDesc("03D3F62217D1105AEDA33AC27098A8E2", (byte) 11, (short) 0, SecureCodec.getInstance()).getName();
    /**
     * ConnectivityReceiver sends this name when the active network reports connected.
     */
    public static final String eventNetworkConnected = new FieldDesc("23D460B9419EE2C4DE72FAB761B98A34", (byte) 11, (short) 0, SecureCodec.getInstance()).getName();
    public static final String eventAdFailed = new FieldDesc("A5356C75459979472C6E4462239D1B30", (byte) 11, (short) 0, SecureCodec.getInstance()).getName();
    public static final String eventAdStarted = new FieldDesc("B9EDF250A9F887575B991522385FE99B", (byte) 11, (short) 0, SecureCodec.getInstance()).getName();
    public static final String eventAdLeftApplication = new FieldDesc("DCEE5FBFB4EE48AE60A1C35858FD68E7", (byte) 11, (short) 0, SecureCodec.getInstance()).getName();
    public static final String eventAdOpened = new FieldDesc("CDAC1F04C65BAAFB6BA4DF85F9410083", (byte) 11, (short) 0, SecureCodec.getInstance()).getName();
    public static final String eventAdLoaded = new FieldDesc("9764803B2C4F3250D1B4A2CFB41A91A3", (byte) 11, (short) 0, SecureCodec.getInstance()).getName();
    public static final String eventAdCompleted = new FieldDesc("0E2699CB3EA435A8C1C0DE3B642E56BE", (byte) 11, (short) 0, SecureCodec.getInstance()).getName();
    /**
     * ConnectivityReceiver compares this and customActionSecondary against incoming broadcast
     * actions. A match sends eventCustomActionPrimary or eventCustomActionSecondary, respectively.
     */
    public static final String customActionPrimary = new FieldDesc("ECB71F6AD45351904C2B2C25617ED2374A1670E49601AD2F7BAC02E02AF9C381C9152E3687E7C59273A329869AA147B7DB54EB51A1F1E1DA9EB73B4359ACE86C", (byte) 11, (short) 0, SecureCodec.getInstance()).getName();
    public static final String otherEventSixth = new FieldDesc("2E56C2F860C12C616395F84A281284FB", (byte) 11, (short) 0, SecureCodec.getInstance()).getName();
    public static final String customActionSecondary = new FieldDesc("ECB71F6AD45351904C2B2C25617ED237AA8326EDB1E36E5DB7E1379FB0872826CCFF3D9BEE38A606D8C0EBA5680964A4", (byte) 11, (short) 0, SecureCodec.getInstance()).getName();
    public static final String eventCustomActionSecondary = new FieldDesc("62EDB6B51E116091328D234F8410E34F74F700923601028C079B35D3268AC451", (byte) 11, (short) 0, SecureCodec.getInstance()).getName();
    public static final String eventCustomActionPrimary = new FieldDesc("C8803E4A4D73FD8A5E825FC5E0582F174F799BDAA98599C7EBBF25E34F6DD2FC", (byte) 11, (short) 0, SecureCodec.getInstance()).getName();
    public static final String otherEventSecond = new FieldDesc("9570A633B9251B5CCE6D471DEAB70EBA", (byte) 11, (short) 0, SecureCodec.getInstance()).getName();
    public static final String eventAdRewarded = new FieldDesc("BBB309BF256375423156F0E71B4D25D7", (byte) 11, (short) 0, SecureCodec.getInstance()).getName();
    public static final String otherEventFourth = new FieldDesc("AB4CB6E82902055213A8A134FD78063D", (byte) 11, (short) 0, SecureCodec.getInstance()).getName();

    // Names whose hidden text is not in the source: each holds its own identifier.
    public static final String categoryAd = "categoryAd";
    /**
     * These plain constants are fixed literals, not decoded, so they are available before
     * SecureCodec runs.
     */
    public static final String fieldAppId = "fieldAppId";
    public static final String fieldDuration = "fieldDuration";
    public static final String fieldTimestamp = "fieldTimestamp";
    public static final String fieldTitle = "fieldTitle";
    public static final String fieldUserId = "fieldUserId";
}
