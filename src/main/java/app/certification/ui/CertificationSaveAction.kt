/*
 * A click handler that works in one of two modes, fixed by the constructor that built it, and
 * starts a save in a coroutine when invoked. Both constructors store their arguments in shared
 * fields, several typed Any? so one set of fields can hold different types per mode, and invoke
 * casts them back by kind. In mode 0 it takes the selected certification and a timestamp and runs
 * saveCertification on Dispatchers.IO. In mode 1 it clears a pending flag and runs saveProfile on
 * the scope's own dispatcher.
 */
package app.certification.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.billing.JobRepository
import app.profile.ProfileRepository
import app.sync.SyncEngine
import room.AppDatabase
import room.users.CertificationEntity
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click handler with two modes: saving the selected certification (first constructor)
 * or finishing a pending profile save (second constructor).
 */
@Suppress("UNCHECKED_CAST")
class CertificationCallback : () -> Unit {
    /**
     * 0 for the certification constructor, 1 for the profile constructor. invoke sends any value
     * other than 0 to the profile branch.
     */
    private val kind: Int
    private val scope: CoroutineScope
    /**
     * In mode 0 this is the selected CertificationEntity, or null. In mode 1 it is a Boolean
     * pending flag that invoke always sets to false.
     */
    private val certificationState: MutableState<*>
    private val savingState: MutableState<Boolean>
    private val emailState: MutableState<Boolean>
    private val phoneState: MutableState<Boolean>
    private val addressState: MutableState<Boolean>
    /**
     * repository, userId, profileState and onSaved hold MutableState<Boolean> in mode 0 but
     * ProfileRepository, String, SnackbarHostState and () -> Unit in mode 1. service holds
     * SyncEngine or JobRepository.
     */
    private val repository: Any?
    private val context: Context
    private val certificationId: String
    private val userId: Any?
    private val profileState: Any?
    private val database: AppDatabase
    private val onSaved: Any?
    private val onComplete: (String) -> Unit
    private val service: Any?

    constructor(
        context: Context,
        scope: CoroutineScope,
        certificationState: MutableState<CertificationEntity?>,
        savingState: MutableState<Boolean>,
        certificationId: String,
        database: AppDatabase,
        service: SyncEngine,
        emailState: MutableState<Boolean>,
        phoneState: MutableState<Boolean>,
        addressState: MutableState<Boolean>,
        repository: MutableState<Boolean>,
        userId: MutableState<Boolean>,
        profileState: MutableState<Boolean>,
        onSaved: MutableState<Boolean>,
        onComplete: (String) -> Unit
    ) {
        this.kind = 0
        this.context = context
        this.scope = scope
        this.certificationState = certificationState
        this.savingState = savingState
        this.certificationId = certificationId
        this.database = database
        this.service = service
        this.emailState = emailState
        this.phoneState = phoneState
        this.addressState = addressState
        this.repository = repository
        this.userId = userId
        this.profileState = profileState
        this.onSaved = onSaved
        this.onComplete = onComplete
    }

    constructor(
        onSaved: () -> Unit,
        onComplete: (String) -> Unit,
        repository: ProfileRepository,
        profileState: SnackbarHostState,
        context: Context,
        certificationState: MutableState<Boolean>,
        savingState: MutableState<Boolean>,
        emailState: MutableState<Boolean>,
        phoneState: MutableState<Boolean>,
        addressState: MutableState<Boolean>,
        certificationId: String,
        userId: String,
        scope: CoroutineScope,
        database: AppDatabase,
        service: JobRepository
    ) {
        this.kind = 1
        this.scope = scope
        this.certificationState = certificationState
        this.savingState = savingState
        this.emailState = emailState
        this.phoneState = phoneState
        this.addressState = addressState
        this.repository = repository
        this.context = context
        this.certificationId = certificationId
        this.userId = userId
        this.profileState = profileState
        this.database = database
        this.onSaved = onSaved
        this.onComplete = onComplete
        this.service = service
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                // These casts match what the constructor of the same kind stored. The
                // MutableState<Boolean> casts are unchecked because generic arguments are erased,
                // which the class-level @Suppress silences.
                val syncEngine = service as SyncEngine
                val repositoryState = repository as MutableState<Boolean>
                val userIdState = userId as MutableState<Boolean>
                val profile = profileState as MutableState<Boolean>
                val savedState = onSaved as MutableState<Boolean>
                // A null value means no certification is selected, and the click does nothing.
                val value = certificationState.value as CertificationEntity?
                if (value != null) {
                    if (!savingState.value) {
                        // Set on the calling thread before launch, so a second click arriving
                        // before the IO work starts sees true and is dropped.
                        savingState.value = true
                        // ISO-8601 UTC text captured at click time, not when the coroutine runs.
                        val now = Instant.now().toString()
                        scope.launch(Dispatchers.IO) {
                            saveCertification(
                                context, certificationId, value, now, database, syncEngine,
                                emailState, phoneState, addressState,
                                repositoryState, userIdState, profile, savedState, onComplete
                            )
                        }
                    }
                }
            }
            else -> {
                val profileRepository = repository as ProfileRepository
                val userName = userId as String
                val snackbarHostState = profileState as SnackbarHostState
                val onDone = onSaved as () -> Unit
                val jobRepository = service as JobRepository
                val pendingState = certificationState as MutableState<Boolean>
                // Cleared whether or not a save starts below.
                pendingState.value = false
                // Unlike mode 0, this branch proceeds only while savingState is true and clears it
                // before launching, so a repeated click finds false and launches nothing.
                if (savingState.value) {
                    savingState.value = false
                    // No dispatcher is given, so saveProfile runs on the scope's own context.
                    scope.launch {
                        saveProfile(
                            emailState, phoneState, addressState, profileRepository, context,
                            certificationId, userName, snackbarHostState, database, onDone,
                            onComplete, jobRepository, savingState, pendingState
                        )
                    }
                }
            }
        }
    }
}
