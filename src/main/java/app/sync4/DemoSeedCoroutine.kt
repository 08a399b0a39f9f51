/*
 * Builds suspend lambdas that each wrap one job: reading the store state or the settings file,
 * showing a floating text menu and waiting for its result, publishing a menu request, watching or
 * settling a swipe state, running Room work in a transaction or connection, and seeding demo data.
 * Each function only captures its arguments, and nothing runs until the returned lambda is
 * invoked. State shared between calls lives on the objects passed in, such as the host's
 * showRunnable, hideRunnable and actionMode, or the holder's currentRequest. The demo seed upserts
 * the account, organization, rates and user rows before any DemoDataSeeder call.
 */
package app.sync4

import android.os.Looper
import android.view.ActionMode
import androidx.room.RoomDatabase
import androidx.room.o_2
import anchors.AnchorReader
import anchors.AnchorSnapshots
import app.help.DemoDataSeeder
import app.help.DemoSeedFinalizer
import app.help.DemoSeeder
import contextmenu.MenuData
import contextmenu.MenuRequest
import contextmenu.MenuRequestHolder
import dbtasks.ConnectionBlock
import errors.StoreErrors
import menu.FloatingActionModeCallback
import menu.FloatingMenuHost
import menu.MenuAction
import menu.MenuCallbacks
import menu.MenuSession
import menu.ShowMenuRunnable
import room.AppDatabase
import room.accounts.AccountEntity
import room.email.EmailSettingsEntity
import room.org.OrgProfileEntity
import room.org.OrgRatesEntity
import room.users.UserProfileEntity
import snapshot.SnapshotCollector
import snapshot.SnapshotReader
import storage.SettingsSerializer
import storage.StoredSettings
import swipe.SwipeState
import swipeactions.SwipeStateAction
import tasks.HostTask
import java.io.FileInputStream
import java.io.FileNotFoundException
import kotlin.math.abs

/** Reads the store state; a failed read becomes a [ReadFailure] carrying the current version. */
internal fun readStateTask(store: CachedStore): suspend () -> Pair<StoreState, Boolean> = {
    val state = try {
        // Any Throwable from readState is caught and returned as a value instead of propagating,
        // so the Boolean in the pair is true on both success and failure.
        store.readState(true)
    } catch (e: Throwable) {
        // The version is read after the failure, at the moment of the catch, not before the read
        // began.
        ReadFailure(e, store.coordinator().getVersion())
    }
    Pair(state, true)
}

/** Reads the stored settings, falling back to an empty value when the file is missing. */
internal fun readSettingsTask(source: SettingsFile): suspend () -> StoredSettings = {
    try {
        // use closes the stream whether or not readFrom throws.
        FileInputStream(source.file).use { stream ->
            SettingsSerializer.readFrom(stream)
        }
    } catch (_: FileNotFoundException) {
        // FileInputStream also throws FileNotFoundException for a file that exists but cannot be
        // opened, so only a file that is truly absent falls through to the default value.
        if (source.file.exists()) {
            // The file exists, so read it again to surface the real failure.
            try {
                FileInputStream(source.file).use { stream ->
                    SettingsSerializer.readFrom(stream)
                }
            } catch (e: Exception) {
                // A second FileNotFoundException is wrapped through StoreErrors.fileNotFound with
                // the parent directory, and any other exception, such as a parse failure, is
                // rethrown unchanged.
                throw if (e is FileNotFoundException) StoreErrors.fileNotFound(source.file.parent, e) else e
            }
        } else {
            // A missing file is not an error: a fresh StoredSettings(true) is returned.
            StoredSettings(true)
        }
    }
}

