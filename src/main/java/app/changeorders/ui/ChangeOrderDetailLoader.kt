/*
 * Approves a change order, reloads it from the DAO into changeOrderState, looks up the job, then
 * branches on DatabaseFlags.isResetEnabled(). When the flag is off, the prompt to send the COA now
 * is shown through promptHost; when it is on, a demo COA URI is produced and handed to onUriReady.
 * The first overload catches any Exception, prints it and launches SuspendTask on the given scope,
 * while the second passes orderState to approval and lets errors propagate. loadCustomerFields
 * copies a tenant-scoped customer record into form states, once per loadedState.
 */
package app.changeorders.ui

import android.content.Context
import android.net.Uri
import app.approval.EmailSendController
import app.changeorders.ChangeOrderState
import app.help.DatabaseFlags
import app.navigation.SuspendTask
import app.repository.ChangeOrderRepo
import app.util.StringUtils
import b0.Y_2
import Y.s5_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.AppDatabase
import room.changeorders.ChangeOrderDao
import room.changeorders.ChangeOrderEntity
import room.customer.CustomerDao
import room.email.CoaSendNowPrompt
import java.time.Instant
import b0.*

suspend fun ChangeOrderDetailLoader(
    context: Context,
    changeOrderDao: ChangeOrderDao,
    changeOrderId: String,
    tenantId: String,
    database: AppDatabase,
    jobId: String,
    userSession: s5_2,
    onUriReady: (Uri) -> Unit,
    promptHost: EmailSendController,
    scope: CoroutineScope,
    jobState: Y_2<*>,
    changeOrderState: Y_2<ChangeOrderEntity?>
) {
    // Values created but not used further
    @Suppress("UNUSED_VARIABLE") val __once = Instant.now().toString()
    @Suppress("UNUSED_VARIABLE") val __repo = ChangeOrderRepo(context)

    try {
        val okApprove = SettingKeys.approveChangeOrder(
            context = context,
            changeOrderId = changeOrderId,
            tenantId = tenantId,
            userSession = userSession,
            jobState = jobState,
            coState = null
        )
        // A false approval result stops here, so the state is not refreshed and neither the prompt
        // nor the demo URI is produced.
        if (!okApprove) return

        // Refresh CO state after approval
        changeOrderState.value = changeOrderDao.getById(changeOrderId, tenantId)

        // The job is used only for its jobName, which is passed as the customer id to the send
        // prompt; the null-safe access below tolerates a missing job.
        val job = database.jobDao().getByIdScoped(changeOrderId, jobId)

        if (!DatabaseFlags.isResetEnabled()) {
            // -------- Real flow: send prompt ----------
            val custId = job?.jobName ?: ""
            CoaSendNowPrompt.maybePromptSendCoaNow(
                context,
                userSession,
                changeOrderId,
                tenantId,
                custId,
                promptHost
            )
            return
        } else {
            // -------- Demo flow ----------
            val uri = CoaSendNowPrompt.promptViewCoaDemo(context, userSession, changeOrderId, tenantId)
            // The demo call can return null, in which case onUriReady is not called.
            if (uri != null) {
                onUriReady.invoke(uri)
            }
            return
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Reporting is launched on the caller's scope, so the loader returns without waiting for
        // SuspendTask to finish.
        scope.launch { SuspendTask(userSession, e) }
    }
}

/**
 * Variant that takes a change-order state holder and hands it to the approval step.
 * Unlike the loader above, errors are not caught here.
 */
suspend fun ChangeOrderDetailLoader(
    orderState: ChangeOrderState,
    changeOrderDao: ChangeOrderDao,
    changeOrderId: String,
    tenantId: String,
    database: AppDatabase,
    jobId: String,
    context: Context,
    userSession: s5_2,
    onUriReady: (Uri) -> Unit,
    promptHost: EmailSendController,
    jobState: Y_2<*>,
    changeOrderState: Y_2<ChangeOrderEntity?>
) {
    // Approve CO and refresh state
    val okApprove = SettingKeys.approveChangeOrder(
        context = context,
        changeOrderId = changeOrderId,
        tenantId = tenantId,
        userSession = userSession,
        jobState = jobState,
        coState = orderState
    )
    // Same short-circuit as the first overload, but with no try/catch, exceptions from approval,
    // the DAO reads or the prompt reach the caller.
    if (!okApprove) return
    changeOrderState.value = changeOrderDao.getById(changeOrderId, tenantId)

    // Lookup job for the prompt
    val job = database.jobDao().getByIdScoped(changeOrderId, jobId)

    if (!DatabaseFlags.isResetEnabled()) {
        val custId = job?.jobName ?: ""
        CoaSendNowPrompt.maybePromptSendCoaNow(
            context,
            userSession,
            changeOrderId,
            tenantId,
            custId,
            promptHost
        )
        return
    } else {
        val uri = CoaSendNowPrompt.promptViewCoaDemo(context, userSession, changeOrderId, tenantId)
        if (uri != null) {
            onUriReady.invoke(uri)
        }
    }
}

/**
 * Loads customer fields once when customerId is available.
 */
internal suspend fun loadCustomerFields(
    customerId: String?,
    customerDao: CustomerDao,
    tenantId: String,
    loadedState: Y_2<Boolean>,
    nameState: Y_2<String>,
    emailState: Y_2<String>,
    phoneState: Y_2<String>,
    streetState: Y_2<String>,
    cityState: Y_2<String>,
    stateCodeState: Y_2<String>,
    zipState: Y_2<String>,
    notesState: Y_2<String>,
    yearBuiltState: Y_2<String>
) {
    // A null id returns immediately, and an already loaded form is left untouched so user edits
    // are not overwritten.
    val cid = customerId ?: return
    if (loadedState.value) return
    val entity = customerDao.getById(tenantId, cid)
    // loadedState is set only inside this branch, so a missing record leaves it false and a later
    // call retries the lookup.
    if (entity != null) {
        nameState.value = entity.name ?: ""
        emailState.value = entity.email ?: ""
        // Keep digits only, then normalize
        val rawDigits = entity.phone?.filter(Char::isDigit).orEmpty()
        // A null phone arrives here as an empty string; for example, "(555) 123-4567" arrives as
        // "5551234567" before normalizeDigits is applied with 10.
        phoneState.value = StringUtils.normalizeDigits(10, rawDigits)
        streetState.value = entity.street ?: ""
        cityState.value = entity.city ?: ""
        stateCodeState.value = entity.stateCode ?: ""
        zipState.value = entity.zip ?: ""
        notesState.value = entity.notes ?: ""
        // A null year becomes an empty string; otherwise the number is shown as its decimal text.
        yearBuiltState.value = entity.yearBuilt?.toString() ?: ""
        // This is set last, so the form is marked loaded only after every field has been copied.
        loadedState.value = true
    }
}
