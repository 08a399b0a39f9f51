package app.backup2;

import app.actions2.SyncStepLambda;
import app.ralvatra.RalvaTraLineContent;
import app.navigation.CoroutineLaunchAction;
import app.navigation.OutboxSendLambda;
import app.persistent.ComposableLambda;
import app.persistent.ComposableLambdaFactory;
import app.schedule.ui.DefaultFormValues;
import app.sync.SyncEngine;
import app.timeclock.ui.ActionAdapter;
import app.timeclock.ui.ScreenUpdateLambda;
import app.ui3.AppText;
import app.ui3.AppTypography;
import app.ui3.Checkbox;
import app.ui3.LocalAppColors;
import app.ui3.MaterialComponents;
import app.ui3.RememberHelper;
import app.ui3.RoomRowUpdate;
import app.ui3.ScaffoldKt;
import app.ui4.ConfirmDialog;
import util.Preconditions;
import node.ComposeNodeFactory;
import node.ComposeNodeSetters;
import strings.StringUtils;
import text.TextStyle2;
import font.FontWeightValue2;
import functions.Function0;
import functions.ValueCallback;
import saveable.FormStateHelper;
import collections.EmptyList;
import ui.Alignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierFactory;
import ui.VerticalAlignment2;
import state.Composer;
import state.ComposerEmpty;
import state.ComposerImpl;
import state.CompositionLocalMap;
import state.EffectUtils;
import state.EmptyMarker;
import state.MutableState;
import state.RecomposeScope;
import state.StateFactory;
import layout.Arrangement;
import layout.ColumnLayout;
import layout.MeasurePolicy;
import layout.PaddingModifiers;
import layout.SizeModifiers;
import layout.WeightModifier;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import room.AppDatabase;
import room.rooms.RoomDao;
import room.rooms.RoomEntity;

/**
 * Compose screens for a location's rooms: the screen itself, its default and custom sections, and
 * one row per room. Each composable keeps per-parameter change bits in $dirty, 3 bits per
 * parameter starting at bit 1, with bit 0 meaning a forced recomposition.
 */
public abstract class RoomScreens {
    /**
     * Renders a "Custom Rooms" heading and then the buttons in the order first, second, third. The
     * $dirty slots follow parameter order instead, so onThirdButtonClick owns slot 0.
     */
    public static final void customRoomsSection(final Function0 onThirdButtonClick, final Function0 onFirstButtonClick, final Function0 onSecondButtonClick, Composer $composer, final int $changed) {

        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startGroup(-1758393173);
        int $dirty = $changed;
        // Slot bits: onThirdButtonClick uses 2 (same) or 4 (changed), onFirstButtonClick 16 or 32,
        // onSecondButtonClick 128 or 256.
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
        // 147 keeps bit 0 plus the "same" bit of each slot, and 146 means all three are unchanged
        // and nothing is forced. For example, a changed onFirstButtonClick gives 2|32|128 = 162,
        // and 162 & 147 = 130, so the body runs.
        if (($dirty & 147) != 146 || !$composer2.skipping()) {
            Modifier modifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), 16, 8);

            VerticalAlignment2 start = Alignment.start;
            MeasurePolicy measurePolicy = ColumnLayout.columnPolicy(Arrangement.top, start, $composer2, 48);
            int compoundKeyHash = Long.hashCode($composer2.compoundKeyHash);

