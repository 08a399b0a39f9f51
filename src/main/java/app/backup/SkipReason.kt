package app.backup

/**
 * Reason a backup run was skipped.
 */
data class SkipReason(val why: String) {
    /**
     * toString prints "Skip(...)" instead of the class name, so log lines use this shorter label.
     */
    override fun toString(): String = "Skip(why=$why)"
}
