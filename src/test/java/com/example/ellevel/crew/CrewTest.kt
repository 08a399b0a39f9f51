/*
 * Exercises crew licensing and permissions end to end, from the owner's sign-in through Room to
 * the backend the companion starts. Each test signs a fresh owner in, takes the application
 * database and repositories, and seeds licence keys straight through the DAO. It then drives
 * repository calls or the invite action, checks the local rows, and calls requestSync so queued
 * changes reach the backend, whose rows and sent emails are read back. The backend lives for the
 * whole class, so its tables and email list hold data from earlier tests as well.
 */
package com.example.ellevel.crew

import androidx.compose.runtime.mutableStateOf
import app.account.migration.DemoLoginService
import app.auth.AuthRepository
import io.github.jan.supabase.auth.auth
import app.repository.LicensingRepository
import app.repository.PermissionRepository
import app.supabase.SupabaseProvider
import app.sync.SyncEngine
import app.timeclock.ui.MultiActionCoroutine
import com.example.ellevel.BuildConfig
import com.example.ellevel.Launcher
import java.net.URI
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import room.AppDatabase
import room.licensing.LicenseKeyEntity
import room.schedule.CrewMemberEntity
import standin.supabase.StandInBackend

/**
 * The crew's rules, signed in against the stand-in: the crew invite as the invite sheet's Send runs
 * it (MultiActionCoroutine kind 3), the licence keys it takes and frees, role changes, revoking,
 * role permissions and a SUB's customer access, each change queued and pushed to the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.example.ellevel.crewsandbox", "room", "app.update"])
class CrewTest {
    companion object {
        /**
         * Set in startBackend before any test runs and shared by all of them, so server rows are
         * always picked out by id and emails counted from a snapshot.
         */
        private lateinit var backend: StandInBackend

        /**
         * The port comes from the client's configured URL so the app's requests land on this
         * backend; URI.port gives -1 when the URL names no port.
         */
        @BeforeClass @JvmStatic fun startBackend() { backend = StandInBackend.start(URI(BuildConfig.SUPABASE_URL).port) }

        @AfterClass @JvmStatic fun stopBackend() { backend.stop() }
    }

    /**
     * The Robolectric application, passed as the context to AppDatabase.get and each repository.
     */
    private val app = RuntimeEnvironment.getApplication()

    // Signs a new owner up and in, from the program's start; returns the account id.
    private fun signedInAccount(): String {
        Launcher.launchSignedIn()
        // The !! throws if launchSignedIn left no account signed in, failing the test at once.
        return AuthRepository(SupabaseProvider.client).getAccountId()!!
    }

    // A key as a purchase would put it in.
    private fun purchasedKey(db: AppDatabase, account: String, type: String): String = runBlocking {
        // The nanoTime suffix keeps ids distinct, so two keys of the same type for one account are
        // two rows rather than one upsert overwriting the other.
        val id = "key-$type-${System.nanoTime()}"
        val now = Instant.now().toString()
        // Every timestamp column gets the same instant, and the key starts AVAILABLE, the status
        // the tests below expect once a key is freed again.
        db.licenseKeyDao().upsert(LicenseKeyEntity(id, account, type, null, "AVAILABLE", now, now, now, null))
        id
    }

    /**
     * Runs the invite action to completion in this runBlocking scope, with fresh state holders for
     * the email, role and names Sam and Lee. It returns the error text and whether the created
     * callback fired, for example ("No CREW keys available.", false) when no key is free.
     */
    private fun invite(repo: LicensingRepository, account: String, email: String, role: String): Pair<String?, Boolean> = runBlocking {
        val error = mutableStateOf<String?>(null)
        var created = false
        MultiActionCoroutine(
            repo, account, "CREW", "Northwind Builders", "Alex Rivera", "alex@example.com", { created = true },
            mutableStateOf(false), error, mutableStateOf(email), mutableStateOf(role), mutableStateOf("Sam"), mutableStateOf("Lee"),
        ).invoke(this)
        // Both values are read after invoke returns, so they reflect the finished action.
        error.value to created
    }

    @Test
    fun anInviteTakesAFreeKeyGoesToTheServerAndEmailsItsLink() {
        val account = signedInAccount()
        val db = AppDatabase.get(app)
        val repo = LicensingRepository(app)

        // No free key: refused with the code's words, nothing written or sent.
        assertEquals("No CREW keys available." to false, invite(repo, account, "sam@example.com", "CREW"))
        // An empty pending list shows a refused invite leaves no local row behind.
        assertTrue(runBlocking { db.crewInviteDao().listPendingOnce(account) }.isEmpty())

        val key = purchasedKey(db, account, "CREW")
        // Snapshot of the shared email list, so only emails sent by this invite are counted below.
        val emailsBefore = backend.sentEmails.size
        assertEquals(null to true, invite(repo, account, " Sam@Example.com ", "CREW"))
        val invite = runBlocking { db.crewInviteDao().listPendingOnce(account) }.single()
        assertEquals("sam@example.com", invite.email)
        assertEquals(key, invite.licenseKeyId)
        assertEquals("RESERVED", runBlocking { db.licenseKeyDao().getByIdOnce(key) }!!.status)
        // On the server at once, with the invitee's names; the email carries the invite's link.
        val row = backend.rows("crew_invites").single { it["id"]!!.jsonPrimitive.content == invite.id }
        assertEquals("Sam", row["firstName"]!!.jsonPrimitive.content)
        val email = backend.sentEmails.drop(emailsBefore).single()
        assertEquals("sam@example.com", email["to"]!!.jsonPrimitive.content)
        assertTrue(email["text"]!!.jsonPrimitive.content.contains(LicensingRepository.inviteLink(invite.token)))

        // A resend gives a new token; cancelling frees the key; both reach the server on the push.
        val resent = runBlocking { repo.resendInvite(account, invite.id) }!!
        assertTrue(resent.token != invite.token)
        // Cancelling must return the reserved key to AVAILABLE locally before any push.
        runBlocking { repo.cancelInvite(account, invite.id) }
        assertEquals("AVAILABLE", runBlocking { db.licenseKeyDao().getByIdOnce(key) }!!.status)
        // Pushes the queued resend and cancel so the server's invite and key rows can be checked.
        runBlocking { SyncEngine(db).requestSync(account) }
        assertEquals("CANCELLED", backend.rows("crew_invites").single { it["id"]!!.jsonPrimitive.content == invite.id }["status"]!!.jsonPrimitive.content)
        assertEquals("AVAILABLE", backend.rows("license_keys").single { it["id"]!!.jsonPrimitive.content == key }["status"]!!.jsonPrimitive.content)
    }

    @Test
    fun aRoleChangeMovesTheMemberOntoAFreeKeyAndRevokingFreesIt() {
        val account = signedInAccount()
        val db = AppDatabase.get(app)
        val repo = LicensingRepository(app)
        val now = Instant.now().toString()
        val member = CrewMemberEntity(
            id = "member-1", accountId = account, firstName = "Sam", lastName = "Lee", displayName = null, phone = null, email = "sam@example.com",
            role = "CREW", status = "ACTIVE", hourlyRate = null, color = null, pinCode = null, canViewSchedule = true, canEditSchedule = false,
            userId = "user-sam", createdAt = now, updatedAt = now, deletedAt = null,
        )
        runBlocking { db.crewMemberDao().upsert(member) }
        val crewKey = purchasedKey(db, account, "CREW")
        // The member holds the CREW key before the role change, so the change has a key to
        // release.
        runBlocking { repo.assignLicenseKey(account, crewKey, member.id) }
        val adminKey = purchasedKey(db, account, "ADMIN")

        // Moving to ADMIN with adminKey frees the CREW key and assigns the ADMIN key to the
        // member, as the next three assertions check.
        runBlocking { repo.changeCrewRole(account, member.id, "ADMIN", adminKey) }
        assertEquals("ADMIN", runBlocking { db.crewMemberDao().getByIdOnce(member.id) }!!.role)
        assertEquals("AVAILABLE", runBlocking { db.licenseKeyDao().getByIdOnce(crewKey) }!!.status)
        assertEquals(member.id, runBlocking { db.licenseKeyDao().getByIdOnce(adminKey) }!!.assignedToCrewId)

        runBlocking { repo.revokeCrewMember(account, member.id) }
        assertEquals("INACTIVE", runBlocking { db.crewMemberDao().getByIdOnce(member.id) }!!.status)
        assertEquals("AVAILABLE", runBlocking { db.licenseKeyDao().getByIdOnce(adminKey) }!!.status)
        assertNull(runBlocking { db.licenseKeyDao().getByIdOnce(adminKey) }!!.assignedToCrewId)
        // The crew list shows active members only.
        assertTrue(runBlocking { db.crewMemberDao().listActiveMembers(account).first() }.none { it.id == member.id })
        runBlocking { SyncEngine(db).requestSync(account) }
        assertEquals("INACTIVE", backend.rows("crew_members").single { it["id"]!!.jsonPrimitive.content == member.id }["status"]!!.jsonPrimitive.content)
    }

    @Test
    fun rolePermissionsAndCustomerAccessAreKeptAndPushed() {
        val account = signedInAccount()
        val db = AppDatabase.get(app)
        val repo = PermissionRepository(app)
        // The owner's shell seeds the roles' defaults and queues them; the test goes on once it has.
        check(Launcher.waitUntil { runBlocking { db.syncOutboxDao().listRecent(account, 20) }.count { it.tableName == "crew_role_permissions" } == 3 })
        val crew = runBlocking { db.crewRolePermissionDao().getByRole(account, "CREW") }!!
        // The seeded CREW default for editing materials is 0.
        assertEquals(0, crew.catalogEditMaterials)

        // A toggle is stored and queued; Reset to Defaults puts the default back.
        runBlocking { repo.updateCrewRolePermission(account, crew.copy(catalogEditMaterials = 1)) }
        assertEquals(1, runBlocking { db.crewRolePermissionDao().getByRole(account, "CREW") }!!.catalogEditMaterials)
        runBlocking { repo.resetDefaults(account) }
        assertEquals(0, runBlocking { db.crewRolePermissionDao().getByRole(account, "CREW") }!!.catalogEditMaterials)

        // A SUB's customer access: granted once (a second grant of the same customer adds nothing), then removed.
        runBlocking {
            repo.addSubCustomerAccess(account, "sub-1", "customer-1")
            // The repeated grant for the same SUB and customer must not add a row; single() below
            // fails if it did.
            repo.addSubCustomerAccess(account, "sub-1", "customer-1")
        }
        val grant = runBlocking { db.subCustomerAccessDao().listForCrewMemberOnce(account, "sub-1") }.single()
        runBlocking { repo.removeSubCustomerAccess(account, grant.id) }
        assertTrue(runBlocking { db.subCustomerAccessDao().listForCrewMemberOnce(account, "sub-1") }.isEmpty())

        runBlocking { SyncEngine(db).requestSync(account) }
        assertEquals(3, backend.rows("crew_role_permissions").count { it["accountId"]!!.jsonPrimitive.content == account })
        // After the push the server still holds the removed grant's row, with deletedAt set rather
        // than the row gone.
        assertTrue(backend.rows("sub_customer_access").single { it["id"]!!.jsonPrimitive.content == grant.id }["deletedAt"]!!.jsonPrimitive.content.isNotEmpty())
    }

    @Test
    fun anAcceptedInviteMakesTheInviteeACrewMemberWhoseBarFollowsTheRolesPermissions() {
        val admin = signedInAccount()
        val db = AppDatabase.get(app)
        val repo = LicensingRepository(app)
        val permissions = PermissionRepository(app)
        // Same wait as above, so the CREW permissions row exists before the bar is checked.
        check(Launcher.waitUntil { runBlocking { db.syncOutboxDao().listRecent(admin, 20) }.count { it.tableName == "crew_role_permissions" } == 3 })
        purchasedKey(db, admin, "CREW")
        // The returned pair is not checked; the single pending invite read next shows the send
        // succeeded.
        invite(repo, admin, "kim@example.com", "CREW")
        val invite = runBlocking { db.crewInviteDao().listPendingOnce(admin) }.single()
        // Pushed so the invite is on the server before another user accepts it.
        runBlocking { SyncEngine(db).requestSync(admin) }

        // The invitee signs up and opens the link.
        runBlocking { SupabaseProvider.client.auth.signOut() }
        val activity = Launcher.launchSignedIn("kim@example.com")
        val kim = AuthRepository(SupabaseProvider.client).getUserId()!!
        // On success the Result carries the inviting account's id.
        assertEquals(admin, runBlocking { repo.acceptInviteLink(invite.token, kim) }.getOrThrow())
        val member = runBlocking { db.crewMemberDao().getByUserId(admin, kim) }!!
        // Sam and Lee are the names the invite helper always fills in.
        assertEquals(listOf("ACTIVE", "CREW", "Sam", "Lee"), listOf(member.status, member.role, member.firstName, member.lastName))
        assertEquals(member.id, runBlocking { db.licenseKeyDao().getByIdOnce(invite.licenseKeyId) }!!.assignedToCrewId)
        assertEquals("ACCEPTED", runBlocking { db.crewInviteDao().getByIdOnce(invite.id) }!!.status)
        assertEquals("ACCEPTED", backend.rows("crew_invites").single { it["id"]!!.jsonPrimitive.content == invite.id }["status"]!!.jsonPrimitive.content)
        // The link works once.
        assertEquals("This invite has already been used or cancelled.", runBlocking { repo.acceptInviteLink(invite.token, kim) }.exceptionOrNull()?.message)

        // Signed in to the crew account (as the invite screen stores it), the bar shows what CREW may
        // use: its own time clock, until the role loses it.
        runBlocking { DemoLoginService.save(app, admin) }
        // waitUntil polls until the label appears; the screen text is the failure message if it
        // never does.
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("Time Clock") })
        val crew = runBlocking { db.crewRolePermissionDao().getByRole(admin, "CREW") }!!
        // Turning off timeClockViewOwn for CREW must take Time Clock off the invitee's bar.
        runBlocking { permissions.updateCrewRolePermission(admin, crew.copy(timeClockViewOwn = 0)) }
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { !Launcher.texts(activity).contains("Time Clock") })
    }
}
