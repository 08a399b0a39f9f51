/*
 * Composable screen for editing custom unit types scoped to a session token. It remembers a
 * database obtained from the Android context, the unit-type DAO, a SyncEngine that stamps the
 * current time, and a composition coroutine scope, then collects the token's active unit types as
 * state, starting from an empty list. Admins get an editable name list whose add, rename and
 * remove callbacks are remembered against their captured inputs; other users get only a notice
 * inside a box node. Both paths end the restart group once and register a lambda that calls
 * showUnitTypes again for recomposition.
 */
package app.materials.ui;


import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import android.content.Context;

import app.approval.TaxonomyRow;
import app.kiosk.session.PermissionState;
import app.kiosk.session.PermissionStates;
import app.sync.SyncEngine;
import app.ui4.NamedItemEditor;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import room.AppDatabase;
import room.units.CustomUnitTypeDao;
import room.units.CustomUnitTypeEntity;

public abstract class UnitTypeScreen {
    public static final void showUnitTypes(final String sessionToken, Composer composer, final int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-398408944);
        // Bit 4 marks the token as changed and 2 as unchanged; for example, an unchanged token
        // with i = 0 gives i2 = 2, so (i2 & 3) == 2 and the body is skipped when the composer
        // allows it.
        int i2 = (composerImpl.changed(sessionToken) ? 4 : 2) | i;
        if ((i2 & 3) != 2 || !composerImpl.getSkipping()) {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Sentinel that rememberedValue returns for a slot that has never been written; each
            // remember below compares against it.
            Object EMPTY = Composer.Companion.getEmpty();
            composerImpl.startReplaceGroup(-1842116312);
            Object rememberedValue = composerImpl.rememberedValue();
            // Remembered with no keys, so the database is looked up from the context only on first
            // composition and kept for the life of this slot.
            if (rememberedValue == EMPTY) {
                rememberedValue = AppDatabase.Companion.get(context);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            AppDatabase appDatabase = (AppDatabase) rememberedValue;
            Object rememberedValue2 = Y.w_2.f(composerImpl, false, -1842114774);
            // The DAO and the engine are likewise created once and stored in their own slots, both
            // derived from the same remembered database.
            if (rememberedValue2 == EMPTY) {
                rememberedValue2 = appDatabase.customUnitTypeDao();
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            CustomUnitTypeDao customUnitTypeDao = (CustomUnitTypeDao) rememberedValue2;
            Object rememberedValue3 = Y.w_2.f(composerImpl, false, -1842113115);
            if (rememberedValue3 == EMPTY) {
                // The engine's time source returns Instant.now() as an ISO-8601 UTC string on each
                // call, not a time fixed at construction.
                rememberedValue3 = new SyncEngine(appDatabase, () -> java.time.Instant.now().toString());
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            SyncEngine syncEngine = (SyncEngine) rememberedValue3;
            // Closes the group opened before the three remembers, so their slot positions stay
            // fixed across passes.
            composerImpl.endReplaceGroup();
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (rememberedValue4 == EMPTY) {
                rememberedValue4 = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedValue4;
            // i2 & 14 forwards only the token's change bits to rememberPermissionState.
            PermissionState permissionState = PermissionStates.INSTANCE.rememberPermissionState(sessionToken, composerImpl, i2 & 14);
            String str = (String) composerImpl.consume(PermissionStates.INSTANCE.getPermissionStateLocal());
            // Until listActive emits, the state holds the empty list, so admins briefly see no
            // rows.
            final State collectAsState = SnapshotStateKt.collectAsState(customUnitTypeDao.listActive(sessionToken), EmptyList.INSTANCE, null, composerImpl, 48, 2);
            composerImpl.startReplaceGroup(-1842104207);
            if (permissionState.isAdmin()) {
                // The admin path closes the permission group at once; the non-admin path keeps it
                // open around the notice node and closes it after endNode.
                composerImpl.endReplaceGroup();
                Iterable<CustomUnitTypeEntity> iterable = (List) collectAsState.getValue();
                // Presized to the list's size when the value is a collection, else to 10; each
                // entity becomes a TaxonomyRow of its id and name, in list order.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (CustomUnitTypeEntity customUnitTypeEntity : iterable) {
                    arrayList.add(new TaxonomyRow(customUnitTypeEntity.getId(), customUnitTypeEntity.getName()));
                }
                composerImpl.startReplaceGroup(-1842088229);
                // (i2 & 14) == 4 holds only when the token changed; a change in any of these
                // inputs rebuilds the add callback so it captures the current token, DAO, engine
                // and permission values.
                boolean changedInstance = composerImpl.changedInstance(coroutineScope) | ((i2 & 14) == 4) | composerImpl.changed(permissionState) | composerImpl.changed(str) | composerImpl.changedInstance(customUnitTypeDao) | composerImpl.changedInstance(syncEngine);
                Object rememberedValue5 = composerImpl.rememberedValue();
                if (changedInstance || rememberedValue5 == EMPTY) {
                    rememberedValue5 = TaxonomyEditActions.addUnit(coroutineScope, sessionToken, permissionState, str, customUnitTypeDao, syncEngine);
                    composerImpl.updateRememberedValue(rememberedValue5);
                }
                Function1 valueCallback = (Function1) rememberedValue5;
                composerImpl.endReplaceGroup(); composerImpl.startReplaceGroup(-1842065543);
                boolean changed = composerImpl.changedInstance(coroutineScope) | composerImpl.changedInstance(customUnitTypeDao) | ((i2 & 14) == 4) | composerImpl.changed(permissionState) | composerImpl.changed(str) | composerImpl.changedInstance(syncEngine);
                Object rememberedValue6 = composerImpl.rememberedValue();
                if (changed || rememberedValue6 == EMPTY) {
                    rememberedValue6 = TaxonomyEditActions.renameUnit(coroutineScope, customUnitTypeDao, sessionToken, permissionState, str, syncEngine);
                    composerImpl.updateRememberedValue(rememberedValue6);
                }
                Function2 function2 = (Function2) rememberedValue6;
                composerImpl.endReplaceGroup(); composerImpl.startReplaceGroup(-1842047203);
                // The removal keys leave out the permission state and str because removeUnit does
                // not receive them.
                boolean changed2 = composerImpl.changedInstance(coroutineScope) | composerImpl.changedInstance(customUnitTypeDao) | ((i2 & 14) == 4) | composerImpl.changedInstance(syncEngine);
                Object rememberedValue7 = composerImpl.rememberedValue();
                if (changed2 || rememberedValue7 == EMPTY) {
                    rememberedValue7 = TaxonomyEditActions.removeUnit(coroutineScope, customUnitTypeDao, sessionToken, syncEngine);
                    composerImpl.updateRememberedValue(rememberedValue7);
                }
                composerImpl.endReplaceGroup();
                // Passes the rows, fixed texts and the three remembered callbacks; the callbacks
                // stay the same objects until one of their keys changes.
                NamedItemEditor.editNameList(arrayList, "Units you add here show up across materials, pricing, and estimates.", "Add unit", "unit", valueCallback, function2, (Function1) rememberedValue7, "Each, LF, and BF are always available.", composerImpl, 12586416, 0);
            } else {
                // Non-admins only see a notice inside a box layout node.
                Modifier alignment = z.H0_2.c;
                MeasurePolicy measurePolicy = z.q_2.d(Alignment.Companion.getTopStart(), false);
                int hashCode = composerImpl.getCompoundKeyHash();
                CompositionLocalMap currentCompositionLocalScope = composerImpl.getCurrentCompositionLocalMap();
                Modifier modifier = ComposedModifierKt.materializeModifier(composerImpl, alignment);
                Function0 constructor = P0.f_2.b;
                composerImpl.startReusableNode();
                // On first insertion the node is created from the constructor; on later passes the
                // existing node is reused in place.
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                b0.s_2.z(P0.f_2.f, composerImpl, measurePolicy);
                b0.s_2.z(P0.f_2.e, composerImpl, currentCompositionLocalScope);
                b0.s_2.p(composerImpl, hashCode, P0.f_2.g);
                b0.s_2.v(composerImpl, P0.f_2.h);
                b0.s_2.z(P0.f_2.d, composerImpl, modifier);
                Y.d6_2.b("Admin access required.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
                // Closes the node opened above; endReplaceGroup then closes the permission group
                // that the admin path closed earlier.
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
                // This path ends the restart group and registers the restart lambda itself, then
                // returns, so the shared tail below does not end the group a second time.
                ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
                if (endRestartGroup != null) {
                    // The restart calls showUnitTypes again with the same token and the caller's
                    // flags with the low bit set, passed through updateChangedFlags.
                    endRestartGroup.updateScope((c, ch) -> { showUnitTypes(sessionToken, c, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
                }
                return;
            }
        } else {
            // Token unchanged and skipping allowed: the previous output is kept and no state is
            // read.
            composerImpl.skipToGroupEnd();
        }
        // Shared tail for the admin and skipped paths, giving each startRestartGroup its single
        // matching endRestartGroup.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((c, ch) -> { showUnitTypes(sessionToken, c, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
        }
    }
}
