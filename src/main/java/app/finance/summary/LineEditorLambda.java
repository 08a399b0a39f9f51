/*
 * Composable adapter that captures thirteen values at construction. When invoked, it passes them
 * unchanged, in the same order, to DepositLedgerScreen together with the composer. It holds no
 * other state, so every invocation renders the same arguments.
 */
package app.finance.summary;

import functions.Function0;
import functions.Function2;
import functions.ValueCallback;

import state.Composer;
import state.StateFactory;

import units.Unit;

public final class LineEditorLambda implements Function2 {

    public final String title;

    public final String subtitle;

    public final Function0 onValueChange;

    public final Function0 onDone;

    public final ValueCallback valueTransform;

    public final Function0 onFocus;

    public final ValueCallback modifier;

    public final ValueCallback formatter;

    public final ValueCallback placeholder;

    public final ValueCallback keyboard;

    public final Function2 content;

    public final ValueCallback visibility;

    public final Function0 trailing;

    /**
     * Parameter order here matches the order the values are later passed to DepositLedgerScreen,
     * so reordering one side without the other silently swaps same-typed callbacks; the trailing
     * flags argument is not stored.
     */
    public LineEditorLambda(String title, String subtitle, Function0 onValueChange, Function0 onDone, ValueCallback valueTransform, Function0 onFocus, ValueCallback modifier, ValueCallback formatter, ValueCallback placeholder, ValueCallback keyboard, Function2 content, ValueCallback visibility, Function0 trailing, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.onValueChange = onValueChange;
        this.onDone = onDone;
        this.valueTransform = valueTransform;
        this.onFocus = onFocus;
        this.modifier = modifier;
        this.formatter = formatter;
        this.placeholder = placeholder;
        this.keyboard = keyboard;
        this.content = content;
        this.visibility = visibility;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // The incoming change mask is unboxed but not passed on; the screen gets changedBits(1)
        // instead, computed on each call.
        DepositLedgerScreenKt.DepositLedgerScreen(this.title, this.subtitle, this.onValueChange, this.onDone, this.valueTransform, this.onFocus, this.modifier, this.formatter, this.placeholder, this.keyboard, this.content, this.visibility, this.trailing, composer, StateFactory.changedBits(1));
        return Unit.INSTANCE;
    }
}
