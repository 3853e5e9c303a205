/*
 * Stream helpers: copying one stream into another in chunks, reading a whole stream into memory,
 * and closing different kinds of resources without throwing. readFully builds on copyStream, which
 * allocates a fresh buffer on each call.
 */
package net.valmedex;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Utilities for IO streams, close, and read.
 */
public final class IoUtils {
    private static final byte[] scratchBuffer = new byte[63];

    public static long copyStream(InputStream is, OutputStream os) throws IOException {
        return copyStreamWithBuffer(is, os, 8024);
    }

    public static long copyStreamWithBuffer(InputStream is, OutputStream os, int bufferLength) throws IOException {
        byte buf[] = new byte[bufferLength];
        int len;
        long total = 0;
        // The loop ends when read returns -1 at end of stream. It also ends on a read of 0, which
        // happens only with a zero-length buffer.
        while ((len = is.read(buf)) > 0) {
            os.write(buf, 0, len);
            // The total is a long, so copies larger than 2 GB are still counted correctly.
            total += len;
        }
        return total;
    }

    public static void closeQuietly(Object o) {
        if (o == null) {
            return;
        }
        try {
            // Objects that are not Closeable are tried as a Cursor, then as an SQLiteDatabase, and
            // finally through a reflective call to close.
            if (o instanceof Closeable) {
                ((Closeable) o).close();
            } else if (o instanceof Cursor) {
                ((Cursor) o).close();
            } else if (o instanceof SQLiteDatabase) {
                ((SQLiteDatabase) o).close();
            } else {
                // getDeclaredMethod finds only a close method declared on the object's own class,
                // not an inherited one. If none is found, the exception is printed and ignored.
                o.getClass().getDeclaredMethod("close").invoke(o);
            }
        } catch (Throwable e) {
            // NoSuchMethodException or other Exception
            e.printStackTrace();
        }
    }

    public static byte[] readFully(InputStream is)throws IOException{
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        copyStream(is, os);
        // The whole stream is held in memory, and the stream itself is left open for the caller to
        // close.
        return os.toByteArray();
    }

}
