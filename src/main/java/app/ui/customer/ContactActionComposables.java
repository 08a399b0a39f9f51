package app.ui.customer;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Holds shared ComposableLambda wrappers for customer contact actions, built once when the class
 * is first used.
 */
public abstract class ContactActionComposables {
    static {
        // What each field draws comes from the instance passed here, not from the field's name.
        // For example, topBarAction wraps RECORD_PAYMENT_BUTTON.
        final ActionBarLambda plusButton = ActionBarLambda.PlusButton;
        plusAction = ComposableLambdaKt.composableLambdaInstance(1029048857, false, plusButton);
        final CustomerButtonContent recordPaymentButton = CustomerButtonContent.RECORD_PAYMENT_BUTTON;
        topBarAction = ComposableLambdaKt.composableLambdaInstance(-1774771990, false, recordPaymentButton);
        final CustomerButtonContent noJobsItem = CustomerButtonContent.NO_JOBS_ITEM;
        topBarMenuAction = ComposableLambdaKt.composableLambdaInstance(708719975, false, noJobsItem);
        final ActionBarLambda callButton = ActionBarLambda.CallButton;
        callAction = ComposableLambdaKt.composableLambdaInstance(-348720068, false, callButton);
        final ActionBarLambda textButton = ActionBarLambda.TextButton;
        textAction = ComposableLambdaKt.composableLambdaInstance(-520919771, false, textButton);
        final ActionBarLambda emailButton = ActionBarLambda.EmailButton;
        emailAction = ComposableLambdaKt.composableLambdaInstance(2071738149, false, emailButton);
        final ActionBarLambda directionsButton = ActionBarLambda.DirectionsButton;
        directionsAction = ComposableLambdaKt.composableLambdaInstance(1267322884, false, directionsButton);
        final ActionBarLambda copyPhoneButton = ActionBarLambda.CopyPhoneButton;
        copyPhoneAction = ComposableLambdaKt.composableLambdaInstance(655766798, false, copyPhoneButton);
        final CustomerButtonContent newScheduleButton = CustomerButtonContent.NEW_SCHEDULE_BUTTON;
        scheduleAction = ComposableLambdaKt.composableLambdaInstance(574761799, false, newScheduleButton);
        final ActionBarLambda deleteJobButton = ActionBarLambda.DeleteJobButton;
        deleteJobAction = ComposableLambdaKt.composableLambdaInstance(1079635281, false, deleteJobButton);
    }

    /**
     * Declared after the static block; Java allows assigning them there, and each final field is
     * set exactly once.
     */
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
