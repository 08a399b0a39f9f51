package app.screen

/**
 * The session as BlueprintViewModel reports it to MainScreenContent: first [CutListFieldLambdas]
 * while it loads, then [BreakEffect] with the signed-in account.
 */
sealed interface SessionState

/** Still loading; the main screen shows the logo surface. */
object CutListFieldLambdas : SessionState

/**
 * Resolved: [userId] is the signed-in account's id (the one the sign-in gate stored, else
 * AuthRepository.getAccountId), or null when nobody is signed in.
 */
data class BreakEffect(val userId: String?) : SessionState

/** BlueprintViewModel's status before any is reported. */
object InitialStatus
