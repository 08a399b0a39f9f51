/*
 * Builds an int table once, during class initialization, indexed by BillingMode ordinal: ordinal 1
 * maps to case 1 and ordinal 0 to case 2, while other ordinals stay 0.
 */
package app.finance.summary;

import app.repository.BillingMode;

// Switch table for BillingMode ordinals.
public abstract class ContractMapping {
    public static final int[] $SwitchMap$app$repository$BillingMode;

    static {
        int[] ordinals = new int[BillingMode.values().length];
        // Catching NoSuchFieldError keeps a missing constant from failing class loading.
        try {
            BillingMode contract = BillingMode.CONTRACT;
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BillingMode contract = BillingMode.CONTRACT;
            ordinals[0] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$repository$BillingMode = ordinals;
    }
}
