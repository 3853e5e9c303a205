/*
 * A Writer that accumulates text in a StringBuilder, read back with toString. close and flush do
 * nothing, so writes after close still succeed.
 */
package net.valmedex;

import java.io.Serializable;
import java.io.Writer;

public class StringBuilderWriter extends Writer implements Serializable {
    private final StringBuilder builder;

    public StringBuilderWriter() {
        this.builder = new StringBuilder();
    }

    public StringBuilderWriter(int capacity) {
        this.builder = new StringBuilder(capacity);
    }

    public Writer append(char c) {
        this.builder.append(c);
        return this;
    }

    public Writer append(CharSequence charSequence) {
        this.builder.append(charSequence);
        return this;
    }

    /**
     * start and end are indices, not a length: append("hello", 1, 3) adds "el".
     */
    public Writer append(CharSequence charSequence, int start, int end) {
        this.builder.append(charSequence, start, end);
        return this;
    }

    public void close() {
    }

    public void flush() {
    }

    public String toString() {
        return this.builder.toString();
    }

    /**
     * A null string is skipped silently instead of raising NullPointerException.
     */
    public void write(String str) {
        if (str != null) {
            this.builder.append(str);
        }
    }

    /**
     * A null array is skipped. Out-of-range offset or length still throws from StringBuilder.
     */
    public void write(char[] chars, int offset, int length) {
        if (chars != null) {
            this.builder.append(chars, offset, length);
        }
    }
}
