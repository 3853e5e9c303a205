/*
 * Queue entry pairing a slot with its index and priority; attempts is the only mutable field, and
 * it starts at zero.
 */
package net.valmedex;

class PendingRequest {
    final AdUnitConfig slot;
    final int index;
    final int priority;
    int attempts;

    PendingRequest(AdUnitConfig slot, int index, int priority) {
        this.slot = slot;
        this.index = index;
        this.priority = priority;
    }
}
