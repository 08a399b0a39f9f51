package app.timeclock.ui;


import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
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
     * items hold MutableIntState values or a SyncEngine, a String and an ArrayList. invoke casts by
     * caseIndex, so reading a field in the other branch throws ClassCastException.
     */
    public final int caseIndex;
    public final MutableState sortState;
    public final Serializable context;
    public final Object scope;
    public final MutableState categoryState;
    public final MutableState jobState;
    public final Object roomDao;
    public final MutableState nameState;
    public final Object viewModel;
    public final Object query;
    public final MutableState queryState;
    public final Object items;
    public final MutableState filterState;
    /**
     * Parameter names do not match what they carry. imagePicker is the ZoneId stored in context,
     * room is the entry stored in scope, and callback is stored in roomDao.
     */
    public RoomsListLambda(Function2 callback, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableIntState composeMenuState, MutableIntState composeMenuState2, MutableIntState composeMenuState3, MutableIntState composeMenuState4, ZoneId imagePicker, TimeClockEntryEntity room) { this.caseIndex = 0; this.sortState = mutableState; this.context = imagePicker; this.scope = room; this.categoryState = mutableState2; this.jobState = mutableState3; this.roomDao = callback; this.nameState = mutableState4; this.viewModel = composeMenuState; this.query = composeMenuState2; this.queryState = mutableState5; this.items = composeMenuState3; this.filterState = composeMenuState4; }
    /**
     * In this form onHelpClick is the RoomDao, onBack the SyncEngine and onAddRoom the query text.
     * The MutableState parameters fill sortState, categoryState, jobState, nameState, queryState and
     * filterState in that order.
     */
    public RoomsListLambda(ArrayList imagePicker, CoroutineScope room, RoomDao onHelpClick, SyncEngine onBack, String onAddRoom, MutableState onGenerateScheduleClick, MutableState onGenerateAssignmentsClick, ArrayList onCopyScheduleClick, MutableState onCopyAssignmentsClick, MutableState onImportScheduleClick, MutableState onSnackbar, MutableState cont) { this.caseIndex = 1; this.context = imagePicker; this.scope = room; this.roomDao = onHelpClick; this.viewModel = onBack; this.query = onAddRoom; this.sortState = onGenerateScheduleClick; this.categoryState = onGenerateAssignmentsClick; this.items = onCopyScheduleClick; this.jobState = onCopyAssignmentsClick; this.nameState = onImportScheduleClick; this.queryState = onSnackbar; this.filterState = cont; }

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
                    // rebuild. nameState, queryState and the four MutableIntState values are passed into
                    // the action when it is built but are not checked here.
                    boolean invalid = composerImpl.g(this.sortState) | composerImpl.i((ZoneId) this.context) | composerImpl.g(entry) | composerImpl.g(this.categoryState) | composerImpl.g(this.jobState) | composerImpl.g((Function2) this.roomDao);
                    Function2 callback = (Function2) this.roomDao;
                    MutableIntState viewModel = (MutableIntState) this.viewModel;
                    MutableIntState query = (MutableIntState) this.query;
                    ZoneId zone = (ZoneId) this.context;
                    MutableIntState items = (MutableIntState) this.items;
                    MutableIntState filterState = (MutableIntState) this.filterState;
                    Object start = composerImpl.rememberedValue();
                    // A new TimeClockSyncAction is built when a tracked input changed or the slot
                    // still holds Composer.Companion.getEmpty(). Otherwise the stored one is reused as the Function0
                    // handed on below.
                    if (invalid || start == Composer.Companion.getEmpty()) {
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
                    MeasurePolicy columnMeasure = z.v_2.a(z.k_2.c, Alignment.Companion.getStart(), composer, 0);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    int hashKey = Long.hashCode(composerImpl.T);
                    CompositionLocalMap composerLocals = composerImpl.m();
                    Modifier columnModifier = p0.a_2.c(composer, fillModifier);
                    Function0 nodeFactory = P0.f_2.b;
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
                    ProvidableCompositionLocal typographyLocal = N6_2.a;
                    TextStyle textStyle = ((Typography) composerImpl.consume(typographyLocal)).getBodyMedium();
                    Modifier.Companion modifier = Modifier.Companion;
                    d6_2.b("These rooms are used when adding tasks. Turn off rooms you don't use or add your own custom rooms.", z.e_2.D(z.e_2.D(modifier, 8, 0.0F, 2), 0.0F, 0, 1), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 54, 0, 131068);
                    MutableState nameState = this.nameState;
                    String string = (String) nameState.getValue();
                    Modifier modifier3 = z.e_2.C(z.H0_2.d(modifier, 1.0F), 16, 2);
                    composerImpl.c0(-462307587);
                    Object start = composerImpl.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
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
