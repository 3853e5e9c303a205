/*
 * Wraps another stream and calls beforeRead and afterRead hooks around each read, routing every
 * IOException through handleIoException. By default that handler rethrows, so the wrapper behaves
 * like the inner stream. An override that does not throw makes the methods return fallbacks
 * instead: available 0, array reads -1, skip 0.
 */
package net.valmedex;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class EventInputStream extends FilterInputStream {
    /**
     * Receives the number of bytes read, or -1 at end of stream.
     */
    protected void afterRead(int count) {
    }

    /**
     * Receives the number of bytes requested before the inner read starts.
     */
    protected void beforeRead(int count) {
    }

    public EventInputStream(InputStream in) {
        super(in);
    }

    public int available() throws IOException {
        int available;
        try {
            available = super.available();
        } catch (IOException e) {
            handleIoException(e);
            available = 0;
        }
        return available;
    }

    public void close() throws IOException {
        try {
            this.in.close();
        } catch (IOException e) {
            handleIoException(e);
        }
    }

    /**
     * mark and reset lock this object, the same monitor CountingInputStream uses for its counter.
     */
    public void mark(int readLimit) {
        synchronized (this) {
            this.in.mark(readLimit);
        }
    }

    public boolean markSupported() {
        return this.in.markSupported();
    }

    public int read() throws IOException {
        int result = -1;
        try {
            beforeRead(1);
            int read = this.in.read();
            if (read != -1) {
                result = 1;
            }
            // The hook gets the byte count (1 or -1), not the byte value. Reading 0x41 calls
            // afterRead(1), and then the method returns 65.
            afterRead(result);
            result = read;
        } catch (IOException e) {
            handleIoException(e);
        }
        return result;
    }

    public int read(byte[] buffer) throws IOException {
        int count;
        try {
            // A null buffer is reported as a zero-length request before the inner stream is
            // called.
            beforeRead(buffer != null ? buffer.length : 0);
            count = this.in.read(buffer);
            afterRead(count);
        } catch (IOException e) {
            handleIoException(e);
            count = -1;
        }
        return count;
    }

    public int read(byte[] buffer, int offset, int length) throws IOException {
        int count;
        try {
            beforeRead(length);
            count = this.in.read(buffer, offset, length);
            afterRead(count);
        } catch (IOException e) {
            handleIoException(e);
            count = -1;
        }
        return count;
    }

    public void reset() throws IOException {
        synchronized (this) {
            try {
                this.in.reset();
            } catch (IOException e) {
                handleIoException(e);
            }
        }
    }

    /**
     * Subclasses may override this to log or translate errors. If it returns normally, the calling
     * method substitutes its fallback value.
     */
    protected void handleIoException(IOException exception) throws IOException {
        throw exception;
    }

    /**
     * skip bypasses the read hooks, so subclasses that track position must override it, as
     * CountingInputStream does.
     */
    public long skip(long n) throws IOException {
        try {
            n = this.in.skip(n);
        } catch (IOException e) {
            handleIoException(e);
            n = 0;
        }
        return n;
    }
}
