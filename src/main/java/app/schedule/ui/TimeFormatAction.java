/*
 * Writes the picker's two values as zero-padded text into a string state, then sets a Boolean
 * state to false; both $caseId branches do the same.
 */
package app.schedule.ui;

import Y.x6_2;

import java.util.Arrays;

public final class TimeFormatAction implements E6.a_2 {
    public final b0.Y_2 $state;
    public final x6_2 $pickerState;
    public final b0.Y_2 $showDialog;
    public final int $caseId;

    public TimeFormatAction(x6_2 pickerState, b0.Y_2 mutableState, b0.Y_2 mutableState2, int i) {
        this.$caseId = i;
        this.$pickerState = pickerState;
        this.$state = mutableState;
        this.$showDialog = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.$caseId) {
            case 0:
                Object[] objArr = new Object[2];
                x6_2 pickerState = this.$pickerState;
                objArr[0] = pickerState.b();
                objArr[1] = pickerState.a();
                // %02d pads each value to two digits: b() of 9 and a() of 5 give "09:05", and a
                // value of 100 or more prints all its digits. Both must be integer types, or
                // format throws.
                String format = String.format("%02d:%02d", Arrays.copyOf(objArr, 2));
                // The text is written before $showDialog goes false, so an exception in format
                // leaves both states untouched.
                this.$state.setValue(format);
                this.$showDialog.setValue(Boolean.FALSE);
                return n6.F_2.a;
            default:
                Object[] objArr2 = new Object[2];
                x6_2 pickerState2 = this.$pickerState;
                objArr2[0] = pickerState2.b();
                objArr2[1] = pickerState2.a();
                String format2 = String.format("%02d:%02d", Arrays.copyOf(objArr2, 2));
                this.$state.setValue(format2);
                this.$showDialog.setValue(Boolean.FALSE);
                return n6.F_2.a;
        }
    }
}
