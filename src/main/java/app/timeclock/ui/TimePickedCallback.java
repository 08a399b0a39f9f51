/*
 * Reports a picked time to onTimePicked as one minute count, hour * 60 + minute, and then sets
 * pickerVisible to false.
 */
package app.timeclock.ui;

public final class TimePickedCallback implements kotlin.jvm.functions.Function0<Object> {
    public final kotlin.jvm.functions.Function1 onTimePicked;
    public final int hour;
    public final int minute;
    public final androidx.compose.runtime.MutableState pickerVisible;
    public final int variant;

    public TimePickedCallback(kotlin.jvm.functions.Function1 valueCallback, int hour, int minute, androidx.compose.runtime.MutableState mutableState, int variant) {
        this.variant = variant;
        this.onTimePicked = valueCallback;
        this.hour = hour;
        this.minute = minute;
        this.pickerVisible = mutableState;
    }

    @Override
    public final Object invoke() {
      switch (this.variant) {
        case 0: {
            // Example: hour 9 and minute 30 give 9 * 60 + 30 = 570, boxed as an Integer for
            // Function1.invoke.
            Integer totalMinutes = Integer.valueOf(this.hour * 60 + this.minute);
            this.onTimePicked.invoke(totalMinutes);
            // Runs only after onTimePicked returns; if the callback throws, pickerVisible keeps
            // its old value.
            this.pickerVisible.setValue(Boolean.FALSE);
            break;
        }
        default: {
            Integer totalMinutes = Integer.valueOf(this.hour * 60 + this.minute);
            this.onTimePicked.invoke(totalMinutes);
            this.pickerVisible.setValue(Boolean.FALSE);
            break;
        }
      }
      return kotlin.Unit.INSTANCE;
    }
}
