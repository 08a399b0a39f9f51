/*
 * Serializable row tying a button id to an account, with a position and an enabled flag.
 */
package room.dashboard

import kotlinx.serialization.Serializable

@Serializable
data class DashboardButtonEntity(
    val id: String,
    val accountId: String,
    val buttonId: String,
    val position: Int,
    val enabled: Boolean
)
