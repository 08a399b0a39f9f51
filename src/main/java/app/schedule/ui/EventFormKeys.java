/*
 * Builds a set of d_2 keys once, at class initialization; each key pairs one content object with
 * false and a fixed int. The content comes from singletons of EventFormComposables and
 * DialogButtonContent, two ChecksumMismatch values, and seven ColumnLabelAction values. Every key
 * is a public static final field, so callers share these exact objects and nothing can reassign
 * them once the static block has run. Field names do not always match the wrapped content:
 * customerLabelKey wraps the "Start Time" label and assignmentLabelKey the "End Time" label. Go by
 * the initializer, not the name.
 */
package app.schedule.ui;

import app.persistent.d_2;

/**
 * Abstract and holding only static members, so it cannot be instantiated directly and exists only
 * for its fields.
 */
public abstract class EventFormKeys {
    public static final d_2 eventTypeFieldKey;
    public static final d_2 skillRowKey;
    public static final d_2 titleLabelKey;
    public static final d_2 eventTypeLabelKey;
    public static final d_2 startDateLabelKey;
    public static final d_2 startTimeSummaryKey;
    public static final d_2 endDateLabelKey;
    public static final d_2 endTimeSummaryKey;
    public static final d_2 customerOptionalKey;
    public static final d_2 sectionKeyE;
    public static final d_2 sectionKeyF;
    public static final d_2 sectionKeyG;
    public static final d_2 sectionKeyH;
    public static final d_2 sectionKeyI;
    public static final d_2 sectionKeyJ;
    public static final d_2 sectionKeyK;
    public static final d_2 descriptionKey;
    public static final d_2 scheduleFieldKey;
    public static final d_2 skillDetailKey;
    public static final d_2 skillNameKey;
    public static final d_2 skillStatusKey;
    public static final d_2 skillLevelKey;
    public static final d_2 skillTagKey;
    public static final d_2 skillNoteKey;
    public static final d_2 skillOwnerKey;
    public static final d_2 skillScheduleKey;
    public static final d_2 skillRoleKey;
    public static final d_2 skillCertKey;
    public static final d_2 customerLabelKey;
    public static final d_2 skillActiveKey;
    public static final d_2 skillGroupKey;
    public static final d_2 assignmentLabelKey;

