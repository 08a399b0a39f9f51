/*
 * Packs three strings and a kind number into one object whose invoke, given a connection, calls
 * the static DAO method chosen by kind and returns that method's result. The strings go in order,
 * with the connection last. The kind is fixed at construction, so one class stands for thirty call
 * sites across change order, customer, cut list, estimate, finance, deposit and job DAOs. The
 * caller builds the object first and supplies the connection later through invoke. No state
 * changes between calls.
 */
package daoquery;

import room.changeorders.ChangeOrderMaterialLineDao_Impl;
import room.changeorders.ChangeOrderTaskLineDao_Impl;
import room.customer.CustomerDao_Impl;
import room.cutlist.CutListDao_Impl;
import room.estimates.RalvaTraProgressDao_Impl;
import room.estimates.RalvaTraSnapshotDao_Impl;
import room.estimates.EstimateSnapshotDao_Impl;
import room.finance.InvoiceDao_Impl;
import room.finance.PaymentDao_Impl;
import room.finance.deposit.DepositDao_Impl;
import room.finance.deposit.DepositLedgerDao_Impl;
import room.jobs.JobDao_Impl;
import room.jobs.JobMaterialDao_Impl;
import room.jobs.JobPricingItemDao_Impl;

/**
 * Implements the one-argument invoke of E6.k_2; the argument must be an m2.a_2, or the cast in
 * every branch throws ClassCastException.
 */
public final class ChangeOrderDaoQuery implements E6.k_2 {

    /**
     * Selects the target in invoke: 0 to 28 name distinct methods, and every other value,
     * negatives included, reaches the JobPricingItemDao_Impl.setCompletedAt2 call.
     */
    public final int kind;

    /**
     * Passed as the first string to whichever method kind selects; what each of the three strings
     * means depends on that target.
     */
    public final String first;

    public final String second;

    public final String third;

