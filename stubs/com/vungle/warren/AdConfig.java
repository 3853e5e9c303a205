// Stand-in for Vungle Warren 6.x's play settings (com.vungle.warren, not served): the code passes
// a default one and sets nothing.
package com.vungle.warren;

public class AdConfig {
}
