/*
 * Three shared Function2 callbacks, told apart by kind, that take a composer and an int of flags
 * and then either skip or call z2_2.b with one first argument and a fixed text. Kind 0 uses
 * o5.a0_2.a() with the Exit tour text. Kind 1 uses a value built on first use and cached in
 * app.ui4.B0_2.a. Any other kind uses C4_2.g() with the Previous step text.
 */
package app.callbacks;

import Y.z2_2;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.util.C4_2;

public final class TourStepButtons implements Function2 {
    /**
     * The only instances created here; each one fixes a single branch of invoke for its lifetime.
     */
    public static final TourStepButtons exitButton = new TourStepButtons(0);
    public static final TourStepButtons moveButton = new TourStepButtons(1);
    public static final TourStepButtons previousButton = new TourStepButtons(2);
    public final int kind;

    public TourStepButtons(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        b0.m_2 composer = (b0.m_2) obj;
        int intValue = ((Number) obj2).intValue();
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // The composer is only consulted when the low two bits of the flags equal 2: flags
                // 6 gives 6 & 3 = 2 and checks F(), while flags 3 skips the check and draws. When
                // F() returns true, W() runs and nothing is drawn.
                if ((intValue & 3) == 2) {
                    b0.r_2 composerImpl = (b0.r_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        break;
                    }
                }
                z2_2.b(o5.a0_2.a(), "Exit tour", null, w0.t_2.c, composer, 3120, 4);
                break;
            case 1:
                if ((intValue & 3) == 2) {
                    b0.r_2 composerImpl2 = (b0.r_2) composer;
                    if (composerImpl2.F()) {
                        composerImpl2.W();
                        break;
                    }
                }
                // Built once and cached for later calls.
                C0.g_2 minimizeIcon = app.ui4.B0_2.a;
                if (minimizeIcon == null) {
                    C0.f_2 imageVectorBuilder = new C0.f_2("Filled.Minimize", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int pathDefault = C0.J_2.a;
                    w0.Q_2 solidColor = new w0.Q_2(w0.t_2.b);
                    ArrayList arrayList = new ArrayList(32);
                    arrayList.add(new C0.p_2(6.0f, 19.0f));
                    arrayList.add(new C0.v_2(12.0f));
                    arrayList.add(new C0.B_2(2.0f));
                    arrayList.add(new C0.n_2(6.0f));
                    arrayList.add(C0.l_2.c);
                    C0.f_2.a(imageVectorBuilder, arrayList, solidColor);
                    minimizeIcon = imageVectorBuilder.b();
                    app.ui4.B0_2.a = minimizeIcon;
                }
                // Kind 1 and the default pass 0L with flags 48 and 12, where kind 0 passes
                // w0.t_2.c with 3120 and 4.
                z2_2.b(minimizeIcon, "Move this step out of the way", null, 0L, composer, 48, 12);
                break;
            default:
                if ((intValue & 3) == 2) {
                    b0.r_2 composerImpl3 = (b0.r_2) composer;
                    if (composerImpl3.F()) {
                        composerImpl3.W();
                        break;
                    }
                }
                z2_2.b(C4_2.g(), "Previous step", null, 0L, composer, 48, 12);
                break;
        }
        return unit;
    }
}
