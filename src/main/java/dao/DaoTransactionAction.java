/*
 * Function1 that runs one of thirty DAO helper calls on a given SQLite connection, picked by the
 * selector fixed at construction. Each branch calls a static helper on a DAO implementation class
 * with the same three strings, in the order ownerKey, scopeKey, itemKey, followed by the
 * connection. It returns whatever that helper returns.
 */
package dao;

import functions.Function1;

import sqlite.SQLiteConnection;

import room.jobs.JobPricingItemDao_Impl;
import room.licensing.CrewInviteDao_Impl;
import room.mileage.MileageEntryDao_Impl;
import room.optiongroups.OptionGroupDao_Impl;
import room.optiongroups.OptionGroupSelectionDao_Impl;
import room.org.OrgProfileDao_Impl;
import room.outbox.OutboxDao_Impl;
import room.permissions.SubCustomerAccessDao_Impl;
import room.pricing.PricingCategoryDao_Impl;
import room.pricing.PricingItemDao_Impl;
import room.revisions.RevisionConflictDao_Impl;
import room.schedule.AssignmentTypeDao_Impl;
import room.schedule.CrewAssignmentDao_Impl;
import room.schedule.CrewMemberDao_Impl;

public final class DaoTransactionAction implements Function1 {
    /**
     * 0 to 28 pick a specific call; any other value falls through to
     * CrewMemberDao_Impl.querySoftDelete.
     */
    public final int selector;
    /**
     * The three keys are passed by position to every helper, so what each key means depends on the
     * chosen call.
     */
    public final String ownerKey;
    public final String scopeKey;
    public final String itemKey;

    public DaoTransactionAction(String ownerKey, String scopeKey, String itemKey, int selector) {
        this.selector = selector;
        this.ownerKey = ownerKey;
        this.scopeKey = scopeKey;
        this.itemKey = itemKey;
    }

