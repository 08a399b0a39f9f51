/*
 * Runs one of several screen tasks as a suspend lambda over a single set of untyped slots: each
 * secondary constructor stores its arguments in slots whose meaning depends on resumeKind, and
 * each task method casts them back. invoke picks the task from resumeKind, and the tasks never
 * call one another. Results go back through the Compose MutableState objects the caller passed in
 * and through the callback slot, which holds a function for kinds 0, 2 and 3 and a form field for
 * kind 4. A slot read with the wrong type fails with ClassCastException at that cast, not at
 * construction.
 */
@file:Suppress("UNCHECKED_CAST")

package app.timeclock.ui

import android.content.Context
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.kiosk.session.PermissionState
import app.repository.TimeClockRepo
import app.repository.LicensingRepository
import app.repository.StorageRepo
import app.sync.SyncEngine
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import com.example.ellevel.data.sync.RemoteSync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import room.AppDatabase
import room.users.CertificationEntity

/**
 * Coroutine body shared by several screens. [resumeKind] selects the task and with it
 * the meaning of each slot:
 *  0 – submit a manual time entry for approval,
 *  1 – build a package in the background and hand the result to a callback
 *      (in MultiActionCoroutine.2.kt, left out until what it calls comes in),
 *  2 – save a certification (uploading its file first when needed) and sync it,
 *  3 – reserve a license key and send a crew invite,
 *  else – load a scheduled event into the edit form.
 */
