/*
 * A Function2 that stores up to four objects and two ints. When invoked with a Composer as
 * receiver, it calls one of three composables picked by variant: ThemeSelector.SchemeOption for 0,
 * ChangeOrderComposables.MaterialLineItem for 1, and LineItemRow for any other value. It always
 * returns Unit and never reads its second argument.
 */
package app.ui.theme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import app.changeorders.ui.ChangeOrderComposables;

import app.pricing.ChangeOrderMaterialLineTotals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.io.Serializable;
import java.text.NumberFormat;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import room.changeorders.ChangeOrderMaterialLineEntity;

public final class DeferredFormatAction implements Function2 {
    public final int variant;
    public final int value;
    public final int mask;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Fixes variant 0; here mask carries the changed flags and value is passed as an ordinary
     * argument.
     */
    public DeferredFormatAction(ColorSchemeHolder scheme, int value, Function1 firstCallback, Function1 secondCallback, Function0 action, int mask) {
        this.variant = 0;
        this.first = scheme;
        this.value = value;
        this.second = firstCallback;
        this.third = secondCallback;
        this.fourth = action;
        this.mask = mask;
    }

    /**
     * Used for variants 1 and up, where the roles swap: value becomes the changed flags and mask
     * goes in as the last argument. third is typed Serializable so it can hold either a
     * NumberFormat or a String.
     */
    public DeferredFormatAction(Object first, Object second, Serializable third, Modifier modifier, int value, int mask, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = modifier;
        this.value = value;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        switch (this.variant) {
            case 0:
                // The low bit is forced on before updateChangedFlags, so a stored mask of 0
                // becomes 1.
                ThemeSelector.SchemeOption((ColorSchemeHolder) this.first, this.value, (Function1) this.second, (Function1) this.third, (Function0) this.fourth, (Composer) receiver, RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                break;
            case 1:
                ChangeOrderComposables.MaterialLineItem((ChangeOrderMaterialLineEntity) this.first, (ChangeOrderMaterialLineTotals) this.second, (NumberFormat) this.third, (Modifier) this.fourth, (Composer) receiver, RecomposeScopeImplKt.updateChangedFlags(this.value | 1), this.mask);
                break;
            default:
                ChangeOrderComposables.LineItemRow((String) this.first, (String) this.second, (String) this.third, (Modifier) this.fourth, (Composer) receiver, RecomposeScopeImplKt.updateChangedFlags(this.value | 1), this.mask);
                break;
        }
        return Unit.INSTANCE;
    }
}
