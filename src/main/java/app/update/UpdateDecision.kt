package app.update

/**
 * The outcome of restoring a pre-migration snapshot, and the snapshot's schema compared with this
 * build's (Newer, Current, Older).
 */
sealed interface UpdateDecision {

    /**
     * A refused update decision, with the reason kept as text.
     */
    data class Refused(val reason: String) : UpdateDecision

    data object Restored : UpdateDecision

    data object Newer : UpdateDecision

    data object Current : UpdateDecision

    data object Older : UpdateDecision
}
