/*
 * Builds one Compose screen body: a column holding an explanatory text, a text field tied to
 * nameState, a q4.j element and a lazy list from CardComposable. The shown constructor captures
 * two ArrayLists, a coroutine scope, a RoomDao, a SyncEngine, a query string and six MutableState
 * objects. invoke casts these back to their types and hands most of them to a ListScreenContent
 * that is remembered across recompositions. invoke must run inside composition with a Composer as
 * its first argument. On the drawing path it opens one node and closes it at the end.
 */
package app.timeclock.ui;

import androidx.compose.ui.ComposedModifierKt;
import Y.N6_2;
import Y.a4_2;
import Y.d6_2;
import Y.q4;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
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
     * Set to 1 by the shown constructor. The switch in invoke has only a default branch, so every
     * value reaches the same body.
     */
    public final int caseIndex;
    public final MutableState sortState;
    /**
     * Typed Serializable, but holds the rooms ArrayList from the constructor, which invoke casts
     * back to ArrayList.
     */
    public final Serializable context;
    public final Object scope;
    public final MutableState categoryState;
    public final MutableState jobState;
    /**
     * roomDao, viewModel, query and items are typed Object but hold the RoomDao, SyncEngine, query
     * String and second ArrayList given to the constructor.
     */
    public final Object roomDao;
    public final MutableState nameState;
    public final Object viewModel;
    public final Object query;
    public final MutableState queryState;
    public final Object items;
    public final MutableState filterState;
    /**
     * In this form onHelpClick is the RoomDao, onBack the SyncEngine and onAddRoom the query text.
     * The MutableState parameters fill sortState, categoryState, jobState, nameState, queryState and
     * filterState in that order.
     */
    public RoomsListLambda(ArrayList imagePicker, CoroutineScope room, RoomDao onHelpClick, SyncEngine onBack, String onAddRoom, MutableState onGenerateScheduleClick, MutableState onGenerateAssignmentsClick, ArrayList onCopyScheduleClick, MutableState onCopyAssignmentsClick, MutableState onImportScheduleClick, MutableState onSnackbar, MutableState cont) { this.caseIndex = 1; this.context = imagePicker; this.scope = room; this.roomDao = onHelpClick; this.viewModel = onBack; this.query = onAddRoom; this.sortState = onGenerateScheduleClick; this.categoryState = onGenerateAssignmentsClick; this.items = onCopyScheduleClick; this.jobState = onCopyAssignmentsClick; this.nameState = onImportScheduleClick; this.queryState = onSnackbar; this.filterState = cont; }

    /**
     * p1 must be a Composer and p2 a Number holding the changed flags; other types throw
     * ClassCastException. Returns Unit.INSTANCE on both the skip path and the drawing path.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            default:
            {
                Composer composer = (Composer) p1;
                // When the low two bits of the flags equal 2 and the composer allows skipping, the
                // previous output is kept and nothing below runs. For example, flags 2 skip, while
                // flags 0, 1 or 3 always draw.
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.ui.Modifier fillModifier = z.H0_2.c;
                    // These casts restore the types the shown constructor received, so with that
                    // constructor they succeed.
                    ArrayList rooms = (ArrayList) this.context;
                    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    RoomDao dao = (RoomDao) this.roomDao;
                    SyncEngine syncEngine = (SyncEngine) this.viewModel;
                    String queryText = (String) this.query;
                    ArrayList itemList = (ArrayList) this.items;
                    androidx.compose.ui.layout.MeasurePolicy columnMeasure = z.v_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                    Composer composerImpl = composer;
                    // The compound key hash is a long. Long.hashCode folds it to the int that is
                    // later written to the node together with P0.f_2.g.
                    int hashKey = Long.hashCode(composerImpl.getCompoundKeyHash());
                    androidx.compose.runtime.CompositionLocalMap composerLocals = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, fillModifier);
                    Function0 nodeFactory = P0.f_2.b;
                    // Emit the column node, then set its measure policy, locals, key and modifier
                    composerImpl.startReusableNode();
                    // On first composition a new node is created from nodeFactory. On
                    // recomposition the existing node is reused, so the setter calls that follow
                    // update it in place.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    b0.s_2.z(P0.f_2.f, composer, columnMeasure);
                    b0.s_2.z(P0.f_2.e, composer, composerLocals);
                    b0.s_2.p(composer, hashKey, P0.f_2.g);
                    b0.s_2.v(composer, P0.f_2.h);
                    b0.s_2.z(P0.f_2.d, composer, columnModifier);
                    androidx.compose.runtime.CompositionLocal typographyLocal = N6_2.a;
                    // consume reads Typography from the composition local, so a change in the
                    // provided typography recomposes this body with the new bodyMedium style.
                    androidx.compose.ui.text.TextStyle textStyle = ((androidx.compose.material3.Typography) composerImpl.consume(typographyLocal)).getBodyMedium();
                    androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
                    d6_2.b("These rooms are used when adding tasks. Turn off rooms you don't use or add your own custom rooms.", z.e_2.D(z.e_2.D(modifier, 8, 0.0F, 2), 0.0F, 0, 1), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 54, 0, 131068);
                    MutableState nameState = this.nameState;
                    String string = (String) nameState.getValue();
                    androidx.compose.ui.Modifier modifier3 = z.e_2.C(z.H0_2.d(modifier, 1.0F), 16, 2);
                    // The group key must pair with the endReplaceGroup below; the remembered
                    // callback is stored under it.
                    composerImpl.startReplaceGroup(-462307587);
                    Object start = composerImpl.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // The callback is built only while the slot is still empty, on first
                    // composition, and is reused afterwards. No inputs are compared, so it keeps
                    // the nameState it was built with.
                    if (start == empty) {
                        start = new StateSetterCallback(nameState, 10);
                        composerImpl.updateRememberedValue(start);
                    }
                    Function1 function = (Function1) start;
                    composerImpl.endReplaceGroup();
                    // The text comes from nameState, and the remembered callback was built from
                    // that same state object.
                    a4_2.b(string, function, modifier3, false, false, null, RoomActionKeys.roomActionA, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 1573296, 0, 8388536);
                    q4.j(z.e_2.D(modifier, 0.0F, 4, 1), 0.0F, 0L, composer, 6, 6);
                    composerImpl.startReplaceGroup(-462287944);
                    // Bitwise | rather than || makes every changed and changedInstance call run,
                    // so each records its current value in the slot table. changedInstance
                    // compares by identity and changed by equals. queryState and filterState go to
                    // ListScreenContent but are not among these inputs.
                    boolean invalid = composerImpl.changedInstance(rooms) | composerImpl.changedInstance(coroutineScope) | composerImpl.changedInstance(dao) | composerImpl.changedInstance(syncEngine) | composerImpl.changed(queryText) | composerImpl.changed(this.sortState) | composerImpl.changed(this.categoryState) | composerImpl.changedInstance(itemList) | composerImpl.changed(this.jobState);
                    Object start2 = composerImpl.rememberedValue();
                    // Example: a new query string equal to the old one keeps the earlier
                    // ListScreenContent. A new ArrayList with the same elements is a different
                    // instance, so it forces a rebuild.
                    if (invalid || start2 == empty) {
                        ListScreenContent listContent = new ListScreenContent(rooms, itemList, coroutineScope, dao, syncEngine, queryText, this.sortState, this.categoryState, this.jobState, this.queryState, this.filterState);
                        composerImpl.updateRememberedValue(listContent);
                        start2 = listContent;
                    }
                    Function1 onClick = (Function1) start2;
                    composerImpl.endReplaceGroup();
                    // The remembered ListScreenContent is passed as the Function1 argument, and
                    // the list gets the same fillModifier as the column.
                    CardComposable.LazyList(fillModifier, null, null, null, null, null, false, null, onClick, composer, 6, 510);
                    // Closes the node opened by startReusableNode. Everything emitted in between
                    // becomes its content, so the two calls must stay paired on the drawing path.
                    composerImpl.endNode();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
