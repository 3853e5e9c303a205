/*
 * Mutable int box that the lookup tasks fill and then notify waiters on.
 */
package net.valmedex;

class IntHolder {
    int value = 0;
}
