package app.schedule.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Holds one ComposableLambda per form piece, each built once when this class is first initialized.
 */
public abstract class EventFormKeys {
    public static final ComposableLambda eventTypeFieldKey;
    public static final ComposableLambda skillRowKey;
    public static final ComposableLambda titleLabelKey;
    public static final ComposableLambda eventTypeLabelKey;
    public static final ComposableLambda startDateLabelKey;
    public static final ComposableLambda startTimeSummaryKey;
    public static final ComposableLambda endDateLabelKey;
    public static final ComposableLambda endTimeSummaryKey;
    public static final ComposableLambda customerOptionalKey;
    public static final ComposableLambda sectionKeyE;
    public static final ComposableLambda sectionKeyF;
    public static final ComposableLambda sectionKeyG;
    public static final ComposableLambda sectionKeyH;
    public static final ComposableLambda sectionKeyI;
    public static final ComposableLambda sectionKeyJ;
    public static final ComposableLambda sectionKeyK;
    public static final ComposableLambda descriptionKey;
    public static final ComposableLambda scheduleFieldKey;
    public static final ComposableLambda skillDetailKey;
    public static final ComposableLambda skillNameKey;
    public static final ComposableLambda skillStatusKey;
    public static final ComposableLambda skillLevelKey;
    public static final ComposableLambda skillTagKey;
    public static final ComposableLambda skillNoteKey;
    public static final ComposableLambda skillOwnerKey;
    public static final ComposableLambda skillScheduleKey;
    public static final ComposableLambda skillRoleKey;
    public static final ComposableLambda skillCertKey;
    public static final ComposableLambda customerLabelKey;
    public static final ComposableLambda skillActiveKey;
    public static final ComposableLambda skillGroupKey;
    public static final ComposableLambda assignmentLabelKey;

