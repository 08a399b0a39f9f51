/*
 * Builds ten shared ComposableLambda wrappers once, when the class is initialised. Each pairs a
 * body from ActionBarLambda or CustomerButtonContent with false and a fixed integer key. Screens
 * read these public fields instead of building wrappers, so the same wrapper object is handed out
 * on every read.
 */
package app.ui.customer;

import app.persistent.ComposableLambda;

public abstract class ContactActionComposables {
    static {
        final ActionBarLambda plusButton = ActionBarLambda.PlusButton;
        plusAction = new ComposableLambda(plusButton, false, 1029048857);
        // topBarAction and topBarMenuAction wrap CustomerButtonContent entries, so what they draw
        // is defined in that class, not in ActionBarLambda.
        final CustomerButtonContent recordPaymentButton = CustomerButtonContent.RECORD_PAYMENT_BUTTON;
        topBarAction = new ComposableLambda(recordPaymentButton, false, -1774771990);
        final CustomerButtonContent noJobsItem = CustomerButtonContent.NO_JOBS_ITEM;
        topBarMenuAction = new ComposableLambda(noJobsItem, false, 708719975);
        final ActionBarLambda callButton = ActionBarLambda.CallButton;
        callAction = new ComposableLambda(callButton, false, -348720068);
        final ActionBarLambda textButton = ActionBarLambda.TextButton;
        textAction = new ComposableLambda(textButton, false, -520919771);
        final ActionBarLambda emailButton = ActionBarLambda.EmailButton;
        emailAction = new ComposableLambda(emailButton, false, 2071738149);
        final ActionBarLambda directionsButton = ActionBarLambda.DirectionsButton;
        directionsAction = new ComposableLambda(directionsButton, false, 1267322884);
        final ActionBarLambda copyPhoneButton = ActionBarLambda.CopyPhoneButton;
        copyPhoneAction = new ComposableLambda(copyPhoneButton, false, 655766798);
        final CustomerButtonContent newScheduleButton = CustomerButtonContent.NEW_SCHEDULE_BUTTON;
        scheduleAction = new ComposableLambda(newScheduleButton, false, 574761799);
        // deleteJobAction wraps index 1, so it draws the icon described as "Delete job".
        final ActionBarLambda deleteJobButton = ActionBarLambda.DeleteJobButton;
        deleteJobAction = new ComposableLambda(deleteJobButton, false, 1079635281);
    }

    public static final ComposableLambda plusAction;
    public static final ComposableLambda topBarAction;
    public static final ComposableLambda topBarMenuAction;
    public static final ComposableLambda callAction;
    public static final ComposableLambda textAction;
    public static final ComposableLambda emailAction;
    public static final ComposableLambda directionsAction;
    public static final ComposableLambda copyPhoneAction;
    public static final ComposableLambda scheduleAction;
    public static final ComposableLambda deleteJobAction;
}
