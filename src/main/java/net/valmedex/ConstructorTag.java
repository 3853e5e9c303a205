/*
 * Declares an empty public class with no fields or methods.
 */
package net.valmedex;

public class ConstructorTag {
}
