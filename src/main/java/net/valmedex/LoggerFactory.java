/*
 * Creates LogcatTagLogger instances and holds the static switches they read. Every logger tag is
 * prefixed with fallbackTag, and the two shared DebugFlag fields let one marker file enable debug
 * output for all loggers.
 */
package net.valmedex;

public class LoggerFactory {
   public static final String rootTag = DecodedStrings.rootTag;
   public static final String fallbackTag = DecodedStrings.fallbackTag;
   static final DebugFlag rootDebugFlag = new DebugFlag(rootTag);
   static final DebugFlag fallbackDebugFlag = new DebugFlag(fallbackTag);
   static boolean logOverride = false;
   static boolean forceDebug = false;
   static boolean verboseEnabled = true;
   static boolean loggingEnabled = true;
   static boolean traceEnabled = true;

   public static Logger getLogger(Class<?> type) {
      // An anonymous class has an empty simple name, so its logger falls back to the bare fallback
      // tag.
      return getNamedLogger(type.getSimpleName());
   }

   public static Logger getLogger(String name) {
      return getNamedLogger(name);
   }

   public static Logger createLogger(String name) {
      return getNamedLogger(name);
   }

   public static Logger getNamedLogger(String name) {
      // shortName keeps the bare name, while fullTag below prefixes it. For example, "Sync" gives
      // shortName "Sync" and fullTag fallbackTag + ".Sync". A null or empty name gives fallbackTag
      // for both.
      String shortName = name != null && !name.isEmpty() ? name : fallbackDebugFlag.tag;
      String fullTag;
      if(name == null || name.isEmpty()) {
         fullTag = fallbackDebugFlag.tag;
      } else {
         fullTag = fallbackDebugFlag.tag + "." + name;
      }

      return new LogcatTagLogger(fullTag, shortName);
   }

   /**
    * Only debug() reads forceDebug. The other log levels ignore it.
    */
   public static void setDebugEnabled(boolean enabled) {
      forceDebug = enabled;
   }

   public static boolean isLoggingEnabled() {
      return loggingEnabled;
   }
}
