/*
 * Holds a fixed catalogue of links between local database tables. Each link names a parent table,
 * a child table, the child column that points at the parent, a delete rule and a reason. The edges
 * whose disposition reports deletesRow are filtered once into cascadingEdges, and every walk here
 * reads only that subset. For a root table, dissolveOrder calls edgesForRoot, which uses
 * collectSubtree to gather every table reachable through cascading edges, measures each table's
 * height with height, and sorts the edges leaf-first; dissolveOrder then keeps each child table's
 * first appearance. The walks keep no state between calls: visited set, height memo and path set
 * are created per call and passed down.
 */
package app.account.cleanup

/**
 * Every link in the local database, and what should happen when its parent dies.
 */
object CascadeGraph
{
  // Object properties initialise top to bottom, so this list must stay above cascadingEdges, which
  // filters it during construction. The factory functions are members, so calling them here works
  // even though they are declared further down. The same pair of tables may appear under different
  // columns, and a table may point at itself; the walks handle both. cascadingEdges keeps
  // declaration order, and the stable sort in edgesForRoot preserves it. So list order still
  // decides ties between edges that share a parent, a column and a child height, such as several
  // jobId children of jobs that end up at equal height.
  val edges: List<Edge> = listOf(

    // =========================================================================
    // Customer subtree.
    // =========================================================================

    componentEdge("customers", "jobs", "customerId",
      "a job is work for one customer"),
    componentEdge("customers", "sub_customer_access", "customerId",
      "a grant of access to this customer and no one else"),
    componentEdge("customers", "approved_work_snapshots", "customerId",
      "also reached via jobId; both edges are real and the closure dedupes"),
    componentEdge("customers", "estimate_snapshots", "customerId", "as above"),
    componentEdge("customers", "doc_snapshots", "customerId", "as above"),
    componentEdge("customers", "email_outbox", "customerId",
      "REQUIRED for a PII delete: the row holds the customer's email address"),
    componentEdge("customers", "outbox", "customerId",
      "a queued send of this customer's document"),
    financialEdge("customers", "invoices", "customerId", "income record"),
    financialEdge("customers", "payments", "customerId",
      "jobId is nullable here, so this edge is NOT redundant with the job closure"),
    financialEdge("customers", "time_clock_entries", "customerId",
      "payroll record; jobId is nullable so this edge is not redundant"),
    financialEdge("customers", "time_entries", "customerId", "as above"),
    unlinkEdge("customers", "scheduled_events", "customerId",
      "a block of time on a calendar is true whether or not the customer still " +
        "exists, and the schema already says so (onDelete = SET_NULL). Decided 2026-08-23"),

    // =========================================================================
    // Job subtree.
    // =========================================================================

    componentEdge("jobs", "job_pricing_items", "jobId", "the job's task lines"),
    componentEdge("jobs", "job_materials", "jobId", "the job's material lines"),
    componentEdge("jobs", "option_groups", "jobId", "options offered on this job"),
    componentEdge("jobs", "change_orders", "jobId", "a change to this job's scope"),
    componentEdge("jobs", "change_order_task_lines", "jobId",
      "denormalised jobId; also reached via changeOrderId"),
    componentEdge("jobs", "change_order_material_lines", "jobId", "as above"),
    componentEdge("jobs", "estimate_snapshots", "jobId", "a frozen estimate for this job"),
    componentEdge("jobs", "estimate_snapshot_task_lines", "jobId", "denormalised jobId"),
    componentEdge("jobs", "estimate_snapshot_material_lines", "jobId", "denormalised jobId"),
    componentEdge("jobs", "approved_work_snapshots", "jobId", "the approved scope of this job"),
    componentEdge("jobs", "approved_work_task_lines", "jobId", "denormalised jobId"),
    componentEdge("jobs", "approved_work_material_lines", "jobId", "denormalised jobId"),
    componentEdge("jobs", "approved_work_progress", "jobId", "denormalised jobId"),
    componentEdge("jobs", "doc_snapshots", "jobId", "an issued document for this job"),
    componentEdge("jobs", "cut_lists", "jobId",
      "nullable: a standalone cut list exists, but one made FOR a job is part of it"),
    componentEdge("jobs", "cut_list_items", "jobId", "denormalised jobId; also reached via listId"),
    componentEdge("jobs", "outbox", "jobId", "queued sends of this job's documents"),
    componentEdge("jobs", "email_outbox", "jobId",
      "holds the recipient address, so a PII delete must reach it"),
    financialEdge("jobs", "invoices", "jobId", "income record"),
    financialEdge("jobs", "payments", "jobId", "income record"),
    financialEdge("jobs", "deposits", "jobId", "customer funds held against this job"),
    financialEdge("jobs", "deposit_ledger", "jobId", "how those funds were drawn"),
    financialEdge("jobs", "purchases", "jobId", "a deductible expense against this job"),
    financialEdge(
      // nullable, and RETAIN_UNLINK is FORBIDDEN here: stock drawn for a job is a
      // cost record, and a movement with no job is evidence of nothing
      "jobs", "inventory_movements", "jobId",
      "nullable, and RETAIN_UNLINK is FORBIDDEN here: stock drawn for a job is a cost record, and a movement with no job is evidence of nothing",
    ),
    financialEdge("jobs", "time_clock_entries", "jobId", "labour cost against this job"),
    financialEdge("jobs", "time_entries", "jobId", "labour cost against this job"),
    unlinkEdge("jobs", "scheduled_events", "jobId",
      "see the customers edge above; same decision, same schema declaration"),

    // =========================================================================
    // Task line subtree.
    //
    // `task_measurements` has no `jobId` column at all, so nothing reaches it
    // except through the task line.
    // =========================================================================

    componentEdge("job_pricing_items", "task_measurements", "taskId",
      "THE edge a column scan misses. task_measurements has no jobId at all; " +
        "it hangs off the task line. TaskDetails.kt:431 already orphans these today"),
    componentEdge("task_measurements", "task_measurement_surfaces", "measurementId",
      "the individual surfaces of one measurement"),
    componentEdge("job_pricing_items", "job_materials", "taskId",
      "nullable: materials under a task line. TaskDetails.kt:442 already does this by hand, " +
        "one of the eight sites this graph replaces"),
    componentEdge("option_groups", "option_group_selections", "optionGroupId",
      "which option was chosen in this group"),
    componentEdge("cut_lists", "cut_list_items", "listId", "the pieces on this list"),
    unlinkEdge("job_pricing_items", "time_entries", "taskId",
      "LOOKS like it contradicts CASCADE_FINANCIAL and does not. The financial " +
        "rule governs whether the ROW dies; this edge only clears an attribution. " +
        "The hours were worked whether or not the task line survives, and jobId " +
        "is NOT NULL here, so the year-end export still finds the row against " +
        "its job"),
    unlinkEdge("job_pricing_items", "inventory_movements", "taskId",
      "as above: the stock moved, and the movement keeps its jobId and materialId"),

    // =========================================================================
    // Change orders.
    // =========================================================================

    componentEdge("change_orders", "change_order_task_lines", "changeOrderId", "the CO's lines"),
    componentEdge("change_orders", "change_order_material_lines", "changeOrderId", "the CO's lines"),
    componentEdge("change_order_task_lines", "change_order_material_lines", "taskLineId",
      "materials under one CO task line"),
    componentEdge("change_orders", "option_groups", "changeOrderId", "options offered on this CO"),
    componentEdge("change_orders", "outbox", "changeOrderId", "queued sends of this CO"),
    componentEdge("change_orders", "email_outbox", "changeOrderId", "as above"),
    provenanceEdge(
      // marks which CO ADDED this line. The line is approved work on the job
      // now and survives the CO record; deleting it would silently shrink the
      // job's scope
      "change_orders", "job_pricing_items", "changeOrderId",
      "marks which CO ADDED this line. The line is approved work on the job now " +
        "and survives the CO record; deleting it would silently shrink the job's scope",
    ),
    provenanceEdge("change_orders", "job_materials", "changeOrderId", "as above"),
    provenanceEdge(
      "change_orders", "approved_work_snapshots", "changeOrderId",
      "the snapshot is the frozen approval; it outlives the CO that triggered it",
    ),

    // =========================================================================
    // Frozen snapshots.
    // =========================================================================

    componentEdge("estimate_snapshots", "estimate_snapshot_task_lines", "snapshotId", "frozen lines"),
    componentEdge("estimate_snapshots", "estimate_snapshot_material_lines", "snapshotId", "frozen lines"),
    componentEdge("approved_work_snapshots", "approved_work_task_lines", "snapshotId", "frozen lines"),
    componentEdge("approved_work_snapshots", "approved_work_material_lines", "snapshotId", "frozen lines"),
    componentEdge("approved_work_snapshots", "approved_work_progress", "snapshotId",
      "progress recorded against this snapshot"),
    componentEdge("approved_work_task_lines", "approved_work_progress", "lineId",
      "progress is per approved line"),
    componentEdge("approved_work_task_lines", "approved_work_task_measurements", "approvedTaskLineId",
      "the frozen twin of task_measurements"),
    componentEdge("approved_work_task_measurements", "approved_work_task_measurement_surfaces",
      "approvedMeasurementId", "the frozen twin of task_measurement_surfaces"),
    componentEdge("doc_snapshots", "doc_snapshot_lines", "snapshotId",
      "the frozen lines of an issued document"),

    // =========================================================================
    // Invoices and the money.
    // =========================================================================

    componentEdge("invoices", "invoice_lines", "invoiceId", "what the invoice billed for"),
    financialEdge("invoices", "payments", "invoiceId", "money received against this invoice"),
    financialEdge("invoices", "deposit_ledger", "invoiceId", "deposit applied to this invoice"),
    financialEdge("deposits", "deposit_ledger", "depositId", "draws against this deposit"),
    financialEdge("purchases", "deposit_ledger", "purchaseId", "a deposit spent on this purchase"),
    unlinkEdge(
      "invoices", "job_pricing_items", "invoicedInvoiceId",
      "DECIDE DELIBERATELY IF AN INVOICE DELETE IS EVER BUILT. " +
        "InvoiceDao.softDelete has NO CALLERS today, so this is unreachable. " +
        "Nulling re-opens the line as unbilled, which is probably right for a voided " +
        "invoice and wrong for a purge",
    ),
    unlinkEdge("invoices", "job_materials", "invoicedInvoiceId", "as above"),
    unlinkEdge("invoices", "approved_work_progress", "invoicedInvoiceId", "as above"),
    unlinkEdge("invoices", "purchases", "invoicedInvoiceId", "as above"),

    // =========================================================================
    // Provenance: retain the row, null the column.
    // =========================================================================

    provenanceEdge("approved_work_task_lines", "purchases", "approvedLineId",
      "which approved line this expense was bought for; the purchase keeps its own cost"),

    // =========================================================================
    // Time.
    // =========================================================================

    componentEdge("time_clock_entries", "time_clock_breaks", "timeClockEntryId", "breaks in one shift"),
    componentEdge("time_clock_entries", "time_clock_audit", "timeClockEntryId", "the edit history of one shift"),
    unlinkEdge("time_clock_categories", "time_clock_entries", "categoryId",
      "a shift still happened if its category is retired"),
    componentEdge("scheduled_events", "crew_assignments", "scheduledEventId", "who is on this event"),
    componentEdge("scheduled_events", "scheduled_event_skills", "scheduledEventId",
      "skills this event requires"),
    unlinkEdge("scheduled_events", "time_clock_entries", "scheduledEventId",
      "the shift was worked whether or not the calendar entry survives"),
    unlinkEdge("scheduled_events", "time_entries", "scheduledEventId", "as above"),

    // =========================================================================
    // Crew.
    // =========================================================================

    componentEdge("crew_members", "crew_member_skills", "crewMemberId", "this person's skills"),
    componentEdge("crew_members", "sub_customer_access", "crewMemberId", "this person's access grants"),
    financialEdge("crew_members", "time_clock_entries", "crewMemberId", "payroll record"),
    financialEdge("crew_members", "time_entries", "crewMemberId", "payroll record"),
    unlinkEdge("crew_members", "scheduled_events", "crewMemberId",
      "the appointment stands; it just has nobody on it"),
    unlinkEdge("crew_members", "crew_assignments", "crewMemberId", "as above"),
    unlinkEdge("crew_members", "license_keys", "assignedToCrewId",
      "the key is the org's and is reassignable"),
    unlinkEdge("crew_members", "crew_invites", "crewMemberId", "the invite record survives"),

    // =========================================================================
    // Licensing and skills.
    // =========================================================================

    componentEdge("license_keys", "crew_invites", "licenseKeyId", "an invite to use one key"),
    componentEdge("skills", "crew_member_skills", "skillId", "a link row, meaningless alone"),
    componentEdge("skills", "scheduled_event_skills", "skillId", "a link row, meaningless alone"),
    unlinkEdge("assignment_types", "crew_assignments", "assignmentTypeId",
      "the assignment stands with its type cleared"),

    // =========================================================================
    // The catalogs.
    //
    // A job line carries its own name, unit, unitPrice, qty and lineTotal, so
    // job_pricing_items.pricingItemId is provenance.
    // =========================================================================

    provenanceEdge("pricing_items", "job_pricing_items", "pricingItemId",
      "THE SETTLED RULING. The line carries its own name, unit, unitPrice, qty " +
        "and lineTotal, so pricingItemId is provenance, not the source of any " +
        "number on the estimate. Deleting instead of nulling cost $1,620 in the " +
        "near-miss of 2026-08-23. See SyncDebugScreen's 'Unlink Deleted Catalog Items'"),
    provenanceEdge("pricing_items", "change_order_task_lines", "pricingItemId", "as above"),
    provenanceEdge("pricing_items", "approved_work_task_lines", "catalogItemId",
      "a frozen line naming the catalog item it came from"),
    provenanceEdge("pricing_items", "estimate_snapshot_task_lines", "catalogItemId", "as above"),
    provenanceEdge("pricing_items", "invoice_lines", "catalogItemId", "as above"),
    unlinkEdge("pricing_categories", "pricing_items", "categoryId",
      "an uncategorised catalog item is a normal state (schema says SET_NULL)"),

    // =========================================================================
    // Provenance: where this line was taken FROM, when a snapshot froze it or a
    // document was drawn from it.
    // =========================================================================

    provenanceEdge("job_pricing_items", "approved_work_task_lines", "sourcePricingItemId",
      "which live line this frozen line was taken from"),
    provenanceEdge("job_pricing_items", "estimate_snapshot_task_lines", "sourcePricingItemId", "as above"),
    provenanceEdge("job_pricing_items", "doc_snapshot_lines", "sourcePricingItemId", "as above"),
    provenanceEdge("job_pricing_items", "approved_work_material_lines", "sourceTaskId",
      "which task line this material hung under when frozen"),
    provenanceEdge("job_pricing_items", "estimate_snapshot_material_lines", "sourceTaskId", "as above"),
    provenanceEdge("job_pricing_items", "invoice_lines", "sourceTaskId", "as above"),
    provenanceEdge("job_materials", "approved_work_material_lines", "sourceJobMaterialId",
      "which live line this frozen line was taken from"),
    provenanceEdge("job_materials", "estimate_snapshot_material_lines", "sourceJobMaterialId", "as above"),
    provenanceEdge("job_materials", "doc_snapshot_lines", "sourceJobMaterialId", "as above"),

    // =========================================================================
    // Live and frozen lines can point at the option group that produced them.
    // =========================================================================

    provenanceEdge("option_groups", "job_pricing_items", "optionGroupId",
      "which option produced this line"),
    provenanceEdge("option_groups", "job_materials", "optionGroupId", "as above"),
    provenanceEdge("option_groups", "change_order_task_lines", "optionGroupId", "as above"),
    provenanceEdge("option_groups", "change_order_material_lines", "optionGroupId", "as above"),
    provenanceEdge("option_groups", "approved_work_task_lines", "optionGroupId", "as above"),
    provenanceEdge("option_groups", "approved_work_material_lines", "optionGroupId", "as above"),
    provenanceEdge("option_groups", "estimate_snapshot_task_lines", "optionGroupId", "as above"),
    provenanceEdge("option_groups", "estimate_snapshot_material_lines", "optionGroupId", "as above"),

    // A selection records which line of the group it chose.
    provenanceEdge("job_pricing_items", "option_group_selections", "selectedTaskId",
      "which task line the selection chose"),
    provenanceEdge("job_materials", "option_group_selections", "selectedMaterialId",
      "which material line the selection chose"),

    // =========================================================================
    // Materials and inventory.
    // =========================================================================

    componentEdge("materials", "material_prices", "materialId", "a price OF this material"),
    financialEdge("materials", "inventory_movements", "materialId",
      "stock actually moved; it is a cost record, not a link"),
    provenanceEdge("materials", "job_materials", "materialId",
      "the job line keeps its own name, unit and cost (schema says SET_NULL)"),
    provenanceEdge("materials", "change_order_material_lines", "materialCommonId", "as above"),
    unlinkEdge("material_categories", "materials", "categoryId",
      "an uncategorised material is a normal state (schema says SET_NULL)"),
    componentEdge("store_chains", "store_locations", "chainId", "a branch of this chain"),
    componentEdge("store_locations", "material_prices", "storeLocationId",
      "a price AT this store; the catalog rule is that a price belongs to a store"),
    unlinkEdge("store_chains", "materials", "preferredChainId", "a preference, not a fact"),
    unlinkEdge("store_locations", "materials", "preferredLocationId", "a preference, not a fact"),
    provenanceEdge("store_locations", "job_materials", "storeLocationId",
      "where it would be bought; the line keeps its price"),
    provenanceEdge("store_locations", "change_order_material_lines", "storeLocationId", "as above"),
    provenanceEdge("store_locations", "purchases", "storeLocationId",
      "where it WAS bought; the purchase keeps its own cost"),

    // =========================================================================
    // Mileage.
    // =========================================================================

    financialEdge("jobs", "mileage_entries", "jobId", "a deductible drive to this job"),
    financialEdge("customers", "mileage_entries", "customerId", "a deductible drive to this customer"),
    unlinkEdge("store_locations", "mileage_entries", "storeLocationId",
      "the destination of a drive that happened; the trip keeps its own odometer"),
    unlinkEdge("crew_members", "mileage_entries", "driverCrewMemberId",
      "the business keeps the deduction; the driver's name is frozen on the row"),

    provenanceEdge("store_chains", "purchases", "vendorId",
      "written from vendorChainId (AddPurchaseScreen.kt:285); the purchase keeps vendorName"),
    provenanceEdge("store_chains", "ocr_zone_corrections", "storeChainId",
      "which chain's shelf-tag layout this correction was learned from"),

    // A price scanned off a shelf tag records which capture it came from.
    provenanceEdge("ocr_captures", "material_prices", "ocrCaptureId",
      "which scan produced this price; ocr_captures is reaped training data"),

    // =========================================================================
    // Back-pointers and self-links. Null the column, keep the row.
    // =========================================================================

    unlinkEdge("estimate_snapshots", "jobs", "latestEstimateSnapshotId",
      "a back-pointer; the job outlives any one snapshot"),
    unlinkEdge("approved_work_snapshots", "jobs", "ralvaTraSnapshotId", "as above"),
    unlinkEdge("estimate_snapshots", "estimate_snapshots", "predecessorId",
      "revision chain within one table; cascading it would delete every revision"),
    unlinkEdge("estimate_snapshots", "estimate_snapshots", "successorId", "as above"),
    unlinkEdge("approved_work_snapshots", "approved_work_snapshots", "predecessorId", "as above"),
    unlinkEdge("approved_work_snapshots", "approved_work_snapshots", "successorId", "as above"),
    unlinkEdge("doc_snapshots", "doc_snapshots", "predecessorId", "as above"),
    unlinkEdge("doc_snapshots", "doc_snapshots", "successorId", "as above"),
    unlinkEdge("doc_snapshot_lines", "doc_snapshot_lines", "parentTaskId",
      "display grouping inside ONE snapshot; the lines already die together via snapshotId"),
  )

