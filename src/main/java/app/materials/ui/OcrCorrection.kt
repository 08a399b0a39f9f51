package app.materials.ui

import app.crew.ToggleResetAction
import android.content.Context
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import com.example.ellevel.data.sync.OcrSyncOutbox
import app.actions2.ScheduleScreenLambda
import kotlinx.coroutines.flow.first
import org.json.JSONArray
import app.preferences.AppPreferences
import review.CaptureRestoreEffect
import app.timeclock.ui.ClockOutStep
import app.timeclock.ui.OcrReviewContent
import room.AppDatabase
import room.ocr.OcrZoneCorrectionDao
import room.ocr.OcrZoneCorrectionEntity
import app.sync.SyncEngine
import app.navigation.ScreenContentLambda
import app.navigation.SessionContent
import app.navigation.StartupCheckCoroutine
import java.time.Instant
import java.util.UUID

/**
 * OCR confirm screen: keeps the editable form state, runs the capture and identification
 * effects, shows the two confirmation dialogs and renders [OcrReviewContent] in a [Scaffold].
 */
@Composable
fun ConfirmScanScreen(
    ocrText: String,
    imageUri: String,
    onConfirm: (String) -> Unit,
    onScanAgain: () -> Unit
) {
    val context = LocalContext.current
    // Remembered so one database handle is reused across recompositions instead of being fetched
    // again each time.
    val db = remember { AppDatabase.get(context) }
    val captureDao = remember { db.ocrCaptureDao() }
    val correctionDao = remember { db.ocrZoneCorrectionDao() }
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // Plain remember, unlike the text fields below, so the selection is not kept across a
    // configuration change; it is handed to CaptureRestoreEffect with the other state.
    val selectedProduct = remember { mutableStateOf<Any?>(null) }
    val useAiIdentify = rememberSaveable { mutableStateOf(false) }
    val aiContext = rememberSaveable { mutableStateOf("") }
    val showAiContext = rememberSaveable { mutableStateOf(false) }
    val productNameEdit = rememberSaveable { mutableStateOf("") }
    val purchaseDateEdit = rememberSaveable { mutableStateOf("") }
    val conditionEdit = rememberSaveable { mutableStateOf("") }
    val partNumberEdit = rememberSaveable { mutableStateOf("") }
    val serialLabelEdit = rememberSaveable { mutableStateOf("") }
    val serialNumberEdit = rememberSaveable { mutableStateOf("") }
    // Also plain remember, so the row list is not saved across a configuration change.
    val rowEntries = remember { mutableStateOf(emptyList<Any>()) }
    val showFirstDialog = rememberSaveable { mutableStateOf(false) }
    val showSecondDialog = rememberSaveable { mutableStateOf(false) }
    // The keys are the MutableState holders, which keep their identity across recompositions, so
    // in practice the effect block is rebuilt only when imageUri or captureDao changes.
    // conditionEdit and partNumberEdit are neither keys nor passed in.
    val restoreCapture = remember(
        imageUri,
        captureDao,
        useAiIdentify,
        aiContext,
        showAiContext,
        productNameEdit,
        purchaseDateEdit,
        serialLabelEdit,
        serialNumberEdit
    ) {
        CaptureRestoreEffect(
            captureDao,
            imageUri,
            selectedProduct,
            useAiIdentify,
            aiContext,
            showAiContext,
            productNameEdit,
            rowEntries,
            purchaseDateEdit,
            serialLabelEdit,
            serialNumberEdit,
            null
        )
    }
    // Keyed on imageUri only, so the restore runs once per image. A rebuilt block with the same
    // key does not restart it.
    LaunchedEffect(imageUri, block = restoreCapture)
    val sideEffectsRun =
        remember(useAiIdentify, context, showFirstDialog) {
            StartupCheckCoroutine(context, useAiIdentify, showFirstDialog, null, 2)
        }
    // Keyed on the current value, so the check runs again every time the AI toggle flips.
    LaunchedEffect(useAiIdentify.value, block = sideEffectsRun)
    // Unit codes handed to the review content.
    val unitOptions = listOf(
        "EA", "LF", "FT", "SQFT", "BAG", "GAL", "PCS", "BOX", "ROLL", "SHEET",
        "CT", "SET", "KIT"
    )
    // Composed only while the flag is true; rememberSaveable keeps an open dialog open after
    // rotation.
    if (showFirstDialog.value) {
        val dialogActions = remember(showFirstDialog) { ToggleResetAction(showFirstDialog, 26) }
        AlertDialog(
            onDismissRequest = dialogActions,
            confirmButton = {
                SessionContent(
                    snackbarHostState,
                    context,
                    showFirstDialog,
                    showSecondDialog,
                    scope
                )
            },
            dismissButton = {
                ScopedActionLambda(0, snackbarHostState, showFirstDialog, scope)
            },
            title = DividerStyles.firstDialogTitle,
            text = DividerStyles.firstDialogText
        )
    }
    if (showSecondDialog.value) {
        val dialogActions = remember(showSecondDialog) { ToggleResetAction(showSecondDialog, 27) }
        AlertDialog(
            onDismissRequest = dialogActions,
            confirmButton = {
                ScheduleScreenLambda(showSecondDialog, scope, context, snackbarHostState, 7)
            },
            dismissButton = {
                ScopedActionLambda(1, snackbarHostState, showSecondDialog, scope)
            },
            title = DividerStyles.secondDialogTitle,
            text = DividerStyles.secondDialogText
        )
    }
    Scaffold(
        topBar = {
            ScreenContentLambda(17, onScanAgain)
        },
        snackbarHost = {
            ClockOutStep(snackbarHostState, 17)
        },
        content = { innerPadding ->
            OcrReviewContent(
                aiContext,
                conditionEdit,
                showAiContext,
                scope,
                partNumberEdit,
                purchaseDateEdit,
                correctionDao,
                ocrText,
                context,
                serialLabelEdit,
                serialNumberEdit,
                imageUri,
                productNameEdit,
                captureDao,
                onConfirm,
                onScanAgain,
                rowEntries,
                unitOptions,
                db,
                selectedProduct,
                innerPadding
            )
        }
    )
}

