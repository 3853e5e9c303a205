package net.valmedex;

import java.util.regex.Pattern;

public class StringUtils {
    private static final Pattern EMPTY_PATTERN = Pattern.compile("");

    public static String replace(String text, String search, String replacement) {
        return replaceLimited(text, search, replacement, -1);
    }

    public static String replaceLimited(String text, String search, String replacement, int max) {
        if (!isEmpty(text) && !isEmpty(search) && replacement != null) {
            if (max != 0) {
                int start = 0;
                int indexOf = text.indexOf(search, 0);
                if (indexOf != -1) {
                    int length = search.length();
                    int increase = replacement.length() - length;
                    if (increase < 0) {
                        increase = 0;
                    }
                    // capacity estimate: 16 extra replacements when unlimited, at most 64
                    int multiplier = 64;
                    if (max < 0) {
                        multiplier = 16;
                    } else if (max <= 64) {
                        multiplier = max;
                    }
                    StringBuilder stringBuilder = new StringBuilder(text.length() + increase * multiplier);
                    while (indexOf != -1) {
                        stringBuilder.append(text.substring(start, indexOf));
                        stringBuilder.append(replacement);
                        start = indexOf + length;
                        max--;
                        if (max == 0) {
                            break;
                        }
                        indexOf = text.indexOf(search, start);
                    }
                    stringBuilder.append(text.substring(start));
                    return stringBuilder.toString();
                }
            }
        }
        return text;
    }

    public static boolean isEmpty(CharSequence charSequence) {
        if (charSequence == null || charSequence.length() == 0) {
            return true;
        }
        return false;
    }
}
