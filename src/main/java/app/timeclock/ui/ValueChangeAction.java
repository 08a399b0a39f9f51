/*
 * Builds a no-argument action that delivers a fixed text to a callback and resets an associated
 * state holder, with kind choosing the reset value and its timing. Most kinds set the holder to
 * false and some set it to null. Kinds 9 and 10 delegate the reset to StoreSelectionContent
 * helpers.
 */
package app.timeclock.ui;

import app.approval.StoreSelectionContent;
import app.approval.UnitPickerKt;
import app.materials.ui.MaterialPriceUi;
import functions.Function0;
import functions.ValueCallback;
import java.util.List;
import state.MutableState;
import units.Unit;

public final class ValueChangeAction implements Function0 {
    public final ValueCallback onValue;
    public final MutableState busyState;
    public final String text;
    public final int kind;

    @Override
    public final Object invoke() {
        // Kinds 0, 1, 6, 7, 8 and the default call onValue first and then store false, so the
        // callback runs while the holder still has its previous value.
        switch (this.kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                this.onValue.invoke(this.text);
                this.busyState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                Unit unit2 = Unit.INSTANCE;
                this.onValue.invoke(this.text);
                this.busyState.setValue(Boolean.FALSE);
                return unit2;
            case 2:
                Unit unit3 = Unit.INSTANCE;
                // Kinds 2, 4 and 5 clear the holder to null before calling onValue, so the holder
                // is already null when the callback runs. Kind 3 uses the same ordering but stores
                // false.
                this.busyState.setValue(null);
                this.onValue.invoke(this.text);
                return unit3;
            case 3:
                Unit unit4 = Unit.INSTANCE;
                this.busyState.setValue(Boolean.FALSE);
                this.onValue.invoke(this.text);
                return unit4;
            case 4:
                Unit unit5 = Unit.INSTANCE;
                this.busyState.setValue(null);
                this.onValue.invoke(this.text);
                return unit5;
            case 5:
                Unit unit6 = Unit.INSTANCE;
                this.busyState.setValue(null);
                this.onValue.invoke(this.text);
                return unit6;
            case 6:
                Unit unit7 = Unit.INSTANCE;
                this.onValue.invoke(this.text);
                List packageUnits = MaterialPriceUi.packageUnits;
                this.busyState.setValue(Boolean.FALSE);
                return unit7;
            case 7:
                Unit unit8 = Unit.INSTANCE;
                this.onValue.invoke(this.text);
                List packageUnits2 = MaterialPriceUi.packageUnits;
                this.busyState.setValue(Boolean.FALSE);
                return unit8;
            case 8:
                Unit unit9 = Unit.INSTANCE;
                this.onValue.invoke(this.text);
                this.busyState.setValue(Boolean.FALSE);
                return unit9;
            case 9:
                Unit unit10 = Unit.INSTANCE;
                this.onValue.invoke(this.text);
                // Kinds 9 and 10 hand busyState to setChainExpanded or setLocationExpanded with
                // false instead of writing it directly, and they do so after the callback.
                StoreSelectionContent.setChainExpanded(this.busyState, false);
                return unit10;
            case 10:
                Unit unit11 = Unit.INSTANCE;
                this.onValue.invoke(this.text);
                StoreSelectionContent.setLocationExpanded(this.busyState, false);
                return unit11;
            default:
                Unit unit12 = Unit.INSTANCE;
                this.onValue.invoke(this.text);
                List defaultUnitTypes = UnitPickerKt.defaultUnitTypes;
                this.busyState.setValue(Boolean.FALSE);
                return unit12;
        }
    }

    /**
     * Both constructors fill the same four fields and differ only in whether the callback or the
     * text comes first, so call sites can use either order. Any kind outside 0 to 10 falls to the
     * default branch.
     */
    public ValueChangeAction(ValueCallback onValue, String text, MutableState busyState, int kind) {
        this.kind = kind;
        this.onValue = onValue;
        this.text = text;
        this.busyState = busyState;
    }

    public ValueChangeAction(String text, ValueCallback onValue, MutableState busyState, int kind) {
        this.kind = kind;
        this.text = text;
        this.onValue = onValue;
        this.busyState = busyState;
    }
}
