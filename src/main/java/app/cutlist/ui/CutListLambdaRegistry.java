/*
 * Creates twenty-seven d_2 wrappers during class initialization and keeps them in static final
 * fields. Eighteen wrap the CutListComposables instances for indices 0 to 17, and nine wrap
 * CutListFieldLambdas objects. Together with CutListDialogLambdas, every CutListComposables
 * instance is wrapped exactly once. Each construction passes its source object, false, and an
 * integer constant, and all twenty-seven constants here are distinct.
 */
package app.cutlist.ui;

import app.persistent.d_2;

/**
 * The class is abstract and has only static members, so it acts purely as a holder for these
 * constants.
 */
public abstract class CutListLambdaRegistry {
    public static final d_2 bottomEdgeLabel15;
    public static final d_2 bottomLabel10;
    public static final d_2 cutEntryAuxFirstLambda;
    public static final d_2 cutEntryAuxSecondLambda;
    public static final d_2 cutListSettingsIcon0;
    public static final d_2 cutListSettingsTitle2;
    public static final d_2 editCutAuxFirstLambda;
    public static final d_2 editCutAuxSecondLambda;
    public static final d_2 editCutAuxThirdLambda;
    public static final d_2 editCutLabel3;
    public static final d_2 emptyLambda1;
    public static final d_2 feetLabel7;
    public static final d_2 ftLabel12;
    public static final d_2 inLabel13;
    public static final d_2 inchesLabel8;
    public static final d_2 labelExampleHint16;
    public static final d_2 notesLabel11;
    public static final d_2 notesOptionalHint17;
    public static final d_2 numLabel9;
    public static final d_2 pieceLabelLabel4;
    public static final d_2 qtyLabel6;
    public static final d_2 quantityLabel5;
    public static final d_2 settingsAuxFirstLambda;
    public static final d_2 settingsAuxSecondLambda;
    public static final d_2 settingsAuxThirdLambda;
    public static final d_2 topLabel14;
    public static final d_2 unitSuffixLambda;

    static {
        // Each field is written exactly once, in the order of this block rather than the
        // alphabetical order of the declarations. Reading CutListComposables fields here triggers
        // that class's initialization if it has not yet run.
        d_2 composableLambda = new d_2(CutListComposables.cutListSettingsIcon, false, 601478566);
        cutListSettingsIcon0 = composableLambda;
        d_2 composableLambda2 = new d_2(CutListComposables.qtyLabel, false, -546693186);
        qtyLabel6 = composableLambda2;
        d_2 composableLambda3 = new d_2(CutListComposables.ftLabel, false, -1754736332);
        ftLabel12 = composableLambda3;
        d_2 composableLambda4 = new d_2(CutListComposables.inLabel, false, 1776819499);
        inLabel13 = composableLambda4;
        d_2 composableLambda5 = new d_2(CutListComposables.topLabel, false, 1128822426);
        topLabel14 = composableLambda5;
        // bottomEdgeLabel15 and bottomLabel10 wrap two instances that show the same "Bottom" text
        // but have different indices and constants. Callers can therefore pick either one, and
        // each can be edited without touching the other.
        d_2 composableLambda6 = new d_2(CutListComposables.bottomEdgeLabel, false, 1623442208);
        bottomEdgeLabel15 = composableLambda6;
        d_2 composableLambda7 = new d_2(CutListComposables.labelExampleHint, false, 416749685);
        labelExampleHint16 = composableLambda7;
        d_2 composableLambda8 = new d_2(CutListComposables.notesOptionalHint, false, 426520246);
        notesOptionalHint17 = composableLambda8;
        // This is the first of nine wrappers whose content comes from CutListFieldLambdas instead
        // of CutListComposables. Apart from the source class, they are built the same way.
        d_2 composableLambda9 = new d_2(CutListFieldLambdas.unitSuffix, false, 754163633);
        unitSuffixLambda = composableLambda9;
        // The method behind index 1 does nothing after its skip test, yet it still gets its own
        // wrapper and constant like every other entry.
        d_2 composableLambda10 = new d_2(CutListComposables.emptyLambda, false, 282596325);
        emptyLambda1 = composableLambda10;
        d_2 composableLambda11 = new d_2(CutListFieldLambdas.cutEntryAuxFirst, false, -543116224);
        cutEntryAuxFirstLambda = composableLambda11;
        d_2 composableLambda12 = new d_2(CutListFieldLambdas.cutEntryAuxSecond, false, 1556622206);
        cutEntryAuxSecondLambda = composableLambda12;
        // Indices 2 through 11 follow, mixed in with CutListFieldLambdas wrappers. Each field's
        // numeric suffix gives the CutListComposables index it wraps.
        d_2 composableLambda13 = new d_2(CutListComposables.cutListSettingsTitle, false, 1756936473);
        cutListSettingsTitle2 = composableLambda13;
        d_2 composableLambda14 = new d_2(CutListFieldLambdas.settingsAuxFirst, false, -1951887573);
        settingsAuxFirstLambda = composableLambda14;
        d_2 composableLambda15 = new d_2(CutListFieldLambdas.settingsAuxSecond, false, -689286627);
        settingsAuxSecondLambda = composableLambda15;
        d_2 composableLambda16 = new d_2(CutListFieldLambdas.settingsAuxThird, false, 2102582363);
        settingsAuxThirdLambda = composableLambda16;
        // Indices 3 through 11 are wrapped in a row here, each with its own constant.
        d_2 composableLambda17 = new d_2(CutListComposables.editCutLabel, false, -1255351946);
        editCutLabel3 = composableLambda17;
        d_2 composableLambda18 = new d_2(CutListComposables.pieceLabelLabel, false, -1165501947);
        pieceLabelLabel4 = composableLambda18;
        d_2 composableLambda19 = new d_2(CutListComposables.quantityLabel, false, -1205776146);
        quantityLabel5 = composableLambda19;
        d_2 composableLambda20 = new d_2(CutListComposables.feetLabel, false, -1444851039);
        feetLabel7 = composableLambda20;
        d_2 composableLambda21 = new d_2(CutListComposables.inchesLabel, false, -41346614);
        inchesLabel8 = composableLambda21;
        d_2 composableLambda22 = new d_2(CutListComposables.numLabel, false, 922686090);
        numLabel9 = composableLambda22;
        d_2 composableLambda23 = new d_2(CutListComposables.bottomLabel, false, 1077806660);
        bottomLabel10 = composableLambda23;
        d_2 composableLambda24 = new d_2(CutListComposables.notesLabel, false, -432734195);
        notesLabel11 = composableLambda24;
        // The last three wrappers come from CutListFieldLambdas. No CutListComposables index is
        // wrapped after this point.
        d_2 composableLambda25 = new d_2(CutListFieldLambdas.editCutAuxFirst, false, 2130291171);
        editCutAuxFirstLambda = composableLambda25;
        d_2 composableLambda26 = new d_2(CutListFieldLambdas.editCutAuxSecond, false, 530597516);
        editCutAuxSecondLambda = composableLambda26;
        d_2 composableLambda27 = new d_2(CutListFieldLambdas.editCutAuxThird, false, -1211626325);
        editCutAuxThirdLambda = composableLambda27;
    }
}
