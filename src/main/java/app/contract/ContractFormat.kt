package app.contract

import androidx.compose.runtime.MutableState
import java.text.NumberFormat
import java.util.Locale

// How the deposit form reads its amount states and shows amounts.
internal fun MutableState<Double>.asDouble(): Double = value

internal fun Double.asCurrency(): String = NumberFormat.getCurrencyInstance(Locale.US).format(this)
