package com.example.ellevel.time

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.timeclock.activeTimeCard
import app.timeclock.adjustedReviewBanner
import room.timeclock.TimeClockEntryEntity
import app.auth.AuthRepository
import app.repository.ScheduleSyncRepository
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import app.account.migration.DemoLoginService
import app.repository.LicensingRepository
import app.timeclock.ui.MultiActionCoroutine
import io.github.jan.supabase.auth.auth
import room.licensing.LicenseKeyEntity
import room.customer.CustomerEntity
import room.jobs.JobEntity
import room.schedule.AssignmentTypeEntity
import room.schedule.CrewAssignmentEntity
import room.schedule.ScheduleEventStatus
import room.schedule.ScheduleEventType
import com.ellevel.app.service.TimeClockForegroundService
import kotlinx.coroutines.flow.first
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import app.repository.TimeClockRepo
import app.supabase.SupabaseProvider
import app.sync.SyncEngine
import com.example.ellevel.BuildConfig
import com.example.ellevel.Launcher
import java.net.URI
import java.time.Instant
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.contentOrNull
import org.junit.After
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
import room.schedule.CrewMemberEntity
import standin.supabase.StandInBackend

/**
 * The time clock and schedule from the program's start, signed in against the stand-in: an invited crew member clocks in
 * on a job from the time clock, takes a break and a lunch from the shell's active time card and clocks
 * out with the note the settings require; Crew Time Management approves and denies manual entries (the
 * shell's banner then shows an adjusted one), its calendar's manual entry refuses a missing note or
 * crew member or an end before its start and then waits for approval, and its kiosk clocks by PIN; the schedule's calendar opens on the default view and week start that
 * Calendar Settings set (a week from Monday, then by month and by day, with two events; one deleted after its confirm), adds an event for a customer's job from today's date, renames it, and on its page (its customer and job) assigns two crew members and deletes it after a Cancel, adds overlapping events and shows the busy crew member; the crew list opens a SUB's schedule. Beside them, the rules the repository keeps: breaks and lunch, overtime pay, the
 * adjustment's audit, and crew conflicts; each change pushed to the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.example.ellevel.timesandbox", "room", "app.update"], qualifiers = "w411dp-h891dp")
class TimeClockTest {
    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun startBackend() { backend = StandInBackend.start(URI(BuildConfig.SUPABASE_URL).port) }

        @AfterClass @JvmStatic fun stopBackend() { backend.stop() }
    }

    private val app = RuntimeEnvironment.getApplication()

    // The crew member's sign-in stores the admin's account, which outlives the test in this sandbox.
    @After fun forgetTheCrewAccount() { runBlocking { DemoLoginService.clear(app) } }

    // Signs a new owner up and in, from the program's start; returns the account id.
    private fun signedInAccount(): String {
        Launcher.launchSignedIn()
        return AuthRepository(SupabaseProvider.client).getAccountId()!!
    }

    private fun crewMember(db: AppDatabase, account: String, rate: Double?, role: String = "CREW"): String = runBlocking {
        val now = Instant.now().toString()
        val id = "member-${System.nanoTime()}"
        db.crewMemberDao().upsert(
            CrewMemberEntity(
                id = id, accountId = account, firstName = "Sam", lastName = "Lee", displayName = null, phone = null, email = "sam@example.com",
                role = role, status = "ACTIVE", hourlyRate = rate, color = null, pinCode = "1234", canViewSchedule = true, canEditSchedule = false,
                userId = null, createdAt = now, updatedAt = now, deletedAt = null,
            )
        )
        id
    }

    private fun serverRow(table: String, id: String) = backend.rows(table).single { it["id"]!!.jsonPrimitive.content == id }

    @Test
    fun aBreakKeepsTheWorkedTimeALunchIsTakenOffAtClockOut() {
        val account = signedInAccount()
        val db = AppDatabase.get(app)
        val repo = TimeClockRepo(app)
        val member = crewMember(db, account, 20.0)

        val entry = runBlocking { repo.clockIn(account, member, clockInTimezone = "UTC", createdBy = "crew") }
        assertEquals("ACTIVE", entry.status)
        // Two hours in (as if clocked in then).
        runBlocking { repo.entryDao.upsert(entry.copy(startedAt = Instant.now().minusSeconds(7200).toString())) }

        // A short break is saved with its length but leaves the entry's break minutes alone.
        val coffee = runBlocking { repo.startBreak(account, entry.id, "BREAK", "crew") }
        assertEquals(coffee.id, runBlocking { repo.breakDao.activeBreakForEntry(entry.id) }!!.id)
        runBlocking { repo.breakDao.upsert(coffee.copy(startedAt = Instant.now().minusSeconds(600).toString())) }
        runBlocking { repo.endBreak(account, coffee.id, "crew") }
        assertNull(runBlocking { repo.breakDao.activeBreakForEntry(entry.id) })
        assertEquals(0, runBlocking { repo.getEntryById(entry.id) }!!.breakMinutes)

        // A thirty-minute lunch is added to them, and clock-out takes it off the worked time.
        val lunch = runBlocking { repo.startBreak(account, entry.id, "LUNCH", "crew") }
        runBlocking { repo.breakDao.upsert(lunch.copy(startedAt = Instant.now().minusSeconds(1800).toString())) }
        runBlocking { repo.endBreak(account, lunch.id, "crew") }
        assertEquals(30, runBlocking { repo.getEntryById(entry.id) }!!.breakMinutes)
        val done = runBlocking { repo.clockOut(account, entry.id, "done", clockedBy = "crew") }!!
        assertEquals("COMPLETED", done.status)
        assertTrue("${done.durationSec}", done.durationSec!! in 5399L..5410L)

        runBlocking { SyncEngine(db).requestSync(account) }
        val row = serverRow("time_clock_entries", entry.id)
        assertEquals("COMPLETED", row["status"]!!.jsonPrimitive.content)
        assertEquals("30", row["breakMinutes"]!!.jsonPrimitive.content)
        assertEquals("LUNCH", serverRow("time_clock_breaks", lunch.id)["type"]!!.jsonPrimitive.content)
        assertTrue(serverRow("time_clock_breaks", coffee.id)["endedAt"]!!.jsonPrimitive.content.isNotEmpty())
    }

    @Test
    fun theOwnersOwnCrewRecordClocksInOnAJobWithACategoryTakesABreakAndSeesTheEntryInTheCalendarAndThePayPeriod() {
        val activity = Launcher.launchSignedIn() as ComponentActivity
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(app)
        val repo = TimeClockRepo(app)
        fun texts() = Launcher.texts(activity)
        fun see(vararg wanted: String) = assertTrue(Launcher.screenText(activity), Launcher.waitUntil { texts().containsAll(wanted.toList()) })
        // The shell made the owner's ADMIN crew record, linked by the user id, on a key assigned to it:
        // no free seat came of it.
        assertTrue(Launcher.waitUntil { runBlocking { db.crewMemberDao().getByUserId(account, account) } != null })
        val owner = runBlocking { db.crewMemberDao().getByUserId(account, account) }!!
        val key = runBlocking { db.licenseKeyDao().findByCrewMember(account, owner.id) }!!
        assertEquals(listOf("ADMIN", "ADMIN", "ASSIGNED"), listOf(owner.role, key.keyType, key.status))
        assertEquals(0, runBlocking { LicensingRepository(app).observeLicenseKeys(account).first() }.let { it.availAdmin + it.availCrew })
        val now = Instant.now().toString()
        runBlocking {
            db.crewMemberDao().upsert(owner.copy(hourlyRate = 30.0))
            repo.saveCategory(account, room.timeclock.TimeClockCategoryEntity("category-shop", account, "Shop", createdAt = now, updatedAt = now))
            db.customerDao().upsert(CustomerEntity("customer-o", account, "Ada", null, null, null, null, null, null, null, null, now, now, null, null))
            db.jobDao().upsert(JobEntity("job-o", account, "customer-o", "Deck", null, "Lead", now, now, null))
        }

        Launcher.click(activity, "Time Clock")
        see("Shop", "Choose a job")
        Launcher.click(activity, "Shop")
        Launcher.click(activity, "Choose a job")
        see("Search jobs")
        Launcher.type(activity, "Search jobs", "Dec")
        see("Deck")
        // Mistyped, the search finds no job, and nothing is clocked in.
        Launcher.type(activity, "Search jobs", "Dek")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { "Deck" !in texts() })
        assertNull(runBlocking { repo.activeEntriesForCrew(account, owner.id).first() })
        Launcher.type(activity, "Search jobs", "Dec")
        see("Deck")
        Launcher.click(activity, "Deck")
        assertTrue(Launcher.waitUntil { runBlocking { repo.activeEntriesForCrew(account, owner.id).first() } != null })
        val entry = runBlocking { repo.activeEntriesForCrew(account, owner.id).first() }!!
        assertEquals(listOf("job-o", "category-shop", 30.0), listOf(entry.jobId, entry.categoryId, entry.snapshotHourlyRate))
        // Begun earlier today (as if clocked in then): a break, then clock-out.
        val since = minOf(7200L, LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().until(Instant.now(), java.time.temporal.ChronoUnit.SECONDS) - 60)
        runBlocking { repo.entryDao.upsert(entry.copy(startedAt = Instant.now().minusSeconds(since).toString())) }
        see("Active time clock session")
        Launcher.click(activity, "Active time clock session")
        see("Start Break (30 min)")
        Launcher.click(activity, "Start Break (30 min)")
        see("End Break")
        Launcher.click(activity, "End Break")
        see("Start Lunch")
        clickButton(activity, "Clock Out")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { texts().containsAll(listOf("Clock Out", "Deck")) && "Edit Entry" !in texts() })
        clickButton(activity, "Clock Out")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { runBlocking { repo.getEntryById(entry.id) }!!.status == "COMPLETED" })
        val seconds = runBlocking { repo.getEntryById(entry.id) }!!.durationSec!!

        // The calendar (from the finished entry) shows it on today; Pay, its hours at the crew record's rate.
        see("COMPLETED")
        Launcher.click(activity, "COMPLETED")
        see("Day Total: ${seconds / 3600}h ${seconds % 3600 / 60}m")
        Launcher.click(activity, "Crew Time Management")
        see("Pay")
        Launcher.click(activity, "Pay")
        see("Expected Pay", "Hours Worked", "%.2f h".format(seconds / 3600.0), "$%.2f".format(seconds / 3600.0 * 30), "$30.00/h")

        runBlocking { SyncEngine(db).requestSync(account) }
        assertEquals(listOf("COMPLETED", "category-shop"), listOf("status", "categoryId").map { serverRow("time_clock_entries", entry.id)[it]!!.jsonPrimitive.content })
        assertEquals(account, serverRow("crew_members", owner.id)["userId"]!!.jsonPrimitive.content)
        assertEquals("ASSIGNED", serverRow("license_keys", key.id)["status"]!!.jsonPrimitive.content)
    }

    @Test
    fun managementApprovesDeniesAndAdjustsWithAnAuditAndPaysWhatCounts() {
        val account = signedInAccount()
        val db = AppDatabase.get(app)
        val repo = TimeClockRepo(app)
        val member = crewMember(db, account, 20.0)
        // Overtime after eight hours, at one and a half.
        val settings = runBlocking { repo.getOrCreateSettings(account) }
        runBlocking { repo.updateSettings(account, settings.copy(overtimeEnabled = 1, overtimeThresholdMinutes = 480, overtimeMultiplier = 1.5)) }

        // Two manual entries of ten hours wait for approval and count for nothing meanwhile.
        val monday = runBlocking { repo.createManualEntry(account, member, "2026-03-02T08:00:00Z", "2026-03-02T18:00:00Z", null, null, "forgot", null, null, "crew") }
        val tuesday = runBlocking { repo.createManualEntry(account, member, "2026-03-03T08:00:00Z", "2026-03-03T18:00:00Z", null, null, null, null, null, "crew") }
        assertEquals(listOf("PENDING", "MANUAL"), listOf(monday.status, monday.entryType))
        assertEquals(36000L, monday.durationSec)
        val week = { runBlocking { repo.computePayBreakdown(account, member, "2026-03-02T00:00:00Z", "2026-03-09T00:00:00Z") } }
        assertEquals(0.0, week().totalPay, 0.001)

        // Approved: ten hours at the crew member's rate, two of them overtime; denied: left out.
        runBlocking { repo.approveEntry(account, monday.id, "admin") }
        runBlocking { repo.denyEntry(account, tuesday.id, "admin") }
        var pay = week()
        assertEquals(listOf(8.0, 2.0), listOf(pay.regularHours, pay.overtimeHours))
        assertEquals(160.0 + 60.0, pay.totalPay, 0.001)

        // Adjusted to end at 16:00: an audit row for each changed field, with the reason.
        runBlocking {
            repo.adjustEntry(account, monday.id, repo.getEntryById(monday.id)!!.copy(endedAt = "2026-03-02T16:00:00Z", durationSec = 28800L), "left early", "admin")
        }
        assertEquals("ADJUSTED", runBlocking { repo.getEntryById(monday.id) }!!.status)
        val audit = runBlocking { db.timeClockAuditDao().listByEntryOnce(monday.id) }
        assertEquals(setOf("status", "endedAt"), audit.map { it.fieldName }.toSet())
        val endedAt = audit.single { it.fieldName == "endedAt" }
        assertEquals(listOf("2026-03-02T18:00:00Z", "2026-03-02T16:00:00Z", "left early"), listOf(endedAt.beforeValue, endedAt.afterValue, endedAt.reason))
        pay = week()
        assertEquals(listOf(8.0, 0.0), listOf(pay.regularHours, pay.overtimeHours))
        assertEquals(160.0, pay.totalPay, 0.001)

        runBlocking { SyncEngine(db).requestSync(account) }
        assertEquals("ADJUSTED", serverRow("time_clock_entries", monday.id)["status"]!!.jsonPrimitive.content)
        assertEquals("DENIED", serverRow("time_clock_entries", tuesday.id)["status"]!!.jsonPrimitive.content)
        assertEquals(audit.size, backend.rows("time_clock_audit").count { it["timeClockEntryId"]!!.jsonPrimitive.content == monday.id })
        assertEquals("1", serverRow("time_clock_settings", settings.id)["overtimeEnabled"]!!.jsonPrimitive.content)
    }

    // A crew member invited as the crew screens invite (on a key bought for the seat) who has signed up
    // and opened the link, signed in to the admin's account as the invite screen stores it.
    private fun signedInCrewMember(role: String = "CREW"): Triple<ComponentActivity, String, String> {
        val admin = signedInAccount()
        val db = AppDatabase.get(app)
        val licensing = LicensingRepository(app)
        val now = Instant.now().toString()
        // The owner's shell seeds the roles' defaults and queues them; the test goes on once it has.
        check(Launcher.waitUntil { runBlocking { db.syncOutboxDao().listRecent(admin, 20) }.count { it.tableName == "crew_role_permissions" } == 3 })
        runBlocking { db.licenseKeyDao().upsert(LicenseKeyEntity("key-${System.nanoTime()}", admin, role, null, "AVAILABLE", now, now, now, null)) }
        val mail = "crew${System.nanoTime()}@example.com"
        runBlocking {
            MultiActionCoroutine(licensing, admin, role, "Northwind Builders", "Alex Rivera", "alex@example.com", {}, mutableStateOf(false),
                mutableStateOf<String?>(null), mutableStateOf(mail), mutableStateOf(role), mutableStateOf("Sam"), mutableStateOf("Lee")).invoke(this)
        }
        val invite = runBlocking { db.crewInviteDao().listPendingOnce(admin) }.single()
        runBlocking { SyncEngine(db).requestSync(admin) }
        runBlocking { SupabaseProvider.client.auth.signOut() }
        val activity = Launcher.launchSignedIn(mail) as ComponentActivity
        val user = AuthRepository(SupabaseProvider.client).getUserId()!!
        runBlocking { licensing.acceptInviteLink(invite.token, user).getOrThrow() }
        runBlocking { DemoLoginService.save(app, admin) }
        return Triple(activity, admin, runBlocking { db.crewMemberDao().getByUserId(admin, user) }!!.id)
    }

    // Taps the button that shows [text] or an icon described so (a title may show the same text).
    private fun clickButton(activity: ComponentActivity, text: String) {
        fun shows(node: SemanticsNode): Boolean = node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true || node.children.any(::shows)
        Launcher.nodes(activity).last { it.config.getOrNull(SemanticsActions.OnClick) != null && shows(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    // The schedule opens on its calendar, a month by default: a tap on today's date adds an event on it.
    private fun addEventOnToday(activity: ComponentActivity) {
        val today = LocalDate.now().dayOfMonth.toString()
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).containsAll(listOf("Month", today)) })
        Launcher.click(activity, today)
    }

    // On the time clock's calendar: taps the add button (an icon without a label) after today's header.
    private fun addEntryForToday(activity: ComponentActivity) {
        val day = LocalDate.now().format(DateTimeFormatter.ofPattern("EEEE, MMM d"))
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains(day) })
        val header = Launcher.nodes(activity).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == day } == true }
        header.parent!!.children.dropWhile { it.id != header.id }.first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).containsAll(listOf("Manual Time Entry", "Submit")) })
    }

    // The manual entry's typed fields, in order: start HH, MM, end HH, MM, notes.
    private fun typeInto(activity: ComponentActivity, index: Int, value: String) =
        Launcher.nodes(activity).filter { it.config.contains(SemanticsActions.SetText) }[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))

    @Test
    fun aCrewMemberClocksInOnAJobTakesABreakAndALunchAndClocksOutWithTheRequiredNote() {
        val (activity, account, member) = signedInCrewMember()
        val db = AppDatabase.get(app)
        val repo = TimeClockRepo(app)
        val now = Instant.now().toString()
        runBlocking {
            db.customerDao().upsert(CustomerEntity("customer-t", account, "Ada", null, null, null, null, null, null, null, null, now, now, null, null))
            db.jobDao().upsert(JobEntity("job-t", account, "customer-t", "Deck", null, "Lead", now, now, null))
            repo.updateSettings(account, repo.getOrCreateSettings(account).copy(clockOutNotesRequired = 1))
        }
        // Location granted: the device's last known position goes with the clock-in and the clock-out.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java))
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 43.66; longitude = -70.26 })

        // The crew member's bar offers the time clock; a job found by name clocks them in.
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("Time Clock") })
        Launcher.click(activity, "Time Clock")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("Choose a job") })
        Launcher.click(activity, "Choose a job")
        Launcher.waitUntil { Launcher.texts(activity).contains("Search jobs") }
        Launcher.type(activity, "Search jobs", "Dec")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("Deck") })
        Launcher.click(activity, "Deck")

        // Clocked in: the shell's card shows the session, and the clock offers no second clock-in.
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil {
            Launcher.texts(activity).contains("Active time clock session") && !Launcher.texts(activity).contains("Choose a job")
        })
        val entry = runBlocking { repo.activeEntriesForCrew(account, member).first() }!!
        assertEquals(listOf("job-t", "ACTIVE", "CREW", 43.66, -70.26), listOf(entry.jobId, entry.status, entry.lastModifiedByRole, entry.clockInLat, entry.clockInLng))

        // The card opens the entry sheet: a break, then a lunch, each started and ended there.
        Launcher.click(activity, "Active time clock session")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("Start Break (30 min)") })
        Launcher.click(activity, "Start Break (30 min)")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).containsAll(listOf("On Break", "End Break")) })
        assertEquals("BREAK", runBlocking { repo.breakDao.activeBreakForEntry(entry.id) }!!.type)
        // The clock's notification is told, and the break alarm is set; when it fires, its alert shows.
        val update = generateSequence { shadowOf(app).nextStartedService }.first { it.action == "com.ellevel.app.UPDATE_BREAK" }
        assertTrue(update.getBooleanExtra("on_break", false))
        Robolectric.buildService(TimeClockForegroundService::class.java, update).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertTrue(notifications.getNotification(9001) != null)
        shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Break Time Expired", notifications.getNotification(9002)!!.extras.getString(Notification.EXTRA_TITLE))

        Launcher.click(activity, "End Break")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("Start Lunch") })
        assertNull(runBlocking { repo.breakDao.activeBreakForEntry(entry.id) })
        Launcher.click(activity, "Start Lunch")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).containsAll(listOf("Lunch Break", "End Lunch")) })
        Launcher.click(activity, "End Lunch")
        assertTrue(Launcher.waitUntil { Launcher.texts(activity).contains("Start Lunch") })
        assertEquals(2, runBlocking { repo.breakDao.listByEntry(entry.id).first() }.count { it.endedAt != null })

        // Edit Entry opens the active entry's page, where its crew member may adjust it.
        Launcher.click(activity, "Edit Entry")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).containsAll(listOf("Adjust Entry", "Done")) })
        Launcher.click(activity, "Done")
        Launcher.click(activity, "Active time clock session")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("Edit Entry") })

        // Clock Out opens the clock-out screen, which refuses to close the shift without the note
        // the settings require.
        clickButton(activity, "Clock Out")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).containsAll(listOf("Clock Out", "Deck", "Notes (Required)")) })
        clickButton(activity, "Clock Out")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("Notes are required before clocking out") })
        assertEquals("ACTIVE", runBlocking { repo.getEntryById(entry.id) }!!.status)
        Launcher.type(activity, "Notes (Required)", "Framed the deck")
        clickButton(activity, "Clock Out")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { runBlocking { repo.getEntryById(entry.id) }!!.status == "COMPLETED" })
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { !Launcher.texts(activity).contains("Active time clock session") })

        runBlocking { SyncEngine(db).requestSync(account) }
        val row = serverRow("time_clock_entries", entry.id)
        assertEquals(listOf("COMPLETED", "Framed the deck", "job-t", "43.66"), listOf("status", "note", "jobId", "clockOutLat").map { row[it]!!.jsonPrimitive.content })

        // The finished entry leads to the calendar, whose add button opens a manual entry for the
        // crew member, waiting for approval once saved.
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("COMPLETED") })
        Launcher.click(activity, "COMPLETED")
        addEntryForToday(activity)
        Launcher.type(activity, "Notes", "Picked up lumber")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.screenText(activity).contains("[Picked up lumber]") })
        Launcher.click(activity, "Submit")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { runBlocking { repo.entryDao.listByStatus(account, "PENDING").first() }.isNotEmpty() })
        val manual = runBlocking { repo.entryDao.listByStatus(account, "PENDING").first() }.single()
        assertEquals(listOf(member, "MANUAL", "Picked up lumber"), listOf(manual.crewMemberId, manual.entryType, manual.note))

        // From the calendar the crew member opens it and adjusts it: an end before its start is refused,
        // then it ends an hour earlier, with the reason, and waits for review; the audit keeps the change.
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("9h 0m") })
        Launcher.click(activity, "9h 0m")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("Adjust Entry") })
        Launcher.click(activity, "Adjust Entry")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("Reason for Adjustment (Required)") })
        Launcher.type(activity, "End (HH:mm)", "07:00")
        Launcher.type(activity, "Reason for Adjustment (Required)", "Left at four")
        clickButton(activity, "Adjust Entry")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("End time must be after start time") })
        assertEquals("PENDING", runBlocking { repo.getEntryById(manual.id) }!!.status)
        Launcher.type(activity, "End (HH:mm)", "16:00")
        clickButton(activity, "Adjust Entry")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { runBlocking { repo.getEntryById(manual.id) }!!.status == "ADJUSTED" })
        val adjusted = runBlocking { repo.getEntryById(manual.id) }!!
        assertEquals(listOf(28800L, "CREW"), listOf(adjusted.durationSec, adjusted.lastModifiedByRole))
        val change = runBlocking { db.timeClockAuditDao().listByEntryOnce(manual.id) }.single { it.fieldName == "endedAt" }
        assertEquals(listOf(manual.endedAt, adjusted.endedAt, "Left at four"), listOf(change.beforeValue, change.afterValue, change.reason))
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("Entry adjusted") })
        runBlocking { SyncEngine(db).requestSync(account) }
        assertEquals("ADJUSTED", serverRow("time_clock_entries", manual.id)["status"]!!.jsonPrimitive.content)
        assertEquals("Left at four", serverRow("time_clock_audit", change.id)["reason"]!!.jsonPrimitive.content)
    }

    @Test
    fun anAdminCrewMemberSeesThePayAddsTwoCategoriesAndSavesTheSettingsFromCrewTimeManagement() {
        val (activity, account, member) = signedInCrewMember("ADMIN")
        val db = AppDatabase.get(app)
        val repo = TimeClockRepo(app)
        fun texts() = Launcher.texts(activity)
        fun see(vararg wanted: String) = assertTrue(Launcher.screenText(activity), Launcher.waitUntil { texts().containsAll(wanted.toList()) })
        fun back() { activity.onBackPressedDispatcher.onBackPressed(); Launcher.settle(8) }
        // Today, eight approved hours at the profile's rate of 20.
        runBlocking {
            db.crewMemberDao().upsert(db.crewMemberDao().getByIdOnce(member)!!.copy(hourlyRate = 20.0))
            val day = LocalDate.now().atStartOfDay(ZoneId.systemDefault())
            val entry = repo.createManualEntry(account, member, day.plusHours(8).toInstant().toString(), day.plusHours(16).toInstant().toString(), null, null, "site", null, null, "ADMIN")
            repo.approveEntry(account, entry.id, "admin")
        }
        Launcher.click(activity, "Crew Time Management")
        see("Pay")
        Launcher.click(activity, "Pay")
        see("Expected Pay", "Hours Worked", "8.00 h", "\$160.00", "\$20.00/h")
        back()

        // Categories: a blank name is refused; two are added.
        Launcher.click(activity, "Categories")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.screenText(activity).contains("(Add category)") })
        for (name in listOf("Travel", "Shop")) {
            clickButton(activity, "Add category")
            see("Name", "Billable")
            if (name == "Travel") {
                // Refused: the dialog stays (its snackbar shows under it) and nothing is stored.
                clickButton(activity, "Save")
                Launcher.settle(8)
                see("Billable")
                assertTrue(runBlocking { repo.categoryDao.listAllActiveOnce(account) }.isEmpty())
            }
            Launcher.type(activity, "Name", name)
            clickButton(activity, "Save")
            assertTrue(Launcher.screenText(activity), Launcher.waitUntil { !texts().contains("Billable") })
        }
        see("Travel", "Shop")
        assertEquals(setOf("Travel", "Shop"), runBlocking { repo.categoryDao.listAllActiveOnce(account) }.map { it.name }.toSet())
        back()

        // Settings (the button beside Categories; the bar has its own): the overtime multiplier changed and saved.
        val categories = Launcher.nodes(activity).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Categories" } == true }
        generateSequence(categories) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.parent!!.children
            .first { button -> button.children.any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Settings" } == true } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        see("Overtime multiplier")
        // The settings row made on first reading is on the server before the change (a background pass may
        // still be sending it; sent after the change, it would put the old value back).
        runBlocking { SyncEngine(db).requestSync(account) }
        assertTrue(Launcher.waitUntil { backend.rows("time_clock_settings").any { it["accountId"]!!.jsonPrimitive.content == account } })
        Launcher.type(activity, "Overtime multiplier", "2")
        clickButton(activity, "Save")
        see("Settings saved.")
        assertEquals(2.0, runBlocking { repo.getOrCreateSettings(account) }.overtimeMultiplier, 0.0)

        runBlocking { SyncEngine(db).requestSync(account) }
        assertEquals(setOf("Travel", "Shop"), backend.rows("time_clock_categories").filter { it["accountId"]!!.jsonPrimitive.content == account }.map { it["name"]!!.jsonPrimitive.content }.toSet())
        assertEquals(2.0, backend.rows("time_clock_settings").single { it["accountId"]!!.jsonPrimitive.content == account }["overtimeMultiplier"]!!.jsonPrimitive.content.toDouble(), 0.0)
    }

    @Test
    fun aManualEntryFromCrewTimeManagementsCalendarIsRefusedWithoutANoteOrAnEndAfterItsStartThenSavedForTheCrewMemberPicked() {
        val activity = Launcher.launchSignedIn() as ComponentActivity
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val member = crewMember(AppDatabase.get(app), account, 20.0)
        fun texts() = Launcher.texts(activity)
        fun submitAndSee(message: String) {
            Launcher.click(activity, "Submit")
            assertTrue(Launcher.screenText(activity), Launcher.waitUntil { texts().contains(message) })
        }

        // Crew Time Management's calendar adds an entry on the selected day (today).
        Launcher.click(activity, "Crew Time Management")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { texts().contains("Calendar") })
        Launcher.click(activity, "Calendar")
        addEntryForToday(activity)

        submitAndSee("Notes are required for manual entries")
        typeInto(activity, 4, "Forgot to clock in")
        // The admin is offered the crew member menu (beside the job and category ones), on the owner's own record.
        val menu = Launcher.nodes(activity).single { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Admin" }
        generateSequence(menu) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { texts().contains("Sam Lee") })
        Launcher.click(activity, "Sam Lee")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.nodes(activity).count { it.config.contains(SemanticsActions.SetText) } >= 5 })
        // 09:00 to 08:00 ends before it starts; to 17:00 it is saved, waiting for approval.
        listOf("09", "00", "08", "00").forEachIndexed { index, value -> typeInto(activity, index, value) }
        submitAndSee("End time must be after start time")
        assertTrue(runBlocking { TimeClockRepo(app).entryDao.listByStatus(account, "PENDING").first() }.isEmpty())
        typeInto(activity, 2, "17")
        Launcher.click(activity, "Submit")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { runBlocking { TimeClockRepo(app).entryDao.listByStatus(account, "PENDING").first() }.isNotEmpty() })
        val entry = runBlocking { TimeClockRepo(app).entryDao.listByStatus(account, "PENDING").first() }.single()
        assertEquals(listOf(member, "MANUAL", "Forgot to clock in", 28800L), listOf(entry.crewMemberId, entry.entryType, entry.note, entry.durationSec))
    }

    @Test
    fun crewTimeManagementApprovesOneEntryDeniesTheOtherAndHomeFlagsTheAdjustedOneForReview() {
        val activity = Launcher.launchSignedIn() as ComponentActivity
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(app)
        val repo = TimeClockRepo(app)
        val member = crewMember(db, account, 20.0)
        // Two days that Sam asked for by hand.
        val entries = listOf("2026-03-02", "2026-03-03").map { day ->
            runBlocking { repo.createManualEntry(account, member, "${day}T08:00:00Z", "${day}T16:00:00Z", null, null, null, null, null, "crew") }
        }

        // The drawer's Crew Time Management lists both for approval.
        Launcher.click(activity, "Crew Time Management")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil {
            Launcher.texts(activity).contains("Pending Approvals") && Launcher.texts(activity).count { it == "Approve" } == 2
        })
        Launcher.click(activity, "Approve")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).count { it == "Approve" } == 1 })
        Launcher.click(activity, "Deny")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("No entries for this period.") })
        val statuses = entries.map { runBlocking { repo.getEntryById(it.id) }!!.status }
        assertEquals(setOf("APPROVED", "DENIED"), statuses.toSet())

        // Adjusted, the approved day waits for a manager's review, and the shell's banner says so.
        val approved = entries[statuses.indexOf("APPROVED")]
        runBlocking { repo.adjustEntry(account, approved.id, repo.getEntryById(approved.id)!!.copy(endedAt = approved.endedAt!!.replace("T16", "T15"), durationSec = 25200L), "left early", "admin") }
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("1 manager review pending") })
        // The denied one adjusted too: the banner leads to both; the adjustment of one is approved, the other's denied.
        val denied = entries.single { it !== approved }
        runBlocking { repo.adjustEntry(account, denied.id, repo.getEntryById(denied.id)!!.copy(note = "site visit"), "forgot the note", "crew") }
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("2 manager reviews pending") })
        Launcher.click(activity, "2 manager reviews pending")
        Launcher.settle(8)
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).count { it == "Approve" } == 2 })
        Launcher.click(activity, "Approve")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { "Adjustment approved" in Launcher.texts(activity) && Launcher.texts(activity).count { it == "Approve" } == 1 })
        Launcher.click(activity, "Deny")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("No entries for this period.") })
        val decided = entries.associate { it.id to runBlocking { repo.getEntryById(it.id) }!!.status }
        assertEquals(setOf("APPROVED", "DENIED"), decided.values.toSet())
        // Each decision is in the entry's audit, from ADJUSTED.
        val decisions = entries.map { entry -> runBlocking { db.timeClockAuditDao().listByEntryOnce(entry.id) }.single { it.fieldName == "status" && it.beforeValue == "ADJUSTED" } }
        assertEquals(entries.map { decided[it.id] }, decisions.map { it.afterValue })

        // Each audit row is queued just after it is written: the pass goes once both are in the queue.
        assertTrue(Launcher.waitUntil { runBlocking { db.syncOutboxDao().listRecent(account, 200) }.map { it.rowId }.containsAll(decisions.map { it.id }) })
        runBlocking { SyncEngine(db).requestSync(account) }
        assertEquals(entries.map { decided[it.id] }, entries.map { serverRow("time_clock_entries", it.id)["status"]!!.jsonPrimitive.content })
        assertTrue(decisions.all { d -> backend.rows("time_clock_audit").any { it["id"]!!.jsonPrimitive.content == d.id } })
    }

    @Test
    fun theKioskClocksACrewMemberInAndOutByPinAndRefusesAWrongOne() {
        val activity = Launcher.launchSignedIn() as ComponentActivity
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(app)
        val repo = TimeClockRepo(app)
        val member = crewMember(db, account, 20.0)
        Launcher.click(activity, "Crew Time Management")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("Kiosk") })
        Launcher.click(activity, "Kiosk")
        assertTrue(Launcher.waitUntil { Launcher.texts(activity).contains("Enter your PIN to clock in or out") })

        // A PIN that is nobody's is refused.
        repeat(4) { Launcher.click(activity, "9") }
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("no match found") })

        // Sam's PIN clocks Sam in, and back at the pad, out again.
        fun enterSamsPin() = "1234".forEach { Launcher.click(activity, it.toString()) }
        enterSamsPin()
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).containsAll(listOf("Hello, Sam!", "Not Clocked In")) })
        Launcher.click(activity, "Clock In")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("Enter your PIN to clock in or out") })
        val entry = runBlocking { repo.activeEntriesForCrew(account, member).first() }!!
        enterSamsPin()
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("Clocked In") })
        Launcher.click(activity, "Clock Out")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("Enter your PIN to clock in or out") })
        assertEquals("COMPLETED", runBlocking { repo.getEntryById(entry.id) }!!.status)
        runBlocking { SyncEngine(db).requestSync(account) }
        assertEquals("COMPLETED", serverRow("time_clock_entries", entry.id)["status"]!!.jsonPrimitive.content)
    }

    @Test
    fun fromTheScheduleAnEventForACustomersJobIsAddedAndRenamedAndACrewMembersOverlapIsAConflict() {
        val activity = Launcher.launchSignedIn() as ComponentActivity
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(app)
        val schedule = ScheduleSyncRepository(app)
        val member = crewMember(db, account, 20.0)
        val now = Instant.now().toString()
        runBlocking {
            db.customerDao().upsert(CustomerEntity("customer-1", account, "Ada", null, null, null, null, null, null, null, null, now, now, null, null))
            db.customerDao().upsert(CustomerEntity("customer-2", account, "Bo", null, null, null, null, null, null, null, null, now, now, null, null))
            db.jobDao().upsert(JobEntity("job-1", account, "customer-1", "Deck", null, "Lead", now, now, null))
            db.jobDao().upsert(JobEntity("job-2", account, "customer-2", "Fence", null, "Lead", now, now, null))
        }
        fun texts() = Launcher.texts(activity)
        fun see(vararg wanted: String) = assertTrue(Launcher.screenText(activity), Launcher.waitUntil { texts().containsAll(wanted.toList()) })

        // A new event with no title: the customer picked, the job menu offers that customer's job
        // alone, and picking it fills the title with the job's name.
        Launcher.click(activity, "Schedule")
        addEventOnToday(activity)
        see("New Event", "Customer")
        Launcher.click(activity, "Customer")
        see("Ada", "Bo")
        Launcher.click(activity, "Ada")
        see("Job")
        Launcher.click(activity, "Job")
        see("Deck")
        assertTrue(Launcher.screenText(activity), !texts().contains("Fence"))
        Launcher.click(activity, "Deck")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.screenText(activity).contains("[Deck]") })
        clickButton(activity, "Save")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { texts().contains("Deck") && !texts().contains("New Event") })
        val eventId = runBlocking { db.scheduledEventDao().listAllActiveOnce(account) }.single().id
        // Renamed from its detail's Edit.
        Launcher.click(activity, "Deck")
        see("Edit", "View Timeline")
        Launcher.click(activity, "Edit")
        see("Edit Event")
        Launcher.type(activity, "Title", "Deck framing")
        clickButton(activity, "Save")
        see("Deck framing", "View Timeline")
        val event = runBlocking { db.scheduledEventDao().getById(eventId) }!!
        assertEquals(listOf("Deck framing", "customer-1", "job-1"), listOf(event.title, event.customerId, event.jobId))
        // Its page shows its customer and job; Sam and Kim go on it.
        see("Ada", "Deck", "No crew assigned yet")
        val kim = runBlocking { db.crewMemberDao().getByIdOnce(member)!!.copy(id = "member-kim", firstName = "Kim").also { db.crewMemberDao().upsert(it) } }.id
        fun assign(name: String) {
            Launcher.click(activity, name)
            clickButton(activity, "Assign")
            assertTrue(Launcher.screenText(activity), Launcher.waitUntil { "Assign Crew / Equipment" !in texts() && name in texts() })
        }
        Launcher.click(activity, "Assign")
        see("Assign Crew / Equipment", "Sam Lee", "Kim Lee")
        assign("Sam Lee")
        Launcher.click(activity, "Assign")
        see("Assign Crew / Equipment", "Kim Lee")
        assign("Kim Lee")
        assertTrue(Launcher.waitUntil { runBlocking { db.crewAssignmentDao().listForEventOnce(eventId) }.map { it.crewMemberId }.toSet() == setOf(member, kim) })
        // Sam's row opens Sam's page, which lists the event.
        Launcher.click(activity, "Sam Lee")
        see("Sam Lee", "Deck framing", "Open")
        activity.onBackPressedDispatcher.onBackPressed()
        see("Kim Lee", "View Timeline")

        // Another event over its second half finds Sam taken; the event's own editor does not, nor does the time after it.
        val start = Instant.parse(event.startDateTime)
        val end = Instant.parse(event.endDateTime)
        val later = end.plusSeconds(7200).toString()
        val conflicts = { exclude: String?, from: Instant -> runBlocking { schedule.findConflictingCrewIds(exclude, listOf(member), from.toString(), later) } }
        val middle = start.plusSeconds((end.epochSecond - start.epochSecond) / 2)
        assertEquals(setOf(member), conflicts("event-b", middle))
        assertEquals(emptySet<String>(), conflicts(eventId, middle))
        assertEquals(emptySet<String>(), conflicts("event-b", end))

        runBlocking { SyncEngine(db).requestSync(account) }
        assertEquals(listOf("Deck framing", "job-1"), listOf("title", "jobId").map { serverRow("scheduled_events", eventId)[it]!!.jsonPrimitive.content })
        assertEquals(setOf(member, kim), backend.rows("crew_assignments").filter { it["scheduledEventId"]!!.jsonPrimitive.content == eventId }
            .map { it["crewMemberId"]!!.jsonPrimitive.content }.toSet())

        // Delete asks first: Cancel keeps the event; Delete deletes it (and not another event), here and on the stand-in, and leaves its page.
        val other = event.copy(id = "event-fence", title = "Fence")
        runBlocking { db.scheduledEventDao().upsert(other) }
        Launcher.click(activity, "Delete")
        see("Delete Event?", "\"Deck framing\" will be deleted.")
        clickButton(activity, "Cancel")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { "Delete Event?" !in texts() && "View Timeline" in texts() })
        assertEquals(null, runBlocking { db.scheduledEventDao().getById(eventId) }!!.deletedAt)
        Launcher.click(activity, "Delete")
        see("Delete Event?")
        clickButton(activity, "Delete")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil {
            runBlocking { db.scheduledEventDao().listAllActiveOnce(account) } == listOf(other) && "Month" in texts() && "View Timeline" !in texts()
        })
        runBlocking { SyncEngine(db).requestSync(account) }
        assertTrue(backend.rows("scheduled_events").none { it["id"]!!.jsonPrimitive.content == eventId })
        assertTrue(backend.rows("crew_assignments").none { it["scheduledEventId"]!!.jsonPrimitive.content == eventId })
    }

    @Test
    fun fromTheScheduleTwoOverlappingEventsAreAddedAndTheCrewMemberOnTheFirstShowsBusyForTheSecond() {
        val activity = Launcher.launchSignedIn() as ComponentActivity
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(app)
        val member = crewMember(db, account, 20.0)
        // The account's assignment type (its settings page is the crew's).
        val now = Instant.now().toString()
        runBlocking { db.assignmentTypeDao().upsert(AssignmentTypeEntity("type-lead", account, "Lead carpenter", "WORK", 0, false, true, true, null, now, now, null)) }
        fun texts() = Launcher.texts(activity)
        // Both new events take the editor's default hours today, so they overlap.
        fun addEvent(title: String) {
            addEventOnToday(activity)
            assertTrue(Launcher.screenText(activity), Launcher.waitUntil { texts().contains("New Event") })
            Launcher.type(activity, "Title", title)
            clickButton(activity, "Save")
            assertTrue(Launcher.screenText(activity), Launcher.waitUntil { texts().contains(title) && !texts().contains("New Event") })
        }
        fun openCrewPicker(title: String) {
            Launcher.click(activity, title)
            assertTrue(Launcher.screenText(activity), Launcher.waitUntil { texts().contains("Edit") })
            Launcher.click(activity, "Edit")
            assertTrue(Launcher.screenText(activity), Launcher.waitUntil { texts().contains("Edit Event") })
            clickButton(activity, "Add")
            assertTrue(Launcher.screenText(activity), Launcher.waitUntil { texts().contains("Add crew") })
        }

        Launcher.click(activity, "Schedule")
        addEvent("Deck framing")
        addEvent("Deck stairs")
        val events = runBlocking { db.scheduledEventDao().listAllActiveOnce(account) }.associateBy { it.title }
        assertEquals(setOf("Deck framing", "Deck stairs"), events.keys)

        // Sam goes on the first; free then, and busy for the second, which overlaps it.
        openCrewPicker("Deck framing")
        assertTrue(Launcher.screenText(activity), texts().contains("Sam Lee") && !texts().contains("Busy"))
        Launcher.click(activity, "Sam Lee")
        assertTrue(Launcher.waitUntil { runBlocking { db.crewAssignmentDao().listForCrewMemberOnce(member) }.isNotEmpty() })
        assertEquals(events.getValue("Deck framing").id, runBlocking { db.crewAssignmentDao().listForCrewMemberOnce(member) }.single().scheduledEventId)
        // Sam goes on as the account's assignment type, in the editor and, back, on the event's detail.
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { texts().contains("Sam Lee \u00b7 Lead carpenter") })
        Launcher.click(activity, "Cancel")
        assertTrue(Launcher.waitUntil { texts().containsAll(listOf("Sam Lee", "Lead carpenter", "View Timeline")) })
        // Its timeline: Sam's row (by last name) holds the assignment type on the event's day.
        Launcher.click(activity, "View Timeline")
        assertTrue(Launcher.waitUntil { texts().containsAll(listOf("Crew", "Lee, Sam", "Lead carpenter")) })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { texts().contains("View Timeline") })
        clickButton(activity, "Navigate up")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { texts().contains("Deck stairs") })
        openCrewPicker("Deck stairs")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { texts().containsAll(listOf("Sam Lee", "Busy")) })

        runBlocking { SyncEngine(db).requestSync(account) }
        assertEquals("Deck stairs", serverRow("scheduled_events", events.getValue("Deck stairs").id)["title"]!!.jsonPrimitive.content)
        val assignment = backend.rows("crew_assignments").single { it["accountId"]!!.jsonPrimitive.content == account }
        assertEquals(listOf(member, "type-lead"), listOf("crewMemberId", "assignmentTypeId").map { assignment[it]!!.jsonPrimitive.content })
    }

    @Test
    fun aSubcontractorsRowInTheCrewListOpensTheirScheduleAndFromItTheEvent() {
        val activity = Launcher.launchSignedIn() as ComponentActivity
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(app)
        val schedule = ScheduleSyncRepository(app)
        val sub = crewMember(db, account, null, role = "SUB")
        val now = Instant.now().toString()
        runBlocking {
            schedule.saveEvent("event-s", db, account, "Deck framing", ScheduleEventType.WORK_DAY, ScheduleEventStatus.SCHEDULED, false,
                "2026-03-02T08:00:00Z", "2026-03-02T16:00:00Z", "", "", "", "")
            schedule.saveCrewAssignment(account, CrewAssignmentEntity("assignment-s", account, "event-s", sub, null,
                "2026-03-02T08:00:00Z", "2026-03-02T16:00:00Z", "SCHEDULED", false, null, now, now, null))
        }
        fun texts() = Launcher.texts(activity)
        Launcher.waitUntil { texts().contains("Crew Management") }
        Launcher.click(activity, "Crew Management")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { texts().contains("Sam Lee") })
        // The SUB's row opens their schedule: the event, and from it its detail.
        Launcher.click(activity, "Sam Lee")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { texts().containsAll(listOf("Sam Lee", "Deck framing", "2026-03-02T08:00:00Z", "Open")) })
        Launcher.click(activity, "Open")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { texts().containsAll(listOf("Deck framing", "Sam Lee", "View Timeline")) })
    }

    @Test
    fun fromHomeTheTimeClockOpensAndTheScheduleOpensOnTheDefaultViewOfCalendarSettingsShowingItsEventsByWeekMonthAndDayWhereOneIsDeletedAfterItsConfirm() {
        val activity = Launcher.launchSignedIn() as ComponentActivity
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val today = LocalDate.now()
        runBlocking {
            for ((title, hours) in listOf("Deck framing" to "08", "Deck stairs" to "13")) {
                ScheduleSyncRepository(app).saveEvent(null, AppDatabase.get(app), account, title, ScheduleEventType.WORK_DAY, ScheduleEventStatus.SCHEDULED,
                    false, "${today}T$hours:00:00Z", "${today}T$hours:30:00Z", "", "", "", "")
            }
            SyncEngine(AppDatabase.get(app)).requestSync(account)
        }
        assertEquals(listOf("Deck framing", "Deck stairs"), serverEvents(account))
        Launcher.click(activity, "Settings")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("Calendar Settings") })
        Launcher.click(activity, "Calendar Settings")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).containsAll(listOf("Calendar", "Work week starts on", "Default view")) })
        // The week to start on Monday, and the default view, Month until set, set to Week: the schedule
        // then opens on this week, from Monday.
        Launcher.click(activity, "Sunday")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("Monday") })
        Launcher.click(activity, "Monday")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("Monday") && !Launcher.texts(activity).contains("Sunday") })
        Launcher.click(activity, "Month")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("Week") })
        Launcher.click(activity, "Week")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("Week") && !Launcher.texts(activity).contains("Month") })
        Launcher.click(activity, "Schedule")
        val monday = today.minusDays((today.dayOfWeek.value - 1).toLong())
        val week = monday.format(DateTimeFormatter.ofPattern("MMM d")) + " \u2013 " + monday.plusDays(6).format(DateTimeFormatter.ofPattern("MMM d, yyyy"))
        val events = listOf("Deck framing", "Deck stairs")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).containsAll(listOf(week, today.format(DateTimeFormatter.ofPattern("EEE d"))) + events) })
        // By month: the month's grid, both on today's date.
        Launcher.click(activity, "Month")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil {
            Launcher.texts(activity).containsAll(listOf(today.format(DateTimeFormatter.ofPattern("MMMM yyyy")), "${today.dayOfMonth}") + events) && week !in Launcher.texts(activity)
        })
        // By day: today's cards. A long press opens the event's sheet; its Delete asks first (Cancel keeps it).
        Launcher.click(activity, "Day")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).containsAll(listOf(today.format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy")), "Timed Events") + events) })
        fun longPress(text: String) = generateSequence(Launcher.nodes(activity).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }) { it.parent }
            .first { it.config.getOrNull(SemanticsActions.OnLongClick) != null }.config[SemanticsActions.OnLongClick].action!!.invoke()
        longPress("Deck stairs")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).containsAll(listOf("Edit", "Delete")) })
        Launcher.click(activity, "Delete")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("Delete \"Deck stairs\"?") })
        Launcher.click(activity, "Cancel")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).containsAll(listOf("Edit", "Delete")) })
        val db = AppDatabase.get(app)
        assertEquals(2, runBlocking { db.scheduledEventDao().listAllActiveOnce(account) }.size)
        Launcher.click(activity, "Delete")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("Delete \"Deck stairs\"?") })
        clickButton(activity, "Delete")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { "Deck framing" in Launcher.texts(activity) && "Deck stairs" !in Launcher.texts(activity) })
        assertEquals(listOf("Deck framing"), runBlocking { db.scheduledEventDao().listAllActiveOnce(account) }.map { it.title })
        runBlocking { SyncEngine(db).requestSync(account) }
        assertEquals(listOf("Deck framing"), serverEvents(account))
        // An all-day event keeps to its day: yesterday's shows on yesterday's page alone, the last
        // month's last day's on the last month's page alone (pages beside the shown one are drawn too).
        val days = setOf(today.minusDays(1), today.withDayOfMonth(1).minusDays(1))
        runBlocking { for (d in days) ScheduleSyncRepository(app).saveEvent(null, db, account, "Roof $d", ScheduleEventType.WORK_DAY,
            ScheduleEventStatus.SCHEDULED, true, "${d}T00:00:00Z", "${d.plusDays(1)}T00:00:00Z", "", "", "", "") }
        fun shown(d: LocalDate): Int {
            Launcher.waitUntil { "Roof $d" in Launcher.texts(activity) }
            Launcher.settle()
            return Launcher.texts(activity).count { it == "Roof $d" }
        }
        assertEquals(Launcher.screenText(activity), 1, shown(today.minusDays(1)))
        Launcher.click(activity, "Month")
        assertEquals(Launcher.screenText(activity), 1, shown(days.last()))
    }

    // The shell's time cards follow the account they are handed: once it changes in place, they show
    // the new account's active entry and reviews.
    @Test
    fun theShellsTimeCardsFollowTheAccountTheyAreHanded() {
        val now = Instant.now().toString()
        runBlocking {
            TimeClockRepo(app).entryDao.upsert(TimeClockEntryEntity("active-a", "silo-a", "member-a", startedAt = now, createdAt = now, updatedAt = now))
            TimeClockRepo(app).entryDao.upsert(TimeClockEntryEntity("adjusted-a", "silo-a", "member-b", startedAt = now, endedAt = now, status = "ADJUSTED", createdAt = now, updatedAt = now))
        }
        val silo = mutableStateOf("silo-b")
        val activity = Launcher.launch(ComponentActivity::class.java) as ComponentActivity
        activity.setContent { adjustedReviewBanner(silo.value) {}; activeTimeCard(silo.value, "member-a", {}, {}) }
        Launcher.settle(8)
        assertEquals(emptyList<String>(), Launcher.texts(activity))
        silo.value = "silo-a"
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).containsAll(listOf("1 manager review pending", "Active time clock session")) })
    }

    // The titles of the account's events on the stand-in that are not deleted.
    private fun serverEvents(account: String) = backend.rows("scheduled_events")
        .filter { it["accountId"]!!.jsonPrimitive.content == account && it["deletedAt"]?.jsonPrimitive?.contentOrNull == null }
        .map { it["title"]!!.jsonPrimitive.content }.sorted()
}