/**
 * Decodes a JSON-array string to a [List] of non-blank strings.
 *
 * Returns an empty list when [json] is not a valid JSON array.
 */
fun parseStringList(json: String): List<String> {
    // Any parse failure, such as input that is not a JSON array, ends in the empty-list default.
    // Order is kept, and whitespace-only items are dropped: ["A","  ","B"] gives ["A","B"].
    return runCatching {
        val array = JSONArray(json)
        (0 until array.length()).mapNotNull { i ->
            array.optString(i).takeIf { it.isNotBlank() }
        }
    }.getOrDefault(emptyList())
}

/**
 * Saves a PRODUCT_NAME correction when [aiIdentifiedName] is non-blank and differs from
 * [currentToolName], then a PRICE correction when [aiIdentifiedPrice] is non-blank and
 * differs from [currentPrice]. Both go through [saveZoneCorrection].
 */
@Suppress("LongParameterList")
suspend fun learnCorrections(
    correctionDao: OcrZoneCorrectionDao,
    userId: String,
    db: AppDatabase,
    context: Context,
    aiIdentifiedName: String,
    currentToolName: String,
    aiIdentifiedPrice: String,
    currentPrice: String
) {
    // Exact, case-sensitive comparison, so "Drill" against "drill" is saved as a correction. Name
    // and price are checked independently; the name is saved first.
    if (aiIdentifiedName.isNotBlank() && currentToolName != aiIdentifiedName) {
        saveZoneCorrection(correctionDao, userId, db, context, aiIdentifiedName, "PRODUCT_NAME")
    }
    if (aiIdentifiedPrice.isNotBlank() && currentPrice != aiIdentifiedPrice) {
        saveZoneCorrection(correctionDao, userId, db, context, aiIdentifiedPrice, "PRICE")
    }
}

/**
 * Inserts or increments an [OcrZoneCorrectionEntity] for the given correction value.
 *
 * When no row exists for [correctedValue] and [zoneName], a new one is inserted with a hit
 * count of 1; otherwise the existing row's hit count is incremented. When the sync
 * preference is enabled, the stored row is then handed to [OcrSyncOutbox].
 *
 * @param correctionDao DAO used to persist the correction row.
 * @param userId Owner id stored on the row and forwarded to the outbox.
 * @param db Room database instance, forwarded to the [SyncEngine].
 * @param context Context used for the preference read.
 * @param correctedValue Corrected field value.
 * @param zoneName Field key (e.g. "PRODUCT_NAME", "PRICE").
 */
suspend fun saveZoneCorrection(
    correctionDao: OcrZoneCorrectionDao,
    userId: String,
    db: AppDatabase,
    context: Context,
    correctedValue: String,
    zoneName: String
) {
    // ISO-8601 UTC text, used as both created and updated time on a new row.
    val now = Instant.now().toString()
    // The match uses only text and zone, not userId, so an existing row counts regardless of whose
    // it is.
    val existing = correctionDao.getByTextAndZone(correctedValue, zoneName)
    if (existing != null) {
        correctionDao.incrementHitCount(existing.id, now)
    } else {
        // A new row starts at a hit count of 1.
        val entity = OcrZoneCorrectionEntity(
            UUID.randomUUID().toString(),
            userId,
            correctedValue,
            zoneName,
            null,
            1,
            now,
            now,
            null
        )
        correctionDao.upsert(entity)
    }
    // A missing key reads as null and is treated as disabled. The correction is already stored
    // locally either way.
    val syncEnabled = AppPreferences.dataStore(context).data.first()[AppPreferences.syncEnabledKey]
    if (syncEnabled != true) return
    // Read again so the outbox gets the stored row, with the new id or the incremented count. If
    // no row comes back, nothing is queued.
    val inserted = correctionDao.getByTextAndZone(correctedValue, zoneName) ?: return
    OcrSyncOutbox.enqueue(SyncEngine(db, AccountSeeder(26)), userId, inserted)
}
