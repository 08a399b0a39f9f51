/*
 * Holds the arguments for one OverlayRenderer.drawDimOutsideRect call and replays it whenever
 * invoked with a composer, then returns n6.F_2.a.
 */
package app.callbacks;

import app.navigation.overlay.OverlayRenderer;

public final class ParamsApplier implements E6.n_2 {

    public final v0.c_2 owner;

    public final float size;

    public final long duration;

    public ParamsApplier(v0.c_2 owner, float size, long duration, int changed) {
        this.owner = owner;
        this.size = size;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        b0.m_2 $composer = (b0.m_2) p1;
        // The flags come from b0.s_2.C(7) on each call rather than from the stored changed
        // argument; p2 is not read.
        int changedFlags = b0.s_2.C(7);
        v0.c_2 laneInfo = this.owner;
        OverlayRenderer.drawDimOutsideRect(laneInfo, this.size, this.duration, $composer, changedFlags);
        return n6.F_2.a;
    }
}
