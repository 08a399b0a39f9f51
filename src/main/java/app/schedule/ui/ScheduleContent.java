package app.schedule.ui;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.repository.ScheduleSyncRepository;

import java.time.LocalDate;

/**
 * Re-invokes a day list: case 0 the calendar day events, any other id the schedule screen list.
 */
public final class ScheduleContent implements Function2 {
    public final String $form;
    public final Function1 $onInitialize$1;
    public final Function1 $onInitialize$2;
    public final LocalDate $selectedDate;
    public final ScheduleSyncRepository $source;
    public final int $caseId;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$caseId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Each target gets its own fixed value, not one taken from the caller.
                int changed = b0.s_2.C(1);
                CalendarViewsKt2.DayEvents(this.$form, this.$selectedDate, this.$source, this.$onInitialize$1, this.$onInitialize$2, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = b0.s_2.C(24577);
                ScheduleScreens.DayEventList(this.$form, this.$selectedDate, this.$source, this.$onInitialize$1, this.$onInitialize$2, composer2, changed2);
                return Unit.INSTANCE;
        }
    }

    /**
     * The last argument picks the case.
     */
    public ScheduleContent(String str, LocalDate localDate, ScheduleSyncRepository scheduleSyncRepository, Function1 valueCallback, Function1 valueCallback2, int i, int i2) {
        this.$caseId = i2;
        this.$form = str;
        this.$selectedDate = localDate;
        this.$source = scheduleSyncRepository;
        this.$onInitialize$1 = valueCallback;
        this.$onInitialize$2 = valueCallback2;
    }
}
