/*
 * Coroutine body that reconciles three state holders in a single pass without suspending. A
 * non-empty list in itemsState sets enabledState to true. An empty list while enabledState is
 * false sets loadingState to false. The two kinds differ only in how loadingState is cleared.
 * create copies the captured states into a new instance bound to the given continuation, and
 * invoke runs that copy straight away.
 */
package app.changeorders.ui;

import app.jobs.ui.TaskEditorKt;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import app.util.s3_2;

public final class RefreshEnabledLambda extends u6.j_2 implements E6.n_2 {
    public final int kind;
    public final b0.Y_2 itemsState;
    public final b0.Y_2 enabledState;
    public final b0.Y_2 loadingState;

    public RefreshEnabledLambda(b0.Y_2 state, b0.Y_2 mutableState, b0.Y_2 mutableState2, s6.d_2 continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.itemsState = state;
        this.enabledState = mutableState;
        this.loadingState = mutableState2;
    }

    @Override
    public final s6.d_2 create(Object obj, s6.d_2 continuation) {
        switch (this.kind) {
            case 0:
                b0.Y_2 state = this.itemsState;
                b0.Y_2 mutableState = this.enabledState;
                b0.Y_2 mutableState2 = this.loadingState;
                return new RefreshEnabledLambda(state, mutableState, mutableState2, continuation, 0);
            default:
                b0.Y_2 state2 = this.itemsState;
                b0.Y_2 mutableState3 = this.enabledState;
                b0.Y_2 mutableState4 = this.loadingState;
                return new RefreshEnabledLambda(state2, mutableState3, mutableState4, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        s6.d_2 continuation = (s6.d_2) obj2;
        switch (i) {
            case 0:
                // invoke never suspends: the fresh copy's invokeSuspend runs at once with the unit
                // value, and its return value is discarded.
                RefreshEnabledLambda refreshEnabledLambda = (RefreshEnabledLambda) create(coroutineScope, continuation);
                n6.F_2 unit = n6.F_2.a;
                refreshEnabledLambda.invokeSuspend(unit);
                return unit;
            default:
                RefreshEnabledLambda refreshEnabledLambda2 = (RefreshEnabledLambda) create(coroutineScope, continuation);
                n6.F_2 unit2 = n6.F_2.a;
                refreshEnabledLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        n6.F_2 unit = n6.F_2.a;
        b0.Y_2 mutableState = this.loadingState;
        b0.S0 state = this.itemsState;
        b0.Y_2 mutableState2 = this.enabledState;
        switch (i) {
            case 0:
                t6.a_2 suspended = t6.a_2.COROUTINE_SUSPENDED;
                s3_2.c(obj);
                // Example: items [a] sets enabledState true and leaves loadingState alone. Items
                // [] with enabledState false clears loadingState. Items [] with enabledState true
                // changes nothing.
                if (!((List) state.getValue()).isEmpty()) {
                    mutableState2.setValue(Boolean.TRUE);
                } else if (!((Boolean) mutableState2.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.FALSE);
                }
                return unit;
            default:
                t6.a_2 suspended2 = t6.a_2.COROUTINE_SUSPENDED;
                s3_2.c(obj);
                if (!((List) state.getValue()).isEmpty()) {
                    mutableState2.setValue(Boolean.TRUE);
                } else if (!((Boolean) mutableState2.getValue()).booleanValue()) {
                    // Kind 1 clears loadingState through TaskEditorKt.setEnabled rather than with
                    // a direct setValue.
                    TaskEditorKt.setEnabled(mutableState, false);
                }
                return unit;
        }
    }
}
