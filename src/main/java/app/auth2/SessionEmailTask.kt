/*
 * Accepts a licensing invite for userId using the current session's email. It does nothing when
 * there is no session or email, and runCatching swallows any failure.
 */
package app.auth2

import android.content.Context
import app.repository.LicensingRepository
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth

public class SessionEmailTask(private val supabase: io.github.jan.supabase.SupabaseClient, private val context: android.content.Context, private val userId: String) {
  
  public suspend fun execute() {
    runCatching {
        val email = supabase.auth.currentSessionOrNull()?.user?.email
        if (email != null) LicensingRepository(context.applicationContext).acceptInvite(userId, email)
    }
  }
}
