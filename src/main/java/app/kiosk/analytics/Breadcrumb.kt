/*
 * Serializable record of one breadcrumb: a timestamp string, a category and a message.
 */
package app.kiosk.analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ellevel.app.crashreporting.Breadcrumb")
data class Breadcrumb(
    val timestamp: String,
    val category: String,
    val message: String
)
