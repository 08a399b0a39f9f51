/*
 * Applies a precomputed delete plan for one account to the local database, then tells sync about
 * each affected record. Unlinks set a reference column to NULL; deletes either remove rows from
 * tables in CascadeGraph.piiTables or soft-delete them via deletedAt. Every statement is scoped by
 * accountWhereClause and stamped with cutoffTime.
 */
package app.account.cleanup

import androidx.sqlite.db.SimpleSQLiteQuery

internal suspend fun deleteAccountData(
    plan: DeletePlan,
    planner: CascadeDeletePlanner,
    ownerId: String,
    cutoffTime: String
) {
    val db = planner.database
    // Ids run in batches of 900 so each statement's bound parameters stay under SQLite's limit,
    // leaving room for the timestamp and clause arguments. For example, 2000 ids run as 900, 900,
    // then 200.
    plan.unlinks.forEach { update ->
        update.ids.chunked(900).forEach { chunk ->
            val userClause = accountWhereClause(update.table, ownerId, db)
            // The clause text is placed directly before "id IN", so it must be empty or end with a
            // connector such as AND.
            val placeholders = joinIds(chunk)
            db.accountMigrationDao().executeUpdate(
                SimpleSQLiteQuery(
                    "UPDATE `${update.table}` SET `${update.column}` = NULL, updatedAt = ? WHERE ${userClause.clause}" +
                        "id IN ($placeholders)",
                    arrayOf(cutoffTime) + userClause.args + chunk
                )
            )
        }
    }
    plan.deletes.forEach { deletion ->
        // Rows in PII tables are removed outright; other rows are soft-deleted.
        val hasPii = deletion.table in CascadeGraph.piiTables
        deletion.ids.chunked(900).forEach { chunk ->
            val userClause = accountWhereClause(deletion.table, ownerId, db)
            val placeholders = joinIds(chunk)
            if (hasPii) {
                db.accountMigrationDao().executeUpdate(
                    SimpleSQLiteQuery(
                        "DELETE FROM `${deletion.table}` WHERE ${userClause.clause}id IN ($placeholders)",
                        userClause.args + chunk
                    )
                )
            } else {
                db.accountMigrationDao().executeUpdate(
                    SimpleSQLiteQuery(
                        "UPDATE `${deletion.table}` SET deletedAt = ?, updatedAt = ? " +
                            "WHERE ${userClause.clause}id IN ($placeholders)",
                        arrayOf(cutoffTime, cutoffTime) + userClause.args + chunk
                    )
                )
            }
        }
    }
    // Sync calls go one record id at a time, without batching, and start only after all local
    // writes have run.
    plan.deletes.forEach { deletion ->
        deletion.ids.forEach { recordId ->
            planner.sync.enqueueGenericDelete(ownerId, deletion.table, recordId, cutoffTime)
        }
    }
    plan.unlinks.forEach { update ->
        update.ids.forEach { recordId ->
            planner.sync.pushRecordById(ownerId, update.table, recordId)
        }
    }
}
