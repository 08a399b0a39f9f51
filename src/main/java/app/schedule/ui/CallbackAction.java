/*
 * Wraps a DeleteHandler and a one-argument callback as a no-argument action whose behaviour
 * depends on classId. Even ids 0, 2, 4 and 6 hand both objects to FooterLambda.handleClick, and
 * every other id calls the callback with the handler. ItemListContent builds two of these per row,
 * an even one for the click and an odd one for delete.
 */
package app.schedule.ui;

public final class CallbackAction implements E6.a_2 {
    public final E6.k_2 callback;
    public final DeleteHandler item;

    public final int classId;

    public CallbackAction(E6.k_2 valueCallback, DeleteHandler deleteHandler, int i) {
        this.classId = i;
        this.callback = valueCallback;
        this.item = deleteHandler;
    }

    @Override
    public final Object invoke() {
        // The cases alternate by parity, so 1, 3 and 5 behave exactly like default. Any id outside
        // 0..6, such as 7 or -1, also ends up calling valueCallback.invoke(deleteHandler).
        int i = this.classId;
        DeleteHandler deleteHandler = this.item;
        E6.k_2 valueCallback = this.callback;
        switch (i) {
            case 0:
                FooterLambda.handleClick(deleteHandler, valueCallback);
                return n6.F_2.a;
            case 1:
                valueCallback.invoke(deleteHandler);
                return n6.F_2.a;
            case 2:
                FooterLambda.handleClick(deleteHandler, valueCallback);
                return n6.F_2.a;
            case 3:
                valueCallback.invoke(deleteHandler);
                return n6.F_2.a;
            case 4:
                FooterLambda.handleClick(deleteHandler, valueCallback);
                return n6.F_2.a;
            case 5:
                valueCallback.invoke(deleteHandler);
                return n6.F_2.a;
            case 6:
                FooterLambda.handleClick(deleteHandler, valueCallback);
                return n6.F_2.a;
            default:
                valueCallback.invoke(deleteHandler);
                return n6.F_2.a;
        }
    }

    /**
     * This sets the same three fields as the first constructor with the two object parameters in
     * the opposite order. ItemListContent uses the handler-first form for click actions and the
     * callback-first form for delete actions.
     */
    public CallbackAction(DeleteHandler deleteHandler, E6.k_2 valueCallback, int i) {
        this.classId = i;
        this.item = deleteHandler;
        this.callback = valueCallback;
    }
}
