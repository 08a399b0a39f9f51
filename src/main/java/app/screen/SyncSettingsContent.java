package app.screen;

import Y.d6_2;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import b0.S0;
import b0.Y_2;

import app.preferences.AppPreferences;

import app.ui.theme.ColorSchemeHolder;

import app.util.ThemeComponents;

import com.example.ellevel.MainActivity;

import n6.F_2;

public final class SyncSettingsContent implements E6.n_2 {
    public final int kind;
    public final Object owner;
    public final boolean isDemo;
    public final boolean isCrew;

    /**
     * The arguments isSyncEnabled and isCrewOrDemo are stored as isDemo and isCrew exactly as
     * given.
     */
    public SyncSettingsContent(MainActivity activity, boolean isSyncEnabled, boolean isCrewOrDemo) {
        this.kind = 0;
        this.owner = activity;
        this.isDemo = isSyncEnabled;
        this.isCrew = isCrewOrDemo;
    }

    /**
     * Kind 1 reads owner as an S0 holding a Boolean. Kind 0 reads it as a MainActivity.
     */
    public SyncSettingsContent(boolean isDemo, boolean isCrew, Y_2 owner) {
        this.kind = 1;
        this.isDemo = isDemo;
        this.isCrew = isCrew;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                b0.m_2 composer = (b0.m_2) a;
                int changed = ((Number) b).intValue();
                MainActivity mainActivity = (MainActivity) owner;
                if ((changed & 3) == 2) {
                    b0.r_2 composerImpl = (b0.r_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return F_2.a;
                    }
                }
                b0.r_2 composerImpl1 = (b0.r_2) composer;
                Context context = (Context) composerImpl1.k(AndroidCompositionLocals_androidKt.b);
                // The theme mode is 0 until the preference flow emits.
                int intValue = ((Number) b0.s_2.f(new ActivityFlow(AppPreferences.getDataStore(context).a(), mainActivity, 0), 0, null, composerImpl1, 48, 2).getValue()).intValue();
                // The scheme name is "Blueprint" until the first emission.
                S0 collectState = b0.s_2.f(new ActivityFlow(AppPreferences.getDataStore(context).a(), mainActivity, 1), "Blueprint", null, composerImpl1, 0, 2);
                ColorSchemeHolder colorSchemeHolder = ColorSchemeHolder.Blueprint;
                // valueOf throws NullPointerException on a null name, and only
                // IllegalArgumentException is caught here.
                try {
                    colorSchemeHolder = ColorSchemeHolder.valueOf((String) collectState.getValue());
                } catch (IllegalArgumentException unused) {
                    // Unknown names keep the Blueprint palette
                }
                // c0 here and q(false) below bracket the theme decision. They must stay paired.
                composerImpl1.c0(1159852295);
                // Mode 0 follows the system, 1 is light, anything else is dark
                boolean darkTheme = true;
                if (intValue != 0) {
                    if (intValue == 1) {
                        darkTheme = false;
                    }
                } else if ((((Configuration) composerImpl1.k(AndroidCompositionLocals_androidKt.a)).uiMode & 0x30) != 32) {
                    darkTheme = false;
                }
                composerImpl1.q(false);
                // The darkTheme flag and scheme chosen here are passed both to AppTheme and to
                // MainScreenContent, so both see the same values.
                ThemeComponents.AppTheme(darkTheme, colorSchemeHolder, j0.i_2.c(-171478479, new MainScreenContent(mainActivity, darkTheme, context, this.isDemo, this.isCrew, intValue, colorSchemeHolder), composerImpl1), composerImpl1, 384);
                return F_2.a;
            }
            default: {
                b0.m_2 composer2 = (b0.m_2) a;
                if ((((Number) b).intValue() & 3) == 2) {
                    b0.r_2 composerImpl2 = (b0.r_2) composer2;
                    if (composerImpl2.F()) {
                        composerImpl2.W();
                        return F_2.a;
                    }
                }
                // Demo takes priority, then crew. The S0 value is read only when neither flag is
                // set.
                d6_2.b(this.isDemo ? "Disabled in demo mode" : this.isCrew ? "Sync is always enabled for crew members" : ((Boolean) ((S0) owner).getValue()).booleanValue() ? "Your data is backed up to the cloud and stays in step across your devices" : "Your business data stays on this device. Plankmere still connects to sign you in, check for updates, and send documents you choose to send.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                return F_2.a;
            }
        }
    }
}
