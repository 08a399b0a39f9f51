package app.timeclock.ui;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
/**
 * Both variants report the chosen time as hour * 60 + minute, so 14:30 gives 870.
 */
public final class TimePickedCallback implements Function0 {
    public final Function1 onTimePicked;
    public final int hour;
    public final int minute;
    public final MutableState pickerVisible;
    public final int variant;

    public TimePickedCallback(Function1 valueCallback, int hour, int minute, MutableState mutableState, int variant) {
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
      return Unit.INSTANCE;
    }
}
