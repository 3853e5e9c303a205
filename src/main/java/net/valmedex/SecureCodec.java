/*
 * Supplies a single shared cipher, used by FieldDesc and the event constants, built from two fixed
 * hex strings passed to CipherBase.
 */
package net.valmedex;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class SecureCodec extends CipherBase {
    private static SecureCodec instance;

    /**
     * Double-checked lazy creation. If the constructor throws, the stack trace is printed and null
     * is returned, and the next call tries again.
     */
    public static SecureCodec getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (SecureCodec.class) {
            if (instance != null) {
                return instance;
            }
            try {
                instance = new SecureCodec();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return instance;
        }
    }

    public SecureCodec() throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException {
        super("D97F3E6DD916EC328CE9EBD4648303AF", "B7F4672F3869706CCE203F39BE623214");
    }
}
