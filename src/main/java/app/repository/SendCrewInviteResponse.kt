/*
 * Serializable reply to a crew invite request.
 */
package app.repository

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so missing keys decode without failing.
 */
@Serializable
data class SendCrewInviteResponse(
    val actionLink: String? = null,
    val userId: String? = null,
    val crewMemberId: String? = null,
    val error: String? = null,
)
