/*
 * Packs three two-argument callbacks into one class. The constructor used sets e to 0, 1 or 2 and
 * fills the shared fields h to p, and invoke then branches on e. Each branch casts obj to b0.m_2
 * and masks the low two bits of obj2. Unless those bits equal 2 and F() returns true, the branch
 * builds or reuses an action object keyed on its captured values. It passes that object to q4.v in
 * branches 0 and 2, or to SetupScreenUtils.showSetupScreen in branch 1. A field holds a different
 * type in each variant, so it must be read with the cast that its constructor's variant expects.
 */
package app.actions;

import app.backup.SetupNeeded;

import app.changeorders.ui.NoteColumns;

import app.repository.OptionGroupCoordinator;

import app.sync.SyncEngine;

import app.timeclock.ui.LaunchAction;

import app.util.SetupScreenUtils;

import Y.q4;

import android.content.Context;

import b0.Y_2;

import kotlinx.coroutines.CoroutineScope;

import room.AppDatabase;
import room.changeorders.ChangeOrderMaterialLineDao;
import room.changeorders.ChangeOrderTaskLineDao;
import room.changeorders.ChangeOrderTaskLineEntity;

/**
 * Fields i and k to p are typed Object because their content depends on e. For example, p is a
 * String in variants 0 and 2 but a Y_2 in variant 1, and o is a SyncEngine in 0 and 2 but a
 * SetupNeeded in 1.
 */
