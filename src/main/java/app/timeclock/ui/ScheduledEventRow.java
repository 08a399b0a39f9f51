package app.timeclock.ui;


import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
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

/**
 * Item content for a lazy list of pairs. Variant 0 draws each pair as a scheduled-event card and
 * any other variant as a job card. Both disable the card while an active time-clock entry exists
 * or busyState is true.
 */
public final class ScheduledEventRow implements Function4 {
    public final List items;
    public final CoroutineScope scope;
    public final Context context;
    public final TimeClockRepo repo;
    public final String firstText;
    public final String secondText;
    public final PermissionState permissionState;
    public final MutableState activeEntryState;
    public final MutableState busyState;
    public final MutableState extraState;
    public final s5_2 snackbarHostState;
    public final int variant;

    public ScheduledEventRow(List list, CoroutineScope coroutineScope, Context context, TimeClockRepo timeClockRepo, String str, String str2, PermissionState permissionState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, s5_2 snackbarHostState, int variant) {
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
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int $changed = ((Number) obj4).intValue();
                int $dirty;
                // When the 6 bits of $changed are clear, 4 or 2 is chosen from a check on the
                // scope. Otherwise the caller's bits are kept as they are.
                if (($changed & 6) == 0) {
                    $dirty = (((Composer) composer).changed(lazyItemScope) ? 4 : 2) | $changed;
                } else {
                    $dirty = $changed;
                }
                // The same applies for the index: 32 or 16 is added only when the 48 bits are
                // clear.
                if (($changed & 48) == 0) {
                    $dirty |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                boolean enabled = true;
                // 147 is 0b10010011 and 146 is 0b10010010, so drawing is skipped only when bits 1,
                // 4 and 7 are set and bit 0 is clear. For example, 146 gives false and 147 gives
                // true.
                boolean shouldCompose = ($dirty & 147) != 146;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, $dirty & 1)) {
                    // index must lie within items, or get throws.
                    Pair pair = (Pair) this.items.get(index);
                    composerImpl.startReplaceGroup(-1094805530);
                    ScheduledEventEntity scheduledEventEntity = (ScheduledEventEntity) pair.e;
                    CrewAssignmentEntity crewAssignmentEntity = (CrewAssignmentEntity) pair.h;
                    // Disabled while an entry is active or work is in progress
                    if ((TimeClockEntryEntity) this.activeEntryState.getValue() != null || (Boolean) this.busyState.getValue()) {
                        // Unboxing busyState's value throws NullPointerException if it holds null.
                        enabled = false;
                    }
                    composerImpl.startReplaceGroup(518878114);
                    // The launcher is rebuilt when any of scope, context, repo, both texts, the
                    // event or permissionState reports true, or when the stored value is Composer.Companion.getEmpty().
                    // A change to busyState, extraState or snackbarHostState alone reuses the
                    // stored launcher.
                    boolean invalid = composerImpl.changedInstance(this.scope) | composerImpl.changedInstance(this.context);
                    TimeClockRepo repo = this.repo;
                    invalid = invalid | composerImpl.changedInstance(repo) | composerImpl.changed(this.firstText) | composerImpl.changed(this.secondText) | composerImpl.changed(scheduledEventEntity);
                    PermissionState permissionState = this.permissionState;
                    invalid = invalid | composerImpl.changed(permissionState);
                    Object obj6 = composerImpl.rememberedValue();
                    if (invalid || obj6 == Composer.Companion.getEmpty()) {
                        // The final 1 selects the scheduled-event form of JobActionLauncher. Job
                        // rows pass 0.
                        JobActionLauncher launcher = new JobActionLauncher(this.scope, this.busyState, this.context, repo, this.firstText, this.secondText, scheduledEventEntity, permissionState, this.extraState, this.snackbarHostState, 1);
                        composerImpl.updateRememberedValue(launcher);
                        obj6 = launcher;
                    }
                    Function0 onClick = (Function0) obj6;
                    // Each c0 call is closed by a q(false), so keep them paired when adding steps.
                    composerImpl.endReplaceGroup();
                    TimeClockUtils.ScheduleEventCard(scheduledEventEntity, enabled, onClick, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                int $changed1;
                if ((intValue2 & 6) == 0) {
                    $changed1 = (((Composer) composer2).changed(lazyItemScope2) ? 4 : 2) | intValue2;
                } else {
                    $changed1 = intValue2;
                }
                if ((intValue2 & 48) == 0) {
                    $changed1 |= ((Composer) composer2).changed(intValue) ? 32 : 16;
                }
                boolean shouldCompose = ($changed1 & 147) != 146;
                Composer composerImpl = (Composer) composer2;
                if (composerImpl.shouldExecute(shouldCompose, $changed1 & 1)) {
                    Pair pair2 = (Pair) this.items.get(intValue);
                    composerImpl.startReplaceGroup(-1088836015);
                    JobEntity jobEntity = (JobEntity) pair2.e;
                    CustomerEntity customerEntity = (CustomerEntity) pair2.h;
                    // name is null when the pair carries no customer, and JobCard receives that
                    // null.
                    String name = customerEntity != null ? customerEntity.getName() : null;
                    // Same rule as variant 0: enabled only with no active entry and busyState
                    // false.
                    boolean enabled = (TimeClockEntryEntity) this.activeEntryState.getValue() == null && !(Boolean) this.busyState.getValue();
                    composerImpl.startReplaceGroup(519072105);
                    boolean invalid = composerImpl.changedInstance(this.scope) | composerImpl.changedInstance(this.context);
                    TimeClockRepo repo = this.repo;
                    invalid = invalid | composerImpl.changedInstance(repo) | composerImpl.changed(this.firstText) | composerImpl.changed(this.secondText) | composerImpl.changed(jobEntity);
                    PermissionState permissionState = this.permissionState;
                    invalid = invalid | composerImpl.changed(permissionState);
                    Object obj5 = composerImpl.rememberedValue();
                    if (invalid || obj5 == Composer.Companion.getEmpty()) {
                        JobActionLauncher launcher = new JobActionLauncher(this.scope, this.busyState, this.context, repo, this.firstText, this.secondText, jobEntity, permissionState, this.extraState, this.snackbarHostState, 0);
                        composerImpl.updateRememberedValue(launcher);
                        obj5 = launcher;
                    }
                    Function0 onClick = (Function0) obj5;
                    composerImpl.endReplaceGroup();
                    TimeClockUtils.JobCard(jobEntity, name, enabled, onClick, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
