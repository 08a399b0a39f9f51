/*
 * Wraps one of three screen composables as a two-argument call. Eight captured arguments are
 * stored as Object or n6.f_2 and cast back at call time. Case 0 treats them as five strings and
 * three E6.a_2 callbacks for ChangeOrderMaterialsContent, case 1 does the same for
 * EventEditorScreen, and any other index reads a Y1.z_2, a p0.r_2, a p0.e_2 and five E6.k_2 for
 * DetailScreen.
 */
package app.changeorders.ui;

import app.schedule.ui.EventEditorScreenKt;
import app.ui4.DetailScreens;

/**
 * Calls the composable selected by the case index with the captured arguments.
 */
public final class ScreenContentInvoker implements E6.n_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final n6.f_2 sixth;
    public final n6.f_2 seventh;
    public final n6.f_2 eighth;
    public final int caseIndex;
    public final int flags;

    /**
     * The argument named isTablet is stored as flags and later sent to the chosen screen as its
     * flag value.
     */
    public ScreenContentInvoker(Object first, Object second, Object third, Object fourth, Object fifth, n6.f_2 sixth, n6.f_2 seventh, n6.f_2 eighth, int isTablet, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.flags = isTablet;
    }

    public final Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            case 0:
                String param0 = (String) first;
                String param1 = (String) second;
                String param2 = (String) third;
                String param3 = (String) fourth;
                String param4 = (String) fifth;
                E6.a_2 param5 = (E6.a_2) sixth;
                E6.a_2 param6 = (E6.a_2) seventh;
                E6.a_2 param7 = (E6.a_2) eighth;

                b0.m_2 c = (b0.m_2) p1;
                int $composable = ((Number) p2).intValue();
                // flags | 1 forces the lowest bit on, so flags 4 is sent as b0.s_2.C(5).
                ChangeOrderMaterialsScreen.ChangeOrderMaterialsContent(param0, param1, param2, param3, param4, param5, param6, param7, c, b0.s_2.C(flags | 1));
                break;
            case 1:
                String cust = (String) first;
                String loc = (String) second;
                String svc = (String) third;
                String dates = (String) fourth;
                String lines = (String) fifth;
                E6.a_2 onSave = (E6.a_2) sixth;
                E6.a_2 onNav = (E6.a_2) seventh;
                E6.a_2 onDelete = (E6.a_2) eighth;

                b0.m_2 composer = (b0.m_2) p1;
                int composable = ((Number) p2).intValue();
                // Case 1 is the only branch that sends the constant 1 through b0.s_2.C. It passes
                // flags unchanged as an extra last argument.
                int changed = b0.s_2.C(1);
                EventEditorScreenKt.EventEditorScreen(cust, loc, svc, dates, lines, onSave, onNav, onDelete, composer, changed, flags);
                break;
            default:
                // These casts throw ClassCastException if the constructor was given values of
                // other types for this case.
                Y1.z_2 nav = (Y1.z_2) first;
                p0.r_2 modifier = (p0.r_2) second;
                p0.e_2 arrangement = (p0.e_2) third;
                E6.k_2 cb = (E6.k_2) fourth;
                E6.k_2 onBack = (E6.k_2) fifth;
                E6.k_2 onAdd = (E6.k_2) sixth;
                E6.k_2 onView = (E6.k_2) seventh;
                E6.k_2 onRefresh = (E6.k_2) eighth;

                b0.m_2 c1 = (b0.m_2) p1;
                int $composable1 = ((Number) p2).intValue();
                DetailScreens.DetailScreen(nav, modifier, arrangement, cb, onBack, onAdd, onView, onRefresh, c1, b0.s_2.C(flags | 1));
                break;
        }

        return n6.F_2.a;
    }

    /**
     * Typed overload for the event editor. It fixes caseIndex at 1 whatever is passed, ignores the
     * ninth argument and keeps the tenth as flags.
     */
    public ScreenContentInvoker(String first, String second, String third, String fourth, String fifth, E6.a_2 sixth, E6.a_2 seventh, E6.a_2 eighth, int ignored, int flags) {
        this.caseIndex = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.flags = flags;
    }
}
