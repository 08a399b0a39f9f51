/*
 * Packs three different click actions into one function object, so that it can be passed straight
 * to an onClick parameter. Each public constructor fixes [kind] and stores its own arguments in
 * the shared untyped slots subject, source and extra. invoke then casts those slots back according
 * to kind and launches the matching coroutine block in the given scope. The busy and error states
 * go on to the launched block for kinds 0 and 2, and kind 1 resets them directly.
 */
package app.crew

import android.content.Context
import androidx.compose.runtime.MutableState
import app.kiosk.analytics.Breadcrumbs
import app.navigation.SyncActionCoroutine
import app.repository.CustomerRepository
import app.repository.LicensingRepository
import app.screens.CustomerCoroutine
import app.screens.ScreenCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.customer.CustomerEntity
import room.licensing.CrewInviteEntity
import room.sync.SyncOutboxDao
import room.sync.SyncOutboxEntry

/**
 * Click handler that launches a coroutine in [scope]: [kind] 0 resends a crew invite,
 * 1 runs a customer action, 2 retries a failed sync outbox entry.
 */
class CrewActionTask private constructor(
    val kind: Int,
    val scope: CoroutineScope,
    val subject: Any,
    val customerId: String,
    val source: Any,
    val extra: Any,
    val busy: MutableState<Boolean>,
    val error: MutableState<String>,
) : () -> Unit {

    /**
     * Kind 1: subject holds the repository, source holds the customer name and extra holds the
     * customer entity.
     */
    constructor(
        scope: CoroutineScope,
        repository: CustomerRepository,
        customerId: String,
        name: String,
        customer: CustomerEntity,
        busy: MutableState<Boolean>,
        error: MutableState<String>,
    ) : this(1, scope, repository, customerId, name, customer, busy, error)

    /**
     * The casts below depend on the slot layout that the constructors set up. An instance whose
     * slots did not match its kind would throw ClassCastException on click, and the private
     * primary constructor keeps outside code from building one.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val invite = subject as CrewInviteEntity
                Breadcrumbs.log("licensing", "Resend invite: id=" + invite.id + ", email=" + invite.email)
                // launch returns at once, so invoke never waits for the resend to finish. The
                // pending state travels in extra.
                scope.launch(
                    block = ScreenCoroutine(
                        source as LicensingRepository,
                        customerId,
                        invite,
                        busy,
                        error,
                        extra as MutableState<*>,
                        21
                    )
                )
            }
            1 -> {
                scope.launch(
                    block = CustomerCoroutine(
                        subject as CustomerRepository,
                        customerId,
                        source as String,
                        extra as CustomerEntity
                    )
                )
                // These resets run as soon as launch returns, so busy and error are cleared
                // whether or not the customer coroutine has done any work yet.
                busy.value = false
                error.value = ""
            }
            else -> {
                // Any kind other than 0 or 1 lands here, and only the third constructor produces
                // one.
                val entry = subject as SyncOutboxEntry
                // Only failed entries are retried.
                if (entry.status == "FAILED") {
                    scope.launch(
                        block = SyncActionCoroutine(
                            source as SyncOutboxDao,
                            entry,
                            extra as Context,
                            customerId,
                            busy,
                            error
                        )
                    )
                }
            }
        }
    }

    /**
     * Kind 0: the invite goes in subject, the licensing repository in source and the pending state
     * in extra.
     */
    constructor(
        invite: CrewInviteEntity,
        scope: CoroutineScope,
        repository: LicensingRepository,
        customerId: String,
        busy: MutableState<Boolean>,
        error: MutableState<String>,
        pending: MutableState<*>,
    ) : this(0, scope, invite, customerId, repository, pending, busy, error)

    /**
     * Kind 2: the entry goes in subject, the DAO in source and the Android context in extra. If
     * the entry's status is anything but FAILED, the click does nothing.
     */
    constructor(
        entry: SyncOutboxEntry,
        scope: CoroutineScope,
        dao: SyncOutboxDao,
        context: Context,
        customerId: String,
        busy: MutableState<Boolean>,
        error: MutableState<String>,
    ) : this(2, scope, entry, customerId, dao, context, busy, error)
}
