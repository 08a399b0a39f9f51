/*
 * Captures the arguments for one timeline bar. When invoked as a composable, it forwards them
 * unchanged to TimelineBar.timelineBar together with the composer from its first argument.
 */
package app.schedule.ui;

import app.ui4.TimelineBar;
import functions.Function0;
import functions.Function2;
import java.time.LocalDate;
import state.Composer;
import state.StateFactory;
import units.Unit;

public final class DateRangeAction implements Function2 {
    public final String $label;
    public final long $color;
    public final LocalDate $startDate;
    public final LocalDate $endDate;
    public final LocalDate $visibleStart;
    public final LocalDate $visibleEnd;
    public final float $fraction;
    public final Function0 $onClick;

    public DateRangeAction(String str, long j, LocalDate localDate, LocalDate localDate2, LocalDate localDate3, LocalDate localDate4, float f, Function0 function0, int i) {
        this.$label = str;
        this.$color = j;
        this.$startDate = localDate;
        this.$endDate = localDate2;
        this.$visibleStart = localDate3;
        this.$visibleEnd = localDate4;
        this.$fraction = f;
        this.$onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The incoming flags in obj2 are ignored. The flags passed on are computed by
        // StateFactory.changedFlags from a fixed constant, so they are the same on every call.
        int i = StateFactory.changedFlags(1572865);
        // The argument order here must match timelineBar's parameters. The dates, color, fraction
        // and click handler are passed exactly as captured by the constructor.
        TimelineBar.timelineBar($label, $color, $startDate, $endDate, $visibleStart, $visibleEnd, $fraction, $onClick, composer, i);
        return Unit.INSTANCE;
    }
}
