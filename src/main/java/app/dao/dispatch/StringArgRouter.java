/*
 * Routes one DAO call that takes a single String to one of seven estimates DAO implementation
 * classes, picked by an integer selector fixed at construction. A caller builds the router with
 * the argument and the selector, then hands it on as a ValueCallback. Whoever calls invoke
 * supplies the continuation, which is cast to DaoContinuation and passed with the argument to the
 * chosen static method. That method's return value comes back unchanged. Selectors form contiguous
 * blocks per DAO class, and any value outside 0–28 reaches the default branch.
 */
package app.dao.dispatch;

import functions.ValueCallback;
import database.DaoContinuation;

import room.estimates.RalvaTraMaterialLineDao_Impl;
import room.estimates.RalvaTraProgressDao_Impl;
import room.estimates.RalvaTraSnapshotDao_Impl;
import room.estimates.RalvaTraTaskLineDao_Impl;
import room.estimates.EstimateSnapshotDao_Impl;
import room.estimates.EstimateSnapshotMaterialLineDao_Impl;
import room.estimates.EstimateSnapshotTaskLineDao_Impl;

/**
 * Runs one estimates DAO query that takes a single {@code String} argument,
 * chosen by {@code selector}, on the connection passed to {@link #invoke}.
 *
 * <ul>
 *   <li>0 — {@code querySumTax}</li>
 *   <li>1 — {@code queryByIdIncludeDeleted}</li>
 *   <li>2 — {@code queryListAllActiveOnce}</li>
 *   <li>3 — {@code queryListAllForAccount}</li>
 *   <li>4 — {@code queryById}</li>
 *   <li>5 — {@code querySumMarkup}</li>
 *   <li>6 — {@code queryListForSnapshot}</li>
 *   <li>7 — {@code queryAllActive}</li>
 *   <li>8 — {@code queryById}</li>
 *   <li>9 — {@code queryListAllIncludeDeletedOnce}</li>
 *   <li>10 — {@code queryListAllActiveOnce}</li>
 *   <li>11 — {@code queryByIdIncludeDeleted}</li>
 *   <li>12 — {@code querySumTotalForSnapshot}</li>
 *   <li>13 — {@code queryListAllActiveOnce}</li>
 *   <li>14 — {@code queryListForSnapshot}</li>
 *   <li>15 — {@code queryListForSnapshotOnce}</li>
 *   <li>16 — {@code queryGetById}</li>
 *   <li>17 — {@code queryListAllForAccountOnce}</li>
 *   <li>18 — {@code queryGetByIdIncludeDeleted}</li>
 *   <li>19 — {@code queryByIdIncludeDeleted}</li>
 *   <li>20 — {@code queryAllActiveOnce}</li>
 *   <li>21 — {@code querySumTax}</li>
 *   <li>22 — {@code queryListForSnapshotOnce}</li>
 *   <li>23 — {@code queryListForSnapshot}</li>
 *   <li>24 — {@code querySumTotal}</li>
 *   <li>25 — {@code queryById}</li>
 *   <li>26 — {@code querySumMarkup}</li>
 *   <li>27 — {@code queryListAllActive}</li>
 *   <li>28 — {@code querySumBaseSubtotal}</li>
 *   <li>any other — {@code listForSnapshotOnceQuery}</li>
 * </ul>
 */
public final class StringArgRouter implements ValueCallback {

    /**
     * Read only inside invoke. Values 0 to 28 pick a named branch, while negative values and
     * anything above 28 reach the default, so a mistyped selector runs a query instead of failing.
     * Example: both 29 and -1 call EstimateSnapshotTaskLineDao_Impl.listForSnapshotOnceQuery.
     */
    public final int selector;

    /**
     * Passed unchanged as the first parameter of whichever DAO method the selector picks; the
     * router neither checks nor transforms it, so a null reaches that method as is.
     */
    public final String argument;
    /**
     * Takes the argument first and the selector second, the reverse of StringPairRouter, whose
     * constructor takes the selector first.
     */
    public StringArgRouter(String argument, int selector) { this.selector = selector; this.argument = argument; }

