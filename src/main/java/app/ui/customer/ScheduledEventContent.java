/*
 * Draws one scheduled-event row as a Function2, choosing by index between two row implementations
 * that take the same event and dismiss callback.
 */
package app.ui.customer;

import room.schedule.ScheduledEventEntity;

import functions.Function0;
import functions.Function2;

import app.schedule.ui.ScheduleComposables;

import state.Composer;
import state.StateFactory;

import units.Unit;

public final class ScheduledEventContent implements Function2 {
    public final int index;
    public final ScheduledEventEntity event;
    public final Function0 onDismiss;

    /**
     * index is the last constructor parameter, after event, onDismiss and another int.
     */
    public ScheduledEventContent(ScheduledEventEntity event, Function0 onDismiss, int i, int index) {
        this.index = index;
        this.event = event;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2){
        int i  = index;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();

       switch (i) {
           // Index 0 draws the row from CustomerScreens.
           case 0:
               int makeKey = StateFactory.makeKey(1);
               CustomerScreens.ScheduledEventRow(event, onDismiss, composer, makeKey);
               return Unit.INSTANCE;
           default:
               int rowKey = StateFactory.makeKey(1);
               // This ScheduleComposables is the imported app.schedule.ui class, which shadows the
               // same-named class in this package. So any index other than 0 uses that package's
               // row.
               ScheduleComposables.ScheduledEventRow(event, onDismiss, composer, rowKey);
               return Unit.INSTANCE;
       }

    }
}