class MultiActionCoroutine private constructor(
    val resumeKind: Int,
    val primary: Any?,
    val notes: Any?,
    val idText: String?,
    val startText: Any?,
    val endText: Any?,
    val detailText: Any?,
    val database: Any?,
    val service: Any?,
    val uriState: MutableState<Any?>,
    val statusState: MutableState<Any?>,
    val titleState: MutableState<Any?>,
    val dateState: MutableState<Any?>,
    val savingState: MutableState<Any?>,
    val repository: Any?,
    val secondary: Any?,
    val callback: Any?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Kind 0 slots: primary and notes hold start and end, detailText the account id, uriState the
     * job, statusState the crew member, titleState the category, dateState the note, repository
     * the permission state and secondary the snackbar host. The casts to MutableState<Any?> are unchecked, so a
     * wrong type only fails where a value is read back with "as".
     */
    constructor(
        newStart: LocalDateTime,
        newEnd: LocalDateTime,
        timeClockRepo: TimeClockRepo,
        userId: String,
        user: PermissionState,
        snackbarHost: SnackbarHostState,
        onSubmitted: () -> Unit,
        projectState: MutableState<String?>,
        database: AppDatabase,
        jobState: MutableState<String?>,
        typeState: MutableState<String?>,
        noteState: MutableState<String?>,
        savingState: MutableState<Boolean>
    ) : this(
        resumeKind = 0,
        primary = newStart,
        notes = newEnd,
        idText = null,
        startText = null,
        endText = null,
        detailText = userId,
        database = database,
        service = timeClockRepo,
        uriState = projectState as MutableState<Any?>,
        statusState = jobState as MutableState<Any?>,
        titleState = typeState as MutableState<Any?>,
        dateState = noteState as MutableState<Any?>,
        savingState = savingState as MutableState<Any?>,
        repository = user,
        secondary = snackbarHost,
        callback = onSubmitted
    )

    /**
     * Kind 2 slots: primary is the context, notes the certification being edited, idText the owner
     * id, startText the new updatedAt, uriState the file URI, then name, issuer and number in
     * statusState, titleState and dateState. savingState holds the issue date, repository the
     * expiry date and secondary the note. repository and secondary are stored uncast and are read
     * back through MutableState<*>.
     */
    constructor(
        context: Context,
        ownerId: String,
        cert: CertificationEntity,
        updatedAt: String,
        database: AppDatabase,
        syncEngine: SyncEngine,
        fileUriState: MutableState<Uri?>,
        nameState: MutableState<String>,
        issuerState: MutableState<String>,
        numberState: MutableState<String>,
        issueDateState: MutableState<String?>,
        expiryDateState: MutableState<String?>,
        noteState: MutableState<String>,
        onSaved: (CertificationEntity) -> Unit
    ) : this(
        resumeKind = 2,
        primary = context,
        notes = cert,
        idText = ownerId,
        startText = updatedAt,
        endText = null,
        detailText = null,
        database = database,
        service = syncEngine,
        uriState = fileUriState as MutableState<Any?>,
        statusState = nameState as MutableState<Any?>,
        titleState = issuerState as MutableState<Any?>,
        dateState = numberState as MutableState<Any?>,
        savingState = issueDateState as MutableState<Any?>,
        repository = expiryDateState,
        secondary = noteState,
        callback = onSaved
    )

    /**
     * Kind 3 slots: uriState is the busy flag and statusState the error message shown to the user.
     * Name, email and phone sit in titleState, dateState and savingState. The note state goes into
     * the database slot, and the reply-to address goes into secondary as a plain String.
     */
    constructor(
        licensing: LicensingRepository,
        accountId: String,
        keyType: String,
        companyName: String,
        inviterName: String,
        replyTo: String,
        onCreated: () -> Unit,
        busyState: MutableState<Boolean>,
        errorState: MutableState<String?>,
        nameState: MutableState<String>,
        emailState: MutableState<String>,
        phoneState: MutableState<String>,
        noteState: MutableState<String>
    ) : this(
        resumeKind = 3,
        primary = null,
        notes = null,
        idText = accountId,
        startText = keyType,
        endText = companyName,
        detailText = inviterName,
        database = noteState,
        service = null,
        uriState = busyState as MutableState<Any?>,
        statusState = errorState as MutableState<Any?>,
        titleState = nameState as MutableState<Any?>,
        dateState = emailState as MutableState<Any?>,
        savingState = phoneState as MutableState<Any?>,
        repository = licensing,
        secondary = replyTo,
        callback = onCreated
    )

    /**
     * Kind 4 slots: every form field state lands in a slot, including primary, notes, startText,
     * service and callback, and loadScheduledEvent writes each one back through an unchecked
     * MutableState<Any?> cast. uriState is the loaded flag that stops the form from being filled
     * twice.
     */
    constructor(
        eventId: String?,
        database: AppDatabase,
        loadedState: MutableState<Boolean>,
        titleState: MutableState<String>,
        descriptionState: MutableState<String>,
        eventTypeState: MutableState<String>,
        allDayState: MutableState<Boolean>,
        statusState: MutableState<String>,
        customerIdState: MutableState<String>,
        jobIdState: MutableState<String>,
        locationState: MutableState<String>,
        notesState: MutableState<String>,
        startDateState: MutableState<String>,
        startTimeState: MutableState<String>,
        endDateState: MutableState<String>,
        endTimeState: MutableState<String>
    ) : this(
        resumeKind = 4,
        primary = locationState,
        notes = notesState,
        idText = eventId,
        startText = statusState,
        endText = customerIdState,
        detailText = jobIdState,
        database = database,
        service = startDateState,
        uriState = loadedState as MutableState<Any?>,
        statusState = titleState as MutableState<Any?>,
        titleState = descriptionState as MutableState<Any?>,
        dateState = eventTypeState as MutableState<Any?>,
        savingState = allDayState as MutableState<Any?>,
        repository = startTimeState,
        secondary = endDateState,
        callback = endTimeState
    )

    /**
     * The scope argument is not used; each task runs in the caller's coroutine context unless it
     * switches with withContext itself.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Any value other than 0, 2 or 3 takes the else branch, so the kind 4 constructor relies
        // on that branch.
        when (resumeKind) {
            0 -> submitManualEntry()
            2 -> saveCertification()
            3 -> sendCrewInvite()
            else -> loadScheduledEvent()
        }
    }

    /**
     * Reads the slots first. If any of these casts fails, the exception is thrown before the try
     * block and reaches the caller without resetting savingState or showing a snackbar.
     */
    private suspend fun submitManualEntry() {
        val userId = detailText as String
        val db = database as AppDatabase
        val snackbarHost = secondary as SnackbarHostState
        try {
            val zone = ZoneId.systemDefault()
            // Local times become UTC instant strings in the device zone; for example, 09:00 in a
            // zone at UTC+2 becomes a string ending in T07:00:00Z.
            val newStartIso = (primary as LocalDateTime).atZone(zone).toInstant().toString()
            val newEndIso = (notes as LocalDateTime).atZone(zone).toInstant().toString()
            // The crew member's hourly rate, read on Dispatchers.IO (null when none is set).
            val rate = withContext(Dispatchers.IO, DaoQueryLambda(db, statusState.value as String, 2)) as Double?
            (service as TimeClockRepo).createManualEntry(
                userId,
                statusState.value as String,
                newStartIso,
                newEndIso,
                uriState.value as String?,
                titleState.value as String?,
                dateState.value as String?,
                null,
                rate,
                (repository as PermissionState).role
            )
            // showSnackbar suspends until the snackbar is dismissed, so onSubmitted runs only
            // after the message has gone.
            snackbarHost.showSnackbar("Manual entry submitted for approval")
            (callback as () -> Unit)()
        } catch (e: Exception) {
            // savingState goes back to false only on failure; the success path leaves it as it is
            // and hands control to the callback.
            savingState.value = false
            snackbarHost.showSnackbar("Failed: ${e.message}")
        }
    }

    /**
     * Has no try block, so a failure in the upload, upsert or sync propagates to the caller's
     * scope and onSaved is then not called.
     */
    private suspend fun saveCertification() {
        val ownerId = idText as String
        val cert = notes as CertificationEntity
        val context = primary as Context
        // A null URI gives a null fileUrl, which is stored as the attachment if it is not treated
        // as a local path.
        var fileUrl = (uriState.value as Uri?)?.toString()
        // Local files are uploaded first; on success the uploaded URL is stored instead.
        if (StorageRepo.isLocalPath(fileUrl)) {
            // The !! requires fileUrl to be non-null whenever isLocalPath accepts it.
            val file = StorageRepo.resolveToLocalFile(context, fileUrl!!)
            if (file != null) {
                // If the file cannot be resolved or the upload returns null, fileUrl keeps the
                // local path, and that path is what gets saved.
                val uploadedUrl = StorageRepo.uploadCertAttachment(ownerId, cert.userId, cert.id, file)
                if (uploadedUrl != null) {
                    StorageRepo.seedCertCache(context, uploadedUrl, file)
                    fileUrl = uploadedUrl
                }
            }
        }
        // Only the name is trimmed; issuer, number and note are kept as typed, and a value that is
        // only whitespace, such as "  ", becomes null.
        val name = (statusState.value as String).trim()
        val issuer = titleState.value as String
        val number = dateState.value as String
        val noteText = (secondary as MutableState<*>).value as String
        // The issue and expiry dates are copied as they are, null included, with no blank check.
        val updated = cert.copy(
            name = name,
            issuer = if (issuer.isBlank()) null else issuer,
            number = if (number.isBlank()) null else number,
            dateIssued = savingState.value as String?,
            expirationDate = (repository as MutableState<*>).value as String?,
            notes = if (noteText.isBlank()) null else noteText,
            attachmentUri = fileUrl,
            updatedAt = startText as String
        )
        val certDao = (database as AppDatabase).certificationDao()
        // The local upsert runs before the remote push, so the local record is already written if
        // the push throws.
        certDao.upsert(updated)
        RemoteSync.pushCertification(service as SyncEngine, ownerId, updated)
        // onSaved runs on the main dispatcher because the callers' work above may have run on
        // another dispatcher.
        withContext(Dispatchers.Main) {
            (callback as (CertificationEntity) -> Unit)(updated)
        }
    }

    private suspend fun sendCrewInvite() {
        val licensing = repository as LicensingRepository
        val accountId = idText as String
        val keyType = startText as String
        // Raises the busy flag and clears any earlier error before the first repository call;
        // every exit below, including the catch, sets the flag back to false.
        uriState.value = true
        statusState.value = null
        try {
            // Takes the first free key of the requested type; with none left, the task stops
            // before anything is reserved.
            val key = licensing.licenseKeyDao.findFirstAvailable(accountId, keyType)
            if (key == null) {
                statusState.value = "No $keyType keys available."
                uriState.value = false
                return
            }
            // A reservation that returns false leaves no key to free, so the task only reports the
            // failure.
            if (!licensing.reserveLicenseKey(accountId, key.id, "")) {
                statusState.value = "Failed to reserve key. Try again."
                uriState.value = false
                return
            }
            val invite = licensing.createInvite(
                accountId,
                (titleState.value as String).trim(),
                dateState.value as String,
                key.id,
                accountId
            )
            val phone = (savingState.value as String).trim()
            val note = ((database as MutableState<*>).value as String).trim()
            // Blank phone and note are sent as null, not as empty strings.
            val created = licensing.createInviteOnServer(
                accountId,
                key.id,
                if (phone.isBlank()) null else phone,
                if (note.isBlank()) null else note,
                invite
            )
            // A failed server call gives the reserved key back.
            if (created.isFailure) {
                licensing.freeLicenseKey(accountId, key.id)
                statusState.value = created.exceptionOrNull()?.message ?: "Failed to create invite on server."
                uriState.value = false
                return
            }
            // getOrThrow cannot throw here because a failed result has already returned above.
            val inviteUrl = created.getOrThrow().inviteUrl
            // The key stays reserved and the invite stays created when no link comes back; only
            // the message and busy flag change.
            if (inviteUrl == null) {
                statusState.value = "Server did not return an invite link."
                uriState.value = false
                return
            }
            val emailResult = licensing.sendInviteEmail(
                inviteUrl,
                endText as String,
                detailText as String,
                secondary as String,
                invite
            )
            // An email failure still counts as success: the warning stays in the error state and
            // the callback below still runs.
            if (emailResult.isFailure) {
                statusState.value = "Invite created but email failed to send. Use 'Resend' later."
            }
            uriState.value = false
            (callback as () -> Unit)()
        } catch (e: Throwable) {
            // Any throwable from the steps above lands here with its message, or a fixed text when
            // the message is null, and the callback is not called.
            statusState.value = e.message ?: "Failed to send invite"
            uriState.value = false
        }
    }

    /**
     * Runs as a no-op when there is no id or the form is already marked loaded; once loaded is
     * true, later runs leave the user's edits alone.
     */
    private suspend fun loadScheduledEvent() {
        val eventId = idText
        // Nothing to load, or the form was already filled.
        if (eventId == null || uriState.value as Boolean) return
        // The lookup includes deleted events, so a soft-deleted event still fills the form.
        val entry = (database as AppDatabase).scheduledEventDao().getByIdIncludeDeleted(eventId)
        // When no event is found, loaded stays false, so a later run tries the lookup again.
        if (entry != null) {
            statusState.value = entry.title
            titleState.value = entry.description ?: ""
            dateState.value = entry.eventType
            savingState.value = entry.allDay
            (startText as MutableState<Any?>).value = entry.status
            (endText as MutableState<Any?>).value = entry.customerId ?: ""
            (detailText as MutableState<Any?>).value = entry.jobId ?: ""
            (primary as MutableState<Any?>).value = entry.location ?: ""
            (notes as MutableState<Any?>).value = entry.notes ?: ""
            try {
                // Instant.parse needs an ISO instant such as one ending in T14:05:00Z; in a UTC+1
                // zone that gives a start time of "15:05" and the local date of that moment.
                val startI = Instant.parse(entry.startDateTime)
                val endI = Instant.parse(entry.endDateTime)
                val zone = ZoneId.systemDefault()
                val startLdt = startI.atZone(zone).toLocalDateTime()
                val endLdt = endI.atZone(zone).toLocalDateTime()
                (service as MutableState<Any?>).value = startLdt.toLocalDate().toString()
                (repository as MutableState<Any?>).value = String.format(
                    "%02d:%02d",
                    startLdt.hour,
                    startLdt.minute
                )
                (secondary as MutableState<Any?>).value = endLdt.toLocalDate().toString()
                (callback as MutableState<Any?>).value = String.format(
                    "%02d:%02d",
                    endLdt.hour,
                    endLdt.minute
                )
            } catch (_: Exception) {
                // Date and time fields keep their values when parsing fails.
            }
            // Loaded is set even when date parsing failed, so the form is not refilled on a later
            // run.
            uriState.value = true
        }
    }
}
