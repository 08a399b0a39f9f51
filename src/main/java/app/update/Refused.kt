package app.update

/**
 * A refused update decision, with the reason kept as text.
 */
data class Refused(val reason: String) : UpdateDecision