    /**
     * Each call runs exactly one DAO method and returns its result as Object. A continuation of
     * any other type fails the DaoContinuation cast with ClassCastException before any DAO method
     * runs, while null passes the cast.
     */
    @Override
    public Object invoke(Object continuation) {
        // Cases are grouped by class: 0–6 RalvaTraMaterialLineDao_Impl, 7–8
        // RalvaTraProgressDao_Impl, 9–11 RalvaTraSnapshotDao_Impl, 12–18 RalvaTraTaskLineDao_Impl,
        // 19–20 EstimateSnapshotDao_Impl, 21–28 EstimateSnapshotMaterialLineDao_Impl. Renumbering
        // a case changes what every existing caller with that number runs.
        switch (selector) {
            case 0:
                // The same method name can sit under several classes, as querySumTax does here and
                // at selector 21, so the selector, not the name, decides which DAO runs.
                return RalvaTraMaterialLineDao_Impl.querySumTax(argument, (DaoContinuation) continuation);
            case 1:
                return RalvaTraMaterialLineDao_Impl.queryByIdIncludeDeleted(argument, (DaoContinuation) continuation);
            case 2:
                return RalvaTraMaterialLineDao_Impl.queryListAllActiveOnce(argument, (DaoContinuation) continuation);
            case 3:
                return RalvaTraMaterialLineDao_Impl.queryListAllForAccount(argument, (DaoContinuation) continuation);
            case 4:
                return RalvaTraMaterialLineDao_Impl.queryById(argument, (DaoContinuation) continuation);
            case 5:
                return RalvaTraMaterialLineDao_Impl.querySumMarkup(argument, (DaoContinuation) continuation);
            case 6:
                return RalvaTraMaterialLineDao_Impl.queryListForSnapshot(argument, (DaoContinuation) continuation);
            case 7:
                return RalvaTraProgressDao_Impl.queryAllActive(argument, (DaoContinuation) continuation);
            case 8:
                // This queryById belongs to RalvaTraProgressDao_Impl and differs from the
                // queryById methods reached by selectors 4 and 25.
                return RalvaTraProgressDao_Impl.queryById(argument, (DaoContinuation) continuation);
            case 9:
                return RalvaTraSnapshotDao_Impl.queryListAllIncludeDeletedOnce(argument, (DaoContinuation) continuation);
            case 10:
                return RalvaTraSnapshotDao_Impl.queryListAllActiveOnce(argument, (DaoContinuation) continuation);
            case 11:
                return RalvaTraSnapshotDao_Impl.queryByIdIncludeDeleted(argument, (DaoContinuation) continuation);
            case 12:
                return RalvaTraTaskLineDao_Impl.querySumTotalForSnapshot(argument, (DaoContinuation) continuation);
            case 13:
                return RalvaTraTaskLineDao_Impl.queryListAllActiveOnce(argument, (DaoContinuation) continuation);
            case 14:
                return RalvaTraTaskLineDao_Impl.queryListForSnapshot(argument, (DaoContinuation) continuation);
            case 15:
                return RalvaTraTaskLineDao_Impl.queryListForSnapshotOnce(argument, (DaoContinuation) continuation);
            case 16:
                return RalvaTraTaskLineDao_Impl.queryGetById(argument, (DaoContinuation) continuation);
            case 17:
                return RalvaTraTaskLineDao_Impl.queryListAllForAccountOnce(argument, (DaoContinuation) continuation);
            case 18:
                return RalvaTraTaskLineDao_Impl.queryGetByIdIncludeDeleted(argument, (DaoContinuation) continuation);
            case 19:
                // Selectors 1, 11 and 19 all call queryByIdIncludeDeleted, each on a different DAO
                // class.
                return EstimateSnapshotDao_Impl.queryByIdIncludeDeleted(argument, (DaoContinuation) continuation);
            case 20:
                return EstimateSnapshotDao_Impl.queryAllActiveOnce(argument, (DaoContinuation) continuation);
            case 21:
                return EstimateSnapshotMaterialLineDao_Impl.querySumTax(argument, (DaoContinuation) continuation);
            case 22:
                return EstimateSnapshotMaterialLineDao_Impl.queryListForSnapshotOnce(argument, (DaoContinuation) continuation);
            case 23:
                return EstimateSnapshotMaterialLineDao_Impl.queryListForSnapshot(argument, (DaoContinuation) continuation);
            case 24:
                return EstimateSnapshotMaterialLineDao_Impl.querySumTotal(argument, (DaoContinuation) continuation);
            case 25:
                return EstimateSnapshotMaterialLineDao_Impl.queryById(argument, (DaoContinuation) continuation);
            case 26:
                return EstimateSnapshotMaterialLineDao_Impl.querySumMarkup(argument, (DaoContinuation) continuation);
            case 27:
                return EstimateSnapshotMaterialLineDao_Impl.queryListAllActive(argument, (DaoContinuation) continuation);
            case 28:
                return EstimateSnapshotMaterialLineDao_Impl.querySumBaseSubtotal(argument, (DaoContinuation) continuation);
            default:
                // EstimateSnapshotTaskLineDao_Impl is reached from this router only through the
                // default; its other single-String queries sit at selectors 0–3 of
                // StringArgTableRouter.
                return EstimateSnapshotTaskLineDao_Impl.listForSnapshotOnceQuery(argument, (DaoContinuation) continuation);
        }
    }
}
