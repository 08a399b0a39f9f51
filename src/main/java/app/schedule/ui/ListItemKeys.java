/*
 * Holds a second group of d_2 keys, built the same way as in EventFormKeys: one per content
 * object, each with false and its own int. Four wrap EventFormComposables labels (customer, job,
 * assign crew and the Delete Event button). Six wrap DialogButtonContent entries, among them the
 * no-crew label and the view-timeline, edit and delete buttons.
 */
package app.schedule.ui;

import app.persistent.d_2;

public abstract class ListItemKeys {
    public static final d_2 customerLabelItemKey;
    public static final d_2 jobLabelItemKey;
    public static final d_2 assignCrewItemKey;
    /**
     * Skill-prefixed names here wrap dialog content, not skill data. For example, skillNameItemKey
     * holds the no-crew label and skillOwnerItemKey holds cancelButton6.
     */
    public static final d_2 skillNameItemKey;
    public static final d_2 skillStatusItemKey;
    public static final d_2 skillLevelItemKey;
    public static final d_2 skillTagItemKey;
    public static final d_2 skillNoteItemKey;
    public static final d_2 skillOwnerItemKey;
    public static final d_2 deleteButtonItemKey;

    static {
        EventFormComposables customerLabel = EventFormComposables.customerLabel;
        customerLabelItemKey = new d_2(customerLabel, false, -1947084644);
        EventFormComposables jobLabel = EventFormComposables.jobLabel;
        jobLabelItemKey = new d_2(jobLabel, false, -1655226508);
        EventFormComposables assignCrewLabel = EventFormComposables.assignCrewLabel;
        assignCrewItemKey = new d_2(assignCrewLabel, false, 51361184);
        DialogButtonContent noCrewLabel = DialogButtonContent.noCrewLabel;
        skillNameItemKey = new d_2(noCrewLabel, false, 1111858758);
        DialogButtonContent viewTimelineButton = DialogButtonContent.viewTimelineButton;
        skillStatusItemKey = new d_2(viewTimelineButton, false, 498759987);
        DialogButtonContent editButton = DialogButtonContent.editButton;
        skillLevelItemKey = new d_2(editButton, false, -230914624);
        DialogButtonContent deleteOutlinedButton = DialogButtonContent.deleteOutlinedButton;
        skillTagItemKey = new d_2(deleteOutlinedButton, false, -1543164053);
        DialogButtonContent deleteButton2 = DialogButtonContent.deleteButton2;
        skillNoteItemKey = new d_2(deleteButton2, false, 1644698657);
        DialogButtonContent cancelButton6 = DialogButtonContent.cancelButton6;
        skillOwnerItemKey = new d_2(cancelButton6, false, 980706339);
        EventFormComposables deleteEventButtonLabel = EventFormComposables.deleteEventButtonLabel;
        // deleteEventButtonLabel draws the same "Delete Event" text as the content of
        // EventFormKeys.skillStatusKey, but it is a separate instance with a separate key.
        deleteButtonItemKey = new d_2(deleteEventButtonLabel, false, 857506984);
    }
}
