/*
 * Composable adapter that stores five values and a kind, then on invoke hands the values plus the
 * composer to one of two purchase views. Kind 0 calls PurchasesForJob and any other kind calls
 * PurchasesSection. The flags constructor argument is not stored.
 */
package app.finance.summary;

import app.deposit.ui.PurchasesScreen;
import functions.Function0;
import functions.Function2;
import functions.ValueCallback;
import modifier.Modifier;
import state.Composer;
import state.StateFactory;
import units.Unit;

public final class SectionDispatchLambda implements Function2 {

    public final int kind;

    public final String label;

    public final String hint;

    public final Function0 onChange;

    public final ValueCallback formatter;

    public final Modifier modifier;

    public SectionDispatchLambda(String label, String hint, Function0 onChange, ValueCallback formatter, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.label = label;
        this.hint = hint;
        this.onChange = onChange;
        this.formatter = formatter;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // Both branches pass the same five fields in the same order, so the two targets share one
        // parameter shape.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                // The caller's change mask is dropped after unboxing, and changedBits(1) is passed
                // instead.
                PurchaseScreensKt2.PurchasesForJob(this.label, this.hint, this.onChange, this.formatter, this.modifier, composer, StateFactory.changedBits(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changed).intValue();
                PurchasesScreen.PurchasesSection(this.label, this.hint, this.onChange, this.formatter, this.modifier, composer2, StateFactory.changedBits(1));
                return Unit.INSTANCE;
        }
    }
}
