/*
 * Counts the bytes that pass through a wrapped stream, using the afterRead hook for reads and an
 * override for skip. All updates and reads of the long counter happen under this object's monitor,
 * so a reader never sees a torn value.
 */
package net.valmedex;

import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream extends EventInputStream {
    private long byteCount;

    public CountingInputStream(InputStream in) {
        super(in);
    }

    public long getByteCount() {
        long count;
        synchronized (this) {
            count = this.byteCount;
        }
        return count;
    }

    @Override
    protected void afterRead(int bytesRead) {
        synchronized (this) {
            // End of stream (-1) adds nothing. Single-byte reads report 1 here, so each byte read
            // counts once.
            if (bytesRead != -1) {
                this.byteCount += bytesRead;
            }
        }
    }

    public long skip(long n) throws IOException {
        synchronized (this) {
            n = super.skip(n);
            // Adds the number of bytes actually skipped, which can be fewer than requested.
            this.byteCount += n;
        }
        return n;
    }

    public int getCountInt() {
        long count = getByteCount();
        // Counts up to Integer.MAX_VALUE convert directly. For example, 3,000,000,000 exceeds
        // 2,147,483,647 and throws ArithmeticException instead of wrapping to a negative int.
        if (count <= Integer.MAX_VALUE) {
            return (int) count;
        }
        StringBuilder stringBuilder = new StringBuilder("The byte count ");
        stringBuilder.append(count);
        stringBuilder.append(" is too large to be converted to an int");
        throw new ArithmeticException(stringBuilder.toString());
    }
}
