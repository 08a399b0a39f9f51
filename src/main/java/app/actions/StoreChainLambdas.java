/*
 * Holds two shared j0.d_2 values built once at class initialization: one wraps the search-stores
 * label lambda (id 16) and one wraps StoreButtons.NewStoreButton, each with false and a fixed
 * integer.
 */
package app.actions;

public abstract class StoreChainLambdas {
    public static final j0.d_2 newStoreButtonLambda;
    public static final j0.d_2 searchStoresLambda;

    static {
        StoreFormLabelLambda storeFormLabelLambda = StoreFormLabelLambda.searchStoresLabel;
        searchStoresLambda = new j0.d_2(storeFormLabelLambda, false, 1908111560);
        StoreButtons storeButtons = StoreButtons.NewStoreButton;
        newStoreButtonLambda = new j0.d_2(storeButtons, false, -479936098);
    }
}
