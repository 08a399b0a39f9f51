/*
 * Creates six shared ComposableLambda wrappers once at class initialisation. Three wrap the
 * ActionBarLambda search entries (indexes 14, 15 and 16) and three wrap CustomerButtonContent
 * buttons.
 */
package app.ui.customer;

import app.persistent.ComposableLambda;

public abstract class SearchComposables {
    static {
        final ActionBarLambda searchCustomersLabelButton = ActionBarLambda.SearchCustomersLabel;
        searchCustomersLabel = new ComposableLambda(searchCustomersLabelButton, false, -1054348597);
        // clearSearchLabel and closeSearchLabel draw the same icon and differ only in their
        // description text.
        final ActionBarLambda clearSearchButton = ActionBarLambda.ClearSearchButton;
        clearSearchLabel = new ComposableLambda(clearSearchButton, false, 80460720);
        final ActionBarLambda closeSearchButton = ActionBarLambda.CloseSearchButton;
        closeSearchLabel = new ComposableLambda(closeSearchButton, false, 632662384);
        // Go by the wrapped entry, not the field name: searchScheduleLabel wraps
        // NEW_CUSTOMER_BUTTON, searchCallLabel wraps EDIT_BUTTON and searchNotesLabel wraps
        // DELETE_BUTTON.
        final CustomerButtonContent newCustomerButton = CustomerButtonContent.NEW_CUSTOMER_BUTTON;
        searchScheduleLabel = new ComposableLambda(newCustomerButton, false, -17477383);
        final CustomerButtonContent editButton = CustomerButtonContent.EDIT_BUTTON;
        searchCallLabel = new ComposableLambda(editButton, false, -61939714);
        final CustomerButtonContent deleteButton = CustomerButtonContent.DELETE_BUTTON;
        searchNotesLabel = new ComposableLambda(deleteButton, false, -1735519149);
    }

    public static final ComposableLambda searchCustomersLabel;
    public static final ComposableLambda clearSearchLabel;
    public static final ComposableLambda closeSearchLabel;
    public static final ComposableLambda searchScheduleLabel;
    public static final ComposableLambda searchCallLabel;
    public static final ComposableLambda searchNotesLabel;

}
