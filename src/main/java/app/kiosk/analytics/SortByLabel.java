package app.kiosk.analytics;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

public final class SortByLabel implements Comparator<Pair> {
    @Override
    public int compare(Pair thing, Pair other) {
        // The second of both pairs must hold a CrashReport, or the cast throws
        // ClassCastException. Reports sort by their ISO-8601 timestamp, oldest first.
        return ComparisonsKt.compareValues(((CrashReport) thing.getSecond()).getTimestamp(), ((CrashReport) other.getSecond()).getTimestamp());
    }
}
