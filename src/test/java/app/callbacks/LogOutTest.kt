package app.callbacks

import android.app.Application
import androidx.startup.InitializationProvider
import app.account.migration.DemoLoginService
import app.preferences.appDataStore
import app.supabase.SupabaseProvider
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.Email
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.supabase.StandInBackend

/** The main screen's log-out (ResumeLauncher 2, which RoutePattern hands on as onLogout). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogOutTest {

    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun startBackend() { backend = StandInBackend.start(54321) }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    @Before fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.example.ellevel.androidx-startup")
    }

    @Test
    fun logOutEndsTheSessionAndForgetsTheAccount() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val auth = SupabaseProvider.client.auth
        auth.signUpWith(Email) { email = "u${UUID.randomUUID()}@example.com"; password = "secret-123" }
        val accountId = auth.currentUserOrNull()!!.id
        DemoLoginService.save(app, accountId)

        ResumeLauncher(CoroutineScope(Dispatchers.IO), app, 2).invoke()

        // Both are waited for; either left in place fails the wait.
        withTimeout(30_000) {
            while (auth.currentSessionOrNull() != null) delay(50)
            app.appDataStore.data.first { it[DemoLoginService.objectKey] == null }
        }
        Unit
    }
}
