// Stand-in for the IronSource SDK 6.x's placement info passed with clicks and rewards (not
// served), under the name the code uses.
package net.valmedex;

public class AdInfo {
}
