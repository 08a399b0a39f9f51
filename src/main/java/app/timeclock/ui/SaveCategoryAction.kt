/*
 * Saves a time-clock category from form values and reports the result in a snackbar. If
 * `categoryState` holds a category, it is copied with the new values; otherwise a new category is
 * built with a random UUID. The record then goes to the repository, a breadcrumb is logged and a
 * message is shown. Any exception along the way is caught and shown as a failure snackbar instead.
 */
package app.timeclock.ui

import androidx.compose.material3.SnackbarHostState
import app.repository.TimeClockRepo
import app.kiosk.analytics.Breadcrumbs
import kotlinx.coroutines.CoroutineScope
import room.timeclock.TimeClockCategoryEntity
import androidx.compose.runtime.MutableState
import java.time.Instant
import java.util.UUID

class SaveCategoryAction(
    private val categoryCode: String,
    private val sortOrder: Int?,
    private val isDefault: Boolean,
    private val limit: Int,
    private val categoryLabel: String,
    private val repository: TimeClockRepo,
    private val messenger: SnackbarHostState,
    private val categoryState: MutableState<TimeClockCategoryEntity?>
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            // One timestamp, in ISO-8601 form from `Instant.toString`, is used for both
            // `createdAt` and `updatedAt` on a new record, so the two match exactly.
            val now = Instant.now().toString()
            // Update the selected category, or create a new one when none is selected
            val saved = categoryState.value?.copy(
                code = categoryCode,
                sortOrder = sortOrder,
                isDefault = if (isDefault) 1 else 0,
                requiresApproval = limit,
                updatedAt = now
            ) ?: TimeClockCategoryEntity(
                id = UUID.randomUUID().toString(),
                name = categoryLabel,
                code = categoryCode,
                sortOrder = sortOrder,
                isDefault = if (isDefault) 1 else 0,
                requiresApproval = limit,
                createdAt = now,
                updatedAt = now
            )
            // On an update, the copied entity keeps its old `name`, but `categoryLabel` is still
            // passed to the repository alongside it.
            repository.saveCategory(categoryLabel, saved)
            // `saved.name` is logged, which for an update is the existing name, not
            // `categoryLabel`. Neither `categoryState` nor the saved record is written back here,
            // so the updated/created choice matches the one made above.
            Breadcrumbs.addBreadcrumb(
                "user_action",
                "Save time category: name=${saved.name}, ${if (categoryState.value != null) "updated" else "created"}"
            )
            // `showSnackbar` suspends until the message is dismissed, so `run` does not return
            // until then.
            messenger.showSnackbar(
                message = if (categoryState.value != null) "Category updated" else "Category created"
            )
        } catch (e: Exception) {
            // Failures from building, saving, logging or showing the first snackbar all end here,
            // and the exception's message is appended to "Failed: ".
            messenger.showSnackbar(message = "Failed: ${e.message}")
        }
    }
}
