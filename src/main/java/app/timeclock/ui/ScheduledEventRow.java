/*
 * Draws one element of items per invoke, with obj as the item scope, obj2 as the index, obj3 as
 * the composer and obj4 as a change mask. Variant 0 reads ScheduledEventEntity pairs and calls
 * TimeClockUtils.ScheduleEventCard; any other variant reads JobEntity and CustomerEntity pairs and
 * calls TimeClockUtils.JobCard. Both branches share the same mask test, the same enabled rule read
 * from activeEntryState and busyState, and a JobActionLauncher that is reused across calls as the
 * click handler.
 */
package app.timeclock.ui;

import Y.s5_2;

import android.content.Context;

import app.kiosk.session.PermissionState;
import app.repository.TimeClockRepo;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import room.customer.CustomerEntity;
import room.jobs.JobEntity;
import room.schedule.CrewAssignmentEntity;
import room.schedule.ScheduledEventEntity;
import room.timeclock.TimeClockEntryEntity;

public final class ScheduledEventRow implements E6.p_2 {
    /**
     * Each element must be an n6.l_2 whose e and h fields match the casts of the chosen variant,
     * or the cast throws ClassCastException.
     */
    public final List items;
    public final CoroutineScope scope;
    public final Context context;
    public final TimeClockRepo repo;
    public final String firstText;
    public final String secondText;
    public final PermissionState permissionState;
    public final b0.Y_2 activeEntryState;
    /**
     * Unboxed as Boolean in both branches, so it must hold a non-null value whenever a row is
     * drawn.
     */
    public final b0.Y_2 busyState;
    public final b0.Y_2 extraState;
    public final s5_2 snackbarHostState;
    /**
     * 0 selects scheduled-event rows; every other value selects job rows.
     */
    public final int variant;

