package app.materials.ui;

import app.persistent.d_2;

// Composable lambda wrappers for the section content lambdas.
// Each field wraps a composable content singleton from ButtonContent.
public abstract class SectionLambdaCache {

    /**
     * Each field reads a ButtonContent singleton during this class's static initialization, so
     * ButtonContent is initialized first.
     */
    public static final d_2 editButtonLambda = new d_2(
            ButtonContent.editButton, false, -1978591436);

    public static final d_2 deleteOutlinedButtonLambda = new d_2(
            ButtonContent.deleteOutlinedButton, false, -1894650424);

    public static final d_2 addPriceButtonLambda = new d_2(
            ButtonContent.addPriceButton, false, 1880592605);

    public static final d_2 searchButtonLambda = new d_2(
            ButtonContent.searchButton, false, -242116601);

    public static final d_2 editItemButtonLambda = new d_2(
            ButtonContent.editItemButton, false, 1787620418);
}
