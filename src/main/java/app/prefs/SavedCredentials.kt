/*
 * Holds a saved email and password as one immutable value.
 */
package app.prefs

data class SavedCredentials(
    val email: String,
    val password: String
) {
    override fun toString(): String = "Saved(email=$email, password=$password)"
}
