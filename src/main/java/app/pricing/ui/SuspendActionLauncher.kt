/*
 * Runs one of five click actions chosen by variant: saving a pricing item, saving org rates,
 * launching a change-order send, launching a document send, or launching a crew invite. Each
 * constructor fixes the variant and packs its arguments into the same generic fields. invoke casts
 * those fields back for that variant before launching a coroutine in the captured scope. A field
 * means something different in each variant, so a constructor and its invoke branch must be
 * changed together. The org-rates branch builds its entity synchronously and calls onSaved right
 * after launching, without waiting for the save.
 */
package app.pricing.ui

import app.timeclock.ui.MultiActionCoroutine
import app.sync.SyncEngine
import app.changeorders.ui.SendChangeOrderAction
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.repository.LicensingRepository
import app.certification.ui.OrgRatesSaveCoroutine
import app.invoice2.SendDocumentAction
import app.invoice3.Document
import app.approval.EmailSendController
import app.approval.SendGuardHandler
import app.kiosk.analytics.Breadcrumbs
import app.util.BuilderAndHashUtils
import app.ui3.RememberHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import room.AppDatabase
import room.org.OrgRatesEntity
import room.pricing.PricingItemDao
import room.pricing.PricingItemEntity
import kotlin.math.max

/**
 * Click handler shared by several screens; [variant] selects the action that runs
 * and how the captured values are interpreted.
 */
@Suppress("UNCHECKED_CAST")
class SuspendActionLauncher : () -> Unit {
    /**
     * Set to 0 through 4 by the five constructors; 4 reaches the else branch, so a new variant
     * needs its own branch before the else.
     */
    @JvmField val variant: Int
    @JvmField val label: String
    /**
     * Holds the pricing item for variant 0, the rate label for 1, the busy state for 2, the
     * message text for 3 and the licensing repository for 4.
     */
    @JvmField val subject: Any?
    @JvmField val scope: CoroutineScope
    /**
     * Holds the DAO for 0, the onSaved callback for 1, the email controller for 2 and 3, and the
     * first invite text for 4.
     */
    @JvmField val service: Any?
    @JvmField val firstState: MutableState<*>
    /**
     * States two to four are forwarded to the launched action in every variant except 1, where
     * they hold the first three rate texts.
     */
    @JvmField val secondState: MutableState<*>
    @JvmField val thirdState: MutableState<*>
    @JvmField val fourthState: MutableState<*>
    /**
     * Each extra's type depends on the variant: for example, firstExtra is a state in variants 0,
     * 1, 3 and 4 but the database in variant 2.
     */
    @JvmField val firstExtra: Any?
    @JvmField val secondExtra: Any?
    @JvmField val thirdExtra: Any?
    @JvmField val fourthExtra: Any?
    @JvmField val callback: Any?
    @JvmField val target: Any?

    constructor(
        onSaved: () -> Unit,
        syncEngine: SyncEngine,
        orgRatesState: MutableState<*>,
        firstRateText: MutableState<*>,
        secondRateText: MutableState<*>,
        thirdRateText: MutableState<*>,
        fourthRateText: MutableState<*>,
        fifthRateText: MutableState<*>,
        countText: MutableState<*>,
        flagState: MutableState<*>,
        label: String,
        rateLabel: String,
        scope: CoroutineScope,
        database: AppDatabase
    ) {
        // Variant 1 spreads the five rate texts over secondState, thirdState, fourthState,
        // firstExtra and secondExtra, in that order, and stores the database in callback and the
        // sync engine in target.
        this.variant = 1
        this.label = label
        this.subject = rateLabel
        this.scope = scope
        this.service = onSaved
        this.firstState = orgRatesState
        this.secondState = firstRateText
        this.thirdState = secondRateText
        this.fourthState = thirdRateText
        this.firstExtra = fourthRateText
        this.secondExtra = fifthRateText
        this.thirdExtra = countText
        this.fourthExtra = flagState
        this.callback = database
        this.target = syncEngine
    }