  /**
   * Columns that look like links but are deliberately not modelled as edges,
   * keyed by table ("*" applies to every table) and then by column.
   */
  private val unmodeledColumns: Map<String, Map<String, String>> = mapOf(
    "*" to mapOf("lastModifiedByUserId" to
      "audit stamp naming a Supabase auth user; there is no local users table"),
    "certifications" to mapOf("userId" to "Supabase auth user id"),
    "crew_members" to mapOf("userId" to "Supabase auth user id"),
    "mileage_entries" to mapOf("driverUserId" to
      "Supabase auth user id, an identity stamp rather than a parent - same shape as the lastModifiedByUserId columns. \u26d4 Never seeded from accountId: that is the literal string \"local-default\" before sign-in and AccountMigrationRepository rewrites only the column actually named accountId, so the sentinel would survive forever"),
    "crew_invites" to mapOf("invitedByUserId" to "Supabase auth user id"),
    "time_clock_audit" to mapOf("changedByUserId" to "Supabase auth user id"),
    "bottom_bar_buttons" to mapOf("buttonId" to "a UI destination key, not a row id"),
    "dashboard_buttons" to mapOf("buttonId" to "a UI destination key, not a row id"),
    "revision_conflicts" to mapOf(
      "rowId" to "polymorphic: meaningful only alongside the row's tableName",
      "otherRowId" to "polymorphic: as above",
    ),
    "sync_conflicts" to mapOf("rowId" to "polymorphic: as above"),
    "sync_outbox" to mapOf("rowId" to "polymorphic: as above"),
    "email_outbox" to mapOf("providerMessageId" to "an id issued by the email provider"),
    "doc_snapshots" to mapOf("orgProfileId" to
      "NOT A FOREIGN KEY, and `DocSnapshotEntity` says so in as many words: \"Value copies, not a foreign key: org_profile is a single row upserted in place, so there is no historical row to point at\". It is a historical marker whose target is DELIBERATELY unrecoverable; the frozen letterhead lives in the orgBusinessName/orgAddress1/... columns beside it. \u26a0 This WAS modelled as a provenance edge until 2026-08-23, and the read-only repair scan caught it on real data: it wanted to null the column on 124 issued documents. Believed the column name over the comment three lines below it."),
    "scheduled_events" to mapOf("blockId" to
      "declared \"future use\" in ScheduledEventEntity; no writer exists"),
    "time_clock_entries" to mapOf("mileageEntryId" to
      "The table now EXISTS (migration 117->118) and the direction of the link is still undecided, which is why this stays unmodelled rather than becoming an edge. The open product question is whether drive time is PAID time: if it is, a drive produces a travel time entry and a mileage entry 1:1 and this column is right; if it is not, one shift has many drives and the link belongs on mileage_entries instead. The column is null on every row and has no writer, so nothing is dangling in the meantime. \u26d4 Do NOT rebuild time_clock_entries to drop it - that is the MIGRATION_85_86 archetype, a migration that succeeds and destroys data"),
    "option_groups" to mapOf("parentTaskOptionId" to
      "polymorphic: a job_pricing_items OR change_order_task_lines id (see the entity comment). Both targets live in the job subtree and die with it"),
    "job_pricing_items" to mapOf("taskId" to
      "DEAD COLUMN, verified 2026-08-23: no DAO query filters on it and every real write site passes null (AddJobTaskScreen.kt:516). NOT the same column as job_materials.taskId or task_measurements.taskId, both live edges above"),
  )

