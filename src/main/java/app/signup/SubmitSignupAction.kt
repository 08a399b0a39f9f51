/*
 * Builds one JSON object from the five form states and inserts it as a single row through the
 * shared Supabase client inside a coroutine launched on scope.
 */
package app.signup

import androidx.compose.runtime.MutableState
import app.supabase.SupabaseProvider
import io.github.jan.supabase.exceptions.RestException
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The application form's submit (app.auth2.AccountSetup): sends the applicant's name, email,
 * trades, company size and notes to the project's tester_applications table, then reports
 * success through [onSubmitted]; a failure shows its message in [errorState]. [submittingState]
 * holds true while the request runs.
 */
class SubmitSignupAction(
    private val scope: CoroutineScope,
    private val submittingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val onSubmitted: () -> Unit,
    private val nameState: MutableState<String>,
    private val emailState: MutableState<String>,
    private val tradesState: MutableState<Set<String>>,
    private val companySizeState: MutableState<String>,
    private val detailsState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // Set before the request so the form shows it is busy. The error is cleared so that an
            // earlier failure does not stay on screen.
            submittingState.value = true
            errorState.value = null
            try {
                val application = buildJsonObject {
                    // Name, email and details are trimmed, but company size is sent exactly as it
                    // is held.
                    put("name", nameState.value.trim())
                    put("email", emailState.value.trim())
                    // The selected trades become a JSON array of strings in the set's iteration
                    // order.
                    put("trades", buildJsonArray { tradesState.value.forEach { add(JsonPrimitive(it)) } })
                    put("company_size", companySizeState.value as String?)
                    put("details", detailsState.value.trim())
                }
                SupabaseProvider.client.postgrest["tester_applications"].insert(application)
                onSubmitted()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The server's description is used first, then the exception message, then a fixed
                // text.
                errorState.value = (e as? RestException)?.description ?: e.message ?: "Could not submit the application"
            } finally {
                // Runs on success, failure and cancellation alike, so the form never stays in the
                // submitting state.
                submittingState.value = false
            }
        }
    }
}
