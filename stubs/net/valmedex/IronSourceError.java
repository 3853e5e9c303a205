// Stand-in for the IronSource SDK 6.x's error (not served), under the name the code uses.
package net.valmedex;

public class IronSourceError {
}
