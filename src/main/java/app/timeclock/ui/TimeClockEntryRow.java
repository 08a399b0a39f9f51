/*
 * Draws one TimeClockEntryEntity from entries per invoke, using obj2 as the index, obj3 as the
 * composer and obj4 as a change mask, and calls CrewTimeEntriesScreens.timeEntryRow with the
 * entry, its crew name and callbacks. Every branch applies the same mask test, then builds or
 * reuses an EntryCallback around entryCallback and ApprovalLauncher objects built from scope,
 * repo, text, permissionState and snackbarHostState. Variant 0 hands over one launcher; the other
 * variants hand over two, plus a boolean from permissionState.a with a RowPermissionChecks check.
 */
package app.timeclock.ui;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

import Y.s5_2;

import app.kiosk.session.PermissionState;
import app.repository.TimeClockRepo;

import room.timeclock.TimeClockEntryEntity;

public final class TimeClockEntryRow implements E6.p_2 {
    /**
     * Read by position with List.get, so the index from obj2 must lie within it or
     * IndexOutOfBoundsException is thrown.
     */
    public final List entries;
    /**
     * Looked up by getCrewMemberId(); an absent id yields a null crew name that is passed on as
     * is.
     */
    public final Map crewNames;
    /**
     * Wrapped in an EntryCallback whose tag is 3 in variant 0, 1 in variant 1 and 2 otherwise.
     */
    public final E6.k_2 entryCallback;
    public final CoroutineScope scope;
    public final TimeClockRepo repo;
    public final String text;
    public final PermissionState permissionState;
    public final s5_2 snackbarHostState;
    /**
     * 0 passes a single ApprovalLauncher; 1 and any other value pass two, plus a flag checked with
     * RowPermissionChecks.variantOneCheck or variantTwoCheck.
     */
    public final int variant;

