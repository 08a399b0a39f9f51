/*
 * Runs as a no-argument callback that copies a number from source.b() into valueState, converting
 * it by mode, and then clears loadingState. Modes 0, 1, 3 and 4 store the raw value as a Long.
 * Mode 2 stores the UTC calendar date as a LocalDate, and every other mode stores that date as
 * text. loadingState is set to false on every call, whether or not a number arrived, and the call
 * returns F_2.a.
 */
package app.ui;

import Y.B1_2;

import b0.Y_2;

import n6.F_2;

import E6.a_2;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;

public final class DateStateLoader implements a_2 {
    /**
     * Chooses the conversion branch; any value other than 0 to 4 falls to the text branch.
     */
    public final int mode;
    public final B1_2 source;
    public final Y_2 valueState;
    public final Y_2 loadingState;

    /**
     * Arguments come in a different order from the fields: mode is passed last.
     */
    public DateStateLoader(B1_2 source, Y_2 valueState, Y_2 loadingState, int mode) {
        this.mode = mode;
        this.source = source;
        this.valueState = valueState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                {
                    // A null from source.b() leaves valueState unchanged. longValue may round or
                    // truncate a number that is not integral.
                    Number number = source.b();
                    if (number != null) {
                        Long millis = number.longValue();
                        valueState.setValue(millis);
                    }
                    Boolean flag = Boolean.FALSE;
                    loadingState.setValue(flag);
                    break;
                }
            case 1:
                {
                    Number number = source.b();
                    if (number != null) {
                        Long millis = number.longValue();
                        valueState.setValue(millis);
                    }
                    Boolean flag = Boolean.FALSE;
                    loadingState.setValue(flag);
                    break;
                }
            case 2:
                {
                    Number number = source.b();
                    if (number != null) {
                        // UTC fixes the day whatever the device zone is: millis 0 and 86,399,999
                        // land on the same day, while 86,400,000 lands on the next.
                        LocalDate date = Instant.ofEpochMilli(number.longValue()).atZone(ZoneOffset.UTC).toLocalDate();
                        valueState.setValue(date);
                    }
                    Boolean flag = Boolean.FALSE;
                    loadingState.setValue(flag);
                    break;
                }
            case 3:
                {
                    Number number = source.b();
                    if (number != null) {
                        Long millis = number.longValue();
                        valueState.setValue(millis);
                    }
                    Boolean flag = Boolean.FALSE;
                    loadingState.setValue(flag);
                    break;
                }
            case 4:
                {
                    Number number = source.b();
                    if (number != null) {
                        Long millis = number.longValue();
                        valueState.setValue(millis);
                    }
                    Boolean flag = Boolean.FALSE;
                    loadingState.setValue(flag);
                    break;
                }
            default:
                {
                    Number number = source.b();
                    if (number != null) {
                        // LocalDate.toString gives the ISO yyyy-MM-dd form, so this branch stores
                        // the same day as mode 2, but as a String.
                        String text = Instant.ofEpochMilli(number.longValue()).atZone(ZoneOffset.UTC).toLocalDate()
                                .toString();
                        valueState.setValue(text);
                    }
                    Boolean flag = Boolean.FALSE;
                    loadingState.setValue(flag);
                    break;
                }
        }
        return F_2.a;
    }
}
