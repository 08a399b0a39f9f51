package app.cutlist.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Holds the dialog entries: CutListComposables indices 18 to 25 plus the aux entries from
 * CutListFieldLambdas. It follows the same pattern as CutListLambdaRegistry: a final static field
 * per wrapper, false, and a distinct int.
 */
public abstract class CutListDialogLambdas {
    public static final ComposableLambda auxLambda25;
    public static final ComposableLambda auxLambda26;
    public static final ComposableLambda auxLambda27;
    public static final ComposableLambda auxLambda28;
    public static final ComposableLambda auxLambda29;
    public static final ComposableLambda auxLambda32;
    public static final ComposableLambda auxLambda33;
    public static final ComposableLambda auxLambda34;
    public static final ComposableLambda auxLambda35;
    public static final ComposableLambda auxLambda36;
    public static final ComposableLambda editCutListTitle21;
    public static final ComposableLambda listNameHint19;
    public static final ComposableLambda listNameLabel22;
    public static final ComposableLambda materialHint20;
    public static final ComposableLambda materialOptionalHint24;
    public static final ComposableLambda newCutListDefault25;
    public static final ComposableLambda newCutListTitle18;
    public static final ComposableLambda roomOptionalHint23;

    static {
        ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-38746356, false, CutListFieldLambdas.auxContent25);
        auxLambda25 = composableLambda;
        ComposableLambda composableLambda2 = ComposableLambdaKt.composableLambdaInstance(-969498324, false, CutListFieldLambdas.auxContent26);
        auxLambda26 = composableLambda2;
        ComposableLambda composableLambda3 = ComposableLambdaKt.composableLambdaInstance(620418549, false, CutListFieldLambdas.auxContent27);
        auxLambda27 = composableLambda3;
        ComposableLambda composableLambda4 = ComposableLambdaKt.composableLambdaInstance(-1769671723, false, CutListFieldLambdas.auxContent28);
        auxLambda28 = composableLambda4;
        // Index 25 is also what any out-of-range index runs. This wrapper is tied to the
        // newCutListDefault field, not to the number, so renumbering the switch must keep that
        // field mapped to the default branch.
        ComposableLambda composableLambda5 = ComposableLambdaKt.composableLambdaInstance(439189026, false, CutListComposables.newCutListDefault);
        newCutListDefault25 = composableLambda5;
        ComposableLambda composableLambda6 = ComposableLambdaKt.composableLambdaInstance(685282701, false, CutListFieldLambdas.auxContent29);
        auxLambda29 = composableLambda6;
        ComposableLambda composableLambda7 = ComposableLambdaKt.composableLambdaInstance(1018424405, false, CutListFieldLambdas.auxContent32);
        auxLambda32 = composableLambda7;
        ComposableLambda composableLambda8 = ComposableLambdaKt.composableLambdaInstance(1854877773, false, CutListFieldLambdas.auxContent33);
        auxLambda33 = composableLambda8;
        ComposableLambda composableLambda9 = ComposableLambdaKt.composableLambdaInstance(-2022200821, false, CutListFieldLambdas.auxContent34);
        auxLambda34 = composableLambda9;
        // Title, hints and labels for the new and edit list dialogs (indices 18 to 24) are wrapped
        // below, in the same order as in CutListComposables except for 25 above.
        ComposableLambda composableLambda10 = ComposableLambdaKt.composableLambdaInstance(-330146330, false, CutListComposables.newCutListTitle);
        newCutListTitle18 = composableLambda10;
        ComposableLambda composableLambda11 = ComposableLambdaKt.composableLambdaInstance(-520146379, false, CutListComposables.listNameHint);
        listNameHint19 = composableLambda11;
        ComposableLambda composableLambda12 = ComposableLambdaKt.composableLambdaInstance(-2048773282, false, CutListComposables.materialHint);
        materialHint20 = composableLambda12;
        ComposableLambda composableLambda13 = ComposableLambdaKt.composableLambdaInstance(851243613, false, CutListFieldLambdas.auxContent35);
        auxLambda35 = composableLambda13;
        ComposableLambda composableLambda14 = ComposableLambdaKt.composableLambdaInstance(-1997142817, false, CutListFieldLambdas.auxContent36);
        auxLambda36 = composableLambda14;
        ComposableLambda composableLambda15 = ComposableLambdaKt.composableLambdaInstance(-1966620764, false, CutListComposables.editCutListTitle);
        editCutListTitle21 = composableLambda15;
        ComposableLambda composableLambda16 = ComposableLambdaKt.composableLambdaInstance(-1873026187, false, CutListComposables.listNameLabel);
        listNameLabel22 = composableLambda16;
        ComposableLambda composableLambda17 = ComposableLambdaKt.composableLambdaInstance(-615298260, false, CutListComposables.roomOptionalHint);
        roomOptionalHint23 = composableLambda17;
        ComposableLambda composableLambda18 = ComposableLambdaKt.composableLambdaInstance(1548003949, false, CutListComposables.materialOptionalHint);
        materialOptionalHint24 = composableLambda18;
    }
}
