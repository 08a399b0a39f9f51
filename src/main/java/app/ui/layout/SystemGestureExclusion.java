/*
 * Excludes the whole area of the view, from the origin to the given width and height, from system
 * gestures by passing one rectangle.
 */
package app.ui.layout;

import android.graphics.Rect;

import java.util.List;

public final class SystemGestureExclusion extends p1.y_2 {
    @Override
    public final void a(p1.w_2 view, int width, int height) {
        Rect rect = new Rect(0, 0, width, height);
        List rects = o6.p_2.k(new Rect[] { rect });
        view.setSystemGestureExclusionRects(rects);
    }
}
