/*
 * Holds six static j0.d_2 values, each wrapping a constant with false and a fixed int; what each
 * draws follows its wrapped constant, so searchIcon draws New Event and dismissIcon draws More.
 */
package app.navigation;

public abstract class ToolbarComposables {
    public static final j0.d_2 openDrawerIcon = new j0.d_2(AppBarAction.OpenDrawer, false, 245491267);
    public static final j0.d_2 navigateUpIcon = new j0.d_2(AppBarAction.NavigateUp, false, -1414007924);
    public static final j0.d_2 newEventIcon = new j0.d_2(ButtonContent.FeedbackBadge, false, -1393436716);
    public static final j0.d_2 searchIcon = new j0.d_2(AppBarAction.NewEvent, false, 1424979139);
    public static final j0.d_2 moreIcon = new j0.d_2(AppBarAction.SearchCustomers, false, 1004860194);
    public static final j0.d_2 dismissIcon = new j0.d_2(AppBarAction.MoreMenu, false, -1926193165);
}
