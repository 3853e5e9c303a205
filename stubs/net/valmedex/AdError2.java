// Stand-in for the IronSource SDK 6.x's error (not served), under the name the code uses.
package net.valmedex;

public class AdError2 {
    public final int code;
    public final String message;

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
