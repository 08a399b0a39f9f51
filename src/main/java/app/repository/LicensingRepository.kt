/*
 * Manages a crew account's license keys, crew invites and crew members. Most writes update the
 * local row first and then hand it to the Supabase sync helpers through the shared SyncEngine.
 * Keys move between AVAILABLE, RESERVED and ASSIGNED, and invites between PENDING, ACCEPTED and
 * CANCELLED. An admin reserves a key, creates an invite for it locally and on the server, and
 * emails its link; the invitee's app then calls acceptInviteLink, which reads the invite from the
 * server, pulls the account's data, adds the member, assigns the key and accepts the invite.
 * cancelInvite, changeCrewRole and revokeCrewMember reuse freeLicenseKey and assignLicenseKey
 * instead of editing key rows themselves.
 */
package app.repository

import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.auth.AuthRepository
import app.email.SharePasses
import app.kiosk.analytics.Breadcrumbs
import app.supabase.SupabaseProvider
import app.sync.SyncEngine
import app.util.TokenGenerator
import com.example.ellevel.data.sync.SbCrewInviteRow
import com.example.ellevel.data.sync.SupabaseSyncHelper
import io.github.jan.supabase.postgrest.postgrest
import com.example.ellevel.data.sync.SupabaseSyncHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.sync.SyncPuller
import kotlinx.coroutines.withContext
import room.AppDatabase
import room.licensing.CrewInviteDao
import room.licensing.CrewInviteEntity
import room.licensing.LicenseKeyDao
import room.licensing.LicenseKeyEntity
import room.schedule.CrewMemberDao
import room.schedule.CrewMemberEntity
import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException
import java.util.UUID

class LicensingRepository(private val context: Context) {
    /**
     * The database and DAOs are created on first use, so constructing the repository
     * opens nothing.
     */
    private val database by lazy { AppDatabase.get(context) }
    val licenseKeyDao: LicenseKeyDao by lazy { database.licenseKeyDao() }
    val crewInviteDao: CrewInviteDao by lazy { database.crewInviteDao() }
    private val crewMemberDao: CrewMemberDao by lazy { database.crewMemberDao() }
    /**
     * Every push below is given this one engine, and its json settings also encode and decode the
     * server invite rows.
     */
    private val syncEngine: SyncEngine by lazy { SyncEngine(database) }

    suspend fun sendInviteEmail(
        link: String,
        teamName: String,
        inviterName: String,
        replyTo: String,
        invite: CrewInviteEntity,
    ): Result<Unit> = withContext(Dispatchers.IO) {
        // Runs delivery on the IO dispatcher; deliverInviteEmail itself stays on whatever
        // dispatcher its caller uses.
        deliverInviteEmail(link, teamName, inviterName, replyTo, invite)
    }

