package app.ui4;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.navigation.IndexedFlow;
import app.preferences.AppPreferences;
import app.timeclock.ui.ScreenUpdateLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import app.util.CardComposable;
import app.backup2.BarSettingsLazyContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-account calendar settings screen, plus an expand icon that is built lazily and shared
 * through a static field.
 */
public abstract class CalendarSettingsUi {

    public static C0.g_2 expandMoreIcon;

    // Calendar settings screen: week start day, default view and hiding weekends
    public static final void CalendarSettingsScreen(String accountName, b0.m_2 $composer, int $changed) {
        b0.r_2 $composer3 = (b0.r_2) $composer;
        $composer3.e0(618378888);
        // Bit value 4 means the composer reports that accountName differs from the previous call,
        // and 2 means it is the same. The caller's $changed bits are merged in.
        int $dirty = ($composer3.g(accountName) ? 4 : 2) | $changed;
        // The body runs unless accountName is marked unchanged and the composer allows skipping.
        if (($dirty & 3) != 2 || !$composer3.F()) {
            Context context = (Context) $composer3.k(AndroidCompositionLocals_androidKt.b);
            // The coroutine scope is created only when the slot holds b0.l_2.a, so later passes
            // reuse the same scope.
            Object value$iv = $composer3.Q();
            if (value$iv == b0.l_2.a) {
                value$iv = b0.K_2.j($composer3);
                $composer3.n0(value$iv);
            }
            CoroutineScope coroutineScope = (CoroutineScope) value$iv;
            $composer3.c0(-1073098936);
            int $i$f$remember = $dirty & 14;
            // A value of 4 means the account changed, which forces the key to be rebuilt.
            // Otherwise a key made for the previous account would stay cached.
            int accountChanged = $i$f$remember == 4 ? 1 : 0;
            Object value$iv2 = $composer3.Q();
            if (accountChanged != 0 || value$iv2 == b0.l_2.a) {
                Object value = AppPreferences.calendarWorkWeekStartKey(accountName);
                $composer3.n0(value);
                value$iv2 = value;
            }
            M1.c_2 weekStartKey = (M1.c_2) value$iv2;
            $composer3.q(false);
            $composer3.c0(-1073095608);
            int $i$f$remember2 = $dirty & 14;
            // The same per-account rebuild rule applies to the default view and hide weekends
            // keys.
            int accountChanged2 = $i$f$remember2 == 4 ? 1 : 0;
            Object value$iv3 = $composer3.Q();
            if (accountChanged2 != 0 || value$iv3 == b0.l_2.a) {
                Object value2 = AppPreferences.prefixedStringKey("calendar_default_view", accountName);
                $composer3.n0(value2);
                value$iv3 = value2;
            }
            M1.c_2 defaultViewKey = (M1.c_2) value$iv3;
            $composer3.q(false);
            $composer3.c0(-1073092246);
            int $i$f$remember3 = $dirty & 14;
            int accountChanged3 = $i$f$remember3 == 4 ? 1 : 0;
            Object value$iv4 = $composer3.Q();
            if (accountChanged3 != 0 || value$iv4 == b0.l_2.a) {
                Object value3 = AppPreferences.prefixedBooleanKey("calendar_hide_weekends", accountName);
                $composer3.n0(value3);
                value$iv4 = value3;
            }
            M1.c_2 hideWeekendsKey = (M1.c_2) value$iv4;
            $composer3.q(false);
            Flow dataFlow = AppPreferences.getAppDataStore2(context).a();
            // The initial values 0, "month" and false are shown until the store emits. They match
            // Sunday in the week options and "month" in the view options.
            b0.Y_2 weekStart = b0.s_2.f(new IndexedFlow(dataFlow, weekStartKey, 10), 0, null, $composer3, 48, 2);
            Flow dataFlow2 = AppPreferences.getAppDataStore2(context).a();
            b0.Y_2 defaultView = b0.s_2.f(new IndexedFlow(dataFlow2, defaultViewKey, 11), "month", null, $composer3, 48, 2);
            Flow dataFlow3 = AppPreferences.getAppDataStore2(context).a();
            b0.Y_2 hideWeekends = b0.s_2.f(new IndexedFlow(dataFlow3, hideWeekendsKey, 12), Boolean.FALSE, null, $composer3, 48, 2);
            $composer3.c0(-1073076132);
            Object value$iv5 = $composer3.Q();
            if (value$iv5 == b0.l_2.a) {
                // Dropdowns start closed and keep their open state across recompositions.
                Object value4 = b0.s_2.r(Boolean.FALSE);
                $composer3.n0(value4);
                value$iv5 = value4;
            }
            b0.Y_2 showWeekStartDropdown = (b0.Y_2) value$iv5;
            Object value$iv6 = Y.w_2.f($composer3, false, -1073074020);
            if (value$iv6 == b0.l_2.a) {
                Object value5 = b0.s_2.r(Boolean.FALSE);
                $composer3.n0(value5);
                value$iv6 = value5;
            }
            b0.Y_2 showViewDropdown = (b0.Y_2) value$iv6;
            $composer3.q(false);
            // Stored values are day numbers, not list positions: Saturday is stored as 6 although
            // it is the third option.
            n6.l_2[] intPairArr = new n6.l_2[3];
            intPairArr[0] = new n6.l_2(0, "Sunday");
            intPairArr[1] = new n6.l_2(1, "Monday");
            intPairArr[2] = new n6.l_2(6, "Saturday");
            List weekStartOptions = o6.p_2.i(intPairArr);
            List viewOptions = o6.p_2.i(new n6.l_2[]{new n6.l_2("month", "Month"), new n6.l_2("week", "Week"),
                    new n6.l_2("day", "Day")});
            z.v0_2 paddingValues = z.e_2.e(0.0f, 8, 1);
            $composer3.c0(-1073062036);
            // Non-short-circuit | runs every comparison, so the composer sees the same calls on
            // each pass. Any change rebuilds the content with the new state and keys.
            boolean invalid = $composer3.g(weekStart) | $composer3.i(coroutineScope) | $composer3.i(context) | $composer3.i(weekStartKey) | $composer3.g(defaultView) | $composer3.i(defaultViewKey) | $composer3.g(hideWeekends) | $composer3.i(hideWeekendsKey);
            Object sections = $composer3.Q();
            if (invalid || sections == b0.l_2.a) {
                BarSettingsLazyContent content = new BarSettingsLazyContent(showWeekStartDropdown, weekStartOptions, weekStart, coroutineScope, context, weekStartKey, showViewDropdown, viewOptions, defaultView, defaultViewKey, hideWeekendsKey, hideWeekends);
                $composer3.n0(content);
                sections = content;
            }
            E6.k_2 settingsContent = (E6.k_2) sections;
            $composer3.q(false);
            CardComposable.a(null, null, paddingValues, null, null, null, false, null, settingsContent, $composer3, 384, 507);
        } else {
            // Nothing changed, so children are skipped and the previous output stays.
            $composer3.W();
        }
        b0.r0_2 endRestartGroup = $composer3.u();
        if (endRestartGroup != null) {
            // On restart the screen is called again with the same account and $changed.
            endRestartGroup.d = new ScreenUpdateLambda(accountName, $changed, 25);
        }
    }

