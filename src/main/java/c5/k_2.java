package c5;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Static facade: each method passes its arguments to kotlin.text.StringsKt and returns the result.
 * Where a mask is given, its bits select the default arguments as StringsKt's (synthetic) $default
 * methods do; nothing else checks null or ranges, so edge cases behave as the target defines them.
 */
public final class k_2 {
    public static CharSequence X(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String V(String text, char delimiter, String replacement, int mask, Object marker) {
        return StringsKt.substringBefore(text, delimiter, (mask & 2) != 0 ? text : replacement);
    }

    public static String Q(String text, String delimiter, String replacement, int mask, Object marker) {
        return StringsKt.substringAfter(text, delimiter, (mask & 2) != 0 ? text : replacement);
    }

    /**
     * V and S take a char delimiter, while Q and W take a String one. In all four, mask bit 2
     * makes the text itself the value returned when the delimiter is missing.
     */
    public static String S(String text, char delimiter, String replacement, int mask, Object marker) {
        return StringsKt.substringAfterLast(text, delimiter, (mask & 2) != 0 ? text : replacement);
    }

    public static String W(String text, String delimiter, String replacement, int mask, Object marker) {
        return StringsKt.substringBefore(text, delimiter, (mask & 2) != 0 ? text : replacement);
    }

    public static String J(String text, CharSequence suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }

    public static boolean o(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    public static int D(CharSequence text, char ch, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.lastIndexOf(text, ch, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    public static int y(CharSequence text, char ch, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.indexOf(text, ch, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    public static int E(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.lastIndexOf(text, string, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    public static List N(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }

    public static boolean l(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }

    public static Long c(String text) {
        return StringsKt.toLongOrNull(text);
    }

    public static Double b(String text) {
        return StringsKt.toDoubleOrNull(text);
    }

    /**
     * An IOException thrown while appending is not caught here and reaches the caller.
     */
    public static void a(Appendable appendable, Object element, Function1 transform) throws IOException {
        StringsKt.appendElement(appendable, element, transform);
    }

    public static boolean g(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String j(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }
}
