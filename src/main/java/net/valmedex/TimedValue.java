package net.valmedex;

/**
 * Holds an int value and two millisecond timestamps; StoreTimedValueTask updates value and
 * updatedAt together.
 */
class TimedValue {
    public int value;
    public long createdAt;
    public long updatedAt;

    TimedValue(int value, long createdAt, long updatedAt) {
        this.value = value;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }
}
