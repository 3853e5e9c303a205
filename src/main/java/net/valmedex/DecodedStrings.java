package net.valmedex;

/**
 * Logger tags and debug marker file parts. Their hidden text is not in the source: each holds
 * its own identifier.
 */
public class DecodedStrings {
    /**
     * Each value equals its own field name, so tags and file names show these identifiers.
     */
    public static final String fallbackTag = "fallbackTag";
    public static final String flagFilePrefix = "flagFilePrefix";
    public static final String flagFileSuffix = "flagFileSuffix";
    public static final String rootTag = "rootTag";
}
