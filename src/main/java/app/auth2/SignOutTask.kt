package app.auth2

import app.supabase.SupabaseProvider
import io.github.jan.supabase.auth.auth

/**
 * Sign-out failures are swallowed; onDone always runs afterwards.
 */
internal suspend fun signOutTask(onDone: () -> Unit) {
    try {
        SupabaseProvider.client.auth.signOut()
    } catch (e: Throwable) {
        // A failed sign-out is ignored; the callback runs either way
    }
    onDone()
}
