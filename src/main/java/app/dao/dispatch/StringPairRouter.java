/*
 * Routes one DAO call that takes two String arguments to one of seven DAO implementation classes
 * in the estimates and finance packages, picked by an integer selector fixed at construction. The
 * caller builds the router with the selector and both strings, then hands it on as a
 * ValueCallback. invoke receives the continuation, casts it to DaoContinuation, and passes
 * firstArg, secondArg and the continuation in that order. The chosen method's return value is
 * returned as is, and selectors outside 0–28 reach the default branch.
 */
package app.dao.dispatch;

import functions.ValueCallback;
import database.DaoContinuation;

import room.estimates.RalvaTraSnapshotDao_Impl;
import room.estimates.RalvaTraTaskLineDao_Impl;
import room.estimates.EstimateSnapshotDao_Impl;
import room.finance.InvoiceDao_Impl;
import room.finance.InvoiceLineDao_Impl;
import room.finance.PaymentDao_Impl;
import room.finance.PurchaseDao_Impl;

/**
 * Dispatcher for DAO queries that take two {@code String} arguments,
 * chosen by {@code selector} and run on the connection passed to
 * {@link #invoke}.
 *
 * Dispatcher selectors:
 * <ul>
 *   <li>{@code 0} = {@code queryMostRecentSnapshotRow}</li>
 *   <li>{@code 1} = {@code queryByDocNumberIncludeDeleted}</li>
 *   <li>{@code 2} = {@code queryListByJob}</li>
 *   <li>{@code 3} = {@code queryListForJobOnce}</li>
 *   <li>{@code 4} = {@code queryListByJobOnce}</li>
 *   <li>{@code 5} = {@code queryByDocNumberIncludeDeleted}</li>
 *   <li>{@code 6} = {@code queryForJob}</li>
 *   <li>{@code 7} = {@code queryForJobOnce}</li>
 *   <li>{@code 8} = {@code queryLatestForJob}</li>
 *   <li>{@code 9} = {@code queryByDocNumber}</li>
 *   <li>{@code 10} = {@code queryCurrentByDocNumber}</li>
 *   <li>{@code 11} = {@code queryByIdScoped}</li>
 *   <li>{@code 12} = {@code sumTotalForCustomer}</li>
 *   <li>{@code 13} = {@code queryLatestForJob}</li>
 *   <li>{@code 14} = {@code queryByNumberIncludeDeleted}</li>
 *   <li>{@code 15} = {@code listForCustomer}</li>
 *   <li>{@code 16} = {@code queryByNumber}</li>
 *   <li>{@code 17} = {@code listForJob}</li>
 *   <li>{@code 18} = {@code queryByIdScoped}</li>
 *   <li>{@code 19} = {@code queryByIdOnce}</li>
 *   <li>{@code 20} = {@code queryForInvoice}</li>
 *   <li>{@code 21} = {@code queryForInvoiceOnce}</li>
 *   <li>{@code 22} = {@code querySumForInvoice}</li>
 *   <li>{@code 23} = {@code queryListForJob}</li>
 *   <li>{@code 24} = {@code querySumForCustomer}</li>
 *   <li>{@code 25} = {@code queryByIdScoped}</li>
 *   <li>{@code 26} = {@code querySumForJob}</li>
 *   <li>{@code 27} = {@code queryListForInvoice}</li>
 *   <li>{@code 28} = {@code querySumUnappliedDepositsForCustomer}</li>
 *   <li>any other = {@code sumTaxableBaseOnConnection}</li>
 * </ul>
 */
public final class StringPairRouter implements ValueCallback {

    /**
     * Checked only in invoke. Values 0–28 select named branches, and every other value, negative
     * ones included, reaches PurchaseDao_Impl.sumTaxableBaseOnConnection, so an out-of-range
     * selector runs that sum instead of raising an error.
     */
    public final int selector;

    /**
     * Passed as the first String parameter of every branch's method, ahead of secondArg; the
     * router does no null or format check on it.
     */
    public final String firstArg;
    /**
     * Passed second in every branch. Swapping firstArg and secondArg at construction still
     * compiles, since both are String, but hands each value to the other parameter of the DAO
     * method.
     */
    public final String secondArg;
    /**
     * Takes the selector first, unlike StringArgRouter, whose constructor takes its argument
     * before the selector.
     */
    public StringPairRouter(int selector, String firstArg, String secondArg) {
        this.selector = selector; this.firstArg = firstArg; this.secondArg = secondArg;
    }

