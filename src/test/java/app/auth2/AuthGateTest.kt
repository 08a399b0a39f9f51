package app.auth2

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.startup.InitializationProvider
import app.account.migration.DemoLoginService
import app.auth.AuthRepository
import app.navigation.TourLaunchAction
import app.preferences.appDataStore
import app.supabase.SupabaseProvider
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.Email
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import com.example.ellevel.Launcher
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.supabase.StandInBackend

/**
 * The sign-in gate composed in an activity as the main screen composes it: typing and tapping
 * "Sign in" signs in against the stand-in, stores the account and shows the signed-in content,
 * whose sign-out drops them again; a wrong password is refused.
 */
// A sandbox of its own (the instrumented package only sets it apart; no class lives there): after an
// earlier composition test on the shared main thread, Compose's AndroidUiDispatcher keeps a dispatch
// marked as scheduled on a looper queue Robolectric has cleared, and coroutines launched from a later
// composition never run.
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class, instrumentedPackages = ["app.auth2.sandbox"])
class AuthGateTest {

    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun startBackend() { backend = StandInBackend.start(54321) }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    @Before fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.example.ellevel.androidx-startup")
    }

    @Test
    fun signingInStoresTheAccountAndSigningOutDropsIt() {
        val mail = "u${UUID.randomUUID()}@example.com"
        runBlocking {
            SupabaseProvider.client.auth.signUpWith(Email) { email = mail; password = "secret-123" }
            SupabaseProvider.client.auth.signOut()
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // As the main screen composes it: the signed-in account goes to TourLaunchAction kind 1.
        activity.setContent {
            val scope = rememberCoroutineScope()
            AuthGate.AuthFlow(
                accountUnavailableMessage = remember(scope) { TourLaunchAction(scope, activity.applicationContext, 1) },
                content = { accountId, _, signOut -> TextButton(onClick = signOut) { Text("Signed in as $accountId") } },
            )
        }
        idle()
        assertTrue(Launcher.texts(activity).containsAll(listOf("Email", "Password", "Sign in")))

        // A wrong password: the server's refusal shows, and nothing is stored or signed in.
        type(activity, mail, "wrong-pass")
        Launcher.click(activity, "Sign in")
        idle()
        var deadline = System.currentTimeMillis() + 20_000
        fun refused() = Launcher.texts(activity).any { it.startsWith("Invalid login credentials") }
        while (!refused() && System.currentTimeMillis() < deadline) idle()
        assertTrue(Launcher.texts(activity).toString(), refused())
        assertNull(storedAccount(activity))
        assertNull(AuthRepository(SupabaseProvider.client).getUserId())

        type(activity, mail, "secret-123")
        Launcher.click(activity, "Sign in")
        idle()
        deadline = System.currentTimeMillis() + 20_000
        while (storedAccount(activity) == null && System.currentTimeMillis() < deadline) idle()

        val accountId = AuthRepository(SupabaseProvider.client).getAccountId()
        assertNotNull(Launcher.texts(activity).toString(), accountId)
        assertEquals(accountId, storedAccount(activity))
        repeat(20) { idle() }
        assertTrue(Launcher.texts(activity).toString(), Launcher.texts(activity).contains("Signed in as $accountId"))

        // The content's sign-out ends the session, drops the stored account and shows the form again.
        Launcher.click(activity, "Signed in as $accountId")
        idle()
        deadline = System.currentTimeMillis() + 20_000
        while (storedAccount(activity) != null && System.currentTimeMillis() < deadline) idle()
        repeat(5) { idle() }
        assertNull(storedAccount(activity))
        assertNull(AuthRepository(SupabaseProvider.client).getUserId())
        assertTrue(Launcher.texts(activity).toString(), Launcher.texts(activity).contains("Sign in"))
    }

    private fun type(activity: ComponentActivity, email: String, password: String) {
        val fields = Launcher.nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(email))
        fields[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(password))
        idle()
    }

    private fun storedAccount(activity: ComponentActivity) =
        runBlocking { activity.applicationContext.appDataStore.data.first()[DemoLoginService.objectKey] }

    // Sends the state writes to the composition and runs the frames and callbacks that follow.
    private fun idle() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}
