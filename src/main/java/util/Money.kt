package util

import kotlin.math.roundToLong

/** Rounds an amount to whole cents, so residue of floating-point sums does not print. */
fun normalizeMoney(amount: Double): Double = (amount * 100.0).roundToLong() / 100.0
