/*
 * Shows a crew member's current pay period. It first looks up the crew member linked to the
 * account and stops at an empty state if there is none. Otherwise it derives the period's date
 * range from the account's settings and starts two effects that receive the hours, pay and
 * break-state holders. A content lambda renders the result inside a Scaffold. StackedTextRow
 * places a title and subtitle at opposite ends of one row.
 */
package app.timeclock.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.callbacks.UiContentLambda
import app.repository.TimeClockRepo
import app.ui4.EmptyState
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.currentComposer
import app.kiosk.session.PermissionStates
import Y.N6_2
import room.AppDatabase
import java.time.LocalDate
import Y.*

@Composable
fun PayPeriodContent(accountId: String) {
    val context = LocalContext.current
    val repo = remember { TimeClockRepo(context.applicationContext) }
    val db = remember { AppDatabase.get(context) }

    val memberId = PermissionStates.rememberPermissionState(accountId).crewMemberId
    // The early return runs before settings are collected or any effect is launched, so an
    // unlinked account starts no background work.
    if (memberId == null) {
        Box(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            EmptyState(
                title = "No crew member profile found.",
                text = "Your user account isn't linked to a crew member record. " +
                    "An admin needs to invite you via Crew Management, or you may " +
                    "need to accept a pending invite."
            )
        }
        return
    }

    val settingsState = repo.settingsDao.getByAccount(accountId).collectAsState(initial = null)
    val settings by settingsState
    // Today is remembered once, so the period does not roll over while this composable stays in
    // composition.
    val today = remember { LocalDate.now() }

    // Without settings the period is the current calendar month; otherwise it starts on the
    // most recent configured weekday and lasts one or two weeks.
    val period = remember(settings) {
        val previous = settings
        if (previous == null) {
            // For the 15th of a month this gives the 1st of that month through the 1st of the
            // next, so the end day lies outside the period.
            val startDay = today.withDayOfMonth(1)
            val endDay = today.plusMonths(1).withDayOfMonth(1)
            Pair(startDay, endDay)
        } else {
            val startDayOfWeek = previous.payPeriodStartDay
            // The ISO weekday (Mon=1 to Sun=7) taken mod 7 makes Sunday 0, so the start day is
            // compared on a 0 to 6 scale. With a start day of 1 on a Thursday, (4-1+7)%7=3 steps
            // back three days. On a Sunday, (0-1+7)%7=6 steps back six days.
            val periodStart = today.minusDays(((today.dayOfWeek.value % 7 - startDayOfWeek + 7) % 7).toLong())
            // Any type other than "BIWEEKLY" yields seven days.
            val periodEnd = periodStart.plusDays(if (previous.payPeriodType == "BIWEEKLY") 14L else 7L)
            Pair(periodStart, periodEnd)
        }
    }

    // Hours stay null until an effect sets them, while pay starts at zero.
    val hours = remember { mutableStateOf(null as Double?) }
    val pay = remember { mutableStateOf(0.0) }
    val breakState = remember { mutableStateOf(null as BreakState?) }

    // Keying on period relaunches this effect when the settings change the range, cancelling the
    // running one.
    LaunchedEffect(memberId, period) {
        KioskClockInCoroutine(period, repo, accountId, memberId, pay, hours)
    }
    LaunchedEffect(memberId) {
        BreakEffect(db, memberId, breakState)
    }

    Scaffold { innerPadding ->
        UiContentLambda(1, settingsState, period, hours, pay, breakState).invoke(innerPadding, currentComposer, 0)
    }
}

@Composable
fun StackedTextRow(title: String, subtitle: String, bold: Boolean = false) {
    // SpaceBetween pushes the title to the left edge and the subtitle to the right.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        val typography = N6_2.a.current
        Text(
            text = title,
            fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal,
            style = typography.bodyMedium
        )
        val typography2 = N6_2.a.current
        Text(
            text = subtitle,
            fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal,
            style = typography2.bodyMedium
        )
    }
}
