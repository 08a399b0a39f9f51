/*
 * Runs the send of a change-order document as one suspend call. It runs a readiness check, then a
 * guard against resending the latest outbox document, then a supersede step that returns a result.
 * On a shared result it stores the latest outbox entry in UI state. It then either queues an email
 * with a background worker or opens a share, through a callback or a system chooser. A refused
 * result is published for the UI instead. Any failure other than cancellation becomes a message in
 * sendState, and finally resets the busy flag on every path, including early returns.
 */
package app.changeorders.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.approval.EmailSendController as ChangeOrderRepository
import app.approval.SendGuardHandler as ChangeOrderStoreHandler
import app.invoice3.DocId
import app.help.DatabaseFlags
import app.repository.EmailOutboxRepository
import app.revision.OutboxShareSource
import app.revision.RefusedResult
import app.revision.SharedResult
import app.revision.ShareResult
import app.revision.SupersedeRevision
import com.ellevel.app.send.SendDocumentWorker
import kotlin.coroutines.cancellation.CancellationException
import room.AppDatabase
import room.email.EmailSettingsRepository
import room.outbox.OutboxEntry

class SendChangeOrderAction(
	private val sendState: MutableState<String?>,
	private val changeOrderRepository: ChangeOrderRepository,
	private val accountId: String,
	private val jobId: String,
	private val database: AppDatabase,
	private val projectId: String,
	private val changeOrderStore: ChangeOrderStoreHandler,
	private val context: Context,
	private val shareLauncher: (Uri) -> Unit,
	private val resultState: MutableState<ShareResult?>,
	private val outboxEntryState: MutableState<OutboxEntry?>,
	private val busyFlag: MutableState<Boolean>,
) {
	/**
	 * This must run in a coroutine. Cancellation is rethrown to the caller's scope, and the
	 * finally block still runs.
	 */
	suspend fun run() {
		try {
			// Clear any previous error before starting.
			sendState.value = null

			// Pre-send check; stop when it fails
			val ready = changeOrderRepository.resolveJobCustomer(accountId, jobId)
			// An early return leaves sendState null, so no error is shown, and finally still
			// clears busyFlag.
			if (!ready) return

			// Skip the send when the guard refuses the latest document
			val lastOutbox = database.outboxDao().findLatestByChangeOrderAndType(accountId, projectId, "CO")
			// With no outbox row yet, the guard is skipped, so a first send always gets past this
			// step.
			val docIdForGuard: DocId? = lastOutbox?.let {
				DocId(it.revision, "CO", it.docNumber)
			}
			if (docIdForGuard != null) {
				val allowed = changeOrderStore.sendIfNotRecent(accountId, docIdForGuard)
				if (!allowed) return
			}

			// Supersede flow
			val source = OutboxShareSource(
				context = context,
				companyId = accountId,
				docNumber = projectId,
				docType = jobId,
			)

			val result = SupersedeRevision.supersede(
				database = database,
				accountId = accountId,
				gateway = source,
			)

			when (result) {
				is SharedResult -> {
					val uri = result.value
					// This is read again after supersede instead of reusing lastOutbox, so a row
					// added by supersede is picked up.
					val outboxEntry = database.outboxDao()
						.findLatestByChangeOrderAndType(accountId, projectId, "CO")
					outboxEntryState.value = outboxEntry

					// A/B flow:
					val settings = EmailSettingsRepository.get(context).getOrCreate(accountId)
					// Only the exact string "MAILGUN" selects the email path, and any other mode
					// falls through to the share path.
					val usePerPdf = settings.sendMode == "MAILGUN"

					if (usePerPdf) {
						// B: Per-PDF Mailgun
						val job = database.jobDao().getByIdScoped(accountId, jobId)
							?: error("Job not found")
						val customer = database.customerDao().getById(accountId, job.customerId)
							?: error("Customer not found")
						val toEmail = customer.email?.trim().orEmpty()
						// check throws an IllegalStateException, which is caught below, so a blank
						// or missing email ends with its message in sendState and nothing queued.
						check(toEmail.isNotBlank()) { "Customer email is blank" }

						val latest = outboxEntry ?: error("Outbox entry not found for CO")
						val subject = "Change Order ${latest.docNumber}"
						val customerName = customer.name?.trim().orEmpty()
						val jobTrim2 = job.jobName
						val body = buildString {
							appendLine("Dear $customerName,")
							appendLine()
							appendLine("Your change order ${latest.docNumber} for ${jobTrim2} is attached.")
							appendLine()
							append("Thank you.")
						}
						val emailOutbox = EmailOutboxRepository.get(context).enqueueEmail(
							accountId = accountId,
							docType = "CO",
							docNumber = latest.docNumber,
							revision = latest.revision,
							jobId = jobId,
							customerId = job.customerId,
							changeOrderId = projectId,
							toEmail = toEmail,
							subject = subject,
							body = body,
							sendMode = "MAILGUN",
							localAttachmentUri = uri.toString()
						)
						// The input data carries only ids, and the subject, body and attachment
						// URI are stored in the queued email row.
						val work = OneTimeWorkRequestBuilder<SendDocumentWorker>()
							.setInputData(
								workDataOf(
									"emailOutboxId" to emailOutbox.id,
									"accountId" to accountId,
									"outboxEntryId" to latest.id
								)
							)
							.build()
						WorkManager.getInstance(context).enqueue(work)
					} else {
						// A: Share Sheet (does NOT mark sent)
						if (DatabaseFlags.isResetEnabled()) {
							// When this flag is on, the caller's launcher handles the share
							// instead of a chooser started here.
							shareLauncher(uri as Uri)
						} else {
							val shareIntent = Intent(Intent.ACTION_SEND).apply {
								type = "application/pdf"
								putExtra(Intent.EXTRA_STREAM, uri as Uri)
								// This grants the receiving app read access to the content URI,
								// without which the target could not open the PDF.
								addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
							}
							val chooser = Intent.createChooser(shareIntent, "Share Change Order")
							context.startActivity(chooser)
						}
					}
				}

				is RefusedResult -> {
					// Nothing is sent or shared here, and the refusal is only exposed to the UI.
					resultState.value = result
				}

				null -> Unit
			}
		} catch (e: CancellationException) {
			throw e
		} catch (t: Throwable) {
			// This falls back to toString when the message is null, so a failure always leaves a
			// non-null sendState.
			sendState.value = t.message ?: t.toString()
		} finally {
			// This runs after success, an early return, an error or a cancellation, so the busy
			// flag is cleared in all of them.
			ChangeOrderComposables.resetFlag(busyFlag)
		}
	}
}