    static {
        // Each key pairs one shared instance with false and a fixed int literal. Reading a static
        // field of ChecksumMismatch, DialogButtonContent, ColumnLabelAction or
        // EventFormComposables initializes that class first, so every wrapped instance exists
        // before its key is built.
        ChecksumMismatch eventTypeFieldContent = ChecksumMismatch.eventTypeFieldContent;
        // Keep each int unchanged when moving or renaming a field. It is not derived from the
        // field's name or position.
        eventTypeFieldKey = ComposableLambdaKt.composableLambdaInstance(-1724723816, false, eventTypeFieldContent);
        DialogButtonContent saveButton = DialogButtonContent.saveButton;
        skillRowKey = ComposableLambdaKt.composableLambdaInstance(-901747967, false, saveButton);
        EventFormComposables titleLabel = EventFormComposables.titleLabel;
        titleLabelKey = ComposableLambdaKt.composableLambdaInstance(70399753, false, titleLabel);
        EventFormComposables eventTypeLabel = EventFormComposables.eventTypeLabel;
        eventTypeLabelKey = ComposableLambdaKt.composableLambdaInstance(1712572467, false, eventTypeLabel);
        EventFormComposables startDateLabel = EventFormComposables.startDateLabel;
        startDateLabelKey = ComposableLambdaKt.composableLambdaInstance(-1222972174, false, startDateLabel);
        EventFormComposables startTimeSummaryLabel = EventFormComposables.startTimeSummaryLabel;
        startTimeSummaryKey = ComposableLambdaKt.composableLambdaInstance(233984078, false, startTimeSummaryLabel);
        EventFormComposables endDateLabel = EventFormComposables.endDateLabel;
        endDateLabelKey = ComposableLambdaKt.composableLambdaInstance(1200133393, false, endDateLabel);
        EventFormComposables endTimeSummaryLabel = EventFormComposables.endTimeSummaryLabel;
        endTimeSummaryKey = ComposableLambdaKt.composableLambdaInstance(1362741495, false, endTimeSummaryLabel);
        EventFormComposables customerOptionalLabel = EventFormComposables.customerOptionalLabel;
        customerOptionalKey = ComposableLambdaKt.composableLambdaInstance(652008348, false, customerOptionalLabel);
        ColumnLabelAction none = ColumnLabelAction.NONE;
        // sectionKeyE to sectionKeyK wrap seven ColumnLabelAction constants, NONE through REMOVE,
        // in this order.
        sectionKeyE = ComposableLambdaKt.composableLambdaInstance(-1487329368, false, none);
        ColumnLabelAction job = ColumnLabelAction.JOB;
        sectionKeyF = ComposableLambdaKt.composableLambdaInstance(-1219853381, false, job);
        ColumnLabelAction noneOption = ColumnLabelAction.NONE_OPTION;
        sectionKeyG = ComposableLambdaKt.composableLambdaInstance(935776199, false, noneOption);
        ColumnLabelAction location = ColumnLabelAction.LOCATION;
        sectionKeyH = ComposableLambdaKt.composableLambdaInstance(-671728336, false, location);
        ColumnLabelAction status = ColumnLabelAction.STATUS;
        sectionKeyI = ComposableLambdaKt.composableLambdaInstance(-768175296, false, status);
        ColumnLabelAction notesField = ColumnLabelAction.NOTES_FIELD;
        sectionKeyJ = ComposableLambdaKt.composableLambdaInstance(1751377231, false, notesField);
        ColumnLabelAction remove = ColumnLabelAction.REMOVE;
        sectionKeyK = ComposableLambdaKt.composableLambdaInstance(-604540795, false, remove);
        EventFormComposables descriptionLabel = EventFormComposables.descriptionLabel;
        // descriptionKey wraps index 0, the "Description" label.
        descriptionKey = ComposableLambdaKt.composableLambdaInstance(-120484498, false, descriptionLabel);
        ChecksumMismatch scheduleFieldContent = ChecksumMismatch.scheduleFieldContent;
        scheduleFieldKey = ComposableLambdaKt.composableLambdaInstance(-30720741, false, scheduleFieldContent);
        DialogButtonContent deleteButton = DialogButtonContent.deleteButton;
        skillDetailKey = ComposableLambdaKt.composableLambdaInstance(998456438, false, deleteButton);
        DialogButtonContent cancelButton = DialogButtonContent.cancelButton;
        skillNameKey = ComposableLambdaKt.composableLambdaInstance(525220788, false, cancelButton);
        EventFormComposables deleteEventLabel = EventFormComposables.deleteEventLabel;
        // Field names do not always match what they wrap. skillStatusKey wraps deleteEventLabel
        // ("Delete Event"), and skillLevelKey wraps deleteConfirmLabel, the delete confirmation
        // question.
        skillStatusKey = ComposableLambdaKt.composableLambdaInstance(1869192527, false, deleteEventLabel);
        EventFormComposables deleteConfirmLabel = EventFormComposables.deleteConfirmLabel;
        skillLevelKey = ComposableLambdaKt.composableLambdaInstance(1632574702, false, deleteConfirmLabel);
        DialogButtonContent okButton2 = DialogButtonContent.okButton2;
        skillTagKey = ComposableLambdaKt.composableLambdaInstance(-431281247, false, okButton2);
        DialogButtonContent cancelButton3 = DialogButtonContent.cancelButton3;
        skillNoteKey = ComposableLambdaKt.composableLambdaInstance(2138843811, false, cancelButton3);
        DialogButtonContent okButton3 = DialogButtonContent.okButton3;
        skillOwnerKey = ComposableLambdaKt.composableLambdaInstance(-182002846, false, okButton3);
        DialogButtonContent cancelButton4 = DialogButtonContent.cancelButton4;
        skillScheduleKey = ComposableLambdaKt.composableLambdaInstance(-1906845084, false, cancelButton4);
        DialogButtonContent okButton = DialogButtonContent.okButton;
        skillRoleKey = ComposableLambdaKt.composableLambdaInstance(-631498705, false, okButton);
        DialogButtonContent cancelButton2 = DialogButtonContent.cancelButton2;
        skillCertKey = ComposableLambdaKt.composableLambdaInstance(-144424979, false, cancelButton2);
        EventFormComposables startTimeLabel = EventFormComposables.startTimeLabel;
        // customerLabelKey wraps startTimeLabel, which draws "Start Time", not "Customer".
        customerLabelKey = ComposableLambdaKt.composableLambdaInstance(-1372739896, false, startTimeLabel);
        DialogButtonContent okButton4 = DialogButtonContent.okButton4;
        skillActiveKey = ComposableLambdaKt.composableLambdaInstance(-382220304, false, okButton4);
        DialogButtonContent cancelButton5 = DialogButtonContent.cancelButton5;
        skillGroupKey = ComposableLambdaKt.composableLambdaInstance(104853422, false, cancelButton5);
        EventFormComposables endTimeLabel = EventFormComposables.endTimeLabel;
        // assignmentLabelKey wraps endTimeLabel, which draws "End Time".
        assignmentLabelKey = ComposableLambdaKt.composableLambdaInstance(-1123461495, false, endTimeLabel);
    }
}
