/*
 * Composable settings section for the drawer handle picked out by handleKey. It reads two entries
 * from the app data store as Compose state: an enabled flag that starts at true and a vertical
 * fraction that starts at 0.5, with both keys remembered per handleKey. A column holds the "Drawer
 * Handle" title, a description string and a block built from SyncSettingsContent. Only while the
 * flag is true does it add a track whose thumb is placed by the fraction, a control given the
 * fraction and a ToggleLauncher change callback, and a reset action that passes 0.5 through a
 * ToggleLauncher.
 */
package app.ui4;

import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.foundation.layout.Arrangement;
import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import app.navigation.IndexedFlow;
import app.navigation.OffsetLambda;
import app.preferences.AppPreferences;
import app.backup2.CalendarKeys;
import app.backup2.SyncSettingsContent;
import app.backup2.ToggleLauncher;

public abstract class DrawerHandle {
    public static ImageVector cachedState;

    /**
     * Opens a restart group that is closed at the end, so this section can be run again on its own
     * with the same handleKey.
     */
    public static final void drawerHandle(String handleKey, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1168792194);
        // Adds bit 4 when handleKey differs from the value stored at this position last time and
        // bit 2 when it does not, on top of the caller's flags.
        int dirty = changed | (composerImpl.changed(handleKey) ? 4 : 2);
        // The body is bypassed and the previous output kept only when the low two bits are exactly
        // 2 (key unchanged, no forced run) and the composer is skipping.
        if ((dirty & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Creates one coroutine scope on first composition and remembers it, so the callbacks
            // below keep getting the same scope across recompositions.
            Object rememberedScope = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedScope == empty) {
                rememberedScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(rememberedScope);
            }
            CoroutineScope scope = (CoroutineScope) rememberedScope;
            composerImpl.startReplaceGroup(-403751538);
            // keyBits is 4 exactly when handleKey changed, and only then, or on first composition,
            // are the two preference keys rebuilt; otherwise the remembered key objects are
            // reused.
            int keyBits = dirty & 0xe;
            boolean handleKeyChanged = keyBits == 4;
            Object rememberedEnabledKey = composerImpl.rememberedValue();
            if (handleKeyChanged || rememberedEnabledKey == empty) {
                rememberedEnabledKey = AppPreferences.prefixedBooleanKey("drawer_handle_enabled", handleKey);
                composerImpl.updateRememberedValue(rememberedEnabledKey);
            }
            Preferences.Key enabledKey = (Preferences.Key) rememberedEnabledKey;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-403748497);
            Object rememberedYFractionKey = composerImpl.rememberedValue();
            if (handleKeyChanged || rememberedYFractionKey == empty) {
                rememberedYFractionKey = AppPreferences.drawerHandleYFractionKey(handleKey);
                composerImpl.updateRememberedValue(rememberedYFractionKey);
            }
            Preferences.Key yFractionKey = (Preferences.Key) rememberedYFractionKey;
            composerImpl.endReplaceGroup();
            Flow enabledData = AppPreferences.getAppDataStore(context).getData();
            // Each state wraps the store's data flow in an IndexedFlow with its remembered key,
            // and the initial value given here is what the UI sees until the flow first emits.
            State drawerHandleEnabled = SnapshotStateKt.collectAsState(new IndexedFlow(enabledData, enabledKey, 13), Boolean.TRUE, null,
                    composerImpl, 48, 2);
            Flow yFractionData = AppPreferences.getAppDataStore(context).getData();
            IndexedFlow yFractionFlow = new IndexedFlow(yFractionData, yFractionKey, 14);
            float halfAlpha = 0.5F;
            // Starts at 0.5, the same value the reset action passes, so the thumb is mid-track
            // before the stored value arrives.
            State yFractionState = SnapshotStateKt.collectAsState(yFractionFlow, 0.5F, null, composerImpl, 48, 2);
            Modifier scrollModifier = t.n_2.q(z.H0_2.c, t.n_2.p(composerImpl), true);
            float largeSpacing = 16;
            Modifier columnModifier = z.e_2.B(scrollModifier, largeSpacing);
            MeasurePolicy columnPolicy = z.v_2.a(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int columnHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
            P0.g_2.a.getClass();
            Function0 nodeFactory = P0.f_2.b;
            // A new node is created with nodeFactory only while inserting; otherwise the node
            // already at this position is reused. The row and box below follow the same pattern.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = P0.f_2.f;
            // The measure policy, locals, key hash, reuse handler and materialized modifier are
            // handed to the node through the setter functions fetched above, and the nested nodes
            // reuse them.
            b0.s_2.z(setMeasurePolicy, composerImpl, columnPolicy);
            Function2 setLocals = P0.f_2.e;
            b0.s_2.z(setLocals, composerImpl, columnLocals);
            Integer compositeKeyHash = columnHash;
            Function2 setHash = P0.f_2.g;
            b0.s_2.p(composerImpl, compositeKeyHash, setHash);
            Function1 reuseHandler = P0.f_2.h;
            b0.s_2.v(composerImpl, reuseHandler);
            Function2 setModifier = P0.f_2.d;
            b0.s_2.z(setModifier, composerImpl, columnMaterialized);
            ProvidableCompositionLocal localTypography = Y.N6_2.a;
            Y.d6_2.b("Drawer Handle", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ((Typography) composerImpl.consume(localTypography)).getTitleMedium(), composerImpl, 6, 0, 131070);
            float smallSpacing = 4;
            Modifier.Companion modifier = Modifier.Companion;
            z.e_2.h(composerImpl, z.H0_2.f(modifier, smallSpacing));
            TextStyle bodyStyle = ((Typography) composerImpl.consume(localTypography)).getBodySmall();
            ProvidableCompositionLocal localColors = Y.A0_2.a;
            Y.d6_2.b("Pull the handle to open the navigation drawer", null, Y.z0_2.s((ColorScheme) composerImpl.consume(localColors)), 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composerImpl, 6, 0, 131066);
            z.e_2.h(composerImpl, z.H0_2.f(modifier, largeSpacing));
            // The content here is a SyncSettingsContent built with the shared scope, context,
            // enabledKey and drawerHandleEnabled, which is how the flag's key and state reach that
            // block.
            Y.J2_2.a(CalendarKeys.calendarOptionA, null, null, null,
                    j0.i_2.c(641718871, new SyncSettingsContent(scope, context, enabledKey, drawerHandleEnabled, 1),
                            composerImpl),
                    null, 0.0F, 0.0F, composerImpl, 196614, 478);
            Y.q4.j(null, 0.0F, 0L, composerImpl, 0, 7);
            // This replace group wraps everything emitted only while the flag is true, so turning
            // the flag on or off swaps this region without shifting the remembered slots before
            // it.
            composerImpl.startReplaceGroup(-1127314940);
            if ((Boolean) drawerHandleEnabled.getValue()) {
                z.e_2.h(composerImpl, z.H0_2.f(modifier, largeSpacing));
                TextStyle labelStyle = ((Typography) composerImpl.consume(localTypography)).getTitleSmall();
                Y.d6_2.b("Vertical position", z.e_2.D(modifier, smallSpacing, 0.0F, 2), 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, labelStyle, composerImpl, 54, 0, 131068);
                float mediumSpacing = 8;
                z.e_2.h(composerImpl, z.H0_2.f(modifier, mediumSpacing));
                Modifier rowModifier = z.H0_2.d(modifier, 1.0F);
                Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                MeasurePolicy rowPolicy = z.A0_2.a(Arrangement.INSTANCE.getStart(), centerVertically, composerImpl, 48);
                int rowHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                b0.s_2.z(setMeasurePolicy, composerImpl, rowPolicy);
                b0.s_2.z(setLocals, composerImpl, rowLocals);
                licensing.ComposerOutlines.setCompositeKeyHash(rowHash, composerImpl, setHash, composerImpl, reuseHandler);
                b0.s_2.z(setModifier, composerImpl, rowMaterialized);
                // Dimmer thumb on light backgrounds
                long thumbColor = w0.t_2.b(w0.A_2.s(Y.z0_2.n((ColorScheme) composerImpl.consume(localColors))) < 0.5F ? halfAlpha : 0.3F,
                        Y.z0_2.c((ColorScheme) composerImpl.consume(localColors)));
                float trackHeight = 200;
                float thumbHeight = 40;
                Modifier trackModifier = t.n_2.f(z.H0_2.f(z.H0_2.r(modifier, 24), trackHeight),
                        Y.z0_2.r((ColorScheme) composerImpl.consume(localColors)), H.e_2.a(smallSpacing));
                Alignment topCenter = Alignment.Companion.getTopCenter();
                MeasurePolicy boxPolicy = z.q_2.d(topCenter, false);
                int boxHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composerImpl, trackModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                b0.s_2.z(setMeasurePolicy, composerImpl, boxPolicy);
                b0.s_2.z(setLocals, composerImpl, boxLocals);
                licensing.ComposerOutlines.setCompositeKeyHash(boxHash, composerImpl, setHash, composerImpl, reuseHandler);
                b0.s_2.z(setModifier, composerImpl, boxMaterialized);
                // Maps the fraction onto trackHeight minus thumbHeight: 0.5 gives 0.5 × 160 = 80
                // and 1.0 gives 160, so a thumb 40 high that is aligned to the top ends inside the
                // 200-high track.
                float thumbOffset = ((Number) yFractionState.getValue()).floatValue() * (trackHeight - thumbHeight);
                composerImpl.startReplaceGroup(349779266);
                // The offset provider is rebuilt only when thumbOffset differs from last time, so
                // an unchanged fraction keeps the same OffsetLambda instance.
                boolean offsetChanged = composerImpl.changed(thumbOffset);
                Object rememberedOffset = composerImpl.rememberedValue();
                if (offsetChanged || rememberedOffset == empty) {
                    rememberedOffset = new OffsetLambda(1, thumbOffset);
                    composerImpl.updateRememberedValue(rememberedOffset);
                }
                Function1 offsetProvider = (Function1) rememberedOffset;
                composerImpl.endReplaceGroup();
                Modifier offsetModifier = z.e_2.x(modifier, offsetProvider);
                Modifier thumbModifier = z.H0_2.o(z.t_2.a.a(offsetModifier, topCenter), 6, thumbHeight);
                float squareCorner = 0;
                float roundCorner = 3;
                z.q_2.a(t.n_2.f(thumbModifier, thumbColor, H.e_2.a(squareCorner, roundCorner,
                        roundCorner, squareCorner)), composerImpl, 0);
                // Closes the box. endNode calls pair with startReusableNode in reverse order: the
                // box here, the row after the control, and the column at the end.
                composerImpl.endNode();
                z.e_2.h(composerImpl, z.H0_2.r(modifier, largeSpacing));
                float yFraction = ((Number) yFractionState.getValue()).floatValue();
                ClosedFloatingPointRange<Float> valueRange = RangesKt.rangeTo(0.0F, 1.0F);
                if (!(1.0F > 0.0)) {
                    A.a_2.a("invalid weight; must be greater than zero");
                }
                // Weight 1 with fill set gives the control the row width that is left over.
                Modifier weightModifier = new LayoutWeightElement(1.0F, true);
                composerImpl.startReplaceGroup(-1405765145);
                // The single bar calls all three changedInstance checks every time, which keeps
                // the composer's comparison slots in step. The callback is rebuilt when scope,
                // context or yFractionKey is a different instance.
                boolean sliderInputsChanged = composerImpl.changedInstance(scope) | composerImpl.changedInstance(context) | composerImpl.changedInstance(yFractionKey);
                Object rememberedOnChange = composerImpl.rememberedValue();
                if (sliderInputsChanged || rememberedOnChange == empty) {
                    rememberedOnChange = new ToggleLauncher(scope, context, yFractionKey, 1);
                    composerImpl.updateRememberedValue(rememberedOnChange);
                }
                Function1 onValueChange = (Function1) rememberedOnChange;
                composerImpl.endReplaceGroup();
                Y.j5_2.a(yFraction, onValueChange, weightModifier, true, valueRange, null, null, composerImpl, 0);
                composerImpl.endNode();
                z.e_2.h(composerImpl, z.H0_2.f(modifier, mediumSpacing));
                composerImpl.startReplaceGroup(-1127242356);
                boolean resetInputsChanged = composerImpl.changedInstance(scope) | composerImpl.changedInstance(context) | composerImpl.changedInstance(yFractionKey);
                Object rememberedOnClick = composerImpl.rememberedValue();
                if (resetInputsChanged || rememberedOnClick == empty) {
                    // Builds a ToggleLauncher over the same scope, context and key as the change
                    // callback and invokes it with 0.5F, the default used when the fraction is
                    // first collected.
                    rememberedOnClick = (Function0<Unit>) () -> {
                        new ToggleLauncher(scope, context, yFractionKey, 1).invoke(0.5F);
                        return Unit.INSTANCE;
                    };
                    composerImpl.updateRememberedValue(rememberedOnClick);
                }
                Function0 onClick = (Function0) rememberedOnClick;
                composerImpl.endReplaceGroup();
                Y.q4.v(onClick, null, false, null, null, null, CalendarKeys.calendarOptionB, composerImpl,
                        805306368, 510);
            }
            composerImpl.endReplaceGroup();
            // Closes the column opened before the title. It comes after the replace group, so it
            // runs whether or not the enabled region was emitted.
            composerImpl.endNode();
        }
        // When a scope comes back, it gets a lambda that reruns drawerHandle with the same key and
        // changed | 1 passed through updateChangedFlags, so only this section recomposes.
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((c, i) -> {
                drawerHandle(handleKey, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
