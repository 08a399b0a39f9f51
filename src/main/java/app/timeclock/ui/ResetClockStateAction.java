/*
 * Maps a fixed integer code to one reaction on a single MutableState, so many click and
 * default-value callbacks can share one class. The code and the state are captured once in the
 * constructor, and invoke then dispatches through one switch on every call. Write codes leave the
 * state updated and fall through to the shared return. Read codes return early from inside their
 * case and never write, and a null state gets a fallback value.
 */
package app.timeclock.ui;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import b0.s_2;
import room.org.OrgRatesEntity;

/**
 * Callback whose effect is fixed by action at construction. Codes 0–20 and 28 write a constant or
 * a toggle into state and return Unit.INSTANCE. Codes 21–27 only read state as an OrgRatesEntity and
 * return s_2.r of a derived value. Any other code sets state to null instead of failing.
 */
public final class ResetClockStateAction implements Function0 {

    /**
     * Selects the switch branch in invoke. It is final, so one instance always performs the same
     * effect; for example, 0 sets true and 6 sets the empty string.
     */
    public final int action;

    /**
     * The one state that invoke both reads and writes. Its held value must match the code: a
     * Boolean for 5, and an OrgRatesEntity or null for 21–27. Otherwise the casts throw
     * ClassCastException.
     */
    public final MutableState state;

    /**
     * Stores both arguments without checking them. An out-of-range action is not rejected here; it
     * reaches the default branch on every invoke.
     */
    public ResetClockStateAction(MutableState state, int action) {
        this.action = action;
        this.state = state;
    }

    /**
     * Each call repeats the effect, so calling a setter code twice leaves the same state. Code 5
     * is the exception: its second call undoes the first.
     */
    @Override
    public final Object invoke() {

        String text;
        switch (action) {

            case 0:
                state.setValue(true);
                break;
            case 1:
                state.setValue(true);
                break;
            case 2:
                state.setValue(true);
                break;
            case 3:
                state.setValue(true);
                break;
            case 4:
                state.setValue(true);
                break;
            case 5:
                // Reads the current value before writing its negation, so true becomes false and
                // false becomes true. A null value throws NullPointerException when it is unboxed.
                state.setValue(!(Boolean) state.getValue());
                break;
            case 6:
                // The only code that writes a string; the state then holds the empty string rather
                // than null.
                state.setValue("");
                break;
            case 7:
                state.setValue(false);
                break;
            case 8:
                state.setValue(false);
                break;
            case 9:
                state.setValue(false);
                break;
            case 10:
                state.setValue(true);
                break;
            case 11:
                state.setValue(false);
                break;
            case 12:
                state.setValue(false);
                break;
            case 13:
                // Codes 13–17 and 20 clear the state to null, the same value the default branch
                // writes.
                state.setValue(null);
                break;
            case 14:
                state.setValue(null);
                break;
            case 15:
                state.setValue(null);
                break;
            case 16:
                state.setValue(null);
                break;
            case 17:
                state.setValue(null);
                break;
            case 18:
                state.setValue(false);
                break;
            case 19:
                state.setValue(true);
                break;
            case 20:
                state.setValue(null);
                break;
            case 21:
                // A null entity yields the empty string. Otherwise the result is the sales tax
                // percent rendered by Double.toString; for example, 8.25 gives "8.25" and 7 gives
                // "7.0".
                OrgRatesEntity salesTaxRates = (OrgRatesEntity) state.getValue();
                String empty = "";
                text = empty;
                if (salesTaxRates != null) {
                    String salesTax = Double.valueOf(salesTaxRates.getSalesTaxPct()).toString();
                    text = empty;
                    // Double.toString never returns null, so this check always keeps the formatted
                    // value. The empty fallback applies only when there is no entity.
                    if (salesTax != null) {
                        text = salesTax;
                    }
                }
                // Returns here instead of breaking, so read codes never reach the Unit.INSTANCE
                // return and never touch the state.
                return s_2.r(text);
            case 22:
                // Same steps as code 21, applied to the material markup percent.
                OrgRatesEntity markupRates = (OrgRatesEntity) state.getValue();
                empty = "";
                text = empty;
                if (markupRates != null) {
                    String markup = Double.valueOf(markupRates.getMaterialMarkupPct()).toString();
                    text = empty;
                    if (markup != null) {
                        text = markup;
                    }
                }
                return s_2.r(text);
            case 23:
                // Same steps, applied to the material waste percent.
                OrgRatesEntity wasteRates = (OrgRatesEntity) state.getValue();
                empty = "";
                text = empty;
                if (wasteRates != null) {
                    String waste = Double.valueOf(wasteRates.getMaterialWastePct()).toString();
                    text = empty;
                    if (waste != null) {
                        text = waste;
                    }
                }
                return s_2.r(text);
            case 24:
                // Same steps, applied to the mileage rate; for example, 0.655 gives "0.655".
                OrgRatesEntity mileageRates = (OrgRatesEntity) state.getValue();
                empty = "";
                text = empty;
                if (mileageRates != null) {
                    String mileage = Double.valueOf(mileageRates.getMileageRate()).toString();
                    text = empty;
                    if (mileage != null) {
                        text = mileage;
                    }
                }
                return s_2.r(text);
            case 25:
                OrgRatesEntity laborRates = (OrgRatesEntity) state.getValue();
                text = "";
                if (laborRates != null) {
                    // Formats the default labor rate straight into text. The null check after it
                    // falls back to the empty string, like the other branches.
                    text = Double.valueOf(laborRates.getDefaultLaborRate()).toString();
                    if (text == null) {
                        text = "";
                    }
                }
                return s_2.r(text);
            case 26:
                OrgRatesEntity billingRates = (OrgRatesEntity) state.getValue();
                if (billingRates != null) {
                    // Unlike the double-valued branches, a missing entity does not give the empty
                    // string. Text stays null and is replaced by 15 below, so no rates yields
                    // "15", while an entity with increment 6 yields "6".
                    text = String.valueOf(billingRates.getBillingIncrementMin());
                } else {
                    text = null;
                }
                // Default billing increment in minutes
                if (text == null) {
                    text = String.valueOf(15);
                }
                return s_2.r(text);
            case 27:
                OrgRatesEntity depositRates = (OrgRatesEntity) state.getValue();
                boolean autoApply;
                if (depositRates != null) {
                    // Returns a boolean rather than a string; with no entity the result is false.
                    autoApply = depositRates.getDepositAutoApply();
                } else {
                    autoApply = false;
                }

                return s_2.r(autoApply);
            case 28:
                // Code 28 comes after the read codes but acts as a setter: it writes false and
                // returns Unit.INSTANCE.
                state.setValue(false);
                break;
            default:
                // Any code outside 0–28 still changes the state, clearing it to null instead of
                // throwing.
                state.setValue(null);
        }

        // Reached by every setter code and by the default branch.
        return Unit.INSTANCE;
    }
}
