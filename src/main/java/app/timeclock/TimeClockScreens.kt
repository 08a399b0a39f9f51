/*
 * Compose cards for a time-clock screen, each appearing only while its data calls for it: an
 * active crew session, a required sign-in, entries awaiting manager review, and a running timer.
 * Every card reads a Flow through collectAsState, starting from an empty or null value, so nothing
 * shows until the flow emits. Repositories and DAOs are built inside remember and last as long as
 * the card stays in composition. User actions go upward through callbacks, except the timer stop,
 * which writes through TimeEntryRepository directly.
 */
package app.timeclock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text as AppText
import androidx.compose.material3.Text as SectionLabel
import app.repository.TimeEntryRepository
import app.sync.SyncEngine
import app.repository.TimeClockRepo
import app.sync.SyncStatus
import app.timeclock.ui.TimeEntryDetailSheet
import app.timeclock.ui.formatStartedAt as formatStartedAtState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import room.AppDatabase
import room.timeclock.TimeClockEntryEntity
import java.time.Duration
import java.time.Instant

lateinit var timeClockState: TimeClockState

// ── Status card ──────────────────────────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun activeTimeCard(
    silo: String?,
    userName: String?,
    onClockOut: (String) -> Unit,
    onSwitchJob: () -> Unit
) {
    val ctx = LocalContext.current
    // Because it has no key, one repository instance serves this card for as long as it stays in
    // composition.
    val repo = remember { TimeClockRepo(ctx.applicationContext) }
    // Re-created only when silo or userName changes. Without a user this emits null, so the card
    // stays hidden.
    val activeFlow: Flow<TimeClockEntryEntity?> = remember(silo, userName) {
        if (userName != null) repo.activeEntriesForCrew(silo.orEmpty(), userName) else flowOf(null)
    }
    // The state starts as null, so both the card and the sheet stay hidden until the flow's first
    // emission.
    val activeState = activeFlow.collectAsState(initial = null)
    var showSheet by remember { mutableStateOf(false) }
    val active = activeState.value

    // The whole surface is a click target that opens the detail sheet.
    if (active != null) {
        val startedAtText = formatStartedAtState(active.startedAt)
        val colors = MaterialTheme.colorScheme
        Surface(
            onClick = { showSheet = true },
            modifier = Modifier.fillMaxWidth(),
            color = colors.primaryContainer.copy(alpha = 0.6f),
            tonalElevation = 2.dp,
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(Spacing.xs)) {
                SectionLabel(
                    text = "Active time clock session",
                )
                AppText(
                    text = startedAtText,
                    style = MaterialTheme.typography.titleLarge,
                )
                AppText(
                    text = "Tap to view, edit or clock out",
                    style = MaterialTheme.typography.bodySmall,
                    fontWeight = FontWeight.W500,
                )
            }
        }
    }
    // The conditions are checked again on every recomposition: if the active entry ends while the
    // sheet is open, the sheet disappears, and because showSheet stays true, it reopens when
    // another entry becomes active.
    if (showSheet && active != null && userName != null) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        TimeEntryDetailSheet(
            silo.orEmpty(),
            userName,
            sheetState,
            { showSheet = false },
            { entryId: String ->
                showSheet = false
                // Each action closes the sheet before calling up to the caller, here for clock-out
                // and below for job switching.
                onClockOut(entryId)
            },
            {
                showSheet = false
                onSwitchJob()
            },
        )
    }
}

@Composable fun signInPrompt(onSignIn: () -> Unit) {
    val signInRequired by SyncStatus.signInRequired.collectAsState()
    // The prompt shows only while the shared SyncStatus flag is true; otherwise the early return
    // emits no UI.
    if (!signInRequired) return
    val colors = MaterialTheme.colorScheme
    Surface(
        onClick = onSignIn,
        modifier = Modifier.fillMaxWidth(),
        color = colors.errorContainer,
        tonalElevation = 2.dp,
    ) {
        AppText(
            text = SignInButton.text,
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.W600,
        )
    }
}

@Composable fun adjustedReviewBanner(
    silo: String?,
    onReview: () -> Unit
) {
    val ctx = LocalContext.current
    val repo = remember { TimeClockRepo(ctx.applicationContext) }
    // Keyed on the silo, so the query follows the account that the caller hands in.
    val adjusted by remember(silo) {
        // This query matches the literal status "ADJUSTED", and a null silo queries with an empty
        // account id instead of skipping the query.
        repo.entryDao.listByStatus(
            accountId = silo.orEmpty(),
            status = "ADJUSTED",
        )
    }.collectAsState(initial = emptyList())
    // The empty initial list keeps the banner hidden until the query reports at least one entry.
    if (adjusted.isEmpty()) return

    val colors = MaterialTheme.colorScheme
    Surface(
        onClick = onReview,
        modifier = Modifier.fillMaxWidth(),
        color = colors.tertiaryContainer.copy(alpha = 0.7f),
        tonalElevation = 2.dp,
    ) {
        // For example, one entry reads "1 manager review pending" and three read "3 manager
        // reviews pending".
        AppText(
            text = "${adjusted.size} manager ${if (adjusted.size == 1) "review" else "reviews"} pending",
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.W600,
        )
    }
}

@Composable fun activeTimerCard(
    locationId: String?,
    db: AppDatabase
) {
    val scope = rememberCoroutineScope()
    val timeEntryDao = remember(db) { db.timeEntryDao() }
    // The empty catch swallows query errors; the flow then completes and the state keeps its last
    // value, which starts as null, so the card hides.
    val active by timeEntryDao.activeTimer(locationId.orEmpty()).catch { }.collectAsState(initial = null)
    // With no running timer the card returns early, and the ticker below leaves composition and is
    // cancelled.
    val running = active ?: return
    val startedAt = remember(running.startedAt) {
        // A timestamp that Instant.parse rejects becomes null and is shown as --:--:-- instead of
        // throwing.
        runCatching { Instant.parse(running.startedAt) }.getOrNull()
    }
    var now by remember { mutableStateOf(Instant.now()) }
    // Keying on the timer id restarts the one-second tick when a different timer becomes active;
    // the loop ends only through cancellation.
    LaunchedEffect(running.id) {
        while (true) {
            now = Instant.now()
            delay(1_000)
        }
    }
    Surface(
        modifier = Modifier.fillMaxWidth(),
        tonalElevation = 2.dp,
    ) {
        val elapsed = startedAt?.let { Duration.between(it, now) }
        // Hours are not wrapped: 3725 seconds shows 1:02:05, and 90000 seconds shows 25:00:00.
        val t = elapsed?.let {
            "%d:%02d:%02d".format(it.toHours(), it.toMinutes() % 60, it.seconds % 60)
        } ?: "--:--:--"
        Column {
            AppText(
                text = "Active timer",
                style = MaterialTheme.typography.labelMedium,
                fontWeight = FontWeight.W700,
            )
            AppText(
                text = t,
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.W800,
            )
            // The scope is remembered above the early return, so the card hiding once the timer
            // stops does not cancel this call; each tap builds a new repository and sync engine.
            TextButton(
                onClick = { scope.launch { TimeEntryRepository(db, SyncEngine(db)).stopTimer(locationId.orEmpty(), running.id) } },
            ) {
                Text("Stop")
            }
        }
    }
}
