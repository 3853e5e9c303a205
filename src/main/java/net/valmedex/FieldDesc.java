/*
 * Holds a string that may be encrypted, together with a type byte and an id. getDecryptedValue
 * decrypts it lazily through an optional StringDecryptor and caches the result. getName, name and
 * s all return that same decrypted text. The fields are public and mutable, but the cache is never
 * cleared, so changing value after a successful decryption does not change what is returned.
 */
package net.valmedex;

public class FieldDesc {
    /**
     * Null until a decryption succeeds, and never set when decryptor is null.
     */
    private String decryptedCache;
    public short id;
    public StringDecryptor decryptor;
    public byte type;
    public String value;

    public FieldDesc() {
        this.value = "";
        this.type = 0;
        this.id = 0;
        this.decryptedCache = null;
        this.decryptor = null;
    }

    public FieldDesc(String value, byte type, short id) {
        this(value, type, id, null);
    }

    public FieldDesc(String value, byte type, short id, StringDecryptor decryptor) {
        this.value = "";
        this.type = 0;
        this.id = 0;
        this.decryptedCache = null;
        this.decryptor = null;
        this.value = value;
        this.type = type;
        this.id = id;
        this.decryptor = decryptor;
    }

    public String getName() {
        return getDecryptedValue();
    }

    public String name() {
        return getDecryptedValue();
    }

    public String s() {
        return getDecryptedValue();
    }

    public String getDecryptedValue() {
        // With no decryptor the raw value is returned on every call, with no caching.
        if (this.decryptor == null) {
            return this.value;
        }
        if (this.decryptedCache != null) {
            return this.decryptedCache;
        }
        // A thrown exception leaves the cache null and returns the raw value, so the next call
        // tries decryption again.
        try {
            this.decryptedCache = this.decryptor.decrypt(this.value);
            return this.decryptedCache;
        } catch (Exception e) {
            e.printStackTrace();
            return this.value;
        }
    }
}
