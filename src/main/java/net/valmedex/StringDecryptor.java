/*
 * Turns an encoded string into plain text. CipherBase implements it, and FieldDesc treats any
 * thrown exception as a failed decryption.
 */
package net.valmedex;

import java.io.UnsupportedEncodingException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public interface StringDecryptor {
    String decrypt(String str) throws UnsupportedEncodingException, BadPaddingException, IllegalBlockSizeException;
}
