package app.repository

import room.cutlist.CutListSettingsDao

/**
 * Holds only the DAO. No members are declared.
 */
class CutListSettingsRepository(
    private val cutListSettingsDao: CutListSettingsDao
)
