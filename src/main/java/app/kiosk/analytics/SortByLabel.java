package app.kiosk.analytics;

import java.util.Comparator;

import app.util.f4_2;
import n6.l_2;

public final class SortByLabel implements Comparator<l_2> {
    @Override
    public int compare(l_2 thing, l_2 other) {
        // The h field of both arguments must hold a CrashReport, or the cast throws
        // ClassCastException.
        return f4_2.c(((CrashReport) thing.h).label, ((CrashReport) other.h).label);
    }
}
