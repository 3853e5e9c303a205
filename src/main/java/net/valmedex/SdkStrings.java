/*
 * Holds string constants used elsewhere in the package. Each constantNN is produced during class
 * initialization: a FieldDesc is built from a hex string, the byte 11, the short 0 and
 * AppCipher.getInstance(), and s() is called on it. The first read of any of these seventy-two
 * fields therefore runs all of them in declaration order, and an exception from one leaves the
 * whole class unusable. The fields after them are plain literals equal to their own names.
 */
package net.valmedex;

/** Encoded string constants, decoded when the class is loaded. */
public class SdkStrings {

    /**
     * Every entry below repeats this pattern with the same byte and short arguments; only the hex
     * text differs, also in length.
     */
    public static final String constant01 = (new FieldDesc("951D993E7563CE6053B0EE6DEF1CB5909735817C6145E4CBC4248BF30250877C",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant02 = (new FieldDesc("843232226A3137CDCBA5C9FF7FD03608EC1E66B7AE7C059B3439AB26B4128206",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant03 = (new FieldDesc("E1F57C2E5B95715F32E18D835A49AD0E",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant04 = (new FieldDesc("0230CE2408207600C1F5776353127433",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant05 = (new FieldDesc("420804C08C037435212765357F3C1E8D",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant06 = (new FieldDesc("04F4F0D55A79C2779B66CF788D12E164",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant07 = (new FieldDesc("EC2B360C3CC8BBC9D6EACDEDB0F8BBDC",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant08 = (new FieldDesc("02783C65C06A584AD1DF76D64EF3AFC9",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant09 = (new FieldDesc("AAF90DEABDF1B46E14F4D4297781639C6D4DDD20ED1836A642CCFC3692869FDF",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant10 = (new FieldDesc("400C52824E76F09DAF6457E3DB76997F188E4FF319A2F5A481D071C86BF933C2",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant11 = (new FieldDesc("DA1B25E8B4A37E38164C00532E89000DB319939DF67DD6FAD41B5D3F5EB3386F",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant12 = (new FieldDesc("7FA6D0F2ACFE1D7050CDA849D07CB21799945A22723A297A5F6D8329D9019C20",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant13 = (new FieldDesc("21F5C13829BAE5D23CC87383D8929A47",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant14 = (new FieldDesc("223400325A55072CEAA2E99EE13A2ED8",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant15 = (new FieldDesc("96ABC3A3396516171EB9D4DDCA8CAF5B",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant16 = (new FieldDesc("FEF1B345BECD1D5E865F4EA5E5BDF55175BB72B33DB928C21E95AB4D07D3903B2EAECF42ACEF259CBDCFCD3B7A855264",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant17 = (new FieldDesc("A78CEB89075DD7A2B56CD2916CE69FF7A869687A2C8345E1B0F88975FCC68AFDA80E1606952A88F876F5BDD7467FA819",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant18 = (new FieldDesc("5B4AD3A4DD1FE7F3AF9AE6991F61CED92E2C8C7EAC3CD08E47DD3820D72282956FDD0F44225F6D22AA1C3625381887523CC12FF6D5821774A420337386E3A12604F2A397F7FB59B43918D8F9B9213B871F8E5A9784053D2177F26E3463FD98207A7A122E5B00B03CE520D4CFD5F942060EC4F7C029A9D73D9527F8B3A194594FD340DC0BAD08799430C08C9F11223A80162766C1F98B4F92BB901A35AF1A6B8D",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant19 = (new FieldDesc("1299D3CC700E20EA6E91249867E6A69F",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant20 = (new FieldDesc("96ADD55723E7F69B0D7B19E0553986A7",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant21 = (new FieldDesc("A2DA543B906BC6223DE233EADF0C47510A2AD0DF2861D7C52B89559CE6E9FBA7",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant22 = (new FieldDesc("A2DA543B906BC6223DE233EADF0C47513175226DCB830BBE848A5321A89B3179",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant23 = (new FieldDesc("FDD651FD280EB07F363332B3F0670012",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant24 = (new FieldDesc("E7322411653AB78CCDEBB63E5F1D9570C857E43F7403F2E1906521ABFE365321",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant25 = (new FieldDesc("0069717D2AA1A86FFC2FE896B130162732304CAA9E049B89934DF171AF3DE46E",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant26 = (new FieldDesc("DB96AFA1377D8313EDB1EF522C91C44B73F9CCA6FA28F846D61DFB3B0457766E",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant27 = (new FieldDesc("1A6182EA4F9721185855E6C773C7D5CA",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant28 = (new FieldDesc("31EA2997407D282AC9C5EF9D452CF142",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant29 = (new FieldDesc("223068FE694242B37A1EC32D7B9052F6",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant30 = (new FieldDesc("DEBC130990BA8E60DF11B5BFCE401250",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant31 = (new FieldDesc("1797063B1839357E6660B1021A18E12B",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant32 = (new FieldDesc("A6676B36B1253516CA16057E175915DF",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant33 = (new FieldDesc("F592FDCCB9D7E40C0CBC376BFB331704",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant34 = (new FieldDesc("BE8EC6C0AD342AB009142D669D6EE69B",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant35 = (new FieldDesc("BBA9360CD566A2166522596E1C6EA52E",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant36 = (new FieldDesc("57887FEB90DCB94A2232D4CD12AC6C22",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant37 = (new FieldDesc("850E6A9B4359170405518812C2886180",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant38 = (new FieldDesc("B6DD7E9FE30C15709175E9F0AC16FDC6",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant39 = (new FieldDesc("645DF55F5483F734D8027F40D3497811",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant40 = (new FieldDesc("550B979F674C8A292DA236075D005D7A",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant41 = (new FieldDesc("495D4DC75C383BD36BD173F1313F8E92",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant42 = (new FieldDesc("DEF2112CFE7F0AD86238EE11848927C9",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant43 = (new FieldDesc("D8D2BA2AAE0ACC646B1333778425B204",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant44 = (new FieldDesc("48452FCB319793EA09F71EF9C0AA1A86",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant45 = (new FieldDesc("A73866432A4717EA6C8A20C0C37E53AC",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant46 = (new FieldDesc("15E175AED7247219136A18D3057E11A0",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant47 = (new FieldDesc("A9946C26AB1B025138F8CEF4084338EB",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant48 = (new FieldDesc("C024F19039A755D525FB58CF4331743B",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant49 = (new FieldDesc("08BA8C4A68A6DF09325FF2F05A98C59A",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant50 = (new FieldDesc("A664A47689AAAC28A825A28AD46AF5B95A3837727C17B1CD080411F63FB9A237",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant51 = (new FieldDesc("34FE39411C322B7B4855B74444E0902F",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant52 = (new FieldDesc("FFEE290E6955E13A894BA7E45D748E22",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant53 = (new FieldDesc("A2096ECC6FC690B969BB0F302C620DEE",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant54 = (new FieldDesc("A801DD3EA0B4D79D90D48AED73C81B4C",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant55 = (new FieldDesc("6C3B150186864F6DC2C0B6A01FAA1466",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant56 = (new FieldDesc("936CBA8926AF90C681F6C4391BAFCF65",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant57 = (new FieldDesc("5C06C520136FA8A4CA18E788553CB9B1",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant58 = (new FieldDesc("9C22D0BD1EC5E3E3659CA11407A15E10",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant59 = (new FieldDesc("352B0E10A019AF25F425FFC31F324883",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant60 = (new FieldDesc("48E55FD50268F562A6C78B824B52C3D3",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant61 = (new FieldDesc("71299F76EE0EFC6644411AE9A3034F69",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant62 = (new FieldDesc("786FE53C40CACD0DE8D12379571C7CBD8E68CB99500E48F5FEF0FAAD4131F517D15E465586DBAF55CDD49BB740C86837A74CB7B8BF2FFCB57D0B7B71ED6F1A162D809E368A1272E2FB1CD017054B8037",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant63 = (new FieldDesc("9E00C6239CC2037F8FB2F607E9641FD357AF5688D3A1A1A7B93F9A285C80BD9B",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant64 = (new FieldDesc("4BF874DB9D0A05E8C27C4E828139DA91",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant65 = (new FieldDesc("940F619AE166E22BD5567B48508525EC",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant66 = (new FieldDesc("08B82913D6BEFEEDE1EFF5D7CB76E7260049BC6F241ACA49A7DEC0CB6E82A488",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant67 = (new FieldDesc("9AE87382C78EBF3981A1E205E2B0EE2BE0EF327AA581A2249016E002ED93640D",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant68 = (new FieldDesc("F0B151909B471EB552E2AFEA28BAAD0818FB32E72C4B14B69DC2E760D02673F5",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant69 = (new FieldDesc("7A392D9F748AD68685FE682AE6A7BD20980A1614C7D670D5D88FBC74E3C02F58",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant70 = (new FieldDesc("D8D2934EB876E7794BD00DA194FE3A92",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant71 = (new FieldDesc("75CAAC69909113CFA0ED1359E5EA9ACF6B6B067BF82E35F5881187EAC7337CF47964D2DEF91DF28D77F55B657CA252EA",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    public static final String constant72 = (new FieldDesc("9947A150F15539BF53FC67DD2CA2981B",
            (byte) 11, (short)0, AppCipher.getInstance())).s();

    // Names whose hidden text is not in the source: each holds its own identifier.
    public static final String altVpnInterfaceName = "altVpnInterfaceName";
    /**
     * Unlike the constantNN fields, these are constant variables, so the compiler copies their
     * values into the classes that use them, and reading them never triggers the initialization
     * above.
     */
    public static final String appsFlyerKey = "appsFlyerKey";
    public static final String appsFlyerReferrerKey = "appsFlyerReferrerKey";
    public static final String cipherTransformation = "cipherTransformation";
    public static final String configJsonCharset = "configJsonCharset";
    public static final String configJsonFileName = "configJsonFileName";
    public static final String fallbackUserAgentFormat = "fallbackUserAgentFormat";
    public static final String installReferrerKey = "installReferrerKey";
    public static final String invalidIvLengthMessage = "invalidIvLengthMessage";
    public static final String invalidKeyLengthMessage = "invalidKeyLengthMessage";
    public static final String keyAlgorithm = "keyAlgorithm";
    public static final String levelOverrideFileName = "levelOverrideFileName";
    public static final String proxyHostProperty = "proxyHostProperty";
    public static final String proxyPortProperty = "proxyPortProperty";
    public static final String referrerKey = "referrerKey";
    public static final String referrerPrefsName = "referrerPrefsName";
    public static final String rootBinaryName = "rootBinaryName";
    public static final String rootBuildTag = "rootBuildTag";
    public static final String rootMarkerFile = "rootMarkerFile";
    public static final String rootMarkerPaths = "rootMarkerPaths";
    public static final String searchPathEnvName = "searchPathEnvName";
    public static final String sslProtocol = "sslProtocol";
    public static final String storedValueDefault = "storedValueDefault";
    public static final String storedValueKey = "storedValueKey";
    public static final String vpnInterfaceName = "vpnInterfaceName";
}
