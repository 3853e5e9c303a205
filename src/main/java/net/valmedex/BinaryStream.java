/*
 * Carries bytes for BinaryProtocol over exactly one InputStream or OutputStream, chosen by the
 * constructor, while the other stays null. Each IOException becomes a ProtocolException. Reads
 * loop until the requested count has arrived, and flushing is a no-op on an input-only instance.
 */
package net.valmedex;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** The byte transport under {@link BinaryProtocol}: one input or one output stream. */
public class BinaryStream {
    private final InputStream in;
    private final OutputStream out;

    public BinaryStream(InputStream in) {
        this.in = in;
        this.out = null;
    }

    public BinaryStream(OutputStream out) {
        this.in = null;
        this.out = out;
    }

    public void write(byte[] buf, int off, int len) throws ProtocolException {
        try {
            out.write(buf, off, len);
        } catch (IOException e) {
            throw new ProtocolException(e);
        }
    }

    public void readAll(byte[] buf, int off, int len) throws ProtocolException {
        try {
            // InputStream.read may return fewer bytes than asked for. The loop keeps reading until
            // len reaches 0, so callers always get complete values.
            while (len > 0) {
                int n = in.read(buf, off, len);
                // A read of -1 before len is filled means the data was cut short, which becomes a
                // ProtocolException.
                if (n < 0) {
                    throw new ProtocolException("end of stream");
                }
                off += n;
                len -= n;
            }
        } catch (IOException e) {
            throw new ProtocolException(e);
        }
    }

    public void flush() throws ProtocolException {
        if (out == null) {
            return;
        }
        try {
            out.flush();
        } catch (IOException e) {
            throw new ProtocolException(e);
        }
    }
}