    /**
     * Returns the DAO method's result as Object without inspecting it. A continuation that is not
     * a DaoContinuation fails the cast with ClassCastException before any DAO method runs.
     */
    @Override
    public Object invoke(Object continuation) {
        // Cases are grouped by class: 0–1 RalvaTraSnapshotDao_Impl, 2–4 RalvaTraTaskLineDao_Impl,
        // 5–11 EstimateSnapshotDao_Impl, 12–19 InvoiceDao_Impl, 20–21 InvoiceLineDao_Impl, 22–28
        // PaymentDao_Impl, and the default PurchaseDao_Impl. Renumbering a case changes what every
        // existing caller with that number runs.
        switch (selector) {
            case 0:
                return RalvaTraSnapshotDao_Impl.queryMostRecentSnapshotRow(firstArg, secondArg, (DaoContinuation) continuation);
            case 1:
                // queryByDocNumberIncludeDeleted exists under two classes: selector 1 calls the
                // RalvaTraSnapshotDao_Impl method and selector 5 the EstimateSnapshotDao_Impl one.
                return RalvaTraSnapshotDao_Impl.queryByDocNumberIncludeDeleted(firstArg, secondArg, (DaoContinuation) continuation);
            case 2:
                return RalvaTraTaskLineDao_Impl.queryListByJob(firstArg, secondArg, (DaoContinuation) continuation);
            case 3:
                return RalvaTraTaskLineDao_Impl.queryListForJobOnce(firstArg, secondArg, (DaoContinuation) continuation);
            case 4:
                return RalvaTraTaskLineDao_Impl.queryListByJobOnce(firstArg, secondArg, (DaoContinuation) continuation);
            case 5:
                return EstimateSnapshotDao_Impl.queryByDocNumberIncludeDeleted(firstArg, secondArg, (DaoContinuation) continuation);
            case 6:
                return EstimateSnapshotDao_Impl.queryForJob(firstArg, secondArg, (DaoContinuation) continuation);
            case 7:
                return EstimateSnapshotDao_Impl.queryForJobOnce(firstArg, secondArg, (DaoContinuation) continuation);
            case 8:
                return EstimateSnapshotDao_Impl.queryLatestForJob(firstArg, secondArg, (DaoContinuation) continuation);
            case 9:
                return EstimateSnapshotDao_Impl.queryByDocNumber(firstArg, secondArg, (DaoContinuation) continuation);
            case 10:
                return EstimateSnapshotDao_Impl.queryCurrentByDocNumber(firstArg, secondArg, (DaoContinuation) continuation);
            case 11:
                // queryByIdScoped is shared by EstimateSnapshotDao_Impl, InvoiceDao_Impl and
                // PaymentDao_Impl at selectors 11, 18 and 25, so the selector alone decides which
                // class runs.
                return EstimateSnapshotDao_Impl.queryByIdScoped(firstArg, secondArg, (DaoContinuation) continuation);
            case 12:
                return InvoiceDao_Impl.sumTotalForCustomer(firstArg, secondArg, (DaoContinuation) continuation);
            case 13:
                // Same method name as selector 8, but this one belongs to InvoiceDao_Impl rather
                // than EstimateSnapshotDao_Impl.
                return InvoiceDao_Impl.queryLatestForJob(firstArg, secondArg, (DaoContinuation) continuation);
            case 14:
                return InvoiceDao_Impl.queryByNumberIncludeDeleted(firstArg, secondArg, (DaoContinuation) continuation);
            case 15:
                return InvoiceDao_Impl.listForCustomer(firstArg, secondArg, (DaoContinuation) continuation);
            case 16:
                return InvoiceDao_Impl.queryByNumber(firstArg, secondArg, (DaoContinuation) continuation);
            case 17:
                return InvoiceDao_Impl.listForJob(firstArg, secondArg, (DaoContinuation) continuation);
            case 18:
                return InvoiceDao_Impl.queryByIdScoped(firstArg, secondArg, (DaoContinuation) continuation);
            case 19:
                return InvoiceDao_Impl.queryByIdOnce(firstArg, secondArg, (DaoContinuation) continuation);
            case 20:
                return InvoiceLineDao_Impl.queryForInvoice(firstArg, secondArg, (DaoContinuation) continuation);
            case 21:
                return InvoiceLineDao_Impl.queryForInvoiceOnce(firstArg, secondArg, (DaoContinuation) continuation);
            case 22:
                return PaymentDao_Impl.querySumForInvoice(firstArg, secondArg, (DaoContinuation) continuation);
            case 23:
                return PaymentDao_Impl.queryListForJob(firstArg, secondArg, (DaoContinuation) continuation);
            case 24:
                return PaymentDao_Impl.querySumForCustomer(firstArg, secondArg, (DaoContinuation) continuation);
            case 25:
                return PaymentDao_Impl.queryByIdScoped(firstArg, secondArg, (DaoContinuation) continuation);
            case 26:
                return PaymentDao_Impl.querySumForJob(firstArg, secondArg, (DaoContinuation) continuation);
            case 27:
                return PaymentDao_Impl.queryListForInvoice(firstArg, secondArg, (DaoContinuation) continuation);
            case 28:
                return PaymentDao_Impl.querySumUnappliedDepositsForCustomer(firstArg, secondArg, (DaoContinuation) continuation);
            default:
                // The only PurchaseDao_Impl call in this router. Any selector outside 0–28, such
                // as 29 or -1, lands here.
                return PurchaseDao_Impl.sumTaxableBaseOnConnection(firstArg, secondArg, (DaoContinuation) continuation);
        }
    }
}
