/*
 * Holds 49 string constants, each produced while the class initialises. Each wraps a ciphertext in
 * a FieldDesc tied to the shared DefaultCipher and decrypts it straight away. All constants go
 * through the same singleton cipher: the first constant triggers its construction, and once that
 * succeeds the rest reuse it. FieldDesc catches decryption exceptions and hands back the
 * ciphertext it was given. A failure therefore shows up as a wrong constant and a printed stack
 * trace rather than a thrown exception.
 */
package net.valmedex;

public class Charsets {
    /**
     * Each FieldDesc here lives only long enough for one getDecryptedValue call and is then
     * discarded, so its decryption cache is never reused. Because the field is static final, the
     * decrypted text is computed once per class load anyway. The type byte 11 and id 0 are stored
     * in the FieldDesc, but getDecryptedValue reads neither, so they do not affect the result.
     */
    public static final String CONSTANT_01 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    /**
     * From this constant on, getInstance returns the cipher built for CONSTANT_01 without locking.
     * If that construction threw, the instance is still null, and each later call, including this
     * one, tries to build it again before FieldDesc falls back.
     */
    public static final String CONSTANT_02 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_03 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_04 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_05 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_06 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    /**
     * If getInstance still returns null, FieldDesc sees no decryptor and returns its stored value
     * without attempting decryption or printing anything.
     */
    public static final String CONSTANT_07 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_08 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_09 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_10 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_11 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    /**
     * Each decryption goes through CipherBase.decrypt, which locks the shared decryptCipher. Class
     * initialisation runs on one thread, and other threads touching Charsets wait for it to
     * finish, so these calls do not race each other.
     */
    public static final String CONSTANT_12 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_13 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_14 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_15 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_16 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_17 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_18 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_19 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_20 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_21 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    /**
     * Java runs static initialisers in textual order, so this constant is decrypted only after
     * CONSTANT_01 through CONSTANT_21 have been.
     */
    public static final String CONSTANT_22 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_23 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_24 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_25 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_26 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_27 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_28 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_29 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_30 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_31 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_32 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_33 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_34 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_35 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_36 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_37 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_38 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_39 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_40 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_41 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_42 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_43 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_44 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_45 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_46 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_47 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    public static final String CONSTANT_48 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();
    /**
     * Class initialisation finishes only after this last constant is decrypted. An Error escaping
     * any initialiser above leaves the class unusable, and later accesses fail with
     * NoClassDefFoundError.
     */
    public static final String CONSTANT_49 = new FieldDesc("", (byte) 11, (short) 0, DefaultCipher.getInstance()).getDecryptedValue();

    /**
     * Instances carry no state: every value lives in the static fields, which are ready before any
     * constructor runs.
     */
    public Charsets() {
    }
}
