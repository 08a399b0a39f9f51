/*
 * Holds five static j0.d_2 values, each wrapping a ButtonContent or AppBarAction constant with
 * false and a fixed int.
 */
package app.navigation;

public abstract class MenuComposables {
    public static final j0.d_2 sheetTitleOne = new j0.d_2(ButtonContent.RetryButton, false, 695414859);
    public static final j0.d_2 sheetTitleTwo = new j0.d_2(ButtonContent.DetailsButton, false, 913334402);
    /**
     * Draws the same Dismiss icon as sheetClose, since variants 5 and 6 make identical calls.
     */
    public static final j0.d_2 sheetSearch = new j0.d_2(AppBarAction.DismissSheet, false, 937270508);
    public static final j0.d_2 sheetAction = new j0.d_2(ButtonContent.ReviewButton, false, -2038729772);
    public static final j0.d_2 sheetClose = new j0.d_2(AppBarAction.DismissDialog, false, 1143641269);
}
