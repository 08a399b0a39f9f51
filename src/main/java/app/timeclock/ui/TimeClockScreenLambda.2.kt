// Indexes 2, 3 and 4 of app.timeclock.ui.TimeClockScreenLambda (moved out of TimeClockScreenLambda.kt):
// their constructors, their branches of invoke (2 -> drawBreakItem(), 3 -> drawEmailCard(),
// else -> drawRatesSheet()) and their draw functions. No caller constructs these indexes.

import callbacks.ClickCallback
import callbacks.SwitchCallback
import callbacks.TextChangeCallback
import clock.ClockAction
import clock.ClockButtonContent
import components.NotificationToggleRow
import delivery.EmailDeliveryOptions
import email.EmailCardLabels
import model.ClockInInfo
import rates.RatesSheetLabels
import rates.StateSetter
import rates.StateToggle
import room.AppDatabase
import room.email.EmailSettingsEntity
import sync.SyncManager
import repository.TimeClockRepository

    /**
     * Index 4 reorders its parameters into the shared slots that drawRatesSheet reads. state and
     * otherState get tax and markup, target the userId, context the database and value the
     * SyncManager. extra gets onDismiss, callback the don't-show flag, handler onContinue and host
     * the saving flag.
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
     * Index 3 fills the same slots with other types. context gets the SyncManager, value the
     * userId, extra the database, callback the editing flag, handler the reply-to text and host
     * the SnackbarHostState, while target holds defaultReplyTo.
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
     * Index 2 fills state with the active entry, otherState with the busy flag, target with the
     * crew member id and value with the company id. extra gets the ClockInInfo, callback the
     * status message and handler the repository. A slot's type therefore depends entirely on which
     * constructor built the instance.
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
     * Draws a full-width Button whose click is a remembered ClockAction and whose content is
     * ClockButtonContent over the busy and status-message states.
     */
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
        // The button works only when there is no active entry and no work in progress: an open
        // entry or busyState true disables it.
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
            ClockButtonContent(busyState, statusMessageState)
        }
    }

    /**
     * Draws the email delivery card. Everything below the two heading texts depends on
     * emailSettingsState having loaded.
     */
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
            // While emailSettingsState is null, only the loading message shows. Once it is
            // non-null, the method buttons, reply-to field and save button appear.
            if (emailSettingsState.value != null) {
                // Each pair maps a stored method value to its shown label, and selectedIndex is a
                // position in this list: "MAILGUN" gives 1 and "INTENT" gives 0.
                val options = listOf("INTENT" to "Email app", "MAILGUN" to "Stonegate")
                // Fall back to the first option when the stored method is not in the list.
                val selectedIndex = options.indexOfFirst { it.first == methodState.value }.coerceAtLeast(0)
                SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth(), space = 0.dp) {
                    EmailDeliveryOptions(
                        selectedIndex, syncManager, snackbarHostState, emailSettingsState, methodState, userId,
                        options, scope, database,
                    )
                }
                // The field shows defaultReplyTo until editingState is true, then replyToState.
                // remember without keys keeps the first TextChangeCallback built with these two
                // states.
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

    /**
     * Draws the zero-rates sheet: two decimal fields for tax and markup text, a save button, a
     * don't-show-again row and a skip button.
     */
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
        Column(
            modifier = Modifier.fillMaxWidth().imePadding().padding(horizontal = 24.dp).padding(bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The heading and body text are fixed; this function does not read taxState or
            // markupState to produce them.
            Text("Your rates are 0%", style = MaterialTheme.typography.titleLarge)
            Text(
                "Sales tax and materials markup are both set to 0%, so this will be frozen at those rates and the customer's document will show them. That is fine if it is what you intend. Set them here if it is not.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            // StateSetter is remembered per state object, and KeyboardType.Decimal only chooses
            // which keyboard is shown.
            OutlinedTextField(
                value = taxState.value,
                onValueChange = remember(taxState) { StateSetter(taxState, 4) },
                modifier = Modifier.fillMaxWidth(),
                label = RatesSheetLabels.tax,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Next),
            )
            // Mirrors the tax field for markupState. ImeAction.Next on both fields moves focus
            // onward from the keyboard.
            OutlinedTextField(
                value = markupState.value,
                onValueChange = remember(markupState) { StateSetter(markupState, 5) },
                modifier = Modifier.fillMaxWidth(),
                label = RatesSheetLabels.markup,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Next),
            )
            // The action is keyed on seven values. savingState goes into ButtonClickAction but is
            // not a key, so it is captured from the last rebuild.
            Button(
                onClick = remember(userId, taxState, markupState, scope, database, syncManager, onDismiss) {
                    ButtonClickAction(
                        userId, scope, onDismiss, savingState, taxState, markupState, database, syncManager,
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                content = RatesSheetLabels.save,
            )
            // The whole row is clickable through a StateToggle on dontShowAgainState. The Checkbox
            // inside has its own StateSetter on the same state.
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
            // Skip hands onContinue and dontShowAgainState to CheckedCallback, which is rebuilt
            // only when either of them changes.
            TextButton(
                onClick = remember(onContinue, dontShowAgainState) {
                    CheckedCallback(onContinue, dontShowAgainState, 8)
                },
                modifier = Modifier.fillMaxWidth(),
                content = RatesSheetLabels.skip,
            )
        }
    }
