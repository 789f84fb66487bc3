package c5;

import java.io.IOException;
import java.util.List;

/**
 * Static facade: each method passes its arguments unchanged to u_2, t_2, s_2, r_2 or l_2 and
 * returns the result. Nothing here checks null, ranges or mask, so edge cases behave as the target
 * defines them.
 */
public final class k_2 extends w_2 {
    public static CharSequence X(CharSequence text) {
        return u_2.X(text);
    }

    public static String V(String text, char delimiter, String replacement, int mask, Object marker) {
        return u_2.V(text, delimiter, replacement, mask, marker);
    }

    public static String Q(String text, String delimiter, String replacement, int mask, Object marker) {
        return u_2.Q(text, delimiter, replacement, mask, marker);
    }

    /**
     * V and S take a char delimiter, while Q and W take a String one. All four pass mask and
     * marker through as given.
     */
    public static String S(String text, char delimiter, String replacement, int mask, Object marker) {
        return u_2.S(text, delimiter, replacement, mask, marker);
    }

    public static String W(String text, String delimiter, String replacement, int mask, Object marker) {
        return u_2.W(text, delimiter, replacement, mask, marker);
    }

    public static String J(String text, CharSequence suffix) {
        return u_2.J(text, suffix);
    }

    public static boolean o(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return u_2.o(text, other, ignoreCase, mask, marker);
    }

    public static int D(CharSequence text, char ch, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return u_2.D(text, ch, startIndex, ignoreCase, mask, marker);
    }

    public static int y(CharSequence text, char ch, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return u_2.y(text, ch, startIndex, ignoreCase, mask, marker);
    }

    public static int E(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return u_2.E(text, string, startIndex, ignoreCase, mask, marker);
    }

    public static List N(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return u_2.N(text, delimiters, ignoreCase, limit, mask, marker);
    }

    public static boolean l(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return t_2.l(text, prefix, ignoreCase, mask, marker);
    }

    public static Long c(String text) {
        return s_2.c(text);
    }

    public static Double b(String text) {
        return r_2.b(text);
    }

    /**
     * An IOException thrown while appending is not caught here and reaches the caller.
     */
    public static void a(Appendable appendable, Object element, t4.l_2 transform) throws IOException {
        l_2.a(appendable, element, transform);
    }

    public static boolean g(CharSequence text) {
        return t_2.g(text);
    }

    public static String j(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return t_2.j(text, oldValue, newValue, ignoreCase, mask, marker);
    }
}
