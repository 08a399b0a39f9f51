package app.navigation;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;
import room.bottombar.BottomBarButtonEntity;

/**
 * Orders BottomBarButtonEntity items by getPosition through compareValues. Any
 * other element type fails the cast with ClassCastException.
 */
public final class BottomBarPositionComparator implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        return ComparisonsKt.compareValues(((BottomBarButtonEntity) t1).getPosition(), ((BottomBarButtonEntity) t2).getPosition());
    }

}
