package app.ui4;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import app.actions3.ActionLambda;
import app.navigation.IndexedFlow;
import app.navigation.OffsetLambda;
import app.preferences.AppPreferences;
import app.settings.DrawerButtons;
import app.backup2.SyncSettingsContent;
import app.backup2.ToggleLauncher;
import app.timeclock.ui.ScreenUpdateLambda;
import app.util.BuilderAndHashUtils;

/**
 * Settings section for one drawer handle; every stored value is keyed by handleKey, so each handle
 * keeps its own settings.
 */
public abstract class DrawerHandle {
    public static C0.g_2 cachedState;

    /**
     * Shows the enable control and, only while it is on, a track preview, a position slider and a
     * reset button.
     */
    public static final void drawerHandle(String handleKey, b0.m_2 composer, int changed) {
        b0.r_2 composerImpl = (b0.r_2) composer;
        composerImpl.e0(-1168792194);
        // The low bits hold 4 or 2 for handleKey; the key caches below are rebuilt only on 4.
        int dirty = changed | (composerImpl.g(handleKey) ? 4 : 2);
        // A 2 here means handleKey is unchanged, so the whole body may be skipped.
        if ((dirty & 3) == 2 && composerImpl.F()) {
            composerImpl.W();
        } else {
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            // Created only on first composition, while the slot still holds the empty marker, then
            // reused so callbacks keep one scope.
            Object rememberedScope = composerImpl.Q();
            b0.e_2 empty = b0.l_2.a;
            if (rememberedScope == empty) {
                rememberedScope = b0.K_2.j(composerImpl);
                composerImpl.n0(rememberedScope);
            }
            CoroutineScope scope = (CoroutineScope) rememberedScope;
            composerImpl.c0(-403751538);
            int keyBits = dirty & 0xe;
            boolean handleKeyChanged = keyBits == 4;
            Object rememberedEnabledKey = composerImpl.Q();
            // Rebuilt only when handleKey changed or on first composition; recompositions reuse
            // the same key objects, which keeps the remembered handlers below valid.
            if (handleKeyChanged || rememberedEnabledKey == empty) {
                rememberedEnabledKey = AppPreferences.prefixedBooleanKey("drawer_handle_enabled", handleKey);
                composerImpl.n0(rememberedEnabledKey);
            }
            M1.c_2 enabledKey = (M1.c_2) rememberedEnabledKey;
            composerImpl.q(false);
            composerImpl.c0(-403748497);
            Object rememberedYFractionKey = composerImpl.Q();
            if (handleKeyChanged || rememberedYFractionKey == empty) {
                rememberedYFractionKey = AppPreferences.drawerHandleYFractionKey(handleKey);
                composerImpl.n0(rememberedYFractionKey);
            }
            M1.c_2 yFractionKey = (M1.c_2) rememberedYFractionKey;
            composerImpl.q(false);
            Flow enabledData = AppPreferences.getAppDataStore(context).a();
            // Until the data store emits, the handle counts as enabled because the default is
            // TRUE.
            b0.S0 drawerHandleEnabled = b0.s_2.f(new IndexedFlow(enabledData, enabledKey, 13), Boolean.TRUE, null,
                    composerImpl, 48, 2);
            Flow yFractionData = AppPreferences.getAppDataStore(context).a();
            IndexedFlow yFractionFlow = new IndexedFlow(yFractionData, yFractionKey, 14);
            float halfAlpha = 0.5F;
            // Default 0.5 puts the thumb mid-track until a stored fraction arrives.
            b0.S0 yFractionState = b0.s_2.f(yFractionFlow, 0.5F, null, composerImpl, 48, 2);
            p0.r_2 scrollModifier = t.n_2.q(z.H0_2.c, t.n_2.p(composerImpl), true);
            float largeSpacing = 16;
            p0.r_2 columnModifier = z.e_2.B(scrollModifier, largeSpacing);
            z.w_2 columnPolicy = z.v_2.a(z.k_2.c, p0.c_2.s, composerImpl, 0);
            int columnHash = Long.hashCode(composerImpl.T);
            b0.m0_2 columnLocals = composerImpl.m();
            p0.r_2 columnMaterialized = p0.a_2.c(composerImpl, columnModifier);
            P0.g_2.a.getClass();
            P0.e_2 nodeFactory = P0.f_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            P0.d_2 setMeasurePolicy = P0.f_2.f;
            b0.s_2.z(setMeasurePolicy, composerImpl, columnPolicy);
            P0.d_2 setLocals = P0.f_2.e;
            b0.s_2.z(setLocals, composerImpl, columnLocals);
            Integer compositeKeyHash = columnHash;
            P0.d_2 setHash = P0.f_2.g;
            b0.s_2.p(composerImpl, compositeKeyHash, setHash);
            P0.c_2 reuseHandler = P0.f_2.h;
            b0.s_2.v(composerImpl, reuseHandler);
            P0.d_2 setModifier = P0.f_2.d;
            b0.s_2.z(setModifier, composerImpl, columnMaterialized);
            b0.T0_2 localTypography = Y.N6_2.a;
            Y.d6_2.b("Drawer Handle", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ((Y.M6_2) composerImpl.k(localTypography)).h, composerImpl, 6, 0, 131070);
            float smallSpacing = 4;
            p0.o_2 modifier = p0.o_2.a;
            z.e_2.h(composerImpl, z.H0_2.f(modifier, smallSpacing));
            a1.N_2 bodyStyle = ((Y.M6_2) composerImpl.k(localTypography)).l;
            b0.T0_2 localColors = Y.A0_2.a;
            Y.d6_2.b("Pull the handle to open the navigation drawer", null, ((Y.z0_2) composerImpl.k(localColors)).s, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composerImpl, 6, 0, 131066);
            z.e_2.h(composerImpl, z.H0_2.f(modifier, largeSpacing));
            Y.J2_2.a(DrawerButtons.SCREEN_SYNC_SETTINGS_LABEL, null, null, null,
                    j0.i_2.c(641718871, new SyncSettingsContent(scope, context, enabledKey, drawerHandleEnabled, 1),
                            composerImpl),
                    null, 0.0F, 0.0F, composerImpl, 196614, 478);
            Y.q4.j(null, 0.0F, 0L, composerImpl, 0, 7);
            composerImpl.c0(-1127314940);
            // The position controls are composed only while the stored flag is true.
            if ((Boolean) drawerHandleEnabled.getValue()) {
                z.e_2.h(composerImpl, z.H0_2.f(modifier, largeSpacing));
                a1.N_2 labelStyle = ((Y.M6_2) composerImpl.k(localTypography)).i;
                Y.d6_2.b("Vertical position", z.e_2.D(modifier, smallSpacing, 0.0F, 2), 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, labelStyle, composerImpl, 54, 0, 131068);
                float mediumSpacing = 8;
                z.e_2.h(composerImpl, z.H0_2.f(modifier, mediumSpacing));
                p0.r_2 rowModifier = z.H0_2.d(modifier, 1.0F);
                p0.i_2 centerVertically = p0.c_2.q;
                z.C0_2 rowPolicy = z.A0_2.a(z.k_2.a, centerVertically, composerImpl, 48);
                int rowHash = Long.hashCode(composerImpl.T);
                b0.m0_2 rowLocals = composerImpl.m();
                p0.r_2 rowMaterialized = p0.a_2.c(composerImpl, rowModifier);
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.q0();
                }
                b0.s_2.z(setMeasurePolicy, composerImpl, rowPolicy);
                b0.s_2.z(setLocals, composerImpl, rowLocals);
                BuilderAndHashUtils.setCompositeKeyHash(rowHash, composerImpl, setHash, composerImpl, reuseHandler);
                b0.s_2.z(setModifier, composerImpl, rowMaterialized);
                // Dimmer thumb on light backgrounds
                long thumbColor = w0.t_2.b(w0.A_2.s(((Y.z0_2) composerImpl.k(localColors)).n) < 0.5F ? halfAlpha : 0.3F,
                        ((Y.z0_2) composerImpl.k(localColors)).c);
                // The thumb travels trackHeight - thumbHeight = 160 units, so it stays fully
                // inside the 200-unit track.
                float trackHeight = 200;
                float thumbHeight = 40;
                p0.r_2 trackModifier = t.n_2.f(z.H0_2.f(z.H0_2.r(modifier, 24), trackHeight),
                        ((Y.z0_2) composerImpl.k(localColors)).r, H.e_2.a(smallSpacing));
                p0.j_2 topCenter = p0.c_2.e;
                N0.S_2 boxPolicy = z.q_2.d(topCenter, false);
                int boxHash = Long.hashCode(composerImpl.T);
                b0.m0_2 boxLocals = composerImpl.m();
                p0.r_2 boxMaterialized = p0.a_2.c(composerImpl, trackModifier);
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.q0();
                }
                b0.s_2.z(setMeasurePolicy, composerImpl, boxPolicy);
                b0.s_2.z(setLocals, composerImpl, boxLocals);
                BuilderAndHashUtils.setCompositeKeyHash(boxHash, composerImpl, setHash, composerImpl, reuseHandler);
                b0.s_2.z(setModifier, composerImpl, boxMaterialized);
                // Fraction 0 puts the thumb at the top, and 1 puts it at 160 so its bottom meets
                // the track end. A fraction of 0.25 gives 40.
                float thumbOffset = ((Number) yFractionState.getValue()).floatValue() * (trackHeight - thumbHeight);
                composerImpl.c0(349779266);
                // Rebuilt only when offsetChanged or on first composition, so the thumb follows
                // each new fraction.
                boolean offsetChanged = composerImpl.d(thumbOffset);
                Object rememberedOffset = composerImpl.Q();
                if (offsetChanged || rememberedOffset == empty) {
                    rememberedOffset = new OffsetLambda(1, thumbOffset);
                    composerImpl.n0(rememberedOffset);
                }
                E6.k_2 offsetProvider = (E6.k_2) rememberedOffset;
                composerImpl.q(false);
                p0.r_2 offsetModifier = z.e_2.x(modifier, offsetProvider);
                p0.r_2 thumbModifier = z.H0_2.o(z.t_2.a.a(offsetModifier, topCenter), 6, thumbHeight);
                float squareCorner = 0;
                float roundCorner = 3;
                z.q_2.a(t.n_2.f(thumbModifier, thumbColor, new H.d_2(new H.b_2(squareCorner), new H.b_2(roundCorner),
                        new H.b_2(roundCorner), new H.b_2(squareCorner))), composerImpl, 0);
                composerImpl.q(true);
                z.e_2.h(composerImpl, z.H0_2.r(modifier, largeSpacing));
                float yFraction = ((Number) yFractionState.getValue()).floatValue();
                // The range 0..1 matches the fraction used for thumbOffset; a wider range would
                // push the thumb out of the track.
                K6.d_2 valueRange = new K6.d_2(0.0F, 1.0F);
                if (!(1.0F > 0.0)) {
                    A.a_2.a("invalid weight; must be greater than zero");
                }
                z.k0_2 weightModifier = new z.k0_2(1.0F, true);
                composerImpl.c0(-1405765145);
                // Rebuilt when scope, context or the key object changes, so a new handleKey writes
                // to its own fraction key.
                boolean sliderInputsChanged = composerImpl.i(scope) | composerImpl.i(context) | composerImpl.i(yFractionKey);
                Object rememberedOnChange = composerImpl.Q();
                if (sliderInputsChanged || rememberedOnChange == empty) {
                    rememberedOnChange = new ToggleLauncher(scope, context, yFractionKey, 1);
                    composerImpl.n0(rememberedOnChange);
                }
                E6.k_2 onValueChange = (E6.k_2) rememberedOnChange;
                composerImpl.q(false);
                Y.j5_2.a(yFraction, onValueChange, weightModifier, false, valueRange, null, null, composerImpl, 0);
                composerImpl.q(true);
                z.e_2.h(composerImpl, z.H0_2.f(modifier, mediumSpacing));
                composerImpl.c0(-1127242356);
                // Uses the same inputs as the slider handler, so reset targets the same key the
                // slider writes.
                boolean resetInputsChanged = composerImpl.i(scope) | composerImpl.i(context) | composerImpl.i(yFractionKey);
                Object rememberedOnClick = composerImpl.Q();
                if (resetInputsChanged || rememberedOnClick == empty) {
                    rememberedOnClick = new ActionLambda(scope, context, yFractionKey, 11);
                    composerImpl.n0(rememberedOnClick);
                }
                E6.a_2 onClick = (E6.a_2) rememberedOnClick;
                composerImpl.q(false);
                Y.q4.v(onClick, null, false, null, null, null, DrawerButtons.SCREEN_CALENDAR_OPTION_B, composerImpl,
                        805306368, 510);
            }
            composerImpl.q(false);
            composerImpl.q(true);
        }
        // Registers a restart with the original handleKey and changed, so this section can
        // recompose on its own.
        b0.r0_2 recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            recomposeScope.d = new ScreenUpdateLambda(handleKey, changed, 27);
        }
    }
}
