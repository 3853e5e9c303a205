package net.valmedex;

import java.io.ByteArrayOutputStream;

public class BufferAccessStream extends ByteArrayOutputStream {
    public BufferAccessStream(int i) {
        super(i);
    }

    public int getCount() {
        return this.count;
    }

    public byte[] getBuffer() {
        return this.buf;
    }
}
