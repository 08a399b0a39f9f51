/*
 * Wraps a list and a kind tag into a one-argument function that treats its argument as an index
 * into that list. Every one of the eighteen branches, cases 0 through 16 and the default, performs
 * the same lookup and returns null, so kind has no effect on the outcome.
 */
package app.timeclock.ui;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class ListIndexAction implements Function1 {
    public final ArrayList items;
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be a Number: a non-numeric value throws ClassCastException and
                // null throws NullPointerException. intValue truncates fractions, so 2.9 reads
                // index 2. An index below 0 or at or beyond items.size() throws
                // IndexOutOfBoundsException from ArrayList.get.
                this.items.get(((Number) obj).intValue());
                return null;
            case 1:
                this.items.get(((Number) obj).intValue());
                return null;
            case 2:
                this.items.get(((Number) obj).intValue());
                return null;
            case 3:
                this.items.get(((Number) obj).intValue());
                return null;
            case 4:
                this.items.get(((Number) obj).intValue());
                return null;
            case 5:
                this.items.get(((Number) obj).intValue());
                return null;
            case 6:
                this.items.get(((Number) obj).intValue());
                return null;
            case 7:
                this.items.get(((Number) obj).intValue());
                return null;
            case 8:
                this.items.get(((Number) obj).intValue());
                return null;
            case 9:
                this.items.get(((Number) obj).intValue());
                return null;
            case 10:
                this.items.get(((Number) obj).intValue());
                return null;
            case 11:
                this.items.get(((Number) obj).intValue());
                return null;
            case 12:
                this.items.get(((Number) obj).intValue());
                return null;
            case 13:
                this.items.get(((Number) obj).intValue());
                return null;
            case 14:
                this.items.get(((Number) obj).intValue());
                return null;
            case 15:
                this.items.get(((Number) obj).intValue());
                return null;
            case 16:
                this.items.get(((Number) obj).intValue());
                return null;
            default:
                this.items.get(((Number) obj).intValue());
                return null;
        }
    }

    /**
     * The list is stored by reference, so later additions or removals by its owner change which
     * indexes are valid when invoke runs.
     */
    public ListIndexAction(ArrayList items, int kind) {
        this.kind = kind;
        this.items = items;
    }
}
