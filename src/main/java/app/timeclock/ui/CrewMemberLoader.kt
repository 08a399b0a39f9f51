package app.timeclock.ui

import android.content.Context
import room.AppDatabase

/** Loads a crew member by ID from the database. */
suspend fun loadCrewMember(applicationContext: Context, crewMemberId: String) =
    AppDatabase.Companion.get(applicationContext).crewMemberDao().getByIdOnce(crewMemberId)
