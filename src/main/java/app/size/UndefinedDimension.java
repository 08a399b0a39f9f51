/*
 * Shared UNDEFINED marker with no state, whose toString prints "Dimension.Undefined".
 */
package app.size;

import app.ui4.ColorProvider;

public final class UndefinedDimension extends ColorProvider {
    public static final UndefinedDimension UNDEFINED = new UndefinedDimension();

    @Override
    public String toString() {
        return "Dimension.Undefined";
    }
}
