package net.valmedex;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/**
 * Cipher for the names in SdkStrings and the field descriptors of DataRecord. Its key material
 * is not in the source, so construction fails and getInstance returns null.
 */
public class AppCipher extends CipherBase {
    private static AppCipher instance;

    public AppCipher() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        super("", "");
    }

    /**
     * The instance is built lazily, once, under the class lock. A failed construction is only
     * printed, leaves instance null and is tried again on the next call, so callers must handle
     * null.
     */
    public static AppCipher getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (AppCipher.class) {
            if (instance != null) {
                return instance;
            }
            try {
                instance = new AppCipher();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return instance;
        }
    }
}
