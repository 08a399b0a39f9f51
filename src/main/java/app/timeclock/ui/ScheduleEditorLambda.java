/*
 * Forwards a composable call to one of seven screen components, chosen by kind. It passes along
 * the stored item, extra value, enabled flag and callback, plus the Composer given to invoke. The
 * item and extra fields are untyped, and each kind casts them to the types its target expects, so
 * the constructor used must match the kind. The general constructor takes the kind directly, while
 * the other three fix it at 0, 6 and 4.
 */
package app.timeclock.ui;

import java.util.List;

import functions.ComposableContent;
import functions.Function0;
import functions.Function2;
import functions.ValueCallback;
import room.jobs.JobEntity;
import room.schedule.CrewMemberEntity;
import state.Composer;
import state.StateFactory;
import units.Function;
import units.Unit;
import app.backup2.BackupUiKt;
import app.crew.CrewScreensKt;
import app.inventory.composables.MaterialMovementScreensKt;
import app.schedule.ui.EventCardsKt;
import app.schedule.ui.EventDisplay;
import app.ui.customer.CustomerScreensKt;

public final class ScheduleEditorLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int kind;
    /**
     * Main argument of the target: a job, a list, a crew member, an event display, section content
     * or a string, depending on kind.
     */
    public final Object item;
    /**
     * Second argument of the target: a string, a ValueCallback or a Function0, depending on kind.
     */
    public final Object extra;
    public final boolean enabled;
    /**
     * Handed to each target as its first Function0 argument, though its position in the argument
     * list differs between targets.
     */
    public final Function0 callback;

    /**
     * Takes the kind directly. The item and extra must have the types that kind casts to, or
     * invoke throws ClassCastException.
     */
    public ScheduleEditorLambda(Object obj, boolean z, Function0 function0, Function obj2, int i, int i2) {
        this.kind = i2;
        this.item = obj;
        this.enabled = z;
        this.callback = function0;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z = this.enabled;
        Function0 function02 = this.callback;
        switch (this.kind) {
            case 0:
                JobEntity jobEntity = (JobEntity) this.item;
                String str = (String) this.extra;
                // Each target gets a changed-flags value from StateFactory.updateChangedFlags;
                // kind 5 passes 49 where the others pass 1.
                TimeClockScreensKt.JobOption(jobEntity, str, z, function02, (Composer) obj, StateFactory.updateChangedFlags(1));
                break;
            case 1:
                List list = (List) this.item;
                ValueCallback valueCallback = (ValueCallback) this.extra;
                CustomerScreensKt.ItemPicker(list, z, function02, valueCallback, (Composer) obj, StateFactory.updateChangedFlags(1));
                break;
            case 2:
                JobEntity jobEntity2 = (JobEntity) this.item;
                Function0 function03 = (Function0) this.extra;
                CustomerScreensKt.JobCard(jobEntity2, z, function02, function03, (Composer) obj, StateFactory.updateChangedFlags(1));
                break;
            case 3:
                CrewMemberEntity crewMemberEntity = (CrewMemberEntity) this.item;
                Function0 function04 = (Function0) this.extra;
                CrewScreensKt.CrewMemberCard(crewMemberEntity, z, function02, function04, (Composer) obj, StateFactory.updateChangedFlags(1));
                break;
            case 4:
                String str2 = (String) this.extra;
                ComposableContent composableContent = (ComposableContent) this.item;
                MaterialMovementScreensKt.CollapsibleSection(z, str2, function02, composableContent, (Composer) obj, StateFactory.updateChangedFlags(1));
                break;
            case 5:
                EventDisplay eventDisplay = (EventDisplay) this.item;
                Function0 function05 = (Function0) this.extra;
                EventCardsKt.EventCard(eventDisplay, z, function02, function05, (Composer) obj, StateFactory.updateChangedFlags(49));
                break;
            default:
                String str3 = (String) this.extra;
                String str4 = (String) this.item;
                // Kind 6 and any other unlisted value land here, so extra and item must both be
                // strings.
                BackupUiKt.BackupOption(z, function02, str3, str4, (Composer) obj, StateFactory.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }

    public ScheduleEditorLambda(JobEntity jobEntity, String str, boolean z, Function0 function0, int i) {
        this.kind = 0;
        this.item = jobEntity;
        this.extra = str;
        this.enabled = z;
        this.callback = function0;
    }

    /**
     * Stores the first string as extra and the second as item, and BackupOption receives them in
     * that order as its third and fourth arguments.
     */
    public ScheduleEditorLambda(boolean z, Function0 function0, String str, String str2, int i) {
        this.kind = 6;
        this.enabled = z;
        this.callback = function0;
        this.extra = str;
        this.item = str2;
    }

    /**
     * The title string is kept in extra and the content in item, matching how case 4 reads them
     * back.
     */
    public ScheduleEditorLambda(boolean z, String str, Function0 function0, ComposableContent composableContent, int i) {
        this.kind = 4;
        this.enabled = z;
        this.extra = str;
        this.callback = function0;
        this.item = composableContent;
    }
}