    suspend fun deliverInviteEmail(
        link: String,
        teamName: String,
        inviterName: String,
        replyTo: String,
        invite: CrewInviteEntity,
    ): Result<Unit> {
        // Without a signed-in session there is no token to authorize the send, so the method fails
        // before any content is built.
        val token = AuthRepository(SupabaseProvider.client).getAccessToken()
            ?: return Result.failure(IllegalStateException("No auth session"))
        val subject = "$teamName has invited you to join them on ElleVel!"
        val body = "$inviterName has invited you as a ${invite.role} member."
        val footer = "Questions? Reply to this email to contact $inviterName."
        // The plain-text part inserts names unescaped, since text carries no markup; it carries
        // the same link and download pointer as the HTML part.
        val textBody = subject + "\n\n" + body + "\n\nTo set up your account, visit the link below:\n" + link +
            "\n\nDon't have the app yet? Download it here:\nhttps://www.appsite.example/download\n\n" + footer + "\n"
        // Values placed into the HTML body are escaped so names cannot inject markup
        val htmlHeading = "<h2 style=\"font-size: 20px; font-weight: 600; margin: 0 0 16px 0;\">" +
            TextUtils.htmlEncode(teamName) + " invited you to join them on ElleVel!</h2>"
        val htmlBody = TextUtils.htmlEncode(inviterName) + " has invited you as a <strong>" +
            TextUtils.htmlEncode(invite.role) +
            "</strong> member. Click the button below to set your password and get started."
        val htmlSignIn = "3. Open ElleVel and sign in with <strong>" + TextUtils.htmlEncode(invite.email) +
            "</strong> and your new password"
        // The link is escaped too because it sits inside an attribute value; this anchor is left
        // open and closed after the button label further down.
        val htmlButton = "<a href=\"" + TextUtils.htmlEncode(link) +
            "\" style=\"display: inline-block; background-color: #4a7c59; color: #ffffff; text-decoration: none; padding: 14px 32px; border-radius: 6px; font-size: 15px; font-weight: 600;\">"
        val htmlSignature = "&mdash; " + TextUtils.htmlEncode(inviterName)
        val html = "<div style=\"font-family: -apple-system, BlinkMacSystemFont, 'Segoe UI', Roboto, sans-serif; max-width: 520px; margin: 0 auto; padding: 32px 24px; color: #1a1a1a; text-align: center;\"><img src=\"https://storage.example/storage/v1/object/public/assets/bw_logo.png\" alt=\"ElleVel\" style=\"height: 48px; margin-bottom: 8px;\" /><h1 style=\"font-size: 24px; font-weight: 700; margin: 0 0 8px 0; color: #1a1a1a;\">ElleVel</h1>" +
            htmlHeading + "<p style=\"font-size: 15px; line-height: 1.6; margin: 0 0 16px 0;\">" + htmlBody +
            "</p><p style=\"font-size: 15px; line-height: 1.6; margin: 0 0 8px 0; font-weight: 600;\">Here's how to get started:</p><p style=\"font-size: 15px; line-height: 1.8; margin: 0 0 24px 0;\">1. Click the button below to set your password<br>2. Download the app if you haven't already<br>" +
            htmlSignIn + "</p>" + htmlButton +
            "Set Your Password</a><p style=\"font-size: 15px; line-height: 1.6; margin: 24px 0 0 0;\">Need the app? <a href=\"https://www.appsite.example/download\" style=\"color: #4a7c59; text-decoration: underline;\">Download ElleVel here</a></p><div style=\"border-top: 1px solid #e0e0e0; margin-top: 40px; padding-top: 20px;\"><p style=\"font-size: 13px; color: #888; margin: 0;\">Questions? Just reply to this email.<br>" +
            htmlSignature + "</p></div></div>"
        Breadcrumbs.addBreadcrumb("licensing", "Sending invite email to ${invite.email}")
        // A Result returned by SharePasses.send passes straight through; only a thrown error is
        // logged here and turned into a failure.
        return try {
            SharePasses.send(
                token,
                invite.email,
                "$teamName invited you to join them on ElleVel",
                textBody,
                html,
                replyTo,
                attachments = emptyList(),
            )
        } catch (e: Throwable) {
            Log.e("LicensingRepository", "Failed to send invite email", e)
            Result.failure(e)
        }
    }

    // The counts of app.callbacks.MappingCollector case 21 (IndexedFlow kind 20), written in place.
    fun observeLicenseKeys(userId: String): Flow<LicenseSummary> =
        licenseKeyDao.listAll(userId).map { keys ->
            val list = keys.filter { it.deletedAt == null }
            // Soft-deleted keys are dropped before counting, and the four counts are positional:
            // all admin keys, available admin keys, all crew keys, available crew keys. For
            // example, ADMIN/AVAILABLE, ADMIN/ASSIGNED and CREW/RESERVED give 2, 1, 1, 0, since
            // RESERVED and ASSIGNED both count as in use.
            LicenseSummary(
                list.count { it.keyType == "ADMIN" },
                list.count { it.keyType == "ADMIN" && it.status == "AVAILABLE" },
                list.count { it.keyType == "CREW" },
                list.count { it.keyType == "CREW" && it.status == "AVAILABLE" },
            )
        }

    suspend fun assignLicenseKey(userId: String, keyId: String, crewMemberId: String) {
        Breadcrumbs.addBreadcrumb("licensing", "Assign key $keyId to crew $crewMemberId")
        // A missing key ends the call silently; the key's status is not checked, so an AVAILABLE
        // key and a RESERVED one (as left by reserveLicenseKey) both become ASSIGNED.
        val existing = licenseKeyDao.getByIdOnce(keyId) ?: return
        val updated = existing.copy(
            assignedToCrewId = crewMemberId,
            status = "ASSIGNED",
            updatedAt = Instant.now().toString(),
            lastModifiedByRole = "ADMIN",
            lastModifiedByUserId = userId,
        )
        // The local row is written before the sync call, so observers of listAll see the change
        // without waiting for the push.
        licenseKeyDao.upsert(updated)
        SupabaseSyncHelper.pushLicenseKey(syncEngine, userId, updated)
    }

