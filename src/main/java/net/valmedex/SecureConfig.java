package net.valmedex;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/**
 * Cipher for the field descriptors of Article, Article2, Article3, Attribute, Batch and Record.
 * Its key material is not in the source, so construction fails and getInstance returns null.
 */
public class SecureConfig extends CipherBase {
    private static SecureConfig instance;

    public SecureConfig() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        super("", "");
    }

    public static SecureConfig getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (SecureConfig.class) {
            if (instance != null) {
                return instance;
            }
            try {
                instance = new SecureConfig();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return instance;
        }
    }
}
