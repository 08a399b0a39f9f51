/*
 * Maps the pager's current page to a LocalDate relative to $base: a day offset for case 0 and the
 * default, a month offset for case 1.
 */
package app.schedule.ui;

import java.time.LocalDate;

public final class DateOffsetProvider implements E6.a_2 {
    public final LocalDate $base;
    public final E.H_2 $pagerState;
    public final int $caseId;

    public DateOffsetProvider(int i, E.c_2 pagerState, LocalDate localDate) {
        this.$caseId = i;
        this.$base = localDate;
        this.$pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        // Page 5000 stands for the base date; other pages are offsets from it
        switch (this.$caseId) {
            case 0:
                // E.g. page 5003 gives $base plus 3 days, and page 4998 gives $base minus 2 days.
                long p = this.$pagerState.p() - 5000;
                return this.$base.plusDays(p);
            case 1:
                // Snaps to the 1st of $base's month before adding months, so page 5002 with $base
                // on the 17th yields the 1st of the month two months later.
                return this.$base.withDayOfMonth(1).plusMonths(this.$pagerState.p() - 5000);
            default:
                long p2 = this.$pagerState.p() - 5000;
                return this.$base.plusDays(p2);
        }
    }
}
