/*
 * Draws one of two Compose sections from a single class: a clock-in and clock-out panel for a crew
 * member, or a list of time clock notification switches. Each public constructor fixes caseIndex
 * and places its typed arguments into generic private slots in a set order. invoke picks the
 * section from caseIndex, and each draw method casts the slots back to their real types. Shared
 * state comes in as MutableState holders; reading their values during composition makes the
 * section redraw when they change. Click and toggle handlers are built inside remember so one
 * instance is reused until one of its keys changes.
 */
package app.timeclock.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import app.repository.TimeClockRepo
import room.schedule.CrewMemberEntity
import room.timeclock.TimeClockEntryEntity

/**
 * Composable content shared by several screens. The [caseIndex] selects which
 * section this instance draws.
 */
@Suppress("UNCHECKED_CAST")
class TimeClockScreenLambda private constructor(
    private val caseIndex: Int,
    private val state: MutableState<*>,
    private val otherState: Any?,
    private val target: Any?,
    private val scope: CoroutineScope,
    private val context: Any?,
    private val value: Any?,
    private val extra: Any?,
    private val callback: Any?,
    private val handler: Any?,
    private val host: Any?,
) {
    /**
     * Builds the notification section (caseIndex 1). Arguments do not go into slots in parameter
     * order. For example, masterKey goes to otherState, masterState to host and approvalState to
     * state. drawNotifications must read each one back from that same slot.
     */
    constructor(
        scope: CoroutineScope,
        context: Context,
        breakAlarmKey: Preferences.Key<Boolean>,
        breakAlarmState: MutableState<Boolean>,
        endOfDayKey: Preferences.Key<Boolean>,
        endOfDayState: MutableState<Boolean>,
        approvalKey: Preferences.Key<Boolean>,
        approvalState: MutableState<Boolean>,
        masterKey: Preferences.Key<Boolean>,
        masterState: MutableState<Boolean>,
    ) : this(
        1, approvalState, masterKey, breakAlarmKey, scope, context, breakAlarmState, endOfDayKey, endOfDayState,
        approvalKey, masterState,
    )

    /**
     * Builds the clock entry section (caseIndex 0). For example, activeEntryState goes to state,
     * busyState to otherState, timeText to target and crewMember to context. drawClockEntry casts
     * each slot back under that mapping.
     */
    constructor(
        crewMember: CrewMemberEntity,
        timeText: String,
        onComplete: () -> Unit,
        scope: CoroutineScope,
        repository: TimeClockRepo,
        userId: String,
        activeEntryState: MutableState<TimeClockEntryEntity?>,
        onExit: () -> Unit,
        busyState: MutableState<Boolean>,
        snackbarHostState: SnackbarHostState,
    ) : this(
        0, activeEntryState, busyState, timeText, scope, crewMember, userId, onComplete, onExit, repository,
        snackbarHostState,
    )

    /**
     * Both sections treat receiver as the PaddingValues of the enclosing layout. Passing any other
     * type fails the cast at composition time.
     */
    @Composable
    operator fun invoke(receiver: Any?) {
        // The constructor is private and the public constructors pass 0 or 1 (indexes 2 to 4 stand
        // in TimeClockScreenLambda.2.kt).
        when (caseIndex) {
            // Any value other than 0 falls to the notification section, so caseIndex 1 is not
            // matched explicitly.
            0 -> drawClockEntry(receiver as PaddingValues)
            else -> drawNotifications(receiver as PaddingValues)
        }
    }

    /**
     * Shows a greeting, the current clock state and one primary button: clock out when an entry is
     * active, clock in otherwise. A Finish button is always shown below it.
     */
    @Composable
    private inline fun drawClockEntry(padding: PaddingValues) {
        // Every cast here mirrors the slot the second public constructor filled. If the mapping is
        // changed on one side only, this throws ClassCastException when the section is drawn.
        val crewMember = context as CrewMemberEntity
        val timeText = target as String
        val onComplete = extra as () -> Unit
        val repository = handler as TimeClockRepo
        val userId = value as String
        val activeEntryState = state as MutableState<TimeClockEntryEntity?>
        val onExit = callback as () -> Unit
        val busyState = otherState as MutableState<Boolean>
        val snackbarHostState = host as SnackbarHostState
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                "Hello, ${crewMember.firstName}!",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineMedium,
            )
            Spacer(Modifier.height(24.dp))
            // A non-null active entry means the member is clocked in. Because the value is read
            // here, any write to activeEntryState elsewhere switches between the two layouts on
            // the next recomposition.
            if (activeEntryState.value != null) {
                Text(
                    "Clocked In",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleLarge,
                )
                Text(
                    timeText,
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.displaySmall,
                )
                Spacer(Modifier.height(32.dp))
                // busyState is also handed to the click handler below. While its value is true,
                // the button is disabled and cannot be tapped.
                val enabled = !busyState.value
                Button(
                    onClick = remember(onComplete, crewMember, scope, repository, userId, activeEntryState, onExit) {
                        ClockAction(
                            onComplete, crewMember, scope, busyState, repository, userId, snackbarHostState, onExit,
                            activeEntryState,
                        )
                    },
                    modifier = Modifier.fillMaxWidth().height(56.dp),
                    enabled = enabled,
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
                    content = TimeClockButtonLabels.clockOut,
                )
            } else {
                Text(
                    "Not Clocked In",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.titleLarge,
                )
                Spacer(Modifier.height(32.dp))
                // Same busy rule as the clock-out button: the button is disabled while
                // busyState.value is true.
                val enabled = !busyState.value
                Button(
                    onClick = remember(onComplete, crewMember, scope, repository, userId, onExit) {
                        MyCallback(
                            onComplete, crewMember, scope, busyState, repository, userId, snackbarHostState, onExit,
                        )
                    },
                    modifier = Modifier.fillMaxWidth().height(56.dp),
                    enabled = enabled,
                    content = TimeClockButtonLabels.clockIn,
                )
            }
            Spacer(Modifier.height(24.dp))
            // Finish calls onComplete first and then onExit, in that order, whether or not the
            // member is clocked in.
            OutlinedButton(
                onClick = remember(onComplete, onExit) { { onComplete(); onExit() } },
                content = TimeClockButtonLabels.finish,
            )
        }
    }

    /**
     * Lays out a master switch over three notification rows. Each control writes through
     * NotificationToggleAction, using its own preference key and state holder.
     */
    @Composable
    private inline fun drawNotifications(padding: PaddingValues) {
        val appContext = context as Context
        val breakAlarmKey = target as Preferences.Key<Boolean>
        val breakAlarmState = value as MutableState<Boolean>
        val endOfDayKey = extra as Preferences.Key<Boolean>
        val endOfDayState = callback as MutableState<Boolean>
        val approvalKey = handler as Preferences.Key<Boolean>
        // The master key and state come from otherState and host, not from adjacent slots, which
        // matches the first public constructor.
        val masterKey = otherState as Preferences.Key<Boolean>
        val masterState = host as MutableState<Boolean>
        val approvalState = state as MutableState<Boolean>
        // The 24dp padding is applied after verticalScroll, so it sits inside the scroll container
        // and scrolls with the content.
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                "Time Clock Notifications",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineMedium,
            )
            Spacer(Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) lets the label column take the remaining width, which keeps the
                // Switch against the right edge.
                Column(Modifier.weight(1f)) {
                    Text(
                        "All Notifications",
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Text(
                        "Master toggle for all time clock notifications",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                Switch(
                    checked = masterState.value,
                    onCheckedChange = remember(scope, appContext, masterKey, masterState) {
                        NotificationToggleAction(scope, appContext, masterKey, masterState, 3)
                    },
                )
            }
            HorizontalDivider(Modifier.padding(vertical = 8.dp))
            // Each row receives masterState.value as well as its own value. Since both are read
            // here, flipping the master switch recomposes every row.
            NotificationToggleRow(
                "Break Alarm",
                "Alert when your break timer expires",
                masterState.value,
                breakAlarmState.value,
                remember(scope, appContext, breakAlarmKey, breakAlarmState) {
                    NotificationToggleAction(scope, appContext, breakAlarmKey, breakAlarmState, 0)
                },
            )
            NotificationToggleRow(
                "End-of-Day Reminders",
                "Reminder to clock out when your shift ends",
                masterState.value,
                endOfDayState.value,
                remember(scope, appContext, endOfDayKey, endOfDayState) {
                    NotificationToggleAction(scope, appContext, endOfDayKey, endOfDayState, 1)
                },
            )
            // The approval row reads its state from the generic state slot, where the first
            // constructor put approvalState.
            NotificationToggleRow(
                "Approval Notifications",
                "Notify when entries are approved or denied",
                masterState.value,
                approvalState.value,
                remember(scope, appContext, approvalKey, approvalState) {
                    NotificationToggleAction(scope, appContext, approvalKey, approvalState, 2)
                },
            )
        }
    }

}
