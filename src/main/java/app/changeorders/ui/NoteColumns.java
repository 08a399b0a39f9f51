package app.changeorders.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Cached composable lambda instances.
 */
public abstract class NoteColumns {
    /**
     * Created once at class load. The last two wrap ChangeOrderLabelLambda content rather than
     * ComposeSlots.
     */
    public static final ComposableLambda noteText =
            ComposableLambdaKt.composableLambdaInstance(1964732656, false, ComposeSlots.addTaskButton);
    public static final ComposableLambda noteAuthor =
            ComposableLambdaKt.composableLambdaInstance(-1550809534, false, ComposeSlots.deleteTextButton);
    public static final ComposableLambda noteDate =
            ComposableLambdaKt.composableLambdaInstance(-866848828, false, ComposeSlots.cancelFormButton);
    public static final ComposableLambda noteVisible =
            ComposableLambdaKt.composableLambdaInstance(-1405959159, false, ChangeOrderLabelLambda.deleteTaskText);
    public static final ComposableLambda noteKind =
            ComposableLambdaKt.composableLambdaInstance(455569088, false, ChangeOrderLabelLambda.defaultDeleteLabel);
}
