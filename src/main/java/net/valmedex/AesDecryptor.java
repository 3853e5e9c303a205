/*
 * Decrypts byte arrays with a cipher built from a key and an IV that the constructor checks for
 * length. The constructor only validates and stores the arrays. The first decrypt call builds the
 * Cipher and initialises it in decrypt mode, and later calls reuse it, so one instance keeps its
 * cipher across calls.
 */
package net.valmedex;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
    final byte[] key;
    final byte[] iv;
    Cipher cipher;

    public AesDecryptor(byte[] key, byte[] iv) throws IOException {
        this.key = key;
        this.iv = iv;
        // Accepted key sizes are 16, 24 or 32 bytes, the three AES key lengths. Any other length
        // fails here with an IOException before a cipher is built.
        if (this.key.length != 16 && this.key.length != 24 && this.key.length != 32) {
            throw new IOException(SdkStrings.invalidKeyLengthMessage);
        }
        // The IV must be exactly one 16-byte block.
        if (this.iv.length != 16) {
            throw new IOException(SdkStrings.invalidIvLengthMessage);
        }
    }

    void initCipher()
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException {
        // Once a cipher has been initialised it is kept, so the algorithm lookup and init happen
        // once per instance.
        if (cipher != null) {
            return;
        }
        SecretKeySpec keySpec = new SecretKeySpec(key, SdkStrings.keyAlgorithm);
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        Cipher cipher = Cipher.getInstance(SdkStrings.cipherTransformation);
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        this.cipher = cipher;
    }

    public byte[] decrypt(byte[] encrypted) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initCipher();
        // doFinal completes the operation and resets the cipher to its initialised state, so the
        // cached cipher can decrypt again on the next call with the same key and IV.
        return cipher.doFinal(encrypted);
    }
}
