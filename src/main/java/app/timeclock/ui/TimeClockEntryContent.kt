/*
 * Lays out the time clock entry screen as one padded, vertically spaced lazy column and passes all
 * of its screen state to TimeClockEntryCardBody, which supplies the rows. The caller owns the
 * MutableState flags, the action counter, the snackbar host, the coroutine scope and the
 * repository. This function only forwards them, so changes the rows make land in the caller's
 * state.
 */
package app.timeclock.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.kiosk.session.PermissionState
import app.repository.TimeClockRepo
import kotlinx.coroutines.CoroutineScope
import room.timeclock.TimeClockEntryEntity

/**
 * Scrollable content of the time clock entry screen, laid out inside the scaffold [padding].
 */
@Composable
fun TimeClockEntryContent(
    padding: PaddingValues,
    entry: TimeClockEntryEntity,
    enabled: Boolean,
    employeeName: String,
    scope: CoroutineScope,
    repository: TimeClockRepo,
    subtitle: String,
    permissions: PermissionState,
    showBreaks: Boolean,
    editState: MutableState<Boolean>,
    isExpanded: Boolean,
    expandState: MutableState<Boolean>,
    showDetails: Boolean,
    actions: MutableIntState,
    deleteState: MutableState<Boolean>,
    saveState: MutableState<Boolean>,
    cancelState: MutableState<Boolean>,
    toggleState: MutableState<Boolean>,
    noteState: MutableState<Boolean>,
    dialogs: SnackbarHostState,
    menuState: MutableState<Boolean>,
) {
    // The scaffold padding is applied to the column itself so the list stays clear of the
    // scaffold's bars, while the 24dp contentPadding insets the rows inside the scrolling area.
    val rowPadding = Modifier.fillMaxSize().padding(padding)
    val sizes = PaddingValues(24.dp)
    val arrangement = Arrangement.spacedBy(12.dp)
    LazyColumn(
        modifier = rowPadding,
        contentPadding = sizes,
        verticalArrangement = arrangement,
    ) {
        // The builder block is not composable, so this call adds rows rather than drawing them.
        // Its arguments are positional and ordered differently from this function's parameters, so
        // they must follow the callee's signature exactly.
        TimeClockEntryCardBody(
            entry,
            deleteState,
            saveState,
            cancelState,
            toggleState,
            enabled,
            showBreaks,
            editState,
            isExpanded,
            permissions,
            expandState,
            showDetails,
            scope,
            repository,
            subtitle,
            employeeName,
            noteState,
            dialogs,
            menuState,
            actions,
        )
    }
}
