package app.schedule.ui;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
/**
 * Even classIds (0, 2, 4, 6) go through FooterLambda.handleClick. Odd ones, and any value above 6,
 * call the callback directly with the item.
 */
public final class CallbackAction implements Function0 {
    public final Function1 callback;
    public final DeleteHandler item;

    public final int classId;

    public CallbackAction(Function1 valueCallback, DeleteHandler deleteHandler, int i) {
        this.classId = i;
        this.callback = valueCallback;
        this.item = deleteHandler;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        DeleteHandler deleteHandler = this.item;
        Function1 valueCallback = this.callback;
        switch (i) {
            case 0:
                FooterLambda.handleClick(deleteHandler, valueCallback);
                return Unit.INSTANCE;
            case 1:
                valueCallback.invoke(deleteHandler);
                return Unit.INSTANCE;
            case 2:
                FooterLambda.handleClick(deleteHandler, valueCallback);
                return Unit.INSTANCE;
            case 3:
                valueCallback.invoke(deleteHandler);
                return Unit.INSTANCE;
            case 4:
                FooterLambda.handleClick(deleteHandler, valueCallback);
                return Unit.INSTANCE;
            case 5:
                valueCallback.invoke(deleteHandler);
                return Unit.INSTANCE;
            case 6:
                FooterLambda.handleClick(deleteHandler, valueCallback);
                return Unit.INSTANCE;
            default:
                valueCallback.invoke(deleteHandler);
                return Unit.INSTANCE;
        }
    }

    /**
     * This sets the same fields as the other constructor, with the arguments swapped.
     * ItemListContent uses this order for edit actions and the other order for delete actions.
     */
    public CallbackAction(DeleteHandler deleteHandler, Function1 valueCallback, int i) {
        this.classId = i;
        this.item = deleteHandler;
        this.callback = valueCallback;
    }
}
