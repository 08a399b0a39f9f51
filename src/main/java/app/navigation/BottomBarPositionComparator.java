package app.navigation;

import app.util.LatestTimestamp;
import java.util.Comparator;
import room.bottombar.BottomBarButtonEntity;

/**
 * Orders BottomBarButtonEntity items by getPosition through LatestTimestamp.compareValues. Any
 * other element type fails the cast with ClassCastException.
 */
public final class BottomBarPositionComparator implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        return LatestTimestamp.compareValues(((BottomBarButtonEntity) t1).getPosition(), ((BottomBarButtonEntity) t2).getPosition());
    }

}
