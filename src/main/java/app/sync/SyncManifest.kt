/*
 * Declares every sync table once with its parents and a push-only flag, then derives the orders
 * used for syncing. When the object initializes, the init block rejects duplicate names and
 * unknown parents. It then builds syncOrder by repeated selection: each pass takes the
 * alphabetically smallest remaining table whose parents are all placed. pullTables is syncOrder
 * with pushOnlyTables removed, in the same relative order. A failed check throws during
 * initialization, so the first access to the object fails.
 */
package app.sync

/**
 * Single source of truth for the sync tables.
 *
 * Every sync table is declared ONCE here. The push order, the pull order
 * and the set of push-only tables are all derived from this manifest.
 *
 * At class-init the manifest is checked: duplicate tables, parents that
 * are not declared and dependency cycles all throw.
 */
object SyncManifest {

    /**
     * An entry's position in this list does not decide where it lands in syncOrder; only its
     * parents and its name do, because ready tables are sorted before one is picked. List order
     * only affects the order of names in the error messages.
     */
    val entries: List<SyncManifestEntry> = listOf(
        // ── Org / settings ───────────────────────────────────────────────
        SyncManifestEntry("accounts"),
        SyncManifestEntry("org_profile", parents = listOf("accounts")),
        SyncManifestEntry("org_rates", parents = listOf("accounts")),
        SyncManifestEntry("user_profile", parents = listOf("accounts")),
        SyncManifestEntry("customers"),
        SyncManifestEntry("jobs", parents = listOf("customers")),
        SyncManifestEntry("option_groups", parents = listOf("jobs")),
        SyncManifestEntry("option_group_selections", parents = listOf("option_groups")),

        // ── Crew ─────────────────────────────────────────────────────────
        SyncManifestEntry("crew_members"),
        SyncManifestEntry("skills"),
        SyncManifestEntry("assignment_types"),
        SyncManifestEntry(
            "scheduled_events",
            parents = listOf("customers", "jobs", "crew_members")
        ),
        SyncManifestEntry(
            "crew_assignments",
            parents = listOf("scheduled_events", "crew_members", "assignment_types")
        ),
        SyncManifestEntry(
            "scheduled_event_skills",
            parents = listOf("scheduled_events", "skills")
        ),
        SyncManifestEntry("crew_member_skills", parents = listOf("crew_members", "skills")),
        SyncManifestEntry("license_keys", parents = listOf("crew_members")),
        SyncManifestEntry("crew_invites", parents = listOf("crew_members")),
        SyncManifestEntry("crew_role_permissions"),
        SyncManifestEntry("sub_customer_access"),

        // ── Time clock ───────────────────────────────────────────────────
        SyncManifestEntry("time_clock_categories"),
        SyncManifestEntry("time_clock_settings"),
        SyncManifestEntry("time_clock_entries", parents = listOf("crew_members")),
        SyncManifestEntry("time_clock_breaks", parents = listOf("time_clock_entries")),
        SyncManifestEntry("time_clock_audit", parents = listOf("time_clock_entries")),

        // ── Pricing / docs ───────────────────────────────────────────────
        SyncManifestEntry("change_orders", parents = listOf("jobs")),
        SyncManifestEntry("change_order_task_lines", parents = listOf("change_orders")),
        SyncManifestEntry("change_order_material_lines", parents = listOf("change_orders")),
        SyncManifestEntry("estimate_snapshots", parents = listOf("jobs", "customers")),
        SyncManifestEntry(
            "estimate_snapshot_task_lines",
            parents = listOf("estimate_snapshots")
        ),
        SyncManifestEntry(
            "estimate_snapshot_material_lines",
            parents = listOf("estimate_snapshots")
        ),
        SyncManifestEntry("approved_work_snapshots", parents = listOf("jobs", "customers")),
        SyncManifestEntry(
            "approved_work_task_lines",
            parents = listOf("approved_work_snapshots")
        ),
        SyncManifestEntry(
            "approved_work_material_lines",
            parents = listOf("approved_work_snapshots")
        ),
        SyncManifestEntry(
            "approved_work_progress",
            parents = listOf("approved_work_snapshots")
        ),
        SyncManifestEntry(
            "approved_work_task_measurements",
            parents = listOf("approved_work_snapshots")
        ),
        SyncManifestEntry(
            "approved_work_task_measurement_surfaces",
            parents = listOf("approved_work_task_measurements")
        ),
        SyncManifestEntry("invoices", parents = listOf("jobs", "customers")),
        SyncManifestEntry("invoice_lines", parents = listOf("invoices")),
        SyncManifestEntry("payments"),
        SyncManifestEntry("deposits", parents = listOf("jobs")),
        SyncManifestEntry("deposit_ledger", parents = listOf("deposits", "jobs")),

        // ── Material catalog (lookup tables FIRST) ───────────────────────
        SyncManifestEntry("material_categories"),
        SyncManifestEntry("custom_unit_types"),
        SyncManifestEntry("pricing_categories"),
        SyncManifestEntry("store_chains"),
        SyncManifestEntry("store_locations", parents = listOf("store_chains")),
        SyncManifestEntry("materials", parents = listOf("material_categories")),
        SyncManifestEntry(
            "material_prices",
            parents = listOf("materials", "store_locations")
        ),
        SyncManifestEntry("inventory_movements", parents = listOf("materials", "jobs")),
        SyncManifestEntry("pricing_items", parents = listOf("pricing_categories")),

        // ── Documents + settings ─────────────────────────────────────────
        SyncManifestEntry("doc_snapshots"),
        SyncManifestEntry("doc_snapshot_lines", parents = listOf("doc_snapshots")),
        SyncManifestEntry("doc_sequences"),
        SyncManifestEntry("email_settings"),
        SyncManifestEntry("email_outbox", pushOnly = true),
        SyncManifestEntry("outbox"),

        // ── Remaining tables ─────────────────────────────────────────────
        SyncManifestEntry("time_entries"),
        SyncManifestEntry("cut_lists"),
        SyncManifestEntry("cut_list_items", parents = listOf("cut_lists")),
        SyncManifestEntry("certifications"),
        SyncManifestEntry("rooms"),
        SyncManifestEntry(
            "job_pricing_items",
            parents = listOf("jobs", "pricing_items")
        ),
        SyncManifestEntry("job_materials", parents = listOf("jobs", "materials")),
        SyncManifestEntry("purchases", parents = listOf("jobs")),
        SyncManifestEntry(
            "mileage_entries",
            parents = listOf("jobs", "customers", "store_locations", "crew_members")
        ),
        SyncManifestEntry("task_measurements", parents = listOf("jobs")),
        SyncManifestEntry(
            "task_measurement_surfaces",
            parents = listOf("task_measurements")
        ),

        // ── Push-only extensions ─────────────────────────────────────────
        SyncManifestEntry("ocr_captures", pushOnly = true),
        SyncManifestEntry("ocr_zone_corrections", pushOnly = true)
    )

