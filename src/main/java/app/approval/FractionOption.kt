/*
 * Pairs a fraction's display label with its length in inches.
 */
package app.approval

data class FractionOption(val label: String, val valueInInches: Double)
