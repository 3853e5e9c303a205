package net.valmedex;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/**
 * Second cipher, with its own key pair, used only for SecondaryKeys.
 */
public class SecondaryCipher2 extends CipherBase {
    private static SecondaryCipher2 instance;

    public SecondaryCipher2() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        super("9D0F8485805BBC4BBF8C900626C4977D", "7425EA15222C8695B2E4719493ECECDD");
    }

    /**
     * Same double-checked lazy pattern as DataCipher; the field is not volatile.
     */
    public static SecondaryCipher2 getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (SecondaryCipher2.class) {
            if (instance != null) {
                return instance;
            }
            try {
                instance = new SecondaryCipher2();
            } catch (Exception ex) {
                // The failure is only printed, so getInstance may keep returning null and will
                // retry on each call.
                ex.printStackTrace();
            }
            return instance;
        }
    }
}
