package app.cutlist.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Has only static fields, assigned once in the static block, and is abstract, so it cannot be
 * instantiated directly. It wraps CutListComposables indices 0 to 17, and CutListDialogLambdas
 * wraps 18 to 25, so no index is wrapped by both. Each field's numeric suffix is the index it
 * wraps.
 */
public abstract class CutListLambdaRegistry {
    public static final ComposableLambda bottomEdgeLabel15;
    public static final ComposableLambda bottomLabel10;
    public static final ComposableLambda cutEntryAuxFirstLambda;
    public static final ComposableLambda cutEntryAuxSecondLambda;
    public static final ComposableLambda cutListSettingsIcon0;
    public static final ComposableLambda cutListSettingsTitle2;
    public static final ComposableLambda editCutAuxFirstLambda;
    public static final ComposableLambda editCutAuxSecondLambda;
    public static final ComposableLambda editCutAuxThirdLambda;
    public static final ComposableLambda editCutLabel3;
    public static final ComposableLambda emptyLambda1;
    public static final ComposableLambda feetLabel7;
    public static final ComposableLambda ftLabel12;
    public static final ComposableLambda inLabel13;
    public static final ComposableLambda inchesLabel8;
    public static final ComposableLambda labelExampleHint16;
    public static final ComposableLambda notesLabel11;
    public static final ComposableLambda notesOptionalHint17;
    public static final ComposableLambda numLabel9;
    public static final ComposableLambda pieceLabelLabel4;
    public static final ComposableLambda qtyLabel6;
    public static final ComposableLambda quantityLabel5;
    public static final ComposableLambda settingsAuxFirstLambda;
    public static final ComposableLambda settingsAuxSecondLambda;
    public static final ComposableLambda settingsAuxThirdLambda;
    public static final ComposableLambda topLabel14;
    public static final ComposableLambda unitSuffixLambda;

