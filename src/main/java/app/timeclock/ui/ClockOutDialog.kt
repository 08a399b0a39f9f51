/*
 * Composes the clock-out screen. It loads the entry for jobId, watches the account's clock-out
 * settings to decide whether notes are required, and looks up the job name once the entry is
 * known. All of this state goes to PricingContentLambda inside a Scaffold that hosts the snackbar.
 */
package app.timeclock.ui

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import app.kiosk.session.PermissionStates.rememberPermissionState
import app.repository.TimeClockRepo
import room.AppDatabase
import room.timeclock.TimeClockEntryEntity

/**
 * Clock-out screen for [account] and [jobId].
 */
@Composable
fun showClockOut(
    account: String,
    jobId: String,
    onClockOutComplete: () -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val timeClockRepo = remember { TimeClockRepo(context.applicationContext) }
    val db = remember { AppDatabase.get(context) }
    val permissionState = rememberPermissionState(account)
    val snackbarHostState = remember { SnackbarHostState() }
    // Settings stay null until the first emission, so notes are optional until then; any nonzero
    // clockOutNotesRequired makes them required.
    val clockOutSettings = timeClockRepo.settingsDao.getByAccount(account).collectAsState(null).value
    val notesRequired = clockOutSettings != null && clockOutSettings.clockOutNotesRequired != 0

    var currentEntry by remember { mutableStateOf<TimeClockEntryEntity?>(null) }

    // Reruns whenever jobId changes; the entry stays null until the lookup returns.
    LaunchedEffect(jobId) {
        currentEntry = timeClockRepo.getEntryById(jobId)
    }

    // Only the note survives recreation through rememberSaveable; busy, geoError and jobName
    // start over.
    val notes = rememberSaveable { mutableStateOf("") }
    val busy = remember { mutableStateOf(false) }
    val geoError = remember { mutableStateOf<String?>(null) }
    val jobName = remember { mutableStateOf<String?>(null) }

    // Keyed on the loaded entry's jobId, so it runs again once the entry arrives; a null entry or
    // an unknown job leaves jobName null.
    LaunchedEffect(currentEntry?.jobId) {
        jobName.value = currentEntry?.jobId?.let { db.jobDao().getById(account, it)?.jobName }
    }

    // currentEntry is a delegated property, so Kotlin cannot smart-cast it after the null check
    // and !! is needed; the text stays empty until the entry loads.
    val startedAtText = if (currentEntry != null) formatStartedAt(currentEntry!!.startedAt) else ""

    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { innerPadding ->
        PricingContentLambda(
            notes, notesRequired, jobId, scope, context, timeClockRepo, account,
            permissionState, onClockOutComplete, startedAtText, jobName, geoError, busy, snackbarHostState
        ).invoke(innerPadding)
    }
}
