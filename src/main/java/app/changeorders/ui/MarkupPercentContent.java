/*
 * Builds the inputs to MarkupIcons.DefaultMarkupHint from two values read at call time, the rates
 * entity held by markupState and the string held by nameState, and passes them with the content
 * callback. Both switch cases run the same body, so the variant does not change what is passed.
 * When the second argument's low two bits are 2 and F() on the composer returns true, the hint
 * call is skipped.
 */
package app.changeorders.ui;

import app.ui4.MarkupIcons;
import room.org.OrgRatesEntity;

public final class MarkupPercentContent implements E6.n_2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;
    public final E6.a_2 content;
    public final b0.S0 markupState;
    public final b0.Y_2 nameState;

    public MarkupPercentContent(E6.a_2 function0, b0.S0 state2, b0.Y_2 mutableState, int i) {
        this.variant = i;
        this.content = function0;
        this.markupState = state2;
        this.nameState = mutableState;
    }

    @Override // E6.n_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                b0.m_2 composer = (b0.m_2) obj;
                int intValue = ((Number) obj2).intValue();
                // Skip recomposition when the inputs are unchanged.
                if ((intValue & 3) == 2) {
                    b0.r_2 composerImpl = (b0.r_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return n6.F_2.a;
                    }
                }
                // Read on each call rather than at construction, so the hint follows later changes
                // to the state. The cast requires the held value to be an OrgRatesEntity or null.
                OrgRatesEntity orgRatesEntity = (OrgRatesEntity) this.markupState.getValue();
                // With no rates entity, null is passed instead of a percentage. Otherwise the
                // double is boxed, so a stored material markup of 12.5 reaches the hint as Double
                // 12.5. The name state must hold a String or null.
                MarkupIcons.DefaultMarkupHint(orgRatesEntity != null ? Double.valueOf(orgRatesEntity.getMaterialMarkupPct()) : null, (String) this.nameState.getValue(), this.content, composer, 0);
                return n6.F_2.a;
            default:
                b0.m_2 composer2 = (b0.m_2) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2) {
                    b0.r_2 composerImpl2 = (b0.r_2) composer2;
                    if (composerImpl2.F()) {
                        composerImpl2.W();
                        return n6.F_2.a;
                    }
                }
                OrgRatesEntity orgRatesEntity2 = (OrgRatesEntity) this.markupState.getValue();
                MarkupIcons.DefaultMarkupHint(orgRatesEntity2 != null ? Double.valueOf(orgRatesEntity2.getMaterialMarkupPct()) : null, (String) this.nameState.getValue(), this.content, composer2, 0);
                return n6.F_2.a;
        }
    }
}