  val hardDeleteTables: Set<String> = setOf("email_outbox", "time_clock_audit")

  /** The edges whose rule removes the child row. */
  val cascadingEdges: ArrayList<Edge> = edges.filterTo(ArrayList()) { it.disposition.deletesRow }

  // Each factory fixes only the rule. The four strings pass straight into Edge, and the why text
  // plays no part in any walk here, so rewording a reason never changes a dissolve order.
  fun componentEdge(parent: String, child: String, column: String, why: String): Edge =
    Edge(parent, child, column, DeleteRule.CASCADE_COMPONENT, why)

  // Differs from componentEdge only in the rule handed to Edge. Whether rows under such an edge
  // are removed is read later from deletesRow on the edge's disposition, through cascadingEdges.
  fun financialEdge(parent: String, child: String, column: String, why: String): Edge =
    Edge(parent, child, column, DeleteRule.CASCADE_FINANCIAL, why)

  // Builds the edge with RETAIN_PROVENANCE. An edge only takes part in a dissolve if its
  // disposition reports deletesRow, so moving an edge from one factory to another can add or drop
  // whole subtrees from edgesForRoot.
  fun provenanceEdge(parent: String, child: String, column: String, why: String): Edge =
    Edge(parent, child, column, DeleteRule.RETAIN_PROVENANCE, why)

