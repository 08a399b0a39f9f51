/*
 * Shows the display name of a scheduled event's type as text. The event's type string goes through
 * ScheduleEventType.Companion.fromString, and the resulting display name is passed to d6_2.b with
 * the composer.
 */
package app.schedule.ui;

import Y.d6_2;

import room.schedule.ScheduleEventType;
import room.schedule.ScheduledEventEntity;

public final class ScheduledEventTitle implements E6.n_2 {
    public final ScheduledEventEntity $event;

    public ScheduledEventTitle(ScheduledEventEntity event) {
        this.$event = event;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        b0.m_2 composer = (b0.m_2) obj;
        // When the low two bits of obj2 equal 2 and F() is true, the text is skipped and W is
        // called instead.
        if ((((Number) obj2).intValue() & 3) != 2 || !((b0.r_2) composer).F()) {
            // The type is looked up again from getEventType on every drawing pass, and nothing is
            // cached in this object.
            String displayName = ScheduleEventType.Companion.fromString(this.$event.getEventType()).getDisplayName();
            d6_2.b(displayName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            return n6.F_2.a;
        }
        b0.r_2 composerImpl = (b0.r_2) composer;
        composerImpl.W();
        return n6.F_2.a;
    }
}
