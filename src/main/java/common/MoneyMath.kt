package common

import util.normalizeMoney

/** Amounts, quantities and rates on an invoice line are kept to two decimals. */
object MoneyMath {
    fun round(value: Double): Double = normalizeMoney(value)
}
