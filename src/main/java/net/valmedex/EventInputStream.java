package net.valmedex;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class EventInputStream extends FilterInputStream {
    protected void afterRead(int i) {
    }

    protected void beforeRead(int i) {
    }

    public EventInputStream(InputStream in) {
        super(in);
    }

    public int available() throws IOException {
        int i;
        try {
            i = super.available();
        } catch (IOException e) {
            handleIoException(e);
            i = 0;
        }
        return i;
    }

    public void close() throws IOException {
        try {
            this.in.close();
        } catch (IOException e) {
            handleIoException(e);
        }
    }

    public void mark(int i) {
        synchronized (this) {
            this.in.mark(i);
        }
    }

    public boolean markSupported() {
        return this.in.markSupported();
    }

    public int read() throws IOException {
        int i = -1;
        try {
            beforeRead(1);
            int read = this.in.read();
            if (read != -1) {
                i = 1;
            }
            afterRead(i);
            i = read;
        } catch (IOException e) {
            handleIoException(e);
        }
        return i;
    }

    public int read(byte[] bArr) throws IOException {
        int i;
        try {
            beforeRead(bArr != null ? bArr.length : 0);
            i = this.in.read(bArr);
            afterRead(i);
        } catch (IOException e) {
            handleIoException(e);
            i = -1;
        }
        return i;
    }

    public int read(byte[] bArr, int i, int i2) throws IOException {
        int i3;
        try {
            beforeRead(i2);
            i3 = this.in.read(bArr, i, i2);
            afterRead(i3);
        } catch (IOException e) {
            handleIoException(e);
            i3 = -1;
        }
        return i3;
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

    protected void handleIoException(IOException iOException) throws IOException {
        throw iOException;
    }

    public long skip(long j) throws IOException {
        try {
            j = this.in.skip(j);
        } catch (IOException e) {
            handleIoException(e);
            j = 0;
        }
        return j;
    }
}
