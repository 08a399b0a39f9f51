package app.changeorders.ui;


import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.jobs.ui.TaskEditorKt;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import app.util.s3_2;

/**
 * Two coroutine bodies that differ only in how loadingState is cleared. kind 0 writes it directly;
 * kind 1 goes through TaskEditorKt.setEnabled.
 */
public final class RefreshEnabledLambda extends SuspendLambda implements Function2 {
    public final int kind;
    public final MutableState itemsState;
    public final MutableState enabledState;
    public final MutableState loadingState;

    public RefreshEnabledLambda(MutableState state, MutableState mutableState, MutableState mutableState2, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.itemsState = state;
        this.enabledState = mutableState;
        this.loadingState = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                MutableState state = this.itemsState;
                MutableState mutableState = this.enabledState;
                MutableState mutableState2 = this.loadingState;
                return new RefreshEnabledLambda(state, mutableState, mutableState2, continuation, 0);
            default:
                MutableState state2 = this.itemsState;
                MutableState mutableState3 = this.enabledState;
                MutableState mutableState4 = this.loadingState;
                return new RefreshEnabledLambda(state2, mutableState3, mutableState4, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // Runs the body at once on a fresh copy and returns Unit. The body has no
                // suspension point.
                RefreshEnabledLambda refreshEnabledLambda = (RefreshEnabledLambda) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                refreshEnabledLambda.invokeSuspend(unit);
                return unit;
            default:
                RefreshEnabledLambda refreshEnabledLambda2 = (RefreshEnabledLambda) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                refreshEnabledLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.loadingState;
        State state = this.itemsState;
        MutableState mutableState2 = this.enabledState;
        switch (i) {
            case 0:
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(obj);
                // A non-empty list turns enabledState on. An empty list clears loadingState only
                // while enabledState is still false. Nothing here sets enabledState back to false.
                if (!((List) state.getValue()).isEmpty()) {
                    mutableState2.setValue(Boolean.TRUE);
                } else if (!((Boolean) mutableState2.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.FALSE);
                }
                return unit;
            default:
                Object suspended2 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(obj);
                if (!((List) state.getValue()).isEmpty()) {
                    mutableState2.setValue(Boolean.TRUE);
                } else if (!((Boolean) mutableState2.getValue()).booleanValue()) {
                    TaskEditorKt.setEnabled(mutableState, false);
                }
                return unit;
        }
    }
}
