/*
 * Collects flow values into one Compose MutableState. emit stores each value as the holder's new
 * value and returns at once, so the state holds the latest emission. The variant chosen at
 * construction only changes whether the value is cast to List first.
 */
package app.ralvatra;


import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateListCollector implements FlowCollector {
    public final int variant;
    /**
     * Set once in the constructor and written on every emit; the collector never reads it back.
     */
    public final MutableState stateHolder;

    public StateListCollector(MutableState mutableState, int i) {
        this.variant = i;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Variants 0 to 11 all run the same steps and differ only in the case label. emit never
        // suspends and does not touch continuation.
        switch (this.variant) {
            case 0:
                MutableState mutableState = this.stateHolder;
                // The cast throws ClassCastException for a non-List value. A null value passes the
                // cast and is stored as null.
                List list = (List) obj;
                mutableState.setValue(list);
                break;
            case 1:
                MutableState mutableState2 = this.stateHolder;
                List list2 = (List) obj;
                mutableState2.setValue(list2);
                break;
            case 2:
                MutableState mutableState3 = this.stateHolder;
                List list3 = (List) obj;
                mutableState3.setValue(list3);
                break;
            case 3:
                MutableState mutableState4 = this.stateHolder;
                List list4 = (List) obj;
                mutableState4.setValue(list4);
                break;
            case 4:
                MutableState mutableState5 = this.stateHolder;
                List list5 = (List) obj;
                mutableState5.setValue(list5);
                break;
            case 5:
                MutableState mutableState6 = this.stateHolder;
                List list6 = (List) obj;
                mutableState6.setValue(list6);
                break;
            case 6:
                MutableState mutableState7 = this.stateHolder;
                List list7 = (List) obj;
                mutableState7.setValue(list7);
                break;
            case 7:
                MutableState mutableState8 = this.stateHolder;
                List list8 = (List) obj;
                mutableState8.setValue(list8);
                break;
            case 8:
                MutableState mutableState9 = this.stateHolder;
                List list9 = (List) obj;
                mutableState9.setValue(list9);
                break;
            case 9:
                MutableState mutableState10 = this.stateHolder;
                List list10 = (List) obj;
                mutableState10.setValue(list10);
                break;
            case 10:
                MutableState mutableState11 = this.stateHolder;
                List list11 = (List) obj;
                mutableState11.setValue(list11);
                break;
            case 11:
                MutableState mutableState12 = this.stateHolder;
                List list12 = (List) obj;
                mutableState12.setValue(list12);
                break;
            case 12:
                // Variant 12 and any other value store obj without a cast, so these collectors
                // accept values of any type.
                this.stateHolder.setValue(obj);
                break;
            default:
                this.stateHolder.setValue(obj);
                break;
        }
        // Returning Unit directly, never the suspended marker, tells the caller that the emission
        // finished synchronously.
        return Unit.INSTANCE;
    }
}
