/*
 * Declares a single release() method for implementers to provide.
 */
package net.valmedex;

public interface Releasable {

  public void release();
}
