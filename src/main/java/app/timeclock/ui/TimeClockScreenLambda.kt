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
import callbacks.ClickCallback
import callbacks.SwitchCallback
import callbacks.TextChangeCallback
import clock.ClockAction
import clock.ClockButtonContent
import components.NotificationToggleRow
import delivery.EmailDeliveryOptions
import email.EmailCardLabels
import kotlinx.coroutines.CoroutineScope
import model.ClockInInfo
import rates.RatesSheetLabels
import rates.StateSetter
import rates.StateToggle
import repository.TimeClockRepository
import room.AppDatabase
import room.email.EmailSettingsEntity
import room.schedule.CrewMemberEntity
import room.timeclock.TimeClockEntryEntity
import sync.SyncManager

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
     * Each public constructor fixes caseIndex and stores its arguments in the untyped slots of the
     * private constructor. The matching draw function casts each slot back by position. Reordering
     * any argument list here without changing the casts in that draw function swaps values between
     * slots. This constructor uses index 4 and drives drawRatesSheet: state holds tax, otherState
     * holds markup, target holds userId, context holds the database, value holds syncManager,
     * extra holds onDismiss, callback holds dontShowAgain, handler holds onContinue and host holds
     * savingState.
     */
    constructor(
        taxState: MutableState<String>,
        markupState: MutableState<String>,
        userId: String,
        scope: CoroutineScope,
        database: AppDatabase,
        syncManager: SyncManager,
        onDismiss: () -> Unit,
        dontShowAgainState: MutableState<Boolean>,
        onContinue: (Boolean) -> Unit,
        savingState: MutableState<Boolean>,
    ) : this(
        4, taxState, markupState, userId, scope, database, syncManager, onDismiss, dontShowAgainState,
        onContinue, savingState,
    )

    /**
     * Index 3 drives drawEmailCard. target holds defaultReplyTo, context holds syncManager, value
     * holds userId, extra holds the database, callback holds editingState and handler holds
     * replyToState.
     */
    constructor(
        defaultReplyTo: String,
        emailSettingsState: MutableState<EmailSettingsEntity?>,
        methodState: MutableState<String>,
        scope: CoroutineScope,
        syncManager: SyncManager,
        userId: String,
        database: AppDatabase,
        snackbarHostState: SnackbarHostState,
        editingState: MutableState<Boolean>,
        replyToState: MutableState<String>,
    ) : this(
        3, emailSettingsState, methodState, defaultReplyTo, scope, syncManager, userId, database, editingState,
        replyToState, snackbarHostState,
    )

    /**
     * Index 1 drives drawNotifications. Each key and its state are stored in different slots:
     * state holds approvalState, otherState holds masterKey, value holds breakAlarmState, extra
     * holds endOfDayKey, callback holds endOfDayState, handler holds approvalKey and host holds
     * masterState.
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
     * Index 2 drives drawBreakItem. target holds crewMemberId, value holds companyId, extra holds
     * clockInInfo, callback holds statusMessageState and handler holds the repository.
     */
    constructor(
        scope: CoroutineScope,
        context: Context,
        repository: TimeClockRepository,
        crewMemberId: String,
        companyId: String,
        clockInInfo: ClockInInfo,
        activeEntryState: MutableState<TimeClockEntryEntity?>,
        busyState: MutableState<Boolean>,
        statusMessageState: MutableState<String?>,
        snackbarHostState: SnackbarHostState,
    ) : this(
        2, activeEntryState, busyState, crewMemberId, scope, context, companyId, clockInInfo, statusMessageState,
        repository, snackbarHostState,
    )

    /**
     * Index 0 drives drawClockEntry. target holds timeText, context holds crewMember, value holds
     * userId, extra holds onComplete, callback holds onExit and handler holds the repository.
     */
    constructor(
        crewMember: CrewMemberEntity,
        timeText: String,
        onComplete: () -> Unit,
        scope: CoroutineScope,
        repository: TimeClockRepository,
        userId: String,
        activeEntryState: MutableState<TimeClockEntryEntity?>,
        onExit: () -> Unit,
        busyState: MutableState<Boolean>,
        snackbarHostState: SnackbarHostState,
    ) : this(
        0, activeEntryState, busyState, timeText, scope, crewMember, userId, onComplete, onExit, repository,
        snackbarHostState,
    )

    @Composable
    operator fun invoke(receiver: Any?) {
        // The constructor is private and every public constructor passes 0 to 4, so the else
        // branch is reached only for index 4.
        when (caseIndex) {
            0 -> drawClockEntry(receiver as PaddingValues)
            1 -> drawNotifications(receiver as PaddingValues)
            2 -> drawBreakItem()
            3 -> drawEmailCard()
            else -> drawRatesSheet()
        }
    }

    @Composable
    private inline fun drawClockEntry(padding: PaddingValues) {
        val crewMember = context as CrewMemberEntity
        val timeText = target as String
        val onComplete = extra as () -> Unit
        val repository = handler as TimeClockRepository
        val userId = value as String
        // Casts to generic types such as MutableState<TimeClockEntryEntity?> are unchecked, which
        // is why the class suppresses the warning. A slot holding the wrong MutableState passes
        // the cast and fails only later, when its value is read.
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
            // A non-null active entry means clocked in. That case shows the elapsed timeText and a
            // Clock Out button. A null entry shows the Clock In button instead.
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
                // While busyState is true, the button is disabled, so further taps are ignored
                // until the running action clears the flag.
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
                val enabled = !busyState.value
                Button(
                    onClick = remember(onComplete, crewMember, scope, repository, userId, onExit) {
                        ButtonClickAction(
                            onComplete, crewMember, scope, busyState, repository, userId, snackbarHostState, onExit,
                        )
                    },
                    modifier = Modifier.fillMaxWidth().height(56.dp),
                    enabled = enabled,
                    content = TimeClockButtonLabels.clockIn,
                )
            }
            Spacer(Modifier.height(24.dp))
            // Finish stays available in both states and is not gated by busyState.
            OutlinedButton(
                onClick = remember(onComplete, onExit) { ClickCallback(20, onComplete, onExit) },
                content = TimeClockButtonLabels.finish,
            )
        }
    }

    @Composable
    private inline fun drawNotifications(padding: PaddingValues) {
        val appContext = context as Context
        val breakAlarmKey = target as Preferences.Key<Boolean>
        val breakAlarmState = value as MutableState<Boolean>
        val endOfDayKey = extra as Preferences.Key<Boolean>
        val endOfDayState = callback as MutableState<Boolean>
        val approvalKey = handler as Preferences.Key<Boolean>
        val masterKey = otherState as Preferences.Key<Boolean>
        val masterState = host as MutableState<Boolean>
        val approvalState = state as MutableState<Boolean>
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
                // The master switch holds its own stored key. The rows below each receive
                // masterState.value alongside their own value, so the master flag is passed
                // separately rather than overwriting the per-row settings.
                Switch(
                    checked = masterState.value,
                    onCheckedChange = remember(scope, appContext, masterKey, masterState) {
                        SwitchCallback(6, appContext, masterKey, masterState, scope)
                    },
                )
            }
            HorizontalDivider(Modifier.padding(vertical = 8.dp))
            NotificationToggleRow(
                "Break Alarm",
                "Alert when your break timer expires",
                masterState.value,
                breakAlarmState.value,
                remember(scope, appContext, breakAlarmKey, breakAlarmState) {
                    // The trailing integers 0, 1 and 2 tell the three otherwise identical row
                    // actions apart. Each pairs one key with its own state.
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

    @Composable
    private inline fun drawBreakItem() {
        val repository = handler as TimeClockRepository
        val clockInInfo = extra as ClockInInfo
        val activeEntryState = state as MutableState<TimeClockEntryEntity?>
        val busyState = otherState as MutableState<Boolean>
        val appContext = context as Context
        val crewMemberId = target as String
        val companyId = value as String
        val statusMessageState = callback as MutableState<String?>
        val snackbarHostState = host as SnackbarHostState
        // The button is enabled only when there is no active entry and no action is running. Both
        // conditions must hold.
        val enabled = activeEntryState.value == null && !busyState.value
        Button(
            onClick = remember(scope, appContext, repository, crewMemberId, companyId, clockInInfo) {
                ClockAction(
                    scope, busyState, appContext, repository, crewMemberId, companyId, clockInInfo,
                    statusMessageState, snackbarHostState,
                )
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
        ) {
            // The label is built from busyState and statusMessageState, so it changes with them
            // while the action runs.
            ClockButtonContent(busyState, statusMessageState)
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private inline fun drawEmailCard() {
        val defaultReplyTo = target as String
        val emailSettingsState = state as MutableState<EmailSettingsEntity?>
        val methodState = otherState as MutableState<String>
        val syncManager = context as SyncManager
        val userId = value as String
        val database = extra as AppDatabase
        val snackbarHostState = host as SnackbarHostState
        val editingState = callback as MutableState<Boolean>
        val replyToState = handler as MutableState<String>
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text("Email Delivery", style = MaterialTheme.typography.titleMedium)
            Text(
                "Choose the default method. Reply-To controls where customers reply.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            // Until the settings load, only the loading message is shown. The delivery options,
            // Reply-To field and Save button are not drawn.
            if (emailSettingsState.value != null) {
                // The first element of each pair is the stored method value compared with
                // methodState. The second is the label shown on screen.
                val options = listOf("INTENT" to "Email app", "MAILGUN" to "Stonegate")
                // Fall back to the first option when the stored method is not in the list.
                val selectedIndex = options.indexOfFirst { it.first == methodState.value }.coerceAtLeast(0)
                SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth(), space = 0.dp) {
                    EmailDeliveryOptions(
                        selectedIndex, syncManager, snackbarHostState, emailSettingsState, methodState, userId,
                        options, scope, database,
                    )
                }
                // While editing, the field shows the text being typed. Otherwise it shows
                // defaultReplyTo, not replyToState.
                val replyTo = if (editingState.value) replyToState.value else defaultReplyTo
                OutlinedTextField(
                    value = replyTo,
                    onValueChange = remember { TextChangeCallback(editingState, replyToState, 20) },
                    modifier = Modifier.fillMaxWidth(),
                    label = EmailCardLabels.replyTo,
                    singleLine = true,
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                ) {
                    TextButton(
                        onClick = remember(scope, syncManager, userId) {
                            ButtonClickAction(
                                scope, database, syncManager, userId, snackbarHostState, emailSettingsState,
                                editingState, replyToState,
                            )
                        },
                        content = EmailCardLabels.save,
                    )
                }
            } else {
                Text(
                    "Email settings are loading. If this persists, try leaving and returning to this screen.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }

    @Composable
    private inline fun drawRatesSheet() {
        val taxState = state as MutableState<String>
        val markupState = otherState as MutableState<String>
        val userId = target as String
        val database = context as AppDatabase
        val syncManager = value as SyncManager
        val onDismiss = extra as () -> Unit
        val dontShowAgainState = callback as MutableState<Boolean>
        val onContinue = handler as (Boolean) -> Unit
        val savingState = host as MutableState<Boolean>
        // imePadding comes before the horizontal and bottom padding, so the sheet is lifted above
        // the soft keyboard when a rate field has focus.
        Column(
            modifier = Modifier.fillMaxWidth().imePadding().padding(horizontal = 24.dp).padding(bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text("Your rates are 0%", style = MaterialTheme.typography.titleLarge)
            Text(
                "Sales tax and materials markup are both set to 0%, so this will be frozen at those rates and the customer's document will show them. That is fine if it is what you intend. Set them here if it is not.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            OutlinedTextField(
                value = taxState.value,
                onValueChange = remember(taxState) { StateSetter(taxState, 4) },
                modifier = Modifier.fillMaxWidth(),
                label = RatesSheetLabels.tax,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Next),
            )
            OutlinedTextField(
                value = markupState.value,
                onValueChange = remember(markupState) { StateSetter(markupState, 5) },
                modifier = Modifier.fillMaxWidth(),
                label = RatesSheetLabels.markup,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Next),
            )
            // Saving clears the warning by storing real rates. The Skip button below continues
            // without changing them.
            Button(
                onClick = remember(userId, taxState, markupState, scope, database, syncManager, onDismiss) {
                    ButtonClickAction(
                        userId, scope, onDismiss, savingState, taxState, markupState, database, syncManager,
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                content = RatesSheetLabels.save,
            )
            // The whole row is clickable, so tapping the label toggles the same state that the
            // checkbox sets.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = remember(dontShowAgainState) { StateToggle(dontShowAgainState, 1) }),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(
                    checked = dontShowAgainState.value,
                    onCheckedChange = remember(dontShowAgainState) { StateSetter(dontShowAgainState, 6) },
                )
                Text(
                    "Don't show this again",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // Skip passes the checkbox state to onContinue, so the "don't show again" choice is
            // kept even when the rates are left at 0%.
            TextButton(
                onClick = remember(onContinue, dontShowAgainState) {
                    CheckedCallback(onContinue, dontShowAgainState, 8)
                },
                modifier = Modifier.fillMaxWidth(),
                content = RatesSheetLabels.skip,
            )
        }
    }
}
