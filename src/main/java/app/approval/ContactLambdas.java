package app.approval;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class ContactLambdas {
    /**
     * contactLambda renders "Store Chain", phoneLambda and websiteLambda "Clear", and faxLambda
     * "Location".
     */
    public static final ComposableLambda contactLambda = ComposableLambdaKt.composableLambdaInstance(245409125, false, ScreenContent.storeChainLabel);

    public static final ComposableLambda phoneLambda = ComposableLambdaKt.composableLambdaInstance(-990741973, false, ScreenContent.clearFieldButton);

    static {
        // Static blocks and field initializers run in source order, so this is created between
        // phoneLambda and faxLambda.
        ComposableLambdaKt.composableLambdaInstance(-356442964, false, ScreenContent.addStoreButton);
    }

    public static final ComposableLambda faxLambda = ComposableLambdaKt.composableLambdaInstance(287050995, false, ScreenContent.locationLabel);

    public static final ComposableLambda websiteLambda = ComposableLambdaKt.composableLambdaInstance(425660217, false, ScreenContent.clearLocationButton);

    static {
        ComposableLambdaKt.composableLambdaInstance(528137210, false, ScreenContent.addLocationButton);
    }
}
