/*
 * Forwards captured arguments to one of two week views: case 0 calls CalendarViewsKt2.WeekPane and
 * any other id calls CalendarViewsKt2.ZoomableWeekPane, with the same nine values in the same
 * order.
 */
package app.schedule.ui;

import app.repository.ScheduleSyncRepository;

import java.time.LocalDate;

public final class DispatchContent implements E6.n_2 {
    public final E.H_2 $view;
    public final String $form;
    public final boolean $initialEnabled;
    public final E6.a_2 $onInitialize;
    public final E6.k_2 $onInitialize$1;
    public final E6.k_2 $onInitialize$2;
    public final LocalDate $selectedDate;
    public final ScheduleSyncRepository $source;
    public final int $$changed;
    public final int $caseId;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$caseId) {
            case 0:
                b0.m_2 composer = (b0.m_2) obj;
                ((Integer) obj2).getClass();
                // The last flag comes from b0.s_2.C on a fixed constant, not from the incoming
                // argument; $$changed is passed separately just before it.
                int changed = b0.s_2.C(1572865);
                CalendarViewsKt2.WeekPane(this.$view, this.$selectedDate, this.$form, this.$source, this.$onInitialize$1, this.$onInitialize$2, this.$onInitialize, this.$initialEnabled, this.$$changed, composer, changed);
                return n6.F_2.a;
            default:
                b0.m_2 composer2 = (b0.m_2) obj;
                ((Integer) obj2).getClass();
                int changed2 = b0.s_2.C(1);
                CalendarViewsKt2.ZoomableWeekPane(this.$view, this.$selectedDate, this.$form, this.$source, this.$onInitialize$1, this.$onInitialize$2, this.$onInitialize, this.$initialEnabled, this.$$changed, composer2, changed2);
                return n6.F_2.a;
        }
    }

    /**
     * i3 picks the branch and i becomes $$changed; the parameter order here differs from the view
     * calls, so match each parameter by its assignment below.
     */
    public DispatchContent(E.H_2 pagerState, LocalDate localDate, String str, ScheduleSyncRepository scheduleSyncRepository, E6.k_2 valueCallback, E6.k_2 valueCallback2, E6.a_2 function0, boolean z, int i, int i2, int i3) {
        this.$caseId = i3;
        this.$view = pagerState;
        this.$selectedDate = localDate;
        this.$form = str;
        this.$source = scheduleSyncRepository;
        this.$onInitialize$1 = valueCallback;
        this.$onInitialize$2 = valueCallback2;
        this.$onInitialize = function0;
        this.$initialEnabled = z;
        this.$$changed = i;
    }
}
