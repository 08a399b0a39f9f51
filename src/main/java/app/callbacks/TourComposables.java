/*
 * Creates four j0.d_2 constants once, when the class initializes, each wrapping one
 * DialogButtonContent value with the flag false and its own fixed int; the class only holds them.
 */
package app.callbacks;

public abstract class TourComposables {
    public static final j0.d_2 firstKey;
    public static final j0.d_2 secondKey;
    public static final j0.d_2 thirdKey;
    public static final j0.d_2 fourthKey;

    static {
        firstKey = new j0.d_2(DialogButtonContent.firstContent, false, 980848257);
        secondKey = new j0.d_2(DialogButtonContent.secondContent, false, 178286798);
        thirdKey = new j0.d_2(DialogButtonContent.thirdContent, false, 1844678226);
        fourthKey = new j0.d_2(DialogButtonContent.fourthContent, false, 1700593879);
    }
}
