/*
 * Builds editor content in two variants that differ only in their group key, their RangeCallback
 * index and the content lambda handed to q4.v. Each reuses a RangeCallback stored in the composer
 * slot. It replaces that callback when action changes, when state changes, or when the slot holds
 * the b0.l_2.a marker. Invoking the callback then passes state.b() and state.a() to action.
 */
package app.ui;

import app.timeclock.ui.AuditHeaderContent;
import Y.q4;
import Y.x6_2;
import Y.y6_2;
import n6.F_2;

public final class ValueEditorContent implements E6.n_2 {

    public ValueEditorContent(E6.n_2 action, y6_2 state, int variant) {
        this.variant = variant;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerRef, Object changedBits) {
        switch (variant) {
            case 0: {
                b0.m_2 composer = (b0.m_2) composerRef;
                int dirty = ((Number) changedBits).intValue();
                if ((dirty & 3) != 2 || !((b0.r_2) composer).F()) {
                    ((b0.r_2) composer).c0(-255655733);
                    boolean invalid = ((b0.r_2) composer).g(action);
                    // action is compared with g() but state with i(), a different composer method.
                    // Both run on each pass because the next test joins them with plain |.
                    boolean invalidState = ((b0.r_2) composer).i(state);
                    Object remembered = ((b0.r_2) composer).Q();
                    if (invalid | invalidState || remembered == b0.l_2.a) {
                        // RangeCallback reads state only when invoked, so the values sent to
                        // action are those current at that moment, not at composition.
                        E6.a_2 callback = new RangeCallback(action, state, 0);

                        remembered = callback;
                        ((b0.r_2) composer).n0(remembered);
                    }

                    E6.a_2 content = (E6.a_2) remembered;
                    ((b0.r_2) composer).q(false);

                    q4.v(content, null, false, null, null, null, ComposableLambdaSetTwo.lambdaSlot10, composer, 805306368, 510);
                } else {
                    ((b0.r_2) composer).W();
                }

                return F_2.a;
            }

            // Every variant other than 0 lands here, including negative ones, and all of them get
            // index 1.
            default: {
                b0.m_2 composer = (b0.m_2) composerRef;
                int dirty = ((Number) changedBits).intValue();
                if ((dirty & 3) != 2 || !((b0.r_2) composer).F()) {
                    ((b0.r_2) composer).c0(-31971564);
                    boolean invalid = ((b0.r_2) composer).g(action);
                    boolean invalidState = ((b0.r_2) composer).i(state);
                    Object remembered = ((b0.r_2) composer).Q();
                    if (invalid | invalidState || remembered == b0.l_2.a) {
                        E6.a_2 callback = new RangeCallback(action, state, 1);

                        remembered = callback;
                        ((b0.r_2) composer).n0(remembered);
                    }

                    E6.a_2 content = (E6.a_2) remembered;
                    ((b0.r_2) composer).q(false);

                    q4.v(content, null, false, null, null, null, AuditHeaderContent.lambdaSlotT, composer, 805306368, 510);
                } else {
                    ((b0.r_2) composer).W();
                }

                return F_2.a;
            }
        }
    }

    public final E6.n_2 action;
    public final x6_2 state;
    public final int variant;

}
