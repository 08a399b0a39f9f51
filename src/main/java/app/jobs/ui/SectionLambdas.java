/*
 * Holds five static j0.d_2 wrappers, each pairing one ActionSlots member with false and its own
 * int constant; what each shows depends on the wrapped member.
 */
package app.jobs.ui;

public abstract class SectionLambdas {

    public static final j0.d_2 sectionHeader = new j0.d_2(ActionSlots.okButton, false, 1405073294);

    public static final j0.d_2 sectionFooter = new j0.d_2(ActionSlots.approveAllButton, false, 1112239045);

    public static final j0.d_2 sectionSubtitle = new j0.d_2(ActionSlots.lockAndContinueButton, false, 329276965);

    public static final j0.d_2 sectionDivider = new j0.d_2(ActionSlots.reviewButton, false, 635017315);

    public static final j0.d_2 sectionHint = new j0.d_2(ActionSlots.cancelPromptButton, false, 193296606);

}
