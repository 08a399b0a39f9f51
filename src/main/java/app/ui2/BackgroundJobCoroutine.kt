/*
 * Runs one of eight small UI jobs chosen by kind, taking its inputs from heldValue and three
 * untyped arguments that each branch casts to the types it needs, so pairing a kind with arguments
 * of other types fails with a ClassCastException. Kinds 0 and 4 start child coroutines in the
 * given scope and return without waiting for them. Kinds 1, 3 and the default branch read or write
 * state holders through their value property, kind 2 saves or clears a remembered login, and kinds
 * 5 and 6 build a measurement and hand it to a callback.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import app.approval.AreaMeasurement
import app.approval.LinearMeasurement
import app.approval.SurfaceUnit
import app.login.clearCredential
import app.navigation.AppCoroutineTask
import app.navigation.SuspendTask
import app.prefs.EncryptedPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import room.estimates.RalvaTraSnapshotEntity
import room.estimates.RalvaTraTaskLineDao
import room.jobs.JobMaterialEntity
import room.jobs.JobPricingItemEntity
import room.stores.StoreChainEntity

internal class BackgroundJobCoroutine(val kind: Int, var heldValue: Any?, val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?) {
    suspend fun run(kioskScope: CoroutineScope) {
        when (kind) {
            0 -> run {
                val kioskCtx = firstArg as J0.A_2
                val kioskClockState = secondArg as I.o0_2
                val cfg = thirdArg as T.y0_2
                // UNDISPATCHED runs each child at once in the current thread until its first
                // suspension, so the CertificationLoadLambda job starts before the SuspendTask is
                // launched; after that both run concurrently in kioskScope.
                kioskScope.launch(start = CoroutineStart.UNDISPATCHED) { CertificationLoadLambda(kioskCtx, kioskClockState, null, 0).run(this) }
                kioskScope.launch(start = CoroutineStart.UNDISPATCHED) { SuspendTask(kioskCtx, cfg, null, 13).run(this) }
            }
            1 -> run {
                val selected = thirdArg as b0.Y_2<Set<String>>
                val seeded = secondArg as b0.Y_2<Set<String>>
                val items = heldValue as List<JobPricingItemEntity>
                val mats = firstArg as List<JobMaterialEntity>
                // Pricing item ids come first, then material ids; an id present in both lists
                // appears twice, which changes nothing because the results are sets.
                val ids = items
                    .map { it.id } +
                    mats.map { it.id }
                val prevSeeded = seeded.value
                val prevSelected = selected.value
                // Example: ids [a, b, c] with prevSeeded {a} and prevSelected {} give newIds [b,
                // c], so selected becomes {b, c} and seeded {a, b, c}; an id deselected later
                // stays deselected on the next run because it is no longer new.
                val newIds = ids.filter { it !in prevSeeded }
                // Newly seen ids are selected and remembered as seeded.
                val (nextSelected, nextSeeded) = if (newIds.isEmpty()) {
                    prevSelected to prevSeeded
                } else {
                    (prevSelected + newIds) to (prevSeeded + newIds)
                }
                selected.value = nextSelected
                seeded.value = nextSeeded
            }
            2 -> run {
                val ctx = heldValue as Context
                val saveMe = firstArg.let { it as b0.Y_2<Boolean> }.value
                val email = (secondArg as b0.Y_2<String>).value
                val password = (thirdArg as b0.Y_2<String>).value
                if (saveMe) {
                    runCatching {
                        // Any exception from opening or editing the prefs is caught and logged by
                        // the onFailure below, so run still returns normally.
                        val sp = EncryptedPrefs.openEncryptedPrefs(ctx, "bw_login")
                        // The password is only stored in encrypted prefs; otherwise the saved login is cleared.
                        if (sp !is androidx.security.crypto.EncryptedSharedPreferences) {
                            Log.w("RememberedLogin", "Encrypted prefs unavailable — refusing to store password")
                            clearCredential(ctx)
                        } else {
                            // All three keys go into one edit; apply updates memory at once and
                            // writes to disk in the background.
                            sp.edit()
                                .putBoolean("remember_me", true)
                                .putString("remembered_email", email)
                                .putString("remembered_password", password)
                                .apply()
                        }
                    }.onFailure { e ->
                        Log.e("RememberedLogin", "Failed to save remembered login: ${e.message}")
                    }
                } else {
                    clearCredential(ctx)
                }
            }
            3 -> {
                val ctx = firstArg as Context
                val uri = secondArg as Uri
                val pages = thirdArg as b0.Y_2<List<Bitmap>>
                runCatching {
                    // A null descriptor ends the block without error and leaves pages untouched.
                    val fd = ctx.contentResolver.openFileDescriptor(uri, "r") ?: return@runCatching
                    fd.use {
                        PdfRenderer(fd).use { renderer ->
                            val list = ArrayList<Bitmap>()
                            for (i in 0 until renderer.pageCount) {
                                // Each page is opened, rendered and closed before the next; a 612
                                // by 792 page becomes a 1224 by 1584 bitmap at 4 bytes per pixel,
                                // about 7.8 MB, and the bitmaps for all pages stay in memory
                                // together.
                                renderer.openPage(i).use { page ->
                                    // Render at twice the page size.
                                    val target = android.graphics.Bitmap.createBitmap(
                                        page.width * 2,
                                        page.height * 2,
                                        android.graphics.Bitmap.Config.ARGB_8888,
                                    )
                                    // White background behind the page content.
                                    android.graphics.Canvas(target).drawColor(android.graphics.Color.WHITE)
                                    // With a null clip and a null transform, PdfRenderer scales
                                    // the page to fill the whole bitmap.
                                    page.render(
                                        target,
                                        null,
                                        null,
                                        android.graphics.pdf.PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY,
                                    )
                                    list.add(target)
                                }
                            }
                            // Pages are published once, after every page renders; a failure
                            // partway is logged and leaves the old list.
                            pages.value = list
                        }
                    }
                }.onFailure { e ->
                    if (e is kotlinx.coroutines.CancellationException) throw e
                    // Cancellation is rethrown above so a cancelled job ends as cancelled instead
                    // of being logged as a render failure.
                    Log.e("PdfPreview", "Failed to render document: ${e.message}", e)
                }
            }
            4 -> run {
                val sources = (firstArg as b0.Y_2<List<RalvaTraSnapshotEntity>>).value
                val scope = secondArg as RalvaTraTaskLineDao
                val localDb = thirdArg as n0.s_2
                // One child per snapshot in the list read once above, each with default start, so
                // they run concurrently; an empty list launches nothing.
                for (src in sources) kioskScope.launch { AppCoroutineTask(scope, src, localDb, null, 28).run(this) }
            }
            5 -> run {
                val measurement = heldValue as (AreaMeasurement) -> Unit
                val lengthM = firstArg as Double?
                val widthM = secondArg as Double?
                val heightM = thirdArg as Double?
                measurement.invoke(AreaMeasurement(lengthM, widthM, heightM))
            }
            6 -> run {
                val measurement = heldValue as (LinearMeasurement) -> Unit
                val pointsInches = firstArg as List<String>
                val unitState = thirdArg as b0.Y_2<SurfaceUnit>
                // The unit is read when run executes, so the measurement carries the unit selected
                // at that moment.
                val u = unitState.value
                val heightM = secondArg as Double?
                measurement.invoke(LinearMeasurement(pointsInches, u, heightM))
            }
            else -> run {
                // With exactly one store found and none picked yet, pick that store.
                val results = thirdArg as b0.Y_2<List<StoreChainEntity>>
                val occurrencesState = secondArg as b0.Y_2<Set<String>?>
                // Example: a non-null occurrences set, exactly one result and a null heldValue
                // call firstArg with that store's id; zero or two results, or a null occurrences
                // value, do nothing.
                if (occurrencesState.value != null &&
                    results.value.size == 1 &&
                    heldValue == null
                ) {
                    (firstArg as (Any?) -> Unit).invoke(results.value.first().id)
                }
            }
        }
    }
}
