package callbacks

/** A button that hands its [key] to [action] (kind 14: the material detail's Edit, with the material id). */
class KeyedCallback(private val kind: Int, private val action: (String) -> Unit, private val key: String) : () -> Unit {
    override fun invoke() {
        action(key)
    }
}
