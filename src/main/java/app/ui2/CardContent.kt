/*
 * Returns true exactly when its argument's isCtrlPressed flag is set.
 */
package app.ui2

internal val CardContent: (H0.b_2) -> Boolean = { it.a.isCtrlPressed }
