/*
 * Declares an empty package-private class with no members.
 */
package net.valmedex;

class PrimaryEntry {
}
