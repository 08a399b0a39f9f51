package app.changeorders.ui;


import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import Y.s5_2;

public final class ChangeOrderContinuation extends ContinuationImpl {
    public s5_2 scope;
    public MutableState state;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering approveChangeOrder with this object. All
        // other arguments are null.
        this.label |= Integer.MIN_VALUE;
        return ChangeOrderScreenKt.approveChangeOrder(null, null, null, null, null, null, this);
    }

    public ChangeOrderContinuation(Continuation continuation) {
        super(continuation);
    }
}
