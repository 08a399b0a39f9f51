/*
 * Supplies the body for a time picker: it keeps one TimeFormatAction, built from the picker, the
 * text state and the dialog flag, and hands it with a key to q4.v. Case 0 uses
 * EventFormKeys.skillRoleKey and builds the action with id 0; other ids use
 * EventFormKeys.skillActiveKey and id 1, though both action ids behave the same.
 */
package app.schedule.ui;

import Y.q4;
import Y.x6_2;
import Y.y6_2;

public final class TimePickerContent implements E6.n_2 {
    public final x6_2 $time;
    public final b0.Y_2 $showDialog;
    public final b0.Y_2 $state;
    public final int $caseId;

    /**
     * The picker arrives as y6_2 and is stored as x6_2, the type TimeFormatAction takes.
     */
    public TimePickerContent(b0.Y_2 mutableState, y6_2 pickerState, b0.Y_2 mutableState2, int i) {
        this.$caseId = i;
        this.$state = mutableState;
        this.$time = pickerState;
        this.$showDialog = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$caseId) {
            case 0:
                b0.m_2 composer = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((b0.r_2) composer).F()) {
                    b0.r_2 composerImpl = (b0.r_2) composer;
                    composerImpl.c0(516097721);
                    b0.Y_2 mutableState = this.$state;
                    // Only the text state and the picker are checked; $showDialog is left out, so
                    // a different dialog state alone does not rebuild the action.
                    boolean g = composerImpl.g(mutableState) | composerImpl.i(this.$time);
                    Object Q = composerImpl.Q();
                    // A fresh action is made when a check is true or Q() returns the b0.l_2.a
                    // marker, then stored with n0 for later passes.
                    if (g || Q == b0.l_2.a) {
                        Q = new TimeFormatAction(this.$time, mutableState, this.$showDialog, 0);
                        composerImpl.n0(Q);
                    }
                    composerImpl.q(false);
                    q4.v((E6.a_2) Q, null, false, null, null, null, EventFormKeys.skillRoleKey, composer, 805306368, 510);
                } else {
                    ((b0.r_2) composer).W();
                }
                return n6.F_2.a;
            default:
                b0.m_2 composer2 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((b0.r_2) composer2).F()) {
                    b0.r_2 composerImpl2 = (b0.r_2) composer2;
                    composerImpl2.c0(516125397);
                    b0.Y_2 mutableState2 = this.$state;
                    boolean g2 = composerImpl2.g(mutableState2) | composerImpl2.i(this.$time);
                    Object Q2 = composerImpl2.Q();
                    if (g2 || Q2 == b0.l_2.a) {
                        Q2 = new TimeFormatAction(this.$time, mutableState2, this.$showDialog, 1);
                        composerImpl2.n0(Q2);
                    }
                    composerImpl2.q(false);
                    q4.v((E6.a_2) Q2, null, false, null, null, null, EventFormKeys.skillActiveKey, composer2, 805306368, 510);
                } else {
                    ((b0.r_2) composer2).W();
                }
                return n6.F_2.a;
        }
    }
}