/** Shows the floating menu, waits for its result and hides it again. */
internal fun showFloatingMenuTask(host: FloatingMenuHost, data: MenuData): suspend () -> Unit = task@{
    val menuState = host.menuState
    val view = host.view
    val session = MenuSession()
    var callbacks = MenuCallbacks(session, MenuAction(host, data, 0), MenuAction(host, data, 1), view)
    val transform = host.callbackTransform
    // The optional transform may replace the callbacks, and a null result keeps the originals.
    if (transform != null) {
        val transformed = transform(callbacks)
        if (transformed != null) {
            callbacks = transformed
        }
    }
    // The action mode has to be started on the view's own thread.
    if (Looper.myLooper() != view.handler?.looper) {
        // The runnable is stored on the host, so removeCallbacks below cancels the same
        // instance that was posted.
        val show = ShowMenuRunnable(host, callbacks, session, 0)
        host.showRunnable = show
        view.post(show)
    } else {
        // startActionMode may return null, and then the task returns before the try, so no wait
        // happens and the finally cleanup below does not run.
        val mode = view.startActionMode(FloatingActionModeCallback(callbacks), ActionMode.TYPE_FLOATING)
            ?: return@task
        host.actionMode = mode
    }
    try {
        // Suspends until the session delivers a result, and if the coroutine is cancelled here the
        // finally block still dismisses and hides the menu.
        session.results.receive()
    } finally {
        // The cleanup mirrors the show path: off the view's thread the hide is posted, while on it
        // the action mode is finished directly.
        menuState.dismiss()
        if (Looper.myLooper() != view.handler?.looper) {
            var hide = host.hideRunnable
            if (hide == null) {
                // The hide runnable is created once and kept on the host, so later calls reuse the
                // same instance.
                hide = HostTask(3, host)
                host.hideRunnable = hide
            }
            view.post(hide)
        } else {
            host.actionMode?.finish()
        }
        val show = host.showRunnable
        if (show != null) {
            // If the session ended before the posted show runnable ran, removing it stops a menu
            // from appearing after cleanup.
            view.removeCallbacks(show)
        }
        // The action mode is cleared on both paths, even when the hide is only posted and has not
        // yet run.
        host.actionMode = null
    }
}

/** Publishes the request and clears it once it has been answered or cancelled. */
internal fun awaitMenuRequestTask(holder: MenuRequestHolder, request: MenuRequest): suspend () -> Unit = {
    val current = holder.currentRequest
    try {
        // The request becomes visible through currentRequest before the wait starts, so an
        // observer can answer it.
        current.setValue(request)
        request.result.receive()
    } finally {
        // Clearing in finally means a cancellation or a failed receive still leaves no stale
        // request behind.
        current.setValue(null)
    }
}

/**
 * Hands the swipe state and action to SnapshotCollector through a reader and a SwipeStateAction
 * wrapper, and the task ends only when collectChanges returns.
 */
internal fun observeSwipeTask(swipe: SwipeState, action: suspend (Any?) -> Unit): suspend () -> Unit = {
    SnapshotCollector.collectChanges(SnapshotReader(swipe, 3), SwipeStateAction(action, swipe, null, 24))
}

/**
 * Runs block inside a Room transaction, and setTransactionSuccessful is reached only when block
 * returns normally, so a thrown exception makes endTransaction roll the work back while the
 * exception still propagates.
 */
internal fun <R> transactionTask(db: RoomDatabase, block: suspend () -> R): suspend () -> R = {
    db.beginTransaction()
    try {
        val result = block()
        db.setTransactionSuccessful()
        result
    } finally {
        db.endTransaction()
    }
}