  // Builds the edge with RETAIN_UNLINK. The self-links in the list, such as the predecessorId and
  // successorId columns, are built through this factory. Separately, height skips any edge whose
  // child equals its parent, so a self-link can never make a table its own descendant.
  fun unlinkEdge(parent: String, child: String, column: String, why: String): Edge =
    Edge(parent, child, column, DeleteRule.RETAIN_UNLINK, why)

  // -------------------------------------------------------------------------
  // The subtree dissolve walks. Edges decide membership; depth decides order.
  // -------------------------------------------------------------------------

  /**
   * The cascading edges under [root], ordered by the height of their child
   * table, so the deepest tables come first. Edges into [root] are excluded.
   */
  fun edgesForRoot(root: String): List<Edge> {
    // LinkedHashSet both deduplicates tables and keeps the depth-first visiting order, which makes
    // the loop below repeatable. The order of the final result comes from the sort at the end, not
    // from this set.
    val tables = LinkedHashSet<String>()
    // After this call the set holds root plus every table reachable through cascading edges.
    // collectSubtree adds every cascading child of each table it adds, so any cascading edge whose
    // parent is in the set also has its child there.
    collectSubtree(tables, root)
    // Keeps only edges wholly inside the subtree, in declaration order. The result is an ArrayList
    // because height takes that type. Edges into the subtree from tables outside it are dropped,
    // so a table with a second parent elsewhere is still reached here only through the edges that
    // lead to it from the root.
    val subtreeEdges = cascadingEdges.filterTo(ArrayList()) { it.parent in tables && it.child in tables }
    // Memo shared by the whole loop. Once a table's height is stored, later calls return it at
    // once, so a table reached through several parents is measured only once.
    val heights = HashMap<String, Int>()
    for (table in tables) {
      // The returned height is ignored; the call is made to fill heights. Each top-level call
      // starts with an empty path, and looping over every collected table ensures each child the
      // sort looks up has an entry before the sort reads the map.
      height(heights, subtreeEdges, table, emptySet())
    }
    // Edges pointing back at the root are dropped, so the root never shows up as a child to
    // dissolve. Sorting ascending by the child's height puts edges into leaf tables first and
    // edges into the tables just under the root last; ties go to parent name, then column. For
    // example, with cascading edges A→B, A→C and B→C under root A: C has height 0 and B height 1,
    // so the order is A→C, B→C, A→B, and dissolveOrder yields C then B.
    return subtreeEdges
      .filter { it.child != root }
      .sortedWith(compareBy<Edge>({ heights[it.child] }, { it.parent }, { it.column }))
  }

