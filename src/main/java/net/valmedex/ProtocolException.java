/*
 * Checked exception for Codable encode and decode failures.
 */
package net.valmedex;

public class ProtocolException extends Exception {
    private static final long serialVersionUID = 1;

    public ProtocolException() {
    }

    /**
     * Keeps only the cause's message; the cause object and its stack trace are dropped.
     */
    public ProtocolException(Throwable th) {
        super(th.getMessage());
    }

    public ProtocolException(String str) {
        super(str);
    }
}
