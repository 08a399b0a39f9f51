/*
 * Drives the kiosk clock-in flow through two composables. kioskPinPad collects four digits and
 * looks up a crew member by PIN in the database. On a match it shows clockById in its place until
 * clockById's confirm callback resets the pad. An inactivity timer, restarted by every key press
 * and by both callbacks from clockById, clears the PIN, the match and any error. clockById
 * observes the member's active time-clock entry, formats its start time and passes that, plus
 * shared state, to TimeClockScreenLambda for the Scaffold content.
 */
package app.timeclock.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.runtime.MutableState
import room.timeclock.TimeClockEntryEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.repository.TimeClockRepo
import room.AppDatabase
import room.schedule.CrewMemberEntity

/**
 * Clock-in/out entry screen for one crew member, shown inside the kiosk after a PIN match.
 */
@Composable
fun clockById(accountId: String, tapped: CrewMemberEntity, confirm: () -> Unit, fail: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Remembered so recomposition reuses one repository, built on the application context rather
    // than the screen's context.
    val repo = remember { TimeClockRepo(context.applicationContext) }
    val snackbarHostState = remember { SnackbarHostState() }
    // Holds null until the flow first emits, so the screen briefly treats the member as having no
    // active entry.
    val entryState = repo.activeEntriesForCrew(accountId, tapped.id).collectAsState(initial = null)
    // The null check guards the !!; with no entry the text is empty, otherwise formatStartedAt
    // renders the entry's startedAt.
    val startedAtText = if (entryState.value != null) formatStartedAt(entryState.value!!.startedAt) else ""
    // Kept across recompositions and handed to TimeClockScreenLambda, which receives it together
    // with the snackbar host.
    val showConfirm = remember { mutableStateOf(false) }

    // The Scaffold's inner padding is forwarded to the lambda's invoke so content clears the
    // snackbar area.
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        content = { pad ->
            TimeClockScreenLambda(
                tapped,
                startedAtText,
                fail,
                scope,
                repo,
                accountId,
                entryState as MutableState<TimeClockEntryEntity?>,
                confirm,
                showConfirm,
                snackbarHostState,
            ).invoke(pad)
        }
    )
}

/**
 * The kiosk PIN pad. A matching PIN opens [clockById] for that crew member; finishing there
 * returns to the pad.
 */
@Composable
fun kioskPinPad(accountId: String, onExitKiosk: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Remembered so the database handle and repository are not rebuilt on each recomposition.
    val database = remember { AppDatabase.get(context) }
    val repo = remember { TimeClockRepo(context.applicationContext) }
    var pin by remember { mutableStateOf("") }
    var errorText by remember { mutableStateOf<String?>(null) }
    var matchedMember by remember { mutableStateOf<CrewMemberEntity?>(null) }
    var showEntry by remember { mutableStateOf(false) }
    // Time of the last interaction; changing it restarts the inactivity countdown below.
    val lastActivity = remember { mutableLongStateOf(System.currentTimeMillis()) }

    val settings by repo.settingsDao.getByAccount(accountId).collectAsState(initial = null)
    // settings is null before the first emission or when the account has no row, so the timeout
    // falls back to 2 minutes.
    val idleMinutes = settings?.kioskInactivityTimeoutMinutes ?: 2

    // After the configured idle time, clear the entered PIN and any matched member.
    LaunchedEffect(lastActivity.longValue, idleMinutes) {
        // With 2 minutes this waits 120,000 ms; any change to lastActivity or idleMinutes cancels
        // and restarts the wait, so the reset only runs after a full quiet period.
        delay(idleMinutes * 60_000L)
        pin = ""
        matchedMember = null
        showEntry = false
        errorText = null
    }

    // Both checks are needed because the idle reset and confirm clear matchedMember; the early
    // return keeps the pad from being composed while the entry screen shows.
    if (showEntry && matchedMember != null) {
        // confirm clears the PIN and match to return to the pad, while fail only restarts the idle
        // timer and leaves the entry screen up.
        clockById(
            accountId,
            matchedMember!!,
            confirm = {
                lastActivity.longValue = System.currentTimeMillis()
                pin = ""
                matchedMember = null
                showEntry = false
            },
            fail = { lastActivity.longValue = System.currentTimeMillis() },
        )
        return
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            imageVector = Icons.Filled.AccessTime,
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
        Spacer(Modifier.height(16.dp))
        Text(
            "Time Clock",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineMedium,
        )
        Text(
            "Enter your PIN to clock in or out",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(32.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Draws four PIN circles; with pin "12", indices 0 and 1 are filled and show a bullet
            // while 2 and 3 stay in the surface variant colour.
            for (index in 0 until 4) {
                Surface(
                    modifier = Modifier.size(48.dp),
                    shape = CircleShape,
                    color = if (index < pin.length) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.surfaceVariant
                    },
                ) {
                    Box(contentAlignment = Alignment.Center) {
                        if (index < pin.length) Text("\u2022")
                    }
                }
            }
        }
        // errorText is cleared on every key press, so the message stays only until the next tap.
        if (errorText != null) {
            Spacer(Modifier.height(8.dp))
            Text(
                errorText!!,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Spacer(Modifier.height(24.dp))
        val keys = listOf(
            listOf("1", "2", "3"),
            listOf("4", "5", "6"),
            listOf("7", "8", "9"),
            listOf("", "0", "\u232b"),
        )
        for (row in keys) {
            Row(
                modifier = Modifier.padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                for (key in row) {
                    if (key.isEmpty()) {
                        Spacer(Modifier.size(72.dp))
                    } else {
                        Button(
                            onClick = {
                                lastActivity.longValue = System.currentTimeMillis()
                                errorText = null
                                if (key == "\u232b") {
                                    // dropLast on an empty PIN returns an empty string, so
                                    // backspace on nothing is a no-op.
                                    pin = pin.dropLast(1)
                                } else if (pin.length < 4) {
                                    pin += key
                                    if (pin.length == 4) {
                                        // Captures the four digits so the lookup uses them even if
                                        // pin changes before the coroutine runs.
                                        val entered = pin
                                        scope.launch {
                                            // A match opens the entry screen; no match shows the
                                            // error and clears the PIN so the next four digits
                                            // start fresh.
                                            val member = database.crewMemberDao().findByPin(accountId, entered)
                                            if (member != null) {
                                                matchedMember = member
                                                showEntry = true
                                            } else {
                                                errorText = "no match found"
                                                pin = ""
                                            }
                                        }
                                    }
                                }
                            },
                            modifier = Modifier.size(72.dp),
                            shape = CircleShape,
                        ) {
                            Text(key)
                        }
                    }
                }
            }
        }
        Spacer(Modifier.height(32.dp))
        // Exit is handed straight to the caller's callback without touching the PIN state.
        TextButton(onClick = onExitKiosk) {
            Text("Exit Kiosk")
        }
    }
}
