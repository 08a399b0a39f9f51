/*
 * Gathers what one change order screen needs and hands it to ChangeOrderContent inside a Scaffold
 * with a snackbar host. Task lines, material lines and option groups come from Room flows
 * collected as state. The groups' options are loaded whenever the groups change, and a default
 * option is picked per group. Labor totals come from a one-time time-clock rollup. OptionGroupCard
 * and OptionGroupSection wrap the two option-group content composables in a full-width elevated
 * card. formatAmount gives fixed US-style amounts.
 */
package app.changeorders.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.repository.DocNumberAllocator
import app.repository.OutboxRepository
import app.sync.SyncEngine
import app.ui4.createRepository
import java.util.Locale
import room.AppDatabase
import room.optiongroups.OptionGroupEntity
import room.optiongroups.OptionGroupItemEntity

/**
 * ChangeOrderScreen
 *
 * Loads the task lines, material lines and option groups of a change order
 * and hosts the change order content inside a Scaffold with a snackbar host.
 */
@Composable
fun ChangeOrderScreen(
    changeOrderId: String,
    jobId: String,
    ownerName: String,
    onBack: () -> Unit
) {
    val ctx = LocalContext.current
    val db = remember { AppDatabase.get(ctx) }
    val scope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }
    val bundle = remember { createRepository(ctx) }
    // The bundle's outbox uses a SyncEngine whose clock is the current wall time in milliseconds.
    val repo = remember {
        val database = AppDatabase.get(ctx)
        val numbers = DocNumberAllocator(AppDatabase.get(ctx))
        val syncDb = AppDatabase.get(ctx)
        val engine = SyncEngine(syncDb) { System.currentTimeMillis() }
        val outbox = OutboxRepository(syncDb, engine)
        app.repository.RepositoryBundle(database, numbers, outbox)
    }
    // Each flow starts as an empty list, so the first frames show no lines until the query emits.
    val tasks by db.changeOrderTaskLineDao()
        .listForChangeOrder(changeOrderId, ownerName)
        .collectAsState(initial = emptyList())
    val mats by db.changeOrderMaterialLineDao()
        .listForChangeOrder(changeOrderId, ownerName)
        .collectAsState(initial = emptyList())

    val groups by db.optionGroupDao()
        .listForChangeOrder(changeOrderId, jobId, ownerName)
        .collectAsState(initial = emptyList())

    // Options of all loaded groups
    var groupOptions by remember { mutableStateOf<List<OptionGroupItemEntity>>(emptyList()) }
    // Runs again each time groups emits. It queries each group's options one after another and
    // replaces the whole list at once.
    LaunchedEffect(groups) {
        groupOptions = groups.flatMap { g -> db.optionDao().listOptionsForGroup(changeOrderId, g.id) }
    }

    // Selections per group: groupId -> optionId
    val selectedOptions = remember { mutableStateMapOf<String, String>() }

    // For each group without a selection, choose its default option, else its first one.
    LaunchedEffect(groupOptions) {
        // Only groups with no entry get one, so a user's earlier choice survives reloads. For
        // example, options [A, B(default)] pick B, and [A, B] with no default pick A. A group with
        // no options gets no entry.
        groupOptions.groupBy { it.groupId }.forEach { (groupId, options) ->
            if (selectedOptions[groupId] == null) {
                val def = options.firstOrNull { it.isDefault } ?: options.firstOrNull()
                if (def != null) selectedOptions[groupId] = def.id
            }
        }
    }

    var taskBaseTotal by remember { mutableStateOf(0.0) }
    var taskFinalTotal by remember { mutableStateOf(0.0) }
    // Keyed on Unit, so the rollup runs once when the screen enters composition. Both totals stay
    // 0.0 until it returns and are not recomputed when the task lines change.
    LaunchedEffect(Unit) {
        val rollup = com.example.changeorders.pricing.TimeClockRollup.forChangeOrder(db, changeOrderId)
        taskBaseTotal = rollup.laborCostBase
        taskFinalTotal = rollup.laborCostFinal
    }

    // Both pickers start hidden. They are passed on below as plain Boolean values, not as state
    // holders.
    var showTaskPicker by remember { mutableStateOf(false) }
    var showMatPicker by remember { mutableStateOf(false) }

    Scaffold(snackbarHost = { SnackbarHost(snackbar) }) { padding ->
        ChangeOrderContent(
            tasks = tasks,
            mats = mats,
            taskBaseTotal = taskBaseTotal,
            taskFinalTotal = taskFinalTotal,
            groups = groups,
            selectedOptions = selectedOptions,
            scope = scope,
            bundle = bundle,
            changeOrderId = changeOrderId,
            repo = repo,
            ctx = ctx,
            jobId = jobId,
            ownerName = ownerName,
            showTaskPicker = showTaskPicker,
            snackbar = snackbar,
            showMatPicker = showMatPicker,
            padding = padding,
        )
    }
}

/**
 * The totals and selection are only passed through. OptionGroupContent receives items before the
 * totals, unlike this function's own parameter order.
 */
@Composable
fun OptionGroupCard(
    group: OptionGroupEntity,
    items: ArrayList<OptionGroupItemEntity>,
    selectedId: String?,
    onSelect: (String) -> Unit,
    baseTotal: Double,
    finalTotal: Double
) {
    ElevatedCard(
        modifier = Modifier.fillMaxWidth(1f)
    ) {
        OptionGroupContent(group, items, baseTotal, finalTotal, selectedId, onSelect)
    }
}

/**
 * Same layout as OptionGroupCard, but extras is also passed to OptionGroupContent2, right after
 * items.
 */
@Composable
fun OptionGroupSection(
    group: OptionGroupEntity,
    items: ArrayList<OptionGroupItemEntity>,
    selectedId: String?,
    onSelect: (String) -> Unit,
    baseTotal: Double,
    finalTotal: Double,
    extras: List<*>
) {
    ElevatedCard(
        modifier = Modifier.fillMaxWidth(1f)
    ) {
        OptionGroupContent2(group, items, extras, baseTotal, finalTotal, selectedId, onSelect)
    }
}

/**
 * Locale.US fixes comma grouping and a dot decimal whatever the device locale, so 1234567.891
 * becomes "1,234,567.89" and -5.0 becomes "-5.00".
 */
fun formatAmount(value: Double): String = String.format(Locale.US, "%,.2f", value)
