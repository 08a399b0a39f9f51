/*
 * Holds one top bar action: label, destructive flag and click handler.
 */
package app.navigation

internal data class TopBarAction(
	val label: String,
	val destructive: Boolean,
	val onClick: Function0<Unit>,
)
