package app.ui.customer;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Shared wrappers for the search bar and customer buttons, created once when the class is first
 * used.
 */
public abstract class SearchComposables {
    static {
        // The first three wrap ActionBarLambda indexes 14 to 16, and the last three wrap
        // CustomerButtonContent entries. A field's name does not decide its content.
        final ActionBarLambda searchCustomersLabelButton = ActionBarLambda.SearchCustomersLabel;
        searchCustomersLabel = ComposableLambdaKt.composableLambdaInstance(-1054348597, false, searchCustomersLabelButton);
        final ActionBarLambda clearSearchButton = ActionBarLambda.ClearSearchButton;
        clearSearchLabel = ComposableLambdaKt.composableLambdaInstance(80460720, false, clearSearchButton);
        final ActionBarLambda closeSearchButton = ActionBarLambda.CloseSearchButton;
        closeSearchLabel = ComposableLambdaKt.composableLambdaInstance(632662384, false, closeSearchButton);
        final CustomerButtonContent newCustomerButton = CustomerButtonContent.NEW_CUSTOMER_BUTTON;
        searchScheduleLabel = ComposableLambdaKt.composableLambdaInstance(-17477383, false, newCustomerButton);
        final CustomerButtonContent editButton = CustomerButtonContent.EDIT_BUTTON;
        searchCallLabel = ComposableLambdaKt.composableLambdaInstance(-61939714, false, editButton);
        final CustomerButtonContent deleteButton = CustomerButtonContent.DELETE_BUTTON;
        searchNotesLabel = ComposableLambdaKt.composableLambdaInstance(-1735519149, false, deleteButton);
    }

    public static final ComposableLambda searchCustomersLabel;
    public static final ComposableLambda clearSearchLabel;
    public static final ComposableLambda closeSearchLabel;
    public static final ComposableLambda searchScheduleLabel;
    public static final ComposableLambda searchCallLabel;
    public static final ComposableLambda searchNotesLabel;

}
