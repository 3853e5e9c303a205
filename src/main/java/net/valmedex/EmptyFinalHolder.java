/*
 * An empty final class with no members, so it holds no state.
 */
package net.valmedex;

public final class EmptyFinalHolder {
}
