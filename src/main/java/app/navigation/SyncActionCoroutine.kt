@file:Suppress("UNCHECKED_CAST")

package app.navigation

import app.auth.AuthRepository
import android.content.Context
import androidx.compose.runtime.MutableState
import android.graphics.Rect
import android.util.Log
import android.view.ScrollCaptureSession
import com.example.ellevel.data.sync.SyncTransfer
import handlers.MainStateUpdate
import app.auth2.SessionStatusCollector
import io.github.jan.supabase.auth.auth
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.LicensingRepository
import app.repository.OptionGroupCoordinator
import app.repository.PermissionRepository
import app.repository.TimeClockRepo
import room.AppDatabase
import room.customer.CustomerEntity
import room.estimates.RalvaTraMaterialLineDao
import room.estimates.RalvaTraTaskLineDao
import room.finance.InvoiceEntity
import room.jobs.JobDao
import room.jobs.JobPricingItemDao
import room.materials.displayPricesByMaterialId
import room.pricing.PricingCategoryDao
import room.pricing.PricingCategoryEntity
import room.schedule.CrewMemberEntity
import room.stores.StoreChainDao
import room.stores.StoreChainEntity
import room.stores.StoreLocationDao
import room.timeclock.TimeClockCategoryEntity
import room.timeclock.TimeClockEntryEntity
import app.account.migration.DemoLoginService as SessionStore
import app.sync.SyncController2
import app.sync.SyncEngine
import app.callbacks.ContextTask
import b0.*
import state.*

/**
 * One suspend lambda serves 30 actions. caseIndex picks the action, and arg, owner, payload and
 * holder mean something different in each case, so each constructor must fill the slots its case
 * casts.
 */
class SyncActionCoroutine private constructor(
    val caseIndex: Int,
    val arg: Any?,
    var owner: Any?,
    val payload: Any?,
    val holder: Any?
) : suspend (Any?) -> Unit {

    constructor(caseIndex: Int, state: MutableState<*>, owner: Any?, payload: Any?, arg: String?) :
        this(caseIndex, arg, owner, payload, state)

    constructor(controller: SyncController2, context: Context, tenantId: String?) :
        this(7, tenantId, null, controller, context)

    /**
     * Same order as the primary constructor except that caseIndex comes last. Swapping it with an
     * Any? argument still compiles but mislabels the slots.
     */
    constructor(owner: Any?, arg: Any?, payload: Any?, holder: Any?, caseIndex: Int) :
        this(caseIndex, arg, owner, payload, holder)

    constructor(arg: Any?, payload: Any?, holder: Any?, caseIndex: Int) :
        this(caseIndex, arg, null, payload, holder)

    /**
     * Applies only when the second argument is typed String?. A call with an Any? second argument
     * binds to the constructor above, which stores the first argument in arg.
     */
    constructor(payload: Any?, arg: String?, holder: Any?, caseIndex: Int) :
        this(caseIndex, arg, null, payload, holder)

    /**
     * R8's form of the suspend lambda's constructors, with the completion last but one (always
     * null at these calls).
     */
    constructor(owner: Any?, arg: Any?, payload: Any?, holder: Any?, completion: Any?, caseIndex: Int) :
        this(caseIndex, arg, owner, payload, holder)

    constructor(caseIndex: Int, state: MutableState<*>, owner: Any?, payload: Any?, arg: String?, completion: Any?) :
        this(caseIndex, arg, owner, payload, state)

    override suspend fun invoke(scope: Any?) {
        when (caseIndex) {
            6 -> runCase6()
            7 -> runCase7(scope)
            11 -> runCase11()
            12 -> runCase12()
            26 -> runCase26()
            27 -> runCase27()
            // The other cases stand in SyncActionCoroutine.2.kt, left out: no file constructs them.
        }
    }

    private suspend fun runCase6() {
        val isRestoring = arg as MutableState<Boolean>
        val errorMessage = payload as MutableState<String?>
        // The flag is set before the error is cleared. The finally block resets it even when the
        // work throws.
        isRestoring.value = true
        errorMessage.value = null
        try {
            try {
                // The owner callback runs only when this task returns without throwing.
                withContext(Dispatchers.IO, ContextTask(holder as Context, null, 4))
                (owner as () -> Unit).invoke()
            } catch (error: Throwable) {
                // Fallback text for an error with no message.
                errorMessage.value = error.message ?: "The previous data could not be put back."
            }
        } finally {
            isRestoring.value = false
        }
    }

    private suspend fun runCase7(scope: Any?) {
        val activeScope = scope as CoroutineScope
        // Polls every five minutes while the scope is active; failures are only logged.
        while (activeScope.isActive) {
            // The delay comes before each sync, so the first sync runs five minutes after start,
            // not at once.
            delay(300_000L)
            try {
                (payload as SyncController2).sync(holder as Context, arg as String, false)
            } catch (error: Exception) {
                Log.e("SyncController", "Foreground poll failed", error)
            }
        }
    }

    /**
     * Remote sign-out comes first. If it throws, the stored session and both states stay
     * unchanged.
     */
    private suspend fun runCase11() {
        (owner as AuthRepository).client.auth.signOut()
        SessionStore.clear(arg as Context)
        (payload as MutableState<Any?>).value = null
        (holder as MutableState<Boolean>).value = false
    }

    private suspend fun runCase12() {
        val tenantId = arg as String
        // The tenant is saved before the callback sees it.
        SessionStore.save(owner as Context, tenantId)
        (payload as (String) -> Unit).invoke(tenantId)
        (holder as MutableState<Boolean>).value = false
    }

    private suspend fun runCase26() {
        val selectedValue = arg as String?
        if (selectedValue != null) {
            (owner as OptionGroupCoordinator).update(payload as String, selectedValue)
        }
        // Runs on the main dispatcher whether or not the update above ran.
        withContext(Dispatchers.Main, MainStateUpdate(holder as b0.Y_2<Any?>, null, 2))
    }

    private suspend fun runCase27() {
        val member = payload as CrewMemberEntity
        (owner as LicensingRepository).removeCrewMember(arg as String, member.id)
        (holder as () -> Unit).invoke()
    }

}
