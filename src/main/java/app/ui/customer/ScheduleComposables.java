/*
 * Holds three ComposableLambda instances built once at class initialisation through the androidx
 * composableLambdaInstance factory, each wrapping a CustomerButtonContent entry.
 */
package app.ui.customer;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class ScheduleComposables {
    static {
        final CustomerButtonContent depositsItem = CustomerButtonContent.DEPOSITS_ITEM;
        // This factory takes the key first and the content last, the reverse of the app.persistent
        // ComposableLambda constructor used by the other holder classes.
        scheduleRow = ComposableLambdaKt.composableLambdaInstance(573539372, false, depositsItem);
        final CustomerButtonContent noOpenInvoicesItem = CustomerButtonContent.NO_OPEN_INVOICES_ITEM;
        scheduleDetail = ComposableLambdaKt.composableLambdaInstance(-406372061, false, noOpenInvoicesItem);
        final CustomerButtonContent noJobsItemSecond = CustomerButtonContent.NO_JOBS_ITEM_SECOND;
        scheduleStatus = ComposableLambdaKt.composableLambdaInstance(-917384220, false, noJobsItemSecond);
    }

    public static final ComposableLambda scheduleRow;
    public static final ComposableLambda scheduleDetail;
    public static final ComposableLambda scheduleStatus;
}
