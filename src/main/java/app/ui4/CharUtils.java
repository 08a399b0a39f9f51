/*
 * Static character helpers: a whitespace test, a radix check that throws IllegalArgumentException
 * outside 2 to 36, and a char comparison that can ignore case.
 */
package app.ui4;

public abstract class CharUtils {
    public static boolean isWhitespaceChar(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static void checkRadix(int radix) {
        if (2 <= radix && radix < 37) {
            return;
        }
        StringBuilder sb = new StringBuilder("radix ");
        sb.append(radix);
        sb.append(" was not in valid range ");
        sb.append(new K6.g_2(2, 36, 1));
        throw new IllegalArgumentException(sb.toString());
    }

    public static final boolean charsEqual(char c, char other, boolean ignoreCase) {
        if (c == other) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperCase = Character.toUpperCase(c);
        char upperCase2 = Character.toUpperCase(other);
        // Comparing uppercase forms first, then the lowercase of those, also matches pairs whose
        // uppercase forms differ but whose lowercase forms agree.
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }
}
