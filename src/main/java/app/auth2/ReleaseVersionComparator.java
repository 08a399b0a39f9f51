/*
 * Sorts ReleaseNote objects by descending version code.
 */
package app.auth2;

import kotlin.comparisons.ComparisonsKt;

import com.ellevel.app.data.update.ReleaseNote;

import java.util.Comparator;

public final class ReleaseVersionComparator implements Comparator {

    // newest version code first
    @Override
    public final int compare(Object t1, Object t2) {
        // The arguments are swapped, so codes 9 and 7 give compareValues(7, 9), which is negative,
        // and 9 comes first.
        return ComparisonsKt.compareValues(((ReleaseNote) t2).getVersionCode(), ((ReleaseNote) t1).getVersionCode());
    }
}
