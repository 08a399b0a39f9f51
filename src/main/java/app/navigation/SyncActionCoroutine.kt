/*
 * A suspend function object picks its work by caseIndex, and only case 7 runs here. In case 7 it
 * keeps calling SyncController2.sync for one Context and tenant string until the coroutine scope
 * it is given stops being active. The fields are untyped, and their meaning depends on which
 * constructor set them. invoke must get a CoroutineScope as its argument.
 */
@file:Suppress("UNCHECKED_CAST")

package app.navigation

import app.auth.AuthRepository
import android.content.Context
import androidx.compose.runtime.MutableState
import android.graphics.Rect
import android.util.Log
import android.view.ScrollCaptureSession
import com.example.ellevel.data.sync.SyncTransfer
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

/**
 * The private primary constructor takes caseIndex first, and every secondary constructor reorders
 * its arguments into it. runCase7 casts arg, payload and holder by position, so these slots must
 * line up.
 */
class SyncActionCoroutine private constructor(
    val caseIndex: Int,
    val arg: Any?,
    var owner: Any?,
    val payload: Any?,
    val holder: Any?
) : suspend (Any?) -> Unit {

    /**
     * The MutableState goes into holder and the String goes into arg.
     */
    constructor(caseIndex: Int, state: MutableState<*>, owner: Any?, payload: Any?, arg: String?) :
        this(caseIndex, arg, owner, payload, state)

    /**
     * Builds case 7 with tenantId in arg, the controller in payload and the context in holder,
     * which are the casts runCase7 makes, and with owner left null.
     */
    constructor(controller: SyncController2, context: Context, tenantId: String?) :
        this(7, tenantId, null, controller, context)

    constructor(owner: Any?, arg: Any?, payload: Any?, holder: Any?, caseIndex: Int) :
        this(caseIndex, arg, owner, payload, holder)

    constructor(arg: Any?, payload: Any?, holder: Any?, caseIndex: Int) :
        this(caseIndex, arg, null, payload, holder)

    constructor(payload: Any?, arg: String?, holder: Any?, caseIndex: Int) :
        this(caseIndex, arg, null, payload, holder)

    /**
     * R8's form of the suspend lambda's constructors, with the completion last but one (always
     * null at these calls).
     */
    constructor(owner: Any?, arg: Any?, payload: Any?, holder: Any?, completion: Any?, caseIndex: Int) :
        this(caseIndex, arg, owner, payload, holder)

    /**
     * This is the same mapping as the first MutableState constructor, and completion is dropped.
     */
    constructor(caseIndex: Int, state: MutableState<*>, owner: Any?, payload: Any?, arg: String?, completion: Any?) :
        this(caseIndex, arg, owner, payload, state)

    /**
     * For any caseIndex other than 7, the when matches nothing and the call returns at once.
     */
    override suspend fun invoke(scope: Any?) {
        when (caseIndex) {
            7 -> runCase7(scope)
            // The other cases stand in SyncActionCoroutine.2.kt (no file constructs them) and .3.kt, left out.
        }
    }

    private suspend fun runCase7(scope: Any?) {
        // Throws ClassCastException if invoke receives anything that is not a CoroutineScope.
        val activeScope = scope as CoroutineScope
        // Polls every five minutes while the scope is active; failures are only logged.
        while (activeScope.isActive) {
            // Waiting comes first, so the first sync starts 300,000 ms (five minutes) after
            // launch. Cancelling the scope during the delay throws out of the loop, since the
            // delay is outside the try.
            delay(300_000L)
            // A null tenant string fails its String cast inside this try, so it is logged on every
            // pass instead of ending the loop.
            try {
                (payload as SyncController2).sync(holder as Context, arg as String, false)
            } catch (error: Exception) {
                // Only the log records a failure, and the loop goes on to the next delay.
                Log.e("SyncController", "Foreground poll failed", error)
            }
        }
    }

}
