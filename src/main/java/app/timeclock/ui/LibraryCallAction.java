/*
 * Turns a callback and two strings into a two-argument invoke that picks one of several static
 * functions by variant. Each branch passes the composer cast to b0.m_2, a value from b0.s_2.C, the
 * callback and both strings, and returns n6.F_2.a.
 */
package app.timeclock.ui;

import app.util.TimeClockSettingsScreenKt;
import app.util.TextInputRowKt;
import app.changeorders.ui.ChangeOrderListScreenKt;
import app.invoice.ui.InvoiceComposablesKt;
import app.inventory.composables.MaterialMovementScreens;
import app.ui4.EditableFieldKt;
import app.ui.customer.CustomerFormScreens;

public final class LibraryCallAction implements E6.n_2 {
    public final E6.k_2 callback;
    public final String firstText;
    public final String secondText;
    public final int variant;

    /**
     * Fixes variant at 7, which has no case in invoke, so objects built here always call
     * EditableFieldKt.EditableField.
     */
    public LibraryCallAction(E6.k_2 valueCallback, String str, String str2, int tag) {
        this.variant = 7;
        this.callback = valueCallback;
        this.firstText = str;
        this.secondText = str2;
    }

    /**
     * Fixes variant at 3, so invoke always calls CustomerFormScreens.PhoneField.
     */
    public LibraryCallAction(String str, E6.k_2 valueCallback, String str2, int tag) {
        this.variant = 3;
        this.firstText = str;
        this.callback = valueCallback;
        this.secondText = str2;
    }

    /**
     * Takes variant from the caller: 0 to 6 pick a listed case, and any other value, negative
     * included, falls through to EditableField.
     */
    public LibraryCallAction(String str, String str2, E6.k_2 valueCallback, int tag, int variant) {
        this.variant = variant;
        this.firstText = str;
        this.secondText = str2;
        this.callback = valueCallback;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        // The cast throws ClassCastException unless the first argument is a b0.m_2.
        b0.m_2 composer2 = (b0.m_2) composer;
        switch (this.variant) {
            case 0:
                // Only this branch passes 7 to b0.s_2.C; every other branch passes 1.
                TimeClockSettingsScreenKt.LabeledTextField(b0.s_2.C(7), this.callback, composer2, this.firstText, this.secondText);
                return n6.F_2.a;
            case 1:
                ChangeOrderListScreenKt.ChangeOrderList(b0.s_2.C(1), this.callback, composer2, this.firstText, this.secondText);
                return n6.F_2.a;
            case 2:
                TextInputRowKt.TextInputRow(b0.s_2.C(1), this.callback, composer2, this.firstText, this.secondText);
                return n6.F_2.a;
            case 3:
                CustomerFormScreens.PhoneField(b0.s_2.C(1), this.callback, composer2, this.firstText, this.secondText);
                return n6.F_2.a;
            case 4:
                InvoiceComposablesKt.showInvoice(b0.s_2.C(1), this.callback, composer2, this.firstText, this.secondText);
                return n6.F_2.a;
            case 5:
                MaterialMovementScreens.materialDetail(b0.s_2.C(1), this.callback, composer2, this.firstText, this.secondText);
                return n6.F_2.a;
            // Variant 6 makes the same call, with the same arguments, as variant 5.
            case 6:
                MaterialMovementScreens.materialDetail(b0.s_2.C(1), this.callback, composer2, this.firstText, this.secondText);
                return n6.F_2.a;
            default:
                EditableFieldKt.EditableField(b0.s_2.C(1), this.callback, composer2, this.firstText, this.secondText);
                return n6.F_2.a;
        }
    }
}
