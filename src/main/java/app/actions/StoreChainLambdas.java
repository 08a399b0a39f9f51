package app.actions;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Holds the chain list wrappers: the search label (id 16) and StoreButtons.NewStoreButton.
 */
public abstract class StoreChainLambdas {
    public static final ComposableLambda newStoreButtonLambda;
    public static final ComposableLambda searchStoresLambda;

    static {
        StoreFormLabelLambda storeFormLabelLambda = StoreFormLabelLambda.searchStoresLabel;
        searchStoresLambda = ComposableLambdaKt.composableLambdaInstance(1908111560, false, storeFormLabelLambda);
        StoreButtons storeButtons = StoreButtons.NewStoreButton;
        newStoreButtonLambda = ComposableLambdaKt.composableLambdaInstance(-479936098, false, storeButtons);
    }
}