  /**
   * Length of the longest downward path from [table] to a leaf, memoised in
   * [heights]. A table already on the current path counts as a leaf.
   */
  fun height(heights: HashMap<String, Int>, subtreeEdges: ArrayList<Edge>, table: String, visiting: Set<String>): Int {
    // A stored height is returned before the cycle check, so a table measured earlier in the loop
    // is never walked again, whatever path leads back to it.
    heights[table]?.let { return it }
    // Meeting a table already on the current path ends that descent with 0 and stores nothing.
    // This is how a cycle among cascading edges stops the recursion instead of overflowing the
    // stack.
    if (table in visiting) return 0
    // Self-edges are excluded here. Each recursive call gets its own path set, visiting plus this
    // table, so sibling branches never see each other's paths. A diamond such as A→B, A→C, B→D,
    // C→D is therefore not mistaken for a cycle; D is measured once and reused through the memo.
    val childHeights = subtreeEdges
      .filter { it.parent == table && it.child != table }
      .map { height(heights, subtreeEdges, it.child, visiting + table) }
    // A table with no outgoing subtree edges has no child heights, so maxOrNull gives null, taken
    // as -1, plus one, which is 0. A table whose tallest child has height 2 gets 3.
    val result = (childHeights.maxOrNull() ?: -1) + 1
    // The height is stored only after every child is measured, so the memo holds finished values.
    // edgesForRoot reads this map for its sort rather than the returned number.
    heights[table] = result
    return result
  }

