/*
 * Builds a location's rooms screen, two section header rows and a single room row. roomsScreen
 * remembers a database, its room DAO, a sync engine and a coroutine scope once. It collects the
 * location's rooms as state, filters them by a remembered search query, and splits them into
 * default and custom lists passed to scaffoldContent. The same remembered state holders then
 * decide which of three blocks are drawn: add, edit or delete. All four functions record changed
 * arguments in a dirty mask, skip when nothing changed, and register themselves to rerun on
 * invalidation.
 */
package app.backup2;

import kotlin.coroutines.EmptyCoroutineContext;
import app.ui3.MaterialComponents;
import app.ralvatra.RalvaTraLineContent;
import app.navigation.CoroutineLaunchAction;
import app.navigation.OutboxSendLambda;
import androidx.compose.runtime.internal.ComposableLambda;
import app.schedule.ui.DefaultFormValues;
import app.sync.SyncEngine;
import app.timeclock.ui.ActionAdapterKt;
import Y.d6_2;
import androidx.compose.material3.Typography;
import Y.a0_2;
import Y.N6_2;
import Y.w_2;
import Y.q4;
import Y.z4_2;
import app.ui4.ConfirmDialog;
import A.a_2;
import kotlin.Unit;
import P0.f_2;
import kotlin.text.StringsKt;
import androidx.compose.ui.text.TextStyle;
import text.TextStyle2;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import m0.i_2;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.layout.MeasurePolicy;
import z.e_2;
import androidx.compose.runtime.State;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import room.AppDatabase;
import room.rooms.RoomDao;
import room.rooms.RoomEntity;

