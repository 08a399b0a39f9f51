package app.timeclock.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import room.schedule.CrewMemberEntity

/**
 * Text slot showing one detail of [member]; [kind] selects the detail
 * (short name, full name, role, status, phone or email).
 */
fun CrewMemberContent(member: CrewMemberEntity, kind: Int): @Composable () -> Unit = {
    when (kind) {
        // Shows the first name and last initial. An empty last name leaves the first name plus a
        // trailing space.
        0 -> {
            val li = member.lastName.take(1)
            Text("${member.firstName} $li")
        }
        1 -> Text("${member.firstName} ${member.lastName}")
        2 -> Text("${member.firstName} ${member.lastName}")
        3 -> Text("${member.firstName} ${member.lastName}")
        4 -> Text(member.role)
        5 -> Text(member.role)
        6 -> Text(member.status)
        // Throws if phone is null. Kinds outside 0..7, negatives included, show the email and
        // throw if it is null.
        7 -> Text(member.phone!!)
        else -> Text(member.email!!)
    }
}
