/*
 * Each screen takes its account from the route's accountId argument when present, otherwise from
 * the passed accountId, otherwise an empty string. The day and timeline screens hand off to
 * existing schedule composables and turn their callbacks into nav routes. The crew availability
 * screen loads its own rows from ScheduleSyncRepository's DAOs, once per crew member id.
 */
package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation5.RouteNavigator
import app.repository.ScheduleSyncRepository
import app.schedule.ui.ScheduleEventDetails
import java.time.LocalDate
import room.schedule.ScheduledEventEntity

// The schedule sub-graph's route screens, which no file held (ScheduleNavGraph calls them by these
// names): each reads its route's arguments and wires the schedule screens' callbacks to routes.

private fun NavBackStackEntry.arg(name: String): String? = arguments?.getString(name)

@Composable
fun ScheduleDayScreen(entry: NavBackStackEntry, accountId: String?, nav: NavHostController) {
    // Without a dateIso argument the day opens on today, written as LocalDate's yyyy-MM-dd text.
    ScheduleDay(entry.arg("accountId") ?: accountId.orEmpty(), entry.arg("dateIso") ?: LocalDate.now().toString(), nav)
}

@Composable
private fun ScheduleDay(accountId: String, dateIso: String, nav: NavHostController) {
    // The add route carries the date as a dateIso query parameter, while detail and edit put the
    // event id in the path after the account.
    app.schedule.ui.ScheduleScreen(
        accountId = accountId,
        initialDate = dateIso,
        onBack = { nav.popBackStack() },
        onAddEvent = { date -> nav.navigate("schedule/event/new/$accountId?dateIso=$date") },
        onOpenEventDetail = { eventId -> nav.navigate("schedule/detail/$accountId/$eventId") },
        onEditEvent = { eventId -> nav.navigate("schedule/event/edit/$accountId/$eventId") },
    )
}

/** A crew member's assignments, each with its event, in start order. */
@Composable
fun CrewAvailabilityScreen(entry: NavBackStackEntry, accountId: String?, nav: NavHostController) {
    val account = entry.arg("accountId") ?: accountId.orEmpty()
    val crewMemberId = entry.arg("crewMemberId").orEmpty()
    val context = LocalContext.current
    val repo = remember { ScheduleSyncRepository(context.applicationContext) }
    val rows = remember { mutableStateOf(emptyList<Pair<String, ScheduledEventEntity?>>()) }
    val member = remember { mutableStateOf<String?>(null) }
    val isSub = remember { mutableStateOf(false) }
    // Keyed on crewMemberId: the name, role and rows are read when the effect runs and are not
    // refreshed afterwards. A missing argument queries with an empty id.
    LaunchedEffect(crewMemberId) {
        val row = repo.crewMemberDao.getByIdOnce(crewMemberId)
        member.value = row?.name
        // Only a role of exactly "SUB" shows the Customer Access button. With no matching row, the
        // header is blank and isSub is false.
        isSub.value = row?.role == "SUB"
        // startDateTime is sorted as text, and each assignment's event is fetched one at a time;
        // an event that is not found stays null in its pair.
        rows.value = repo.crewAssignmentDao.listForCrewMemberOnce(crewMemberId)
            .sortedBy { it.startDateTime }
            .map { it.startDateTime to repo.scheduledEventDao.getById(it.scheduledEventId) }
    }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item { Text(member.value ?: "", style = MaterialTheme.typography.titleLarge) }
        // A SUB's page offers its customer access (the crew member header's sub action, which opens
        // licensing/sub-access through RouteNavigator 20).
        if (isSub.value) item { OutlinedButton(onClick = { RouteNavigator(nav, 20)(crewMemberId) }) { Text("Customer Access") } }
        // A row whose event is null shows an empty title and no Open button.
        items(rows.value) { (start, event) ->
            Column(Modifier.padding(vertical = 4.dp)) {
                Text(event?.title ?: "")
                Text(start, style = MaterialTheme.typography.bodySmall)
                event?.let { e ->
                    TextButton(onClick = { nav.navigate("schedule/detail/$account/${e.id}") }) { Text("Open") }
                }
            }
        }
    }
}

/** The event's crew by day (ScheduleEventDetails); a day opens that day's schedule. */
@Composable
fun ScheduleTimelineScreen(entry: NavBackStackEntry, accountId: String?, nav: NavHostController) {
    val account = entry.arg("accountId") ?: accountId.orEmpty()
    // Back and delete both only pop the back stack; a chosen date opens that day under the same
    // account.
    ScheduleEventDetails(
        onBackClick = { nav.popBackStack() },
        onDeleteClick = { nav.popBackStack() },
        onDateSelected = { date -> nav.navigate("schedule/day/$account/$date") },
        accountId = account,
        scheduleEventId = entry.arg("eventId").orEmpty(),
    )
}
