/*
 * Keeps a message and two ints. When invoked with a composer, it hands them to
 * CrewScreens.SeatUsageRow with s_2.C(7) as the final argument and returns Unit.INSTANCE.
 */
package app.crew;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import b0.s_2;

public final class StatusMessageContent implements Function2 {
    public final String message;
    public final int titleRes;
    public final int iconRes;

    public StatusMessageContent(String message, int titleRes, int iconRes, int changed) {
        this.message = message;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = s_2.C(7);
        CrewScreens.SeatUsageRow(this.message, this.titleRes, this.iconRes, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
