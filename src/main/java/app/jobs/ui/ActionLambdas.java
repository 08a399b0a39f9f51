/*
 * Holds ten shared static j0.d_2 wrappers, each built from one body plus false and its own int
 * constant; three bodies come from ActionSlots.INSTANCE getters and seven are JobFormLambdas
 * instances.
 */
package app.jobs.ui;

public abstract class ActionLambdas {

    public static final j0.d_2 materialHeader = new j0.d_2(ActionSlots.INSTANCE.getCancel(), false, 651229827);

    public static final j0.d_2 materialSubtitle = new j0.d_2(ActionSlots.INSTANCE.getSave(), false, -1694633222);

    /**
     * Wraps JobFormLambdas index 1, which renders the text "Category"; the four fields after it
     * map to indices 2 through 5, markupField to 6, and notesField to 0.
     */
    public static final j0.d_2 categoryLabel = new j0.d_2(JobFormLambdas.category, false, -947990822);

    public static final j0.d_2 materialField = new j0.d_2(JobFormLambdas.material, false, 1860736721);

    public static final j0.d_2 materialNameField = new j0.d_2(JobFormLambdas.materialName, false, 333330061);

    public static final j0.d_2 unitCostField = new j0.d_2(JobFormLambdas.unitCost, false, -1106494012);

    public static final j0.d_2 qtyField = new j0.d_2(JobFormLambdas.qty, false, 1165819378);

    public static final j0.d_2 markupField = new j0.d_2(JobFormLambdas.markupOptional, false, 972345669);

    public static final j0.d_2 notesHeader = new j0.d_2(ActionSlots.INSTANCE.getUpdatePrice(), false, 13950768);

    public static final j0.d_2 notesField = new j0.d_2(JobFormLambdas.notesOptional, false, -1227272727);

}
