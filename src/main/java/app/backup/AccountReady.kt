/*
 * Represents an account whose backup destination and recovery key both exist.
 */
package app.backup

data class AccountReady(val accountId: String) : AccountState {
    override fun toString(): String = "Ready(accountId=$accountId)"
}
