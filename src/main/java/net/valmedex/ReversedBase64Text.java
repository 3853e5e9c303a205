/*
 * Decodes once in the constructor and keeps only the decoded text.
 */
package net.valmedex;

import android.util.Base64;

/**
 * Decodes Base64 text, optionally reversing the characters first.
 */
public class ReversedBase64Text {
    private final String value;

    public ReversedBase64Text(char[] chars, boolean reversed) {
        // When reversed is true, chars {'a','b','c'} become "cba" before decoding.
        String valueStr = reversed ? new StringBuffer().append(chars).reverse().toString() : new String(chars);
        // Uses the platform default charset for the decoded bytes. Malformed Base64 makes
        // Base64.decode throw IllegalArgumentException.
        value = new String(Base64.decode(valueStr, Base64.DEFAULT));
    }

    public String getValue() {
        return value;
    }
}
