package app.backup

/**
 * Account a backup run targets.
 */
data class RunAccount(val accountId: String) {
    /**
     * toString prints "Run(...)" instead of the class name, so log lines use this shorter label.
     */
    override fun toString(): String = "Run(accountId=$accountId)"
}
