/*
 * Holds thirty-one static j0.d_2 wrappers, each built from one body, false and its own int
 * constant. Bodies come from TaskLambdas, ActionSlots, ButtonContent and JobFormLambdas. Six
 * bodies are JobFormLambdas instances, and the text those show is chosen by the instance index,
 * not by the field name.
 */
package app.jobs.ui;

public abstract class JobScreenLambdas {

    /**
     * What this field and the following ones up to additionalNotesLabel display comes from the
     * wrapped TaskLambdas or ActionSlots member rather than from the field name.
     */
    public static final j0.d_2 estimateTitle = new j0.d_2(ActionSlots.editJobButton, false, 1921812777);

    public static final j0.d_2 jobTitle = new j0.d_2(ActionSlots.jobDocumentsButton, false, -124743509);

    public static final j0.d_2 editLabelScreen = new j0.d_2(TaskLambdas.approveLockButton, false, -1110986156);

    public static final j0.d_2 closeJobLabel = new j0.d_2(TaskLambdas.workCompleteButton, false, 2077571787);

    public static final j0.d_2 deleteLabelScreen = new j0.d_2(TaskLambdas.closeJobButton, false, 1621739212);

    public static final j0.d_2 materialLabel = new j0.d_2(TaskLambdas.startButton, false, -2017714292);

    public static final j0.d_2 notesLabel = new j0.d_2(TaskLambdas.stopButton, false, -13830955);

    public static final j0.d_2 scopeLabel = new j0.d_2(TaskLambdas.addTimeButton, false, -112283981);

    public static final j0.d_2 categoryLabelScreen = new j0.d_2(TaskLambdas.ralvaTraButton, false, -463537615);

    public static final j0.d_2 jobNameLabel = new j0.d_2(ActionSlots.purchasesButton, false, -626346264);

    public static final j0.d_2 estimateLabel = new j0.d_2(ActionSlots.shoppingListButton, false, 275977395);

    public static final j0.d_2 deleteMaterialLabel = new j0.d_2(ActionSlots.changeOrdersButton, false, -1186577521);

    public static final j0.d_2 removeMaterialLabelScreen = new j0.d_2(ActionSlots.financesButton, false, -568116556);

    public static final j0.d_2 taskNameLabel = new j0.d_2(ActionSlots.scheduleEventButton, false, 83816657);

    public static final j0.d_2 taskLabel = new j0.d_2(ActionSlots.switchToJobButton, false, 487517811);

    public static final j0.d_2 totalAreaLabel = new j0.d_2(ActionSlots.clockInButton, false, 1180129041);

    public static final j0.d_2 unitCostLabel = new j0.d_2(ActionSlots.invoiceButton, false, -1676929165);

    public static final j0.d_2 qtyLabel = new j0.d_2(ActionSlots.scheduledEventsItem, false, 1666831944);

    public static final j0.d_2 markupLabel = new j0.d_2(ActionSlots.noTimeEntriesCard, false, 267346862);

    public static final j0.d_2 additionalNotesLabel = new j0.d_2(ActionSlots.spacerItem, false, 1210999369);

    /**
     * Wraps index 16: "Entry actions" passed to z2_2.b together with app.ui4.C0_2.b().
     */
    public static final j0.d_2 entryActionsLabel = new j0.d_2(JobFormLambdas.entryActions, false, 1856543133);

    /**
     * Index 17 gives plain "Edit"; the next field's index 18 gives "Delete" colored from the
     * composition local.
     */
    public static final j0.d_2 editButtonLabel = new j0.d_2(JobFormLambdas.editLabel, false, 1439887558);

    public static final j0.d_2 deleteButtonLabel = new j0.d_2(JobFormLambdas.deleteLabel, false, -1795101827);

    public static final j0.d_2 estimateNotGeneratedLabel = new j0.d_2(ActionSlots.localProviderItem, false, -817766334);

    public static final j0.d_2 confirmApproveLabel = new j0.d_2(ButtonContent.confirmApprove, false, 1411177891);

    public static final j0.d_2 closeJobConfirmLabel = new j0.d_2(TaskLambdas.cancelTextButton, false, 29369953);

    /**
     * Index 19 renders "Close job?".
     */
    public static final j0.d_2 closeJobQuestionScreen = new j0.d_2(JobFormLambdas.closeJobQuestion, false, 491495356);

    public static final j0.d_2 jobNameField = new j0.d_2(TaskLambdas.approveAnywayButton, false, -1827308507);

    public static final j0.d_2 notesField = new j0.d_2(TaskLambdas.cancelDialogButton, false, 1085850851);

    /**
     * Indices 20 and 21 give the short "Estimate not generated" title and the long approve-anyway
     * warning text.
     */
    public static final j0.d_2 estimateNotGeneratedMessage = new j0.d_2(JobFormLambdas.estimateNotGenerated, false, 1547976254);

    public static final j0.d_2 baselineWarningMessage = new j0.d_2(JobFormLambdas.baselineWarning, false, 857072285);

}
