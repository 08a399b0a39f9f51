/*
 * Binds one event and a selection callback into a no-argument action, so a click handler can
 * report the chosen event without holding either value itself.
 */
package app.ui.customer;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import room.schedule.ScheduledEventEntity;

/**
 * Passes the event's id (index 0) or the event itself to the callback.
 */
public final class ScheduledEventCallback implements Function0 {
    /**
     * Called exactly once per invoke, so it must be non-null.
     */
    public final Function1 onSelect;
    public final ScheduledEventEntity event;
    public final int index;

    public ScheduledEventCallback(Function1 onSelect,
                           ScheduledEventEntity event,
                           int index) {
        this.index = index;
        this.onSelect = onSelect;
        this.event = event;
    }

    @Override
    public final Object invoke(){
        // Only index 0 unwraps the event, through getId(), so a null event fails there with
        // NullPointerException before onSelect runs. Index 1 and any other value pass the event
        // unchanged, including null.
        switch (index){
            case 0:
                String id = event.getId();
                onSelect.invoke(id);
                break;
            case 1:
                onSelect.invoke(event);
                break;
            default:
                onSelect.invoke(event);
                break;
        }
        return Unit.INSTANCE;
    }
}
