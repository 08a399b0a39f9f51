package app.timeclock.ui;

import Y.M6_2;
import Y.N6_2;
import Y.a4_2;
import Y.d6_2;
import Y.q4;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.actions.ListScreenContent;
import app.backup2.RoomActionKeys;
import app.schedule.ui.StateSetterCallback;
import app.sync.SyncEngine;
import app.util.CardComposable;
import java.io.Serializable;
import java.time.ZoneId;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import room.rooms.RoomDao;
import room.timeclock.TimeClockEntryEntity;

/**
 * Composable content lambdas; {@link #caseIndex} tells which constructor set up the captured values.
 */
public final class RoomsListLambda implements Function2 {
    /**
     * caseIndex is fixed by the constructor used: 0 for the Function2 / ZoneId /
     * TimeClockEntryEntity form, 1 for the ArrayList / CoroutineScope / RoomDao form. Several
     * fields hold different types in the two forms. context holds a ZoneId or an ArrayList, scope
     * an entry or a CoroutineScope, and roomDao a Function2 or a RoomDao. viewModel, query and
     * items hold b0.e0_2 values or a SyncEngine, a String and an ArrayList. invoke casts by
     * caseIndex, so reading a field in the other branch throws ClassCastException.
     */
    public final int caseIndex;
    public final b0.Y_2 sortState;
    public final Serializable context;
    public final Object scope;
    public final b0.Y_2 categoryState;
    public final b0.Y_2 jobState;
    public final Object roomDao;
    public final b0.Y_2 nameState;
    public final Object viewModel;
    public final Object query;
    public final b0.Y_2 queryState;
    public final Object items;
    public final b0.Y_2 filterState;
    /**
     * Parameter names do not match what they carry. imagePicker is the ZoneId stored in context,
     * room is the entry stored in scope, and callback is stored in roomDao.
     */
    public RoomsListLambda(Function2 callback, b0.Y_2 mutableState, b0.Y_2 mutableState2, b0.Y_2 mutableState3, b0.Y_2 mutableState4, b0.Y_2 mutableState5, b0.e0_2 composeMenuState, b0.e0_2 composeMenuState2, b0.e0_2 composeMenuState3, b0.e0_2 composeMenuState4, ZoneId imagePicker, TimeClockEntryEntity room) { this.caseIndex = 0; this.sortState = mutableState; this.context = imagePicker; this.scope = room; this.categoryState = mutableState2; this.jobState = mutableState3; this.roomDao = callback; this.nameState = mutableState4; this.viewModel = composeMenuState; this.query = composeMenuState2; this.queryState = mutableState5; this.items = composeMenuState3; this.filterState = composeMenuState4; }
    /**
     * In this form onHelpClick is the RoomDao, onBack the SyncEngine and onAddRoom the query text.
     * The b0.Y_2 parameters fill sortState, categoryState, jobState, nameState, queryState and
     * filterState in that order.
     */
    public RoomsListLambda(ArrayList imagePicker, CoroutineScope room, RoomDao onHelpClick, SyncEngine onBack, String onAddRoom, b0.Y_2 onGenerateScheduleClick, b0.Y_2 onGenerateAssignmentsClick, ArrayList onCopyScheduleClick, b0.Y_2 onCopyAssignmentsClick, b0.Y_2 onImportScheduleClick, b0.Y_2 onSnackbar, b0.Y_2 cont) { this.caseIndex = 1; this.context = imagePicker; this.scope = room; this.roomDao = onHelpClick; this.viewModel = onBack; this.query = onAddRoom; this.sortState = onGenerateScheduleClick; this.categoryState = onGenerateAssignmentsClick; this.items = onCopyScheduleClick; this.jobState = onCopyAssignmentsClick; this.nameState = onImportScheduleClick; this.queryState = onSnackbar; this.filterState = cont; }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            case 0:
            {
                TimeClockEntryEntity entry = (TimeClockEntryEntity) this.scope;
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.c0(-365386915);
                    // The checks are joined with | rather than ||, so every call on composerImpl
                    // runs on each pass. The composer therefore sees the same sequence of calls
                    // whether or not an earlier input changed. Only these six inputs cause a
                    // rebuild. nameState, queryState and the four b0.e0_2 values are passed into
                    // the action when it is built but are not checked here.
                    boolean invalid = composerImpl.g(this.sortState) | composerImpl.i((ZoneId) this.context) | composerImpl.g(entry) | composerImpl.g(this.categoryState) | composerImpl.g(this.jobState) | composerImpl.g((Function2) this.roomDao);
                    Function2 callback = (Function2) this.roomDao;
                    b0.e0_2 viewModel = (b0.e0_2) this.viewModel;
                    b0.e0_2 query = (b0.e0_2) this.query;
                    ZoneId zone = (ZoneId) this.context;
                    b0.e0_2 items = (b0.e0_2) this.items;
                    b0.e0_2 filterState = (b0.e0_2) this.filterState;
                    Object start = composerImpl.rememberedValue();
                    // A new TimeClockSyncAction is built when a tracked input changed or the slot
                    // still holds b0.l_2.a. Otherwise the stored one is reused as the Function0
                    // handed on below.
                    if (invalid || start == b0.l_2.a) {
                        TimeClockSyncAction sortCallback = new TimeClockSyncAction(callback, this.sortState, this.nameState, this.queryState, this.categoryState, this.jobState, viewModel, query, items, filterState, zone, entry);
                        composerImpl.updateRememberedValue(sortCallback);
                        start = sortCallback;
                    }
                    Function0 fn0 = (Function0) start;
                    composerImpl.q(false);
                    q4.v(fn0, null, false, null, null, null, AuditHeaderContent.defaultColors, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            default:
            {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    z.I_2 fillModifier = z.H0_2.c;
                    ArrayList rooms = (ArrayList) this.context;
                    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    RoomDao dao = (RoomDao) this.roomDao;
                    SyncEngine syncEngine = (SyncEngine) this.viewModel;
                    String queryText = (String) this.query;
                    ArrayList itemList = (ArrayList) this.items;
                    z.w_2 columnMeasure = z.v_2.a(z.k_2.c, p0.c_2.s, composer, 0);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    int hashKey = Long.hashCode(composerImpl.T);
                    b0.m0_2 composerLocals = composerImpl.m();
                    p0.r_2 columnModifier = p0.a_2.c(composer, fillModifier);
                    P0.e_2 nodeFactory = P0.f_2.b;
                    // Emit the column node, then set its measure policy, locals, key and modifier
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.q0();
                    }
                    b0.s_2.z(P0.f_2.f, composer, columnMeasure);
                    b0.s_2.z(P0.f_2.e, composer, composerLocals);
                    b0.s_2.p(composer, hashKey, P0.f_2.g);
                    b0.s_2.v(composer, P0.f_2.h);
                    b0.s_2.z(P0.f_2.d, composer, columnModifier);
                    b0.T0_2 typographyLocal = N6_2.a;
                    a1.N_2 textStyle = ((M6_2) composerImpl.consume(typographyLocal)).k;
                    p0.o_2 modifier = p0.o_2.a;
                    d6_2.b("These rooms are used when adding tasks. Turn off rooms you don't use or add your own custom rooms.", z.e_2.D(z.e_2.D(modifier, 8, 0.0F, 2), 0.0F, 0, 1), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 54, 0, 131068);
                    b0.Y_2 nameState = this.nameState;
                    String string = (String) nameState.getValue();
                    p0.r_2 modifier3 = z.e_2.C(z.H0_2.d(modifier, 1.0F), 16, 2);
                    composerImpl.c0(-462307587);
                    Object start = composerImpl.rememberedValue();
                    b0.e_2 empty = b0.l_2.a;
                    // This callback is created once for the slot and has no input check. It keeps
                    // the nameState it was built with for as long as the slot lives.
                    if (start == empty) {
                        start = new StateSetterCallback(nameState, 10);
                        composerImpl.updateRememberedValue(start);
                    }
                    Function1 function = (Function1) start;
                    composerImpl.q(false);
                    a4_2.b(string, function, modifier3, false, false, null, RoomActionKeys.roomActionA, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 1573296, 0, 8388536);
                    q4.e(z.e_2.D(modifier, 0.0F, 4, 1), 0.0F, 0L, composer, 6, 6);
                    composerImpl.c0(-462287944);
                    // The same | rule applies here. queryState and filterState are passed into
                    // ListScreenContent but are not among the checked inputs, so a new value in
                    // either field does not rebuild the remembered click handler.
                    boolean invalid = composerImpl.i(rooms) | composerImpl.i(coroutineScope) | composerImpl.i(dao) | composerImpl.i(syncEngine) | composerImpl.g(queryText) | composerImpl.g(this.sortState) | composerImpl.g(this.categoryState) | composerImpl.i(itemList) | composerImpl.g(this.jobState);
                    Object start2 = composerImpl.rememberedValue();
                    if (invalid || start2 == empty) {
                        ListScreenContent listContent = new ListScreenContent(rooms, itemList, coroutineScope, dao, syncEngine, queryText, this.sortState, this.categoryState, this.jobState, this.queryState, this.filterState);
                        composerImpl.updateRememberedValue(listContent);
                        start2 = listContent;
                    }
                    Function1 onClick = (Function1) start2;
                    composerImpl.q(false);
                    // onClick is the remembered ListScreenContent. A new handler reaches the card
                    // only when the check above rebuilt it.
                    CardComposable.card(fillModifier, null, null, null, null, null, false, null, onClick, composer, 6, 510);
                    composerImpl.q(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
