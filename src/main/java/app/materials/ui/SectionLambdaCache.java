package app.materials.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
// Composable lambda wrappers for the section content lambdas.
// Each field wraps a composable content singleton from ButtonContent.
public abstract class SectionLambdaCache {

    /**
     * Each field reads a ButtonContent singleton during this class's static initialization, so
     * ButtonContent is initialized first.
     */
    public static final ComposableLambda editButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1978591436, false, ButtonContent.editButton);

    public static final ComposableLambda deleteOutlinedButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1894650424, false, ButtonContent.deleteOutlinedButton);

    public static final ComposableLambda addPriceButtonLambda = ComposableLambdaKt.composableLambdaInstance(1880592605, false, ButtonContent.addPriceButton);

    public static final ComposableLambda searchButtonLambda = ComposableLambdaKt.composableLambdaInstance(-242116601, false, ButtonContent.searchButton);

    public static final ComposableLambda editItemButtonLambda = ComposableLambdaKt.composableLambdaInstance(1787620418, false, ButtonContent.editItemButton);
}
