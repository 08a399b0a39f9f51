/*
 * Renders one row of a lazy list for one of five entity kinds, chosen by the integer kind that
 * each secondary constructor fixes. The untyped fields hold different objects per kind, and each
 * row method casts them back to the types its constructor stored. invoke casts its four arguments
 * and dispatches on kind. Each row method folds itemScope and index checks into the changed mask
 * and may return early. Otherwise it reads items[index] as its entity type and reuses or rebuilds
 * click handlers through composer.Q and composer.n0, keyed on the inputs they capture, before
 * handing them to the row call.
 */
package app.timeclock.ui

import app.crew.CrewActionTask
import app.crew.CrewScreens
import app.crew.CustomerLambda
import app.docs.ui.OutboxScreens
import app.materials.ui.StringContentLambda
import app.navigation.ScreenContent2
import app.repository.LicensingRepository
import app.repository.OutboxRepository
import app.repository.PermissionRepository
import app.repository.TimeClockRepo
import app.ui.customer.OutboxEntryIdAction
import B.c_2
import Y.J2_2
import Y.q4
import Y.s5_2
import b0.Y_2
import b0.l_2
import b0.r_2
import app.persistent.i_2
import kotlinx.coroutines.CoroutineScope
import p0.o_2
import room.customer.CustomerEntity
import room.licensing.CrewInviteEntity
import room.outbox.OutboxEntry
import room.sync.SyncOutboxDao
import room.sync.SyncOutboxEntry
import room.timeclock.TimeClockCategoryEntity
import t.n_2
import z.H0_2
import android.content.Context

/**
 * Item content for several lazy lists; [kind] selects which row type is rendered.
 * The meaning of the untyped fields depends on [kind].
 */
