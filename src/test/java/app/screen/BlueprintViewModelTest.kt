package app.screen

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.startup.InitializationProvider
import app.account.migration.DemoLoginService
import app.auth.AuthRepository
import app.supabase.SupabaseProvider
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.Email
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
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

/** The main screen's session state: the logo while it loads, then the signed-in or stored account. */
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
        signOut()
    }

    // The preference store and the Supabase session outlive a test in this process: start and end
    // with neither an account stored nor anybody signed in.
    @After fun signOut() = runBlocking {
        DemoLoginService.clear(app)
        SupabaseProvider.client.auth.signOut()
    }

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val store = ViewModelStore()

    @After fun clearViewModels() = store.clear()

    @Test
    fun reportsLoadingThenTheSignedInThenTheStoredAccount() {
        val mail = "u${UUID.randomUUID()}@example.com"
        runBlocking {
            val auth = SupabaseProvider.client.auth
            auth.signUpWith(Email) { email = mail; password = "secret-123" }
            auth.signOut()
            auth.signInWith(Email) { email = mail; password = "secret-123" }
        }
        val accountId = AuthRepository(SupabaseProvider.client).getAccountId()
        assertNotNull(accountId)

        // As viewModel() makes it for the main screen.
        val model = ViewModelProvider(store, ViewModelProvider.AndroidViewModelFactory.getInstance(app))[BlueprintViewModel::class.java]
        assertEquals(CutListFieldLambdas, model.state.value)

        // The view model waits 1.5 s, then reads the preference store on a background thread.
        settleWhile { model.state.value == CutListFieldLambdas }
        assertEquals(BreakEffect(accountId), model.state.value)

        // The account the sign-in gate stores is reported as soon as the store changes.
        runBlocking { DemoLoginService.save(app, "demo-account") }
        settleWhile { model.state.value == BreakEffect(accountId) }
        assertEquals(BreakEffect("demo-account"), model.state.value)
    }

    private fun settleWhile(waiting: () -> Boolean) {
        var rounds = 0
        while (waiting() && rounds++ < 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
