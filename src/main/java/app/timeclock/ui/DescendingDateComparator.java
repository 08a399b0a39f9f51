/*
 * Orders LocalDate values by passing them to f4_2.c in swapped order, thatDate first, then
 * thisDate.
 */
package app.timeclock.ui;

import java.time.LocalDate;
import java.util.Comparator;

import app.util.f4_2;

public final class DescendingDateComparator implements Comparator<LocalDate> {
    @Override
    public final int compare(LocalDate thisDate, LocalDate thatDate) {
        return f4_2.c(thatDate, thisDate);
    }
}
