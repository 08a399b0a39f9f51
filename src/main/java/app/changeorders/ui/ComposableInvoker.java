/*
 * Wraps a two-argument call into one of three screen composables chosen by caseIndex. Index 0 goes
 * to ChangeOrderMaterials, 1 goes to ChangeOrderTasksScreen, and any other value goes to
 * JobPricingScreen. The constructor captures three strings, a boolean, an E6.a_2, an E6.k_2 and a
 * p0.r_2, and invoke forwards them unchanged in that order together with p1.
 */
package app.changeorders.ui;

import app.jobs.ui.JobPricingKt;

/**
 * Calls the composable selected by the case index with the captured arguments.
 */
public final class ComposableInvoker implements E6.n_2 {
    public final int caseIndex;
    public final String first;
    public final String second;
    public final E6.a_2 fourth;
    public final E6.k_2 fifth;
    public final String sixth;
    public final boolean third;
    public final p0.r_2 seventh;

    public ComposableInvoker(String first, String second, boolean third, E6.a_2 fourth, E6.k_2 fifth, String sixth, p0.r_2 seventh, int isTablet, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    /**
     * Each branch casts p1 to b0.m_2 and passes b0.s_2.C of a constant, which is 1572865 for cases
     * 0 and 1 and 1 for every other index.
     */
    public final Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            case 0: {
                b0.m_2 c = (b0.m_2) p1;
                int $composable = ((Number) p2).intValue();
                ChangeOrderMaterialsUi.ChangeOrderMaterials(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, c, b0.s_2.C(1572865));
                break;
            }
            case 1: {
                b0.m_2 c = (b0.m_2) p1;
                int $composable = ((Number) p2).intValue();
                ChangeOrderTasksKt.ChangeOrderTasksScreen(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, c, b0.s_2.C(1572865));
                break;
            }
            case 2: {
                b0.m_2 c = (b0.m_2) p1;
                int $composable = ((Number) p2).intValue();
                JobPricingKt.JobPricingScreen(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, c, b0.s_2.C(1));
                break;
            }
            default: {
                b0.m_2 c = (b0.m_2) p1;
                int $composable = ((Number) p2).intValue();
                JobPricingKt.JobPricingScreen(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, c, b0.s_2.C(1));
                break;
            }
        }
        // Every branch breaks to here, so the result is always n6.F_2.a.
        return n6.F_2.a;
    }
}
