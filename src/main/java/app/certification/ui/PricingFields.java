package app.certification.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Indices 8 to 13 provide the pricing labels; materialsWasteHintField uses the hint text from
 * index 11.
 */
public abstract class PricingFields {
    public static final ComposableLambda salesTaxPercentField;
    public static final ComposableLambda materialsMarkupField;
    public static final ComposableLambda materialsWasteField;
    public static final ComposableLambda materialsWasteHintField;
    public static final ComposableLambda laborRateField;
    public static final ComposableLambda billingIncrementField;
    public static final ComposableLambda pricingExtraRowField;
    public static final ComposableLambda pricingTrailingField;

    static {
        salesTaxPercentField = ComposableLambdaKt.composableLambdaInstance(1604896763, false, FieldContent.salesTaxLabel);
        materialsMarkupField = ComposableLambdaKt.composableLambdaInstance(-885696334, false, FieldContent.materialsMarkupLabel);
        materialsWasteField = ComposableLambdaKt.composableLambdaInstance(-183761741, false, FieldContent.materialsWasteLabel);
        // Wraps hint text, not a label, although it is built the same way as the fields around it.
        materialsWasteHintField = ComposableLambdaKt.composableLambdaInstance(393557824, false, FieldContent.materialsWasteHint);
        laborRateField = ComposableLambdaKt.composableLambdaInstance(1220107445, false, FieldContent.laborRateLabel);
        billingIncrementField = ComposableLambdaKt.composableLambdaInstance(1922042038, false, FieldContent.billingIncrementLabel);
        // These two wrap CertificationComposables members, not FieldContent labels.
        pricingExtraRowField = ComposableLambdaKt.composableLambdaInstance(937863566, false, CertificationComposables.pricingExtraRow);
        pricingTrailingField = ComposableLambdaKt.composableLambdaInstance(612259231, false, CertificationComposables.pricingTrailing);
    }
}
