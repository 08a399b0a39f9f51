/*
 * Shows a work order's task line, its measurements and every active measurement of the job as
 * plain text. One coroutine keyed on the work order fills three state holders through DAOs taken
 * from a single remembered database handle. Two text formatters for lengths and numbers follow the
 * screen.
 */
package app.ui.ralvatra

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.autofill.ComposableContainer
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.floor
import kotlin.math.round as rint
import room.AppDatabase

@Composable
fun RalvaTraTaskScreen(
    jobNumber: String,
    jobName: String,
    workOrderId: String,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val db = remember { AppDatabase.get(context) }
    val lineDao = remember { db.ralvaTraTaskLineDao() }
    val measurementDao = remember { db.ralvaTraTaskMeasurementDao() }
    val lines = remember { mutableStateOf<List<Any>?>(null) }
    val measurements = remember { mutableStateOf<List<Any>?>(null) }
    // Starts as an empty list rather than null, so this section renders nothing before loading and
    // needs no null check.
    val jobMeasurements = remember { mutableStateOf<List<Any>>(emptyList()) }

    // Reload the task lines and measurements whenever the work order changes
    LaunchedEffect(workOrderId) {
        lines.value = listOfNotNull(lineDao.getById(workOrderId))
        // Narrowed by both job number and work order, while the next query takes all active
        // measurements of the job.
        measurements.value = measurementDao.listForApprovedTaskLine(jobNumber, workOrderId)
        jobMeasurements.value = measurementDao.listAllActiveOnce(jobNumber)
    }

    ComposableContainer(null) {
        Column {
            TextButton(onClick = onBack, content = BackButtonContent.INSTANCE_TEXT_BUTTON_ALT)
            lines.value?.forEach { line ->
                Text(line.toString())
            }
            measurements.value?.forEach { measurement ->
                Text(measurement.toString())
            }
            jobMeasurements.value.forEach { measurement ->
                Text(measurement.toString())
            }
        }
    }
}

// Formats a length in inches as whole inches plus a reduced fraction of sixteenths, e.g. 3 5/16"
fun formatFeetInches(value: Double): String {
    // Infinite and NaN values print as a dash and never reach the integer conversion below.
    if (value.isInfinite() || value.isNaN()) return "—"
    val sign = if (value < 0) "-" else ""
    val absVal = abs(value)
    val wholeFeet = floor(absVal).toInt()
    // Scales the remainder to sixteenths and rounds ties to even. For 3.3125 this gives 5; for
    // 2.97 it gives 15.52, which rounds to 16.
    val fractionalInches = rint((absVal - wholeFeet) * 16.0).toInt()
    // A rounded 16 carries into the whole part, so 2.97 becomes 3 with no fraction.
    val adjustedFeet = if (fractionalInches == 16) {
        wholeFeet + 1
    } else {
        wholeFeet
    }
    val adjustedInches = if (fractionalInches == 16) {
        0
    } else {
        fractionalInches
    }

    if (adjustedInches == 0) {
        // When the result is 0 the sign is dropped, so -0.01 prints as 0".
        return "${if (adjustedFeet == 0) "" else sign}${adjustedFeet}\""
    }

    // Greatest common divisor of the sixteenths and 16, to reduce the fraction
    var gcdA = adjustedInches.absoluteValue
    var gcdB = abs(16)
    // Euclid's loop: for 12 sixteenths the pair goes 12,16 to 16,12 to 12,4 to 4,0, which leaves
    // the divisor 4 and the fraction 3/4.
    while (gcdB != 0) {
        val remainder = gcdA % gcdB
        gcdA = gcdB
        gcdB = remainder
    }
    val divisor = if (gcdA == 0) 1 else gcdA
    val numerator = adjustedInches / divisor
    val denominator = 16 / divisor

    // Values below one whole unit omit the whole part, e.g. 0.75 gives 3/4".
    return if (adjustedFeet == 0) {
        "${sign}${numerator}/${denominator}\""
    } else {
        "${sign}${adjustedFeet} ${numerator}/${denominator}\""
    }
}

/**
 * Whole values print with no decimal point, e.g. 4.0 as 4. Others get two decimals in the default
 * locale, e.g. 4.256 as 4.26.
 */
fun formatDecimal(value: Double): String {
    return if (value % 1.0 == 0.0) {
        value.toInt().toString()
    } else {
        "%.2f".format(value)
    }
}
