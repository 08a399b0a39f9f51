/*
 * Shows one change-order material line in Compose: it loads the line and the name of its linked
 * task through background tasks, watches the organization's current rates, and turns them into a
 * cost breakdown shown in a lazy list. A progress spinner stays up while the line state is null.
 * Deleting goes through a confirm dialog driven by a shared boolean state that the row content and
 * both dialog handlers receive.
 */
package app.changeorders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.sync.SyncEngine
import app.navigation.BackgroundTaskLambda
import app.ui4.ConfirmDialog
import androidx.compose.foundation.lazy.LazyColumn
import room.AppDatabase
import room.changeorders.ChangeOrderMaterialLineEntity

/**
 * Material line detail screen.
 */
@Composable
fun MaterialLineScreen(orgId: String?, coId: String?, tenantId: String?, lineId: String?, readOnly: Boolean, onEdit: (String) -> Unit, onBack: () -> Unit) {
    val showDeleteDialog = remember { mutableStateOf(false) }
    val context = androidx.compose.ui.platform.LocalContext.current
    val scope = rememberCoroutineScope()
    val db = remember { AppDatabase.get(context) }
    val materialDao = remember { db.changeOrderMaterialLineDao() }
    val taskDao = remember { db.changeOrderTaskLineDao() }
    val sync = remember { SyncEngine(db, ChangeOrderLambdas(29)) }
    val orgRatesDao = remember { db.orgRatesDao() }
    val formatter = remember { java.text.NumberFormat.getCurrencyInstance(java.util.Locale.getDefault()) }
    // A null orgId is queried as an empty string, and rates read as null until the flow first
    // emits.
    val orgRates by orgRatesDao.watchCurrent(orgId.orEmpty()).collectAsState(initial = null)
    // Missing rates count as 0 and negative percentages are clamped to 0, as is the markup on the
    // next line.
    val taxPct = (orgRates?.salesTaxPct ?: 0.0).coerceAtLeast(0.0)
    val markupPct = (orgRates?.materialMarkupPct ?: 0.0).coerceAtLeast(0.0)

    // ── State ──────────────────────────────────────────────────────────────
    val materialLine = remember(orgId, lineId) {
        mutableStateOf<ChangeOrderMaterialLineEntity?>(null)
    }
    val materialLoadLambda = remember(lineId, orgId, materialLine, materialDao) {
        BackgroundTaskLambda(13, materialLine, materialDao, lineId, orgId, null)
    }
    // The third argument is the effect block, so the load restarts whenever lineId or orgId
    // changes.
    LaunchedEffect(lineId, orgId, materialLoadLambda)
    val taskName = remember {
        mutableStateOf<String?>(null)
    }
    val taskLoadLambda = remember(materialLine, taskDao, orgId) {
        BackgroundTaskLambda(14, taskName, taskDao, materialLine, orgId, null)
    }
    // Keyed on the loaded line's taskLineId, which is null before the line arrives, so the task
    // name is fetched again once the link is known or changes.
    LaunchedEffect(materialLine.value?.taskLineId, taskLoadLambda)

    // ── UI ─────────────────────────────────────────────────────────────────
    Scaffold(contentWindowInsets = WindowInsets(0, 0, 0, 0)) { paddingValues ->
        val mat = materialLine.value
        if (mat == null) {
            // Line not loaded yet
            Box(modifier = Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            val quantity = kotlin.math.max(0.0, mat.qty)
            // unitCost takes precedence over unitPrice, with 0 when both are null, and negatives
            // become 0.
            val unitPrice = kotlin.math.max(0.0, mat.unitCost ?: mat.unitPrice ?: 0.0)
            val baseAmount = quantity * unitPrice
            // Tax applies only to taxable lines, and markup is then taken on the taxed total: qty
            // 3 at 10 gives base 30, 8% tax adds 2.4 for 32.4, 10% markup adds 3.24 for 35.64.
            val taxAmount = if (mat.taxable) taxPct / 100.0 * baseAmount else 0.0
            val taxedTotal = baseAmount + taxAmount
            val markupAmount = markupPct / 100.0 * taxedTotal
            val markedUpTotal = taxedTotal + markupAmount

            // taxPct is not a key on its own, since its effect reaches this block through
            // taxAmount and the totals.
            val rowContent = remember(mat, onEdit, lineId, readOnly, quantity, formatter, unitPrice, markupPct, baseAmount, taxAmount, markupAmount, markedUpTotal) {
                app.changeorders.ui.MaterialLineRowContent(mat, onEdit, lineId, readOnly, showDeleteDialog, taskName, quantity, formatter, unitPrice, markupPct, baseAmount, taxAmount, markupAmount, markedUpTotal)
            }
            // Scaffold reports zero content insets, so after its padding is consumed only the
            // horizontal safe-drawing insets are added here.
            LazyColumn(modifier = Modifier.padding(paddingValues).consumeWindowInsets(paddingValues).windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal)).fillMaxSize().padding(horizontal = 12.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(16.dp), content = rowContent)

            // Delete confirmation
            if (showDeleteDialog.value) {
                // Reads the current state again, not mat, so the dialog only opens while a line is
                // still loaded.
                val matToDelete = materialLine.value
                if (matToDelete != null) {
                    ConfirmDialog(title = "Delete material?", body = "Remove \u201c${matToDelete.name}\u201d from this change order?", onConfirm = remember(scope, materialDao, orgId, materialLine, sync, onBack) { MaterialLineDelete(scope, materialDao, orgId, sync, onBack, materialLine, showDeleteDialog) }, onDismiss = remember { DeleteHandler(showDeleteDialog, 5) }, confirmLabel = "Delete")
                }
            }
        }
    }
}

/** Formats whole numbers without decimals, other values with two decimals. */
fun formatAmount(v: Double): String {
    // Whole values drop the decimals, so 3.0 gives "3", while 2.5 gives "2.50" with the default
    // locale's decimal separator.
    if (v % 1.0 == 0.0) return "${v.toInt()}"
    return String.format("%.2f", v)
}
