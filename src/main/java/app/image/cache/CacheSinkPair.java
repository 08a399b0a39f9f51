/*
 * Immutable pairing of a BitmapCache with a ColorResourceCache, both supplied at construction and
 * exposed as final fields.
 */
package app.image.cache;

import app.gradient.ColorResourceCache;

public final class CacheSinkPair {
    public final BitmapCache cache;
    public final ColorResourceCache options;

    public CacheSinkPair(BitmapCache bitmapCache, ColorResourceCache colorResourceCache) {
        this.cache = bitmapCache;
        this.options = colorResourceCache;
    }
}
