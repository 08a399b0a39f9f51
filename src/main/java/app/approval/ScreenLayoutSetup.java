/*
 * A Function2 callback that redraws a ScaffoldBar with the modifier, size, arrangement and content
 * it captured, forwarding the incoming composer object; it returns Unit.
 */
package app.approval;

import app.ui4.ScaffoldBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenLayoutSetup implements Function2 {
    public final p0.r_2 modifier;
    public final float width;
    public final float height;
    public final z.j_2 arrangement;
    public final j0.d_2 content;
    public final int changedFlags;

    /**
     * Only the last int is kept, as changedFlags. The sixth argument is not stored.
     */
    public ScreenLayoutSetup(p0.r_2 modifier, float f, float f2, z.j_2 arrangement, j0.d_2 content, int i, int i2) {
        this.modifier = modifier;
        this.width = f;
        this.height = f2;
        this.arrangement = arrangement;
        this.content = content;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        b0.m_2 composer = (b0.m_2) obj;
        // The flags for this call come from the constant 24577 through b0.s_2.C, not from the int
        // argument, which is unboxed and dropped. The stored changedFlags is passed separately as
        // the final argument.
        int changed = b0.s_2.C(24577);
        ScaffoldBar.draw(this.modifier, this.width, this.height, this.arrangement, this.content, composer, changed, this.changedFlags);
        return Unit.INSTANCE;
    }
}