    override fun invoke() {
        when (variant) {
            0 -> {
                val entity = subject as PricingItemEntity
                val dao = service as PricingItemDao
                val syncEngine = target as SyncEngine
                val fifthState = firstExtra as MutableState<*>
                val sixthState = secondExtra as MutableState<*>
                val seventhState = thirdExtra as MutableState<*>
                val eighthState = fourthExtra as MutableState<*>
                val onResult = callback as (Any?) -> Unit
                // Launched on Dispatchers.IO. The eight states are passed in order: firstState
                // through fourthState, then the four extras.
                scope.launch(
                    Dispatchers.IO,
                    block = PricingItemSaveCoroutine(
                        entity, label, dao, syncEngine, firstState, secondState, thirdState, fourthState,
                        fifthState, sixthState, seventhState, eighthState, onResult, null
                    )
                )
            }
            1 -> {
                val rateLabel = subject as String
                val onSaved = service as () -> Unit
                val fourthRateText = firstExtra as State<*>
                val fifthRateText = secondExtra as State<*>
                val countText = thirdExtra as State<*>
                val flagState = fourthExtra as State<*>
                val database = callback as AppDatabase
                val syncEngine = target as SyncEngine
                // One timestamp serves as updatedAt and, when no rates record exists yet, as
                // createdAt.
                val now = RememberHelper.currentTimestamp("toString(...)")
                // Reusing the loaded record's id keeps edits tied to the same record; a random id
                // is generated only when firstState holds null.
                val id = (firstState.value as OrgRatesEntity?)?.id
                    ?: BuilderAndHashUtils.randomId("toString(...)")
                // Unparsable or negative amounts are stored as 0.0
                val firstAmount = (secondState.value as String).toDoubleOrNull()?.takeUnless { it < 0.0 } ?: 0.0
                val secondAmount = (thirdState.value as String).toDoubleOrNull()?.takeUnless { it < 0.0 } ?: 0.0
                val thirdAmount = (fourthState.value as String).toDoubleOrNull()?.takeUnless { it < 0.0 } ?: 0.0
                // Example: "12.5" gives 12.5, while "abc", "" and "-3" all give 0.0.
                val fourthAmount = (fourthRateText.value as String).toDoubleOrNull()?.takeUnless { it < 0.0 } ?: 0.0
                val fifthAmount = (fifthRateText.value as String).toDoubleOrNull()?.takeUnless { it < 0.0 } ?: 0.0
                // Example: "30" gives 30, "0" or "-4" clamp to 1, and unparsable text gives 15.
                val count = (countText.value as String).toIntOrNull()?.let { max(1, it) } ?: 15
                // flagState must hold a Boolean; a null value fails this cast.
                val enabled = flagState.value as Boolean
                val createdAt = (firstState.value as OrgRatesEntity?)?.createdAt ?: now
                // Arguments are positional, so their order must match OrgRatesEntity's
                // constructor; rateLabel sits between the fourth and fifth amounts.
                val entity = OrgRatesEntity(
                    id, label, firstAmount, secondAmount, thirdAmount, fourthAmount, rateLabel, fifthAmount,
                    count, enabled, createdAt, now
                )
                scope.launch(
                    Dispatchers.IO,
                    block = OrgRatesSaveCoroutine(database, entity, syncEngine, label, null, 1)
                )
                // Called right after launch, before the IO save completes, so the caller cannot
                // rely on the record being stored yet.
                onSaved()
            }
            2 -> {
                val busyState = subject as State<*>
                val controller = service as EmailSendController
                val recipient = target as String
                val database = firstExtra as AppDatabase
                val messageText = secondExtra as String
                val guard = thirdExtra as SendGuardHandler
                val context = fourthExtra as Context
                val onResult = callback as (Any?) -> Unit
                // sendingState doubles as the send-in-progress flag and is checked together with
                // busyState.
                val sendingState = firstState
                // Only one send at a time
                if (!(sendingState.value as Boolean) && !(busyState.value as Boolean)) {
                    (sendingState as MutableState<Boolean>).value = true
                    // The flag is set before launch, so a second tap arriving before the coroutine
                    // runs is rejected. This handler never sets it back to false; sendingState is
                    // passed to the action as its last state.
                    scope.launch(
                        block = SendChangeOrderAction(
                            secondState, controller, label, recipient, database, messageText, guard, context,
                            onResult, thirdState, fourthState, sendingState, null
                        )
                    )
                }
            }
            3 -> {
                val messageText = subject as String
                val onResult = callback as (Any?) -> Unit
                val controller = service as EmailSendController
                val recipient = target as String
                val context = fourthExtra as Context
                val fifthState = firstExtra as MutableState<*>
                val sixthState = secondExtra as MutableState<*>
                val seventhState = thirdExtra as MutableState<*>
                // With no document loaded the click does nothing, and onResult is not called.
                val document = firstState.value as Document?
                if (document != null) {
                    // Launched in the scope's own dispatcher, unlike the two save branches, which
                    // use Dispatchers.IO.
                    scope.launch(
                        block = SendDocumentAction(
                            label, messageText, onResult, controller, recipient, context, document, secondState,
                            thirdState, fourthState, fifthState, sixthState, seventhState, null
                        )
                    )
                }
            }
            else -> {
                val licensingRepository = subject as LicensingRepository
                val firstText = service as String
                val secondText = target as String
                val thirdText = thirdExtra as String
                val fourthText = fourthExtra as String
                val onDone = callback as () -> Unit
                val fifthState = firstExtra as MutableState<*>
                val sixthState = secondExtra as MutableState<*>
                val emailState = firstState
                // The email is trimmed only for the log line; emailState itself is handed to the
                // coroutine unchanged.
                val email = (emailState.value as String).trim()
                val roleState = secondState
                Breadcrumbs.log("licensing", "Send crew invite: email=" + email + ", role=" + (roleState.value as String))
                scope.launch(
                    block = MultiActionCoroutine(
                        licensingRepository, label, firstText, secondText, thirdText, fourthText, onDone,
                        thirdState, fourthState, emailState, roleState, fifthState, sixthState, null
                    )
                )
            }
        }
    }

