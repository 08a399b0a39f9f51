/*
 * Records which backup prerequisites, destination and/or recovery key, an account lacks.
 */
package app.backup

data class SetupNeeded(
    val accountId: String,
    val needsDestination: Boolean,
    val needsKey: Boolean
) : AccountState
