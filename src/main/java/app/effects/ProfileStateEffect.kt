package app.effects

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import room.users.UserProfileEntity

/**
 * The profile form's user effect (kind 1), written from its call in OrgProfileScreen: seeds the
 * user's name, role and email once from the chosen profile ([seeded] keeps later rows from
 * overwriting edits).
 */
fun ProfileStateEffect(
    user: UserProfileEntity?,
    seeded: MutableState<Boolean>,
    name: MutableState<String>,
    role: MutableState<String>,
    email: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
): suspend CoroutineScope.() -> Unit = {
    if (user != null && !seeded.value) {
        name.value = user.name
        role.value = user.role
        email.value = user.email
        seeded.value = true
    }
}
