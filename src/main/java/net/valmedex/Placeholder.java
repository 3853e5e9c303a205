/*
 * Empty class with no members or behaviour.
 */
package net.valmedex;

public class Placeholder {
}
