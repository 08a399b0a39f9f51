package app.ui.customer


import androidx.compose.runtime.MutableState
import android.content.Context
import android.widget.Toast
import java.time.Instant
import java.util.UUID
import room.customer.CustomerDao
import room.customer.CustomerEntity
import usecase.CustomerSaveUseCase

internal class SaveCustomerCoroutine(
    private val existingId: String?,
    private val customerDao: CustomerDao,
    private val accountId: String,
    private val saveUseCase: CustomerSaveUseCase,
    private val context: Context,
    private val onSaved: (String) -> Unit,
    private val nameInput: MutableState<String>,
    private val emailInput: MutableState<String>,
    private val phoneInput: MutableState<String>,
    private val addressInput: MutableState<String>,
    private val cityInput: MutableState<String>,
    private val stateInput: MutableState<String>,
    private val zipInput: MutableState<String>,
    private val countryInput: MutableState<String>,
    private val ageInput: MutableState<String>,
    private val errorMessage: MutableState<String>,
    private val savingState: MutableState<Boolean>
) {
    suspend fun save() {
        try {
        // One timestamp serves createdAt and updatedAt, so a new row gets equal values.
        val nowIso = Instant.now().toString()
        val id = existingId ?: UUID.randomUUID().toString()
        // Only edits look up the stored row, so createdAt, archivedAt and deletedAt carry over; if
        // that row is missing they fall back to now and null.
        val existing = if (existingId != null) customerDao.getById(accountId, id) else null
        // Blank inputs are stored as null
        saveUseCase.save(
                CustomerEntity(
                        id = id,
                        accountId = accountId,
                        name = nameInput.value.takeUnless { it.isBlank() },
                        email = emailInput.value.takeUnless { it.isBlank() },
                        phone = phoneInput.value.takeUnless { it.isBlank() },
                        address = addressInput.value.takeUnless { it.isBlank() },
                        city = cityInput.value.takeUnless { it.isBlank() },
                        state = stateInput.value.takeUnless { it.isBlank() },
                        zip = zipInput.value.takeUnless { it.isBlank() },
                        country = countryInput.value.takeUnless { it.isBlank() },
                        age = ageInput.value.toIntOrNull(),
                        createdAt = existing?.createdAt ?: nowIso,
                        updatedAt = nowIso,
                        archivedAt = existing?.archivedAt,
                        deletedAt = existing?.deletedAt
                )
        )
        Toast.makeText(context, "Saved", Toast.LENGTH_SHORT).show()
        // Reached only when the save did not throw; receives the new or existing id.
        onSaved(id)
        } catch (throwable: Exception) {
        // Exceptions without a message get a generic text.
        errorMessage.value = throwable.message ?: "Could not save this customer"
        } finally {
        // Cleared in finally so the saving flag drops after both success and failure.
        savingState.value = false
        }
    }
}
