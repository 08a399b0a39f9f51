/*
 * Draws one of four composable contents, picked by the case index, from three captured values and
 * the composer passed on each call. Case 0 draws the dashboard content and case 1 draws the custom
 * rooms section. Case 2 calls z.e_2.a, and any other index draws the area measurement. Every path
 * returns Unit.
 */
package app.backup2;

import app.approval.FractionMeasureKt;
import app.mode.AppMode;
import app.ui4.DashboardScreen2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int caseIndex;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * The flags argument is not stored. Each case casts firstArg, secondArg and thirdArg to its
     * own types, so the caller must pass them in the order that the chosen case expects.
     */
    public ContentLambda(Object firstArg, Object secondArg, Object thirdArg, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        // If the index does not match the captured types, the call fails with ClassCastException
        // at the casts below, not at construction.
        switch (this.caseIndex) {
            case 0:
                final String s = (String) this.firstArg;
                final R1.d_2 dashboardArg = (R1.d_2) this.secondArg;
                final AppMode appMode = (AppMode) this.thirdArg;
                final b0.m_2 composer = (b0.m_2) obj;
                ((Integer) obj2).intValue();
                String str2 = s;
                DashboardScreen2.DashboardContent(str2, dashboardArg, appMode, composer, b0.s_2.C(1));
                break;
            case 1:
                final Function0 function0 = (Function0) this.firstArg;
                final Function0 function2 = (Function0) this.secondArg;
                final Function0 function3 = (Function0) this.thirdArg;
                final b0.m_2 composer2 = (b0.m_2) obj;
                ((Integer) obj2).intValue();
                RoomScreens.customRoomsSection(function0, function2, function3, composer2, b0.s_2.C(1));
                break;
            case 2:
                final p0.r_2 modifier = (p0.r_2) this.firstArg;
                final p0.j_2 alignment = (p0.j_2) this.secondArg;
                final j0.d_2 composableLambda = (j0.d_2) this.thirdArg;
                final b0.m_2 composer3 = (b0.m_2) obj;
                ((Integer) obj2).intValue();
                z.e_2.a(modifier, alignment, composableLambda, composer3, b0.s_2.C(3127));
                break;
            // The default case reads secondArg as the modifier and firstArg as the label, the
            // reverse of their order in the call, and the four-argument constructor fills them to
            // match.
            default:
                final p0.r_2 modifier2 = (p0.r_2) this.secondArg;
                final String label = (String) this.firstArg;
                final Function1 onSelect = (Function1) this.thirdArg;
                final b0.m_2 composer4 = (b0.m_2) obj;
                ((Integer) obj2).intValue();
                FractionMeasureKt.AreaMeasurement(modifier2, label, onSelect, composer4, b0.s_2.C(3073));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Shortcut for the area measurement. It fixes caseIndex at 3, which falls to the default
     * branch, and puts modifier in secondArg and label in firstArg so that branch's casts line up.
     */
    public ContentLambda(p0.r_2 modifier, String label, Function1 onSelect, int flags) {
        this.caseIndex = 3;
        this.secondArg = modifier;
        this.firstArg = label;
        this.thirdArg = onSelect;
    }
}
