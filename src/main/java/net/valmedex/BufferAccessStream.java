/*
 * A ByteArrayOutputStream whose internal array and fill count are readable directly, without a
 * toByteArray copy.
 */
package net.valmedex;

import java.io.ByteArrayOutputStream;

public class BufferAccessStream extends ByteArrayOutputStream {
    public BufferAccessStream(int size) {
        super(size);
    }

    public int getCount() {
        return this.count;
    }

    /**
     * Only the first getCount() bytes hold written data, and later writes may swap in a larger
     * array.
     */
    public byte[] getBuffer() {
        return this.buf;
    }
}