    /**
     * Variant 4 constructor: the two invite states become firstState and secondState, and the last
     * two states become firstExtra and secondExtra.
     */
    constructor(
        scope: CoroutineScope,
        inviteEmail: MutableState<*>,
        inviteRole: MutableState<*>,
        licensingRepository: LicensingRepository,
        label: String,
        firstText: String,
        secondText: String,
        thirdText: String,
        fourthText: String,
        onDone: () -> Unit,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
        fifthState: MutableState<*>,
        sixthState: MutableState<*>
    ) {
        this.variant = 4
        this.scope = scope
        this.firstState = inviteEmail
        this.secondState = inviteRole
        this.subject = licensingRepository
        this.label = label
        this.service = firstText
        this.target = secondText
        this.thirdExtra = thirdText
        this.fourthExtra = fourthText
        this.callback = onDone
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.firstExtra = fifthState
        this.secondExtra = sixthState
    }

    /**
     * Variant 2 constructor: busyState is stored in subject, so this handler reads it but never
     * writes it.
     */
    constructor(
        scope: CoroutineScope,
        sendingState: MutableState<*>,
        busyState: State<*>,
        secondState: MutableState<*>,
        controller: EmailSendController,
        label: String,
        recipient: String,
        database: AppDatabase,
        messageText: String,
        guard: SendGuardHandler,
        context: Context,
        onResult: (Any?) -> Unit,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>
    ) {
        this.variant = 2
        this.scope = scope
        this.firstState = sendingState
        this.subject = busyState
        this.secondState = secondState
        this.service = controller
        this.label = label
        this.target = recipient
        this.firstExtra = database
        this.secondExtra = messageText
        this.thirdExtra = guard
        this.fourthExtra = context
        this.callback = onResult
        this.thirdState = thirdState
        this.fourthState = fourthState
    }

    /**
     * Variant 3 constructor: documentState is read on every click, so a document set after
     * construction is still sent.
     */
    constructor(
        scope: CoroutineScope,
        documentState: MutableState<*>,
        label: String,
        messageText: String,
        onResult: (Any?) -> Unit,
        controller: EmailSendController,
        recipient: String,
        context: Context,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
        fifthState: MutableState<*>,
        sixthState: MutableState<*>,
        seventhState: MutableState<*>
    ) {
        this.variant = 3
        this.scope = scope
        this.firstState = documentState
        this.label = label
        this.subject = messageText
        this.callback = onResult
        this.service = controller
        this.target = recipient
        this.fourthExtra = context
        this.secondState = secondState
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.firstExtra = fifthState
        this.secondExtra = sixthState
        this.thirdExtra = seventhState
    }

    /**
     * Variant 0 constructor: the fifth through eighth states go into the four extras, which invoke
     * forwards after fourthState.
     */
    constructor(
        scope: CoroutineScope,
        entity: PricingItemEntity,
        label: String,
        dao: PricingItemDao,
        syncEngine: SyncEngine,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
        fifthState: MutableState<*>,
        sixthState: MutableState<*>,
        seventhState: MutableState<*>,
        eighthState: MutableState<*>,
        onResult: (Any?) -> Unit
    ) {
        this.variant = 0
        this.scope = scope
        this.subject = entity
        this.label = label
        this.service = dao
        this.target = syncEngine
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.firstExtra = fifthState
        this.secondExtra = sixthState
        this.thirdExtra = seventhState
        this.fourthExtra = eighthState
        this.callback = onResult
    }
}
