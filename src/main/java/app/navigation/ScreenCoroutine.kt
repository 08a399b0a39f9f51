package app.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import app.animation.AnimatedValue
import app.backup.DatabaseBackupTask
import app.callbacks.SaveTourProgress
import app.callbacks.Tour
import app.datastore.PreferenceKey
import app.preferences.AppPreferences
import app.repository.DefaultValueSupplier
import app.scroll.ItemScrollAnimator
import app.ui3.AnimatedRowMeasurePolicy
import app.ui.customer.PropertySelector
import app.ui.customer.ScopedTaskRunner
import app.ui.list.ListScrollState
import app.ui.list.ScrollAnimationScope
import app.update.UpdateDecision
import app.util.ChannelRunner
import com.example.ellevel.MainActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shared suspend body; caseIndex selects which one runs. Moved out of DatabaseBackupCoroutine.kt,
 * which keeps the start's version bookkeeping (case 5).
 */
class ScreenCoroutine(
    private val caseIndex: Int,
    private val extraInt: Int,
    private val contextRef: Any?,
    private val payload: Any?,
) {
    /**
     * Every index outside 0..4 falls through to saveIntPreference. Each branch casts contextRef
     * and payload to its own types, so a mismatched pair throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run(): Any = when (caseIndex) {
        0 -> saveTourProgress(contextRef as Context, payload as Tour, extraInt)
        1 -> scrollToItem(contextRef as PropertySelector, payload as ListScrollState, extraInt)
        2 -> backupDatabase(contextRef as Context, payload as MutableState<Any?>, extraInt)
        3 -> saveActivitySetting(contextRef as Context, payload as MainActivity, extraInt)
        4 -> animateToValue(contextRef as AnimatedValue, extraInt, payload as AnimatedRowMeasurePolicy)
        else -> saveIntPreference(contextRef as Context, payload as PreferenceKey, extraInt)
    }

    private suspend fun saveTourProgress(context: Context, tour: Tour, number: Int) {
        ChannelRunner.execute(AppPreferences.getAppDataStore2(context), SaveTourProgress(tour.id, number, null))
        return
    }

    private suspend fun scrollToItem(selector: PropertySelector, state: ListScrollState, number: Int) {
        val scope = ScrollAnimationScope(selector, state, 0)
        ItemScrollAnimator.animateToItem(scope, number, 100, state.layoutInfoState.value.density)
        return
    }

    private suspend fun backupDatabase(
        context: Context,
        state: MutableState<Any?>,
        number: Int,
    ) {
        val dir = File(context.getFilesDir(), "db_backups")
        val dbFile = context.getDatabasePath("sitecraft_room.db")
        // The task itself is the suspend block, so the file copy runs on the IO dispatcher. Only
        // the result comes back to the caller's context.
        val result = withContext(
            Dispatchers.IO,
            DatabaseBackupTask(dir, number, context, dbFile, DefaultValueSupplier(13), null),
        )
        when (result) {
            is UpdateDecision.Refused -> state.value = result.detail
            UpdateDecision.Accepted -> {
                // Relaunch the app in a fresh task, then end this process
                val launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK,
                // so both are set.
                launch?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                launch?.let { context.startActivity(it) }
                // This exits even when no launch intent was found. Nothing after the when runs on
                // this path.
                kotlin.system.exitProcess(0)
            }
        }
        return
    }

    private suspend fun saveActivitySetting(context: Context, activity: MainActivity, number: Int) {
        ChannelRunner.execute(AppPreferences.getThemeDataStore2(context), SaveActivitySetting(activity, number, null))
        return
    }

    private suspend fun animateToValue(animatedValue: AnimatedValue, number: Int, policy: AnimatedRowMeasurePolicy) {
        animatedValue.animateTo(number, policy.animationSpec)
        return
    }

    private suspend fun saveIntPreference(context: Context, key: PreferenceKey, number: Int) {
        ChannelRunner.execute(AppPreferences.getAppDataStore2(context), ScopedTaskRunner(number, key, null))
        return
    }
}