public abstract class RoomScreens {
    /**
     * Header row for the custom rooms: a heading that takes the leftover width, then buttons keyed
     * roomActionL, roomActionM and roomActionN. They appear for the first, second and third
     * callbacks in that order, even though onThirdButtonClick is the first parameter. Callers must
     * therefore match handlers by name, not by position.
     */
    public static final void customRoomsSection(final Function0 onThirdButtonClick, final Function0 onFirstButtonClick, final Function0 onSecondButtonClick, Composer $composer, final int $changed) {

        Composer $composer2 = $composer;
        $composer2.startRestartGroup(-1758393173);
        int $dirty = $changed;
        // Each callback owns a bit pair in the dirty mask: 4/2 for onThirdButtonClick, 32/16 for
        // onFirstButtonClick and 256/128 for onSecondButtonClick. The higher bit of a pair means
        // the composer saw a new value.
        if ($composer2.changed(onThirdButtonClick)) {
            $dirty |= 4;
        } else {
            $dirty |= 2;
        }
        if ($composer2.changed(onFirstButtonClick)) {
            $dirty |= 32;
        } else {
            $dirty |= 16;
        }
        if ($composer2.changed(onSecondButtonClick)) {
            $dirty |= 256;
        } else {
            $dirty |= 128;
        }
        // 147 keeps bits 1, 2, 16 and 128. With no callback changed the mask holds 2, 16 and 128,
        // giving 146, so the body may be skipped. A changed callback (for example 4 instead of 2
        // gives 144), or bit 1 from a forced rerun, makes the value differ and the row is rebuilt.
        if (($dirty & 147) != 146 || !$composer2.getSkipping()) {
            Modifier modifier = e_2.C(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 16, 8);

            Alignment.Vertical start = Alignment.Companion.getCenterVertically();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), start, $composer2, 48);
            int compoundKeyHash = Long.hashCode($composer2.getCompoundKeyHash());

            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer2, modifier);
            Function0 factory = f_2.b;
            $composer2.startReusableNode();
            // On first composition a new node is created from the factory; on later passes the
            // existing node is used instead.
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            // Layout node setup: measure policy, locals, key hash and modifier
            b0.s_2.z(f_2.f, $composer2, measurePolicy);
            b0.s_2.z(f_2.e, $composer2, localMap);
            b0.s_2.p($composer2, compoundKeyHash, f_2.g);
            b0.s_2.v($composer2, f_2.h);
            b0.s_2.z(f_2.d, $composer2, materializedModifier);
            // The heading uses the theme's titleMedium style with its font weight set to normal.
            TextStyle headingStyle = TextStyle2.copy(((Typography) $composer2.consume(N6_2.a)).getTitleMedium(), 0L, 0L, FontWeight.Companion.getNormal(), null, 0L, null, 0L, null, 16777211);
            if (!(1.0f > 0.0)) {
                a_2.a("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill on lets the heading take all width the buttons leave, so the
            // buttons line up at the row's end.
            d6_2.b("Custom Rooms", new LayoutWeightElement(1.0f, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, headingStyle, $composer2, 6, 0, 131068);
            // Shifting by 3 moves onFirstButtonClick's bits 16/32 down to 2/4, where the callee
            // reads its first argument's change state. The next call shifts by 6 for bits 128/256.
            q4.v(onFirstButtonClick, null, false, null, null, null, RoomActionKeys.roomActionL, $composer2, (($dirty >> 3) & 14) | 805306368, 510);
            q4.v(onSecondButtonClick, null, false, null, null, null, RoomActionKeys.roomActionM, $composer2, (($dirty >> 6) & 14) | 805306368, 510);
            // onThirdButtonClick already sits at bits 2/4, so it passes through unshifted.
            q4.v(onThirdButtonClick, null, false, null, null, null, RoomActionKeys.roomActionN, $composer2, ($dirty & 14) | 805306368, 510);
            // Closes the row node opened by startReusableNode.
            $composer2.endNode();
        } else {
            $composer2.skipToGroupEnd();
        }
        // When a restart scope is returned, the lambda below reruns the whole function with the
        // captured arguments.
        ScopeUpdateScope recomposeScopeEndRestartGroup = $composer2.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // OR-ing 1 sets bit 1, which is part of the 147 mask. A rerun therefore cannot match
            // 146 and always executes the body.
            recomposeScopeEndRestartGroup.updateScope((c, i) -> { customRoomsSection(onThirdButtonClick, onFirstButtonClick, onSecondButtonClick, c, RecomposeScopeImplKt.updateChangedFlags($changed | 1)); return Unit.INSTANCE; });
        }
    }



    /**
     * Header row for the default rooms: the heading filling leftover width, then buttons keyed
     * roomActionJ and roomActionK for the first and second callbacks, in parameter order.
     */
    public static final void defaultRoomsSection(final Function0 onFirstButtonClick, final Function0 onSecondButtonClick, Composer $composer, final int $changed) {

        Composer $composer2 = $composer;
        $composer2.startRestartGroup(660561072);
        int $dirty = $changed;
        if ($composer2.changed(onFirstButtonClick)) {
            $dirty |= 4;
        } else {
            $dirty |= 2;
        }
        if ($composer2.changed(onSecondButtonClick)) {
            $dirty |= 32;
        } else {
            $dirty |= 16;
        }
        // 19 keeps bits 1, 2 and 16. Two unchanged callbacks give 2 + 16 = 18, and only then, with
        // a skipping composer, is the row skipped.
        if (($dirty & 19) != 18 || !$composer2.getSkipping()) {
            Modifier modifier = e_2.C(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 16, 8);

            Alignment.Vertical start = Alignment.Companion.getCenterVertically();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), start, $composer2, 48);
            int compoundKeyHash = Long.hashCode($composer2.getCompoundKeyHash());

            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer2, modifier);
            Function0 factory = f_2.b;
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            // Layout node setup: measure policy, locals, key hash and modifier
            b0.s_2.z(f_2.f, $composer2, measurePolicy);
            b0.s_2.z(f_2.e, $composer2, localMap);
            b0.s_2.p($composer2, compoundKeyHash, f_2.g);
            b0.s_2.v($composer2, f_2.h);
            b0.s_2.z(f_2.d, $composer2, materializedModifier);
            TextStyle headingStyle = TextStyle2.copy(((Typography) $composer2.consume(N6_2.a)).getTitleMedium(), 0L, 0L, FontWeight.Companion.getNormal(), null, 0L, null, 0L, null, 16777211);
            if (!(1.0f > 0.0)) {
                a_2.a("invalid weight; must be greater than zero");
            }
            LayoutWeightElement weightModifier = new LayoutWeightElement(1.0f, true);
            d6_2.b("Defaults", weightModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, headingStyle, $composer2, 6, 0, 131068);
            // Here onFirstButtonClick sits at bits 2/4 and passes unshifted, while
            // onSecondButtonClick's 16/32 are shifted by 3.
            q4.v(onFirstButtonClick, null, false, null, null, null, RoomActionKeys.roomActionJ, $composer2, ($dirty & 14) | 805306368, 510);
            q4.v(onSecondButtonClick, null, false, null, null, null, RoomActionKeys.roomActionK, $composer2, (($dirty >> 3) & 14) | 805306368, 510);
            $composer2.endNode();
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScopeEndRestartGroup = $composer2.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // Same rerun rule as above: bit 1 makes the masked value differ from 18.
            recomposeScopeEndRestartGroup.updateScope((c, i) -> { defaultRoomsSection(onFirstButtonClick, onSecondButtonClick, c, RecomposeScopeImplKt.updateChangedFlags($changed | 1)); return Unit.INSTANCE; });
        }
    }



    /**
     * The only tracked argument is locationId; everything else lives in remembered slots that
     * persist across recompositions of this call. Rooms go from the DAO's flow into roomsState,
     * through the search filter and the default/custom split, into scaffoldContent. The state
     * holders are read afterwards to pick which extra blocks to draw.
     */
    public static final void roomsScreen(final String locationId, Composer $composer, final int $changed) {

        Composer $composer2 = $composer;
        $composer2.startRestartGroup(-1826611568);
        int $dirty = $changed;
        if ($composer2.changed(locationId)) {
            $dirty |= 4;
        } else {
            $dirty |= 2;
        }
        // A changed locationId sets 4, so & 3 is 0 and the body runs. Unchanged sets 2, and only
        // then may the composer skip.
        if (($dirty & 3) != 2 || !$composer2.getSkipping()) {
            Context context = (Context) $composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            $composer2.startReplaceGroup(-2011565998);
            Object rememberedDatabase = $composer2.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Each remembered object is built only while its slot is still empty, on first
            // composition. The database lookup, DAO and sync engine are made once and reused by
            // every later pass.
            if (rememberedDatabase == empty) {
                rememberedDatabase = AppDatabase.Companion.get(context);
                $composer2.updateRememberedValue(rememberedDatabase);
            }
            AppDatabase appDatabase = (AppDatabase) rememberedDatabase;
            Object rememberedDao = w_2.f($composer2, false, -2011564054);
            if (rememberedDao == empty) {
                rememberedDao = appDatabase.roomDao();
                $composer2.updateRememberedValue(rememberedDao);
            }
            final RoomDao roomDao = (RoomDao) rememberedDao;
            Object rememberedSyncEngine = w_2.f($composer2, false, -2011562705);
            if (rememberedSyncEngine == empty) {
                // The engine is built on the same database instance the DAO came from.
                rememberedSyncEngine = new SyncEngine(appDatabase, new DefaultFormValues(14));
                $composer2.updateRememberedValue(rememberedSyncEngine);
            }
            final SyncEngine syncEngine = (SyncEngine) rememberedSyncEngine;
            $composer2.endReplaceGroup();
            Object rememberedScope = $composer2.rememberedValue();
            if (rememberedScope == empty) {
                // The scope belongs to the composition and is cancelled when this call leaves it,
                // so work launched from the actions below is tied to the screen.
                rememberedScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, $composer2);
                $composer2.updateRememberedValue(rememberedScope);
            }
            final CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            // Until the flow emits, roomsState holds an empty list, so the screen first renders
            // with no rooms and both lists empty.
            final State roomsState = SnapshotStateKt.collectAsState(roomDao.getAllRoomsFlow(locationId), CollectionsKt.emptyList(), null, $composer2, 48, 2);
            $composer2.startReplaceGroup(-2011555888);
            Object rememberedQuery = $composer2.rememberedValue();
            if (rememberedQuery == empty) {
                rememberedQuery = b0.s_2.r("");
                $composer2.updateRememberedValue(rememberedQuery);
            }
            // searchQuery holds the text the filter below matches against. It is also handed to
            // scaffoldContent.
            final MutableState searchQuery = (MutableState) rememberedQuery;
            $composer2.endReplaceGroup();
            Object[] addDialogKeys = new Object[0];
            $composer2.startReplaceGroup(-2011553526);
            Object rememberedAddDialogInit = $composer2.rememberedValue();
            if (rememberedAddDialogInit == empty) {
                rememberedAddDialogInit = new DefaultFormValues(15);
                $composer2.updateRememberedValue(rememberedAddDialogInit);
            }
            final Function0 addDialogInit = (Function0) rememberedAddDialogInit;
            $composer2.endReplaceGroup();
            // showAddDialog, newRoomName and editName each come from i_2.d with an empty key array
            // and a remembered initializer, so each initializer object is created once.
            final MutableState showAddDialog = (MutableState) i_2.d(addDialogKeys, addDialogInit, $composer2, 48);
            Object[] newRoomNameKeys = new Object[0];
            $composer2.startReplaceGroup(-2011551417);
            Object rememberedNewRoomNameInit = $composer2.rememberedValue();
            if (rememberedNewRoomNameInit == empty) {
                rememberedNewRoomNameInit = new DefaultFormValues(16);
                $composer2.updateRememberedValue(rememberedNewRoomNameInit);
            }
            final Function0 newRoomNameInit = (Function0) rememberedNewRoomNameInit;
            $composer2.endReplaceGroup();
            final MutableState newRoomName = (MutableState) i_2.d(newRoomNameKeys, newRoomNameInit, $composer2, 48);
            $composer2.startReplaceGroup(-2011549889);
            Object rememberedEditingRoom = $composer2.rememberedValue();
            if (rememberedEditingRoom == empty) {
                // editingRoom and roomToDelete start null. A non-null room in either opens the
                // edit or delete block further down.
                rememberedEditingRoom = b0.s_2.r(null);
                $composer2.updateRememberedValue(rememberedEditingRoom);
            }
            final MutableState editingRoom = (MutableState) rememberedEditingRoom;
            $composer2.endReplaceGroup();
            Object[] editNameKeys = new Object[0];
            $composer2.startReplaceGroup(-2011547097);
            Object rememberedEditNameInit = $composer2.rememberedValue();
            if (rememberedEditNameInit == empty) {
                rememberedEditNameInit = new DefaultFormValues(17);
                $composer2.updateRememberedValue(rememberedEditNameInit);
            }
            final Function0 editNameInit = (Function0) rememberedEditNameInit;
            $composer2.endReplaceGroup();
            final MutableState editName = (MutableState) i_2.d(editNameKeys, editNameInit, $composer2, 48);
            $composer2.startReplaceGroup(-2011545537);
            Object rememberedRoomToDelete = $composer2.rememberedValue();
            if (rememberedRoomToDelete == empty) {
                rememberedRoomToDelete = b0.s_2.r(null);
                $composer2.updateRememberedValue(rememberedRoomToDelete);
            }
            final MutableState roomToDelete = (MutableState) rememberedRoomToDelete;
            $composer2.endReplaceGroup();
            List rooms = (List) roomsState.getValue();
            String query = (String) searchQuery.getValue();
            $composer2.startReplaceGroup(-2011543258);
            // Using | rather than || makes both changed calls run on every pass. The filtered list
            // is rebuilt when the collected list or the query differs from last time, and
            // otherwise the previous result is reused.
            boolean filterChanged = $composer2.changed(rooms) | $composer2.changed(query);
            Object rememberedFiltered = $composer2.rememberedValue();
            if (filterChanged || rememberedFiltered == empty) {
                // A blank query such as "  " keeps the collected list object itself. Any other
                // query copies matching rooms into a new list, keeping their original order.
                if (StringsKt.isBlank((String) searchQuery.getValue())) {
                    rememberedFiltered = (List) roomsState.getValue();
                } else {
                    Iterable allRooms = (List) roomsState.getValue();
                    ArrayList matchingRooms = new ArrayList<>();
                    rememberedFiltered = matchingRooms;
                    for (Object room : allRooms) {
                        // The name must contain the query, ignoring case.
                        // "kitchen" matches "Kitchen" and "Kitchen 2".
                        if (StringsKt.contains((CharSequence) ((RoomEntity) room).getName(), (CharSequence) searchQuery.getValue(), true)) {
                            matchingRooms.add(room);
                        }
                    }
                }
                $composer2.updateRememberedValue(rememberedFiltered);
            }
            Iterable visibleRooms = (List) rememberedFiltered;
            $composer2.endReplaceGroup();
            // Two passes split the visible rooms by isDefault, each keeping filter order. These
            // lists are rebuilt on every pass; a search that matches only custom rooms leaves
            // defaultRooms empty.
            final ArrayList defaultRooms = new ArrayList<>();
            for (Object room : visibleRooms) {
                if (((RoomEntity) room).isDefault()) {
                    defaultRooms.add(room);
                }
            }
            final ArrayList customRooms = new ArrayList<>();
            for (Object room : visibleRooms) {
                if (!((RoomEntity) room).isDefault()) {
                    customRooms.add(room);
                }
            }
            // scaffoldContent gets both lists plus every state holder, the same MutableState
            // objects whose values decide the blocks below.
            ComposableLambda scaffoldContent = j0.i_2.c(-1128159649, new RalvaTraLineContent(defaultRooms, coroutineScope, roomDao, syncEngine, locationId, newRoomName, showAddDialog, customRooms, editName, searchQuery, editingRoom, roomToDelete), $composer2);



            z4_2.a(null, null, null, null, null, 0, 0L, 0L, null, scaffoldContent, $composer2, 805306368, 511);
            $composer2.startReplaceGroup(-2011321152);
            // The add block is drawn only while showAddDialog holds true. Its replace group keeps
            // the slots of later code aligned whether or not it appears.
            if ((Boolean) showAddDialog.getValue()) {
                $composer2.startReplaceGroup(-2011320598);
                // The dismiss action is rebuilt only when the showAddDialog holder reports a
                // change or the slot is empty.
                boolean addDialogChanged = $composer2.changed(showAddDialog);
                Object rememberedDismissAdd = $composer2.rememberedValue();
                if (addDialogChanged || rememberedDismissAdd == empty) {
                    rememberedDismissAdd = new SetStateAction(showAddDialog, 11);
                    $composer2.updateRememberedValue(rememberedDismissAdd);
                }
                Function0 onDismissAdd = (Function0) rememberedDismissAdd;
                $composer2.endReplaceGroup();
                // The confirm content is built fresh each pass, capturing the engine, name state,
                // rooms state, flag, location, scope and DAO.
                OutboxSendLambda addConfirmContent = new OutboxSendLambda(syncEngine, newRoomName, roomsState, showAddDialog, locationId, coroutineScope, roomDao);
                MaterialComponents.button(onDismissAdd, j0.i_2.c(-1208805277, addConfirmContent, $composer2), null, j0.i_2.c(-1793576927, new SyncSectionContent(showAddDialog, 3), $composer2), RoomActionKeys.roomActionD, j0.i_2.c(1624232894, new SyncSectionContent(newRoomName, 4), $composer2), null, 0L, 0L, 0L, 0L, 0.0f, null, $composer2, 1772592, 16276);
            }
            $composer2.endReplaceGroup();
            RoomEntity roomEntity = (RoomEntity) editingRoom.getValue();
            $composer2.startReplaceGroup(-2011262482);
            // The edit block appears while editingRoom holds a room. roomEntity is read once here,
            // and that same object is what the confirm content captures.
            if (roomEntity != null) {
                $composer2.startReplaceGroup(-925624890);
                Object rememberedDismissEdit = $composer2.rememberedValue();
                // Keyed on nothing, because editingRoom is a remembered holder whose identity
                // stays fixed, so one dismiss action serves every pass.
                if (rememberedDismissEdit == empty) {
                    rememberedDismissEdit = new SetStateAction(editingRoom, 12);
                    $composer2.updateRememberedValue(rememberedDismissEdit);
                }
                Function0 onDismissEdit = (Function0) rememberedDismissEdit;
                $composer2.endReplaceGroup();
                OutboxSendLambda editConfirmContent = new OutboxSendLambda(editName, coroutineScope, roomEntity, roomDao, syncEngine, locationId, editingRoom);
                MaterialComponents.button(onDismissEdit, j0.i_2.c(-1793335513, editConfirmContent, $composer2), null, j0.i_2.c(-1773794391, new SyncSectionContent(editingRoom, 5), $composer2), RoomActionKeys.roomActionH, j0.i_2.c(-1744482708, new SyncSectionContent(editName, 6), $composer2), null, 0L, 0L, 0L, 0L, 0.0f, null, $composer2, 1772598, 16276);
            }
            $composer2.endReplaceGroup();
            RoomEntity roomEntity2 = (RoomEntity) roomToDelete.getValue();
            // The delete block appears while roomToDelete is non-null, and its message quotes the
            // room's name. A room named Kitchen gives "Are you sure you want to delete
            // 'Kitchen'?".
            if (roomEntity2 != null) {

                String message = "Are you sure you want to delete '" + roomEntity2.getName() + "'?";
                $composer2.startReplaceGroup(-925577464);
                // The action is rebuilt when the scope, room, DAO or sync engine changes, or when
                // ($dirty & 14) == 4, meaning locationId was reported changed on entry. Otherwise
                // the old action with its old captures is reused.
                boolean deleteChanged = $composer2.changed(coroutineScope) | $composer2.changed(roomEntity2) | $composer2.changed(roomDao) | $composer2.changed(syncEngine) | (($dirty & 14) == 4);
                Object rememberedConfirmDelete = $composer2.rememberedValue();
                if (deleteChanged || rememberedConfirmDelete == empty) {
                    CoroutineLaunchAction deleteAction = new CoroutineLaunchAction(coroutineScope, roomEntity2, roomDao, syncEngine, locationId, roomToDelete, 12);
                    $composer2.updateRememberedValue(deleteAction);
                    rememberedConfirmDelete = deleteAction;
                }
                Function0 onConfirmDelete = (Function0) rememberedConfirmDelete;
                Object rememberedDismissDelete = w_2.f($composer2, false, -925565945);
                if (rememberedDismissDelete == empty) {
                    rememberedDismissDelete = new SetStateAction(roomToDelete, 10);
                    $composer2.updateRememberedValue(rememberedDismissDelete);
                }
                Function0 onDismissDelete = (Function0) rememberedDismissDelete;
                $composer2.endReplaceGroup();

                // Title, message and button label are fixed text; the confirm and dismiss actions
                // come from the remembered slots above.
                ConfirmDialog.show("Delete Room", message, onConfirmDelete, onDismissDelete, "Delete", false, false, null, null, $composer2, 27654, 480);
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScopeEndRestartGroup = $composer2.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // Rerun with bit 1 set: & 3 then cannot equal 2, so the screen body runs again.
            recomposeScopeEndRestartGroup.updateScope((c, i) -> { roomsScreen(locationId, c, RecomposeScopeImplKt.updateChangedFlags($changed | 1)); return Unit.INSTANCE; });
        }
    }




    /**
     * One room line: the room's enabled flag paired with an adapted onToggle callback, the name
     * filling leftover width, then move-up and move-down buttons drawn only when their flags are
     * true.
     */
    public static final void roomRow(final RoomEntity room, final boolean showMoveUp, final boolean showMoveDown, final Function0 onToggle, final Function0 onMoveUp, final Function0 onMoveDown, Composer $composer, final int $changed) {

        Composer $composer2 = $composer;
        $composer2.startRestartGroup(1284071720);
        int $dirty = $changed;
        if ($composer2.changed(room)) {
            $dirty |= 4;
        } else {
            $dirty |= 2;
        }
        // onToggle is always checked, setting 2048 when changed and 1024 otherwise.
        $dirty |= $composer2.changed(onToggle) ? 2048 : 1024;
        // 24576 is 8192 + 16384, the onMoveUp pair, and the composer is asked only when the caller
        // left both bits clear. 196608 does the same for onMoveDown's 65536/131072.
        if (($changed & 24576) == 0) {
            $dirty |= $composer2.changed(onMoveUp) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty |= $composer2.changed(onMoveDown) ? 131072 : 65536;
        }
        // 74899 keeps bit 1 and the lower bit of six pairs (2, 16, 128, 1024, 8192, 65536); 74898
        // is that set without bit 1. The body is skipped only when all six read unchanged and the
        // composer is skipping.
        if (($dirty & 74899) != 74898 || !$composer2.getSkipping()) {
            Modifier modifier = e_2.C(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 16, 6);

            Alignment.Vertical start = Alignment.Companion.getCenterVertically();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), start, $composer2, 48);
            int compoundKeyHash = Long.hashCode($composer2.getCompoundKeyHash());

            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer2, modifier);
            Function0 factory = f_2.b;
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            // Layout node setup: measure policy, locals, key hash and modifier
            b0.s_2.z(f_2.f, $composer2, measurePolicy);
            b0.s_2.z(f_2.e, $composer2, localMap);
            b0.s_2.p($composer2, compoundKeyHash, f_2.g);
            b0.s_2.v($composer2, f_2.h);
            b0.s_2.z(f_2.d, $composer2, materializedModifier);
            boolean enabled = room.isEnabled();
            $composer2.startReplaceGroup(503864870);
            // 7168 covers 1024, 2048 and 4096. The test is true only when onToggle was seen as
            // changed (2048), so the adapter is rebuilt for a new callback and reused otherwise.
            boolean zChanged = (($dirty & 7168) == 2048);
            Object objRememberedValue = $composer2.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = ActionAdapterKt.adapter(14, onToggle);
                $composer2.updateRememberedValue(objRememberedValue);
            }
            Function1 onCheckedChange = (Function1) objRememberedValue;
            $composer2.endReplaceGroup();
            a0_2.a(enabled, onCheckedChange, null, false, null, $composer2, 0, 60);
            String name = room.getName();
            TextStyle rowStyle = ((Typography) $composer2.consume(N6_2.a)).getBodyLarge();
            if (!(1.0f > 0.0)) {
                a_2.a("invalid weight; must be greater than zero");
            }
            LayoutWeightElement weightModifier = new LayoutWeightElement(1.0f, true);
            d6_2.b(name, weightModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, rowStyle, $composer2, 0, 0, 131068);
            $composer2.startReplaceGroup(503871285);
            // Each optional button has its own replace group, so flipping showMoveUp or
            // showMoveDown does not shift the slots of what follows.
            if (showMoveUp) {
                // Shifting by 12 brings onMoveUp's 8192/16384 down to 2/4; the next call shifts by
                // 15 for onMoveDown's 65536/131072.
                q4.k(onMoveUp, null, false, null, null, RoomActionKeys.roomActionO, $composer2, (($dirty >> 12) & 14) | 1572864, 62);
            }
            $composer2.endReplaceGroup();
            $composer2.startReplaceGroup(503879901);
            if (showMoveDown) {
                q4.k(onMoveDown, null, false, null, null, RoomActionKeys.roomActionP, $composer2, (($dirty >> 15) & 14) | 1572864, 62);
            }
            $composer2.endReplaceGroup();
            $composer2.endNode();
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScopeEndRestartGroup = $composer2.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // The rerun passes every argument again, including both flags, with bit 1 set. Because
            // 74899 includes bit 1 and 74898 lacks it, the skip test fails.
            recomposeScopeEndRestartGroup.updateScope((c, i) -> { roomRow(room, showMoveUp, showMoveDown, onToggle, onMoveUp, onMoveDown, c, RecomposeScopeImplKt.updateChangedFlags($changed | 1)); return Unit.INSTANCE; });
        }
    }
}
