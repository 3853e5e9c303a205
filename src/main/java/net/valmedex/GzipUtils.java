/*
 * Gzip-compresses a byte array fully in memory.
 */
package net.valmedex;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {
   public static byte[] compress(byte[] data) throws IOException {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream(data.length / 8);
      // close() must run before toByteArray(), because it writes the gzip trailer. The data.length
      // / 8 capacity is only a starting size; the buffer grows as needed.
      GZIPOutputStream gzip = new GZIPOutputStream(bytes);
      gzip.write(data);
      gzip.flush();
      gzip.close();
      return bytes.toByteArray();
   }
}
