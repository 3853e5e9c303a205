/*
 * Reads a whole file or stream into a String in the given charset, and tests whether a string is
 * null or only whitespace.
 */
package net.valmedex;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileTextUtils {
    public static String readFile(File file, String charset) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            // readStream does not close the stream; the finally here closes the file.
            return readStream(in, charset);
        } finally {
            in.close();
        }
    }

    public static String readStream(InputStream in, String charset) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        // Decodes only after all bytes are collected, so a multi-byte char split across two reads
        // still decodes correctly.
        return out.toString(charset);
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
