/*
 * Supplies one shared CipherBase built from fixed key and IV strings. It is created lazily with
 * double-checked locking on a volatile field.
 */
package net.valmedex;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class DefaultCipher extends CipherBase {
    private static volatile DefaultCipher instance = null;

    public DefaultCipher() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        super("", "");
    }

    public static DefaultCipher getInstance() {
        // Once set, the volatile read returns the instance without locking. Volatile also
        // guarantees that other threads see the cipher fully constructed.
        if (instance != null) {
        } else {
            synchronized (DefaultCipher.class) {
                if (instance != null) {
                } else {
                    // Construction failures are printed and swallowed, leaving instance null.
                    // getInstance then returns null, and the next call retries.
                    try {
                        instance = new DefaultCipher();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return instance;
    }
}