    /**
     * Kind comes last here but first in JobDaoQuery's constructor; the strings are stored as
     * given, with no null checks, and reach the target unchanged.
     */
    public ChangeOrderDaoQuery(String first, String second, String third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * All fields are final, so the same object can be invoked again with another connection and
     * repeats the same DAO call with the same strings.
     */
    @Override
    public final Object invoke(Object obj) {
        // Example: kind 6 casts obj and returns CutListDao_Impl.runCutUpdate(first, second, third,
        // obj), while kind 30 or -1 falls to default.
        switch (this.kind) {
            // Cases 0 to 2 call ChangeOrderMaterialLineDao_Impl and cases 3 and 4 call
            // ChangeOrderTaskLineDao_Impl.
            case 0:
                m2.a_2 connection0 = (m2.a_2) obj;
                return ChangeOrderMaterialLineDao_Impl.querySoftDelete(this.first, this.second, this.third, connection0);
            case 1:
                m2.a_2 connection1 = (m2.a_2) obj;
                return ChangeOrderMaterialLineDao_Impl.queryClearOptionGroup(this.first, this.second, this.third, connection1);
            case 2:
                m2.a_2 connection2 = (m2.a_2) obj;
                return ChangeOrderMaterialLineDao_Impl.querySoftDeleteForTaskLine(this.first, this.second, this.third, connection2);
            case 3:
                m2.a_2 connection3 = (m2.a_2) obj;
                return ChangeOrderTaskLineDao_Impl.softDeleteInConnection(this.first, this.second, this.third, connection3);
            case 4:
                m2.a_2 connection4 = (m2.a_2) obj;
                return ChangeOrderTaskLineDao_Impl.clearOptionGroupInConnection(this.first, this.second, this.third, connection4);
            case 5:
                m2.a_2 connection5 = (m2.a_2) obj;
                // Case 5 is the only customer target.
                return CustomerDao_Impl.runSoftDelete(this.first, this.second, this.third, connection5);
            case 6:
                m2.a_2 connection6 = (m2.a_2) obj;
                // Cases 6 to 10 all go to CutListDao_Impl and differ only in the method called.
                return CutListDao_Impl.runCutUpdate(this.first, this.second, this.third, connection6);
            case 7:
                m2.a_2 connection7 = (m2.a_2) obj;
                return CutListDao_Impl.runCutLinkedUpdate(this.first, this.second, this.third, connection7);
            case 8:
                m2.a_2 connection8 = (m2.a_2) obj;
                return CutListDao_Impl.runCutBatchUpdate(this.first, this.second, this.third, connection8);
            case 9:
                m2.a_2 connection9 = (m2.a_2) obj;
                return CutListDao_Impl.runCutScopedUpdate(this.first, this.second, this.third, connection9);
            case 10:
                m2.a_2 connection10 = (m2.a_2) obj;
                return CutListDao_Impl.runCutNestedUpdate(this.first, this.second, this.third, connection10);
            case 11:
                m2.a_2 connection11 = (m2.a_2) obj;
                // Cases 11 to 14 cover the estimate DAOs, and 15 and 16 cover invoices and
                // payments.
                return RalvaTraProgressDao_Impl.queryForLine(this.first, this.second, this.third, connection11);
            case 12:
                m2.a_2 connection12 = (m2.a_2) obj;
                return RalvaTraProgressDao_Impl.executeSoftDelete(this.first, this.second, this.third, connection12);
            case 13:
                m2.a_2 connection13 = (m2.a_2) obj;
                return RalvaTraSnapshotDao_Impl.querySoftDelete(this.first, this.second, this.third, connection13);
            case 14:
                m2.a_2 connection14 = (m2.a_2) obj;
                return EstimateSnapshotDao_Impl.runSoftDelete(this.first, this.second, this.third, connection14);
            case 15:
                m2.a_2 connection15 = (m2.a_2) obj;
                return InvoiceDao_Impl.softDeleteOn(this.first, this.second, this.third, connection15);
            case 16:
                m2.a_2 connection16 = (m2.a_2) obj;
                return PaymentDao_Impl.querySoftDeleteScoped(this.first, this.second, this.third, connection16);
            case 17:
                m2.a_2 connection17 = (m2.a_2) obj;
                // Cases 17 to 20 go to the deposit and deposit ledger DAOs.
                return DepositDao_Impl.executeSoftDelete(this.first, this.second, this.third, connection17);
            case 18:
                m2.a_2 connection18 = (m2.a_2) obj;
                return DepositDao_Impl.queryForJobByStatus(this.first, this.second, this.third, connection18);
            case 19:
                m2.a_2 connection19 = (m2.a_2) obj;
                return DepositLedgerDao_Impl.execSoftDeleteForInvoice(this.first, this.second, this.third, connection19);
            case 20:
                m2.a_2 connection20 = (m2.a_2) obj;
                return DepositLedgerDao_Impl.execSoftDeleteForPurchase(this.first, this.second, this.third, connection20);
            case 21:
                m2.a_2 connection21 = (m2.a_2) obj;
                // Cases 21 and 22 call JobDao_Impl, and 23 to 28 call JobMaterialDao_Impl.
                return JobDao_Impl.runLock(this.first, this.second, this.third, connection21);
            case 22:
                m2.a_2 connection22 = (m2.a_2) obj;
                return JobDao_Impl.runSoftDelete(this.first, this.second, this.third, connection22);
            case 23:
                m2.a_2 connection23 = (m2.a_2) obj;
                return JobMaterialDao_Impl.runMaterialUpdate(this.first, this.second, this.third, connection23);
            case 24:
                m2.a_2 connection24 = (m2.a_2) obj;
                return JobMaterialDao_Impl.runMaterialLinkedUpdate(this.first, this.second, this.third, connection24);
            case 25:
                m2.a_2 connection25 = (m2.a_2) obj;
                return JobMaterialDao_Impl.runMaterialBatchUpdate(this.first, this.second, this.third, connection25);
            case 26:
                m2.a_2 connection26 = (m2.a_2) obj;
                return JobMaterialDao_Impl.runMaterialScopedUpdate(this.first, this.second, this.third, connection26);
            case 27:
                m2.a_2 connection27 = (m2.a_2) obj;
                return JobMaterialDao_Impl.runMaterialNestedUpdate(this.first, this.second, this.third, connection27);
            case 28:
                m2.a_2 connection28 = (m2.a_2) obj;
                return JobMaterialDao_Impl.runMaterialOrderedUpdate(this.first, this.second, this.third, connection28);
            // Any kind not listed above, not only 29, calls
            // JobPricingItemDao_Impl.setCompletedAt2, so no kind value is rejected here.
            default:
                m2.a_2 connection29 = (m2.a_2) obj;
                return JobPricingItemDao_Impl.setCompletedAt2(this.first, this.second, this.third, connection29);
        }
    }
}
