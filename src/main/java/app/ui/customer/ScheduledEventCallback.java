package app.ui.customer;

import room.schedule.ScheduledEventEntity;

import functions.Function0;
import functions.ValueCallback;

import units.Unit;

/**
 * Passes the event's id (index 0) or the event itself to the callback.
 */
public final class ScheduledEventCallback implements Function0 {
    public final ValueCallback onSelect;
    public final ScheduledEventEntity event;
    public final int index;

    public ScheduledEventCallback(ValueCallback onSelect,
                           ScheduledEventEntity event,
                           int index) {
        this.index = index;
        this.onSelect = onSelect;
        this.event = event;
    }

    @Override
    public final Object invoke(){
        // event.getId() is read at call time, not at construction. Index 1 and every other value
        // pass the whole event.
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