    static {
        ChecksumMismatch eventTypeFieldContent = ChecksumMismatch.eventTypeFieldContent;
        // Every key here passes false and a different int, and none of these ints repeats in
        // ListItemKeys either.
        eventTypeFieldKey = new d_2(eventTypeFieldContent, false, -1724723816);
        DialogButtonContent saveButton = DialogButtonContent.saveButton;
        // skillRowKey wraps the save button content, not a skill row. The other skill-prefixed
        // fields below likewise wrap dialog buttons and delete labels.
        skillRowKey = new d_2(saveButton, false, -901747967);
        EventFormComposables titleLabel = EventFormComposables.titleLabel;
        titleLabelKey = new d_2(titleLabel, false, 70399753);
        EventFormComposables eventTypeLabel = EventFormComposables.eventTypeLabel;
        eventTypeLabelKey = new d_2(eventTypeLabel, false, 1712572467);
        EventFormComposables startDateLabel = EventFormComposables.startDateLabel;
        startDateLabelKey = new d_2(startDateLabel, false, -1222972174);
        EventFormComposables startTimeSummaryLabel = EventFormComposables.startTimeSummaryLabel;
        startTimeSummaryKey = new d_2(startTimeSummaryLabel, false, 233984078);
        EventFormComposables endDateLabel = EventFormComposables.endDateLabel;
        endDateLabelKey = new d_2(endDateLabel, false, 1200133393);
        EventFormComposables endTimeSummaryLabel = EventFormComposables.endTimeSummaryLabel;
        endTimeSummaryKey = new d_2(endTimeSummaryLabel, false, 1362741495);
        EventFormComposables customerOptionalLabel = EventFormComposables.customerOptionalLabel;
        customerOptionalKey = new d_2(customerOptionalLabel, false, 652008348);
        ColumnLabelAction none = ColumnLabelAction.NONE;
        // sectionKeyE through sectionKeyK wrap the seven ColumnLabelAction values in this order:
        // NONE, JOB, NONE_OPTION, LOCATION, STATUS, NOTES_FIELD, REMOVE.
        sectionKeyE = new d_2(none, false, -1487329368);
        ColumnLabelAction job = ColumnLabelAction.JOB;
        sectionKeyF = new d_2(job, false, -1219853381);
        ColumnLabelAction noneOption = ColumnLabelAction.NONE_OPTION;
        sectionKeyG = new d_2(noneOption, false, 935776199);
        ColumnLabelAction location = ColumnLabelAction.LOCATION;
        sectionKeyH = new d_2(location, false, -671728336);
        ColumnLabelAction status = ColumnLabelAction.STATUS;
        sectionKeyI = new d_2(status, false, -768175296);
        ColumnLabelAction notesField = ColumnLabelAction.NOTES_FIELD;
        sectionKeyJ = new d_2(notesField, false, 1751377231);
        ColumnLabelAction remove = ColumnLabelAction.REMOVE;
        sectionKeyK = new d_2(remove, false, -604540795);
        EventFormComposables descriptionLabel = EventFormComposables.descriptionLabel;
        descriptionKey = new d_2(descriptionLabel, false, -120484498);
        ChecksumMismatch scheduleFieldContent = ChecksumMismatch.scheduleFieldContent;
        // The second ChecksumMismatch value; together with eventTypeFieldKey above, these are the
        // only keys built from that source.
        scheduleFieldKey = new d_2(scheduleFieldContent, false, -30720741);
        DialogButtonContent deleteButton = DialogButtonContent.deleteButton;
        skillDetailKey = new d_2(deleteButton, false, 998456438);
        DialogButtonContent cancelButton = DialogButtonContent.cancelButton;
        skillNameKey = new d_2(cancelButton, false, 525220788);
        EventFormComposables deleteEventLabel = EventFormComposables.deleteEventLabel;
        // skillStatusKey and skillLevelKey hold the "Delete Event" title and the delete
        // confirmation question from EventFormComposables.
        skillStatusKey = new d_2(deleteEventLabel, false, 1869192527);
        EventFormComposables deleteConfirmLabel = EventFormComposables.deleteConfirmLabel;
        skillLevelKey = new d_2(deleteConfirmLabel, false, 1632574702);
        DialogButtonContent okButton2 = DialogButtonContent.okButton2;
        // The numbered ok and cancel buttons are separate DialogButtonContent instances, each with
        // its own key. okButton to okButton4 and cancelButton to cancelButton5 are keyed here, and
        // cancelButton6 is keyed in ListItemKeys.
        skillTagKey = new d_2(okButton2, false, -431281247);
        DialogButtonContent cancelButton3 = DialogButtonContent.cancelButton3;
        skillNoteKey = new d_2(cancelButton3, false, 2138843811);
        DialogButtonContent okButton3 = DialogButtonContent.okButton3;
        skillOwnerKey = new d_2(okButton3, false, -182002846);
        DialogButtonContent cancelButton4 = DialogButtonContent.cancelButton4;
        skillScheduleKey = new d_2(cancelButton4, false, -1906845084);
        DialogButtonContent okButton = DialogButtonContent.okButton;
        skillRoleKey = new d_2(okButton, false, -631498705);
        DialogButtonContent cancelButton2 = DialogButtonContent.cancelButton2;
        skillCertKey = new d_2(cancelButton2, false, -144424979);
        EventFormComposables startTimeLabel = EventFormComposables.startTimeLabel;
        customerLabelKey = new d_2(startTimeLabel, false, -1372739896);
        DialogButtonContent okButton4 = DialogButtonContent.okButton4;
        skillActiveKey = new d_2(okButton4, false, -382220304);
        DialogButtonContent cancelButton5 = DialogButtonContent.cancelButton5;
        skillGroupKey = new d_2(cancelButton5, false, 104853422);
        EventFormComposables endTimeLabel = EventFormComposables.endTimeLabel;
        assignmentLabelKey = new d_2(endTimeLabel, false, -1123461495);
    }
}
