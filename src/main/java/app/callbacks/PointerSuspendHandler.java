/*
 * Pointer-input body that runs u1_2.e with a DetailLambdas(3) handler and returns the suspended
 * marker or n6.F_2.a.
 */
package app.callbacks;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import v.u1_2;

public final class PointerSuspendHandler implements PointerInputEventHandler {
    /**
     * The handler holds no fields, so one shared instance is enough.
     */
    public static final PointerSuspendHandler INSTANCE = new PointerSuspendHandler();

    @Override
    public final Object invoke(J0.A_2 $this$null, s6.d_2 $completion) {
        Object objRun = u1_2.e($this$null, null, null, new DetailLambdas(3), $completion, 7);
        if (objRun == t6.a_2.COROUTINE_SUSPENDED) {
            return objRun;
        }
        return n6.F_2.a;
    }
}
