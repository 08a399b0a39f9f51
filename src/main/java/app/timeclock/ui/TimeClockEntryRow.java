package app.timeclock.ui;


import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

import Y.s5_2;

import app.kiosk.session.PermissionState;
import app.repository.TimeClockRepo;

import room.timeclock.TimeClockEntryEntity;

/**
 * Item content for a lazy list of time-clock entries. Variant 0 draws a row with an entry callback
 * and an approval launcher. Variant 1 and the default draw edit, view-details and remove callbacks
 * plus a permission flag. The variants differ in the tags passed to EntryCallback and
 * ApprovalLauncher and in which RowPermissionChecks check they use.
 */
public final class TimeClockEntryRow implements Function4 {
    public final List entries;
    public final Map crewNames;
    public final Function1 entryCallback;
    public final CoroutineScope scope;
    public final TimeClockRepo repo;
    public final String text;
    public final PermissionState permissionState;
    public final s5_2 snackbarHostState;
    public final int variant;

    public TimeClockEntryRow(List list, Map map, Function1 valueCallback, CoroutineScope coroutineScope, TimeClockRepo timeClockRepo, String str, PermissionState permissionState, s5_2 snackbarHostState, int variant) {
        this.variant = variant;
        this.entries = list;
        this.crewNames = map;
        this.entryCallback = valueCallback;
        this.scope = coroutineScope;
        this.repo = timeClockRepo;
        this.text = str;
        this.permissionState = permissionState;
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {

      switch (this.variant) {
        case 0: {
            LazyItemScope lazyItemScope = (LazyItemScope) obj;
            int index = ((Number) obj2).intValue();
            Composer composer = (Composer) obj3;
            int $changed = ((Number) obj4).intValue();
            int $dirty;
            if (($changed & 6) == 0) {
                $dirty = (((Composer) composer).changed(lazyItemScope) ? 4 : 2) | $changed;
            } else {
                $dirty = $changed;
            }
            if (($changed & 48) == 0) {
                $dirty |= ((Composer) composer).changed(index) ? 32 : 16;
            }
            // Composing is skipped only when the masked bits equal 146, meaning bits 1, 4 and 7
            // are set and bit 0 is clear.
            boolean shouldCompose = ($dirty & 147) != 146;
            Composer composerImpl = (Composer) composer;
            if (composerImpl.shouldExecute(shouldCompose, $dirty & 1)) {
                // index must lie within entries, or get throws.
                TimeClockEntryEntity timeClockEntryEntity = (TimeClockEntryEntity) this.entries.get(index);
                composerImpl.startReplaceGroup(-1502747307);
                // Map.get returns null when no name is stored for the crew member id, and that
                // null is passed on to the row.
                String crewName = (String) this.crewNames.get(timeClockEntryEntity.getCrewMemberId());
                composerImpl.startReplaceGroup(1752643830);
                Function1 callback = this.entryCallback;
                // The EntryCallback is rebuilt when either the callback or the entry reports true.
                // Tag 3 is used here, tag 1 in variant 1 and tag 2 in the default.
                boolean needsNewLambda = composerImpl.changed(callback) | composerImpl.changed(timeClockEntryEntity);
                Object obj5 = composerImpl.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (needsNewLambda || obj5 == empty) {
                    obj5 = new EntryCallback(callback, timeClockEntryEntity, 3);
                    composerImpl.updateRememberedValue(obj5);
                }
                Function0 entryLambda = (Function0) obj5;
                composerImpl.endReplaceGroup();
                composerImpl.startReplaceGroup(1752646520);
                boolean needsNewApproval = composerImpl.changedInstance(this.scope);
                TimeClockRepo repo = this.repo;
                needsNewApproval = needsNewApproval | composerImpl.changedInstance(repo);
                String text = this.text;
                needsNewApproval = needsNewApproval | composerImpl.changed(text) | composerImpl.changed(timeClockEntryEntity);
                PermissionState permissionState = this.permissionState;
                needsNewApproval = needsNewApproval | composerImpl.changed(permissionState);
                Object obj6 = composerImpl.rememberedValue();
                // The approval launcher is rebuilt on scope, repo, text, entry or permissionState,
                // but not on snackbarHostState alone.
                if (needsNewApproval || obj6 == empty) {
                    ApprovalLauncher launcher = new ApprovalLauncher(this.scope, repo, text, timeClockEntryEntity, permissionState, this.snackbarHostState);
                    composerImpl.updateRememberedValue(launcher);
                    obj6 = launcher;
                }
                Function0 approvalLambda = (Function0) obj6;
                composerImpl.endReplaceGroup();
                // Variant 0 passes null for view and remove, supplies the approval lambda, and
                // fixes the flag to false.
                CrewTimeEntriesScreens.timeEntryRow(timeClockEntryEntity, crewName, entryLambda, null, null, approvalLambda, false, composerImpl, 0, 88);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 1: {
            LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
            int intValue2 = ((Number) obj2).intValue();
            Composer composer3 = (Composer) obj3;
            int intValue3 = ((Number) obj4).intValue();
            int $changed1;
            if ((intValue3 & 6) == 0) {
                $changed1 = (((Composer) composer3).changed(lazyItemScope2) ? 4 : 2) | intValue3;
            } else {
                $changed1 = intValue3;
            }
            if ((intValue3 & 48) == 0) {
                $changed1 |= ((Composer) composer3).changed(intValue2) ? 32 : 16;
            }
            boolean shouldCompose = ($changed1 & 147) != 146;
            Composer composerImpl = (Composer) composer3;
            if (composerImpl.shouldExecute(shouldCompose, $changed1 & 1)) {
                TimeClockEntryEntity entry = (TimeClockEntryEntity) this.entries.get(intValue2);
                composerImpl.startReplaceGroup(-1507034266);
                // A missing crew member id in crewNames gives a null name.
                String crewName = (String) this.crewNames.get(entry.getCrewMemberId());
                composerImpl.startReplaceGroup(1752504758);
                Function1 valueCallback = this.entryCallback;
                boolean needsNewLambda = composerImpl.changed(valueCallback) | composerImpl.changed(entry);
                Object obj7 = composerImpl.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (needsNewLambda || obj7 == empty) {
                    obj7 = new EntryCallback(valueCallback, entry, 1);
                    composerImpl.updateRememberedValue(obj7);
                }
                Function0 editCallback = (Function0) obj7;
                composerImpl.endReplaceGroup();
                composerImpl.startReplaceGroup(1752507380);
                boolean needsNewViewDetails = composerImpl.changed(entry);
                needsNewViewDetails = needsNewViewDetails | composerImpl.changedInstance(this.scope) | composerImpl.changedInstance(this.repo) | composerImpl.changed(this.text) | composerImpl.changed(this.permissionState);
                Object viewDetailsCallback = composerImpl.rememberedValue();
                if (needsNewViewDetails || viewDetailsCallback == empty) {
                    // This constructor takes the entry first and ends with a tag: 0 for view
                    // details here, 1 for remove, and 2 and 3 in the default variant.
                    viewDetailsCallback = new ApprovalLauncher(entry, this.scope, this.repo, this.text, this.permissionState, this.snackbarHostState, 0);
                    composerImpl.updateRememberedValue(viewDetailsCallback);
                }
                Function0 viewDetailsLambda = (Function0) viewDetailsCallback;
                composerImpl.endReplaceGroup();
                composerImpl.startReplaceGroup(1752527715);
                boolean entryChanged = composerImpl.changed(entry);
                boolean needsNewRemove = composerImpl.changedInstance(this.scope) | entryChanged | composerImpl.changedInstance(this.repo) | composerImpl.changed(this.text) | composerImpl.changed(this.permissionState);
                Object removeCallback = composerImpl.rememberedValue();
                if (needsNewRemove || removeCallback == empty) {
                    removeCallback = new ApprovalLauncher(entry, this.scope, this.repo, this.text, this.permissionState, this.snackbarHostState, 1);
                    composerImpl.updateRememberedValue(removeCallback);
                }
                Function0 removeLambda = (Function0) removeCallback;
                // This slot is filled only when it holds Composer.Companion.getEmpty(), so variantOneCheck is stored
                // once and never replaced.
                Object permissionCheck = Y.w_2.f(composerImpl, false, 1752548407);
                if (permissionCheck == empty) {
                    permissionCheck = RowPermissionChecks.variantOneCheck;
                    composerImpl.updateRememberedValue(permissionCheck);
                }
                Function1 checkLambda = (Function1) permissionCheck;
                composerImpl.endReplaceGroup();
                // The flag is recomputed from permissionState on every pass and is not cached.
                CrewTimeEntriesScreens.timeEntryRow(entry, crewName, editCallback, viewDetailsLambda, removeLambda, null, this.permissionState.a(checkLambda), composerImpl, 0, 32);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        default: {
            LazyItemScope lazyItemScopeOther = (LazyItemScope) obj;
            int index = ((Number) obj2).intValue();
            Composer composer = (Composer) obj3;
            int $changed = ((Number) obj4).intValue();
            int $changedComposer;
            if (($changed & 6) == 0) {
                $changedComposer = (((Composer) composer).changed(lazyItemScopeOther) ? 4 : 2) | $changed;
            } else {
                $changedComposer = $changed;
            }
            if (($changed & 48) == 0) {
                $changedComposer |= ((Composer) composer).changed(index) ? 32 : 16;
            }
            boolean shouldCompose = ($changedComposer & 147) != 146;
            Composer composerImpl = (Composer) composer;
            // The condition is inverted compared with the other variants, but the skip and draw
            // behaviour is the same.
            if (!composerImpl.shouldExecute(shouldCompose, $changedComposer & 1)) {
                composerImpl.skipToGroupEnd();
            } else {
                TimeClockEntryEntity entry = (TimeClockEntryEntity) this.entries.get(index);
                composerImpl.startReplaceGroup(-1504887330);
                String crewName = (String) this.crewNames.get(entry.getCrewMemberId());
                composerImpl.startReplaceGroup(1752573974);
                Function1 valueCallback = this.entryCallback;
                boolean needsNewLambda = composerImpl.changed(valueCallback) | composerImpl.changed(entry);
                Object editCallback = composerImpl.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (needsNewLambda || editCallback == empty) {
                    // Tag 2 is used here, while variant 1 uses tag 1 for the same role.
                    editCallback = new EntryCallback(valueCallback, entry, 2);
                    composerImpl.updateRememberedValue(editCallback);
                }
                Function0 editLambda = (Function0) editCallback;
                composerImpl.endReplaceGroup();
                composerImpl.startReplaceGroup(1752576616);
                boolean needsNewViewDetails = composerImpl.changed(entry);
                needsNewViewDetails = needsNewViewDetails | composerImpl.changedInstance(this.scope) | composerImpl.changedInstance(this.repo) | composerImpl.changed(this.text) | composerImpl.changed(this.permissionState);
                Object viewDetailsLambda = composerImpl.rememberedValue();
                if (needsNewViewDetails || viewDetailsLambda == empty) {
                    s5_2 snackbarHostState = this.snackbarHostState;
                    CoroutineScope scope = this.scope;
                    viewDetailsLambda = new ApprovalLauncher(entry, scope, this.repo, this.text, this.permissionState, snackbarHostState, 2);
                    composerImpl.updateRememberedValue(viewDetailsLambda);
                }

                Function0 viewDetailsLambda2 = (Function0) viewDetailsLambda;
                composerImpl.endReplaceGroup();
                composerImpl.startReplaceGroup(1752597591);
                boolean entryChanged = composerImpl.changed(entry);
                boolean needsNewRemove = composerImpl.changedInstance(this.scope) | entryChanged | composerImpl.changedInstance(this.repo) | composerImpl.changed(this.text) | composerImpl.changed(this.permissionState);
                Object removeLambda = composerImpl.rememberedValue();
                if (needsNewRemove || removeLambda == empty) {
                    s5_2 snackbarHostState = this.snackbarHostState;
                    CoroutineScope scope = this.scope;
                    removeLambda = new ApprovalLauncher(entry, scope, this.repo, this.text, this.permissionState, snackbarHostState, 3);
                    composerImpl.updateRememberedValue(removeLambda);
                }

                Function0 removeLambda2 = (Function0) removeLambda;
                // This slot is stored once, like the variant 1 check, but holds variantTwoCheck.
                Object deletePermission = Y.w_2.f(composerImpl, false, 1752618903);
                if (deletePermission == empty) {
                    deletePermission = RowPermissionChecks.variantTwoCheck;
                    composerImpl.updateRememberedValue(deletePermission);
                }
                Function1 deletePermissionCheck = (Function1) deletePermission;
                composerImpl.endReplaceGroup();
                // The flag is evaluated on every pass and only the check object is cached.
                boolean hasDeletePermission = this.permissionState.a(deletePermissionCheck);

                CrewTimeEntriesScreens.timeEntryRow(
                        entry,
                        crewName,
                        editLambda,
                        viewDetailsLambda2,
                        removeLambda2,
                        null,
                        hasDeletePermission,
                        composerImpl,
                        0,
                        32
                );
                composerImpl.endReplaceGroup();
            }
            return Unit.INSTANCE;
        }
      }
    }
}
