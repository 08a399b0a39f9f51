/*
 * Runs one of five suspend actions chosen by caseIndex: saving a tour's progress, an activity
 * setting or an int preference through ChannelRunner on a data store, scrolling a list to an item,
 * or animating a value. The constructor fixes the index, the int and two untyped references. run()
 * casts those references to the chosen branch's types before calling that branch, and every branch
 * passes extraInt on as its number.
 */
package app.navigation

import android.content.Context
import app.animation.AnimatedValue
import app.callbacks.SaveTourProgress
import app.callbacks.Tour
import app.datastore.PreferenceKey
import app.preferences.AppPreferences
import app.scroll.ItemScrollAnimator
import app.ui3.AnimatedRowMeasurePolicy
import app.ui.customer.PropertySelector
import app.ui.customer.ScopedTaskRunner
import app.ui.list.ListScrollState
import app.ui.list.ScrollAnimationScope
import app.util.ChannelRunner
import com.example.ellevel.MainActivity

/**
 * Shared suspend body; caseIndex selects which one runs. Moved out of DatabaseBackupCoroutine.kt,
 * which keeps the start's version bookkeeping (case 5); case 2, the snapshot restore, stands in
 * SnapshotRestoreCoroutine.
 */
class ScreenCoroutine(
    private val caseIndex: Int,
    private val extraInt: Int,
    private val contextRef: Any?,
    private val payload: Any?,
) {
    /**
     * Every index outside 0, 1, 3 and 4 falls through to saveIntPreference. Each branch casts contextRef
     * and payload to its own types, so a mismatched pair throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run(): Any = when (caseIndex) {
        0 -> saveTourProgress(contextRef as Context, payload as Tour, extraInt)
        1 -> scrollToItem(contextRef as PropertySelector, payload as ListScrollState, extraInt)
        3 -> saveActivitySetting(contextRef as Context, payload as MainActivity, extraInt)
        4 -> animateToValue(contextRef as AnimatedValue, extraInt, payload as AnimatedRowMeasurePolicy)
        else -> saveIntPreference(contextRef as Context, payload as PreferenceKey, extraInt)
    }

    /**
     * Like every branch here it returns Unit, which run() hands back as its Any result.
     */
    private suspend fun saveTourProgress(context: Context, tour: Tour, number: Int) {
        // SaveTourProgress gets the tour's id and the number, and ChannelRunner runs it against
        // the app data store.
        ChannelRunner.execute(AppPreferences.getAppDataStore2(context), SaveTourProgress(tour.id, number, null))
        return
    }

    private suspend fun scrollToItem(selector: PropertySelector, state: ListScrollState, number: Int) {
        val scope = ScrollAnimationScope(selector, state, 0)
        // Scrolls toward item index number. The density is read from the layout info's current
        // value at call time, so it follows the list's latest layout.
        ItemScrollAnimator.animateToItem(scope, number, 100, state.layoutInfoState.value.density)
        return
    }

    private suspend fun saveActivitySetting(context: Context, activity: MainActivity, number: Int) {
        // Unlike the tour and int preference branches, this one writes through the theme data
        // store, not the app data store.
        ChannelRunner.execute(AppPreferences.getThemeDataStore2(context), SaveActivitySetting(activity, number, null))
        return
    }

    private suspend fun animateToValue(animatedValue: AnimatedValue, number: Int, policy: AnimatedRowMeasurePolicy) {
        // number is the animation's target, and the spec comes from the measure policy rather than
        // being fixed here.
        animatedValue.animateTo(number, policy.animationSpec)
        return
    }

    private suspend fun saveIntPreference(context: Context, key: PreferenceKey, number: Int) {
        // ScopedTaskRunner takes the number first and the key second, the reverse of this method's
        // parameter order.
        ChannelRunner.execute(AppPreferences.getAppDataStore2(context), ScopedTaskRunner(number, key, null))
        return
    }
}
