/*
 * Provides two suspend helpers for a clock-out flow. One gathers time entries in a date range for
 * the selected crew member or for the whole list. The other reads the typed notes, looks up a
 * location if permission allows, and records the clock-out through the repository. It then reports
 * the result in a snackbar. On success it calls onDone; on failure it clears isSubmitting.
 */
package app.timeclock.ui

import android.content.Context
import android.util.Log
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.kiosk.session.PermissionState
import app.repository.TimeClockRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import room.schedule.CrewMemberEntity

object ClockOutCoroutine {

    // Entries of the selected crew member, or of every listed crew member when none is selected.
    suspend fun collectCrewEntries(
        timeClock: TimeClockRepo,
        accountId: String,
        startDate: String,
        endDate: String,
        selectedCrewId: MutableState<String?>,
        crewMembers: MutableState<List<CrewMemberEntity>>,
    ) = if (selectedCrewId.value != null) {
        timeClock.entryDao.listByCrewAndDateRange(accountId, selectedCrewId.value!!, startDate, endDate)
    } else {
        // With no selection, this runs one query per listed crew member and joins the results in
        // list order, so an empty list gives an empty result.
        crewMembers.value.flatMap { crewMember ->
            timeClock.entryDao.listByCrewAndDateRange(
                accountId,
                crewMember.id,
                startDate,
                endDate
            )
        }
    }

    suspend fun clockOutWithLocation(
        appContext: Context,
        timeClock: TimeClockRepo,
        accountId: String,
        crewId: String,
        permissions: PermissionState,
        banner: SnackbarHostState,
        onDone: () -> Unit,
        notesText: MutableState<String>,
        isSubmitting: MutableState<Boolean>,
    ) {
        try {
            var latitude: Double? = null
            var longitude: Double? = null
            var storedAddress: String? = null
            // A result of 0 means the permission is granted, and either fine or coarse is enough;
            // without either, latitude, longitude and address all stay null.
            if (ContextCompat.checkSelfPermission(appContext, "android.permission.ACCESS_FINE_LOCATION") == 0
                || ContextCompat.checkSelfPermission(appContext, "android.permission.ACCESS_COARSE_LOCATION") == 0
            ) {
                // The lookup runs on the IO dispatcher, and the captured vars it sets are read
                // only after withContext returns.
                withContext(Dispatchers.IO) {
                    // Fills in the current location, if one can be found.
                    val fix = LocationFetcher(appContext).fetch()
                    if (fix != null) {
                        latitude = fix.latitude
                        longitude = fix.longitude
                        storedAddress = fix.address
                    }
                }
            }
            val text = notesText.value
            // Blank notes such as "   " are stored as null rather than as whitespace.
            val notes = if (text.isBlank()) null else text
            timeClock.clockOut(
                accountId,
                crewId,
                notes,
                latitude,
                longitude,
                storedAddress,
                permissions.role
            )
            banner.showSnackbar("Clocked out")
            // showSnackbar suspends until the snackbar is dismissed, so onDone runs only after
            // that.
            onDone()
        } catch (e: Exception) {
            Log.e("ClockOutNotesScreen", "Clock-out failed", e)
            // Only this path resets isSubmitting; the success path leaves it as is.
            isSubmitting.value = false
            banner.showSnackbar("Clock-out failed: " + e.message)
        }
    }

}
