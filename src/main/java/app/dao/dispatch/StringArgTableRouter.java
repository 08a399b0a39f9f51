package app.dao.dispatch;

import functions.ValueCallback;
import database.DaoContinuation;

import room.estimates.EstimateSnapshotTaskLineDao_Impl;
import room.finance.InvoiceDao_Impl;
import room.finance.InvoiceLineDao_Impl;
import room.finance.PaymentDao_Impl;
import room.finance.PurchaseDao_Impl;
import room.finance.deposit.DepositDao_Impl;
import room.finance.deposit.DepositLedgerDao_Impl;
import room.jobs.JobDao_Impl;
import room.jobs.JobMaterialDao_Impl;
import room.jobs.JobPricingItemDao_Impl;
import room.licensing.CrewInviteDao_Impl;
import room.licensing.LicenseKeyDao_Impl;
import room.mileage.MileageEntryDao_Impl;

/**
 * Dispatcher for DAO queries that take a single {@code String} argument,
 * chosen by {@code selector} and run on the connection passed to
 * {@link #invoke}.
 *
 * Dispatcher selectors:
 * <ul>
 *   <li>{@code 0} = {@code getByIdQuery}</li>
 *   <li>{@code 1} = {@code sumTotalForSnapshotQuery}</li>
 *   <li>{@code 2} = {@code listForSnapshotQuery}</li>
 *   <li>{@code 3} = {@code listAllActiveOnceQuery}</li>
 *   <li>{@code 4} = {@code listAllActive}</li>
 *   <li>{@code 5} = {@code queryByIdIncludeDeleted}</li>
 *   <li>{@code 6} = {@code queryById}</li>
 *   <li>{@code 7} = {@code queryAllActiveOnce}</li>
 *   <li>{@code 8} = {@code queryListAllActive}</li>
 *   <li>{@code 9} = {@code findPurchaseIncludingDeletedOnConnection}</li>
 *   <li>{@code 10} = {@code listAllActiveOnConnection}</li>
 *   <li>{@code 11} = {@code queryByIdIncludeDeleted}</li>
 *   <li>{@code 12} = {@code queryAllActiveOnce}</li>
 *   <li>{@code 13} = {@code queryAllActive}</li>
 *   <li>{@code 14} = {@code queryById}</li>
 *   <li>{@code 15} = {@code queryAllActive}</li>
 *   <li>{@code 16} = {@code queryByIdIncludeDeleted}</li>
 *   <li>{@code 17} = {@code runQuery}</li>
 *   <li>{@code 18} = {@code listAllActive2}</li>
 *   <li>{@code 19} = {@code queryAllActiveOnce}</li>
 *   <li>{@code 20} = {@code queryPending}</li>
 *   <li>{@code 21} = {@code queryPendingOnce}</li>
 *   <li>{@code 22} = {@code queryByIdOnce}</li>
 *   <li>{@code 23} = {@code queryAll}</li>
 *   <li>{@code 24} = {@code listByAccountOnce}</li>
 *   <li>{@code 25} = {@code findById}</li>
 *   <li>{@code 26} = {@code listByAccountNewestFirst}</li>
 *   <li>{@code 27} = {@code queryByIdIncludeDeleted}</li>
 *   <li>{@code 28} = {@code queryAllActiveOnce}</li>
 *   <li>any other = {@code queryById}</li>
 * </ul>
 */
public final class StringArgTableRouter implements ValueCallback {

    /**
     * Fixed at construction. Values 0 to 28 pick a case. Every other value, including negatives,
     * runs MileageEntryDao_Impl.queryById.
     */
    public final int selector;

    /**
     * Handed unchanged to every query, so a null reaches the DAO as is.
     */
    public final String argument;
    /**
     * Same parameter order as StringArgRouter: argument first, selector last. Mixing up the two
     * routers still compiles but runs a different query for the same number.
     */
    public StringArgTableRouter(String argument, int selector) { this.selector = selector; this.argument = argument; }