    suspend fun freeLicenseKey(userId: String, keyId: String) {
        Breadcrumbs.addBreadcrumb("licensing", "Free key $keyId")
        // Clears the crew link and makes the key AVAILABLE whatever its state, so this also
        // releases a key that was only RESERVED for an invite.
        val existing = licenseKeyDao.getByIdOnce(keyId) ?: return
        val updated = existing.copy(
            assignedToCrewId = null,
            status = "AVAILABLE",
            updatedAt = Instant.now().toString(),
            lastModifiedByRole = "ADMIN",
            lastModifiedByUserId = userId,
        )
        licenseKeyDao.upsert(updated)
        SupabaseSyncHelper.pushLicenseKey(syncEngine, userId, updated)
    }

    suspend fun reserveLicenseKey(userId: String, keyId: String, inviteId: String): Boolean {
        val existing = licenseKeyDao.getByIdOnce(keyId) ?: return false
        // Only an AVAILABLE key can be reserved; false means the key is missing locally or already
        // held, and in both cases nothing is written.
        if (existing.status != "AVAILABLE") return false
        Breadcrumbs.addBreadcrumb("licensing", "Reserve key $keyId (${existing.keyType}) for invite $inviteId")
        val now = Instant.now().toString()
        // assignedToCrewId stays unset: the key is only held for the invite until acceptInviteLink
        // assigns it to the new member.
        val reserved = existing.copy(
            status = "RESERVED",
            updatedAt = now,
            lastModifiedByRole = "ADMIN",
            lastModifiedByUserId = userId,
        )
        licenseKeyDao.upsert(reserved)
        SupabaseSyncHelper.pushLicenseKey(syncEngine, userId, reserved)
        return true
    }

    suspend fun createInvite(
        userId: String,
        email: String,
        role: String,
        licenseKeyId: String,
        invitedBy: String,
    ): CrewInviteEntity {
        val now = Instant.now().toString()
        val id = UUID.randomUUID().toString()
        val normalizedEmail = email.trim().lowercase()
        val token = TokenGenerator.generate()
        // now comes from Instant.toString, which Instant.parse reads back; the OffsetDateTime
        // branch only matters for text that carries an offset.
        val parsedNow = try {
            Instant.parse(now)
        } catch (e: DateTimeParseException) {
            OffsetDateTime.parse(now).toInstant()
        }
        // Invites stay valid for seven days
        val expiresAt = parsedNow.plus(Duration.ofDays(7)).toString()
        // The invite starts PENDING, with no crew member, acceptance time or deletion, and is
        // stamped as last modified by invitedBy in the ADMIN role.
        val invite = CrewInviteEntity(
            id, userId, normalizedEmail, token, role, licenseKeyId, null, "PENDING", invitedBy, now, null,
            expiresAt, now, now, null, "ADMIN", invitedBy,
        )
        crewInviteDao.upsert(invite)
        SupabaseSyncHelper.pushCrewInvite(syncEngine, userId, invite)
        Breadcrumbs.addBreadcrumb("licensing", "Created invite ${invite.id} for ${invite.email} as ${invite.role}")
        return invite
    }

    /** What the server gives back for a new invite: the link that the invite email carries. */
    data class ServerInvite(val inviteUrl: String?)

    /**
     * Puts the invite on the server at once, with the key it reserves and the invitee's names,
     * so that its link works before the next sync; the invitee's names travel with it for the
     * crew member the invite becomes. A failed call is returned, not thrown.
     */
    suspend fun createInviteOnServer(
        accountId: String,
        keyId: String,
        firstName: String?,
        lastName: String?,
        invite: CrewInviteEntity,
    ): Result<ServerInvite> = runCatching {
        /**
         * The local entity is re-encoded as the server row type with keyId in place of the
         * entity's licenseKeyId; acceptInviteLink later decodes the row with the same json
         * settings.
         */
        val row = syncEngine.json.encodeToJsonElement(
            SbCrewInviteRow.serializer(),
            SbCrewInviteRow(
                invite.id, accountId, invite.email, invite.token, invite.role, keyId, invite.crewMemberId, invite.status,
                invite.invitedByUserId, invite.invitedAt, invite.acceptedAt, invite.expiresAt, invite.createdAt, invite.updatedAt,
                invite.deletedAt, invite.lastModifiedByRole, invite.lastModifiedByUserId,
            ),
        ).jsonObject
        /**
         * firstName and lastName are added as extra keys beside the row's own fields, and a null
         * name becomes JSON null.
         */
        SupabaseProvider.client.postgrest["crew_invites"].upsert(
            JsonObject(row + mapOf("firstName" to JsonPrimitive(firstName), "lastName" to JsonPrimitive(lastName)))
        )
        Breadcrumbs.addBreadcrumb("licensing", "Invite ${invite.id} created on the server")
        /**
         * The link is built locally from the invite's token, not read from the server's response.
         */
        ServerInvite(inviteLink(invite.token))
    }

