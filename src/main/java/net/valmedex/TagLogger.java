package net.valmedex;

public interface TagLogger {
   void log(String message, Throwable throwable);
}
