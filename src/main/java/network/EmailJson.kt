package network

import kotlinx.serialization.json.Json

/** The JSON form of the send-email function's request: absent optional fields are left out. */
object EmailJson {
    val json = Json { explicitNulls = false; encodeDefaults = true }
}
