/*
 * Gives many UI callbacks one no-argument action type. Each instance captures a state holder and
 * an index, and each run performs a single setValue and returns Unit.
 */
package app.backup2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Writes a fixed value into stateHolder, picked by caseIndex: TRUE, FALSE, null or, for case 27, a
 * list of one empty text. One class serves many call sites, so the index alone decides what
 * is written, and two indexes may write the same value.
 */
public final class SetStateAction implements Function0 {
    /**
     * Final, so an instance always writes the same value, and writing a different value needs a
     * new instance.
     */
    public final int caseIndex;
    /**
     * A holder shared by instances with different indexes can receive TRUE, FALSE, null or a list,
     * so its readers must allow for whichever index wrote it last.
     */
    public final androidx.compose.runtime.MutableState stateHolder;

    public SetStateAction(androidx.compose.runtime.MutableState stateHolder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        androidx.compose.runtime.MutableState stateHolder = this.stateHolder;
        // Indexes 0, 5, 8, 18, 19, 23, 25 and 28 write TRUE. Indexes 1, 3, 10, 12, 14, 15 and 17
        // write null. The rest up to 26 write FALSE. For example, SyncSectionContent remembers
        // instances with 13 and 14, which write FALSE and null respectively.
        switch (i) {
            case 0:
                stateHolder.setValue(Boolean.TRUE);
                return unit;
            case 1:
                stateHolder.setValue(null);
                return unit;
            case 2:
                stateHolder.setValue(Boolean.FALSE);
                return unit;
            case 3:
                stateHolder.setValue(null);
                return unit;
            // The braces around cases 4 and 5 only open a block scope and do not change what is
            // written.
            case 4: {
                stateHolder.setValue(Boolean.FALSE);
                return unit;
            }
            case 5: {
                stateHolder.setValue(Boolean.TRUE);
                return unit;
            }
            case 6:
                stateHolder.setValue(Boolean.FALSE);
                return unit;
            case 7:
                stateHolder.setValue(Boolean.FALSE);
                return unit;
            case 8:
                stateHolder.setValue(Boolean.TRUE);
                return unit;
            case 9:
                stateHolder.setValue(Boolean.FALSE);
                return unit;
            case 10:
                stateHolder.setValue(null);
                return unit;
            case 11:
                stateHolder.setValue(Boolean.FALSE);
                return unit;
            case 12:
                stateHolder.setValue(null);
                return unit;
            case 13:
                stateHolder.setValue(Boolean.FALSE);
                return unit;
            case 14:
                stateHolder.setValue(null);
                return unit;
            case 15:
                stateHolder.setValue(null);
                return unit;
            case 16:
                stateHolder.setValue(Boolean.FALSE);
                return unit;
            case 17:
                stateHolder.setValue(null);
                return unit;
            case 18:
                stateHolder.setValue(Boolean.TRUE);
                return unit;
            case 19:
                stateHolder.setValue(Boolean.TRUE);
                return unit;
            case 20:
                stateHolder.setValue(Boolean.FALSE);
                return unit;
            case 21:
                stateHolder.setValue(Boolean.FALSE);
                return unit;
            case 22:
                stateHolder.setValue(Boolean.FALSE);
                return unit;
            case 23:
                stateHolder.setValue(Boolean.TRUE);
                return unit;
            case 24:
                stateHolder.setValue(Boolean.FALSE);
                return unit;
            case 25:
                stateHolder.setValue(Boolean.TRUE);
                return unit;
            case 26:
                stateHolder.setValue(Boolean.FALSE);
                return unit;
            case 27:
                // This value is not a Boolean, so readers of this holder must expect a list.
                stateHolder.setValue(kotlin.collections.CollectionsKt.listOf(""));
                return unit;
            case 28:
                stateHolder.setValue(Boolean.TRUE);
                return unit;
            // Index 29 and above, and any negative index, end here and write FALSE rather than
            // throwing.
            default:
                stateHolder.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