    // Builds the expand-more vector icon once and caches it
    public static final C0.g_2 getExpandMoreIcon() {
        // Built on the first call and returned from the static field afterwards.
        C0.g_2 imageVector = expandMoreIcon;
        if (imageVector != null) {
            return imageVector;
        }
        // All four dimensions are 24, so path coordinates sit on a 24-unit grid.
        C0.f_2 imageVectorBuilder = new C0.f_2("Filled.ExpandMore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = C0.J_2.a;
        w0.Q_2 solidColor = new w0.Q_2(w0.t_2.b);
        ArrayList pathData = new ArrayList(32);
        // A V with its inner point at (12, 13.17). The relative lines from (6, 10) reach (12, 16)
        // and then (18, 10), forming the outer edge before the path closes.
        pathData.add(new C0.p_2(16.59f, 8.59f));
        pathData.add(new C0.o_2(12.0f, 13.17f));
        pathData.add(new C0.o_2(7.41f, 8.59f));
        pathData.add(new C0.o_2(6.0f, 10.0f));
        pathData.add(new C0.w_2(6.0f, 6.0f));
        pathData.add(new C0.w_2(6.0f, -6.0f));
        pathData.add(C0.l_2.c);
        C0.f_2.a(imageVectorBuilder, pathData, solidColor);
        return CalendarSettingsUi.expandMoreIcon = imageVectorBuilder.b();
    }
}
