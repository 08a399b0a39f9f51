package app.navigation

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.supabase.SupabaseProvider
import com.example.ellevel.BuildConfig
import com.example.ellevel.Launcher
import com.example.ellevel.MainActivity
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.Email
import java.net.URI
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import standin.supabase.StandInBackend

/** The navigation area's jobs from the program's start, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.navigation.navsandbox", "room", "app.update"])
class NavJobsTest {
    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun startBackend() { backend = StandInBackend.start(URI(BuildConfig.SUPABASE_URL).port) }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    /** Waits for [done], failing with the screen's text when it does not come. */
    private fun await(activity: android.app.Activity, done: () -> Boolean) { if (!Launcher.waitUntil(done)) fail(Launcher.screenText(activity)) }

    private fun enabled(activity: android.app.Activity, text: String): Boolean {
        val label = Launcher.nodes(activity).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        val button = generateSequence(label) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
        return !button.config.contains(SemanticsProperties.Disabled)
    }

    /**
     * Sign-up: the gate's application form sends the application to the stand-in; the invite that the
     * admin then sends opens the app on the password setup, which refuses an empty or short password
     * and, once one is set, ends signed in on the shell with that password.
     */
    @Test
    fun signUpAppliesThenTheInviteSetsThePasswordAndSignsIn() {
        val mail = "a${UUID.randomUUID()}@example.com"
        val gate = Launcher.launch(MainActivity::class.java)
        await(gate) { "Interested in testing?" in Launcher.texts(gate) }
        Launcher.click(gate, "Interested in testing?")
        await(gate) { "Apply to Example Works" in Launcher.texts(gate) }
        assertFalse(enabled(gate, "Submit"))
        Launcher.type(gate, "First Name *", "Ada Builder")
        Launcher.type(gate, "Email *", " $mail ")
        await(gate) { enabled(gate, "Submit") }
        Launcher.click(gate, "Submit")
        await(gate) { "Application Submitted" in Launcher.texts(gate) }
        val application = backend.rows("tester_applications").single { it["email"]?.jsonPrimitive?.content == mail }
        assertEquals("Ada Builder", application["name"]?.jsonPrimitive?.content)
        Launcher.click(gate, "OK")

        // The admin's invite: its link comes to the open app (singleTop), signed in, on the password setup.
        val link = backend.invite(mail)
        val invited = gate
        ReflectionHelpers.callInstanceMethod<Unit>(
            gate, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))),
        )
        await(invited) { "Set your password" in Launcher.texts(invited) }
        assertFalse(enabled(invited, "Set Password"))
        Launcher.type(invited, "Password", "abc")
        await(invited) { "Password must be at least 6 characters" in Launcher.texts(invited) }
        assertFalse(enabled(invited, "Set Password"))
        Launcher.type(invited, "Password", "secret-456")
        Launcher.type(invited, "Confirm Password", "secret-455")
        await(invited) { "Passwords do not match" in Launcher.texts(invited) }
        assertFalse(enabled(invited, "Set Password"))
        Launcher.type(invited, "Confirm Password", "secret-456")
        await(invited) { enabled(invited, "Set Password") }
        Launcher.click(invited, "Set Password")
        await(invited) { Launcher.texts(invited).containsAll(listOf("Home", "Settings")) }

        // The password now signs the user in at the stand-in.
        runBlocking {
            SupabaseProvider.client.auth.signOut()
            SupabaseProvider.client.auth.signInWith(Email) { email = mail; password = "secret-456" }
        }
    }
}
