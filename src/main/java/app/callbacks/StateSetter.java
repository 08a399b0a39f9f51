/*
 * Bundles one state holder with a kind code so that a single no-argument callback class covers
 * many small state actions. Most kinds write a fixed true, false or null into the state. Others
 * toggle it, read it, call the function it holds, or wrap that function in a new object.
 */
package app.callbacks;

import app.navigation.overlay.OverlayRenderer;
import app.pricing.ui.PricingFormKt;

public final class StateSetter implements E6.a_2 {

    public final int kind;

    /**
     * What this holds depends on kind: booleans for most kinds, a function for kinds 2, 14, 27 and
     * 28, a packed size for kind 4, and a string for the default branch.
     */
    public final b0.Y_2 state;

    public StateSetter(b0.Y_2 mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(false);
                return n6.F_2.a;
            case 1:
                this.state.setValue(true);
                return n6.F_2.a;
            // The stored function is read at call time, so whatever function the state holds when
            // invoke runs is the one that executes.
            case 2:
                ((E6.a_2) this.state.getValue()).invoke();
                return n6.F_2.a;
            case 3:
                this.state.setValue(false);
                return n6.F_2.a;
            // A packed value of 0x0000000500000003 has low half 3 and yields true; a low half of
            // 0, or 0x80000000, which casts to a negative int, yields false.
            case 4:
                // only the low 32 bits of the packed value are compared
                return Boolean.valueOf((int) (OverlayRenderer.readSize(this.state) & 0xffffffffL) > 0);
            case 5:
                this.state.setValue(true);
                return n6.F_2.a;
            // The new value is the negation of readPinned's reading of the same state, so each
            // invoke flips it.
            case 6:
                b0.Y_2 mutableState = this.state;
                mutableState.setValue(!OverlayRenderer.readPinned(mutableState));
                return n6.F_2.a;
            case 7:
                this.state.setValue(true);
                return n6.F_2.a;
            case 8:
                this.state.setValue(true);
                return n6.F_2.a;
            case 9:
                this.state.setValue(false);
                return n6.F_2.a;
            case 10:
                this.state.setValue(false);
                return n6.F_2.a;
            case 11:
                this.state.setValue(true);
                return n6.F_2.a;
            case 12:
                this.state.setValue(false);
                return n6.F_2.a;
            case 13:
                this.state.setValue(true);
                return n6.F_2.a;
            // Wraps the function currently held in the state in a new B.j_2 on each call rather
            // than caching one.
            case 14:
                return new B.j_2((E6.k_2) this.state.getValue());
            case 15:
                this.state.setValue(false);
                return n6.F_2.a;
            case 16:
                this.state.setValue(true);
                return n6.F_2.a;
            // Kinds 17, 18 and 21 write through PricingFormKt.setBooleanState instead of setting
            // the value directly.
            case 17:
                PricingFormKt.setBooleanState(this.state, true);
                return n6.F_2.a;
            case 18:
                PricingFormKt.setBooleanState(this.state, false);
                return n6.F_2.a;
            case 19:
                this.state.setValue(false);
                return n6.F_2.a;
            case 20:
                this.state.setValue(false);
                return n6.F_2.a;
            case 21:
                PricingFormKt.setBooleanState(this.state, false);
                return n6.F_2.a;
            case 22:
                this.state.setValue(false);
                return n6.F_2.a;
            case 23:
                this.state.setValue(false);
                return n6.F_2.a;
            // Kind 24 clears the state to null, the only kind that does so.
            case 24:
                this.state.setValue(null);
                return n6.F_2.a;
            case 25:
                this.state.setValue(true);
                return n6.F_2.a;
            case 26:
                this.state.setValue(false);
                return n6.F_2.a;
            case 27:
                return new C.h((E6.k_2) this.state.getValue());
            case 28:
                // Calls the stored function and casts its result to D.N_2, so a function returning
                // any other type fails here with ClassCastException.
                return (D.N_2) ((E6.a_2) this.state.getValue()).invoke();
            // Any kind outside 0 to 28 writes the string "talk".
            default:
                this.state.setValue("talk");
                return n6.F_2.a;
        }
    }
}
