package com.example.ellevel.time

import app.auth.AuthRepository
import app.repository.TimeClockRepo
import app.supabase.SupabaseProvider
import app.sync.SyncEngine
import com.example.ellevel.BuildConfig
import com.example.ellevel.Launcher
import java.net.URI
import java.time.Instant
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
import room.schedule.CrewMemberEntity
import standin.supabase.StandInBackend

/**
 * Issue 15's rules, signed in against the stand-in: the time clock repository as the clock screen,
 * the entry sheet and the management screens run it (clock in, breaks and lunch, clock out; manual
 * entries, approve, deny, adjust with their audit; the pay summary), each change pushed to the
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.example.ellevel.timesandbox", "room", "app.update"])
class TimeClockTest {
    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun startBackend() { backend = StandInBackend.start(URI(BuildConfig.SUPABASE_URL).port) }

        @AfterClass @JvmStatic fun stopBackend() { backend.stop() }
    }

    private val app = RuntimeEnvironment.getApplication()

    // Signs a new owner up and in, from the program's start; returns the account id.
    private fun signedInAccount(): String {
        Launcher.launchSignedIn()
        return AuthRepository(SupabaseProvider.client).getAccountId()!!
    }

    private fun crewMember(db: AppDatabase, account: String, rate: Double?): String = runBlocking {
        val now = Instant.now().toString()
        val id = "member-${System.nanoTime()}"
        db.crewMemberDao().upsert(
            CrewMemberEntity(
                id = id, accountId = account, firstName = "Sam", lastName = "Lee", displayName = null, phone = null, email = "sam@example.com",
                role = "CREW", status = "ACTIVE", hourlyRate = rate, color = null, pinCode = "1234", canViewSchedule = true, canEditSchedule = false,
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
}
