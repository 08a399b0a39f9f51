package app.repository

import room.cutlist.CutListSettingsDao
import room.cutlist.CutListSettingsEntity

/**
 * Holds only the DAO; save writes one account's settings row.
 */
class CutListSettingsRepository(
    val dao: CutListSettingsDao
) {
    suspend fun save(settings: CutListSettings) {
        dao.upsert(CutListSettingsEntity(settings.accountId, settings.measurementMode.name, settings.maxDenominator, settings.showHairFlags))
    }
}

/** A stored row as settings; an unknown mode name reads as feet, inches and fractions. */
fun CutListSettingsEntity.toSettings(): CutListSettings = CutListSettings(
    accountId,
    MeasurementMode.entries.firstOrNull { it.name == measurementMode } ?: MeasurementMode.FEET_INCHES_FRACTIONS,
    maxDenominator,
    showHairFlags,
)
