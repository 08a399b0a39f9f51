package app.format

import java.text.NumberFormat
import java.util.Locale

/** A price as the store summaries show it, in US dollars. */
fun formatPrice(value: Double): String = NumberFormat.getCurrencyInstance(Locale.US).format(value)
