/*
 * Function1 that treats its argument as a list index: invoke converts it to an int, reads that
 * element of the held list, discards it and returns null in every case. The kind fixed at
 * construction picks a switch branch, but all thirty branches, the default included, do the same
 * steps. So two ListGetters over the same list behave alike whatever their kind.
 */
package app.callbacks;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ListGetter implements Function1 {
    /**
     * Any int is accepted: values from 0 to 28 select a matching case, and anything else,
     * negatives included, takes the default.
     */
    public final int kind;
    /**
     * Held by reference and read at call time, so changes made to the list after construction are
     * seen by invoke.
     */
    public final List list;

    /**
     * Takes the kind first and the list second; neither is checked, so a null list only fails once
     * invoke runs.
     */
    public ListGetter(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    /**
     * The argument must be a Number: a null argument fails with a NullPointerException when
     * intValue is called, and a non-Number fails the cast with a ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // intValue narrows rather than rounds: a Double 2.9 becomes index 2, and a Long
                // 4294967298 keeps only its low 32 bits, which also gives 2.
                int intValue = ((Number) obj).intValue();
                // List.get still checks the index, so a value below 0 or at least the list size
                // ends invoke with an IndexOutOfBoundsException; the element itself is not kept.
                this.list.get(intValue);
                break;
            }
            case 1: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                break;
            }
            case 2: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                break;
            }
            case 3: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                break;
            }
            case 4: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                break;
            }
            case 5: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                break;
            }
            case 6: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                break;
            }
            case 7: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                break;
            }
            case 8: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                break;
            }
            case 9: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                break;
            }
            case 10: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                break;
            }
            case 11: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                break;
            }
            case 12: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                break;
            }
            case 13: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                break;
            }
            case 14: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                break;
            }
            case 15: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                break;
            }
            case 16: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                break;
            }
            case 17: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                break;
            }
            case 18: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                break;
            }
            case 19: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                break;
            }
            case 20: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                break;
            }
            case 21: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                break;
            }
            case 22: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                break;
            }
            case 23: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                break;
            }
            case 24: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                break;
            }
            case 25: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                break;
            }
            case 26: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                break;
            }
            case 27: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                break;
            }
            case 28: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                break;
            }
            // Kinds above 28 or below 0 arrive here and run the same lookup as the numbered cases.
            default: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                break;
            }
        }
        // Reached after every branch, so a caller that uses the result always receives null, never
        // the list element.
        return null;
    }
}