    /** Tables pushed to Supabase only — never written back locally. */
    val pushOnlyTables: Set<String> = entries.filter { it.pushOnly }.map { it.table }.toSet()

    /** FK-safe push order: every table after all of its parents. */
    val syncOrder: List<String>

    /** [syncOrder] without the push-only tables — the FK-safe pull order. */
    val pullTables: List<String>

    /**
     * pushOnlyTables is declared above this block, and Kotlin runs property initializers and init
     * blocks in source order, so it is already filled when pullTables is computed at the end.
     */
    init {
        val tables = entries.map { it.table }
        // Checked before associateBy below, which would otherwise silently keep only the last
        // entry for a repeated name. The message is built only on failure and lists each repeated
        // name once.
        require(tables.size == tables.toSet().size) {
            "Sync manifest has duplicate table(s): " +
                tables.groupingBy { it }.eachCount().filter { it.value > 1 }.keys
        }
        val known = tables.toHashSet()
        for (entry in entries) {
            for (parent in entry.parents) {
                // Runs before the sort because an undeclared parent would never enter ordered, and
                // the sort would then report it as a dependency cycle instead.
                require(parent in known) {
                    "Manifest: ${entry.table} references unknown parent '$parent'"
                }
            }
        }
        // getValue cannot miss here, because every name in remaining comes from entries.
        val byTable = entries.associateBy { it.table }
        val ordered = LinkedHashSet<String>()
        val remaining = tables.toMutableList()
        while (remaining.isNotEmpty()) {
            // Example from this manifest: the first pass finds the parentless tables ready and
            // sorts them, so accounts is placed, then assignment_types and certifications. Once
            // crew_members is placed, crew_invites becomes ready and sorts ahead of
            // crew_role_permissions. syncOrder therefore starts accounts, assignment_types,
            // certifications, crew_members, crew_invites.
            val ready = remaining.filter { table ->
                byTable.getValue(table).parents.all { it in ordered }
            }.sorted()
            // An empty ready list with tables left means each remaining table waits on another
            // remaining one, which also catches a table naming itself as a parent. The message
            // lists every unplaced table, which can include tables that only depend on the cycle.
            check(ready.isNotEmpty()) {
                "Sync manifest dependency cycle among: $remaining"
            }
            // Take the alphabetically first table whose parents are all ordered.
            val next = ready.first()
            // Exactly one table is placed per pass, so the loop runs once per entry and rescans
            // remaining each time.
            ordered.add(next)
            remaining.remove(next)
        }
        syncOrder = ordered.toList()
        // Filtering keeps syncOrder's relative order, so the pulled tables keep the same positions
        // relative to one another.
        pullTables = syncOrder.filterNot { it in pushOnlyTables }
    }
}
