package app.auth

import android.app.Application
import androidx.startup.InitializationProvider
import app.supabase.SupabaseProvider
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.Email
import java.util.Base64
import java.util.UUID
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.supabase.StandInBackend

/**
 * The session refresh that each sync starts with (AuthRepository.refreshSessionIfNeeded), against the
 * stand-in: sign-up, sign-in and sign-out are run from the start by the sign-in gate's and sign-up tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class AuthStandInTest {

    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun startBackend() { backend = StandInBackend.start(54321) }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    /** Android starts the app's androidx.startup provider before any code runs; Robolectric needs asking. */
    @Before fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.example.ellevel.androidx-startup")
    }

    /**
     * An access token past its expiry (the app resumed an hour later) is refreshed at the stand-in before
     * the sync goes on; a refresh token the server no longer knows is refused, and the sync is skipped.
     */
    @Test
    @OptIn(kotlin.time.ExperimentalTime::class)
    fun anExpiredSessionIsRefreshedAndARefusedRefreshSaysNo() = runBlocking {
        val auth = SupabaseProvider.client.auth
        auth.signUpWith(Email) { email = "u${UUID.randomUUID()}@example.com"; password = "secret-123" }
        val enc = Base64.getUrlEncoder().withoutPadding()
        val expiredToken = listOf("""{"alg":"HS256","typ":"JWT"}""", """{"exp":${Clock.System.now().epochSeconds - 3600}}""", "x")
            .joinToString(".") { enc.encodeToString(it.toByteArray()) }
        val expired = auth.currentSessionOrNull()!!.copy(accessToken = expiredToken, expiresIn = 0, expiresAt = Clock.System.now() - 1.hours)
        auth.importSession(expired, autoRefresh = false)
        val repo = AuthRepository(SupabaseProvider.client)
        assertTrue(repo.refreshSessionIfNeeded())
        val fresh = auth.currentSessionOrNull()!!
        assertNotEquals(expiredToken, fresh.accessToken)
        assertTrue(AuthRepository.parseJwtExpiry(fresh.accessToken)!! > Clock.System.now().epochSeconds)

        auth.importSession(expired.copy(refreshToken = "unknown"), autoRefresh = false)
        assertFalse(repo.refreshSessionIfNeeded())
        // The client is one for the whole run: the next test class must not inherit the refused session.
        auth.clearSession()
    }
}
