/*
 * Supplies the suspending pointer-input body for one of two gestures, selected by kind, which is
 * set only by the chosen constructor. Kind 0 hands a LambdaDispatcherCases built from the drive
 * session, editor state and both states to u1_2.e. Kind 1 runs a SuspendBlockRunner inside
 * coroutineScope, combining a LoadAndPublishCoroutine, a StateLambdas on stateB and a press scope.
 * Either way a suspended result is returned at once so the caller can resume later; any completed
 * result becomes n6.F_2.a.
 */
package app.callbacks;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.certification.ui.StateLambdas;
import app.jobs.ui.SuspendBlockRunner;
import app.ui2.LoadAndPublishCoroutine;
import v.u1_2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class GestureCoroutineHandler implements PointerInputEventHandler {

    /* selects which of the two gesture bodies runs */
    public final int kind;

    /**
     * Holds a DriveSession for kind 0 and a CoroutineScope for kind 1; invoke casts it according
     * to kind.
     */
    public final Object owner;

    /**
     * Holds an EditorState for kind 0 and an x.j_2 for kind 1, cast the same way as owner.
     */
    public final Object callback;

    public final b0.Y_2 stateA;

    public final b0.Y_2 stateB;

    public GestureCoroutineHandler(DriveSession driveSession, EditorState editorState, b0.Y_2 stateA, b0.Y_2 stateB) {
        this.kind = 0;
        this.owner = driveSession;
        this.callback = editorState;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke(J0.A_2 $this$null, s6.d_2 $completion) {
        Object tapResult;
        int kind = this.kind;
        b0.Y_2 stateB = this.stateB;
        Object value = this.callback;
        b0.Y_2 stateA = this.stateA;
        Object owner = this.owner;
        Object unit = n6.F_2.a;
        switch (kind) {
            case 0:
                DriveSession driveSession = (DriveSession) owner;
                EditorState editorState = (EditorState) value;
                // The nulls and the trailing 7 go to u1_2.e together with the gesture lambda; a
                // suspended result goes straight back to the caller.
                tapResult = u1_2.e($this$null, null, null, new LambdaDispatcherCases(driveSession, editorState, stateA, stateB), $completion, 7);
                if (tapResult == t6.a_2.COROUTINE_SUSPENDED) {
                    return tapResult;
                }
                value = unit;
                break;
            default:
                v.j0_2 gestureDefault = u1_2.a;
                // The press scope wraps the same pointer scope and goes to SuspendBlockRunner
                // alongside it.
                v.M0_2 pressScope = new v.M0_2($this$null);
                // coroutineScope suspends until the block and any children it starts have
                // finished, so the load and publish work cannot outlive this gesture call.
                Object scopeResult = CoroutineScopeKt.coroutineScope(new SuspendBlockRunner($this$null, new LoadAndPublishCoroutine((CoroutineScope) owner, stateA, (x.j_2) value, null), new StateLambdas(stateB, 16), pressScope, null), $completion);
                // A completed result is replaced with n6.F_2.a, so only the suspended marker gets
                // past the check below.
                value = scopeResult;
                if (scopeResult != t6.a_2.COROUTINE_SUSPENDED) {
                    value = unit;
                }
                if (value == t6.a_2.COROUTINE_SUSPENDED) {
                    return value;
                }
                value = unit;
                break;
        }
        return value;
    }

    public GestureCoroutineHandler(CoroutineScope coroutineScope, b0.Y_2 stateA, x.j_2 interactionSource, b0.Y_2 stateB) {
        this.kind = 1;
        this.owner = coroutineScope;
        this.stateA = stateA;
        this.callback = interactionSource;
        this.stateB = stateB;
    }
}
