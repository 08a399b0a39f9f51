/*
 * Two-argument callback that draws a sized box through OverlayRenderer.drawSizedBox, using the x,
 * y, width and height captured at construction. The first argument is cast to Composer and the
 * second to Integer. The 0 branch and the default run the same drawing code.
 */
package app.callbacks;

import app.navigation.overlay.OverlayRenderer;
import functions.Function2;
import state.Composer;
import state.StateFactory;
import units.Unit;

public final class RenderLambda implements Function2 {
    public final float x;
    public final int variant;
    public final float y;
    public final float width;
    public final float height;
    public final int changed;

    public RenderLambda(float x, float y, float width, float height, int changed, int variant) {
        this.variant = variant;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set on the captured changed value before updateFlags: for example,
                // changed 6 becomes 7, and a value that is already odd stays the same.
                int flags = StateFactory.updateFlags(this.changed | 1);
                OverlayRenderer.drawSizedBox(this.x, this.y, this.width, this.height, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = StateFactory.updateFlags(this.changed | 1);
                OverlayRenderer.drawSizedBox(this.x, this.y, this.width, this.height, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