    suspend fun resendInvite(userId: String, inviteId: String): CrewInviteEntity? {
        Breadcrumbs.addBreadcrumb("licensing", "Resend invite $inviteId")
        val existing = crewInviteDao.getByIdOnce(inviteId)
        // Only a PENDING invite is renewed; null means the invite is missing, accepted or
        // cancelled.
        if (existing == null || existing.status != "PENDING") return null
        val now = Instant.now().toString()
        val token = TokenGenerator.generate()
        val parsedNow = try {
            Instant.parse(now)
        } catch (e: DateTimeParseException) {
            OffsetDateTime.parse(now).toInstant()
        }
        val expiresAt = parsedNow.plus(Duration.ofDays(7)).toString()
        // A new token and a fresh seven-day expiry replace the old ones. Once this row reaches the
        // server, a link from an earlier email no longer matches the token acceptInviteLink looks
        // up. The reserved key is left as it is.
        val reserved = existing.copy(
            token = token,
            expiresAt = expiresAt,
            updatedAt = now,
            lastModifiedByRole = "ADMIN",
            lastModifiedByUserId = userId,
        )
        crewInviteDao.upsert(reserved)
        SupabaseSyncHelper.pushCrewInvite(syncEngine, userId, reserved)
        return reserved
    }

    suspend fun cancelInvite(userId: String, inviteId: String) {
        Breadcrumbs.addBreadcrumb("licensing", "Cancel invite $inviteId")
        val now = Instant.now().toString()
        // Any existing invite is cancelled, whatever its current status.
        val existing = crewInviteDao.getByIdOnce(inviteId) ?: return
        val cancelled = existing.copy(
            status = "CANCELLED",
            updatedAt = now,
            lastModifiedByRole = "ADMIN",
            lastModifiedByUserId = userId,
        )
        crewInviteDao.upsert(cancelled)
        SupabaseSyncHelper.pushCrewInvite(syncEngine, userId, cancelled)
        // Releases the invite's key through freeLicenseKey, which writes and pushes the key itself
        // and does nothing if the key is missing locally.
        freeLicenseKey(userId, existing.licenseKeyId)
    }

    suspend fun changeCrewRole(userId: String, crewMemberId: String, newRole: String, newLicenseKeyId: String?) {
        val member = crewMemberDao.getByIdOnce(crewMemberId) ?: return
        Breadcrumbs.addBreadcrumb("licensing", "Change role for ${member.firstName} ${member.lastName}: ${member.role} -> $newRole")
        val now = Instant.now().toString()
        // The role change is saved and pushed whether or not a key move follows.
        val updated = member.copy(role = newRole, updatedAt = now, lastModifiedByRole = "ADMIN", lastModifiedByUserId = userId)
        crewMemberDao.upsert(updated)
        SupabaseSyncHelpers.pushCrewMember(syncEngine, userId, updated)
        if (newLicenseKeyId == null) return
        // Move the member from their current key to the new one
        val currentKey = licenseKeyDao.findByCrewMember(userId, crewMemberId)
        if (currentKey != null) freeLicenseKey(userId, currentKey.id)
        assignLicenseKey(userId, newLicenseKeyId, crewMemberId)
    }

    suspend fun acceptInvite(userId: String, email: String) {
        // Looks up by the normalized email within account userId and returns silently when no
        // pending invite matches; expiry is not checked here.
        val invite = crewInviteDao.findPendingByEmail(userId, email.trim().lowercase()) ?: return
        val now = Instant.now().toString()
        // Stamped as a system change with no modifying user, unlike the ADMIN stamps used by the
        // other writes.
        val updated = invite.copy(
            status = "ACCEPTED",
            acceptedAt = now,
            updatedAt = now,
            lastModifiedByRole = "system",
            lastModifiedByUserId = null,
        )
        crewInviteDao.upsert(updated)
        SupabaseSyncHelper.pushCrewInvite(syncEngine, userId, updated)
        Breadcrumbs.addBreadcrumb("licensing", "Invite ${invite.id} accepted by $email on first login")
    }

