/*
 * Holds static d_2 values for the setup and list controls. Each one pairs a ButtonContent or
 * CategoryLabelContent constant with false and its own int. They are built once, when the class
 * initializes, and shared by all readers.
 */
package app.materials.ui;

import app.persistent.d_2;

public abstract class ScanSetupItems {
    public static final d_2 plusLabel = new d_2(CategoryLabelContent.plusLabel, false, -472883304);
    /**
     * The export entry is a ButtonContent constant, not a label, like the other button fields
     * here.
     */
    public static final d_2 exportOcrReportButton = new d_2(ButtonContent.exportOcrReportButton, false, 2041889196);
    public static final d_2 blankLabel = new d_2(CategoryLabelContent.blankLabel, false, 1886060872);
    public static final d_2 allCategoriesLabel = new d_2(CategoryLabelContent.allCategoriesLabel, false, 2107963641);
    public static final d_2 manageCategoriesLabel = new d_2(CategoryLabelContent.manageCategoriesLabel, false, -2122348908);
    public static final d_2 manageUnitsLabel = new d_2(CategoryLabelContent.manageUnitsLabel, false, -2012517301);
    public static final d_2 searchLabel = new d_2(CategoryLabelContent.searchLabel, false, -1114588438);
    /**
     * The manual, camera and gallery entry points are separate ButtonContent constants with
     * separate d_2 values, so each can change on its own.
     */
    public static final d_2 addManuallyButton = new d_2(ButtonContent.addManuallyButton, false, -2004714939);
    public static final d_2 scanFromCameraButton = new d_2(ButtonContent.scanFromCameraButton, false, -1750794291);
    public static final d_2 scanFromGalleryButton = new d_2(ButtonContent.scanFromGalleryButton, false, 159023414);
    public static final d_2 addMaterialLabel = new d_2(CategoryLabelContent.addMaterialLabel, false, 1690168158);
    /**
     * materialPromptLabel and addMaterialLabel wrap different CategoryLabelContent constants, even
     * though both relate to adding a material.
     */
    public static final d_2 materialPromptLabel = new d_2(CategoryLabelContent.materialPromptLabel, false, 1256204477);
    public static final d_2 deleteButtonLabel = new d_2(CategoryLabelContent.deleteButtonLabel, false, -1197008836);
}
