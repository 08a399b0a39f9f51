/*
 * Declares a bitmap cache keyed by RoutePattern, with lookup, store-with-extra-map and
 * trim-to-size operations.
 */
package app.image.cache;

import android.graphics.Bitmap;

import java.util.Map;

public interface BitmapCache {
    CutListFieldLambdas lookup(RoutePattern routePattern);

    void putBitmap(RoutePattern routePattern, Bitmap bitmap, Map map);

    void trimToSize(int size);
}
