/*
 * Mutable string box; it starts as the text "null", not as a null reference.
 */
package net.valmedex;

class StringHolder {
    String value = "null";
}