/**
 * The suppressed visibility errors allow the call to useConnection, which runs block through a
 * ConnectionBlock wrapper and returns its result.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal fun connectionTask(db: RoomDatabase, block: (Any?) -> Any?): suspend () -> Any? = {
    db.useConnection(false, ConnectionBlock(db, null, block, 0))
}

/** Upserts the demo account, organization, rates, user and email settings, then seeds the remaining demo data. */
internal fun runDemoDataSeed(db: AppDatabase, customerEmail: String): suspend () -> Unit = {
    db.accountDao().upsert(
        AccountEntity(
            id = "demo-account",
            email = "alex@northwindbuilders.example",
            displayName = "Alex Rivera",
            orgName = "Northwind Builders",
            phone = "(555) 555-0100",
            website = "www.northwindbuilders.example",
            address1 = "100 Example Ave",
            city = "Springfield",
            state = "ST",
            postalCode = "00000",
            country = null,
            createdAtIso = "2025-06-15T14:00:00Z",
            lastSync = "2026-01-15T12:00:00Z",
            timeClockPinHash = null
        )
    )
    db.orgProfileDao().upsert(
        OrgProfileEntity(
            id = "d0000001-0000-0000-0000-000000000001",
            accountId = "demo-account",
            orgName = "Northwind Builders",
            phone = "(555) 555-0100",
            website = "www.northwindbuilders.example",
            address1 = "100 Example Ave",
            address2 = null,
            city = "Springfield",
            state = "ST",
            postalCode = "00000",
            email = customerEmail,
            createdAtIso = "2025-06-15T14:00:00Z",
            lastSync = "2026-01-15T12:00:00Z",
            defaultClockedOut = true
        )
    )
    db.orgRatesDao().upsert(
        OrgRatesEntity(
            id = "d0000002-0000-0000-0000-000000000001",
            accountId = "demo-account",
            laborMarkupPercent = 8.31,
            materialMarkupPercent = 20.0,
            tax = 10.0,
            irQuotes = 0.655,
            irType = "mi",
            quotesSqft = 67.5,
            defaultRegularHours = 15,
            taxable = true,
            createdAtIso = "2025-06-15T14:00:00Z",
            lastSync = "2026-01-15T12:00:00Z"
        )
    )
    db.userProfileDao().upsert(
        UserProfileEntity(
            id = "d0000003-0000-0000-0000-000000000001",
            accountId = "demo-account",
            name = "Alex Rivera",
            role = "admin",
            email = "alex@northwindbuilders.example",
            createdAtIso = "2025-06-15T14:00:00Z",
            lastSync = "2026-01-15T12:00:00Z"
        )
    )
    DemoDataSeeder.seedTimeClock(db)
    db.emailSettingsDao().upsert(
        EmailSettingsEntity(
            accountId = "demo-account",
            provider = "device",
            senderName = "Northwind Builders",
            senderAddress = "alex@northwindbuilders.example",
            hasByokCreds = true,
            estimateTemplate = "Please find the attached estimate for your review. If you have any questions or would like to discuss the scope of work, please don't hesitate to reach out.\n\nThank you for considering Northwind Builders.",
            invoiceTemplate = "Please find the attached invoice. Payment is due within 30 days of the invoice date.\n\nThank you for your business.",
            receiptTemplate = "Thank you for your payment. Please find the attached receipt for your records.",
            changeOrderTemplate = "Please find the attached change order for your review. This document outlines the proposed changes to the original scope of work. Please review and let us know if you have any questions.",
            depositPaidTemplate = "Thank you for your deposit. Please find the attached receipt for your records. This deposit will be applied toward your final invoice.",
            depositRequestTemplate = "Please find the attached deposit request for your upcoming project. A deposit lets us schedule your work and order materials.\n\nThe amount requested and anything already received are shown on the attached document. Please reach out with any questions.",
            createdAtIso = "2025-06-15T14:00:00Z",
            lastSync = "2026-01-15T12:00:00Z"
        )
    )
    DemoDataSeeder.seedPricing(db)
    DemoDataSeeder.seedDemoData(db)
    DemoDataSeeder.seedStores(db)
    DemoDataSeeder.seedRooms(db)
    DemoDataSeeder.seedCustomers(db)
    DemoDataSeeder.seedJobs(db)
    DemoDataSeeder.seedInvoices(db)
    DemoDataSeeder.seedChangeOrders(db)
    DemoDataSeeder.seedTimeEntries(db)
    DemoDataSeeder.seedCutLists(db)
    DemoDataSeeder.seedInventoryMovements(db)
    DemoDataSeeder.materials.seed(db)
    DemoDataSeeder.seedCrewMembers(db)
    DemoDataSeeder.seedScheduledEvents(db)
    DemoDataSeeder.seedEstimates(db)
    DemoDataSeeder.seedPayments(db)
    DemoDataSeeder.seedDeposits(db)
    DemoDataSeeder.seedExpenses(db)
    DemoDataSeeder.seedMileage(db)
    DemoDataSeeder.seedPhotos(db)
    DemoDataSeeder.seedNotes(db)
    DemoDataSeeder.seedTasks(db)
    DemoDataSeeder.seedVendors(db)
    DemoDataSeeder.seedReminders(db)
    DemoSeeder.seedRemaining(db)
    DemoDataSeeder.lateStage.seed(db)
    DemoDataSeeder.finalStage.seed(db)
    DemoSeedFinalizer.finish(db)
}

/** Waits for the anchors to settle, then snaps to the closest anchor if the offset already sits on it. */
internal fun settleSwipeTask(swipe: SwipeState, action: suspend (Any?) -> Unit): suspend () -> Unit = {
    AnchorSnapshots.collectChanges(AnchorReader(swipe, 2), o_2(action, swipe, null))
    val anchors = swipe.anchors()
    val offset = swipe.offsetState
    val closest = anchors.closestTo(offset.floatValue())
    if (closest != null) {
        // Worked case: an offset of 99.7 against an anchor position of 100 differs by 0.3, which
        // is under 0.5, so the value snaps, while at 99.4 the gap of 0.6 leaves the state
        // unchanged.
        val position = swipe.anchors().positionOf(closest)
        // Because of the short-circuit &&, confirmValueChange is asked only when the offset is
        // already close enough, and it can still refuse the change.
        if (abs(offset.floatValue() - position) < 0.5f && swipe.confirmValueChange(closest)) {
            // The current value is set first, and then applyValue receives the same anchor.
            swipe.currentValueState.setValue(closest)
            swipe.applyValue(closest)
        }
    }
}
