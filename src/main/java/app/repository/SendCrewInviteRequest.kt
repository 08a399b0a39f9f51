/*
 * Serializable crew invite payload naming the invitee, role, account, invite, license key and
 * inviter.
 */
package app.repository

import kotlinx.serialization.Serializable

/**
 * Names default to null when absent from decoded input.
 */
@Serializable
internal data class SendCrewInviteRequest(
    val email: String,
    val role: String,
    val accountId: String,
    val inviteId: String,
    val licenseKeyId: String,
    val invitedByUserId: String,
    val firstName: String? = null,
    val lastName: String? = null,
)
