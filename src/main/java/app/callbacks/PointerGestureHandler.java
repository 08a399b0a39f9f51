/*
 * Pointer-input body that hands a LineCalculatorKt, built from the enabled flag, drive session,
 * editor state and two states, to u1_2.e, returning either the suspended marker or n6.F_2.a.
 */
package app.callbacks;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import v.u1_2;

public final class PointerGestureHandler implements PointerInputEventHandler {

    public final boolean enabled;

    public final DriveSession owner;

    public final EditorState callback;

    public final b0.Y_2 stateA;

    public final b0.Y_2 stateB;

    public PointerGestureHandler(boolean enabled, DriveSession driveSession, EditorState editorState, b0.Y_2 stateA, b0.Y_2 stateB) {
        this.enabled = enabled;
        this.owner = driveSession;
        this.callback = editorState;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke(J0.A_2 $this$null, s6.d_2 $completion) {
        Object objRun = u1_2.e($this$null, null, null, new LineCalculatorKt(this.enabled, this.owner, this.callback, this.stateA, this.stateB), $completion, 7);
        // Returning the suspended marker unchanged lets the caller resume this body later; any
        // other result becomes n6.F_2.a.
        if (objRun == t6.a_2.COROUTINE_SUSPENDED) {
            return objRun;
        }
        return n6.F_2.a;
    }
}
