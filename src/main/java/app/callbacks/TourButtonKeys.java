/*
 * Creates five j0.d_2 constants once, when the class initializes: three wrap TourStepButtons
 * callbacks and two wrap DialogButtonContent values, each with the flag false and its own fixed
 * int.
 */
package app.callbacks;

public abstract class TourButtonKeys {
    public static final j0.d_2 exitKey;
    public static final j0.d_2 moveKey;
    public static final j0.d_2 minimizeKey;
    public static final j0.d_2 previousKey;
    public static final j0.d_2 nextKey;

    static {
        exitKey = new j0.d_2(TourStepButtons.exitButton, false, 428368415);
        moveKey = new j0.d_2(TourStepButtons.moveButton, false, 380741334);
        minimizeKey = new j0.d_2(DialogButtonContent.minimizeContent, false, -1471477412);
        previousKey = new j0.d_2(TourStepButtons.previousButton, false, -1870166263);
        nextKey = new j0.d_2(DialogButtonContent.nextContent, false, -625302812);
    }
}
