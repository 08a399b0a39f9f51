/*
 * Groups the pricing slots. Six wrap FieldContent labels 8 to 13 and two wrap
 * CertificationComposables lambdas. All are built once in the static block, and every reader
 * shares the same instances.
 */
package app.certification.ui;

import app.persistent.ComposableLambda;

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
        salesTaxPercentField = new ComposableLambda(FieldContent.salesTaxLabel, false, 1604896763);
        materialsMarkupField = new ComposableLambda(FieldContent.materialsMarkupLabel, false, -885696334);
        materialsWasteField = new ComposableLambda(FieldContent.materialsWasteLabel, false, -183761741);
        // Wraps the full-sentence hint at index 11 rather than a short label, so it is a separate
        // slot from materialsWasteField.
        materialsWasteHintField = new ComposableLambda(FieldContent.materialsWasteHint, false, 393557824);
        laborRateField = new ComposableLambda(FieldContent.laborRateLabel, false, 1220107445);
        billingIncrementField = new ComposableLambda(FieldContent.billingIncrementLabel, false, 1922042038);
        // The last two slots wrap CertificationComposables lambdas rather than FieldContent, so
        // their content comes from outside the label switch.
        pricingExtraRowField = new ComposableLambda(CertificationComposables.pricingExtraRow, false, 937863566);
        pricingTrailingField = new ComposableLambda(CertificationComposables.pricingTrailing, false, 612259231);
    }
}
