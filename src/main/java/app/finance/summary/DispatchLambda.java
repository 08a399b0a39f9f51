/*
 * Composable adapter that forwards its four captured values and the composer to one of two
 * screens. Kind 0 goes to showPurchaseDetail and any other kind goes to RecordPaymentForm. The
 * flags constructor argument is not kept.
 */
package app.finance.summary;

import app.deposit.ui.RecordPaymentScreen;
import functions.Function0;
import functions.Function2;
import modifier.Modifier;
import state.Composer;
import state.StateFactory;
import units.Unit;

public final class DispatchLambda implements Function2 {

    public final int kind;

    public final String label;

    public final String text;

    public final Function0 action;

    public final Modifier modifier;

    /**
     * Arguments are stored as given, and kind picks the target only at invoke time.
     */
    public DispatchLambda(String label, String text, Function0 action, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.label = label;
        this.text = text;
        this.action = action;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                // The caller's change mask is only unboxed; in both branches the callee receives
                // changedBits(1), built here.
                PurchaseScreensKt.showPurchaseDetail(this.label, this.text, this.action, this.modifier, composer, StateFactory.changedBits(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changed).intValue();
                RecordPaymentScreen.RecordPaymentForm(this.label, this.text, this.action, this.modifier, composer2, StateFactory.changedBits(1));
                return Unit.INSTANCE;
        }
    }
}
