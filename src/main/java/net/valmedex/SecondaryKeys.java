/*
 * Six string constants built, when the class is first loaded, the same way as in ResponseKeys:
 * each comes from a FieldDesc made from a hex string, type code 11, id 0 and a cipher instance,
 * with only its name kept. The cipher instance here is SecondaryKeysCipher, not DataCipher.
 */
package net.valmedex;

/**
 * Names resolved through SecondaryKeysCipher during class initialization.
 */
public class SecondaryKeys {
    /**
     * These resolve only with SecondaryKeysCipher; DataCipher is not interchangeable here.
     */
    public static final String KEY_SECONDARY_0 = new FieldDesc("6E748ACB076455616611602192BD900C", (byte) 11, (short) 0, SecondaryKeysCipher.getInstance()).getName();
    /**
     * Each constant is computed in order during class initialization, so the first access to any
     * of them computes all six.
     */
    public static final String KEY_SECONDARY_1 = new FieldDesc("91FDFC798C6DEA989D6E656451A4378A", (byte) 11, (short) 0, SecondaryKeysCipher.getInstance()).getName();
    public static final String KEY_SECONDARY_2 = new FieldDesc("C9D02B6084F25F06DDA1E1CF37B61320", (byte) 11, (short) 0, SecondaryKeysCipher.getInstance()).getName();
    public static final String KEY_SECONDARY_3 = new FieldDesc("E993CEFC1A79E70AA831F415DC21F2B7", (byte) 11, (short) 0, SecondaryKeysCipher.getInstance()).getName();
    public static final String KEY_SECONDARY_4 = new FieldDesc("C61F6F83A1452710EFA4B04A73315AEC", (byte) 11, (short) 0, SecondaryKeysCipher.getInstance()).getName();
    public static final String KEY_SECONDARY_5 = new FieldDesc("663B821F118E487BFE32390F1E828241EC255B3957A5CF7E9B530BA05E1F7ED7", (byte) 11, (short) 0, SecondaryKeysCipher.getInstance()).getName();
}
