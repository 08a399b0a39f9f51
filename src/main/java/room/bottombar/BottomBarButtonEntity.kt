/*
 * Serializable record of one account's bottom-bar button, with its position and an enabled flag.
 */
package room.bottombar

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName pins each JSON key, so renaming a property keeps the encoded form.
 */
@Serializable
data class BottomBarButtonEntity(
    @SerialName("id") val id: String,
    @SerialName("accountId") val accountId: String,
    @SerialName("buttonId") val buttonId: String,
    @SerialName("position") val position: Int,
    @SerialName("enabled") val enabled: Boolean
)
