/*
 * An empty class with no members, so it holds no state or behaviour.
 */
package net.valmedex;

class EmptyHolder2 {
}
