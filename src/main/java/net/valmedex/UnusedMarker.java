/*
 * Declares an empty package-private class holding no state or behavior.
 */
package net.valmedex;

class UnusedMarker {
}
