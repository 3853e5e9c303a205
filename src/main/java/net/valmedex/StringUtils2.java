package net.valmedex;

import java.util.regex.Pattern;

public class StringUtils2 {
    private static final Pattern EMPTY_PATTERN = Pattern.compile("");

    public static String replace(String str, String str2, String str3) {
        return replaceLimited(str, str2, str3, -1);
    }

    public static String replaceLimited(String str, String str2, String str3, int i) {
        if (!isEmpty(str) && !isEmpty(str2) && str3 != null) {
            if (i != 0) {
                int start = 0;
                int indexOf = str.indexOf(str2, 0);
                if (indexOf != -1) {
                    int length = str2.length();
                    int increase = str3.length() - length;
                    if (increase < 0) {
                        increase = 0;
                    }
                    // capacity estimate: 16 extra replacements when unlimited, at most 64
                    int multiplier = 64;
                    if (i < 0) {
                        multiplier = 16;
                    } else if (i <= 64) {
                        multiplier = i;
                    }
                    StringBuilder stringBuilder = new StringBuilder(str.length() + increase * multiplier);
                    while (indexOf != -1) {
                        stringBuilder.append(str.substring(start, indexOf));
                        stringBuilder.append(str3);
                        start = indexOf + length;
                        i--;
                        if (i == 0) {
                            break;
                        }
                        indexOf = str.indexOf(str2, start);
                    }
                    stringBuilder.append(str.substring(start));
                    return stringBuilder.toString();
                }
            }
        }
        return str;
    }

    public static boolean isEmpty(CharSequence charSequence) {
        if (charSequence == null || charSequence.length() == 0) {
            return true;
        }
        return false;
    }
}
