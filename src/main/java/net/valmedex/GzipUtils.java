package net.valmedex;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {
   public static byte[] compress(byte[] data) throws IOException {
      ByteArrayOutputStream sos = new ByteArrayOutputStream(data.length / 8);
      GZIPOutputStream gos = new GZIPOutputStream(sos);
      gos.write(data);
      gos.flush();
      gos.close();
      return sos.toByteArray();
   }
}