            CompositionLocalMap localMap = $composer2.currentLocals();
            Modifier materializedModifier = ModifierFactory.materialize($composer2, modifier);
            ComposeNodeFactory factory = ComposeNodeSetters.factory;
            // A node is created only while inserting. Otherwise the existing node is reused and
            // only its setters are reapplied.
            $composer2.startReusableNode();
            if ($composer2.inserting) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            // Layout node setup: measure policy, locals, key hash and modifier
            StateFactory.set(ComposeNodeSetters.setMeasurePolicy, $composer2, measurePolicy);
            StateFactory.set(ComposeNodeSetters.setLocals, $composer2, localMap);
            StateFactory.setCompositeKeyHash($composer2, compoundKeyHash, ComposeNodeSetters.setHash);
            StateFactory.initialize($composer2, ComposeNodeSetters.initNode);
            StateFactory.set(ComposeNodeSetters.setModifier, $composer2, materializedModifier);
            // The heading style is the typography's heading with the weight forced to regular. The
            // typography comes from the LocalAppColors.JobUiStateKey local.
            TextStyle2 headingStyle = TextStyle2.copy(((AppTypography) $composer2.consume(LocalAppColors.JobUiStateKey)).heading, 0L, 0L, FontWeightValue2.regular, null, 0L, null, 0L, null, 16777211);
            if (!(1.0f > 0.0)) {
                Preconditions.illegalArgument("invalid weight; must be greater than zero");
            }
            AppText.text("Custom Rooms", new WeightModifier(1.0f, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, headingStyle, $composer2, 6, 0, 131068);
            // Shifting by 3 moves onFirstButtonClick's bits (16/32) into labelButton's first slot
            // (2/4). For example, 32 >> 3 = 4.
            MaterialComponents.labelButton(onFirstButtonClick, null, false, null, null, null, RoomActionKeys.customFirstButtonContent, $composer2, (($dirty >> 3) & 14) | 805306368, 510);
            MaterialComponents.labelButton(onSecondButtonClick, null, false, null, null, null, RoomActionKeys.customSecondButtonContent, $composer2, (($dirty >> 6) & 14) | 805306368, 510);
            // onThirdButtonClick already sits in slot 0, so it is masked without a shift.
            MaterialComponents.labelButton(onThirdButtonClick, null, false, null, null, null, RoomActionKeys.customThirdButtonContent, $composer2, ($dirty & 14) | 805306368, 510);
            // Closes the column node opened by startReusableNode.
            $composer2.endGroup(true);
        } else {
            $composer2.skipToGroupEnd();
        }
        // The restart block re-invokes this function with the same arguments and the caller's
        // original $changed. The scope is null when nothing can invalidate it, and then no block
        // is stored.
        RecomposeScope recomposeScopeEndRestartGroup = $composer2.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.updateBlock = new ContentLambda(onThirdButtonClick, onFirstButtonClick, onSecondButtonClick, $changed, 1);
        }
    }



    /**
     * Renders a "Defaults" heading followed by two buttons. onFirstButtonClick is slot 0 (2/4) and
     * onSecondButtonClick is slot 1 (16/32).
     */
    public static final void defaultRoomsSection(final Function0 onFirstButtonClick, final Function0 onSecondButtonClick, Composer $composer, final int $changed) {

        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startGroup(660561072);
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
        // 19 covers bit 0 plus the "same" bits 2 and 16, so 18 means both callbacks are unchanged.
        if (($dirty & 19) != 18 || !$composer2.skipping()) {
            Modifier modifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), 16, 8);

            VerticalAlignment2 start = Alignment.start;
            MeasurePolicy measurePolicy = ColumnLayout.columnPolicy(Arrangement.top, start, $composer2, 48);
            int compoundKeyHash = Long.hashCode($composer2.compoundKeyHash);

            CompositionLocalMap localMap = $composer2.currentLocals();
            Modifier materializedModifier = ModifierFactory.materialize($composer2, modifier);
            ComposeNodeFactory factory = ComposeNodeSetters.factory;
            $composer2.startReusableNode();
            if ($composer2.inserting) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            // Layout node setup: measure policy, locals, key hash and modifier
            StateFactory.set(ComposeNodeSetters.setMeasurePolicy, $composer2, measurePolicy);
            StateFactory.set(ComposeNodeSetters.setLocals, $composer2, localMap);
            StateFactory.setCompositeKeyHash($composer2, compoundKeyHash, ComposeNodeSetters.setHash);
            StateFactory.initialize($composer2, ComposeNodeSetters.initNode);
            StateFactory.set(ComposeNodeSetters.setModifier, $composer2, materializedModifier);
            TextStyle2 headingStyle = TextStyle2.copy(((AppTypography) $composer2.consume(LocalAppColors.JobUiStateKey)).heading, 0L, 0L, FontWeightValue2.regular, null, 0L, null, 0L, null, 16777211);
            if (!(1.0f > 0.0)) {
                Preconditions.illegalArgument("invalid weight; must be greater than zero");
            }
            WeightModifier weightModifier = new WeightModifier(1.0f, true);
            AppText.text("Defaults", weightModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, headingStyle, $composer2, 6, 0, 131068);
            MaterialComponents.labelButton(onFirstButtonClick, null, false, null, null, null, RoomActionKeys.defaultsFirstButtonContent, $composer2, ($dirty & 14) | 805306368, 510);
            MaterialComponents.labelButton(onSecondButtonClick, null, false, null, null, null, RoomActionKeys.defaultsSecondButtonContent, $composer2, (($dirty >> 3) & 14) | 805306368, 510);
            $composer2.endGroup(true);
        } else {
            $composer2.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = $composer2.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.updateBlock = new SyncStepLambda(onFirstButtonClick, onSecondButtonClick, $changed, 3);
        }
    }



    /**
     * Lists the rooms of one location, split into default and custom sections, with add, edit and
     * delete dialogs driven by remembered state.
     */
    public static final void roomsScreen(final String locationId, Composer $composer, final int $changed) {

        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startGroup(-1826611568);
        int $dirty = $changed;
        // locationId is compared by equality, not identity.
        if ($composer2.changedValue(locationId)) {
            $dirty |= 4;
        } else {
            $dirty |= 2;
        }
        if (($dirty & 3) != 2 || !$composer2.skipping()) {
            Context context = (Context) $composer2.consume(AndroidCompositionLocals_androidKt.LocalContext);
            // The database, DAO and sync engine are remembered once, with no key. A new locationId
            // reuses the same instances.
            $composer2.startReplaceGroup(-2011565998);
            Object rememberedDatabase = $composer2.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (rememberedDatabase == empty) {
                rememberedDatabase = AppDatabase.Companion.get(context);
                $composer2.updateRememberedValue(rememberedDatabase);
            }
            AppDatabase appDatabase = (AppDatabase) rememberedDatabase;
            Object rememberedDao = RememberHelper.nextGroupValue($composer2, false, -2011564054);
            if (rememberedDao == empty) {
                rememberedDao = appDatabase.roomDao();
                $composer2.updateRememberedValue(rememberedDao);
            }
            final RoomDao roomDao = (RoomDao) rememberedDao;
            Object rememberedSyncEngine = RememberHelper.nextGroupValue($composer2, false, -2011562705);
            if (rememberedSyncEngine == empty) {
                rememberedSyncEngine = new SyncEngine(appDatabase, new DefaultFormValues(14));
                $composer2.updateRememberedValue(rememberedSyncEngine);
            }
            final SyncEngine syncEngine = (SyncEngine) rememberedSyncEngine;
            $composer2.endGroup(false);
            Object rememberedScope = $composer2.rememberedValue();
            if (rememberedScope == empty) {
                // This scope belongs to the composition, so coroutines launched from the dialogs
                // are cancelled when this screen leaves it.
                rememberedScope = EffectUtils.rememberCoroutineScope($composer2);
                $composer2.updateRememberedValue(rememberedScope);
            }
            final CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            // Until the DAO flow emits, rooms is the empty list, so both sections render with no
            // rows.
            final MutableState roomsState = StateFactory.collectAsState(roomDao.getAllRoomsFlow(locationId), EmptyList.EMPTY, null, $composer2, 48, 2);
            $composer2.startReplaceGroup(-2011555888);
            Object rememberedQuery = $composer2.rememberedValue();
            if (rememberedQuery == empty) {
                // The search query is plain remembered state, unlike the dialog fields below,
                // which go through the saveable helper.
                rememberedQuery = StateFactory.mutableStateOf("");
                $composer2.updateRememberedValue(rememberedQuery);
            }
            final MutableState searchQuery = (MutableState) rememberedQuery;
            $composer2.endGroup(false);
            // The key arrays are empty, so no key change ever resets the add, new-name or
            // edit-name state.
            Object[] addDialogKeys = new Object[0];
            $composer2.startReplaceGroup(-2011553526);
            Object rememberedAddDialogInit = $composer2.rememberedValue();
            if (rememberedAddDialogInit == empty) {
                rememberedAddDialogInit = new DefaultFormValues(15);
                $composer2.updateRememberedValue(rememberedAddDialogInit);
            }
            final Function0 addDialogInit = (Function0) rememberedAddDialogInit;
            $composer2.endGroup(false);
            final MutableState showAddDialog = (MutableState) FormStateHelper.rememberWithKeys(addDialogKeys, addDialogInit, $composer2, 48);
            Object[] newRoomNameKeys = new Object[0];
            $composer2.startReplaceGroup(-2011551417);
            Object rememberedNewRoomNameInit = $composer2.rememberedValue();
            if (rememberedNewRoomNameInit == empty) {
                rememberedNewRoomNameInit = new DefaultFormValues(16);
                $composer2.updateRememberedValue(rememberedNewRoomNameInit);
            }
            final Function0 newRoomNameInit = (Function0) rememberedNewRoomNameInit;
            $composer2.endGroup(false);
            final MutableState newRoomName = (MutableState) FormStateHelper.rememberWithKeys(newRoomNameKeys, newRoomNameInit, $composer2, 48);
            $composer2.startReplaceGroup(-2011549889);
            Object rememberedEditingRoom = $composer2.rememberedValue();
            if (rememberedEditingRoom == empty) {
                // A null editingRoom keeps the edit dialog hidden.
                rememberedEditingRoom = StateFactory.mutableStateOf(null);
                $composer2.updateRememberedValue(rememberedEditingRoom);
            }
            final MutableState editingRoom = (MutableState) rememberedEditingRoom;
            $composer2.endGroup(false);
            Object[] editNameKeys = new Object[0];
            $composer2.startReplaceGroup(-2011547097);
            Object rememberedEditNameInit = $composer2.rememberedValue();
            if (rememberedEditNameInit == empty) {
                rememberedEditNameInit = new DefaultFormValues(17);
                $composer2.updateRememberedValue(rememberedEditNameInit);
            }
            final Function0 editNameInit = (Function0) rememberedEditNameInit;
            $composer2.endGroup(false);
            final MutableState editName = (MutableState) FormStateHelper.rememberWithKeys(editNameKeys, editNameInit, $composer2, 48);
            $composer2.startReplaceGroup(-2011545537);
            Object rememberedRoomToDelete = $composer2.rememberedValue();
            if (rememberedRoomToDelete == empty) {
                // A null roomToDelete keeps the delete confirmation hidden.
                rememberedRoomToDelete = StateFactory.mutableStateOf(null);
                $composer2.updateRememberedValue(rememberedRoomToDelete);
            }
            final MutableState roomToDelete = (MutableState) rememberedRoomToDelete;
            $composer2.endGroup(false);
            List rooms = (List) roomsState.getValue();
            String query = (String) searchQuery.getValue();
            $composer2.startReplaceGroup(-2011543258);
            // Non-short-circuit | makes both changedValue calls run, so each always advances its
            // own slot. The filtered list is rebuilt only when the room list or the query differs
            // by equality.
            boolean filterChanged = $composer2.changedValue(rooms) | $composer2.changedValue(query);
            Object rememberedFiltered = $composer2.rememberedValue();
            if (filterChanged || rememberedFiltered == empty) {
                // A blank query, including whitespace only, shows the unfiltered list instance
                // itself.
                if (StringUtils.isBlank((String) searchQuery.getValue())) {
                    rememberedFiltered = (List) roomsState.getValue();
                } else {
                    Iterable allRooms = (List) roomsState.getValue();
                    ArrayList matchingRooms = new ArrayList<>();
                    rememberedFiltered = matchingRooms;
                    for (Object room : allRooms) {
                        // The whole name must match, ignoring case; a substring is not enough.
                        // "kitchen" matches "Kitchen" but not "Kitchen 2".
                        if (StringUtils.equalsIgnoreCase(((RoomEntity) room).getName(), (String) searchQuery.getValue(), true)) {
                            matchingRooms.add(room);
                        }
                    }
                }
                $composer2.updateRememberedValue(rememberedFiltered);
            }
            Iterable visibleRooms = (List) rememberedFiltered;
            $composer2.endGroup(false);
            // Every visible room lands in exactly one of the two lists, in the filtered list's
            // order.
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
            // The scaffold content receives both lists and every state holder, so rows and buttons
            // can open the dialogs defined below.
            ComposableLambda scaffoldContent = ComposableLambdaFactory.create(-1128159649, new RalvaTraLineContent(defaultRooms, coroutineScope, roomDao, syncEngine, locationId, newRoomName, showAddDialog, customRooms, editName, searchQuery, editingRoom, roomToDelete), $composer2);



            ScaffoldKt.Scaffold(null, null, null, null, null, 0, 0L, 0L, null, scaffoldContent, $composer2, 805306368, 511);
            $composer2.startReplaceGroup(-2011321152);
            // The add dialog is shown for as long as showAddDialog holds true.
            if ((Boolean) showAddDialog.getValue()) {
                $composer2.startReplaceGroup(-2011320598);
                // showAddDialog is the same remembered object on every pass, so this action is
                // effectively built once.
                boolean addDialogChanged = $composer2.changedValue(showAddDialog);
                Object rememberedDismissAdd = $composer2.rememberedValue();
                if (addDialogChanged || rememberedDismissAdd == empty) {
                    rememberedDismissAdd = new SetStateAction(showAddDialog, 11);
                    $composer2.updateRememberedValue(rememberedDismissAdd);
                }
                Function0 onDismissAdd = (Function0) rememberedDismissAdd;
                $composer2.endGroup(false);
                OutboxSendLambda addConfirmContent = new OutboxSendLambda(syncEngine, newRoomName, roomsState, showAddDialog, locationId, coroutineScope, roomDao);
                MaterialComponents.button(onDismissAdd, ComposableLambdaFactory.create(-1208805277, addConfirmContent, $composer2), null, ComposableLambdaFactory.create(-1793576927, new SyncSectionContent(showAddDialog, 3), $composer2), RoomActionKeys.addRoomDialogHeader, ComposableLambdaFactory.create(1624232894, new SyncSectionContent(newRoomName, 4), $composer2), null, 0L, 0L, 0L, 0L, 0.0f, null, $composer2, 1772592, 16276);
            }
            $composer2.endGroup(false);
            // The edit dialog appears whenever a room is set. Its confirm content captures the
            // room read in this composition.
            RoomEntity roomEntity = (RoomEntity) editingRoom.getValue();
            $composer2.startReplaceGroup(-2011262482);
            if (roomEntity != null) {
                $composer2.startReplaceGroup(-925624890);
                Object rememberedDismissEdit = $composer2.rememberedValue();
                if (rememberedDismissEdit == empty) {
                    rememberedDismissEdit = new SetStateAction(editingRoom, 12);
                    $composer2.updateRememberedValue(rememberedDismissEdit);
                }
                Function0 onDismissEdit = (Function0) rememberedDismissEdit;
                $composer2.endGroup(false);
                OutboxSendLambda editConfirmContent = new OutboxSendLambda(editName, coroutineScope, roomEntity, roomDao, syncEngine, locationId, editingRoom);
                MaterialComponents.button(onDismissEdit, ComposableLambdaFactory.create(-1793335513, editConfirmContent, $composer2), null, ComposableLambdaFactory.create(-1773794391, new SyncSectionContent(editingRoom, 5), $composer2), RoomActionKeys.editRoomDialogHeader, ComposableLambdaFactory.create(-1744482708, new SyncSectionContent(editName, 6), $composer2), null, 0L, 0L, 0L, 0L, 0.0f, null, $composer2, 1772598, 16276);
            }
            $composer2.endGroup(false);
            RoomEntity roomEntity2 = (RoomEntity) roomToDelete.getValue();
            if (roomEntity2 != null) {

                // The prompt quotes the room's name as stored.
                String message = "Are you sure you want to delete '" + roomEntity2.getName() + "'?";
                $composer2.startReplaceGroup(-925577464);
                // ($dirty & 14) == 4 means locationId was reported changed. Any change here
                // rebuilds the delete action so it never acts on a previous room, location, DAO or
                // engine.
                boolean deleteChanged = $composer2.changed(coroutineScope) | $composer2.changedValue(roomEntity2) | $composer2.changed(roomDao) | $composer2.changed(syncEngine) | (($dirty & 14) == 4);
                Object rememberedConfirmDelete = $composer2.rememberedValue();
                if (deleteChanged || rememberedConfirmDelete == empty) {
                    CoroutineLaunchAction deleteAction = new CoroutineLaunchAction(coroutineScope, roomEntity2, roomDao, syncEngine, locationId, roomToDelete, 12);
                    $composer2.updateRememberedValue(deleteAction);
                    rememberedConfirmDelete = deleteAction;
                }
                Function0 onConfirmDelete = (Function0) rememberedConfirmDelete;
                // The dismiss action captures only the roomToDelete holder, so it is built once.
                Object rememberedDismissDelete = RememberHelper.nextGroupValue($composer2, false, -925565945);
                if (rememberedDismissDelete == empty) {
                    rememberedDismissDelete = new SetStateAction(roomToDelete, 10);
                    $composer2.updateRememberedValue(rememberedDismissDelete);
                }
                Function0 onDismissDelete = (Function0) rememberedDismissDelete;
                $composer2.endGroup(false);

                ConfirmDialog.show("Delete Room", message, onConfirmDelete, onDismissDelete, "Delete", false, false, null, $composer2, 27654, 224);
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = $composer2.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.updateBlock = new ScreenUpdateLambda(locationId, $changed, 28);
        }
    }




    /**
     * One room row: an enable checkbox, the name, and optional move-up and move-down buttons. Only
     * room, onToggle, onMoveUp and onMoveDown are compared here. The showMoveUp and showMoveDown
     * slots (bits 4–6 and 7–9) keep whatever the caller passed.
     */
    public static final void roomRow(final RoomEntity room, final boolean showMoveUp, final boolean showMoveDown, final Function0 onToggle, final Function0 onMoveUp, final Function0 onMoveDown, Composer $composer, final int $changed) {

        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startGroup(1284071720);
        int $dirty = $changed;
        if ($composer2.changedValue(room)) {
            $dirty |= 4;
        } else {
            $dirty |= 2;
        }
        // onToggle is slot 3: 1024 means same and 2048 means changed. It is always compared,
        // whatever the caller reported.
        $dirty |= $composer2.changed(onToggle) ? 2048 : 1024;
        // onMoveUp (8192/16384) and onMoveDown (65536/131072) are compared only when the caller
        // left their slot bits at zero.
        if (($changed & 24576) == 0) {
            $dirty |= $composer2.changed(onMoveUp) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty |= $composer2.changed(onMoveDown) ? 131072 : 65536;
        }
        // 74899 includes the "same" bits 16 and 128 of showMoveUp and showMoveDown, which this
        // method never sets itself. The row can skip only if the caller passed both flags as
        // unchanged.
        if (($dirty & 74899) != 74898 || !$composer2.skipping()) {
            Modifier modifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), 16, 6);

            VerticalAlignment2 start = Alignment.start;
            MeasurePolicy measurePolicy = ColumnLayout.columnPolicy(Arrangement.top, start, $composer2, 48);
            int compoundKeyHash = Long.hashCode($composer2.compoundKeyHash);

            CompositionLocalMap localMap = $composer2.currentLocals();
            Modifier materializedModifier = ModifierFactory.materialize($composer2, modifier);
            ComposeNodeFactory factory = ComposeNodeSetters.factory;
            $composer2.startReusableNode();
            if ($composer2.inserting) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            // Layout node setup: measure policy, locals, key hash and modifier
            StateFactory.set(ComposeNodeSetters.setMeasurePolicy, $composer2, measurePolicy);
            StateFactory.set(ComposeNodeSetters.setLocals, $composer2, localMap);
            StateFactory.setCompositeKeyHash($composer2, compoundKeyHash, ComposeNodeSetters.setHash);
            StateFactory.initialize($composer2, ComposeNodeSetters.initNode);
            StateFactory.set(ComposeNodeSetters.setModifier, $composer2, materializedModifier);
            boolean enabled = room.isEnabled();
            $composer2.startReplaceGroup(503864870);
            // 7168 covers onToggle's slot. The toggle adapter is rebuilt only when onToggle was
            // reported changed (2048).
            boolean zChanged = (($dirty & 7168) == 2048);
            Object objRememberedValue = $composer2.rememberedValue();
            if (zChanged || objRememberedValue == ComposerEmpty.EMPTY) {
                objRememberedValue = new ActionAdapter(14, onToggle);
                $composer2.updateRememberedValue(objRememberedValue);
            }
            ValueCallback onCheckedChange = (ValueCallback) objRememberedValue;
            $composer2.endGroup(false);
            // The checked state always mirrors room.isEnabled(), so the checkbox shows the stored
            // flag, not local state.
            Checkbox.toggle(enabled, onCheckedChange, null, false, null, $composer2, 0, 60);
            String name = room.getName();
            TextStyle2 rowStyle = ((AppTypography) $composer2.consume(LocalAppColors.JobUiStateKey)).row;
            if (!(1.0f > 0.0)) {
                Preconditions.illegalArgument("invalid weight; must be greater than zero");
            }
            WeightModifier weightModifier = new WeightModifier(1.0f, true);
            AppText.text(name, weightModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, rowStyle, $composer2, 0, 0, 131068);
            // Replace groups around the optional buttons keep slot positions aligned when
            // showMoveUp or showMoveDown flips.
            $composer2.startReplaceGroup(503871285);
            if (showMoveUp) {
                // Shifting by 12 moves onMoveUp's bits into iconButton's first slot. For example,
                // 16384 >> 12 = 4.
                MaterialComponents.iconButton(onMoveUp, null, false, null, null, RoomActionKeys.moveUpIcon, $composer2, (($dirty >> 12) & 14) | 1572864, 62);
            }
            $composer2.endGroup(false);
            $composer2.startReplaceGroup(503879901);
            if (showMoveDown) {
                // Shifting by 15 moves onMoveDown's bits into iconButton's first slot. For
                // example, 131072 >> 15 = 4.
                MaterialComponents.iconButton(onMoveDown, null, false, null, null, RoomActionKeys.moveDownIcon, $composer2, (($dirty >> 15) & 14) | 1572864, 62);
            }
            $composer2.endGroup(false);
            $composer2.endGroup(true);
        } else {
            $composer2.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = $composer2.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.updateBlock = new RoomRowUpdate(room, showMoveUp, showMoveDown, onToggle, onMoveUp, onMoveDown, $changed, 1);
        }
    }
}