    /**
     * The continuation must be a DaoContinuation, or the cast throws ClassCastException before any
     * query runs. Each call runs the query again.
     */
    @Override
    public Object invoke(Object continuation) {
        // Names repeat across DAOs: queryById at 6, 14 and the default, queryAllActiveOnce at 7,
        // 12, 19 and 28, and queryByIdIncludeDeleted at 5, 11, 16 and 27. The number alone decides
        // which DAO is read. Cases are grouped by DAO, so adding one in the middle means
        // renumbering, which changes results for existing callers.
        switch (selector) {
            case 0:
                return EstimateSnapshotTaskLineDao_Impl.getByIdQuery(argument, (DaoContinuation) continuation);
            case 1:
                return EstimateSnapshotTaskLineDao_Impl.sumTotalForSnapshotQuery(argument, (DaoContinuation) continuation);
            case 2:
                return EstimateSnapshotTaskLineDao_Impl.listForSnapshotQuery(argument, (DaoContinuation) continuation);
            case 3:
                return EstimateSnapshotTaskLineDao_Impl.listAllActiveOnceQuery(argument, (DaoContinuation) continuation);
            case 4:
                return InvoiceDao_Impl.listAllActive(argument, (DaoContinuation) continuation);
            case 5:
                return InvoiceDao_Impl.queryByIdIncludeDeleted(argument, (DaoContinuation) continuation);
            case 6:
                return InvoiceLineDao_Impl.queryById(argument, (DaoContinuation) continuation);
            case 7:
                return InvoiceLineDao_Impl.queryAllActiveOnce(argument, (DaoContinuation) continuation);
            case 8:
                return PaymentDao_Impl.queryListAllActive(argument, (DaoContinuation) continuation);
            case 9:
                return PurchaseDao_Impl.findPurchaseIncludingDeletedOnConnection(argument, (DaoContinuation) continuation);
            case 10:
                return PurchaseDao_Impl.listAllActiveOnConnection(argument, (DaoContinuation) continuation);
            case 11:
                return DepositDao_Impl.queryByIdIncludeDeleted(argument, (DaoContinuation) continuation);
            case 12:
                return DepositDao_Impl.queryAllActiveOnce(argument, (DaoContinuation) continuation);
            case 13:
                return DepositLedgerDao_Impl.queryAllActive(argument, (DaoContinuation) continuation);
            case 14:
                return DepositLedgerDao_Impl.queryById(argument, (DaoContinuation) continuation);
            case 15:
                return JobDao_Impl.queryAllActive(argument, (DaoContinuation) continuation);
            case 16:
                return JobDao_Impl.queryByIdIncludeDeleted(argument, (DaoContinuation) continuation);
            case 17:
                return JobMaterialDao_Impl.runQuery(argument, (DaoContinuation) continuation);
            case 18:
                return JobPricingItemDao_Impl.listAllActive2(argument, (DaoContinuation) continuation);
            case 19:
                return CrewInviteDao_Impl.queryAllActiveOnce(argument, (DaoContinuation) continuation);
            case 20:
                return CrewInviteDao_Impl.queryPending(argument, (DaoContinuation) continuation);
            case 21:
                return CrewInviteDao_Impl.queryPendingOnce(argument, (DaoContinuation) continuation);
            case 22:
                return CrewInviteDao_Impl.queryByIdOnce(argument, (DaoContinuation) continuation);
            case 23:
                return CrewInviteDao_Impl.queryAll(argument, (DaoContinuation) continuation);
            case 24:
                return LicenseKeyDao_Impl.listByAccountOnce(argument, (DaoContinuation) continuation);
            case 25:
                return LicenseKeyDao_Impl.findById(argument, (DaoContinuation) continuation);
            case 26:
                return LicenseKeyDao_Impl.listByAccountNewestFirst(argument, (DaoContinuation) continuation);
            case 27:
                return MileageEntryDao_Impl.queryByIdIncludeDeleted(argument, (DaoContinuation) continuation);
            case 28:
                return MileageEntryDao_Impl.queryAllActiveOnce(argument, (DaoContinuation) continuation);
            // Reached by 29 and by any unmatched value. A mistyped selector silently reads a
            // mileage entry by id.
            default:
                return MileageEntryDao_Impl.queryById(argument, (DaoContinuation) continuation);
        }
    }
}
