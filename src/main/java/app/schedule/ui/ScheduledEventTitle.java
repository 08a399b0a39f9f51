package app.schedule.ui;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import Y.d6_2;

import room.schedule.ScheduleEventType;
import room.schedule.ScheduledEventEntity;

/**
 * Renders the display name of the event's type as text.
 */
public final class ScheduledEventTitle implements Function2 {
    public final ScheduledEventEntity $event;

    public ScheduledEventTitle(ScheduledEventEntity event) {
        this.$event = event;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
            // The name is looked up again from getEventType() on every pass that reaches here.
            // Nothing is kept between passes.
            String displayName = ScheduleEventType.Companion.fromString(this.$event.getEventType()).getDisplayName();
            d6_2.b(displayName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            return Unit.INSTANCE;
        }
        Composer composerImpl = (Composer) composer;
        composerImpl.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
