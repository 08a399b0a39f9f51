/*
 * Applies an incoming query to the state holders of a guided measurement form, clearing the form
 * when the query changes. Only mode 0 acts; any other mode returns without touching state. In mode
 * 0 the query is compared with the one already stored in queryState. A first or repeated query is
 * only stored, while a different one also overwrites the result, detail input, type list, error,
 * selection and form states with empty values.
 */
package app.jobs.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import measurement.GuidedDetailInput
import measurement.GuidedMeasurementForm
import measurement.GuidedMeasurementResult
import measurement.MeasurementRounding

internal class MaterialFormResetJob(
    private val mode: Int,
    private val query: String,
    private val queryState: MutableState<String?>,
    private val resultState: MutableState<GuidedMeasurementResult?>,
    private val detailsState: MutableState<GuidedDetailInput?>,
    private val typeState: MutableState<List<*>>,
    private val errorState: MutableState<String?>,
    private val selectedState: MutableState<SurfaceKind?>,
    private val formState: MutableState<GuidedMeasurementForm?>
) {
    fun run(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                // The literal "none" counts as no query, so it leaves every state unchanged,
                // including an earlier stored query.
                val activeQuery = query.takeUnless { it == "none" }
                if (activeQuery != null) {
                    // With no stored query or the same one, the form keeps its progress. For
                    // example, stored "A" and incoming "A" sets nothing else, while stored "A" and
                    // incoming "B" goes to the reset branch.
                    if (queryState.value == null || queryState.value == activeQuery) {
                        queryState.value = activeQuery
                    } else {
                        // A different query replaces the previous one: reset the whole guided form.
                        queryState.value = activeQuery
                        resultState.value = GuidedMeasurementResult(null, null, null)
                        detailsState.value = GuidedDetailInput(null, null, null, null, null, null)
                        typeState.value = emptyList<Any>()
                        errorState.value = null
                        selectedState.value = null
                        // The form restarts with an empty list, MeasurementRounding.HALF_FOOT and
                        // a null last value.
                        formState.value = GuidedMeasurementForm(emptyList(), MeasurementRounding.HALF_FOOT, null)
                    }
                }
            }
            else -> Unit
        }
        return
    }
}
