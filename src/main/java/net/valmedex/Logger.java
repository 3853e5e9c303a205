/*
 * Logging interface with plain, debug, warn and error methods; some take a throwable.
 */
package net.valmedex;

public interface Logger {
   void log(String message, Throwable throwable);

   void log(String message);

   void m(String message);

   void debug(String message);

   void warn(String message);

   void error(String message, Throwable throwable);
}
