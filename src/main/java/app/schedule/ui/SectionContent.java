/*
 * Calls CalendarViewsKt.renderDayCell for one day with the values captured at construction; there
 * is a single path and no case id.
 */
package app.schedule.ui;

import java.util.List;

public final class SectionContent implements E6.n_2 {
    public final E6.a_2 $onClick;
    public final E6.k_2 $onDismiss;
    public final List $tasks;
    public final p0.r_2 $modifier;
    public final int $day;
    public final boolean $showConnectorTop;

    public SectionContent(int day, boolean z, List list, p0.r_2 modifier, E6.a_2 function0, E6.k_2 valueCallback, int i) {
        this.$day = day;
        this.$showConnectorTop = z;
        this.$tasks = list;
        this.$modifier = modifier;
        this.$onClick = function0;
        this.$onDismiss = valueCallback;
        this.$$changed = i;
    }

    public final int $$changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        b0.m_2 composer = (b0.m_2) obj;
        ((Integer) obj2).getClass();
        // Recompose the cell with the captured arguments and forced change flags
        int i = b0.s_2.C(this.$$changed | 1);
        // The second argument was only cast above, so null or a non-Integer throws before this
        // call is reached.
        CalendarViewsKt.renderDayCell(this.$day, this.$showConnectorTop, this.$tasks, this.$modifier, this.$onClick, this.$onDismiss, composer, i);
        return n6.F_2.a;
    }
}
