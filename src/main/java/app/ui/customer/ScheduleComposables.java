package app.ui.customer;

import app.persistent.ComposableLambda;

/**
 * Three shared wrappers over CustomerButtonContent entries. Each is built once on first use of the
 * class; its content comes from the wrapped entry.
 */
public abstract class ScheduleComposables {
    static {
        final CustomerButtonContent depositsItem = CustomerButtonContent.DEPOSITS_ITEM;
        scheduleRow = new ComposableLambda(depositsItem, false, 573539372);
        final CustomerButtonContent noOpenInvoicesItem = CustomerButtonContent.NO_OPEN_INVOICES_ITEM;
        scheduleDetail = new ComposableLambda(noOpenInvoicesItem, false, -406372061);
        final CustomerButtonContent noJobsItemSecond = CustomerButtonContent.NO_JOBS_ITEM_SECOND;
        scheduleStatus = new ComposableLambda(noJobsItemSecond, false, -917384220);
    }

    public static final ComposableLambda scheduleRow;
    public static final ComposableLambda scheduleDetail;
    public static final ComposableLambda scheduleStatus;
}
