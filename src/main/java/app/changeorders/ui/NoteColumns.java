/*
 * Holds five static j0.d_2 values created at class load. Three wrap button fields of ComposeSlots
 * and two wrap text fields of ChangeOrderLabelLambda, each with false and its own fixed int.
 */
package app.changeorders.ui;

/**
 * Cached composable lambda instances.
 */
public abstract class NoteColumns {
    public static final j0.d_2 noteText =
            new j0.d_2(ComposeSlots.addTaskButton, false, 1964732656);
    public static final j0.d_2 noteAuthor =
            new j0.d_2(ComposeSlots.deleteTextButton, false, -1550809534);
    public static final j0.d_2 noteDate =
            new j0.d_2(ComposeSlots.cancelFormButton, false, -866848828);
    public static final j0.d_2 noteVisible =
            new j0.d_2(ChangeOrderLabelLambda.deleteTaskText, false, -1405959159);
    public static final j0.d_2 noteKind =
            new j0.d_2(ChangeOrderLabelLambda.defaultDeleteLabel, false, 455569088);
}
