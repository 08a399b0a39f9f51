/*
 * Renders one crew member from a shared list as a selectable row. Each form reads and writes a
 * selection state owned by the caller. CrewMemberRowContent shows a chip and stores the member's
 * id, while CrewMemberListItemContent shows a list item with a radio button and stores the whole
 * member.
 */
package app.timeclock.ui

import androidx.compose.foundation.clickable
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import room.schedule.CrewMemberEntity

class CrewMemberRowContent(
    private val crewList: List<CrewMemberEntity>,
    private val selectedMemberState: MutableState<String?>
) {

    @Composable
    fun Content(index: Int) {
        val member = crewList[index]
        // A chip is on only while the stored id equals this member's id, so a null state leaves
        // every chip off.
        val selected = selectedMemberState.value == member.id
        run {
            FilterChip(
                selected = selected,
                onClick = { selectedMemberState.value = member.id },
                label = { Text(member.name) }
            )
        }
    }
}

class CrewMemberListItemContent(
    private val crewList: List<CrewMemberEntity>,
    private val selectedMemberState: MutableState<CrewMemberEntity?>
) {

    @Composable
    fun Content(index: Int) {
        val member = crewList[index]
        // Only ids are compared, so a match ignores every other field of the stored entity.
        val selected = selectedMemberState.value?.id == member.id
        ListItem(
            headlineContent = { Text(member.name) },
            modifier = Modifier.clickable { selectedMemberState.value = member },
            supportingContent = { Text(member.id) },
            trailingContent = {
                RadioButton(
                    selected = selected,
                    onClick = { selectedMemberState.value = member }
                )
            }
        )
    }
}
