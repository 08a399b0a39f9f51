package app.account.cleanup

import androidx.room.withTransaction
import androidx.sqlite.db.SimpleSQLiteQuery
import app.sync.SyncEngine
import room.AppDatabase

/**
 * Plans cascading deletes from the [CascadeGraph] and executes them in one transaction.
 */
class CascadeDeletePlanner internal constructor(
    private val database: AppDatabase,
    private val sync: SyncEngine,
) {

    /** Supplies the `deletedAt` value stamped on one delete. */
    private val clock: () -> String = { System.currentTimeMillis().toString() }

    /** Plans and executes one delete in a single transaction, reporting what was removed. */
    suspend fun summarizeCascade(
        ownerUid: String?,
        table: String,
        rowId: String,
    ): DeleteResult = summarize(ownerUid, buildPlan(ownerUid, table, rowId))

    /**
     * Plans and executes a batch of deletes — one root table, many ids — as a single merged
     * plan. With no ids, nothing is deleted and an empty result is returned.
     */
    suspend fun summarizeBatch(
        ownerUid: String?,
        table: String,
        rowIds: ArrayList<String>,
    ): DeleteResult {
        // With no ids, no transaction runs, but the result still carries a fresh timestamp.
        val plan = buildBatchPlan(ownerUid, table, rowIds) ?: return DeleteResult(
            rowsDeleted = 0,
            rowsUnlinked = 0,
            deletedAt = clock(),
            deleted = emptyMap(),
        )
        return summarize(ownerUid, plan)
    }

    /** Executes [plan] in one transaction and reports what it removed. */
    internal suspend fun summarize(
        ownerUid: String?,
        plan: DeletePlan,
    ): DeleteResult {
        // One timestamp is taken before the transaction and shared by every row in the plan and by
        // the result.
        val deletedAt = clock()
        database.withTransaction {
            execute(ownerUid, plan, deletedAt)
        }
        // Counts come from the plan, not from rows the database reports as affected.
        return DeleteResult(
            rowsDeleted = plan.deletes.sumOf { it.ids.size },
            rowsUnlinked = plan.unlinks.sumOf { it.ids.size },
            deletedAt = deletedAt,
            deleted = plan.deletes.associate { it.table to it.ids.size },
        )
    }

    /**
     * Removes [plan]'s rows (hard-delete tables lose them, the others are tombstoned with
     * [deletedAt]), clears its unlinked references, and queues each removed row's delete for sync.
     */
    private suspend fun execute(ownerUid: String?, plan: DeletePlan, deletedAt: String) {
        val dao = database.accountMigrationDao()
        for (rows in plan.deletes) {
            for (chunk in rows.ids.chunked(900)) {
                val query = if (rows.table in CascadeGraph.hardDeleteTables) {
                    SimpleSQLiteQuery("DELETE FROM `${rows.table}` WHERE id IN (${joinIds(chunk)})", chunk.toTypedArray())
                } else {
                    SimpleSQLiteQuery(
                        "UPDATE `${rows.table}` SET deletedAt = ? WHERE id IN (${joinIds(chunk)})",
                        arrayOf<Any?>(deletedAt, *chunk.toTypedArray()),
                    )
                }
                dao.executeUpdate(query)
            }
            if (ownerUid != null) {
                for (id in rows.ids) sync.enqueueGenericDelete(ownerUid, rows.table, id, deletedAt)
            }
        }
        for (unlink in plan.unlinks) {
            for (chunk in unlink.ids.chunked(900)) {
                dao.executeUpdate(
                    SimpleSQLiteQuery(
                        "UPDATE `${unlink.table}` SET `${unlink.column}` = NULL WHERE id IN (${joinIds(chunk)})",
                        chunk.toTypedArray(),
                    ),
                )
            }
        }
    }

    /**
     * Walks the cascade graph from one row to the complete set of rows to remove and the
     * references to scrub.
     *
     * Children are found one edge at a time with a query per edge. Tombstoned rows are skipped,
     * except in PII tables, which are matched by parent only.
     */
    internal suspend fun buildPlan(ownerUid: String?, rootTable: String, rootId: String): DeletePlan {
        // This throws before any query when the root has no outgoing edge, so leaf tables cannot
        // be delete roots.
        require(CascadeGraph.edges.any { it.parent == rootTable }) {
            "No cascade is defined for '$rootTable'. Add edges to DeleteCascadeGraph, or this " +
                "delete will silently orphan whatever hangs off it."
        }

        val ids = linkedMapOf(rootTable to linkedSetOf(rootId))

        // Edges are walked in reverse of edgesForRoot order; an edge runs only once its parent
        // table has ids.
        for (edge in CascadeGraph.edgesForRoot(rootTable).reversed()) {
            // An edge whose parent table has no ids yet contributes nothing, so an edge listed
            // ahead of its parent's edge finds no children.
            val parentIds = ids[edge.parent] ?: continue
            if (parentIds.isEmpty()) continue
            val children = findChildIds(edge.child, edge.column, ownerUid, parentIds)
            if (children.isNotEmpty()) ids.getOrPut(edge.child) { linkedSetOf() }.addAll(children)
        }

        val deletes = CascadeGraph.dissolveOrder(rootTable)
            .mapNotNull { t -> ids[t]?.takeIf { it.isNotEmpty() }?.let { TableRows(t, it.toList()) } }
            .plus(TableRows(rootTable, listOf(rootId)))

        // References are scrubbed, not cascaded. A referencing row that is itself among the rows
        // being deleted is left out.
        val unlinks = CascadeGraph.edges
            .filter { !it.disposition.deletesRow }
            .mapNotNull { edge ->
                val parentIds = ids[edge.parent]
                if (parentIds.isNullOrEmpty()) return@mapNotNull null
                // A child row already being deleted is not also scrubbed.
                val sourceIds = ids[edge.child] ?: emptySet()
                findChildIds(edge.child, edge.column, ownerUid, parentIds)
                    .filterNot { it in sourceIds }
                    .takeIf { it.isNotEmpty() }
                    ?.let { Unlink(edge.child, edge.column, it) }
            }

        return DeletePlan(rootTable, rootId, deletes, unlinks)
    }

    /**
     * Plans one cascade covering [rowIds] of the same [rootTable] as a single unit.
     *
     * A plan is built per distinct id and the plans are merged, so each table's rows and each
     * reference appear once.
     */
    internal suspend fun buildBatchPlan(
        ownerUid: String?,
        rootTable: String,
        rowIds: List<String>,
    ): DeletePlan? {
        // Duplicates are dropped, keeping first-seen order, so repeated ids are not planned twice.
        val ids = rowIds.distinct()
        return when {
            ids.isEmpty() -> null
            ids.size == 1 -> buildPlan(ownerUid, rootTable, ids.single())
            else -> {
                val plans = ids.map { buildPlan(ownerUid, rootTable, it) }
                merge(rootTable, plans)
            }
        }
    }

    private fun merge(rootTable: String, plans: List<DeletePlan>): DeletePlan {
        // The root is appended last, the same order buildPlan uses.
        val tables = CascadeGraph.dissolveOrder(rootTable) + rootTable

        val deleted = LinkedHashMap<String, LinkedHashSet<String>>()
        for (plan in plans) {
            for (entry in plan.deletes) deleted.getOrPut(entry.table) { linkedSetOf() }.addAll(entry.ids)
        }
        val deletes = tables.mapNotNull { t ->
            deleted[t]?.takeIf { it.isNotEmpty() }?.let { TableRows(t, it.toList()) }
        }

        // A reference is kept only if its source row is not itself being deleted. Unlinks are
        // grouped per table and column.
        val unlinked = LinkedHashMap<Pair<String, String>, LinkedHashSet<String>>()
        for (plan in plans) {
            for (entry in plan.unlinks) {
                // Sources come from the deletes merged across every plan, so a reference found by
                // one id's plan is dropped when another id's plan deletes that source row.
                val sources = deleted[entry.table] ?: emptySet()
                val kept = entry.ids.filter { it !in sources }
                if (kept.isEmpty()) continue
                unlinked.getOrPut(entry.table to entry.column) { linkedSetOf() }.addAll(kept)
            }
        }
        val unlinks = unlinked.map { (key, set) -> Unlink(key.first, key.second, set.toList()) }

        // The merged plan reports the last distinct id as its root. For ids [a, b, c] the rootId
        // is "c".
        return DeletePlan(rootTable, plans.last().rootId, deletes, unlinks)
    }

    /**
     * Finds the distinct ids of [childTable] rows whose [column] is one of [parentIds].
     *
     * Tombstoned rows are excluded unless [childTable] is a PII table.
     */
    private suspend fun findChildIds(
        childTable: String,
        column: String,
        ownerUid: String?,
        parentIds: LinkedHashSet<String>,
    ): List<String> {
        val visibility =
            if (childTable in CascadeGraph.hardDeleteTables) "" else "deletedAt IS NULL AND "
        // The query is built as clause, then visibility, then the IN test, so scope.clause must be
        // empty or end with a connector such as "AND ".
        val scope = AccountWhereClause.accountWhereClause(childTable, ownerUid, database)

        // Each query binds the scope args first and then up to 900 ids, staying below SQLite's
        // long-standing default of 999 bound variables.
        val found = mutableListOf<String>()
        // Parent ids are queried in chunks of 900.
        for (chunk in parentIds.toList().chunked(900)) {
            val placeholders = joinIds(chunk)
            found += database.accountMigrationDao().queryTableNames(
                SimpleSQLiteQuery(
                    "SELECT id FROM `$childTable` WHERE ${scope.clause}" +
                        "$visibility`$column` IN ($placeholders)",
                    arrayOf<Any?>(*scope.args.toTypedArray(), *chunk.toTypedArray()),
                ),
            )
        }
        return found.distinct()
    }

    companion object {
        /**
         * Three ids give "?,?,?". The ids themselves are bound as arguments.
         */
        private fun joinIds(ids: List<String>): String = ids.joinToString(",") { "?" }
    }
}
