/*
 * Coroutine body that either calls the worker's static action or sets the query state to an empty
 * string, chosen by the runAction flag fixed at construction. create binds a fresh copy to a
 * scope, then invoke runs invokeSuspend on that copy once. The body has no suspension point, so it
 * finishes in one pass and returns Unit.
 */
package app.ui.customer;

import app.util.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Runs the worker when requested, otherwise clears the query
public final class ConditionalClearAction extends SuspendLambda implements Function2 {
    /**
     * Set only by create, from its first argument; invokeSuspend reads it back as a
     * CoroutineScope.
     */
    public java.lang.Object scope;

    public final boolean runAction;

    public final u0.u_2 worker;

    public final b0.Y_2 queryState;

    public ConditionalClearAction(boolean runAction, u0.u_2 worker, b0.Y_2 queryState, Continuation completion) {
        // Arity 2 matches Function2: a scope and a continuation.
        super(2, completion);
        this.runAction = runAction;
        this.worker = worker;
        this.queryState = queryState;
    }

    @java.lang.Override
    public final Continuation create(java.lang.Object value, Continuation completion) {
        ConditionalClearAction action = new ConditionalClearAction(runAction, worker, queryState, completion);
        action.scope = value;
        return action;
    }

    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object p1, java.lang.Object p2) {
        ConditionalClearAction action = (ConditionalClearAction) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @org.jetbrains.annotations.Nullable
    @java.lang.Override
    public final java.lang.Object invokeSuspend(@org.jetbrains.annotations.NotNull
    java.lang.Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(result);
        CoroutineScope launchScope = (CoroutineScope) this.scope;
        if (runAction) {
            try {
                // A Throwable from the worker is caught and handed to ResultUtils.reportError, and
                // the coroutine then returns Unit.
                u0.u_2.a(worker);
            } catch (java.lang.Throwable e) {
                ResultUtils.reportError(e);
            }
        } else {
            // Runs only when runAction is false, and the worker is not called on this path.
            this.queryState.setValue("");
        }
        return Unit.INSTANCE;
    }
}