@Suppress("FunctionNaming", "LocalVariableName", "UNCHECKED_CAST")
class EntityListContent private constructor(
    @JvmField val kind: Int,
    @JvmField val items: List<*>,
    @JvmField val scope: CoroutineScope,
    @JvmField val repo: Any,
    @JvmField val label: String,
    @JvmField val snackbarHost: Any,
    @JvmField val showDeleteConfirm: Any,
    @JvmField val showForm: Any,
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Kind 2, customer rows: repo is a PermissionRepository and snackbarHost is a plain String,
     * which customerItem reads back as extra and passes into CrewActionTask.
     */
    constructor(
        items: ArrayList<*>,
        scope: CoroutineScope,
        repo: PermissionRepository,
        label: String,
        snackbarHost: String,
        showDeleteConfirm: Y_2<*>,
        showForm: Y_2<*>,
    ) : this(2, items, scope, repo, label, snackbarHost, showDeleteConfirm, showForm)

    /**
     * Kind 0, time-clock category rows: snackbarHost holds an s5_2, and timeClockCategoryItem
     * forwards every field, with the category, into ScreenContent2.
     */
    constructor(
        items: List<*>,
        showDeleteConfirm: Y_2<*>,
        scope: CoroutineScope,
        repo: TimeClockRepo,
        label: String,
        showForm: Y_2<*>,
        snackbarHost: s5_2,
    ) : this(0, items, scope, repo, label, snackbarHost, showDeleteConfirm, showForm)

    /**
     * Kind 3, outbox rows: the Context goes into showDeleteConfirm and both functions into
     * showForm and snackbarHost, and outboxEntryItem reads snackbarHost back as its onDelete
     * callback. Parameters are not in field order, so arguments are matched by type.
     */
    constructor(
        items: List<*>,
        scope: CoroutineScope,
        showDeleteConfirm: Context,
        label: String,
        showForm: Function1<*, *>,
        repo: OutboxRepository,
        snackbarHost: Function1<*, *>,
    ) : this(3, items, scope, repo, label, snackbarHost, showDeleteConfirm, showForm)

    /**
     * Kind 1, crew invite rows: all three Y_2 values are forwarded to CrewActionTask, while the
     * secondary KioskLaunchAction receives none of them.
     */
    constructor(
        items: List<*>,
        scope: CoroutineScope,
        repo: LicensingRepository,
        label: String,
        showDeleteConfirm: Y_2<*>,
        showForm: Y_2<*>,
        snackbarHost: Y_2<*>,
    ) : this(1, items, scope, repo, label, snackbarHost, showDeleteConfirm, showForm)

    /**
     * Kind 4, sync outbox rows: snackbarHost holds a Context here, which syncOutboxItem casts back
     * and passes to CrewActionTask.
     */
    constructor(
        items: List<*>,
        scope: CoroutineScope,
        repo: SyncOutboxDao,
        snackbarHost: Context,
        label: String,
        showDeleteConfirm: Y_2<*>,
        showForm: Y_2<*>,
    ) : this(4, items, scope, repo, label, snackbarHost, showDeleteConfirm, showForm)

    /**
     * Builds a title and a subtitle from a SyncOutboxEntry, caches a CrewActionTask as the click
     * handler and passes both strings, wrapped in StringContentLambda, to J2_2.a.
     */
    private fun syncOutboxItem(itemScope: c_2, index: Int, composer: r_2, changed: Int) {
        var changed1 = changed
        // The mask 6 covers bits 2 and 4 for itemScope. When neither is set, the result of
        // composer.g(itemScope) is recorded as 4 for true and 2 for false. The next step does the
        // same for index, using mask 48 and the values 32 and 16.
        if (changed1 and 6 == 0) {
            changed1 = changed1 or if (composer.g(itemScope)) 4 else 2
        }
        if (changed1 and 48 == 0) {
            changed1 = changed1 or if (composer.e(index)) 32 else 16
        }
        // 147 is 128+16+2+1. The second argument is false only when bits 128, 16 and 2 are set and
        // bit 1 is clear. For changed=0 with both checks false, changed1 becomes 18, and 18 and
        // 147 is 18, not 146, so it is true. When T returns false, W is called and items is never
        // read.
        if (!composer.T(changed1 and 1, (changed1 and 147) != 146)) {
            composer.W()
            return
        }
        // The element must be a SyncOutboxEntry, or the cast throws. An index outside items throws
        // as well.
        val entry = items[index] as SyncOutboxEntry
        composer.c0(1829595885)
        // Unlisted tables fall back to a generated label. For example, "foo_bar_items" becomes
        // "Foo bar items": every underscore turns into a space and only the first character is
        // uppercased.
        val displayName =
            when (entry.tableName) {
                "material_categories" -> "Material category"
                "materials" -> "Catalog material"
                "doc_snapshots" -> "Document"
                "estimate_snapshots" -> "Estimate"
                "estimate_snapshot_task_lines" -> "Estimate task"
                "estimate_snapshot_material_lines" -> "Estimate material"
                "assignment_types" -> "Assignment type"
                "jobs" -> "Job"
                "change_orders" -> "Change order"
                "change_order_task_lines" -> "CO task"
                "change_order_material_lines" -> "CO material"
                "task_measurements" -> "Measurement"
                "task_measurement_surfaces" -> "Surface"
                "crew_role_permissions" -> "Role permission"
                "time_clock_settings" -> "TC settings"
                "time_clock_categories" -> "TC category"
                "time_clock_entries" -> "TC entry"
                "time_clock_breaks" -> "TC break"
                "time_clock_audit" -> "TC audit"
                "org_profile" -> "Organization"
                "customers" -> "Customer"
                "rooms" -> "Room"
                "crew_assignments" -> "Crew assignment"
                "approved_work_snapshots" -> "Approved work"
                "approved_work_task_lines" -> "Approved task"
                "approved_work_material_lines" -> "Approved material"
                "approved_work_task_measurements" -> "Approved measurement"
                "approved_work_progress" -> "Progress"
                "material_prices" -> "Material price"
                "job_materials" -> "Material"
                "job_pricing_items" -> "Task"
                "invoices" -> "Invoice"
                "invoice_lines" -> "Invoice line"
                "org_rates" -> "Rates"
                "user_profiles" -> "User"
                "license_keys" -> "License key"
                "inventory_movements" -> "Inventory"
                "option_groups" -> "Option Group"
                "option_group_selections" -> "Option Selection"
                "cut_lists" -> "Cut list"
                "cut_list_items" -> "Cut list item"
                "purchases" -> "Purchase"
                "scheduled_events" -> "Scheduled event"
                "scheduled_event_skills" -> "Event skill"
                "certifications" -> "Certification"
                "skills" -> "Skill"
                "crew_member_skills" -> "Crew skill"
                "crew_members" -> "Crew member"
                "doc_snapshot_lines" -> "Document line"
                "deposits" -> "Deposit"
                "deposit_ledger" -> "Deposit ledger"
                "payments" -> "Payment"
                "email_outbox" -> "Email"
                "sub_customer_access" -> "SUB access"
                "email_settings" -> "Email settings"
                "time_entries" -> "Time entry"
                "document_sequences" -> "Doc sequence"
                "ocr_captures" -> "OCR Capture"
                "ocr_zone_corrections" -> "OCR Correction"
                "crew_invites" -> "Crew invite"
                "store_chains" -> "Store"
                "store_locations" -> "Store location"
                "accounts" -> "Account"
                "pricing_items" -> "Pricing item"
                "pricing_categories" -> "Pricing category"
                else -> entry.tableName.replace("_", " ").replaceFirstChar { it.uppercase() }
            }
        // Statuses outside the four known values are shown unchanged.
        val statusLabel =
            when (entry.status) {
                "PENDING" -> "Pending"
                "IN_FLIGHT" -> "Syncing"
                "FAILED" -> "Failed"
                "DONE" -> "Done"
                else -> entry.status
            }
        // For example, tableName "invoices" with status "FAILED" gives "Invoice — Failed".
        val title = "$displayName — $statusLabel"
        val subtitle = buildString {
            // Attempt details appear only when status is FAILED and attemptCount is above zero. A
            // FAILED entry with zero attempts matches none of these branches, so its subtitle gets
            // only the retry line, if any.
            if (entry.status == "FAILED" && entry.attemptCount > 0) {
                append("Attempt ${entry.attemptCount}")
                val rawError = entry.lastError
                val cleanError =
                    if (rawError.isNullOrBlank()) {
                        ""
                    } else {
                        // Redact URLs, tokens, api keys from error strings
                        var scrubbed = rawError
                        // URLs are replaced first, so a token or apikey inside a URL disappears
                        // into [url]. The apikey pattern is case-sensitive and matches only the
                        // literal "apikey=".
                        scrubbed = scrubbed.replace(Regex("https?://[^\\s\"']+"), "[url]")
                        scrubbed = scrubbed.replace(Regex("Bearer\\s+[A-Za-z0-9._-]+"), "[token]")
                        scrubbed = scrubbed.replace(Regex("apikey=[A-Za-z0-9._-]+"), "apikey=[hidden]")

                        // Map raw HTTP/network errors to customer-facing guidance
                        when {
                            // The first matching case wins, so text containing both "401" and
                            // "timeout" maps to the authentication message. The word boundaries
                            // keep "4010" from matching 401. For example, "HTTP 503 Service
                            // Unavailable" maps to "Server temporarily unavailable".
                            scrubbed.contains(Regex("\\b401\\b")) || scrubbed.contains("Unauthorized", ignoreCase = true) ->
                                "Authentication error — try signing out and back in"
                            scrubbed.contains(Regex("\\b403\\b")) || scrubbed.contains("Forbidden", ignoreCase = true) ->
                                "Permission denied"
                            scrubbed.contains(Regex("\\b404\\b")) || scrubbed.contains("Not Found", ignoreCase = true) ->
                                "Not found on server"
                            scrubbed.contains(Regex("\\b409\\b")) || scrubbed.contains("Conflict", ignoreCase = true) ->
                                "Conflict with server data"
                            scrubbed.contains(Regex("\\b422\\b")) || scrubbed.contains("Unprocessable", ignoreCase = true) ->
                                "Data validation error"
                            scrubbed.contains(Regex("\\b500\\b")) || scrubbed.contains("Internal Server Error", ignoreCase = true) ->
                                "Server error"
                            scrubbed.contains(Regex("\\b502\\b")) || scrubbed.contains("Bad Gateway", ignoreCase = true) ||
                            scrubbed.contains(Regex("\\b503\\b")) || scrubbed.contains("Service Unavailable", ignoreCase = true) ->
                                "Server temporarily unavailable"
                            // Network phrases are checked only after every status code and phrase
                            // above has failed to match. Text matching nothing at all is returned
                            // cut to its first 200 characters.
                            scrubbed.contains("timeout", ignoreCase = true) || scrubbed.contains("timed out", ignoreCase = true) ->
                                "Connection timed out"
                            scrubbed.contains("Unable to resolve host", ignoreCase = true) || scrubbed.contains("UnknownHostException", ignoreCase = true) ->
                                "No internet connection"
                            scrubbed.contains("SocketException", ignoreCase = true) || scrubbed.contains("ConnectException", ignoreCase = true) ->
                                "Connection failed"
                            else -> scrubbed.take(200)
                        }
                    }
                // A null or blank lastError yields an empty cleanError, leaving just "Attempt n".
                if (cleanError.isNotBlank()) {
                    append(" — $cleanError")
                }
            } else if (entry.status == "PENDING") {
                append("Queued")
            } else if (entry.status == "DONE") {
                append("Synced")
            } else if (entry.status == "IN_FLIGHT") {
                append("Syncing now")
            }
            // The retry line is added only for FAILED entries with a non-blank nextAttemptAt, and
            // the time itself is not shown. appendLine puts it on its own line, so the subtitle
            // starts with a newline when nothing came before it.
            val nextAtt = entry.nextAttemptAt
            if (!nextAtt.isNullOrBlank() && entry.status == "FAILED") {
                appendLine()
                append("Retry scheduled")
            }
        }
        composer.c0(59052594)
        // Kotlin's Boolean or does not short-circuit, so all five checks run on every pass,
        // whatever an earlier one returns.
        val changedInputs =
            composer.g(entry) or
                composer.i(scope) or
                composer.i(repo as SyncOutboxDao) or
                composer.i(snackbarHost as Context) or
                composer.g(label)
        // The stored handler from composer.Q() is reused unless an input changed or the value is
        // the very object l_2.a. In either of those cases a new CrewActionTask is built and stored
        // with n0.
        var onClick: Any? = composer.Q()
        if (changedInputs || onClick === l_2.a) {
            val action = CrewActionTask(
                entry,
                scope,
                repo as SyncOutboxDao,
                snackbarHost as Context,
                label,
                showDeleteConfirm as Y_2<*>,
                showForm as Y_2<*>,
            )
            composer.n0(action)
            onClick = action
        }
        // Each c0 in these row methods is closed by a matching q(false): this one closes the c0
        // before the handler, and the final q(false) closes the c0 made after reading the entry.
        // Adding a return between a pair leaves one open.
        composer.q(false)
        // The cached handler is cast to () -> Unit, so the action class must implement that
        // function type.
        val mod2 = n_2.j(o_2.a, false, null, onClick as () -> Unit, 15)
        J2_2.a(
            i_2.c(
                -1673916425,
                StringContentLambda(title, 11),
                composer,
            ),
            mod2,
            i_2.c(
                270765946,
                StringContentLambda(subtitle, 12),
                composer,
            ),
            null,
            null,
            null,
            0f,
            0f,
            composer,
            3078,
            500,
        )
        q4.j(null, 0f, 0L, composer, 0, 7)
        composer.q(false)
    }

    /**
     * The arguments arrive untyped. The caller must pass a c_2, a Number index, an r_2 and a
     * Number mask, or the casts throw.
     */
    override fun invoke(itemScope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            // The else branch below catches kind 4 and any other value, so only 0 to 3 select the
            // other row methods.
            0 -> timeClockCategoryItem(
                itemScope as c_2,
                (index as Number).toInt(),
                composer as r_2,
                (changed as Number).toInt(),
            )
            1 -> crewInviteItem(
                itemScope as c_2,
                (index as Number).toInt(),
                composer as r_2,
                (changed as Number).toInt(),
            )
            2 -> customerItem(
                itemScope as c_2,
                (index as Number).toInt(),
                composer as r_2,
                (changed as Number).toInt(),
            )
            3 -> outboxEntryItem(
                itemScope as c_2,
                (index as Number).toInt(),
                composer as r_2,
                (changed as Number).toInt(),
            )
            else -> syncOutboxItem(
                itemScope as c_2,
                (index as Number).toInt(),
                composer as r_2,
                (changed as Number).toInt(),
            )
        }
        // The result is always Unit, whichever row method ran.
        return Unit
    }

    /**
     * Two handlers are cached separately, each keyed on the same four inputs: invited, scope,
     * licensing and label. Both are passed to CrewScreens.e with the entity.
     */
    private fun crewInviteItem(itemScope: c_2, index: Int, composer: r_2, changed: Int) {
        // This cast runs before the early return, and it holds because only the kind-1 constructor
        // sets repo to a LicensingRepository.
        val licensing = repo as LicensingRepository
        var changed1 = changed
        if (changed1 and 6 == 0) {
            changed1 = changed1 or if (composer.g(itemScope)) 4 else 2
        }
        if (changed1 and 48 == 0) {
            changed1 = changed1 or if (composer.e(index)) 32 else 16
        }
        if (!composer.T(changed1 and 1, (changed1 and 147) != 146)) {
            composer.W()
            return
        }
        val invited = items[index] as CrewInviteEntity
        composer.c0(1025597835)
        composer.c0(-1075292429)
        val changedInputs =
            composer.g(invited) or
                composer.i(scope) or
                composer.i(licensing) or
                composer.g(label)
        var onClick: Any? = composer.Q()
        if (changedInputs || onClick === l_2.a) {
            val action = CrewActionTask(
                invited,
                scope,
                licensing,
                label,
                showDeleteConfirm as Y_2<*>,
                showForm as Y_2<*>,
                snackbarHost as Y_2<*>,
            )
            composer.n0(action)
            onClick = action
        }
        composer.q(false)
        composer.c0(-1075252714)
        val changedInputs2 =
            composer.g(invited) or
                composer.i(scope) or
                composer.i(licensing) or
                composer.g(label)
        var onSecondary: Any? = composer.Q()
        if (changedInputs2 || onSecondary === l_2.a) {
            // Only invited, scope, licensing and label reach the secondary action. The three Y_2
            // fields affect only the primary handler.
            onSecondary = KioskLaunchAction(invited, scope, licensing, label)
            composer.n0(onSecondary)
        }
        composer.q(false)
        CrewScreens.e(invited, onClick as () -> Unit, onSecondary as () -> Unit, composer, 0)
        composer.q(false)
    }

    /**
     * The headline content is built from CustomerLambda on every pass that gets past the early
     * return. The click handler is cached and keyed on scope, repo, label, the extra string and
     * the customer.
     */
    private fun customerItem(itemScope: c_2, index: Int, composer: r_2, changed: Int) {
        // For kind 2, snackbarHost holds the String passed at construction, not a host object.
        val extra = snackbarHost as String
        val customers = repo as PermissionRepository
        var changed1 = changed
        if (changed1 and 6 == 0) {
            changed1 = changed1 or if (composer.g(itemScope)) 4 else 2
        }
        if (changed1 and 48 == 0) {
            changed1 = changed1 or if (composer.e(index)) 32 else 16
        }
        if (!composer.T(changed1 and 1, (changed1 and 147) != 146)) {
            composer.W()
            return
        }
        val customer = items[index] as CustomerEntity
        composer.c0(-1816383007)
        val headline = i_2.c(1119576075, CustomerLambda(customer, 0), composer)
        composer.c0(-1859703570)
        val changedInputs =
            composer.i(scope) or
                composer.i(customers) or
                composer.g(label) or
                composer.g(extra) or
                composer.g(customer)
        var onClick: Any? = composer.Q()
        if (changedInputs || onClick === l_2.a) {
            val action = CrewActionTask(
                scope,
                customers,
                label,
                extra,
                customer,
                showDeleteConfirm as Y_2<*>,
                showForm as Y_2<*>,
            )
            composer.n0(action)
            onClick = action
        }
        composer.q(false)
        // Only the headline and the clickable modifier are supplied; the other row slots are
        // passed as null.
        J2_2.a(
            headline,
            n_2.j(o_2.a, false, null, onClick as () -> Unit, 15),
            null,
            null,
            null,
            null,
            0f,
            0f,
            composer,
            6,
            508,
        )
        composer.q(false)
    }

    /**
     * For kind 3, showDeleteConfirm holds a Context, showForm a Function1 and snackbarHost the
     * Function1 used here as onDelete.
     */
    private fun outboxEntryItem(itemScope: c_2, index: Int, composer: r_2, changed: Int) {
        val onDelete = snackbarHost as Function1<*, *>
        var changed1 = changed
        if (changed1 and 6 == 0) {
            changed1 = changed1 or if (composer.g(itemScope)) 4 else 2
        }
        if (changed1 and 48 == 0) {
            changed1 = changed1 or if (composer.e(index)) 32 else 16
        }
        if (!composer.T(changed1 and 1, (changed1 and 147) != 146)) {
            composer.W()
            return
        }
        val entry = items[index] as OutboxEntry
        composer.c0(2092605618)
        composer.c0(-2010704416)
        // The primary handler is keyed on all six captured values, so a new entry or a new
        // callback rebuilds it.
        val changedInputs =
            composer.i(scope) or
                composer.i(showDeleteConfirm as Context) or
                composer.g(label) or
                composer.g(entry) or
                composer.g(showForm as Function1<*, *>) or
                composer.i(repo as OutboxRepository)
        var onClick: Any? = composer.Q()
        if (changedInputs || onClick === l_2.a) {
            val action = OutboxEntryClickAction(
                scope,
                showDeleteConfirm as Context,
                label,
                entry,
                showForm as Function1<*, *>,
                repo as OutboxRepository,
            )
            composer.n0(action)
            onClick = action
        }
        composer.q(false)
        composer.c0(-2010650576)
        // The secondary handler depends only on onDelete and entry, so changes to scope, label or
        // repo leave the cached one in place.
        val changedInputs2 = composer.g(onDelete) or composer.g(entry)
        var onSecondary: Any? = composer.Q()
        if (changedInputs2 || onSecondary === l_2.a) {
            onSecondary = OutboxEntryIdAction(onDelete, entry, 2)
            composer.n0(onSecondary)
        }
        composer.q(false)
        OutboxScreens.a(entry, onClick as () -> Unit, onSecondary as () -> Unit, composer, 0)
        composer.q(false)
    }

    /**
     * No handler is cached here. Every field, together with the category, is passed into a new
     * ScreenContent2 on each pass that gets past the early return.
     */
    private fun timeClockCategoryItem(itemScope: c_2, index: Int, composer: r_2, changed: Int) {
        var changed1 = changed
        if (changed1 and 6 == 0) {
            changed1 = changed1 or if (composer.g(itemScope)) 4 else 2
        }
        if (changed1 and 48 == 0) {
            changed1 = changed1 or if (composer.e(index)) 32 else 16
        }
        if (!composer.T(changed1 and 1, (changed1 and 147) != 146)) {
            composer.W()
            return
        }
        // The element must be a TimeClockCategoryEntity, and repo and snackbarHost must be the
        // TimeClockRepo and s5_2 set by the kind-0 constructor, or the casts throw.
        val category = items[index] as TimeClockCategoryEntity
        composer.c0(1480352958)
        val modifier = H0_2.d(o_2.a, 1f)
        q4.d(
            modifier,
            null,
            null,
            null,
            null,
            i_2.c(
                -1865408082,
                ScreenContent2(
                    category,
                    showDeleteConfirm as Y_2<*>,
                    scope,
                    repo as TimeClockRepo,
                    label,
                    showForm as Y_2<*>,
                    snackbarHost as s5_2,
                    1,
                ),
                composer,
            ),
            composer,
            196614,
            30,
        )
        composer.q(false)
    }
}