    public TimeClockEntryRow(List list, Map map, E6.k_2 valueCallback, CoroutineScope coroutineScope, TimeClockRepo timeClockRepo, String str, PermissionState permissionState, s5_2 snackbarHostState, int variant) {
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
            B.c_2 lazyItemScope = (B.c_2) obj;
            int index = ((Number) obj2).intValue();
            b0.m_2 composer = (b0.m_2) obj3;
            int $changed = ((Number) obj4).intValue();
            int $dirty;
            // If $changed has neither bit of mask 6, g on the scope adds 4 when true or 2 when
            // false.
            if (($changed & 6) == 0) {
                $dirty = (((b0.r_2) composer).g(lazyItemScope) ? 4 : 2) | $changed;
            } else {
                $dirty = $changed;
            }
            // Likewise for the index under mask 48: e(index) adds 32 when true, 16 when false.
            if (($changed & 48) == 0) {
                $dirty |= ((b0.r_2) composer).e(index) ? 32 : 16;
            }
            // Only the pattern 146 (bits 2, 16 and 128 set, bit 1 clear) under mask 147 skips
            // work. Example: $changed 0 with g and e true gives 4|32 = 36, and 36 & 147 = 0, so
            // shouldCompose is true.
            boolean shouldCompose = ($dirty & 147) != 146;
            b0.r_2 composerImpl = (b0.r_2) composer;
            // On false the else branch calls W, and no entry, name or callback is touched.
            if (composerImpl.T($dirty & 1, shouldCompose)) {
                TimeClockEntryEntity timeClockEntryEntity = (TimeClockEntryEntity) this.entries.get(index);
                composerImpl.c0(-1502747307);
                String crewName = (String) this.crewNames.get(timeClockEntryEntity.getCrewMemberId());
                composerImpl.c0(1752643830);
                E6.k_2 callback = this.entryCallback;
                // Both g checks always run because | is not short-circuit; a true result or the
                // b0.l_2.a marker from Q builds a fresh EntryCallback, otherwise the one from Q is
                // reused.
                boolean needsNewLambda = composerImpl.g(callback) | composerImpl.g(timeClockEntryEntity);
                Object obj5 = composerImpl.Q();
                b0.e_2 empty = b0.l_2.a;
                if (needsNewLambda || obj5 == empty) {
                    obj5 = new EntryCallback(callback, timeClockEntryEntity, 3);
                    composerImpl.n0(obj5);
                }
                E6.a_2 entryLambda = (E6.a_2) obj5;
                composerImpl.q(false);
                composerImpl.c0(1752646520);
                // The launcher is rebuilt when any of scope, repo, text, the entry or
                // permissionState is flagged, or when Q yields the marker.
                boolean needsNewApproval = composerImpl.i(this.scope);
                TimeClockRepo repo = this.repo;
                needsNewApproval = needsNewApproval | composerImpl.i(repo);
                String text = this.text;
                needsNewApproval = needsNewApproval | composerImpl.g(text) | composerImpl.g(timeClockEntryEntity);
                PermissionState permissionState = this.permissionState;
                needsNewApproval = needsNewApproval | composerImpl.g(permissionState);
                Object obj6 = composerImpl.Q();
                if (needsNewApproval || obj6 == empty) {
                    // Uses the six-argument constructor without a tag, unlike the tagged
                    // seven-argument form in the other branches.
                    ApprovalLauncher launcher = new ApprovalLauncher(this.scope, repo, text, timeClockEntryEntity, permissionState, this.snackbarHostState);
                    composerImpl.n0(launcher);
                    obj6 = launcher;
                }
                E6.a_2 approvalLambda = (E6.a_2) obj6;
                composerImpl.q(false);
                // View and remove slots are null, the launcher fills the sixth slot, the flag is
                // fixed at false and the last int is 88, against 32 in the other branches.
                CrewTimeEntriesScreens.timeEntryRow(timeClockEntryEntity, crewName, entryLambda, null, null, approvalLambda, false, composerImpl, 0, 88);
                composerImpl.q(false);
            } else {
                composerImpl.W();
            }
            return n6.F_2.a;
        }
        case 1: {
            B.c_2 lazyItemScope2 = (B.c_2) obj;
            int intValue2 = ((Number) obj2).intValue();
            b0.m_2 composer3 = (b0.m_2) obj3;
            int intValue3 = ((Number) obj4).intValue();
            int $changed1;
            if ((intValue3 & 6) == 0) {
                $changed1 = (((b0.r_2) composer3).g(lazyItemScope2) ? 4 : 2) | intValue3;
            } else {
                $changed1 = intValue3;
            }
            if ((intValue3 & 48) == 0) {
                $changed1 |= ((b0.r_2) composer3).e(intValue2) ? 32 : 16;
            }
            boolean shouldCompose = ($changed1 & 147) != 146;
            b0.r_2 composerImpl = (b0.r_2) composer3;
            if (composerImpl.T($changed1 & 1, shouldCompose)) {
                TimeClockEntryEntity entry = (TimeClockEntryEntity) this.entries.get(intValue2);
                composerImpl.c0(-1507034266);
                String crewName = (String) this.crewNames.get(entry.getCrewMemberId());
                composerImpl.c0(1752504758);
                E6.k_2 valueCallback = this.entryCallback;
                boolean needsNewLambda = composerImpl.g(valueCallback) | composerImpl.g(entry);
                Object obj7 = composerImpl.Q();
                b0.e_2 empty = b0.l_2.a;
                if (needsNewLambda || obj7 == empty) {
                    obj7 = new EntryCallback(valueCallback, entry, 1);
                    composerImpl.n0(obj7);
                }
                E6.a_2 editCallback = (E6.a_2) obj7;
                composerImpl.q(false);
                composerImpl.c0(1752507380);
                // Same inputs as the remove check below, in a different order; because | evaluates
                // every operand, both come from the same set of calls.
                boolean needsNewViewDetails = composerImpl.g(entry);
                needsNewViewDetails = needsNewViewDetails | composerImpl.i(this.scope) | composerImpl.i(this.repo) | composerImpl.g(this.text) | composerImpl.g(this.permissionState);
                Object viewDetailsCallback = composerImpl.Q();
                if (needsNewViewDetails || viewDetailsCallback == empty) {
                    // This launcher and the one at the remove step get identical arguments except
                    // the trailing tag, 0 here and 1 there.
                    viewDetailsCallback = new ApprovalLauncher(entry, this.scope, this.repo, this.text, this.permissionState, this.snackbarHostState, 0);
                    composerImpl.n0(viewDetailsCallback);
                }
                E6.a_2 viewDetailsLambda = (E6.a_2) viewDetailsCallback;
                composerImpl.q(false);
                composerImpl.c0(1752527715);
                boolean entryChanged = composerImpl.g(entry);
                boolean needsNewRemove = composerImpl.i(this.scope) | entryChanged | composerImpl.i(this.repo) | composerImpl.g(this.text) | composerImpl.g(this.permissionState);
                Object removeCallback = composerImpl.Q();
                if (needsNewRemove || removeCallback == empty) {
                    removeCallback = new ApprovalLauncher(entry, this.scope, this.repo, this.text, this.permissionState, this.snackbarHostState, 1);
                    composerImpl.n0(removeCallback);
                }
                E6.a_2 removeLambda = (E6.a_2) removeCallback;
                // Y.w_2.f gets the composer, false and an int; only when it returns the b0.l_2.a
                // marker is RowPermissionChecks.variantOneCheck stored through n0, otherwise the
                // returned object is used.
                Object permissionCheck = Y.w_2.f(composerImpl, false, 1752548407);
                if (permissionCheck == empty) {
                    permissionCheck = RowPermissionChecks.variantOneCheck;
                    composerImpl.n0(permissionCheck);
                }
                E6.k_2 checkLambda = (E6.k_2) permissionCheck;
                composerImpl.q(false);
                // permissionState.a(checkLambda) is evaluated on every pass and fills the flag
                // slot; the sixth slot is null.
                CrewTimeEntriesScreens.timeEntryRow(entry, crewName, editCallback, viewDetailsLambda, removeLambda, null, this.permissionState.a(checkLambda), composerImpl, 0, 32);
                composerImpl.q(false);
            } else {
                composerImpl.W();
            }
            return n6.F_2.a;
        }
        // Reached for any variant other than 0 and 1: same steps as variant 1, with EntryCallback
        // tag 2, launcher tags 2 and 3, and RowPermissionChecks.variantTwoCheck.
        default: {
            B.c_2 lazyItemScopeOther = (B.c_2) obj;
            int index = ((Number) obj2).intValue();
            b0.m_2 composer = (b0.m_2) obj3;
            int $changed = ((Number) obj4).intValue();
            int $changedComposer;
            if (($changed & 6) == 0) {
                $changedComposer = (((b0.r_2) composer).g(lazyItemScopeOther) ? 4 : 2) | $changed;
            } else {
                $changedComposer = $changed;
            }
            if (($changed & 48) == 0) {
                $changedComposer |= ((b0.r_2) composer).e(index) ? 32 : 16;
            }
            boolean shouldCompose = ($changedComposer & 147) != 146;
            b0.r_2 composerImpl = (b0.r_2) composer;
            // The test is negated here, so W is called when T returns false and the entry work
            // sits in the else branch.
            if (!composerImpl.T($changedComposer & 1, shouldCompose)) {
                composerImpl.W();
            } else {
                TimeClockEntryEntity entry = (TimeClockEntryEntity) this.entries.get(index);
                composerImpl.c0(-1504887330);
                String crewName = (String) this.crewNames.get(entry.getCrewMemberId());
                composerImpl.c0(1752573974);
                E6.k_2 valueCallback = this.entryCallback;
                boolean needsNewLambda = composerImpl.g(valueCallback) | composerImpl.g(entry);
                Object editCallback = composerImpl.Q();
                b0.e_2 empty = b0.l_2.a;
                if (needsNewLambda || editCallback == empty) {
                    editCallback = new EntryCallback(valueCallback, entry, 2);
                    composerImpl.n0(editCallback);
                }
                E6.a_2 editLambda = (E6.a_2) editCallback;
                composerImpl.q(false);
                composerImpl.c0(1752576616);
                boolean needsNewViewDetails = composerImpl.g(entry);
                needsNewViewDetails = needsNewViewDetails | composerImpl.i(this.scope) | composerImpl.i(this.repo) | composerImpl.g(this.text) | composerImpl.g(this.permissionState);
                Object viewDetailsLambda = composerImpl.Q();
                if (needsNewViewDetails || viewDetailsLambda == empty) {
                    // snackbarHostState and scope are copied to locals only for this call; the
                    // launcher receives the same field values as in variant 1.
                    s5_2 snackbarHostState = this.snackbarHostState;
                    CoroutineScope scope = this.scope;
                    viewDetailsLambda = new ApprovalLauncher(entry, scope, this.repo, this.text, this.permissionState, snackbarHostState, 2);
                    composerImpl.n0(viewDetailsLambda);
                }

                E6.a_2 viewDetailsLambda2 = (E6.a_2) viewDetailsLambda;
                composerImpl.q(false);
                composerImpl.c0(1752597591);
                boolean entryChanged = composerImpl.g(entry);
                boolean needsNewRemove = composerImpl.i(this.scope) | entryChanged | composerImpl.i(this.repo) | composerImpl.g(this.text) | composerImpl.g(this.permissionState);
                Object removeLambda = composerImpl.Q();
                if (needsNewRemove || removeLambda == empty) {
                    s5_2 snackbarHostState = this.snackbarHostState;
                    CoroutineScope scope = this.scope;
                    removeLambda = new ApprovalLauncher(entry, scope, this.repo, this.text, this.permissionState, snackbarHostState, 3);
                    composerImpl.n0(removeLambda);
                }

                E6.a_2 removeLambda2 = (E6.a_2) removeLambda;
                Object deletePermission = Y.w_2.f(composerImpl, false, 1752618903);
                // As in variant 1, the shared RowPermissionChecks object replaces the result only
                // when Y.w_2.f returns the b0.l_2.a marker.
                if (deletePermission == empty) {
                    deletePermission = RowPermissionChecks.variantTwoCheck;
                    composerImpl.n0(deletePermission);
                }
                E6.k_2 deletePermissionCheck = (E6.k_2) deletePermission;
                composerImpl.q(false);
                // Evaluated on each pass, after the last q(false) and before the row call.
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
                composerImpl.q(false);
            }
            return n6.F_2.a;
        }
      }
    }
}
