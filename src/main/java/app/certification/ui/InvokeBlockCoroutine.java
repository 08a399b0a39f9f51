/*
 * Coroutine body that runs one stored action and then completes. The label is carried through
 * create, but all four branches of invokeSuspend do the same thing, so the label picks only which
 * case runs, not the outcome. invoke creates a fresh instance bound to the supplied continuation
 * and runs its body at once, returning n6.F_2.a.
 */
package app.certification.ui;

import kotlinx.coroutines.CoroutineScope;

import app.util.s3_2;

public final class InvokeBlockCoroutine
        extends u6.j_2 implements E6.n_2 {

    /**
     * Picks the switch case; create keeps 0, 1 and 2 and maps any other value to 3.
     */
    public final int label;

    /**
     * Called with no arguments on every run, and its return value is ignored.
     */
    public final E6.a_2 action;

    public InvokeBlockCoroutine(
            E6.a_2 function0,
            s6.d_2 continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.action = function0;
    }

    @Override
    public final s6.d_2 create(
            Object obj,
            s6.d_2 continuation) {
        // Copies the action and the label into a new instance tied to the given continuation; for
        // example, a label of 7 comes back as 3.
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
        // obj must be a CoroutineScope and obj2 the continuation, or the casts fail; only the copy
        // made by create is run.
        switch (this.label) {
            case 0:
                InvokeBlockCoroutine invokeBlockCoroutine = (InvokeBlockCoroutine) create((CoroutineScope)
                        obj, (s6.d_2) obj2);
                n6.F_2 unit = n6.F_2.a;
                invokeBlockCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                InvokeBlockCoroutine invokeBlockCoroutine2 = (InvokeBlockCoroutine) create((CoroutineScope)
                        obj, (s6.d_2) obj2);
                n6.F_2 unit2 = n6.F_2.a;
                invokeBlockCoroutine2.invokeSuspend(unit2);
                return unit2;
            case 2:
                InvokeBlockCoroutine invokeBlockCoroutine3 = (InvokeBlockCoroutine) create((CoroutineScope)
                        obj, (s6.d_2) obj2);
                n6.F_2 unit3 = n6.F_2.a;
                invokeBlockCoroutine3.invokeSuspend(unit3);
                return unit3;
            default:
                InvokeBlockCoroutine invokeBlockCoroutine4 = (InvokeBlockCoroutine) create((CoroutineScope)
                        obj, (s6.d_2) obj2);
                n6.F_2 unit4 = n6.F_2.a;
                invokeBlockCoroutine4.invokeSuspend(unit4);
                return unit4;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                t6.a_2 coroutine_singletons = t6.a_2.COROUTINE_SUSPENDED;
                s3_2.c(result);
                // No suspension point follows, so the action runs to completion before the body
                // returns.
                this.action
                        .invoke();
                return n6.F_2.a;
            case 1:
                t6.a_2 coroutine_singletons2 = t6.a_2.COROUTINE_SUSPENDED;
                s3_2.c(result);
                this.action
                        .invoke();
                return n6.F_2.a;
            case 2:
                t6.a_2 coroutine_singletons3 = t6.a_2.COROUTINE_SUSPENDED;
                s3_2.c(result);
                this.action
                        .invoke();
                return n6.F_2.a;
            default:
                t6.a_2 coroutine_singletons4 = t6.a_2.COROUTINE_SUSPENDED;
                s3_2.c(result);
                this.action
                        .invoke();
                return n6.F_2.a;
        }
    }
}
