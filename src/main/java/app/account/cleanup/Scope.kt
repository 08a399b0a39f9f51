package app.account.cleanup

/** A SQL predicate scoping a query to an account, plus its bind arguments. */
data class Scope(val clause: String, val args: List<Any?>)
