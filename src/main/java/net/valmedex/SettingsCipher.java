/*
 * Provides a shared CipherBase built from two fixed strings, which AdSettings2 passes to each of
 * its field descriptors.
 */
package net.valmedex;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class SettingsCipher extends CipherBase {

    private static SettingsCipher instance = null;

    public SettingsCipher() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        super("2C0A559439424613232C85A399D87648", "2ED79A44B84810FEB197AB529B54B3C7");
    }

    // Lazily created; stays null if the cipher cannot be set up.
    public static SettingsCipher getInstance() {
        if (null != instance) return instance;
        // The second check under the lock stops two threads from both constructing; after a failed
        // construction instance stays null, so each later call tries again and prints another
        // stack trace.
        synchronized (SettingsCipher.class) {
            if (null != instance) return instance;
            try {
                instance = new SettingsCipher();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return instance;
        }
    }

}
