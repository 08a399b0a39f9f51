package app.schedule.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Keys built once at class initialization, each pairing one shared instance with false and a fixed
 * int literal.
 */
public abstract class ListItemKeys {
    public static final ComposableLambda customerLabelItemKey;
    public static final ComposableLambda jobLabelItemKey;
    public static final ComposableLambda assignCrewItemKey;
    public static final ComposableLambda skillNameItemKey;
    public static final ComposableLambda skillStatusItemKey;
    public static final ComposableLambda skillLevelItemKey;
    public static final ComposableLambda skillTagItemKey;
    public static final ComposableLambda skillNoteItemKey;
    public static final ComposableLambda skillOwnerItemKey;
    public static final ComposableLambda deleteButtonItemKey;

    static {
        EventFormComposables customerLabel = EventFormComposables.customerLabel;
        customerLabelItemKey = ComposableLambdaKt.composableLambdaInstance(-1947084644, false, customerLabel);
        EventFormComposables jobLabel = EventFormComposables.jobLabel;
        jobLabelItemKey = ComposableLambdaKt.composableLambdaInstance(-1655226508, false, jobLabel);
        EventFormComposables assignCrewLabel = EventFormComposables.assignCrewLabel;
        // Index 15 falls to the default case, the only one drawn with z2_2.b.
        assignCrewItemKey = ComposableLambdaKt.composableLambdaInstance(51361184, false, assignCrewLabel);
        DialogButtonContent noCrewLabel = DialogButtonContent.noCrewLabel;
        // The skill*ItemKey fields wrap DialogButtonContent instances. Go by the wrapped instance,
        // not the field name.
        skillNameItemKey = ComposableLambdaKt.composableLambdaInstance(1111858758, false, noCrewLabel);
        DialogButtonContent viewTimelineButton = DialogButtonContent.viewTimelineButton;
        skillStatusItemKey = ComposableLambdaKt.composableLambdaInstance(498759987, false, viewTimelineButton);
        DialogButtonContent editButton = DialogButtonContent.editButton;
        skillLevelItemKey = ComposableLambdaKt.composableLambdaInstance(-230914624, false, editButton);
        DialogButtonContent deleteOutlinedButton = DialogButtonContent.deleteOutlinedButton;
        skillTagItemKey = ComposableLambdaKt.composableLambdaInstance(-1543164053, false, deleteOutlinedButton);
        DialogButtonContent deleteButton2 = DialogButtonContent.deleteButton2;
        skillNoteItemKey = ComposableLambdaKt.composableLambdaInstance(1644698657, false, deleteButton2);
        DialogButtonContent cancelButton6 = DialogButtonContent.cancelButton6;
        skillOwnerItemKey = ComposableLambdaKt.composableLambdaInstance(980706339, false, cancelButton6);
        EventFormComposables deleteEventButtonLabel = EventFormComposables.deleteEventButtonLabel;
        // Wraps index 13, which draws "Delete Event", the same text as deleteEventLabel.
        deleteButtonItemKey = ComposableLambdaKt.composableLambdaInstance(857506984, false, deleteEventButtonLabel);
    }
}
