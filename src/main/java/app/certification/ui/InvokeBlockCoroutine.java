package app.certification.ui;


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
 * Coroutine that runs a no-argument action once when started. The label only picks a branch, and
 * all four branches do the same thing.
 */
public final class InvokeBlockCoroutine
        extends SuspendLambda implements Function2 {

    public final int label;

    public final Function0 action;

    public InvokeBlockCoroutine(
            Function0 function0,
            Continuation continuation, int i) {
        super(2, continuation);
        // The label is carried into copies made by create. Any value outside 0 to 2 is copied as
        // 3, which behaves identically.
        this.label = i;
        this.action = function0;
    }

    @Override
    public final Continuation create(
            Object obj,
            Continuation continuation) {
        // Returns a new instance with the same action and label, bound to the given continuation.
        switch (this.label) {
            case 0:
                return new InvokeBlockCoroutine(this.action, continuation, 0);
            case 1:
                return new InvokeBlockCoroutine(this.action, continuation, 1);
            case 2:
                return new InvokeBlockCoroutine(this.action, continuation, 2);
            default:
                return new InvokeBlockCoroutine(this.action, continuation, 3);
        }
    }

    @Override
    public final Object invoke(
            Object obj,
            Object obj2) {
        // Each call creates a fresh instance, runs its body straight away and returns unit. The
        // action's own result is ignored.
        switch (this.label) {
            case 0:
                InvokeBlockCoroutine invokeBlockCoroutine = (InvokeBlockCoroutine) create((CoroutineScope)
                        obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                invokeBlockCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                InvokeBlockCoroutine invokeBlockCoroutine2 = (InvokeBlockCoroutine) create((CoroutineScope)
                        obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                invokeBlockCoroutine2.invokeSuspend(unit2);
                return unit2;
            case 2:
                InvokeBlockCoroutine invokeBlockCoroutine3 = (InvokeBlockCoroutine) create((CoroutineScope)
                        obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                invokeBlockCoroutine3.invokeSuspend(unit3);
                return unit3;
            default:
                InvokeBlockCoroutine invokeBlockCoroutine4 = (InvokeBlockCoroutine) create((CoroutineScope)
                        obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                invokeBlockCoroutine4.invokeSuspend(unit4);
                return unit4;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The action runs synchronously inside invokeSuspend, so an exception it throws reaches
        // the caller of invoke.
        switch (this.label) {
            case 0:
                Object coroutine_singletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(result);
                this.action
                        .invoke();
                return Unit.INSTANCE;
            case 1:
                Object coroutine_singletons2 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(result);
                this.action
                        .invoke();
                return Unit.INSTANCE;
            case 2:
                Object coroutine_singletons3 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(result);
                this.action
                        .invoke();
                return Unit.INSTANCE;
            default:
                Object coroutine_singletons4 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(result);
                this.action
                        .invoke();
                return Unit.INSTANCE;
        }
    }
}
