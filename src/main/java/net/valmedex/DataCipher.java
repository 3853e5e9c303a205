/*
 * Gives one shared DataCipher, a CipherBase built from two fixed hex strings, which ResponseKeys
 * and PurchaseRecord pass into every FieldDesc they create.
 */
package net.valmedex;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class DataCipher extends CipherBase {
    private static DataCipher instance;

    public DataCipher() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        super("02A9D55C0552C3772E5C6922BDA20786", "936E2E61B6F1383314684525AA081E3C");
    }

    /**
     * Checks once outside the lock and again inside, so only the first caller builds the instance.
     * If the constructor throws, the trace is printed, null is returned and the next call tries
     * again.
     */
    public static DataCipher getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (DataCipher.class) {
            if (instance != null) {
                return instance;
            }
            try {
                instance = new DataCipher();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return instance;
        }
    }
}
