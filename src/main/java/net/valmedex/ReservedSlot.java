/*
 * Declares an empty package-private class with no fields or methods.
 */
package net.valmedex;

class ReservedSlot {
}
