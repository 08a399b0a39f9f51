package app.jobs

/**
 * The route holders' no-argument callbacks that capture nothing (ComposableRouteBuilder keeps one
 * for the life of a schedule event's entry): [kind] 15 is the event screens' action that has
 * nothing to do on these routes.
 */
class JobsAction(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
