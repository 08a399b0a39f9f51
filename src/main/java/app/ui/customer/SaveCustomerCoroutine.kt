/*
 * Builds a customer record from the form's input states and saves it through the save use case.
 * When editing, it keeps the stored row's creation, archive and delete timestamps. On success it
 * shows a short toast and passes the id to the callback. On any exception it writes a message to
 * the error state, and in every case it clears the saving flag.
 */
package app.ui.customer

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState as Y_2
import java.time.Instant
import java.util.UUID
import room.customer.CustomerDao
import room.customer.CustomerEntity
import usecase.CustomerSaveUseCase

/**
 * The input states are held by reference, so save reads their values at the moment it runs.
 */
internal class SaveCustomerCoroutine(
    private val existingId: String?,
    private val customerDao: CustomerDao,
    private val accountId: String,
    private val saveUseCase: CustomerSaveUseCase,
    private val context: Context,
    private val onSaved: (String) -> Unit,
    private val nameInput: Y_2<String>,
    private val emailInput: Y_2<String>,
    private val phoneInput: Y_2<String>,
    private val addressInput: Y_2<String>,
    private val cityInput: Y_2<String>,
    private val stateInput: Y_2<String>,
    private val zipInput: Y_2<String>,
    private val countryInput: Y_2<String>,
    private val ageInput: Y_2<String>,
    private val errorMessage: Y_2<String?>,
    private val savingState: Y_2<Boolean>
) {
    suspend fun save() {
        try {
        val nowIso = Instant.now().toString()
        // A null existingId means a new customer: a random UUID is used and no stored row is
        // looked up, so createdAt falls back to now and archivedAt and deletedAt stay null.
        val id = existingId ?: UUID.randomUUID().toString()
        val existing = if (existingId != null) customerDao.getById(accountId, id) else null
        // Blank inputs are stored as null
        saveUseCase.save(
                CustomerEntity(
                        id = id,
                        accountId = accountId,
                        name = nameInput.value.takeUnless { it.isBlank() },
                        email = emailInput.value.takeUnless { it.isBlank() },
                        phone = phoneInput.value.takeUnless { it.isBlank() },
                        street = addressInput.value.takeUnless { it.isBlank() },
                        city = cityInput.value.takeUnless { it.isBlank() },
                        stateCode = stateInput.value.takeUnless { it.isBlank() },
                        zip = zipInput.value.takeUnless { it.isBlank() },
                        notes = countryInput.value.takeUnless { it.isBlank() },
                        yearBuilt = ageInput.value.toIntOrNull(),
                        createdAt = existing?.createdAt ?: nowIso,
                        updatedAt = nowIso,
                        archivedAt = existing?.archivedAt,
                        deletedAt = existing?.deletedAt
                )
        )
        Toast.makeText(context, "Saved", Toast.LENGTH_SHORT).show()
        onSaved(id)
        } catch (throwable: Exception) {
        // Falls back to a fixed text when the exception carries no message.
        errorMessage.value = throwable.message ?: "Could not save this customer"
        } finally {
        // Runs after success or failure, so the saving flag is cleared either way.
        savingState.value = false
        }
    }
}
