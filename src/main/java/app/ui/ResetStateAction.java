/*
 * Acts as a no-argument callback that writes one value into a single state, chosen by kind, and
 * returns F_2.a. Most kinds write a Boolean; kind 8 writes the string work, kind 12 writes null,
 * and kinds 19 and 20 step a YearMonth back or forward by one month.
 */
package app.ui;

import b0.Y_2;

import E6.a_2;

import n6.F_2;

import java.time.YearMonth;

public final class ResetStateAction implements a_2 {
    /**
     * Kinds 0 to 3, kind 15, and any value outside 0 to 28 write TRUE. Kinds 4 to 7, 9 to 11, 13,
     * 14, 16 to 18 and 21 to 28 write FALSE.
     */
    public final int kind;
    public final Y_2 state;

    /**
     * The state is stored as given. The kind alone fixes what invoke writes, so one instance
     * always makes the same kind of update.
     */
    public ResetStateAction(Y_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                break;
            case 1:
                this.state.setValue(Boolean.TRUE);
                break;
            case 2:
                this.state.setValue(Boolean.TRUE);
                break;
            case 3:
                this.state.setValue(Boolean.TRUE);
                break;
            case 4:
                this.state.setValue(Boolean.FALSE);
                break;
            case 5:
                this.state.setValue(Boolean.FALSE);
                break;
            case 6:
                this.state.setValue(Boolean.FALSE);
                break;
            case 7:
                this.state.setValue(Boolean.FALSE);
                break;
            case 8:
                // Writes a String rather than a Boolean, so this state must accept text.
                this.state.setValue("work");
                break;
            case 9:
                this.state.setValue(Boolean.FALSE);
                break;
            case 10:
                this.state.setValue(Boolean.FALSE);
                break;
            case 11:
                this.state.setValue(Boolean.FALSE);
                break;
            case 12:
                // Writes null, so readers of this state must handle an absent value.
                this.state.setValue(null);
                break;
            case 13:
                this.state.setValue(Boolean.FALSE);
                break;
            case 14:
                this.state.setValue(Boolean.FALSE);
                break;
            case 15:
                this.state.setValue(Boolean.TRUE);
                break;
            case 16:
                this.state.setValue(Boolean.FALSE);
                break;
            case 17:
                this.state.setValue(Boolean.FALSE);
                break;
            case 18:
                this.state.setValue(Boolean.FALSE);
                break;
            case 19:
                {
                    Y_2 state = this.state;
                    // Reads and replaces in one step. The current value must be a non-null
                    // YearMonth, or the cast or the call fails. January minus one month becomes
                    // December of the previous year.
                    state.setValue(((YearMonth) state.getValue()).minusMonths(1L));
                    break;
                }
            case 20:
                {
                    Y_2 state = this.state;
                    // plusMonths rolls the year over, so December plus one month becomes January
                    // of the next year.
                    state.setValue(((YearMonth) state.getValue()).plusMonths(1L));
                    break;
                }
            case 21:
                this.state.setValue(Boolean.FALSE);
                break;
            case 22:
                this.state.setValue(Boolean.FALSE);
                break;
            case 23:
                this.state.setValue(Boolean.FALSE);
                break;
            case 24:
                this.state.setValue(Boolean.FALSE);
                break;
            case 25:
                this.state.setValue(Boolean.FALSE);
                break;
            case 26:
                this.state.setValue(Boolean.FALSE);
                break;
            case 27:
                this.state.setValue(Boolean.FALSE);
                break;
            case 28:
                this.state.setValue(Boolean.FALSE);
                break;
            // Any kind above 28 or below 0 lands here.
            default:
                this.state.setValue(Boolean.TRUE);
                break;
        }
        return F_2.a;
    }
}
