/*
 * Provides two composable bodies selected by kind. Kind 0 reads a theme mode and a palette name
 * from the preference data store, each through an ActivityFlow, then resolves the dark flag and
 * ColorSchemeHolder from them. It then renders MainScreenContent inside AppTheme. Kind 1 shows one
 * status text chosen from the demo flag, the crew flag and a Boolean state.
 */
package app.screen;

import androidx.compose.runtime.SnapshotStateKt;
import Y.d6_2;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.preferences.AppPreferences;

import app.ui.theme.ColorSchemeHolder;

import app.util.ThemeComponents;

import com.example.ellevel.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SyncSettingsContent implements Function2 {
    public final int kind;
    public final Object owner;
    public final boolean isDemo;
    public final boolean isCrew;

    /**
     * The second and third arguments are stored in isDemo and isCrew, and kind 0 forwards them to
     * MainScreenContent in that order.
     */
    public SyncSettingsContent(MainActivity activity, boolean isSyncEnabled, boolean isCrewOrDemo) {
        this.kind = 0;
        this.owner = activity;
        this.isDemo = isSyncEnabled;
        this.isCrew = isCrewOrDemo;
    }

    /**
     * Kind 1 reads owner as a State holding a Boolean. Kind 0 reads it as a MainActivity.
     */
    public SyncSettingsContent(boolean isDemo, boolean isCrew, MutableState owner) {
        this.kind = 1;
        this.isDemo = isDemo;
        this.isCrew = isCrew;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) a;
                int changed = ((Number) b).intValue();
                MainActivity mainActivity = (MainActivity) owner;
                // Unchanged inputs together with a skipping composer end the group early, as in
                // the other composable bodies.
                if ((changed & 3) == 2) {
                    Composer composerImpl = composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Composer composerImpl1 = composer;
                Context context = (Context) composerImpl1.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                // Until the data store emits, the initial value 0 is used, so the first frame
                // follows the system theme; ActivityFlow kind 0 yields the mode as a Number.
                int intValue = ((Number) SnapshotStateKt.collectAsState(new ActivityFlow(AppPreferences.getDataStore(context).getData(), mainActivity, 0), 0, null, composerImpl1, 48, 2).getValue()).intValue();
                // ActivityFlow kind 1 yields the palette name as a String, with "Blueprint" as the
                // initial value before the first emission.
                State collectState = SnapshotStateKt.collectAsState(new ActivityFlow(AppPreferences.getDataStore(context).getData(), mainActivity, 1), "Blueprint", null, composerImpl1, 0, 2);
                ColorSchemeHolder colorSchemeHolder = ColorSchemeHolder.Blueprint;
                try {
                    colorSchemeHolder = ColorSchemeHolder.valueOf((String) collectState.getValue());
                } catch (IllegalArgumentException unused) {
                    // Unknown names keep the Blueprint palette
                }
                // startReplaceGroup here and endReplaceGroup below bracket the theme decision. They must stay paired.
                composerImpl1.startReplaceGroup(1159852295);
                // Mode 0 follows the system, 1 is light, anything else is dark
                boolean darkTheme = true;
                // Example: intValue 2 skips both branches and stays dark. With intValue 0, night
                // bits of 0x20 keep it dark, while 0x10 sets it to false.
                if (intValue != 0) {
                    if (intValue == 1) {
                        darkTheme = false;
                    }
                } else if ((((Configuration) composerImpl1.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).uiMode & 0x30) != 32) {
                    darkTheme = false;
                }
                composerImpl1.endReplaceGroup();
                // The values are copied into effectively final locals so the lambda below can
                // capture them.
                boolean dark = darkTheme;
                ColorSchemeHolder family = colorSchemeHolder;
                boolean isSyncEnabled = this.isDemo;
                boolean isCrewOrDemo = this.isCrew;
                // The lambda uses the same skip rule; otherwise it renders MainScreenContent with
                // the values captured above. It goes through j0.i_2.c together with the composer
                // before AppTheme receives it.
                Function2<Composer, Integer, Unit> screen = (c, changedScreen) -> {
                    if ((changedScreen & 3) == 2 && c.getSkipping()) {
                        c.skipToGroupEnd();
                    } else {
                        MainScreenContentKt.MainScreenContent(mainActivity, dark, context, isSyncEnabled, isCrewOrDemo, intValue, family, c, 0);
                    }
                    return Unit.INSTANCE;
                };
                // AppTheme gets darkTheme and colorSchemeHolder, the same values captured as dark
                // and family, so the theme and the screen see matching settings.
                ThemeComponents.AppTheme(darkTheme, colorSchemeHolder, j0.i_2.c(-171478479, screen, composerImpl1), composerImpl1, 384);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) a;
                if ((((Number) b).intValue() & 3) == 2) {
                    Composer composerImpl2 = composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Demo takes priority, then crew. The State value is read only when neither flag is
                // set.
                d6_2.b(this.isDemo ? "Disabled in demo mode" : this.isCrew ? "Sync is always enabled for crew members" : ((Boolean) ((State) owner).getValue()).booleanValue() ? "Your data is backed up to the cloud and stays in step across your devices" : "Your business data stays on this device. Plankmere still connects to sign you in, check for updates, and send documents you choose to send.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                return Unit.INSTANCE;
            }
        }
    }
}
