package com.example.ellevel.crew

import app.auth.AuthRepository
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import room.schedule.CrewMemberEntity
import room.customer.CustomerEntity
import java.time.Instant
import app.preferences.appDataStore
import kotlinx.serialization.json.put
import kotlinx.serialization.json.buildJsonObject
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.Email
import com.example.ellevel.MainActivity
import app.sync.SyncPuller
import app.repository.LicensingRepository
import app.account.migration.DemoLoginService
import android.net.Uri
import android.content.Intent
import app.backup2.AssignmentTypeUi
import app.supabase.SupabaseProvider
import com.example.ellevel.BuildConfig
import com.example.ellevel.Launcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import app.bottombar.BottomBarRepository
import kotlinx.serialization.json.jsonPrimitive
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import io.github.jan.supabase.storage.storage
import room.AppDatabase
import app.sync.SyncEngine
import java.net.URI
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.supabase.StandInBackend

/**
 * From the program's start: the drawer's Crew Management opens the crew screen,
 * its Help opens the help hub with the app's topics, and its search and User Details edit the
 * user's profile, business, rates and certifications.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.example.ellevel.crewscreensandbox", "room", "app.update"], qualifiers = "w411dp-h891dp")
class CrewScreensStartTest {
    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun startBackend() { backend = StandInBackend.start(URI(BuildConfig.SUPABASE_URL).port) }

        @AfterClass @JvmStatic fun stopBackend() { backend.stop() }
    }

    @Test
    fun theDrawersHelpOpensTheHubWithItsTopics() {
        val activity = Launcher.launchSignedIn()
        Launcher.waitUntil { Launcher.texts(activity).contains("Help") }
        Launcher.click(activity, "Help")
        Launcher.waitUntil { Launcher.texts(activity).contains("Customers & Jobs") }
        assertTrue(Launcher.screenText(activity), Launcher.texts(activity).containsAll(listOf("Customers & Jobs", "Go to Screen")))
    }

    // Taps the control whose content description is [description] (an icon button).
    private fun tapIcon(activity: android.app.Activity, description: String) {
        val node = Launcher.nodes(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    // Waits up to about half a minute (a route's screen shows once the drawer has closed).
    private fun waitFor(activity: android.app.Activity, text: String): Boolean =
        (1..3).any { Launcher.waitUntil { Launcher.texts(activity).contains(text) } }

    // Scrolls the screen's scrollable lists to their end.
    private fun scrollDown(activity: android.app.Activity) {
        Launcher.nodes(activity).filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            .forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 5000f) }
        Launcher.settle(8)
    }

    @Test
    fun theProfileRatesAndCertificationsAreEditedFromTheDrawer() {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(RuntimeEnvironment.getApplication())

        // The drawer's search: Edit User & Business. A blank user name offers no Save.
        tapIcon(activity, "Search menu")
        Launcher.waitUntil { Launcher.texts(activity).contains("Edit User & Business") }
        Launcher.click(activity, "Edit User & Business")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "User name"))
        scrollDown(activity)
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Enter a user name to save."))
        assertFalse(Launcher.texts(activity).contains("Save"))
        Launcher.type(activity, "User name", "Alex Rivera")
        Launcher.type(activity, "Business name", "Northwind Builders")
        scrollDown(activity)
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Save"))
        Launcher.click(activity, "Save")
        // Saved, pushed, then back home.
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Quick Start"))
        assertEquals("Northwind Builders", runBlocking { db.orgProfileDao().watchCurrent(account).first() }?.businessName)
        assertEquals("Alex Rivera", runBlocking { db.userProfileDao().listByAccount(account).first() }.single().name)

        // The drawer search's Edit Rates: a negative markup is stored as 0.
        Launcher.waitUntil { Launcher.texts(activity).contains("Edit Rates") }
        Launcher.click(activity, "Edit Rates")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Sales Tax %"))
        Launcher.type(activity, "Sales Tax %", "8.25")
        Launcher.type(activity, "Materials Markup %", "-5")
        scrollDown(activity)
        Launcher.click(activity, "Save")
        assertTrue((1..3).any { Launcher.waitUntil { runBlocking { db.orgRatesDao().watchCurrent(account).first() }?.salesTaxPct == 8.25 } })
        assertEquals(0.0, runBlocking { db.orgRatesDao().watchCurrent(account).first() }!!.materialMarkupPct, 0.0)

        // User Details lists the certifications added from it, and they reach the stand-in.
        Launcher.click(activity, "User Details")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Add certification"))
        for (name in listOf("OSHA 30", "First Aid")) {
            Launcher.click(activity, "Add certification")
            assertTrue(Launcher.screenText(activity), waitFor(activity, "Certification name"))
            Launcher.type(activity, "Certification name", name)
            Launcher.type(activity, "Issuing organization", "Safety Council")
            Launcher.click(activity, "Save")
            assertTrue(Launcher.screenText(activity), waitFor(activity, name))
        }
        // A certification opens its own page.
        Launcher.click(activity, "First Aid")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Issuer: Safety Council"))
        assertEquals(2, runBlocking { db.certificationDao().listForUser(account, account).first() }.size)
        // Its Edit: a file attached from the device goes to Storage on Save.
        Launcher.click(activity, "Edit")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Attach file"))
        Launcher.click(activity, "Attach file")
        val card = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "first-aid.pdf").apply { writeText("card") }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(card)))
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Replace file"))
        Launcher.click(activity, "Save")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Open attachment"))
        val firstAid = runBlocking { db.certificationDao().listForUser(account, account).first() }.single { it.name == "First Aid" }
        assertEquals("card", runBlocking { SupabaseProvider.client.storage["cert-docs"].downloadAuthenticated(firstAid.attachmentUri!!) }.decodeToString())
        // Back on the list, Delete asks first (OSHA 30's row); confirmed, the certification is gone.
        Launcher.click(activity, "Back")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Add certification"))
        Launcher.nodes(activity).filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Delete" } == true }.let { rows ->
            generateSequence(rows.last()) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        }
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Delete this certification?"))
        tapLast(activity, "Delete")
        assertTrue(Launcher.waitUntil { runBlocking { db.certificationDao().listForUser(account, account).first() }.map { it.name } == listOf("First Aid") })
        // Queued for sync, they reach the stand-in on the next push: First Aid with its attachment, OSHA 30 deleted.
        runBlocking { SyncEngine(db).requestSync(account) }
        val pushed = backend.rows("certifications").associateBy { it["name"]?.jsonPrimitive?.content }
        assertTrue(pushed.toString(), pushed.keys.containsAll(listOf("OSHA 30", "First Aid")))
        assertEquals(firstAid.attachmentUri, pushed.getValue("First Aid")["attachmentUri"]?.jsonPrimitive?.content)
        assertTrue(pushed.toString(), (pushed.getValue("OSHA 30")["deletedAt"] as? kotlinx.serialization.json.JsonPrimitive)?.isString == true)
        // The business profile and the rates went with the same push.
        assertTrue(backend.rows("org_profile").toString(), backend.rows("org_profile").any { it["businessName"]?.jsonPrimitive?.content == "Northwind Builders" })
        assertTrue(backend.rows("org_rates").toString(), backend.rows("org_rates").any { it["salesTaxPct"]?.jsonPrimitive?.content == "8.25" })
    }

    // Taps the last control showing [text] (a dialog's or a menu's, drawn over the screen).
    private fun tapLast(activity: android.app.Activity, text: String) =
        generateSequence(Launcher.nodes(activity).last { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }) { it.parent }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()

    // True when the control showing [text] is disabled (a blank name's Save).
    private fun disabled(activity: android.app.Activity, text: String): Boolean =
        generateSequence(Launcher.nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }) { it.parent }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config.contains(SemanticsProperties.Disabled)

    @Test
    fun skillsAndAssignmentTypesAreAddedFromSettings() {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(RuntimeEnvironment.getApplication())
        Launcher.waitUntil { Launcher.texts(activity).contains("Settings") }
        Launcher.click(activity, "Settings")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Skills"))

        // Skills: two custom skills; a blank name offers a disabled Save.
        Launcher.click(activity, "Skills")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Add Skill"))
        for (name in listOf("Framing", "Drywall")) {
            Launcher.click(activity, "Add Skill")
            assertTrue(Launcher.screenText(activity), waitFor(activity, "Name"))
            assertTrue(disabled(activity, "Save"))
            Launcher.type(activity, "Name", name)
            Launcher.click(activity, "Save")
            assertTrue(Launcher.screenText(activity), waitFor(activity, name))
        }
        assertEquals(setOf("Framing", "Drywall"), runBlocking { db.skillDao().listActiveOnce(account) }.map { it.name }.toSet())

        // Assignment types: two custom types, each with its category's colour.
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Assignment Types"))
        Launcher.click(activity, "Assignment Types")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Add Assignment Type"))
        // The dialog's Cancel (ScreenContentLambda 18) closes it and keeps nothing that was typed.
        Launcher.click(activity, "Add Assignment Type")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Blocks schedule"))
        Launcher.type(activity, "Name", "Scrap")
        Launcher.click(activity, "Cancel")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { "Blocks schedule" !in Launcher.texts(activity) })
        for (name in listOf("Site visit", "Training")) {
            Launcher.click(activity, "Add Assignment Type")
            assertTrue(Launcher.screenText(activity), waitFor(activity, "Blocks schedule"))
            assertTrue(disabled(activity, "Save"))
            Launcher.type(activity, "Name", name)
            Launcher.click(activity, "Save")
            assertTrue(Launcher.screenText(activity), waitFor(activity, name))
        }
        val types = runBlocking { db.assignmentTypeDao().listAllActiveOnce(account) }.filter { !it.isSystem }
        assertEquals(listOf("Site visit", "Training"), types.map { it.name })
        assertEquals(AssignmentTypeUi.statusColor("WORK"), types.first().color)
        // Training's Delete asks first: Cancel keeps it, Delete soft-deletes it (ActionLambda 19).
        fun deleteTraining() = generateSequence(Launcher.nodes(activity).last { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Delete") == true }) { it.parent }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        deleteTraining()
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Delete \"Training\"? This cannot be undone."))
        Launcher.click(activity, "Cancel")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { "Delete Assignment Type" !in Launcher.texts(activity) })
        assertEquals(2, runBlocking { db.assignmentTypeDao().listAllActiveOnce(account) }.count { !it.isSystem })
        deleteTraining()
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Delete Assignment Type"))
        Launcher.click(activity, "Delete")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { "Training" !in Launcher.texts(activity) })
        assertTrue(Launcher.waitUntil { runBlocking { db.assignmentTypeDao().listAllActiveOnce(account) }.filter { !it.isSystem }.map { it.name } == listOf("Site visit") })
        // The schedule's event editor offers the skills as required skills.
        // (The schedule opens on its month; today's date there adds an event on it.)
        Launcher.click(activity, "Schedule")
        val today = java.time.LocalDate.now().dayOfMonth.toString()
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).containsAll(listOf("Month", today)) })
        Launcher.click(activity, today)
        assertTrue(Launcher.screenText(activity), waitFor(activity, "New Event"))
        Launcher.type(activity, "Title", "Deck framing")
        Launcher.click(activity, "Save")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Deck framing"))
        Launcher.click(activity, "Deck framing")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Edit"))
        Launcher.click(activity, "Edit")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Required Skills"))
        Launcher.click(activity, "Required Skills")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Done"))
        assertTrue(Launcher.screenText(activity), Launcher.texts(activity).containsAll(listOf("Framing", "Drywall")))
        Launcher.nodes(activity).first { it.config.contains(SemanticsProperties.ToggleableState) }.config[SemanticsActions.OnClick].action!!.invoke()
        val event = runBlocking { db.scheduledEventDao().listAllActiveOnce(account) }.single()
        assertTrue(Launcher.waitUntil { runBlocking { db.scheduledEventSkillDao().listForEventOnce(event.id) }.isNotEmpty() })
        assertEquals("Framing", runBlocking { db.skillDao().getById(db.scheduledEventSkillDao().listForEventOnce(event.id).single().skillId) }!!.name)

        // Queued when saved, they reach the stand-in on the next push.
        runBlocking { SyncEngine(db).requestSync(account) }
        assertTrue(backend.rows("skills").toString(), backend.rows("skills").map { it["name"]?.jsonPrimitive?.content }.containsAll(listOf("Framing", "Drywall")))
        assertTrue(backend.rows("assignment_types").toString(), backend.rows("assignment_types").map { it["name"]?.jsonPrimitive?.content }.containsAll(listOf("Site visit", "Training")))
        assertTrue(backend.rows("assignment_types").single { it["name"]?.jsonPrimitive?.content == "Training" }["deletedAt"]?.jsonPrimitive?.content?.isNotBlank() == true)
    }

    @Test
    fun crewManagementSendsInvitesWhoseLinkJoinsTheInviteeWhomTheOwnerThenRevokes() {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val ownerEmail = SupabaseProvider.client.auth.currentUserOrNull()!!.email!!
        val db = AppDatabase.get(RuntimeEnvironment.getApplication())
        Launcher.waitUntil { Launcher.texts(activity).contains("Crew Management") }
        Launcher.click(activity, "Crew Management")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Invite Crew Member"))
        // A new owner's crew: the owner alone, on their own key, assigned (none bought, none available).
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).containsAll(listOf("License Keys", "0 / 1", "Active Crew")) && "(You)" in Launcher.screenText(activity) })

        // No key bought: the sheet says so and Send Invite stays disabled.
        Launcher.click(activity, "Invite Crew Member")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Email address"))
        Launcher.type(activity, "First name", "Sam")
        Launcher.type(activity, "Last name", "Lee")
        Launcher.type(activity, "Email address", "sam@example.com")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "No ADMIN keys available"))
        assertTrue(disabled(activity, "Send Invite"))

        // Two ADMIN keys bought (put on the stand-in as a purchase would) come down with the pull.
        fun buy(type: String, keys: IntRange) {
            for (n in keys) backend.putRow("license_keys", buildJsonObject {
                put("id", "key-$n-$account"); put("accountId", account); put("keyType", type); put("status", "AVAILABLE")
                put("purchasedAt", "2026-01-01T00:00:00Z"); put("createdAt", "2026-01-01T00:00:00Z"); put("updatedAt", "2026-01-01T00:00:00Z")
            })
            runBlocking { SyncPuller(db, account).pullTable(account, "license_keys", null) }
        }
        buy("ADMIN", 1..2)
        assertTrue(Launcher.screenText(activity), waitFor(activity, "2 ADMIN keys available"))
        // A malformed email keeps Send Invite disabled.
        Launcher.type(activity, "Email address", "sam@")
        Launcher.settle()
        assertTrue(disabled(activity, "Send Invite"))
        Launcher.type(activity, "Email address", "sam@example.com")
        Launcher.settle()
        assertFalse(disabled(activity, "Send Invite"))
        Launcher.click(activity, "Send Invite")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Pending Invites"))
        Launcher.click(activity, "Invite Crew Member")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "1 ADMIN key available"))
        Launcher.type(activity, "First name", "Kim")
        Launcher.type(activity, "Last name", "Ng")
        Launcher.type(activity, "Email address", "kim@example.com")
        Launcher.click(activity, "Send Invite")
        assertTrue(Launcher.waitUntil { Launcher.texts(activity).containsAll(listOf("sam@example.com", "kim@example.com")) })
        // Both invites are on the stand-in, and each email carries its invite's link.
        val invites = runBlocking { db.crewInviteDao().listPendingOnce(account) }.associateBy { it.email }
        assertEquals(setOf("sam@example.com", "kim@example.com"), invites.keys)
        val kimInvite = invites.getValue("kim@example.com")
        assertTrue(backend.rows("crew_invites").any { it["id"]!!.jsonPrimitive.content == kimInvite.id })
        assertTrue(backend.sentEmails.any { it["to"]!!.jsonPrimitive.content == "kim@example.com" && it["text"]!!.jsonPrimitive.content.contains(LicensingRepository.inviteLink(kimInvite.token)) })
        // Resend (the newest invite, Kim's, is listed first): a new token, emailed again.
        Launcher.click(activity, "Resend")
        assertTrue(Launcher.waitUntil { runBlocking { db.crewInviteDao().getByIdOnce(kimInvite.id) }!!.token != kimInvite.token })
        val kimToken = runBlocking { db.crewInviteDao().getByIdOnce(kimInvite.id) }!!.token
        assertTrue(Launcher.waitUntil { backend.sentEmails.any { it["text"]!!.jsonPrimitive.content.contains(LicensingRepository.inviteLink(kimToken)) } })
        runBlocking { SyncEngine(db).requestSync(account) }

        // Kim signs up and opens the link (the ellevel:// deep link): she joins the crew, signed in to its account.
        runBlocking {
            SupabaseProvider.client.auth.signOut()
            SupabaseProvider.client.auth.signUpWith(Email) { email = "kim@example.com"; password = "secret-123" }
        }
        val kim = AuthRepository(SupabaseProvider.client).getUserId()!!
        val linked = Launcher.launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(LicensingRepository.inviteLink(kimToken))))
        assertTrue(Launcher.screenText(linked), waitFor(linked, "You have joined the crew."))
        val member = runBlocking { db.crewMemberDao().getByUserId(account, kim) }!!
        assertEquals(listOf("ACTIVE", "ADMIN", "Kim"), listOf(member.status, member.role, member.firstName))
        assertEquals(account, runBlocking { RuntimeEnvironment.getApplication().appDataStore.data.first()[DemoLoginService.objectKey] })
        // Her device, with no bar yet for the crew account, sets its defaults up from three places at once (each open
        // screen's shell, Customize Bottom Bar): one row a button goes in, and the bar shows each button once.
        db.openHelper.writableDatabase.execSQL("DELETE FROM bottom_bar_buttons WHERE accountId = ?", arrayOf(account))
        runBlocking { List(3) { async(Dispatchers.IO) { BottomBarRepository(db.bottomBarButtonDao()).ensureDefaults(account) } }.awaitAll() }
        val bar = runBlocking { db.bottomBarButtonDao().listByAccount(account) }.map { it.buttonId }
        assertEquals(bar.distinct(), bar)
        Launcher.settle()
        val shown = Launcher.texts(linked).takeWhile { it != "Menu" }
        assertEquals(Launcher.screenText(linked), shown.distinct(), shown)

        // Back as the owner: Kim's row's Actions, Revoke Access; she leaves the crew and her key is free again.
        runBlocking {
            SupabaseProvider.client.auth.signOut()
            SupabaseProvider.client.auth.signInWith(Email) { email = ownerEmail; password = "secret-123" }
        }
        val owner = Launcher.launch(MainActivity::class.java)
        Launcher.waitUntil { Launcher.texts(owner).contains("Crew Management") }
        Launcher.click(owner, "Crew Management")
        assertTrue(Launcher.screenText(owner), waitFor(owner, "Kim Ng"))
        // Her row's Actions, Change Role: ADMIN to CREW is saved; CREW to FOREMAN, a promotion with
        // no CREW key free, is refused.
        fun changeRole(from: String, to: String) {
            tapIcon(owner, "Actions")
            assertTrue(Launcher.screenText(owner), waitFor(owner, "Change Role"))
            Launcher.click(owner, "Change Role")
            assertTrue(Launcher.screenText(owner), waitFor(owner, "Edit Crew Member"))
            tapLast(owner, from)
            assertTrue(Launcher.screenText(owner), waitFor(owner, "FOREMAN"))
            tapLast(owner, to)
            Launcher.settle()
        }
        changeRole("ADMIN", "CREW")
        Launcher.click(owner, "Save")
        assertTrue(Launcher.waitUntil { runBlocking { db.crewMemberDao().getByIdOnce(member.id) }!!.role == "CREW" })
        Launcher.settle()
        runBlocking { SyncEngine(db).requestSync(account) }
        assertEquals("CREW", backend.rows("crew_members").single { it["id"]!!.jsonPrimitive.content == member.id }["role"]!!.jsonPrimitive.content)
        changeRole("CREW", "FOREMAN")
        assertTrue(Launcher.screenText(owner), waitFor(owner, "No licenses left for this role."))
        assertTrue(disabled(owner, "Save"))
        Launcher.click(owner, "Cancel")
        Launcher.settle()
        assertEquals("CREW", runBlocking { db.crewMemberDao().getByIdOnce(member.id) }!!.role)

        tapIcon(owner, "Actions")
        assertTrue(Launcher.screenText(owner), waitFor(owner, "Revoke Access"))
        Launcher.click(owner, "Revoke Access")
        assertTrue(Launcher.screenText(owner), waitFor(owner, "Revoke"))
        Launcher.click(owner, "Revoke")
        assertTrue(Launcher.waitUntil { runBlocking { db.crewMemberDao().getByIdOnce(member.id) }!!.status == "INACTIVE" })
        assertEquals("AVAILABLE", runBlocking { db.licenseKeyDao().getByIdOnce(kimInvite.licenseKeyId) }!!.status)
        assertTrue(Launcher.screenText(owner), Launcher.waitUntil { !Launcher.texts(owner).contains("Kim Ng") })
        // Sam's invite, still pending, cancelled: it leaves the list and its key is free again.
        val samInvite = invites.getValue("sam@example.com")
        Launcher.click(owner, "Cancel")
        assertTrue(Launcher.waitUntil { runBlocking { db.crewInviteDao().getByIdOnce(samInvite.id) }!!.status == "CANCELLED" })
        assertEquals("AVAILABLE", runBlocking { db.licenseKeyDao().getByIdOnce(samInvite.licenseKeyId) }!!.status)
        assertTrue(Launcher.screenText(owner), Launcher.waitUntil { !Launcher.texts(owner).contains("sam@example.com") })
        // Two CREW keys bought; Teo is invited as CREW, Priya as FOREMAN (a FOREMAN takes a CREW key).
        buy("CREW", 3..4)
        for ((mail, role, keys) in listOf(Triple("teo@example.com", "CREW", "2 CREW keys available"), Triple("priya@example.com", "FOREMAN", "1 CREW key available"))) {
            Launcher.click(owner, "Invite Crew Member")
            assertTrue(Launcher.screenText(owner), waitFor(owner, "Email address"))
            Launcher.type(owner, "First name", mail.substringBefore("@"))
            Launcher.type(owner, "Email address", mail)
            Launcher.click(owner, "Role")
            assertTrue(Launcher.screenText(owner), waitFor(owner, "SUB"))
            tapLast(owner, role)
            assertTrue(Launcher.screenText(owner), waitFor(owner, keys))
            Launcher.click(owner, "Send Invite")
            assertTrue(Launcher.screenText(owner), Launcher.waitUntil { Launcher.texts(owner).contains(mail) })
        }
        val crewTokens = runBlocking { db.crewInviteDao().listPendingOnce(account) }.associate { it.email to it.token }
        // Role Permissions never opened: the roles' default rows the owner's shell writes reach the stand-in with the syncs above.
        Launcher.waitUntil { backend.rows("crew_role_permissions").count { it["accountId"]?.jsonPrimitive?.content == account } == 3 }
        // Kim, revoked, signs in again: the crew access gate says so, and Log out ends her session.
        runBlocking {
            SupabaseProvider.client.auth.signOut()
            SupabaseProvider.client.auth.signInWith(Email) { email = "kim@example.com"; password = "secret-123" }
        }
        val revoked = Launcher.launch(MainActivity::class.java)
        assertTrue(Launcher.screenText(revoked), waitFor(revoked, "Access deactivated"))
        Launcher.click(revoked, "Log out")
        assertTrue(Launcher.screenText(revoked), waitFor(revoked, "Sign in"))
        assertEquals(null, SupabaseProvider.client.auth.currentUserOrNull())
        // The app's log-out ends in the background by forgetting the account kept as signed in.
        assertTrue(Launcher.waitUntil { runBlocking { RuntimeEnvironment.getApplication().appDataStore.data.first()[DemoLoginService.objectKey] } == null })
        // Teo, then Priya, each on a fresh device, signs up and opens the link: the bar and the drawer show at once what the
        // role's defaults allow. The owner's role rows leave this shared database first, so they come with the link's pull.
        // Priya's crew row reaches her device only with a later pull, after her shell has opened (a trigger holds it back).
        for ((mail, late) in listOf("teo@example.com" to false, "priya@example.com" to true)) {
            runBlocking {
                SupabaseProvider.client.auth.signOut()
                SupabaseProvider.client.auth.signUpWith(Email) { email = mail; password = "secret-123" }
                DemoLoginService.clear(RuntimeEnvironment.getApplication())
            }
            db.openHelper.writableDatabase.execSQL("DELETE FROM crew_role_permissions WHERE accountId = ?", arrayOf(account))
            if (late) db.openHelper.writableDatabase.execSQL("CREATE TRIGGER hold_crew_row BEFORE INSERT ON crew_members BEGIN SELECT RAISE(IGNORE); END")
            val crew = Launcher.launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(LicensingRepository.inviteLink(crewTokens.getValue(mail)))))
            assertTrue(Launcher.screenText(crew), waitFor(crew, "You have joined the crew."))
            if (late) {
                // Her shell, on the crew's account with no crew row of hers yet, shows no Time Clock.
                assertTrue(Launcher.screenText(crew), Launcher.waitUntil { "Home" in Launcher.texts(crew) && "Time Clock" !in Launcher.texts(crew) })
                db.openHelper.writableDatabase.execSQL("DROP TRIGGER hold_crew_row")
                runBlocking { SyncPuller(db, account).pullTable(account, "crew_members", null) }
            }
            // What CREW and FOREMAN allow: Time Clock in the bar (its texts come before the drawer's Menu) and in the drawer,
            // Inventory for the FOREMAN (Priya) alone, no Crew Management.
            assertTrue(Launcher.screenText(crew), Launcher.waitUntil {
                Launcher.texts(crew).let { it.indexOf("Time Clock") in 0 until it.indexOf("Menu") && it.lastIndexOf("Time Clock") > it.indexOf("Menu") && ("Inventory" in it) == late && "Crew Management" !in it }
            })
        }
        // Priya's link again, now used: it says so and adds no member.
        val crewSize = runBlocking { db.crewMemberDao().listAllActiveOnce(account) }.size
        val used = Launcher.launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(LicensingRepository.inviteLink(crewTokens.getValue("priya@example.com")))))
        assertTrue(Launcher.screenText(used), waitFor(used, "This invite has already been used or cancelled."))
        assertEquals(crewSize, runBlocking { db.crewMemberDao().listAllActiveOnce(account) }.size)
        // The owner signs in again: the screens still open here return to the owner's session (a sign-in
        // gate left open would set up the next test's new user as its own account).
        runBlocking { SupabaseProvider.client.auth.signInWith(Email) { email = ownerEmail; password = "secret-123" } }
        Launcher.settle()
        // The account kept as signed in goes, as the app's log-out clears it, for the sandbox's next test.
        runBlocking { DemoLoginService.clear(RuntimeEnvironment.getApplication()) }
    }

    // A second user's own sign-up, signed out again before the owner's; returns the user's id.
    private fun signUpAndOut(mail: String): String {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.example.ellevel.androidx-startup")
        return runBlocking {
            SupabaseProvider.client.auth.signUpWith(Email) { email = mail; password = "secret-123" }
            AuthRepository(SupabaseProvider.client).getUserId()!!.also { SupabaseProvider.client.auth.signOut() }
        }
    }

    @Test
    fun roleTogglesInRolePermissionsShowAndHideWhatItsMembersSee() {
        // A crew member's own sign-up, whom the owner's crew then holds as CREW (as an accepted invite would).
        val crewEmail = "c${System.nanoTime()}@example.com"
        val crewUser = signUpAndOut(crewEmail)
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(RuntimeEnvironment.getApplication())
        val now = Instant.now().toString()
        runBlocking {
            db.crewMemberDao().upsert(CrewMemberEntity(
                id = "crew-$crewUser", accountId = account, firstName = "Lee", lastName = "Park", displayName = null, phone = null, email = null,
                role = "CREW", status = "ACTIVE", hourlyRate = null, color = null, pinCode = null, canViewSchedule = true, canEditSchedule = false,
                userId = crewUser, createdAt = now, updatedAt = now, deletedAt = null,
            ))
        }

        // The owner: Crew Management, Role Permissions; CREW's "View own time clock" ticked off.
        Launcher.waitUntil { Launcher.texts(activity).contains("Crew Management") }
        Launcher.click(activity, "Crew Management")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Role Permissions"))
        Launcher.click(activity, "Role Permissions")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "View own time clock"))
        // A row's checkboxes (FOREMAN, CREW, SUB) are those level with its label.
        fun boxes(row: String): List<androidx.compose.ui.semantics.SemanticsNode> {
            val nodes = Launcher.nodes(activity)
            val label = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == row } == true }
            fun middle(n: androidx.compose.ui.semantics.SemanticsNode) = n.positionInRoot.y + n.size.height / 2f
            return nodes.filter { it.config.contains(SemanticsProperties.ToggleableState) && kotlin.math.abs(middle(it) - middle(label)) < 4f }
                .sortedBy { it.positionInRoot.x }
        }
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { boxes("View own time clock").size == 3 })
        // The shell's seed came first: the screen's own adds no second set.
        assertEquals(listOf("CREW", "FOREMAN", "SUB"), runBlocking { db.crewRolePermissionDao().listAllOnce(account) }.map { it.role })
        boxes("View own time clock")[1].config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(Launcher.waitUntil { runBlocking { db.crewRolePermissionDao().getByRole(account, "CREW") }?.timeClockViewOwn == 0 })
        // and "View inventory" ticked on.
        boxes("View inventory")[1].config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(Launcher.waitUntil { runBlocking { db.crewRolePermissionDao().getByRole(account, "CREW") }?.catalogViewInventory == 1 })
        runBlocking { SyncEngine(db).requestSync(account) }
        assertTrue(backend.rows("crew_role_permissions").any { it["role"]?.jsonPrimitive?.content == "CREW" && it["accountId"]?.jsonPrimitive?.content == account && it["timeClockViewOwn"]?.jsonPrimitive?.content == "0" })

        // The crew member, signed in to the crew's account: Inventory, but no Time Clock and no Crew Management.
        runBlocking {
            SupabaseProvider.client.auth.signOut()
            SupabaseProvider.client.auth.signInWith(Email) { email = crewEmail; password = "secret-123" }
            DemoLoginService.save(RuntimeEnvironment.getApplication(), account)
        }
        val crew = Launcher.launch(MainActivity::class.java)
        assertTrue(Launcher.screenText(crew), waitFor(crew, "Inventory"))
        assertFalse(Launcher.screenText(crew), Launcher.texts(crew).contains("Time Clock"))
        assertFalse(Launcher.screenText(crew), Launcher.texts(crew).contains("Crew Management"))
        runBlocking { DemoLoginService.clear(RuntimeEnvironment.getApplication()) }
    }

    @Test
    fun aSubsCustomerAccessFromItsCrewPageLimitsTheCustomersItSees() {
        // A SUB's own sign-up, whom the owner's crew holds (as an accepted invite would), and two customers.
        val subEmail = "s${System.nanoTime()}@example.com"
        val subUser = signUpAndOut(subEmail)
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(RuntimeEnvironment.getApplication())
        val now = Instant.now().toString()
        val sub = CrewMemberEntity(
            id = "sub-$subUser", accountId = account, firstName = "Ria", lastName = "Shah", displayName = null, phone = null, email = null,
            role = "SUB", status = "ACTIVE", hourlyRate = null, color = null, pinCode = null, canViewSchedule = true, canEditSchedule = false,
            userId = subUser, createdAt = now, updatedAt = now, deletedAt = null,
        )
        runBlocking {
            db.crewMemberDao().upsert(sub)
            for (name in listOf("Ada Stone", "Ben Ford")) db.customerDao().upsert(CustomerEntity("$name-$account", account, name, null, null, null, null, null, null, null, null, now, now, null, null))
        }

        // The owner: Crew Management, the SUB's row opens her page, whose Customer Access lists none yet.
        Launcher.waitUntil { Launcher.texts(activity).contains("Crew Management") }
        Launcher.click(activity, "Crew Management")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Ria Shah"))
        Launcher.click(activity, "Ria Shah")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Customer Access"))
        Launcher.click(activity, "Customer Access")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Add Customer Access"))
        assertTrue(Launcher.texts(activity).contains("No customers assigned. Tap the button below to add access."))
        // Add with no customer picked keeps the sheet open and grants nothing; Ada picked, Add grants her.
        Launcher.click(activity, "Add Customer Access")
        assertTrue(Launcher.screenText(activity), waitFor(activity, "Ben Ford"))
        Launcher.click(activity, "Add")
        Launcher.settle()
        assertTrue(Launcher.screenText(activity), Launcher.texts(activity).contains("Add customer access"))
        Launcher.click(activity, "Ada Stone")
        Launcher.click(activity, "Add")
        assertTrue(Launcher.waitUntil { runBlocking { db.subCustomerAccessDao().customerIdsForCrewMember(account, sub.id) } == listOf("Ada Stone-$account") })
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { !Launcher.texts(activity).contains("Add customer access") && Launcher.texts(activity).contains("Ada Stone") })
        runBlocking { SyncEngine(db).requestSync(account) }
        assertTrue(backend.rows("sub_customer_access").toString(), backend.rows("sub_customer_access").any { it["crewMemberId"]?.jsonPrimitive?.content == sub.id && it["customerId"]?.jsonPrimitive?.content == "Ada Stone-$account" })

        // The SUB, signed in to the crew's account: Customers lists Ada, not Ben.
        runBlocking {
            SupabaseProvider.client.auth.signOut()
            SupabaseProvider.client.auth.signInWith(Email) { email = subEmail; password = "secret-123" }
            DemoLoginService.save(RuntimeEnvironment.getApplication(), account)
        }
        val subScreen = Launcher.launch(MainActivity::class.java)
        assertTrue(Launcher.screenText(subScreen), waitFor(subScreen, "Customers"))
        Launcher.click(subScreen, "Customers")
        assertTrue(Launcher.screenText(subScreen), Launcher.waitUntil { Launcher.texts(subScreen).contains("Ada Stone") && !Launcher.texts(subScreen).contains("Ben Ford") })
        runBlocking { DemoLoginService.clear(RuntimeEnvironment.getApplication()) }
    }
}
