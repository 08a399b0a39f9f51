/*
 * Composable body for an update notice drawn in the stored color. Variant 0 shows the text "Update
 * Available" through Y.d6_2.b; any other variant shows a download icon with the description
 * "Update" through Y.z2_2.b. The icon vector is built on first use and cached in the static
 * o5.g0_2.a, so later compositions reuse it. Both branches skip the group when the low two bits of
 * changed equal 2 and the composer reports skipping.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateBanner implements Function2 {
    public final long color;
    public final int variant;

    public UpdateBanner(long color, int variant) {
        this.variant = variant;
        this.color = color;
    }



    @Override
    public final Object invoke(Object arg0, Object changed) {
        if (this.variant != 0) {
            b0.m_2 composer = (b0.m_2) arg0;

            if ((((Number) changed).intValue() & 0x3) == 0x2 && ((b0.r_2) composer).F()) {
                ((b0.r_2) composer).W();
            } else {
                // Builds the Filled.Download icon once and caches it
                C0.g_2 download = o5.g0_2.a;
                if (download == null) {
                    // The builder is named "Filled.Download" and uses a 24 by 24 size and
                    // viewport.
                    C0.f_2 builder = new C0.f_2("Filled.Download", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int defaultFillType = C0.J_2.a;
                    w0.Q_2 fill = new w0.Q_2(w0.t_2.b);
                    C0.h path = new C0.h(0, false);
                    path.o(5.0F, 20.0F);
                    path.l(14.0F);
                    path.t(-2.0F);
                    path.k(5.0F);
                    path.s(20.0F);
                    path.g();
                    path.o(19.0F, 9.0F);
                    path.l(-4.0F);
                    path.s(3.0F);
                    path.k(9.0F);
                    path.t(6.0F);
                    path.k(5.0F);
                    path.n(7.0F, 7.0F);
                    path.m(19.0F, 9.0F);
                    path.g();
                    C0.f_2.a(builder, path.a, fill);
                    download = builder.b();
                    // After this store the static is non-null, so the build block is skipped on
                    // later calls for as long as the static stays set.
                    o5.g0_2.a = download;
                }
                // The cached vector is drawn with the stored color.
                Y.z2_2.b(download, "Update", null, this.color, composer, 0x30, 4);
            }
            return Unit.INSTANCE;
        } else {
            b0.m_2 composer = (b0.m_2) arg0;

            if ((((Number) changed).intValue() & 0x3) == 0x2 && ((b0.r_2) composer).F()) {
                ((b0.r_2) composer).W();
            } else {
                Y.d6_2.b("Update Available", null, this.color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0x6, 0, 262138);
            }
            return Unit.INSTANCE;
        }
    }
}
