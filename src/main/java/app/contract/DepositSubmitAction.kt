/*
 * Validates and submits a deposit from the dialog when invoked as a plain `() -> Unit`. In OCR
 * mode it only launches a `ConfirmOcrCapture` block on `scope`. In manual mode it parses the typed
 * amount, rejects it against the remaining balance, sets the submitting flag, and then launches a
 * `SyncRecordCoroutine` block. The dialog's shared `MutableState` holders go into either block, so
 * the launched work reads and writes the same state the UI shows.
 */
package app.contract

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ralvatra.ConfirmOcrCapture
import app.pricing.ui.SyncRecordCoroutine
import app.repository.DepositRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.AppDatabase
import room.ocr.OcrCaptureDao
import room.ocr.OcrZoneCorrectionDao

/**
 * Confirm & Save action for the deposit dialog.
 *
 * Branches on [isOcrEntryMode]:
 * - Manual: parse amount, range-check against remaining balance, then launch
 *   [SyncRecordCoroutine] on [scope]
 * - OCR: launch [ConfirmOcrCapture] on [scope]
 */
internal class DepositSubmitAction(
    private val isOcrEntryMode: Boolean,
    private val scope: CoroutineScope,
    private val amountInput: MutableState<String>,
    private val paidState: MutableState<Double>,
    private val submittingState: MutableState<Boolean>,
    private val dateState: MutableState<String>,
    private val methodState: MutableState<String>,
    private val referenceState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val refreshState: MutableState<Boolean>,
    private val messageState: MutableState<String?>,
    private val balanceState: MutableState<Double>,
    private val jobId: String,
    private val jobRepo: DepositRepository,
    private val context: Context,
    private val companyId: String,
    private val note: String,
    private val onDismiss: () -> Unit,
    private val onSaved: (String) -> Unit,
    // OCR-mode-only fields:
    private val ocrCaptureDao: OcrCaptureDao? = null,
    private val ocrZoneCorrectionDao: OcrZoneCorrectionDao? = null,
    private val db: AppDatabase? = null,
) : () -> Unit {
    /**
     * Nothing is launched when manual validation fails; the only result is a message in
     * `messageState`.
     */
    override operator fun invoke() {
        if (isOcrEntryMode) {
            // OCR mode skips the amount and balance checks and does not set `submittingState`
            // here. The DAOs and `db` go through as given, even when they are null.
            scope.launch(
                block = ConfirmOcrCapture(
                    ocrZoneCorrectionDao,
                    jobId,
                    db,
                    context,
                    companyId,
                    ocrCaptureDao,
                    onSaved,
                    amountInput,
                    messageState,
                    balanceState,
                    paidState,
                    submittingState,
                    dateState,
                    methodState,
                    referenceState,
                    errorState,
                    refreshState,
                    null,
                )
            )
        } else {
            // Blank or non-numeric text such as "abc" becomes null, so it hits the same message as
            // zero or a negative amount.
            val amt = amountInput.value.toDoubleOrNull()
            if (amt == null || amt <= 0.0) {
                messageState.value = "Enter a valid deposit amount"
                return
            }
            // The balance minus what is already paid, floored at zero. For example, 1000 − 400
            // gives 600, and 1000 − 1200 gives 0.
            val remaining = (balanceState.asDouble() - paidState.value).coerceAtLeast(0.0)
            // The cap applies only when a positive balance is known; with a balance of 0 any
            // positive amount passes. With 600 remaining, 700 is rejected.
            if (balanceState.value > 0.0 && amt > remaining) {
                messageState.value = "Amount exceeds remaining job balance " +
                    "(${remaining.asCurrency()} available)"
                return
            }
            // The flag is raised before the block is built and launched, and the launched block
            // receives `submittingState`.
            submittingState.value = true
            val payload = SyncRecordCoroutine(
                jobId,
                jobRepo,
                context,
                companyId,
                note,
                amt,
                onDismiss,
                onSaved,
                dateState,
                methodState,
                referenceState,
                errorState,
                refreshState,
                messageState,
                submittingState,
                null,
            )
            // `invoke` returns right away; the payload runs later on `scope`.
            scope.launch(block = payload)
        }
    }
}
