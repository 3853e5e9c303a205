package net.valmedex;

public class FieldDesc {
    private String decryptedCache;
    public short id;
    public StringDecryptor decryptor;
    public byte type;
    public String value;

    public FieldDesc() {
        this.value = "";
        this.type = (byte) 0;
        this.id = (byte) 0;
        this.decryptedCache = null;
        this.decryptor = null;
    }

    public FieldDesc(String str, byte b, short s) {
        this(str, b, s, null);
    }

    public FieldDesc(String str, byte b, short s, StringDecryptor stringDecryptor) {
        this.value = "";
        this.type = (byte) 0;
        this.id = (byte) 0;
        this.decryptedCache = null;
        this.decryptor = null;
        this.value = str;
        this.type = b;
        this.id = s;
        this.decryptor = stringDecryptor;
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
        if (this.decryptor == null) {
            return this.value;
        }
        if (this.decryptedCache != null) {
            return this.decryptedCache;
        }
        try {
            this.decryptedCache = this.decryptor.decrypt(this.value);
            return this.decryptedCache;
        } catch (Exception e) {
            e.printStackTrace();
            return this.value;
        }
    }
}
