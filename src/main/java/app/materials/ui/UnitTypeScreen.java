package app.materials.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import static state.ComposerEmpty.EMPTY;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.actions2.ScreenActionLambda;
import app.approval.TaxonomyRow;
import app.callbacks.LambdaDispatcher;
import app.kiosk.session.PermissionState;
import app.kiosk.session.PermissionStates;
import app.pricing.ui.SyncHelpers;
import app.sync.SyncEngine;
import app.timeclock.ui.ScreenUpdateLambda;
import app.ui.customer.ActionLauncher;
import app.ui3.AppText;
import app.ui3.RememberHelper;
import app.ui4.NamedItemEditor;

import collections.EmptyLists;
import collections.ListUtils;

import measure.ContentScope;

import node.ComposeNodeFactory;
import node.ComposeNodeSetters;

import ui.Alignments;
import ui.ModifierFactory;

import state.CompositionLocalMap;
import state.EffectUtils;
import state.ScopeUpdate;
import state.StateFactory;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import layout.Alignment;
import layout.BoxLayout;
import layout.SizeModifiers;

import room.AppDatabase;
import room.units.CustomUnitTypeDao;
import room.units.CustomUnitTypeEntity;

public abstract class UnitTypeScreen {
    /**
     * Restartable composable for the custom unit type list. Bit 0 of i marks forced recomposition;
     * the sessionToken change bits sit in i & 14, where 4 means changed and 2 means unchanged.
     */
    public static final void showUnitTypes(final String sessionToken, Composer composer, final int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-398408944);
        int i2 = (composerImpl.changed(sessionToken) ? 4 : 2) | i;
        // Skips the body only when sessionToken is known unchanged and the composer allows
        // skipping; otherwise everything below runs again.
        if ((i2 & 3) != 2 || !composerImpl.skipping()) {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composerImpl.startReplaceableGroup(-1842116312);
            Object rememberedValue = composerImpl.rememberedValue();
            // The database, DAO and SyncEngine are built once, on the first composition, and
            // reused from the slot table after that, so recompositions never reopen them.
            if (rememberedValue == EMPTY) {
                rememberedValue = AppDatabase.Companion.get(context);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            AppDatabase appDatabase = (AppDatabase) rememberedValue;
            Object rememberedValue2 = RememberHelper.nextGroupValue(composerImpl, false, -1842114774);
            if (rememberedValue2 == EMPTY) {
                rememberedValue2 = appDatabase.customUnitTypeDao();
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            CustomUnitTypeDao customUnitTypeDao = (CustomUnitTypeDao) rememberedValue2;
            Object rememberedValue3 = RememberHelper.nextGroupValue(composerImpl, false, -1842113115);
            if (rememberedValue3 == EMPTY) {
                rememberedValue3 = new SyncEngine(appDatabase, new SyncCallback(4));
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            SyncEngine syncEngine = (SyncEngine) rememberedValue3;
            // This closes group -1842116312 before the coroutine scope is read from its own slot.
            // Moving that read inside the group would shift the slot order.
            composerImpl.endReplaceableGroup(false);
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (rememberedValue4 == EMPTY) {
                rememberedValue4 = EffectUtils.rememberCoroutineScope(composerImpl);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedValue4;
            // Passes on only the sessionToken change bits (i2 & 14), so the permission state
            // follows token changes.
            PermissionState permissionState = PermissionStates.rememberPermissionState(sessionToken, composerImpl, i2 & 14);
            String str = (String) composerImpl.consume(PermissionStates.permissionStateLocal);
            // Starts with an empty list until the DAO flow emits. A user with no active units also
            // sees an empty list.
            final State collectAsState = StateFactory.collectAsState(customUnitTypeDao.listActive(sessionToken), EmptyLists.EMPTY, null, composerImpl, 48, 2);
            composerImpl.startReplaceableGroup(-1842104207);
            if (permissionState.isAdmin) {
                // The admin branch closes group -1842104207 at once. The non-admin branch keeps it
                // open until after its box node ends.
                composerImpl.endReplaceableGroup(false);
                Iterable<CustomUnitTypeEntity> iterable = (List) collectAsState.getValue();
                // Only id and name reach the editor. Other entity fields are dropped here.
                ArrayList arrayList = new ArrayList(ListUtils.sizeOrDefault(iterable, 10));
                for (CustomUnitTypeEntity customUnitTypeEntity : iterable) {
                    arrayList.add(new TaxonomyRow(customUnitTypeEntity.getId(), customUnitTypeEntity.getName()));
                }
                composerImpl.startReplaceableGroup(-1842088229);
                // Each callback captures the scope, token, permission state, consumed string, DAO
                // and engine. It is rebuilt whenever one of them changes, so it never acts on a
                // stale token or DAO.
                boolean changedInstance = composerImpl.changedInstance(coroutineScope) | ((i2 & 14) == 4) | composerImpl.changed(permissionState) | composerImpl.changed(str) | composerImpl.changedInstance(customUnitTypeDao) | composerImpl.changedInstance(syncEngine);
                Object rememberedValue5 = composerImpl.rememberedValue();
                if (changedInstance || rememberedValue5 == EMPTY) {
                    rememberedValue5 = new ScreenActionLambda(coroutineScope, sessionToken, permissionState, str, customUnitTypeDao, syncEngine, 3);
                    composerImpl.updateRememberedValue(rememberedValue5);
                }
                Function1 valueCallback = (Function1) rememberedValue5;
                boolean changed = SyncHelpers.composeFlag(composerImpl, false, -1842065543, coroutineScope) | composerImpl.changedInstance(customUnitTypeDao) | ((i2 & 14) == 4) | composerImpl.changed(permissionState) | composerImpl.changed(str) | composerImpl.changedInstance(syncEngine);
                Object rememberedValue6 = composerImpl.rememberedValue();
                if (changed || rememberedValue6 == EMPTY) {
                    rememberedValue6 = new ActionLauncher(coroutineScope, customUnitTypeDao, sessionToken, permissionState, str, syncEngine);
                    composerImpl.updateRememberedValue(rememberedValue6);
                }
                Function2 function2 = (Function2) rememberedValue6;
                // This dispatcher does not capture the permission state or the consumed string, so
                // changes to those alone keep the old instance.
                boolean changed2 = SyncHelpers.composeFlag(composerImpl, false, -1842047203, coroutineScope) | composerImpl.changedInstance(customUnitTypeDao) | ((i2 & 14) == 4) | composerImpl.changedInstance(syncEngine);
                Object rememberedValue7 = composerImpl.rememberedValue();
                if (changed2 || rememberedValue7 == EMPTY) {
                    rememberedValue7 = new LambdaDispatcher(20, customUnitTypeDao, sessionToken, syncEngine, coroutineScope);
                    composerImpl.updateRememberedValue(rememberedValue7);
                }
                composerImpl.endReplaceableGroup(false);
                // The three remembered callbacks go to the editor in a fixed order. Reordering
                // them attaches the actions to the wrong controls.
                NamedItemEditor.editNameList(arrayList, "Units you add here show up across materials, pricing, and estimates.", "Add unit", "unit", valueCallback, function2, (Function1) rememberedValue7, "Each, LF, and BF are always available.", composerImpl, 12586416, 0);
            } else {
                // Non-admins only see a notice inside a box layout node.
                Alignment alignment = SizeModifiers.defaultAlignment;
                ContentScope measurePolicy = BoxLayout.boxPolicy(Alignments.topStart, false);
                int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap currentCompositionLocalScope = composerImpl.currentCompositionLocalScope();
                Modifier modifier = ModifierFactory.boxModifier(composerImpl, alignment);
                ComposeNodeFactory constructor = ComposeNodeSetters.constructor;
                // On first insertion the box node is created. On recomposition the existing node
                // is reused and its setters reapplied.
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                StateFactory.setValue(ComposeNodeSetters.setMeasurePolicy, composerImpl, measurePolicy);
                StateFactory.setValue(ComposeNodeSetters.setDensity, composerImpl, currentCompositionLocalScope);
                StateFactory.setInt(composerImpl, hashCode, ComposeNodeSetters.setCompositeKey);
                StateFactory.setUpdate(composerImpl, ComposeNodeSetters.setBlock);
                StateFactory.setValue(ComposeNodeSetters.setModifier, composerImpl, modifier);
                AppText.text("Admin access required.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
                // The true ends the box node. The following false closes the replaceable group
                // left open at -1842104207.
                composerImpl.endReplaceableGroup(true);
                composerImpl.endReplaceableGroup(false);
                // This branch returns early, so it must end the restart group and register its own
                // restart block. Without that, a recomposition of this scope would not rerun the
                // function.
                ScopeUpdate endRestartGroup = composerImpl.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.block = new ScreenUpdateLambda(sessionToken, i, 19);
                }
                return;
            }
        } else {
            // Inputs are unchanged, so the stored output is kept as is.
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScreenUpdateLambda(sessionToken, i, 20);
        }
    }
}
