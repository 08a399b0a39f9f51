/*
 * Builds the initial holder for a screen value from an optional string, chosen by the integer
 * kind. Most kinds wrap the string as it is in a Compose mutable state. Others first turn it into
 * a default, a flag or a section title. Kind 8 returns a StringValue built from the string instead
 * of a state.
 */
package app.ui

import androidx.compose.runtime.mutableStateOf
import app.model.StringValue
import java.time.LocalDate

class LabelProvider(
    private val value: String?,
    private val kind: Int,
) : () -> Any? {

    override operator fun invoke(): Any? {
        // Kinds above 22, and negative ones, take the else branch, which wraps the value
        // unchanged.
        when (kind) {
            0 -> return mutableStateOf(value ?: "")
            // This is true only for exactly "work"; null or any other text gives false.
            1 -> return mutableStateOf(value == "work")
            2 -> return mutableStateOf(value)
            // This records whether a value was supplied at all, so an empty string still counts as
            // present.
            3 -> return mutableStateOf(value != null)
            4 -> return mutableStateOf(value)
            5 -> return mutableStateOf(value ?: "")
            6 -> return mutableStateOf(value ?: "")
            // Section title derived from the current route
            7 -> return mutableStateOf(
                when {
                    // Prefixes are checked in order, the first match wins and matching is
                    // case-sensitive. For example, "jobDetail/4" and "addJob" give "Jobs",
                    // "Customer" gives "", and a route that matches nothing gives "".
                    value == null -> ""
                    value.startsWith("customer") -> "Customers"
                    value.startsWith("job") || value.startsWith("addJob") -> "Jobs"
                    value.startsWith("estimate") -> "Estimates"
                    value.startsWith("changeOrder") -> "Change Orders"
                    value.startsWith("invoice") -> "Invoices"
                    value.startsWith("deposit") || value.startsWith("payment") -> "Deposits"
                    value.startsWith("materials") -> "Materials"
                    value.startsWith("pricing") -> "Pricing"
                    value.startsWith("inventory") -> "Inventory"
                    value.startsWith("schedule") -> "Schedule"
                    value.startsWith("timeclock") -> "Time Clock"
                    value.startsWith("cutList") -> "Cut List"
                    value.startsWith("doc") || value.startsWith("outbox") -> "Documents"
                    value.startsWith("settings") -> "Settings"
                    else -> ""
                },
            )
            // Unlike the other kinds, this result is not a Compose state holder.
            8 -> return StringValue(value)
            9 -> return mutableStateOf(value != null)
            10 -> return mutableStateOf(value)
            11 -> return mutableStateOf(value)
            12 -> return mutableStateOf(value)
            13 -> return mutableStateOf(value)
            14 -> return mutableStateOf(value)
            15 -> return mutableStateOf(value)
            // When the value is missing, today's date in the system default zone is used in ISO
            // year-month-day form. It is read again on each invocation.
            16 -> return mutableStateOf(value ?: LocalDate.now().toString())
            17 -> return mutableStateOf(value ?: "")
            18 -> return mutableStateOf(value ?: LocalDate.now().toString())
            19 -> return mutableStateOf(value ?: "")
            20 -> return mutableStateOf(value)
            21 -> return mutableStateOf(value)
            22 -> return mutableStateOf(value)
            else -> return mutableStateOf(value)
        }
    }
}