public final class ChangeOrderLambda implements E6.n_2 {
    /**
     * Selects the invoke branch: 0 comes from the SyncEngine/Context constructor, 1 from the
     * SetupNeeded one, and 2 from the one taking an OptionGroupCoordinator.
     */
    public final int e;
    public final CoroutineScope h;
    public final Object i;
    public final Y_2 j;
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
                b0.m_2 composer = (b0.m_2) obj;
                // When the low two bits of obj2 equal 2 and F() is true, only W() runs and nothing
                // is built. Any other bit pattern, such as 0, 1 or 3, always takes the build path.
                if ((((Number) obj2).intValue() & 3) != 2 || !((b0.r_2) composer).F()) {
                    b0.r_2 composerImpl2 = (b0.r_2) composer;
                    composerImpl2.c0(883566783);
                    // The non-short-circuit | makes every g and i call run on each pass, even
                    // after one has already returned true.
                    boolean changed = composerImpl2.i(this.h) | composerImpl2.g(this.j) | composerImpl2.g((Y_2) this.k) | composerImpl2.i((Context) this.i) | composerImpl2.i((SyncEngine) this.o) | composerImpl2.g(str);
                    Object rememberedValue = composerImpl2.Q();
                    // A new RoutePattern replaces the value from Q() when any check reported true
                    // or when Q() returned the marker b0.l_2.a. Otherwise the earlier object is
                    // kept unchanged.
                    if (changed || rememberedValue == b0.l_2.a) {
                        Object roomEntities = new RoutePattern((SyncEngine) this.o, (Context) this.i, (Y_2) this.l, this.j, (Y_2) this.k, (Y_2) this.m, (Y_2) this.n, str, this.h);
                        // The new object is handed to n0 and also becomes the value used for the
                        // rest of this pass.
                        composerImpl2.n0(roomEntities);
                        rememberedValue = roomEntities;
                    }
                    // c0 above and q(false) here bracket the build step. Both run on every
                    // non-skipped pass whether or not a new object was built, so they stay paired.
                    composerImpl2.q(false);
                    // The kept object is cast to E6.a_2, so a value of any other type returned by
                    // Q() would throw ClassCastException here. ClearStep.INSTANCE and the trailing
                    // int arguments are passed as they stand.
                    q4.v((E6.a_2) rememberedValue, null, false, null, null, null, ClearStep.INSTANCE, composer, 805306368, 510);
                    break;
                } else {
                    ((b0.r_2) composer).W();
                    break;
                }
            case 1:
                // Only variant 1 reads o as SetupNeeded.
                SetupNeeded setupNeeded = (SetupNeeded) this.o;
                b0.m_2 composer2 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((b0.r_2) composer2).F()) {
                    b0.r_2 composerImpl3 = (b0.r_2) composer2;
                    composerImpl3.c0(-808484135);
                    // Only h and i are checked, so a new LaunchAction is built when either of
                    // those reports a change or when the slot holds b0.l_2.a. The Y_2 values j to
                    // p are captured in it but take no part in the check.
                    boolean changed2 = composerImpl3.i(this.h) | composerImpl3.i((Context) this.i);
                    Object rememberedValue2 = composerImpl3.Q();
                    if (changed2 || rememberedValue2 == b0.l_2.a) {
                        Object roomEntities2 = new LaunchAction(this.j, (Y_2) this.k, this.h, (Y_2) this.l, (Context) this.i, (Y_2) this.m, (Y_2) this.n, (Y_2) this.p);
                        composerImpl3.n0(roomEntities2);
                        rememberedValue2 = roomEntities2;
                    }
                    composerImpl3.q(false);
                    // Unlike branches 0 and 2, the action goes to SetupScreenUtils.showSetupScreen
                    // together with setupNeeded and a final 0.
                    SetupScreenUtils.showSetupScreen(setupNeeded, (E6.a_2) rememberedValue2, composer2, 0);
                    break;
                } else {
                    ((b0.r_2) composer2).W();
                    break;
                }
            default:
                // Variant 2 reads m as the task-line DAO, k as the task-line entity, l as the
                // material-line DAO and i as an AppDatabase.
                ChangeOrderTaskLineDao changeOrderTaskLineDao = (ChangeOrderTaskLineDao) this.m;
                String str2 = (String) this.p;
                ChangeOrderTaskLineEntity changeOrderTaskLineEntity = (ChangeOrderTaskLineEntity) this.k;
                b0.m_2 composer3 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((b0.r_2) composer3).F()) {
                    b0.r_2 composerImpl4 = (b0.r_2) composer3;
                    composerImpl4.c0(-1516758669);
                    // Seven values feed the check. j and the AppDatabase in i are passed to
                    // RoutePattern but are not among them.
                    boolean changedInstance = composerImpl4.g(changeOrderTaskLineEntity) | composerImpl4.i(this.h) | composerImpl4.i((ChangeOrderMaterialLineDao) this.l) | composerImpl4.g(str2) | composerImpl4.i(changeOrderTaskLineDao) | composerImpl4.i((SyncEngine) this.o) | composerImpl4.i((OptionGroupCoordinator) this.n);
                    Object rememberedValue3 = composerImpl4.Q();
                    if (changedInstance || rememberedValue3 == b0.l_2.a) {
                        Object roomEntities3 = new RoutePattern((SyncEngine) this.o, this.j, (OptionGroupCoordinator) this.n, str2, this.h, (AppDatabase) this.i, (ChangeOrderMaterialLineDao) this.l, changeOrderTaskLineDao, changeOrderTaskLineEntity);
                        composerImpl4.n0(roomEntities3);
                        rememberedValue3 = roomEntities3;
                    }
                    composerImpl4.q(false);
                    // Same call shape as branch 0, except that NoteColumns.noteAuthor takes the
                    // place of ClearStep.INSTANCE.
                    q4.v((E6.a_2) rememberedValue3, null, false, null, null, null, NoteColumns.noteAuthor, composer3, 805306368, 510);
                    break;
                } else {
                    ((b0.r_2) composer3).W();
                    break;
                }
        }
        // Every branch, including each skip path, ends here and returns n6.F_2.a.
        return n6.F_2.a;
    }

    /**
     * Sets all nine capture fields. e = 2 sends invoke to the default branch, as would any e other
     * than 0 or 1.
     */
    public ChangeOrderLambda(SyncEngine syncEngine, Y_2 mutableState, OptionGroupCoordinator optionGroupCoordinator, String str, CoroutineScope coroutineScope, AppDatabase appDatabase, ChangeOrderMaterialLineDao changeOrderMaterialLineDao, ChangeOrderTaskLineDao changeOrderTaskLineDao, ChangeOrderTaskLineEntity changeOrderTaskLineEntity) {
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
     * Variant 0 puts the String in p, the five Y_2 values in j, k, l, m and n, and the SyncEngine
     * in o.
     */
    public ChangeOrderLambda(SyncEngine syncEngine, Context context, Y_2 mutableState, Y_2 mutableState2, Y_2 mutableState3, Y_2 mutableState4, Y_2 mutableState5, String str, CoroutineScope coroutineScope) {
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
     * Variant 1 puts its six Y_2 values in j through p and the SetupNeeded in o.
     */
    public ChangeOrderLambda(SetupNeeded setupNeeded, CoroutineScope coroutineScope, Context context, Y_2 mutableState, Y_2 mutableState2, Y_2 mutableState3, Y_2 mutableState4, Y_2 mutableState5, Y_2 mutableState6) {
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
