/*
 * Hashes text and bytes with one MessageDigest algorithm and returns either the raw digest or its
 * hex string from HexUtil. Strings are encoded as UTF-8 first, and hashString and hashBytes use
 * lower-case hex.
 */
package net.valmedex;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {
    public static byte[] digestUtf8(String source)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // UTF-8 makes the digest of a string the same on every device, whatever the default
        // charset.
        return digestBytes(source.getBytes("UTF-8"));
    }

    public static byte[] digestBytes(byte[] unencoded)
            throws NoSuchAlgorithmException {
        // A new MessageDigest is made on each call, so the methods share no digest state between
        // calls or threads.
        MessageDigest digest = MessageDigest.getInstance("");
        return digest.digest(unencoded);
    }

    public static String hashString(String source)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        return hashStringWithCase(source, false);
    }

    public static String hashStringWithCase(String source, boolean upperCase)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        return HexUtil.toHexString(digestUtf8(source), upperCase);
    }

    public static String hashBytes(byte[] unencoded)
            throws NoSuchAlgorithmException {
        return hashBytesWithCase(unencoded, false);
    }

    public static String hashBytesWithCase(byte[] unencoded, boolean upperCase)
            throws NoSuchAlgorithmException {
        return HexUtil.toHexString(digestBytes(unencoded), upperCase);
    }

}
