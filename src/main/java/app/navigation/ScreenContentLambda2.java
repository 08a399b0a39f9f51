/*
 * Defers one of seven composable calls until invoke runs with a composer. Each constructor fixes
 * variant and stores its arguments in six Object slots and two ints. The type held in each slot
 * depends on the variant, and invoke casts each slot back to what that variant's target expects. A
 * constructor and its switch case must agree on slot usage: a value stored in the wrong slot
 * throws ClassCastException at invoke time, not at construction.
 */
package app.navigation;

import app.changeorders.ui.ChangeOrderFormKt;
import app.dialogs.TextFieldDialog;
import app.jobs.ui.TaskEditorKt;
import app.materials.ui.MaterialPriceUi;
import app.main.RoutePattern;
import room.materials.MaterialPriceEntity;

/** Composable content for several screens; {@link #variant} selects the composable and how the captured values are used. */
public final class ScreenContentLambda2 implements E6.n_2 {
    /**
     * Set only by constructors, each to a distinct value 0 to 6; variant 6 is reached through
     * default.
     */
    public final int variant;
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fifth;
    public final Object fourth;
    public final Object sixth;
    /**
     * In variants 2 to 6, firstInt | 1 is wrapped by b0.s_2.C and secondInt is passed through;
     * variant 0 passes firstInt as a plain argument and wraps secondInt | 1.
     */
    public final int firstInt;
    public final int secondInt;

    /**
     * Variant 1: forwards to N2.r_2.a, the only case that wraps both ints in b0.s_2.C, the second
     * without the | 1.
     */
    public ScreenContentLambda2(N2.l_2 second, String first, p0.r_2 third, E6.k_2 fifth, p0.e_2 fourth, N0.i_2 sixth, int firstInt, int secondInt) {
        variant = 1;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
        this.sixth = sixth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0:
                // OR with 1 sets the lowest bit: secondInt 6 becomes 7, while 7 stays 7.
                RoutePattern.Screen((String) first, (String) second, firstInt, (E6.k_2) fifth, (C4.e_2) fourth, (E6.k_2) third, (E6.a_2) sixth, (b0.m_2) composer, b0.s_2.C(secondInt | 1));
                break;
            case 1:
                // Reads the slots in the order second, first, third, fifth, fourth, sixth, which
                // matches this variant's constructor parameter order.
                N2.r_2.a((N2.l_2) second, (String) first, (p0.r_2) third, (E6.k_2) fifth, (p0.e_2) fourth, (N0.i_2) sixth, (b0.m_2) composer, b0.s_2.C(firstInt | 1), b0.s_2.C(secondInt));
                break;
            case 2:
                ChangeOrderFormKt.ChangeOrderForm((String) first, (String) second, (String) third, (String) fourth, (E6.k_2) fifth, (E6.a_2) sixth, (b0.m_2) composer, b0.s_2.C(firstInt | 1), secondInt);
                break;
            case 3:
                // The only variant whose first slot is not a String: first holds a p0.r_2 and
                // second a w0.O_2.
                Y.q4.d((p0.r_2) first, (w0.O_2) second, (Y.Q_2) fifth, (Y.S_2) third, (t.u_2) fourth, (E6.o_2) sixth, (b0.m_2) composer, b0.s_2.C(firstInt | 1), secondInt);
                break;
            case 4:
                TaskEditorKt.TaskEditor((String) first, (String) second, (String) fourth, (E6.a_2) sixth, (E6.k_2) fifth, (E6.k_2) third, (b0.m_2) composer, b0.s_2.C(firstInt | 1), secondInt);
                break;
            case 5:
                MaterialPriceUi.MaterialPriceDialog((String) first, (String) second, (MaterialPriceEntity) fifth, (E6.a_2) sixth, (E6.a_2) third, (E6.n_2) fourth, (b0.m_2) composer, b0.s_2.C(firstInt | 1), secondInt);
                break;
            default:
                TextFieldDialog.show((String) first, (String) second, (String) third, (E6.k_2) fifth, (E6.a_2) sixth, (E6.a_2) fourth, (b0.m_2) composer, b0.s_2.C(firstInt | 1), secondInt);
                break;
        }

        return n6.F_2.a;
    }

    /**
     * Variant 0: firstInt goes to RoutePattern.Screen as a plain int, so its bit 0 is left as
     * given.
     */
    public ScreenContentLambda2(String first, String second, int firstInt, E6.k_2 fifth, C4.e_2 fourth, E6.k_2 third, E6.a_2 sixth, int secondInt) {
        variant = 0;
        this.first = first;
        this.second = second;
        this.firstInt = firstInt;
        this.fifth = fifth;
        this.fourth = fourth;
        this.third = third;
        this.sixth = sixth;
        this.secondInt = secondInt;
    }

    /**
     * Variant 4: its parameter types run String, String, String, E6.a_2, E6.k_2, E6.k_2, while
     * variant 6 runs String, String, String, E6.k_2, E6.a_2, E6.a_2; this type order is what lets
     * the compiler choose between them.
     */
    public ScreenContentLambda2(String first, String second, String fourth, E6.a_2 sixth, E6.k_2 fifth, E6.k_2 third, int firstInt, int secondInt) {
        variant = 4;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.sixth = sixth;
        this.fifth = fifth;
        this.third = third;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Variant 6: third is a String and fourth an E6.a_2, both passed to TextFieldDialog.show.
     */
    public ScreenContentLambda2(String first, String second, String third, E6.k_2 fifth, E6.a_2 sixth, E6.a_2 fourth, int firstInt, int secondInt) {
        variant = 6;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.sixth = sixth;
        this.fourth = fourth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Variant 2: four Strings, then an E6.k_2 and an E6.a_2; ChangeOrderFormKt.ChangeOrderForm
     * gets them in that same order.
     */
    public ScreenContentLambda2(String first, String second, String third, String fourth, E6.k_2 fifth, E6.a_2 sixth, int firstInt, int secondInt) {
        variant = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Variant 5: fifth carries a MaterialPriceEntity and fourth an E6.n_2, read back under those
     * types in MaterialPriceDialog.
     */
    public ScreenContentLambda2(String first, String second, MaterialPriceEntity fifth, E6.a_2 sixth, E6.a_2 third, E6.n_2 fourth, int firstInt, int secondInt) {
        variant = 5;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.sixth = sixth;
        this.third = third;
        this.fourth = fourth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    public ScreenContentLambda2(p0.r_2 first, w0.O_2 second, Y.Q_2 fifth, Y.S_2 third, t.u_2 fourth, E6.o_2 sixth, int firstInt, int secondInt) {
        variant = 3;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }
}
