package net.valmedex;

/** Log levels of VastLog, rising in severity. */
public enum LogLevel {
    /**
     * Compare levels by getValue: warning (4) outranks debug (2).
     */
    verbose(1), debug(2), info(3), warning(4), error(5);

    private final int value;

    LogLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
