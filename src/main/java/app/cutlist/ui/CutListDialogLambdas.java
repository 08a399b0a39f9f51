/*
 * Builds eighteen d_2 wrappers once, during class initialization, and exposes them as static
 * constants. Eight wrap the CutListComposables instances for indices 18 to 25, and ten wrap
 * CutListFieldLambdas objects. Each construction passes its source object, false, and its own
 * integer constant.
 */
package app.cutlist.ui;

import app.persistent.d_2;

/**
 * The class is abstract and has only static members, so it serves as a holder and is never
 * instantiated directly.
 */
public abstract class CutListDialogLambdas {
    public static final d_2 auxLambda25;
    public static final d_2 auxLambda26;
    public static final d_2 auxLambda27;
    public static final d_2 auxLambda28;
    public static final d_2 auxLambda29;
    public static final d_2 auxLambda32;
    public static final d_2 auxLambda33;
    public static final d_2 auxLambda34;
    public static final d_2 auxLambda35;
    public static final d_2 auxLambda36;
    public static final d_2 editCutListTitle21;
    public static final d_2 listNameHint19;
    public static final d_2 listNameLabel22;
    public static final d_2 materialHint20;
    public static final d_2 materialOptionalHint24;
    public static final d_2 newCutListDefault25;
    public static final d_2 newCutListTitle18;
    public static final d_2 roomOptionalHint23;

    static {
        // Reading CutListFieldLambdas and CutListComposables fields here triggers their class
        // initialization if it has not yet run. Each wrapper is built into a local and then
        // assigned, in this order rather than the order of declaration.
        d_2 composableLambda = new d_2(CutListFieldLambdas.auxContent25, false, -38746356);
        auxLambda25 = composableLambda;
        d_2 composableLambda2 = new d_2(CutListFieldLambdas.auxContent26, false, -969498324);
        auxLambda26 = composableLambda2;
        d_2 composableLambda3 = new d_2(CutListFieldLambdas.auxContent27, false, 620418549);
        auxLambda27 = composableLambda3;
        d_2 composableLambda4 = new d_2(CutListFieldLambdas.auxContent28, false, -1769671723);
        auxLambda28 = composableLambda4;
        // The suffix 25 matches CutListComposables index 25. auxLambda25 wraps a different object,
        // auxContent25, so the shared number does not link the two.
        d_2 composableLambda5 = new d_2(CutListComposables.newCutListDefault, false, 439189026);
        newCutListDefault25 = composableLambda5;
        d_2 composableLambda6 = new d_2(CutListFieldLambdas.auxContent29, false, 685282701);
        auxLambda29 = composableLambda6;
        d_2 composableLambda7 = new d_2(CutListFieldLambdas.auxContent32, false, 1018424405);
        auxLambda32 = composableLambda7;
        d_2 composableLambda8 = new d_2(CutListFieldLambdas.auxContent33, false, 1854877773);
        auxLambda33 = composableLambda8;
        d_2 composableLambda9 = new d_2(CutListFieldLambdas.auxContent34, false, -2022200821);
        auxLambda34 = composableLambda9;
        // Indices 18 to 24 are wrapped below. Together with index 25 above, this class covers
        // every CutListComposables instance that CutListLambdaRegistry does not wrap.
        d_2 composableLambda10 = new d_2(CutListComposables.newCutListTitle, false, -330146330);
        newCutListTitle18 = composableLambda10;
        d_2 composableLambda11 = new d_2(CutListComposables.listNameHint, false, -520146379);
        listNameHint19 = composableLambda11;
        d_2 composableLambda12 = new d_2(CutListComposables.materialHint, false, -2048773282);
        materialHint20 = composableLambda12;
        d_2 composableLambda13 = new d_2(CutListFieldLambdas.auxContent35, false, 851243613);
        auxLambda35 = composableLambda13;
        d_2 composableLambda14 = new d_2(CutListFieldLambdas.auxContent36, false, -1997142817);
        auxLambda36 = composableLambda14;
        d_2 composableLambda15 = new d_2(CutListComposables.editCutListTitle, false, -1966620764);
        editCutListTitle21 = composableLambda15;
        d_2 composableLambda16 = new d_2(CutListComposables.listNameLabel, false, -1873026187);
        listNameLabel22 = composableLambda16;
        d_2 composableLambda17 = new d_2(CutListComposables.roomOptionalHint, false, -615298260);
        roomOptionalHint23 = composableLambda17;
        // All eighteen integer constants passed in this class differ from one another.
        d_2 composableLambda18 = new d_2(CutListComposables.materialOptionalHint, false, 1548003949);
        materialOptionalHint24 = composableLambda18;
    }
}
