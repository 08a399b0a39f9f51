package app.session

import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import app.auth.AuthRepository
import app.supabase.SupabaseProvider

/** Who works in the account [accountId]: the signed-in user's id (null until known or when signed out). */
class CompanySession(val accountId: String, val userId: String?)

@Composable
fun rememberCompanySession(accountId: String): CompanySession {
    val auth = remember { AuthRepository(SupabaseProvider.client) }
    val userId = produceState(auth.getUserId(), accountId) { value = auth.getUserId() }
    return CompanySession(accountId, userId.value)
}