  /** Adds [table] and every table reachable from it through cascading edges to [tables]. */
  fun collectSubtree(tables: LinkedHashSet<String>, table: String) {
    // add returns false for a table already collected. That stops both repeat visits through
    // several parents and endless recursion around a cycle, so recursion depth is bounded by the
    // number of distinct tables.
    if (tables.add(table)) {
      // Two cascading edges can join the same parent and child through different columns. distinct
      // keeps one visit per child table, and toMutableList gives a list that can be sorted in
      // place.
      val children = cascadingEdges.asSequence()
        .filter { it.parent == table }
        .map { it.child }
        .distinct()
        .toMutableList()
      // Sorting by name makes the collection order independent of where edges sit in the list. The
      // set's iteration order, and so the order in which edgesForRoot first calls height, follows
      // from this sort.
      children.sort()
      // Depth-first in name order: each child's whole subtree is added before the next sibling. So
      // for A→B, A→C, B→D the set reads A, B, D, C.
      for (child in children) {
        // Recursing inside the loop gives preorder. A child already added by an earlier sibling's
        // subtree returns at once, because add reports it as present.
        collectSubtree(tables, child)
      }
    }
  }

  /**
   * The tables to dissolve from under [root], deepest descendants first.
   * [root] itself is excluded.
   */
  fun dissolveOrder(root: String): List<String> =
    edgesForRoot(root)
      .map { it.child }
      .distinct()
}
