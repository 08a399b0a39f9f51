/*
 * Positive pixel count as a ColorProvider subtype; equality and hash come from the count, and
 * toString prints the bare number.
 */
package app.size;

import app.ui4.ColorProvider;

public final class Pixels extends ColorProvider {
    public final int px;

    public Pixels(int px2) {
        this.px = px2;
        // Zero or negative counts throw, so new Pixels(0) fails.
        if (px2 <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
        }
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof Pixels) && this.px == ((Pixels) other).px);
    }

    @Override
    public int hashCode() {
        return this.px;
    }

    @Override
    public String toString() {
        return String.valueOf(this.px);
    }
}
