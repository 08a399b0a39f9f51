/*
 * Composable content lambda that shows a toggle control bound to a checked flag and a change
 * callback: kind 0 renders TrackInventoryCheckbox, any other kind renders
 * MaterialEditor.QuantitySwitch.
 */
package app.materials.ui;

import app.inventory.composables.MaterialEditor;

import functions.Function2;
import functions.ValueCallback;

import state.Composer;
import state.StateFactory;

import units.Unit;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final boolean checked;
    public final ValueCallback onCheckedChange;

    /**
     * kind is taken from the second int argument, not the first.
     */
    public ContentLambda(int i, int i2, boolean z, ValueCallback valueCallback) {
        this.kind = i2;
        this.checked = z;
        this.onCheckedChange = valueCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Both branches pass flags computed from the constant 7 rather than from the
                // caller's int.
                int changedFlags = StateFactory.changedFlags(7);
                MaterialFormKt2.TrackInventoryCheckbox(this.checked, this.onCheckedChange, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                int changedFlags2 = StateFactory.changedFlags(7);
                MaterialEditor.QuantitySwitch(this.checked, this.onCheckedChange, composer, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
