package forms

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import room.org.OrgRatesEntity

/**
 * The rates form's field states, seeded from the stored rates by [kind]: 21 sales tax %, 22
 * materials markup %, 23 materials waste %, 24 mileage rate, 25 default labor rate, 26 billing
 * increment (minutes), each as text ("" with no rates stored), and 27 whether deposits apply
 * themselves (false with none).
 */
class StateInitializer(private val rates: State<OrgRatesEntity?>, private val kind: Int) : () -> MutableState<Any?> {
    override fun invoke(): MutableState<Any?> {
        val r = rates.value
        return mutableStateOf(
            when (kind) {
                21 -> text(r?.salesTaxPct)
                22 -> text(r?.materialMarkupPct)
                23 -> text(r?.materialWastePct)
                24 -> text(r?.mileageRate)
                25 -> text(r?.defaultLaborRate)
                26 -> r?.billingIncrementMin?.toString().orEmpty()
                else -> r?.depositAutoApply ?: false
            }
        )
    }

    // 8.0 shows as "8", 8.31 as "8.31".
    private fun text(value: Double?): String = when {
        value == null -> ""
        value % 1.0 == 0.0 -> value.toLong().toString()
        else -> value.toString()
    }
}