    static {
        // Reading CutListComposables.cutListSettingsIcon here makes Java initialise
        // CutListComposables first, so the instance passed in is already assigned. Every wrapper
        // gets false and its own int; no int repeats in either registry, and a new entry should
        // keep that.
        ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(601478566, false, CutListComposables.cutListSettingsIcon);
        cutListSettingsIcon0 = composableLambda;
        ComposableLambda composableLambda2 = ComposableLambdaKt.composableLambdaInstance(-546693186, false, CutListComposables.qtyLabel);
        qtyLabel6 = composableLambda2;
        ComposableLambda composableLambda3 = ComposableLambdaKt.composableLambdaInstance(-1754736332, false, CutListComposables.ftLabel);
        ftLabel12 = composableLambda3;
        ComposableLambda composableLambda4 = ComposableLambdaKt.composableLambdaInstance(1776819499, false, CutListComposables.inLabel);
        inLabel13 = composableLambda4;
        ComposableLambda composableLambda5 = ComposableLambdaKt.composableLambdaInstance(1128822426, false, CutListComposables.topLabel);
        topLabel14 = composableLambda5;
        ComposableLambda composableLambda6 = ComposableLambdaKt.composableLambdaInstance(1623442208, false, CutListComposables.bottomEdgeLabel);
        bottomEdgeLabel15 = composableLambda6;
        ComposableLambda composableLambda7 = ComposableLambdaKt.composableLambdaInstance(416749685, false, CutListComposables.labelExampleHint);
        labelExampleHint16 = composableLambda7;
        ComposableLambda composableLambda8 = ComposableLambdaKt.composableLambdaInstance(426520246, false, CutListComposables.notesOptionalHint);
        notesOptionalHint17 = composableLambda8;
        // Entries from CutListFieldLambdas are mixed in with the label wrappers. Each field is
        // final and assigned exactly once, so the order of this block only sets construction
        // order. Which field gets which wrapper does not depend on it.
        ComposableLambda composableLambda9 = ComposableLambdaKt.composableLambdaInstance(754163633, false, CutListFieldLambdas.unitSuffix);
        unitSuffixLambda = composableLambda9;
        ComposableLambda composableLambda10 = ComposableLambdaKt.composableLambdaInstance(282596325, false, CutListComposables.emptyLambda);
        emptyLambda1 = composableLambda10;
        ComposableLambda composableLambda11 = ComposableLambdaKt.composableLambdaInstance(-543116224, false, CutListFieldLambdas.cutEntryAuxFirst);
        cutEntryAuxFirstLambda = composableLambda11;
        ComposableLambda composableLambda12 = ComposableLambdaKt.composableLambdaInstance(1556622206, false, CutListFieldLambdas.cutEntryAuxSecond);
        cutEntryAuxSecondLambda = composableLambda12;
        ComposableLambda composableLambda13 = ComposableLambdaKt.composableLambdaInstance(1756936473, false, CutListComposables.cutListSettingsTitle);
        cutListSettingsTitle2 = composableLambda13;
        ComposableLambda composableLambda14 = ComposableLambdaKt.composableLambdaInstance(-1951887573, false, CutListFieldLambdas.settingsAuxFirst);
        settingsAuxFirstLambda = composableLambda14;
        ComposableLambda composableLambda15 = ComposableLambdaKt.composableLambdaInstance(-689286627, false, CutListFieldLambdas.settingsAuxSecond);
        settingsAuxSecondLambda = composableLambda15;
        ComposableLambda composableLambda16 = ComposableLambdaKt.composableLambdaInstance(2102582363, false, CutListFieldLambdas.settingsAuxThird);
        settingsAuxThirdLambda = composableLambda16;
        ComposableLambda composableLambda17 = ComposableLambdaKt.composableLambdaInstance(-1255351946, false, CutListComposables.editCutLabel);
        editCutLabel3 = composableLambda17;
        ComposableLambda composableLambda18 = ComposableLambdaKt.composableLambdaInstance(-1165501947, false, CutListComposables.pieceLabelLabel);
        pieceLabelLabel4 = composableLambda18;
        ComposableLambda composableLambda19 = ComposableLambdaKt.composableLambdaInstance(-1205776146, false, CutListComposables.quantityLabel);
        quantityLabel5 = composableLambda19;
        ComposableLambda composableLambda20 = ComposableLambdaKt.composableLambdaInstance(-1444851039, false, CutListComposables.feetLabel);
        feetLabel7 = composableLambda20;
        ComposableLambda composableLambda21 = ComposableLambdaKt.composableLambdaInstance(-41346614, false, CutListComposables.inchesLabel);
        inchesLabel8 = composableLambda21;
        ComposableLambda composableLambda22 = ComposableLambdaKt.composableLambdaInstance(922686090, false, CutListComposables.numLabel);
        numLabel9 = composableLambda22;
        ComposableLambda composableLambda23 = ComposableLambdaKt.composableLambdaInstance(1077806660, false, CutListComposables.bottomLabel);
        bottomLabel10 = composableLambda23;
        ComposableLambda composableLambda24 = ComposableLambdaKt.composableLambdaInstance(-432734195, false, CutListComposables.notesLabel);
        notesLabel11 = composableLambda24;
        ComposableLambda composableLambda25 = ComposableLambdaKt.composableLambdaInstance(2130291171, false, CutListFieldLambdas.editCutAuxFirst);
        editCutAuxFirstLambda = composableLambda25;
        ComposableLambda composableLambda26 = ComposableLambdaKt.composableLambdaInstance(530597516, false, CutListFieldLambdas.editCutAuxSecond);
        editCutAuxSecondLambda = composableLambda26;
        ComposableLambda composableLambda27 = ComposableLambdaKt.composableLambdaInstance(-1211626325, false, CutListFieldLambdas.editCutAuxThird);
        editCutAuxThirdLambda = composableLambda27;
    }
}
