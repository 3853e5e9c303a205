package net.valmedex;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Parses the rule strings of the ad settings: entries split by ',', each a key with an optional
 * ':' and integer value. A key without a value maps to null.
 */
public class RuleParser {
    public static Map<String, Integer> parse(String text) {
        Map<String, Integer> map = new HashMap<>();
        if (text == null) {
            return map;
        }
        for (String entry : text.split(",")) {
            int colon = entry.indexOf(':');
            String key = (colon < 0 ? entry : entry.substring(0, colon)).trim();
            if (!key.isEmpty()) {
                map.put(key, colon < 0 ? null : Integer.valueOf(entry.substring(colon + 1).trim()));
            }
        }
        return map;
    }

    public static Map<String, Integer> parseIntervals(String text) {
        return parse(text);
    }

    public static Map<String, Integer> parseLimits(String text) {
        return parse(text);
    }

    /** The ',' separated keys of the text, or the defaults when the text is blank. */
    public static String[] parseKeys(String text, String[] defaults) {
        if (FileTextUtils.isBlank(text)) {
            return defaults;
        }
        String[] keys = text.split(",");
        for (int i = 0; i < keys.length; i++) {
            keys[i] = keys[i].trim();
        }
        return keys;
    }

    public static String readFile(File file, String charset) throws IOException {
        return FileTextUtils.readFile(file, charset);
    }
}
