/*
 * Holds four static j0.d_2 values, each wrapping a ButtonContent constant (sign-in, stop, details
 * text, review text) with false and a fixed int.
 */
package app.navigation;

public abstract class SheetComposables {
    public static final j0.d_2 footerOne = new j0.d_2(ButtonContent.SignInButton, false, 130675186);
    public static final j0.d_2 footerTwo = new j0.d_2(ButtonContent.StopButton, false, 1753683398);
    public static final j0.d_2 footerThree = new j0.d_2(ButtonContent.DetailsTextButton, false, -1239279883);
    public static final j0.d_2 footerFour = new j0.d_2(ButtonContent.ReviewTextButton, false, 3475617);
}
