package app.jobs.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Every entry here wraps an ActionSlots member, passing false and its own int.
 */
public abstract class SectionLambdas {

    public static final ComposableLambda sectionHeader = ComposableLambdaKt.composableLambdaInstance(1405073294, false, ActionSlots.okButton);

    public static final ComposableLambda sectionFooter = ComposableLambdaKt.composableLambdaInstance(1112239045, false, ActionSlots.approveAllButton);

    public static final ComposableLambda sectionSubtitle = ComposableLambdaKt.composableLambdaInstance(329276965, false, ActionSlots.lockAndContinueButton);

    public static final ComposableLambda sectionDivider = ComposableLambdaKt.composableLambdaInstance(635017315, false, ActionSlots.reviewButton);

    public static final ComposableLambda sectionHint = ComposableLambdaKt.composableLambdaInstance(193296606, false, ActionSlots.cancelPromptButton);

}
