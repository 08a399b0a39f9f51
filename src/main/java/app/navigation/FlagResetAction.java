/*
 * No-argument callback that resets a single piece of state and then runs the wrapped action,
 * returning F_2.a. The variant decides the reset: store false, store null, or pass false to a
 * screen-specific helper.
 */
package app.navigation;

import E6.a_2;
import app.certification.ui.MaterialsScreenLambda;
import app.jobs.ui.JobDetailScreenKt;
import app.materials.ui.MaterialPriceUi;
import app.materials.ui.MaterialsScreenKt3;
import app.timeclock.ui.PricingContentLambda;
import b0.Y_2;
import java.util.List;
import n6.F_2;

public final class FlagResetAction implements a_2 {
    // Selects how the state is reset before the action runs.
    public final int variant;
    public final a_2 action;
    public final Y_2 state;

    /**
     * The int picks the branch; any value outside 0 to 14 behaves like 14.
     */
    public FlagResetAction(a_2 function0, Y_2 mutableState, int i) {
        this.variant = i;
        this.action = function0;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        F_2 unit = F_2.a;
        Y_2 mutableState = this.state;
        a_2 function0 = this.action;
        // Every branch resets the state before invoking the action, so with variant 0 the state
        // already reads false when the action runs; swapping the two steps would let the action
        // see the old value.
        switch (i) {
            case 0:
                // Variants 0, 1, 7, 11, 12 and 13 store Boolean.FALSE directly.
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return unit;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return unit;
            case 2:
                // Variants 2 to 5 store null rather than false, so the state must accept a
                // nullable value.
                mutableState.setValue(null);
                function0.invoke();
                return unit;
            case 3:
                mutableState.setValue(null);
                function0.invoke();
                return unit;
            case 4:
                mutableState.setValue(null);
                function0.invoke();
                return unit;
            case 5:
                mutableState.setValue(null);
                function0.invoke();
                return unit;
            case 6:
                // Variants 6, 8, 9, 10 and 14 and above reset through a helper given the state and
                // false rather than calling setValue here.
                JobDetailScreenKt.setToggleValue(mutableState, false);
                function0.invoke();
                return unit;
            case 7:
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return unit;
            case 8:
                MaterialsScreenLambda.setBooleanState(mutableState, false);
                function0.invoke();
                return unit;
            case 9:
                MaterialsScreenLambda.setBooleanState(mutableState, false);
                function0.invoke();
                return unit;
            case 10:
                MaterialsScreenKt3.setFlag(mutableState, false);
                function0.invoke();
                return unit;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return unit;
            case 12:
                List list = MaterialPriceUi.packageUnits;
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return unit;
            case 13:
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return unit;
            case 14:
                PricingContentLambda.setExpandedState(mutableState, false);
                function0.invoke();
                return unit;
            default:
                PricingContentLambda.setExpandedState(mutableState, false);
                function0.invoke();
                return unit;
        }
    }
}
