/*
 * One j0.d_2 constant wrapping FormFieldContent.NOTE_FIELD, built once at class load.
 */
package app.finance.summary;

public abstract class NoteFormFields {
    public static final j0.d_2 NoteField;

    static {
        NoteField = new j0.d_2(FormFieldContent.NOTE_FIELD, false, 542473701);
    }
}
