package app.auth

import android.app.Application
import androidx.startup.InitializationProvider
import app.supabase.SupabaseProvider
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.Email
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.supabase.StandInBackend

/** Sign-up, sign-in, refresh and sign-out through SupabaseProvider's session, against the stand-in. */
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

    @Test
    fun signInRefreshAndSignOutGoThroughTheSession() = runBlocking {
        val mail = "u${UUID.randomUUID()}@example.com"
        val auth = SupabaseProvider.client.auth
        auth.signUpWith(Email) { email = mail; password = "secret-123" }
        auth.signOut()
        val repo = AuthRepository(SupabaseProvider.client)
        assertNull(repo.getUserId())

        auth.signInWith(Email) { email = mail; password = "secret-123" }
        assertNotNull(repo.getUserId())
        assertEquals(repo.getUserId(), repo.getAccountId())
        assertTrue(repo.refreshSessionIfNeeded())

        auth.signOut()
        assertNull(repo.getAccessToken())
    }
}
