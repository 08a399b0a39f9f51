/*
 * Composable adapter that keeps an ActualsValues source and a double and, when invoked, renders
 * them through PurchaseTotals with the composer. The flags argument is not stored.
 */
package app.finance.summary;

import app.repository.ActualsValues;
import functions.Function2;
import state.Composer;
import state.StateFactory;
import units.Unit;

public final class TotalsLambda implements Function2 {

    public final ActualsValues source;

    public final double value;

    public TotalsLambda(ActualsValues actualsValues, double d, int flags) {
        this.source = actualsValues;
        this.value = d;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // changedBits(1) is passed in place of the caller's mask.
        PurchaseScreensKt2.PurchaseTotals(this.source, this.value, composer, StateFactory.changedBits(1));
        return Unit.INSTANCE;
    }
}
