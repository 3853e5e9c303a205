package net.valmedex;

/**
 * Holds an int state and two millisecond timestamps; StoreTimedValueTask updates state and
 * updatedAt together.
 */
class TimedValue {
    public int state;
    public long createdAt;
    public long updatedAt;

    TimedValue(int state, long createdAt, long updatedAt) {
        this.state = state;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }
}
