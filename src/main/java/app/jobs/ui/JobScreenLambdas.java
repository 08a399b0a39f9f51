package app.jobs.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class JobScreenLambdas {

    public static final ComposableLambda estimateTitle = ComposableLambdaKt.composableLambdaInstance(1921812777, false, ActionSlots.editJobButton);

    public static final ComposableLambda jobTitle = ComposableLambdaKt.composableLambdaInstance(-124743509, false, ActionSlots.jobDocumentsButton);

    public static final ComposableLambda editLabelScreen = ComposableLambdaKt.composableLambdaInstance(-1110986156, false, TaskLambdas.approveLockButton);

    public static final ComposableLambda closeJobLabel = ComposableLambdaKt.composableLambdaInstance(2077571787, false, TaskLambdas.workCompleteButton);

    public static final ComposableLambda deleteLabelScreen = ComposableLambdaKt.composableLambdaInstance(1621739212, false, TaskLambdas.closeJobButton);

    public static final ComposableLambda materialLabel = ComposableLambdaKt.composableLambdaInstance(-2017714292, false, TaskLambdas.startButton);

    public static final ComposableLambda notesLabel = ComposableLambdaKt.composableLambdaInstance(-13830955, false, TaskLambdas.stopButton);

    public static final ComposableLambda scopeLabel = ComposableLambdaKt.composableLambdaInstance(-112283981, false, TaskLambdas.addTimeButton);

    public static final ComposableLambda categoryLabelScreen = ComposableLambdaKt.composableLambdaInstance(-463537615, false, TaskLambdas.ralvaTraButton);

    public static final ComposableLambda jobNameLabel = ComposableLambdaKt.composableLambdaInstance(-626346264, false, ActionSlots.purchasesButton);

    public static final ComposableLambda estimateLabel = ComposableLambdaKt.composableLambdaInstance(275977395, false, ActionSlots.shoppingListButton);

    public static final ComposableLambda deleteMaterialLabel = ComposableLambdaKt.composableLambdaInstance(-1186577521, false, ActionSlots.changeOrdersButton);

    public static final ComposableLambda removeMaterialLabelScreen = ComposableLambdaKt.composableLambdaInstance(-568116556, false, ActionSlots.financesButton);

    public static final ComposableLambda taskNameLabel = ComposableLambdaKt.composableLambdaInstance(83816657, false, ActionSlots.scheduleEventButton);

    public static final ComposableLambda taskLabel = ComposableLambdaKt.composableLambdaInstance(487517811, false, ActionSlots.switchToJobButton);

    public static final ComposableLambda totalAreaLabel = ComposableLambdaKt.composableLambdaInstance(1180129041, false, ActionSlots.clockInButton);

    public static final ComposableLambda unitCostLabel = ComposableLambdaKt.composableLambdaInstance(-1676929165, false, ActionSlots.invoiceButton);

    public static final ComposableLambda qtyLabel = ComposableLambdaKt.composableLambdaInstance(1666831944, false, ActionSlots.scheduledEventsItem);

    public static final ComposableLambda markupLabel = ComposableLambdaKt.composableLambdaInstance(267346862, false, ActionSlots.noTimeEntriesCard);

    public static final ComposableLambda additionalNotesLabel = ComposableLambdaKt.composableLambdaInstance(1210999369, false, ActionSlots.spacerItem);

    /**
     * This wraps index 16, which draws the app.ui4.C0_2.b() value with the string "Entry actions"
     * instead of a text label.
     */
    public static final ComposableLambda entryActionsLabel = ComposableLambdaKt.composableLambdaInstance(1856543133, false, JobFormLambdas.entryActions);

    /**
     * This wraps index 17, which renders "Edit".
     */
    public static final ComposableLambda editButtonLabel = ComposableLambdaKt.composableLambdaInstance(1439887558, false, JobFormLambdas.editLabel);

    /**
     * This wraps index 18, which renders "Delete" in the color read from the colors composition
     * local. It is the only JobFormLambdas text body with a color.
     */
    public static final ComposableLambda deleteButtonLabel = ComposableLambdaKt.composableLambdaInstance(-1795101827, false, JobFormLambdas.deleteLabel);

    public static final ComposableLambda estimateNotGeneratedLabel = ComposableLambdaKt.composableLambdaInstance(-817766334, false, ActionSlots.localProviderItem);

    public static final ComposableLambda confirmApproveLabel = ComposableLambdaKt.composableLambdaInstance(1411177891, false, ButtonContent.confirmApprove);

    public static final ComposableLambda closeJobConfirmLabel = ComposableLambdaKt.composableLambdaInstance(29369953, false, TaskLambdas.cancelTextButton);

    /**
     * This wraps index 19, which renders "Close job?".
     */
    public static final ComposableLambda closeJobQuestionScreen = ComposableLambdaKt.composableLambdaInstance(491495356, false, JobFormLambdas.closeJobQuestion);

    public static final ComposableLambda jobNameField = ComposableLambdaKt.composableLambdaInstance(-1827308507, false, TaskLambdas.approveAnywayButton);

    public static final ComposableLambda notesField = ComposableLambdaKt.composableLambdaInstance(1085850851, false, TaskLambdas.cancelDialogButton);

    /**
     * This wraps index 20, which renders "Estimate not generated".
     */
    public static final ComposableLambda estimateNotGeneratedMessage = ComposableLambdaKt.composableLambdaInstance(1547976254, false, JobFormLambdas.estimateNotGenerated);

    /**
     * This wraps index 21, which renders the warning ending "Approve anyway?".
     */
    public static final ComposableLambda baselineWarningMessage = ComposableLambdaKt.composableLambdaInstance(857072285, false, JobFormLambdas.baselineWarning);

}
