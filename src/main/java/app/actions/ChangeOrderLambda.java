package app.actions;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.backup.SetupNeeded;

import app.changeorders.ui.NoteColumns;

import app.repository.OptionGroupCoordinator;

import app.sync.SyncEngine;

import app.timeclock.ui.LaunchAction;

import app.util.SetupScreenUtils;

import Y.q4;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import room.AppDatabase;
import room.changeorders.ChangeOrderMaterialLineDao;
import room.changeorders.ChangeOrderTaskLineDao;
import room.changeorders.ChangeOrderTaskLineEntity;

/**
 * The constructor used fixes e at 0, 1 or 2. e decides the screen drawn and how the untyped fields
 * are cast. Each constructor stores different types in the same fields, so every cast must match
 * the branch it sits in.
 */
public final class ChangeOrderLambda implements Function2 {
    public final int e;
    public final CoroutineScope h;
    public final Object i;
    public final MutableState j;
    public final Object k;
    public final Object l;
    public final Object m;
    public final Object n;
    public final Object o;
    public final Object p;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.e) {
            case 0:
                String str = (String) this.p;
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    Composer composerImpl2 = (Composer) composer;
                    composerImpl2.startReplaceGroup(883566783);
                    // The non-short-circuit | makes every g and i call run, even after an earlier
                    // one returns true. Only these inputs can cause a new RoutePattern; the
                    // holders in l, m and n stay as they were when it was first built.
                    boolean changed = composerImpl2.changedInstance(this.h) | composerImpl2.changed(this.j) | composerImpl2.changed((MutableState) this.k) | composerImpl2.changedInstance((Context) this.i) | composerImpl2.changedInstance((SyncEngine) this.o) | composerImpl2.changed(str);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    // The action is rebuilt when a listed input changed or when the stored value
                    // is Composer.Companion.getEmpty(). It is then stored with n0, so later passes reuse it.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        Object roomEntities = new RoutePattern((SyncEngine) this.o, (Context) this.i, (MutableState) this.l, this.j, (MutableState) this.k, (MutableState) this.m, (MutableState) this.n, str, this.h);
                        composerImpl2.updateRememberedValue(roomEntities);
                        rememberedValue = roomEntities;
                    }
                    composerImpl2.endReplaceGroup();
                    q4.v((Function0) rememberedValue, null, false, null, null, null, ClearStep.INSTANCE, composer, 805306368, 510);
                    break;
                } else {
                    ((Composer) composer).skipToGroupEnd();
                    break;
                }
            case 1:
                SetupNeeded setupNeeded = (SetupNeeded) this.o;
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    Composer composerImpl3 = (Composer) composer2;
                    composerImpl3.startReplaceGroup(-808484135);
                    // Only the scope and the context are checked here. The state holders handed to
                    // LaunchAction are the ones from the pass that first built it.
                    boolean changed2 = composerImpl3.changedInstance(this.h) | composerImpl3.changedInstance((Context) this.i);
                    Object rememberedValue2 = composerImpl3.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        Object roomEntities2 = new LaunchAction(this.j, (MutableState) this.k, this.h, (MutableState) this.l, (Context) this.i, (MutableState) this.m, (MutableState) this.n, (MutableState) this.p);
                        composerImpl3.updateRememberedValue(roomEntities2);
                        rememberedValue2 = roomEntities2;
                    }
                    composerImpl3.endReplaceGroup();
                    SetupScreenUtils.showSetupScreen(setupNeeded, (Function0) rememberedValue2, composer2, 0);
                    break;
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                    break;
                }
            default:
                ChangeOrderTaskLineDao changeOrderTaskLineDao = (ChangeOrderTaskLineDao) this.m;
                String str2 = (String) this.p;
                ChangeOrderTaskLineEntity changeOrderTaskLineEntity = (ChangeOrderTaskLineEntity) this.k;
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer3).getSkipping()) {
                    Composer composerImpl4 = (Composer) composer3;
                    composerImpl4.startReplaceGroup(-1516758669);
                    // The checks cover the entity, both DAOs, the string, the scope, the sync
                    // engine and the coordinator. The database in i and the state holder in j are
                    // not checked, so they stay as first captured.
                    boolean changedInstance = composerImpl4.changed(changeOrderTaskLineEntity) | composerImpl4.changedInstance(this.h) | composerImpl4.changedInstance((ChangeOrderMaterialLineDao) this.l) | composerImpl4.changed(str2) | composerImpl4.changedInstance(changeOrderTaskLineDao) | composerImpl4.changedInstance((SyncEngine) this.o) | composerImpl4.changedInstance((OptionGroupCoordinator) this.n);
                    Object rememberedValue3 = composerImpl4.rememberedValue();
                    if (changedInstance || rememberedValue3 == Composer.Companion.getEmpty()) {
                        // This RoutePattern overload takes the database and both DAOs, with a
                        // different argument order from the one in branch 0.
                        Object roomEntities3 = new RoutePattern((SyncEngine) this.o, this.j, (OptionGroupCoordinator) this.n, str2, this.h, (AppDatabase) this.i, (ChangeOrderMaterialLineDao) this.l, changeOrderTaskLineDao, changeOrderTaskLineEntity);
                        composerImpl4.updateRememberedValue(roomEntities3);
                        rememberedValue3 = roomEntities3;
                    }
                    composerImpl4.endReplaceGroup();
                    q4.v((Function0) rememberedValue3, null, false, null, null, null, NoteColumns.noteAuthor, composer3, 805306368, 510);
                    break;
                } else {
                    ((Composer) composer3).skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Branch 2 constructor: k holds the task line entity, l and m hold the two DAOs, and i holds
     * the database.
     */
    public ChangeOrderLambda(SyncEngine syncEngine, MutableState mutableState, OptionGroupCoordinator optionGroupCoordinator, String str, CoroutineScope coroutineScope, AppDatabase appDatabase, ChangeOrderMaterialLineDao changeOrderMaterialLineDao, ChangeOrderTaskLineDao changeOrderTaskLineDao, ChangeOrderTaskLineEntity changeOrderTaskLineEntity) {
        this.e = 2;
        this.k = changeOrderTaskLineEntity;
        this.h = coroutineScope;
        this.l = changeOrderMaterialLineDao;
        this.p = str;
        this.m = changeOrderTaskLineDao;
        this.o = syncEngine;
        this.n = optionGroupCoordinator;
        this.i = appDatabase;
        this.j = mutableState;
    }

    /**
     * Branch 0 constructor: i holds the Context, o holds the SyncEngine, and j through n are state
     * holders.
     */
    public ChangeOrderLambda(SyncEngine syncEngine, Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, String str, CoroutineScope coroutineScope) {
        this.e = 0;
        this.h = coroutineScope;
        this.j = mutableState;
        this.k = mutableState2;
        this.i = context;
        this.o = syncEngine;
        this.p = str;
        this.l = mutableState3;
        this.m = mutableState4;
        this.n = mutableState5;
    }

    /**
     * Branch 1 constructor: o holds the SetupNeeded passed straight to showSetupScreen, and j
     * through p are six state holders.
     */
    public ChangeOrderLambda(SetupNeeded setupNeeded, CoroutineScope coroutineScope, Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.e = 1;
        this.o = setupNeeded;
        this.h = coroutineScope;
        this.i = context;
        this.j = mutableState;
        this.k = mutableState2;
        this.l = mutableState3;
        this.m = mutableState4;
        this.n = mutableState5;
        this.p = mutableState6;
    }
}