    public ScheduledEventRow(List list, CoroutineScope coroutineScope, Context context, TimeClockRepo timeClockRepo, String str, String str2, PermissionState permissionState, b0.Y_2 mutableState, b0.Y_2 mutableState2, b0.Y_2 mutableState3, s5_2 snackbarHostState, int variant) {
        this.variant = variant;
        this.items = list;
        this.scope = coroutineScope;
        this.context = context;
        this.repo = timeClockRepo;
        this.firstText = str;
        this.secondText = str2;
        this.permissionState = permissionState;
        this.activeEntryState = mutableState;
        this.busyState = mutableState2;
        this.extraState = mutableState3;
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
                // When neither bit of mask 6 is set in $changed, g on the scope decides: 4 if
                // true, 2 if false; otherwise $changed is copied unchanged.
                if (($changed & 6) == 0) {
                    $dirty = (((b0.r_2) composer).g(lazyItemScope) ? 4 : 2) | $changed;
                } else {
                    $dirty = $changed;
                }
                // Index bits follow the same scheme under mask 48: 32 when e(index) is true, 16
                // when false, left alone when $changed already carries one.
                if (($changed & 48) == 0) {
                    $dirty |= ((b0.r_2) composer).e(index) ? 32 : 16;
                }
                boolean enabled = true;
                // Mask 147 keeps bits 1, 2, 16 and 128; 146 means bits 2, 16 and 128 set with bit
                // 1 clear. Example: $changed 128 with g and e false gives 128|2|16 = 146, so
                // shouldCompose is false; $changed 0 gives 18, so it is true.
                boolean shouldCompose = ($dirty & 147) != 146;
                b0.r_2 composerImpl = (b0.r_2) composer;
                if (composerImpl.T($dirty & 1, shouldCompose)) {
                    // List.get throws IndexOutOfBoundsException for an index outside items.
                    n6.l_2 pair = (n6.l_2) this.items.get(index);
                    composerImpl.c0(-1094805530);
                    ScheduledEventEntity scheduledEventEntity = (ScheduledEventEntity) pair.e;
                    CrewAssignmentEntity crewAssignmentEntity = (CrewAssignmentEntity) pair.h;
                    // Disabled while an entry is active or work is in progress
                    if ((TimeClockEntryEntity) this.activeEntryState.getValue() != null || (Boolean) this.busyState.getValue()) {
                        enabled = false;
                    }
                    composerImpl.c0(518878114);
                    // The | operator does not short-circuit, so every g and i check is called even
                    // after one returns true.
                    boolean invalid = composerImpl.i(this.scope) | composerImpl.i(this.context);
                    TimeClockRepo repo = this.repo;
                    invalid = invalid | composerImpl.i(repo) | composerImpl.g(this.firstText) | composerImpl.g(this.secondText) | composerImpl.g(scheduledEventEntity);
                    PermissionState permissionState = this.permissionState;
                    invalid = invalid | composerImpl.g(permissionState);
                    Object obj6 = composerImpl.Q();
                    // A new launcher is built and passed to n0 when any check returned true or Q
                    // returned the b0.l_2.a marker; otherwise the object from Q is reused.
                    if (invalid || obj6 == b0.l_2.a) {
                        // Gets the ScheduledEventEntity and trailing tag 1; the job branch calls
                        // the same constructor with a JobEntity and tag 0.
                        JobActionLauncher launcher = new JobActionLauncher(this.scope, this.busyState, this.context, repo, this.firstText, this.secondText, scheduledEventEntity, permissionState, this.extraState, this.snackbarHostState, 1);
                        composerImpl.n0(launcher);
                        obj6 = launcher;
                    }
                    E6.a_2 onClick = (E6.a_2) obj6;
                    // Each c0 call in this branch is followed by a q(false), inner one first; keep
                    // them paired when adding steps.
                    composerImpl.q(false);
                    TimeClockUtils.ScheduleEventCard(scheduledEventEntity, enabled, onClick, composerImpl, 0);
                    composerImpl.q(false);
                } else {
                    // Reached when T returns false: no item is read and ScheduleEventCard is not
                    // called.
                    composerImpl.W();
                }
                return n6.F_2.a;
            }
            default: {
                B.c_2 lazyItemScope2 = (B.c_2) obj;
                int intValue = ((Number) obj2).intValue();
                b0.m_2 composer2 = (b0.m_2) obj3;
                int intValue2 = ((Number) obj4).intValue();
                int $changed1;
                if ((intValue2 & 6) == 0) {
                    $changed1 = (((b0.r_2) composer2).g(lazyItemScope2) ? 4 : 2) | intValue2;
                } else {
                    $changed1 = intValue2;
                }
                if ((intValue2 & 48) == 0) {
                    $changed1 |= ((b0.r_2) composer2).e(intValue) ? 32 : 16;
                }
                boolean shouldCompose = ($changed1 & 147) != 146;
                b0.r_2 composerImpl = (b0.r_2) composer2;
                if (composerImpl.T($changed1 & 1, shouldCompose)) {
                    n6.l_2 pair2 = (n6.l_2) this.items.get(intValue);
                    composerImpl.c0(-1088836015);
                    JobEntity jobEntity = (JobEntity) pair2.e;
                    CustomerEntity customerEntity = (CustomerEntity) pair2.h;
                    // A null CustomerEntity yields a null name for JobCard instead of an
                    // exception.
                    String name = customerEntity != null ? customerEntity.getName() : null;
                    // Same rule as variant 0 in one expression: true only when there is no active
                    // entry and busyState holds false.
                    boolean enabled = (TimeClockEntryEntity) this.activeEntryState.getValue() == null && !(Boolean) this.busyState.getValue();
                    composerImpl.c0(519072105);
                    boolean invalid = composerImpl.i(this.scope) | composerImpl.i(this.context);
                    TimeClockRepo repo = this.repo;
                    invalid = invalid | composerImpl.i(repo) | composerImpl.g(this.firstText) | composerImpl.g(this.secondText) | composerImpl.g(jobEntity);
                    PermissionState permissionState = this.permissionState;
                    invalid = invalid | composerImpl.g(permissionState);
                    Object obj5 = composerImpl.Q();
                    if (invalid || obj5 == b0.l_2.a) {
                        JobActionLauncher launcher = new JobActionLauncher(this.scope, this.busyState, this.context, repo, this.firstText, this.secondText, jobEntity, permissionState, this.extraState, this.snackbarHostState, 0);
                        composerImpl.n0(launcher);
                        obj5 = launcher;
                    }
                    E6.a_2 onClick = (E6.a_2) obj5;
                    composerImpl.q(false);
                    TimeClockUtils.JobCard(jobEntity, name, enabled, onClick, composerImpl, 0);
                    composerImpl.q(false);
                } else {
                    composerImpl.W();
                }
                return n6.F_2.a;
            }
        }
    }
}