    @Override
    public final Object invoke(Object connection) {
        // Example: an instance built with selector 15 calls OutboxDao_Impl.queryArchive(ownerKey,
        // scopeKey, itemKey, connection) and returns its result.
        switch (this.selector) {
            // Selectors 0 to 4 go to JobPricingItemDao_Impl.
            case 0:
                return JobPricingItemDao_Impl.approveAllForJob2(this.ownerKey, this.scopeKey, this.itemKey, (SQLiteConnection) connection);
            case 1:
                return JobPricingItemDao_Impl.clearCompletedAt2(this.ownerKey, this.scopeKey, this.itemKey, (SQLiteConnection) connection);
            case 2:
                return JobPricingItemDao_Impl.listByJobAndPhase2(this.ownerKey, this.scopeKey, this.itemKey, (SQLiteConnection) connection);
            case 3:
                return JobPricingItemDao_Impl.clearOptionGroup2(this.ownerKey, this.scopeKey, this.itemKey, (SQLiteConnection) connection);
            case 4:
                return JobPricingItemDao_Impl.softDelete2(this.ownerKey, this.scopeKey, this.itemKey, (SQLiteConnection) connection);
            // 5 targets CrewInviteDao_Impl and 6 targets MileageEntryDao_Impl.
            case 5:
                return CrewInviteDao_Impl.executeCancel(this.ownerKey, this.scopeKey, this.itemKey, (SQLiteConnection) connection);
            case 6:
                return MileageEntryDao_Impl.queryForPeriod(this.ownerKey, this.scopeKey, this.itemKey, (SQLiteConnection) connection);
            // 7 to 10 go to OptionGroupDao_Impl; 7 and 10 call different helpers,
            // queryForChangeOrder and queryForChangeOrderOnce.
            case 7:
                return OptionGroupDao_Impl.queryForChangeOrder(this.ownerKey, this.scopeKey, this.itemKey, (SQLiteConnection) connection);
            case 8:
                return OptionGroupDao_Impl.querySoftDelete(this.ownerKey, this.scopeKey, this.itemKey, (SQLiteConnection) connection);
            case 9:
                return OptionGroupDao_Impl.queryCountByGroupLevel(this.ownerKey, this.scopeKey, this.itemKey, (SQLiteConnection) connection);
            case 10:
                return OptionGroupDao_Impl.queryForChangeOrderOnce(this.ownerKey, this.scopeKey, this.itemKey, (SQLiteConnection) connection);
            // 11 and 12 go to OptionGroupSelectionDao_Impl, and 13 goes to OrgProfileDao_Impl.
            case 11:
                return OptionGroupSelectionDao_Impl.softDeleteStatement(this.ownerKey, this.scopeKey, this.itemKey, (SQLiteConnection) connection);
            case 12:
                return OptionGroupSelectionDao_Impl.softDeleteByGroupStatement(this.ownerKey, this.scopeKey, this.itemKey, (SQLiteConnection) connection);
            case 13:
                return OrgProfileDao_Impl.prepareSoftDelete(this.ownerKey, this.scopeKey, this.itemKey, (SQLiteConnection) connection);
            // 14 to 19 go to OutboxDao_Impl: soft delete, archive, unarchive and three latest-by
            // lookups.
            case 14:
                return OutboxDao_Impl.querySoftDelete(this.ownerKey, this.scopeKey, this.itemKey, (SQLiteConnection) connection);
            case 15:
                return OutboxDao_Impl.queryArchive(this.ownerKey, this.scopeKey, this.itemKey, (SQLiteConnection) connection);
            case 16:
                return OutboxDao_Impl.queryLatestByJobAndType(this.ownerKey, this.scopeKey, this.itemKey, (SQLiteConnection) connection);
            case 17:
                return OutboxDao_Impl.queryLatestByCustomerAndType(this.ownerKey, this.scopeKey, this.itemKey, (SQLiteConnection) connection);
            case 18:
                return OutboxDao_Impl.queryUnarchive(this.ownerKey, this.scopeKey, this.itemKey, (SQLiteConnection) connection);
            case 19:
                return OutboxDao_Impl.queryLatestByChangeOrderAndType(this.ownerKey, this.scopeKey, this.itemKey, (SQLiteConnection) connection);
            // 20 and 21 go to SubCustomerAccessDao_Impl.
            case 20:
                return SubCustomerAccessDao_Impl.findByCrewAndCustomerStatement(this.ownerKey, this.scopeKey, this.itemKey, (SQLiteConnection) connection);
            case 21:
                return SubCustomerAccessDao_Impl.softDeleteStatement(this.ownerKey, this.scopeKey, this.itemKey, (SQLiteConnection) connection);
            // 22 and 23 are the pricing category and pricing item helpers, and 24 goes to
            // RevisionConflictDao_Impl.
            case 22:
                return PricingCategoryDao_Impl.softDeleteStatement(this.ownerKey, this.scopeKey, this.itemKey, (SQLiteConnection) connection);
            case 23:
                return PricingItemDao_Impl.softDeleteOnConnection(this.ownerKey, this.scopeKey, this.itemKey, (SQLiteConnection) connection);
            case 24:
                return RevisionConflictDao_Impl.resolveLineageOn(this.ownerKey, this.scopeKey, this.itemKey, (SQLiteConnection) connection);
            // 25 goes to AssignmentTypeDao_Impl, and 26 to 28 go to CrewAssignmentDao_Impl.
            case 25:
                return AssignmentTypeDao_Impl.runSoftDelete(this.ownerKey, this.scopeKey, this.itemKey, (SQLiteConnection) connection);
            case 26:
                return CrewAssignmentDao_Impl.runAssignmentStatement(this.ownerKey, this.scopeKey, this.itemKey, (SQLiteConnection) connection);
            case 27:
                return CrewAssignmentDao_Impl.runAssignmentQuery(this.ownerKey, this.scopeKey, this.itemKey, (SQLiteConnection) connection);
            case 28:
                return CrewAssignmentDao_Impl.runAssignmentUpdate(this.ownerKey, this.scopeKey, this.itemKey, (SQLiteConnection) connection);
            // Also taken by any out-of-range selector, such as -1 or 30, so a bad selector runs
            // this call instead of failing.
            default:
                return CrewMemberDao_Impl.querySoftDelete(this.ownerKey, this.scopeKey, this.itemKey, (SQLiteConnection) connection);
        }
    }
}
