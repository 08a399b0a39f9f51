/*
 * Renders a per-account calendar settings list with Jetpack Compose. CalendarSettingsScreen
 * remembers three preference keys derived from accountName and collects each one from the app's
 * DataStore data flow as Compose State. It also remembers two boolean MutableStates for the
 * dropdowns. These, together with fixed option lists, the coroutine scope and the Context, go into
 * one BarSettingsLazyContent, which is passed to CardComposable.LazyList as its content. A restart
 * scope re-runs the function with the same account name when state it read changes.
 */
package app.ui4;

import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.SnapshotStateKt;
import android.content.Context;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ExpandMoreKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.navigation.IndexedFlow;
import app.preferences.AppPreferences;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import app.util.CardComposable;
import app.backup2.BarSettingsLazyContent;

import java.util.ArrayList;
import java.util.List;

public abstract class CalendarSettingsUi {

    public static ImageVector expandMoreIcon;

    // Calendar settings screen: week start day, default view and hiding weekends
    public static final void CalendarSettingsScreen(String accountName, Composer $composer, int $changed) {
        Composer $composer3 = $composer;
        $composer3.startRestartGroup(618378888);
        // Bit 4 records that accountName differs from the last composition and bit 2 that it is
        // equal; for example, with $changed 0 and an unchanged name $dirty is 2, so ($dirty & 3)
        // == 2 and the whole body is skipped when the composer is skipping.
        int $dirty = ($composer3.changed(accountName) ? 4 : 2) | $changed;
        if (($dirty & 3) != 2 || !$composer3.getSkipping()) {
            // The Context from LocalContext is what reaches the preferences DataStore further
            // down, and it is also handed to the settings content.
            Context context = (Context) $composer3.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The coroutine scope is created only when the slot holds Composer.Companion.getEmpty(), so later passes
            // reuse the same scope.
            Object value$iv = $composer3.rememberedValue();
            if (value$iv == Composer.Companion.getEmpty()) {
                value$iv = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, $composer3);
                $composer3.updateRememberedValue(value$iv);
            }
            CoroutineScope coroutineScope = (CoroutineScope) value$iv;
            // Each of the three keys is rebuilt only on first composition or when $dirty & 14 is
            // 4, as it is when changed(accountName) returned true and $changed added nothing to
            // those bits; otherwise the same remembered Key instance is reused.
            $composer3.startReplaceGroup(-1073098936);
            int $i$f$remember = $dirty & 14;
            int accountChanged = $i$f$remember == 4 ? 1 : 0;
            Object value$iv2 = $composer3.rememberedValue();
            if (accountChanged != 0 || value$iv2 == Composer.Companion.getEmpty()) {
                // Unlike the two keys below, which pass a literal name plus accountName to a
                // prefixed-key helper, this key comes from a dedicated AppPreferences function.
                Object value = AppPreferences.calendarWorkWeekStartKey(accountName);
                $composer3.updateRememberedValue(value);
                value$iv2 = value;
            }
            Preferences.Key weekStartKey = (Preferences.Key) value$iv2;
            $composer3.endReplaceGroup();
            $composer3.startReplaceGroup(-1073095608);
            int $i$f$remember2 = $dirty & 14;
            int accountChanged2 = $i$f$remember2 == 4 ? 1 : 0;
            Object value$iv3 = $composer3.rememberedValue();
            if (accountChanged2 != 0 || value$iv3 == Composer.Companion.getEmpty()) {
                Object value2 = AppPreferences.prefixedStringKey("calendar_default_view", accountName);
                $composer3.updateRememberedValue(value2);
                value$iv3 = value2;
            }
            Preferences.Key defaultViewKey = (Preferences.Key) value$iv3;
            $composer3.endReplaceGroup();
            $composer3.startReplaceGroup(-1073092246);
            int $i$f$remember3 = $dirty & 14;
            int accountChanged3 = $i$f$remember3 == 4 ? 1 : 0;
            Object value$iv4 = $composer3.rememberedValue();
            if (accountChanged3 != 0 || value$iv4 == Composer.Companion.getEmpty()) {
                Object value3 = AppPreferences.prefixedBooleanKey("calendar_hide_weekends", accountName);
                $composer3.updateRememberedValue(value3);
                value$iv4 = value3;
            }
            Preferences.Key hideWeekendsKey = (Preferences.Key) value$iv4;
            $composer3.endReplaceGroup();
            // Each State reads the same DataStore data flow through an IndexedFlow bound to its
            // own remembered key; the initial values 0, "month" and false are what the screen
            // shows until the flow first emits.
            Flow dataFlow = AppPreferences.getAppDataStore2(context).getData();
            State weekStart = SnapshotStateKt.collectAsState(new IndexedFlow(dataFlow, weekStartKey, 10), 0, null, $composer3, 48, 2);
            Flow dataFlow2 = AppPreferences.getAppDataStore2(context).getData();
            State defaultView = SnapshotStateKt.collectAsState(new IndexedFlow(dataFlow2, defaultViewKey, 11), "month", null, $composer3, 48, 2);
            Flow dataFlow3 = AppPreferences.getAppDataStore2(context).getData();
            State hideWeekends = SnapshotStateKt.collectAsState(new IndexedFlow(dataFlow3, hideWeekendsKey, 12), Boolean.FALSE, null, $composer3, 48, 2);
            $composer3.startReplaceGroup(-1073076132);
            // The week-start dropdown flag is created only when the slot is empty, so a change of
            // accountName does not reset it.
            Object value$iv5 = $composer3.rememberedValue();
            if (value$iv5 == Composer.Companion.getEmpty()) {
                Object value4 = b0.s_2.r(Boolean.FALSE);
                $composer3.updateRememberedValue(value4);
                value$iv5 = value4;
            }
            androidx.compose.runtime.MutableState showWeekStartDropdown = (androidx.compose.runtime.MutableState) value$iv5;
            Object value$iv6 = Y.w_2.f($composer3, false, -1073074020);
            if (value$iv6 == Composer.Companion.getEmpty()) {
                // Like the week-start flag, the view dropdown flag starts as Boolean.FALSE.
                Object value5 = b0.s_2.r(Boolean.FALSE);
                $composer3.updateRememberedValue(value5);
                value$iv6 = value5;
            }
            androidx.compose.runtime.MutableState showViewDropdown = (androidx.compose.runtime.MutableState) value$iv6;
            $composer3.endReplaceGroup();
            // Each week-start option pairs an Int with its label; the Ints 0 and 1 match their
            // list positions but Saturday's 6 sits at position 2, so the Int and the index are not
            // interchangeable.
            Pair[] intPairArr = new Pair[3];
            intPairArr[0] = new Pair(0, "Sunday");
            intPairArr[1] = new Pair(1, "Monday");
            intPairArr[2] = new Pair(6, "Saturday");
            List weekStartOptions = CollectionsKt.listOf(intPairArr);
            // The first element of each view option is the string id, and "month" here matches the
            // initial value used when collecting defaultView.
            List viewOptions = CollectionsKt.listOf(new Pair[]{new Pair("month", "Month"), new Pair("week", "Week"),
                    new Pair("day", "Day")});
            PaddingValues paddingValues = z.e_2.e(0.0f, 8, 1);
            $composer3.startReplaceGroup(-1073062036);
            // The non-short-circuit | makes every changed check run, because each reads and
            // updates its own slot; the option lists and dropdown states are not part of the
            // check, so they alone never cause the content to be rebuilt.
            boolean invalid = $composer3.changed(weekStart) | $composer3.changedInstance(coroutineScope) | $composer3.changedInstance(context) | $composer3.changedInstance(weekStartKey) | $composer3.changed(defaultView) | $composer3.changedInstance(defaultViewKey) | $composer3.changed(hideWeekends) | $composer3.changedInstance(hideWeekendsKey);
            Object sections = $composer3.rememberedValue();
            if (invalid || sections == Composer.Companion.getEmpty()) {
                BarSettingsLazyContent content = new BarSettingsLazyContent(showWeekStartDropdown, weekStartOptions, weekStart, coroutineScope, context, weekStartKey, showViewDropdown, viewOptions, defaultView, defaultViewKey, hideWeekendsKey, hideWeekends);
                $composer3.updateRememberedValue(content);
                sections = content;
            }
            // The remembered BarSettingsLazyContent serves as the Function1 that fills the lazy
            // list.
            Function1 settingsContent = (Function1) sections;
            $composer3.endReplaceGroup();
            CardComposable.LazyList(null, null, paddingValues, null, null, null, false, null, settingsContent, $composer3, 384, 507);
        } else {
            // Nothing this function depends on changed, so the composer keeps the output of the
            // previous pass.
            $composer3.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda calls this function again with the captured accountName, setting
            // bit 1 of $changed before it goes through updateChangedFlags.
            endRestartGroup.updateScope((c, i) -> { CalendarSettingsScreen(accountName, c, RecomposeScopeImplKt.updateChangedFlags($changed | 1)); return kotlin.Unit.INSTANCE; });
        }
    }

    // Builds the expand-more vector icon once and caches it
    public static final ImageVector getExpandMoreIcon() {
        // The vector comes from the material icons getter for Icons.Filled; this method keeps no
        // state of its own and does not assign expandMoreIcon.
        return ExpandMoreKt.getExpandMore(Icons.Filled.INSTANCE);
    }
}
