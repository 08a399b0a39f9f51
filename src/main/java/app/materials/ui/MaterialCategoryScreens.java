/*
 * Shows a company's material categories as an editable name list, or a centered "Admin access
 * required." notice when the permission state denies editing. The database, its category DAO and a
 * SyncEngine stamping times from Instant.now() are remembered once per composition. A
 * CascadeDeletePlanner is rebuilt when the engine changes, and a composition coroutine scope is
 * kept for the actions. Active categories are collected as state starting from an empty list and
 * mapped to TaxonomyRow id and name pairs. They are handed to NamedItemEditor.editNameList with
 * add, rename and remove callbacks, each remembered and rebuilt when the scope, DAO, engine,
 * planner or company id change.
 */
package app.materials.ui;


import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import app.callbacks.LambdaDispatcher;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui4.NamedItemEditor;

import kotlin.Unit;

import app.kiosk.session.PermissionState;
import app.kiosk.session.PermissionStates;

import app.pricing.ui.RowActionLambda;

import app.sync.SyncEngine;

import app.account.cleanup.CascadeDeletePlanner;

import app.approval.TaxonomyRow;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import Y.d6_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import room.AppDatabase;
import room.materials.MaterialCategoryDao;
import room.materials.MaterialCategoryEntity;

import z.H0_2;

