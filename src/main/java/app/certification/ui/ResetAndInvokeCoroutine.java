package app.certification.ui;


import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.util.s3_2;

/**
 * Coroutine that clears stateFlag and then runs the action. Variant 0 writes false, and any other
 * variant writes null.
 */
public final class ResetAndInvokeCoroutine
        extends SuspendLambda implements Function2 {

    public final int variant;
    public final Function0 action;
    public final MutableState stateFlag;

    public ResetAndInvokeCoroutine(
            Function0 transcodeFeature,
            MutableState mutableState,
            Continuation continuation,
            int type) {
        super(2, continuation);
        this.variant = type;
        this.action = transcodeFeature;
        this.stateFlag = mutableState;
    }

    @Override
    public final Continuation create(
            Object object,
            Continuation continuation) {
        // Any nonzero variant is copied as 1, which behaves the same as the original value.
        switch (this.variant) {
            case 0:
                MutableState loading = this.stateFlag;
                return new ResetAndInvokeCoroutine(this.action, loading, continuation, 0);
            default:
                MutableState loading2 = this.stateFlag;
                return new ResetAndInvokeCoroutine(this.action, loading2, continuation, 1);

        }
    }

    @Override
    public final Object invoke(
            Object object,
            Object object2) {
        switch (this.variant) {
            case 0:
                // Runs a fresh copy once with the unit value and returns unit; the body's result
                // is dropped.
                ResetAndInvokeCoroutine transcodeController = (ResetAndInvokeCoroutine) create((CoroutineScope)
                        object, (Continuation) object2);
                Unit unit = Unit.INSTANCE;
                transcodeController.invokeSuspend(unit);
                return unit;
            default:
                ResetAndInvokeCoroutine menuController = (ResetAndInvokeCoroutine) create((CoroutineScope)
                        object, (Continuation) object2);
                Unit unit6 = Unit.INSTANCE;
                menuController.invokeSuspend(unit6);
                return unit6;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                Object coroutine_singletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(result);
                // The flag is cleared before the action runs, so the action sees the cleared
                // value. If the action throws, the flag stays cleared.
                this.stateFlag.setValue(Boolean.FALSE);
                this.action
                        .invoke();
                return Unit.INSTANCE;
            default:
                Object coroutine_singletons5 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(result);
                this.stateFlag.setValue(null);
                this.action
                        .invoke();
                return Unit.INSTANCE;
        }
    }
}
