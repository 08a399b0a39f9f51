/*
 * Wraps one CustomerEntity, its display switches (readOnly, showHeader, expanded) and six action
 * callbacks as a Function2, so a customer card can be drawn on demand. invoke passes all of them,
 * in constructor order, to CustomerScreens.CustomerCard with a key from StateFactory.makeKey(1).
 */
package app.ui.customer;

import room.customer.CustomerEntity;

import functions.Function0;
import functions.Function2;

import state.Composer;
import state.StateFactory;

import units.Unit;

public final class CustomerPanelContent implements Function2 {
    public final CustomerEntity customer;
    public final boolean readOnly;
    public final Function0 onSave;
    public final boolean showHeader;
    public final boolean expanded;
    public final Function0 onCancel;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function0 onCall;
    public final Function0 onText;

    public CustomerPanelContent(CustomerEntity customer, boolean readOnly, Function0 onSave, boolean showHeader, boolean expanded, Function0 onCancel, Function0 onEdit, Function0 onDelete, Function0 onCall, Function0 onText, int i) {
        this.customer = customer;
        this.readOnly = readOnly;
        this.onSave = onSave;
        this.showHeader = showHeader;
        this.expanded = expanded;
        this.onCancel = onCancel;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onCall = onCall;
        this.onText = onText;
    }

    /**
     * Same argument contract as CustomerFormContent.invoke: a Composer, then an Integer whose cast
     * throws if obj2 is any other type.
     */
    @Override
    public final Object invoke(Object obj, Object obj2){
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int makeKey = StateFactory.makeKey(1);
        // Four fields are copied to locals and the rest are read directly in the call. Both forms
        // pass the same values.
        CustomerEntity customer = this.customer;
        boolean readOnly = this.readOnly;
        Function0 onSave = this.onSave;
        boolean showHeader = this.showHeader;
        CustomerScreens.CustomerCard(customer, readOnly, onSave, showHeader, expanded, onCancel, onEdit, onDelete, onCall, onText, composer, makeKey);
        return Unit.INSTANCE;
    }
}
