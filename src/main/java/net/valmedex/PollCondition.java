/*
 * Called by PollingTask on each tick; returning true ends polling, and false schedules another
 * check.
 */
package net.valmedex;

public interface PollCondition {
    boolean check();
}