    /**
     * Joins the signed-in user [userId] to the crew whose invite link carries [token]. The invite
     * is looked up on the server, where createInviteOnServer put it; only a PENDING invite still
     * in date is taken. The inviting account's data comes down first (SyncPuller), then the user
     * becomes an ACTIVE member with the invite's role, names and reserved key, and the invite is
     * accepted; the changes are queued and pushed. The result is the crew account's id, or the
     * reason the link was refused.
     */
    suspend fun acceptInviteLink(token: String, userId: String): Result<String> = runCatching {
        // The invite is read from the server by token, because the inviting account's local rows
        // are only pulled further down; an unknown token fails with a message meant for the user.
        val row = SupabaseProvider.client.postgrest["crew_invites"].select { filter { eq("token", token) } }
            .decodeList<JsonObject>().firstOrNull() ?: error("This invite link is not valid.")
        val invite = syncEngine.json.decodeFromJsonElement(SbCrewInviteRow.serializer(), row)
        if (invite.status != "PENDING") error("This invite has already been used or cancelled.")
        // An expired invite is refused before anything is pulled or written locally.
        if (Instant.parse(invite.expiresAt).isBefore(Instant.now())) error("This invite has expired. Ask for a new one.")
        // The pull runs first so the key and invite rows exist locally, since assignLicenseKey and
        // acceptInvite below return silently when their row is missing.
        SyncPuller(database, userId).pull(invite.accountId, null)
        val now = Instant.now().toString()
        // The names come from the extra firstName and lastName keys added by createInviteOnServer;
        // a missing or null name gives an empty string.
        val member = CrewMemberEntity(
            id = UUID.randomUUID().toString(), accountId = invite.accountId,
            firstName = row["firstName"]?.jsonPrimitive?.contentOrNull.orEmpty(), lastName = row["lastName"]?.jsonPrimitive?.contentOrNull.orEmpty(),
            displayName = null, phone = null, email = invite.email, role = invite.role, status = "ACTIVE", hourlyRate = null, color = null,
            pinCode = null, canViewSchedule = true, canEditSchedule = false, userId = userId, createdAt = now, updatedAt = now, deletedAt = null,
        )
        crewMemberDao.upsert(member)
        SupabaseSyncHelpers.pushCrewMember(syncEngine, invite.accountId, member)
        // invite.accountId is passed as the userId argument, so the key and the invite are stamped
        // and pushed under the account's id, not the id of the user who is joining.
        assignLicenseKey(invite.accountId, invite.licenseKeyId, member.id)
        acceptInvite(invite.accountId, invite.email)
        syncEngine.requestSync(invite.accountId)
        // As the last expression of the runCatching block, the account id becomes the value of a
        // successful Result.
        invite.accountId
    }

    suspend fun revokeCrewMember(userId: String, crewMemberId: String) {
        // A member who is not found locally leaves nothing to revoke.
        val member = crewMemberDao.getByIdOnce(crewMemberId) ?: return
        // The caller never revokes their own membership
        if (member.userId == userId) return
        Breadcrumbs.addBreadcrumb("licensing", "Revoke crew member $crewMemberId (${member.firstName} ${member.lastName})")
        val now = Instant.now().toString()
        // The member is kept as INACTIVE rather than deleted; their key is freed only if one is
        // assigned to them within this account.
        val updated = member.copy(status = "INACTIVE", updatedAt = now, lastModifiedByRole = "ADMIN", lastModifiedByUserId = userId)
        crewMemberDao.upsert(updated)
        SupabaseSyncHelpers.pushCrewMember(syncEngine, userId, updated)
        val currentKey = licenseKeyDao.findByCrewMember(userId, crewMemberId) ?: return
        freeLicenseKey(userId, currentKey.id)
    }

    /**
     * inviteLink appends the token to the query exactly as given, with no URL encoding.
     */
    companion object {
        /** The link an invite email carries: the app's invite-accept route with the invite's token. */
        fun inviteLink(token: String) = "ellevel://licensing/invite-accept?token=$token"
    }
}
