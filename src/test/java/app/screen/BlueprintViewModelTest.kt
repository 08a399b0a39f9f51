package app.screen

import android.app.Application
import android.os.Looper
import androidx.startup.InitializationProvider
import app.auth.AuthRepository
import app.supabase.SupabaseProvider
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.Email
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.supabase.StandInBackend

/** The main screen's session state: the logo while it loads, then the signed-in account. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class BlueprintViewModelTest {

    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun startBackend() { backend = StandInBackend.start(54321) }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    @Before fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.example.ellevel.androidx-startup")
    }

    @Test
    fun reportsLoadingThenTheSignedInAccount() {
        val mail = "u${UUID.randomUUID()}@example.com"
        runBlocking {
            val auth = SupabaseProvider.client.auth
            auth.signUpWith(Email) { email = mail; password = "secret-123" }
            auth.signOut()
            auth.signInWith(Email) { email = mail; password = "secret-123" }
        }
        val accountId = AuthRepository(SupabaseProvider.client).getAccountId()
        assertNotNull(accountId)

        val model = BlueprintViewModel(RuntimeEnvironment.getApplication())
        assertEquals(CutListFieldLambdas, model.state.value)

        // The view model waits 1.5 s, then reads the preference store on a background thread.
        var rounds = 0
        while (model.state.value == CutListFieldLambdas && rounds++ < 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(BreakEffect(accountId), model.state.value)
    }
}
