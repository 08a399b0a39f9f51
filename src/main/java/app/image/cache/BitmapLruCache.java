/*
 * An LruCache of SettingKey entries keyed by RoutePattern, whose removed entries are forwarded to
 * the holder's ColorResourceCache sink.
 */
package app.image.cache;

import app.gradient.ColorResourceCache;

import app.sample.data.BitmapCacheHolder;

import collection.LruCache;

public final class BitmapLruCache extends LruCache {
    public final BitmapCacheHolder delegate;

    /**
     * maxSize goes straight to the base cache; the holder is kept so that removals can reach its
     * evictionSink.
     */
    public BitmapLruCache(int maxSize, BitmapCacheHolder bitmapCacheHolder) {
        super(maxSize);
        this.delegate = bitmapCacheHolder;
    }

    // Every entry leaving this cache is handed on to the holder's sink.
    @Override
    public final void a(Object key, Object oldValue, Object newValue) {
        // The old value is cast to SettingKey, and its image, content and contentLength go to the
        // sink together with the key.
        SettingKey removed = (SettingKey) oldValue;
        ((ColorResourceCache) this.delegate.evictionSink).put((RoutePattern) key, removed.image, removed.content, removed.contentLength);
    }

    /**
     * Weighs an entry by its contentLength field, read from the value cast to SettingKey.
     */
    @Override
    public final int f(Object key, Object value) {
        return ((SettingKey) value).contentLength;
    }
}
