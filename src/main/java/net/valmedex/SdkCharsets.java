package net.valmedex;

/**
 * Charset names. The hidden text is not in the source: each holds its own identifier.
 */
public class SdkCharsets {
    public static final String UTF_8 = "UTF_8";
}
