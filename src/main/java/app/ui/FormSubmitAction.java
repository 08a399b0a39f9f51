/*
 * Acts as a no-argument submit callback that reads four states, converts their values and passes
 * them to onSubmit, with an order and meaning chosen by mode. The state field names fit only mode
 * 0; mode 1 and the default mode read the same fields as other types, so the casts in each branch
 * define what each state must hold. Every branch returns F_2.a.
 */
package app.ui;

import app.timeclock.ui.TimeEntryScreenKt;

import W7.r_2;
import W7.x_2;
import W7.y_2;

import E6.a_2;
import E6.p_2;

import b0.S0;
import b0.Y_2;

import java.util.List;

import n6.F_2;

public final class FormSubmitAction implements a_2 {
    public final int mode;
    public final p_2 onSubmit;
    public final Y_2 titleState;
    public final Y_2 hourState;
    public final Y_2 noteState;
    public final Y_2 flagState;

    public FormSubmitAction(p_2 onSubmit, Y_2 titleState, Y_2 hourState, Y_2 noteState, Y_2 flagState, int mode) {
        this.mode = mode;
        this.onSubmit = onSubmit;
        this.titleState = titleState;
        this.hourState = hourState;
        this.noteState = noteState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        int defaultValue = 0;
        F_2 unit = F_2.a;
        S0 flagState = this.flagState;
        S0 noteState = this.noteState;
        S0 hourState = this.hourState;
        S0 titleState = this.titleState;
        p_2 onSubmit = this.onSubmit;
        switch (mode) {
            case 0:
                {
                    String title = (String) titleState.getValue();
                    // When y_2.r returns null for the hour text, 0 is submitted in its place.
                    Integer hours = y_2.r((String) hourState.getValue());
                    Integer hourValue = hours != null ? hours.intValue() : defaultValue;
                    String note = r_2.k0((String) noteState.getValue()).toString();
                    Boolean flag = (Boolean) flagState.getValue();
                    // booleanValue only unboxes here, so a null flag throws NullPointerException
                    // before onSubmit runs.
                    flag.booleanValue();
                    // Mode 0 always submits: the title String, an int hour, the note text passed
                    // through r_2.k0 and then toString, and the Boolean flag.
                    onSubmit.invoke(title, hourValue, note, flag);
                    return unit;
                }
            case 1:
                {
                    // Reading the list forces its holder class to initialize.
                    List colorOptions = TimeEntryScreenKt.colorOptions;
                    // Nothing is submitted when r_2.I returns true for the title. In this mode
                    // hourState holds an Integer, noteState holds a Boolean, and flagState holds
                    // text parsed to an int (0 if y_2.r returns null).
                    if (!r_2.I((String) titleState.getValue())) {
                        String title = (String) titleState.getValue();
                        Integer hourValue = (Integer) hourState.getValue();
                        Boolean flag = (Boolean) noteState.getValue();
                        flag.booleanValue();
                        Integer hours = y_2.r((String) flagState.getValue());
                        onSubmit.invoke(title, hourValue, flag, hours != null ? hours.intValue() : defaultValue);
                    }
                    return unit;
                }
            default:
                {
                    // The default mode submits only when x_2.e gives a non-null Double from the
                    // title text. hourState supplies the leading Boolean, and noteState and
                    // flagState supply the two trailing strings.
                    Double amount = x_2.e((String) titleState.getValue());
                    if (amount != null) {
                        Boolean flag = (Boolean) hourState.getValue();
                        flag.booleanValue();
                        onSubmit.invoke(flag, amount, r_2.k0((String) noteState.getValue()).toString(),
                                r_2.k0((String) flagState.getValue()).toString());
                    }
                    return unit;
                }
        }
    }
}
