/*
 * Forwards captured arguments to one of two day lists: case 0 calls CalendarViewsKt2.DayEvents and
 * any other id calls ScheduleScreens.DayEventList, both with the same five values in the same
 * order.
 */
package app.schedule.ui;

import app.repository.ScheduleSyncRepository;

import java.time.LocalDate;

public final class ScheduleContent implements E6.n_2 {
    public final String $form;
    public final E6.k_2 $onInitialize$1;
    public final E6.k_2 $onInitialize$2;
    public final LocalDate $selectedDate;
    public final ScheduleSyncRepository $source;
    public final int $caseId;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$caseId) {
            case 0:
                b0.m_2 composer = (b0.m_2) obj;
                ((Integer) obj2).getClass();
                int changed = b0.s_2.C(1);
                CalendarViewsKt2.DayEvents(this.$form, this.$selectedDate, this.$source, this.$onInitialize$1, this.$onInitialize$2, composer, changed);
                return n6.F_2.a;
            default:
                b0.m_2 composer2 = (b0.m_2) obj;
                ((Integer) obj2).getClass();
                // The flag passed on comes from b0.s_2.C on a fixed constant that differs from
                // case 0's; it does not depend on the incoming argument.
                int changed2 = b0.s_2.C(24577);
                ScheduleScreens.DayEventList(this.$form, this.$selectedDate, this.$source, this.$onInitialize$1, this.$onInitialize$2, composer2, changed2);
                return n6.F_2.a;
        }
    }

    public ScheduleContent(String str, LocalDate localDate, ScheduleSyncRepository scheduleSyncRepository, E6.k_2 valueCallback, E6.k_2 valueCallback2, int i, int i2) {
        this.$caseId = i2;
        this.$form = str;
        this.$selectedDate = localDate;
        this.$source = scheduleSyncRepository;
        this.$onInitialize$1 = valueCallback;
        this.$onInitialize$2 = valueCallback2;
    }
}
