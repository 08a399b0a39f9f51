/*
 * Dispatches one repository call for cacheKey, where caseIndex picks seeding, a single entry
 * lookup or settings setup.
 */
package app.timeclock.ui

import app.repository.TimeClockRepo

/**
 * Runs one repository call, chosen by [caseIndex], for [cacheKey].
 */
class PageLoadCoroutine(
    private val caseIndex: Int,
    private val repository: TimeClockRepo,
    private val cacheKey: String,
) {
    suspend fun run(): Any? =
        when (caseIndex) {
            // Seeding and settings return Unit, so only cases 1 to 7 yield data.
            0, 8 -> {
                repository.seedDefaultCategories(cacheKey)
                Unit
            }
            in 1..7 -> repository.getEntryById(cacheKey)
            else -> {
                repository.getOrCreateSettings(cacheKey)
                Unit
            }
        }
}
