/*
 * Coroutine body that clears a state holder and then runs a stored action. Variant 0 writes
 * Boolean.FALSE and variant 1 writes null, so the holder must accept whichever value its variant
 * writes. invoke builds a fresh instance through create with the given continuation and runs it at
 * once, returning n6.F_2.a.
 */
package app.certification.ui;

import b0.Y_2;

import kotlinx.coroutines.CoroutineScope;

import app.util.s3_2;

public final class ResetAndInvokeCoroutine
        extends u6.j_2 implements E6.n_2 {

    /**
     * A value of 0 writes false; create maps any other value to 1, which writes null.
     */
    public final int variant;
    public final E6.a_2 action;
    public final Y_2 stateFlag;

    public ResetAndInvokeCoroutine(
            E6.a_2 transcodeFeature,
            Y_2 mutableState,
            s6.d_2 continuation,
            int type) {
        super(2, continuation);
        this.variant = type;
        this.action = transcodeFeature;
        this.stateFlag = mutableState;
    }

    @Override
    public final s6.d_2 create(
            Object object,
            s6.d_2 continuation) {
        // Keeps the action and the holder and ties the copy to the new continuation; for example,
        // a variant of 5 becomes 1.
        switch (this.variant) {
            case 0:
                Y_2 loading = this.stateFlag;
                return new ResetAndInvokeCoroutine(this.action, loading, continuation, 0);
            default:
                Y_2 loading2 = this.stateFlag;
                return new ResetAndInvokeCoroutine(this.action, loading2, continuation, 1);

        }
    }

    @Override
    public final Object invoke(
            Object object,
            Object object2) {
        switch (this.variant) {
            case 0:
                ResetAndInvokeCoroutine transcodeController = (ResetAndInvokeCoroutine) create((CoroutineScope)
                        object, (s6.d_2) object2);
                n6.F_2 unit = n6.F_2.a;
                transcodeController.invokeSuspend(unit);
                return unit;
            default:
                ResetAndInvokeCoroutine menuController = (ResetAndInvokeCoroutine) create((CoroutineScope)
                        object, (s6.d_2) object2);
                n6.F_2 unit6 = n6.F_2.a;
                menuController.invokeSuspend(unit6);
                return unit6;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                t6.a_2 coroutine_singletons = t6.a_2.COROUTINE_SUSPENDED;
                s3_2.c(result);
                // The flag is cleared before the action runs, so the action and anything it
                // triggers already see false.
                this.stateFlag.setValue(Boolean.FALSE);
                this.action
                        .invoke();
                return n6.F_2.a;
            default:
                t6.a_2 coroutine_singletons5 = t6.a_2.COROUTINE_SUSPENDED;
                s3_2.c(result);
                // Same order as variant 0, with null as the cleared value.
                this.stateFlag.setValue(null);
                this.action
                        .invoke();
                return n6.F_2.a;
        }
    }
}
