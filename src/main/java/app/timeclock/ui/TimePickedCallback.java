package app.timeclock.ui;

/**
 * Both variants report the chosen time as hour * 60 + minute, so 14:30 gives 870.
 */
public final class TimePickedCallback implements E6.a_2 {
    public final E6.k_2 onTimePicked;
    public final int hour;
    public final int minute;
    public final b0.Y_2 pickerVisible;
    public final int variant;

    public TimePickedCallback(E6.k_2 valueCallback, int hour, int minute, b0.Y_2 mutableState, int variant) {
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
            Integer totalMinutes = Integer.valueOf(this.hour * 60 + this.minute);
            // The callback runs before the picker is hidden, so it still sees pickerVisible as
            // true.
            this.onTimePicked.invoke(totalMinutes);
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
      return n6.F_2.a;
    }
}