public abstract class MaterialCategoryScreens {
    /**
     * Must be called during composition. changed carries the caller's flags, and when the function
     * re-runs itself through the update scope, 1 is ORed into them.
     */
    public static final void showCategoryPicker(String companyId, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1499333018);
        // The company id contributes 4 when changed, else 2, ORed into the caller's flags. With
        // changed 0 and an unchanged id, dirty is 2 and 2 & 3 == 2, so the body is skipped if the
        // composer allows skipping.
        int dirty = (composerImpl.changed(companyId) ? 4 : 2) | changed;
        if ((dirty & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composerImpl.startReplaceGroup(1659207476);
            Object rememberedDatabase = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedDatabase == empty) {
                rememberedDatabase = AppDatabase.Companion.get(context);
                composerImpl.updateRememberedValue(rememberedDatabase);
            }
            AppDatabase appDatabase = (AppDatabase) rememberedDatabase;
            Object rememberedDao = Y.w_2.f(composerImpl, false, 1659209016);
            if (rememberedDao == empty) {
                rememberedDao = appDatabase.materialCategoryDao();
                composerImpl.updateRememberedValue(rememberedDao);
            }
            MaterialCategoryDao materialCategoryDao = (MaterialCategoryDao) rememberedDao;
            Object rememberedSyncEngine = Y.w_2.f(composerImpl, false, 1659210737);
            if (rememberedSyncEngine == empty) {
                // The engine is given a supplier of the current instant as text, in the ISO-8601
                // form produced by Instant.toString.
                rememberedSyncEngine = new SyncEngine(appDatabase, () -> java.time.Instant.now().toString());
                composerImpl.updateRememberedValue(rememberedSyncEngine);
            }
            SyncEngine syncEngine = (SyncEngine) rememberedSyncEngine;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(1659213538);
            boolean syncEngineChanged = composerImpl.changed(syncEngine);
            Object rememberedPlanner = composerImpl.rememberedValue();
            // The planner depends on the engine, so it is rebuilt when changed(syncEngine) reports
            // a new engine, not only when the slot is empty.
            if (syncEngineChanged || rememberedPlanner == empty) {
                rememberedPlanner = new CascadeDeletePlanner(appDatabase, syncEngine);
                composerImpl.updateRememberedValue(rememberedPlanner);
            }
            CascadeDeletePlanner deletePlanner = (CascadeDeletePlanner) rememberedPlanner;
            composerImpl.endReplaceGroup();
            Object rememberedScope = composerImpl.rememberedValue();
            if (rememberedScope == empty) {
                // The coroutine scope is tied to this composition and created only once. It is
                // then passed to each action below.
                rememberedScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(rememberedScope);
            }
            CoroutineScope scope = (CoroutineScope) rememberedScope;
            // Keeps bits 1 to 3 of dirty. A value of exactly 4 means the company id changed, which
            // later forces every action callback to be rebuilt.
            int companyIdFlags = dirty & 0xe;
            PermissionState permissionState = PermissionStates.INSTANCE.rememberPermissionState(companyId, composerImpl, companyIdFlags);
            // State starts as an empty list until listActive emits, so the editor can render at
            // once with no rows.
            State categoriesState = SnapshotStateKt.collectAsState(materialCategoryDao.listActive(companyId), EmptyList.INSTANCE, null, composerImpl, 48, 2);
            composerImpl.startReplaceGroup(1659220957);
            // Without admin access only a notice is shown.
            if (!permissionState.getCanEdit()) {
                Modifier fillModifier = H0_2.c;
                MeasurePolicy boxPolicy = z.q_2.d(Alignment.Companion.getCenter(), false);
                int hashCode = composerImpl.getCompoundKeyHash();
                CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                Modifier modifier = ComposedModifierKt.materializeModifier(composerImpl, fillModifier);
                P0.g_2.a.getClass();
                Function0 nodeFactory = P0.f_2.b;
                composerImpl.startReusableNode();
                // A new node is created only while inserting; on later runs the existing node is
                // reused.
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                b0.s_2.z(P0.f_2.f, composerImpl, boxPolicy);
                b0.s_2.z(P0.f_2.e, composerImpl, locals);
                b0.s_2.p(composerImpl, hashCode, P0.f_2.g);
                b0.s_2.v(composerImpl, P0.f_2.h);
                b0.s_2.z(P0.f_2.d, composerImpl, modifier);
                d6_2.b("Admin access required.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composerImpl, 6, 0, 262142);
                composerImpl.endNode();
                // This branch closes its replace group and restart group itself and then returns,
                // so the end of the method never runs a second endRestartGroup for the same group.
                composerImpl.endReplaceGroup();
                ScopeUpdateScope recomposeScopeU = composerImpl.endRestartGroup();
                if (recomposeScopeU != null) {
                    // The update scope re-invokes this function with the same company id and with
                    // the caller's flags with 1 ORed in, so a later recomposition can re-run just
                    // this function.
                    recomposeScopeU.updateScope((c, ch) -> { showCategoryPicker(companyId, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
                    return;
                }
                return;
            }
            composerImpl.endReplaceGroup();
            Iterable categories = (List) categoriesState.getValue();
            // The list is pre-sized to the category count when it is known, and to 10 otherwise.
            ArrayList rows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
            for (MaterialCategoryEntity materialCategoryEntity : (Iterable<MaterialCategoryEntity>) categories) {
                rows.add(new TaxonomyRow(materialCategoryEntity.getId(), materialCategoryEntity.getName()));
            }
            composerImpl.startReplaceGroup(1659235154);
            boolean addChanged = composerImpl.changedInstance(scope) | companyIdFlags == 4 | composerImpl.changedInstance(materialCategoryDao) | composerImpl.changedInstance(syncEngine);
            Object rememberedAdd = composerImpl.rememberedValue();
            MaterialCategoryDao dao;
            Object onAddItem;
            CoroutineScope coroutineScope;
            SyncEngine engine;
            // The stored add callback is reused only when nothing changed and the slot is filled.
            // In both branches dao, coroutineScope and engine end up bound to the same objects,
            // which the edit check then compares.
            if (!addChanged && rememberedAdd != empty) {
                dao = materialCategoryDao;
                onAddItem = rememberedAdd;
                coroutineScope = scope;
                engine = syncEngine;
            } else {
                onAddItem = TaxonomyEditActions.addCategory(coroutineScope = scope, companyId, dao = materialCategoryDao, engine = syncEngine);
                composerImpl.updateRememberedValue(onAddItem);
            }
            Function1 addCallback = (Function1) onAddItem;
            composerImpl.endReplaceGroup(); composerImpl.startReplaceGroup(1659254036);
            // The edit callback is checked against the same scope, DAO, engine and company id as
            // add, but renameCategory takes the DAO before the company id.
            boolean editChanged = composerImpl.changedInstance(coroutineScope) | composerImpl.changedInstance(dao) | companyIdFlags == 4 | composerImpl.changedInstance(engine);
            Object rememberedEdit = composerImpl.rememberedValue();
            if (editChanged || rememberedEdit == empty) {
                Object editLambda = TaxonomyEditActions.renameCategory(coroutineScope, dao, companyId, engine);
                composerImpl.updateRememberedValue(editLambda);
                rememberedEdit = editLambda;
            }
            Function2 editCallback = (Function2) rememberedEdit;
            composerImpl.endReplaceGroup(); composerImpl.startReplaceGroup(1659267219);
            // Remove depends only on the scope, the planner and the company id. Deletion goes
            // through the CascadeDeletePlanner rather than the DAO.
            boolean removeChanged = composerImpl.changedInstance(coroutineScope) | composerImpl.changedInstance(deletePlanner) | companyIdFlags == 4;
            Object rememberedRemove = composerImpl.rememberedValue();
            if (removeChanged || rememberedRemove == empty) {
                rememberedRemove = new RowActionLambda(coroutineScope, deletePlanner, companyId, 1);
                composerImpl.updateRememberedValue(rememberedRemove);
            }
            Function1 removeCallback = (Function1) rememberedRemove;
            composerImpl.endReplaceGroup();
            NamedItemEditor.editNameList(rows, "Group your materials so they're easier to find when adding them.", "Add category", "category",
                    addCallback, editCallback, removeCallback, null, composerImpl, 3504, 128);
        }
        ScopeUpdateScope recomposeScopeU2 = composerImpl.endRestartGroup();
        if (recomposeScopeU2 != null) {
            recomposeScopeU2.updateScope((c, ch) -> { showCategoryPicker(companyId, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }
}
