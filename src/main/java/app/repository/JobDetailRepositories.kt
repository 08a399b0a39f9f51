package app.repository

import android.content.Context
import kotlinx.coroutines.flow.Flow
import room.AppDatabase
import room.schedule.CrewMemberEntity
import room.schedule.ScheduledEventDao

/** The job screen's workflow actions: its jobs database, document numbers and document outbox. */
class JobWorkflowRepository(val db: AppDatabase, val allocator: DocNumberAllocator, val outbox: OutboxRepository)

/** The account's crew members, as the job screen looks up the signed-in user's. */
class MemberRepository(context: Context) {
    private val db = AppDatabase.get(context)

    /** The crew member of [accountId] that [userId] signs in as, null when there is none. */
    fun observeMember(accountId: String, userId: String): Flow<CrewMemberEntity?> = db.crewMemberDao().getByUserIdFlow(accountId, userId)
}

/** The scheduled events, as the job screen lists the job's. */
class ScheduleRepository(context: Context) {
    private val db = AppDatabase.get(context)
    fun eventDao(): ScheduledEventDao = db.scheduledEventDao()
}

/** How many of a job's task lines ([items]) and material lines ([materials]) stand in each phase: estimate, approved, complete. */
data class PhaseTotals(val items: Triple<Int, Int, Int>, val materials: Triple<Int, Int, Int>)
