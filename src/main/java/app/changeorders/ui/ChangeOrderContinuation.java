/*
 * Holds the state of a suspended approveChangeOrder call: invokeSuspend stores the resumed result,
 * sets the sign bit of label and calls approveChangeOrder again with itself.
 */
package app.changeorders.ui;

import Y.s5_2;

public final class ChangeOrderContinuation extends u6.c_2 {
    public s5_2 scope;
    public b0.Y_2 state;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChangeOrderScreenKt.approveChangeOrder(null, null, null, null, null, null, this);
    }

    public ChangeOrderContinuation(s6.d_2 continuation) {
        super(continuation);
    }
}
