/*
 * Shows an editable room-name field anchored to a dropdown of names from the enabled rooms that
 * match query, read from the database as a flow. Typing or picking a name updates the local text
 * and reports it through onValueChange, while the menu's open state stays local.
 */
package app.approval

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import room.AppDatabase
import room.rooms.RoomEntity

/**
 * Room name field with a dropdown of the distinct, sorted names of the
 * enabled rooms returned by [room.rooms.RoomDao.getEnabledRoomsFlow] for [query].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun roomPicker(
    query: String,
    value: String,
    onValueChange: (String) -> Unit,
    label: String = "Room (optional)",
    modifier: Modifier
) {
    val context = LocalContext.current
    // Kept across recompositions, so the database lookup is not repeated on every redraw.
    val db = remember { AppDatabase.get(context) }
    val dao = remember { db.roomDao() }
    // Starts as an empty list, so the menu has no items until the flow first emits; each later
    // emission recomposes with the new rooms.
    val rooms: List<RoomEntity> by
        dao.getEnabledRoomsFlow(query).collectAsState(initial = emptyList())

    // Recomputed only when rooms changes; names B, A, B become A, B.
    val roomNames = remember(rooms) { rooms.map { it.name }.distinct().sorted() }
    var drawerExpanded by remember { mutableStateOf(false) }
    // Local copy of the text, reset whenever the caller's value changes.
    var fieldText by remember(value) { mutableStateOf(value) }

    ExposedDropdownMenuBox(
        expanded = drawerExpanded,
        onExpandedChange = { drawerExpanded = it }
    ) {
        // menuAnchor ties the field to the menu so the menu is positioned under it.
        OutlinedTextField(
            value = fieldText,
            onValueChange = {
                fieldText = it
                onValueChange(it)
            },
            label = { Text(label) },
            singleLine = true,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = drawerExpanded) },
            modifier = modifier.menuAnchor()
        )
        ExposedDropdownMenu(
            expanded = drawerExpanded,
            onDismissRequest = { drawerExpanded = false }
        ) {
            // A click sets the text, notifies the caller, then closes the menu.
            roomNames.forEach { name ->
                DropdownMenuItem(
                    text = { Text(name) },
                    onClick = {
                        fieldText = name
                        onValueChange(name)
                        drawerExpanded = false
                    }
                )
            }
        }
    }
}
