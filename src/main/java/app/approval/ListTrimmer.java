/*
 * Two coroutine bodies that keep a list of u0.u_2 items in step with Compose-style state, chosen
 * by kind. Kind 0 pads the collector until it is at least as long as the list held in state. Kind
 * 1 reads a pending index from state, calls u0.u_2.a on the matching item and then clears the
 * index. Neither body suspends, so invoke runs it to completion at once.
 */
package app.approval;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ListTrimmer extends SuspendLambda implements Function2 {
    public final int kind;
    public final n0.p_2 collector;
    public final b0.Y_2 state;

    public ListTrimmer(n0.p_2 itemCollector, b0.Y_2 mutableState, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.collector = itemCollector;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Each copy keeps the same collector, state and kind, so a restarted run acts on
                // the same shared objects.
                return new ListTrimmer(this.collector, this.state, continuation, 0);
            default:
                return new ListTrimmer(this.collector, this.state, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ListTrimmer listTrimmer = (ListTrimmer) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                // The Unit result of invokeSuspend is discarded, since neither body suspends or
                // returns anything but Unit.
                listTrimmer.invokeSuspend(unit);
                return unit;
            default:
                ListTrimmer listTrimmer2 = (ListTrimmer) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                listTrimmer2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        b0.Y_2 mutableState = this.state;
        n0.p_2 itemCollector = this.collector;
        switch (this.kind) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Add one entry per item until both lists are the same size
                while (true) {
                    List list = FractionMeasureKt.fractionOptions;
                    // The loop stops once the collector is at least as long as the list, so it
                    // never removes items. For example, a list of 3 with a collector of 1 adds two
                    // new items, while a collector of 5 is left at 5.
                    if (itemCollector.size() >= ((List) mutableState.getValue()).size()) {
                        return unit;
                    }
                    itemCollector.add(new u0.u_2());
                }
            default:
                ResultKt.throwOnFailure(obj);
                List list2 = FractionMeasureKt.fractionOptions;
                // The state here holds a nullable Integer index, unlike kind 0 where it holds a
                // list.
                Integer num = (Integer) mutableState.getValue();
                if (num != null) {
                    int iIntValue = num.intValue();
                    // An index outside 0 to size minus 1 is skipped without error. For example,
                    // index 5 with 3 items calls nothing.
                    if (iIntValue >= 0 && iIntValue < itemCollector.size()) {
                        u0.u_2.a((u0.u_2) itemCollector.get(iIntValue));
                    }
                    // The index is cleared whether or not it was in range, so each request is
                    // acted on at most once.
                    mutableState.setValue(null);
                }
                return unit;
        }
    }
}
