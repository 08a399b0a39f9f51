package app.materials.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Fields initialize in declaration order when the class is first used, and that also initializes
 * ButtonContent and CategoryLabelContent. The integers are passed through as given, and each field
 * here uses a different one.
 */
public abstract class ScanSetupItems {
    public static final ComposableLambda plusLabel = ComposableLambdaKt.composableLambdaInstance(-472883304, false, CategoryLabelContent.plusLabel);
    public static final ComposableLambda exportOcrReportButton = ComposableLambdaKt.composableLambdaInstance(2041889196, false, ButtonContent.exportOcrReportButton);
    public static final ComposableLambda blankLabel = ComposableLambdaKt.composableLambdaInstance(1886060872, false, CategoryLabelContent.blankLabel);
    public static final ComposableLambda allCategoriesLabel = ComposableLambdaKt.composableLambdaInstance(2107963641, false, CategoryLabelContent.allCategoriesLabel);
    public static final ComposableLambda manageCategoriesLabel = ComposableLambdaKt.composableLambdaInstance(-2122348908, false, CategoryLabelContent.manageCategoriesLabel);
    public static final ComposableLambda manageUnitsLabel = ComposableLambdaKt.composableLambdaInstance(-2012517301, false, CategoryLabelContent.manageUnitsLabel);
    public static final ComposableLambda searchLabel = ComposableLambdaKt.composableLambdaInstance(-1114588438, false, CategoryLabelContent.searchLabel);
    public static final ComposableLambda addManuallyButton = ComposableLambdaKt.composableLambdaInstance(-2004714939, false, ButtonContent.addManuallyButton);
    public static final ComposableLambda scanFromCameraButton = ComposableLambdaKt.composableLambdaInstance(-1750794291, false, ButtonContent.scanFromCameraButton);
    public static final ComposableLambda scanFromGalleryButton = ComposableLambdaKt.composableLambdaInstance(159023414, false, ButtonContent.scanFromGalleryButton);
    public static final ComposableLambda addMaterialLabel = ComposableLambdaKt.composableLambdaInstance(1690168158, false, CategoryLabelContent.addMaterialLabel);
    public static final ComposableLambda materialPromptLabel = ComposableLambdaKt.composableLambdaInstance(1256204477, false, CategoryLabelContent.materialPromptLabel);
    public static final ComposableLambda deleteButtonLabel = ComposableLambdaKt.composableLambdaInstance(-1197008836, false, CategoryLabelContent.deleteButtonLabel);
}
