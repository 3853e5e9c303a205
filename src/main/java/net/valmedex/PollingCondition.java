/*
 * Condition that PollingTask2 checks to decide whether polling can stop.
 */
package net.valmedex;

public interface PollingCondition {
    boolean isSatisfied();
}
