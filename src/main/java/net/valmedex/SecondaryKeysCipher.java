package net.valmedex;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/**
 * Second cipher, with its own key pair, used only for SecondaryKeys.
 */
public class SecondaryKeysCipher extends CipherBase {
    private static SecondaryKeysCipher instance;

    public SecondaryKeysCipher() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        super("9D0F8485805BBC4BBF8C900626C4977D", "7425EA15222C8695B2E4719493ECECDD");
    }

    /**
     * Same double-checked lazy pattern as DataCipher; the field is not volatile.
     */
    public static SecondaryKeysCipher getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (SecondaryKeysCipher.class) {
            if (instance != null) {
                return instance;
            }
            try {
                instance = new SecondaryKeysCipher();
            } catch (Exception ex) {
                // The failure is only printed, so getInstance may keep returning null and will
                // retry on each call.
                ex.printStackTrace();
            }
            return instance;
        }
    }
}
