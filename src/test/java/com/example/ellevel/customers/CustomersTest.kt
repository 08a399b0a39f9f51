package com.example.ellevel.customers

import app.auth.AuthRepository
import app.supabase.SupabaseProvider
import app.sync.SyncEngine
import com.example.ellevel.BuildConfig
import com.example.ellevel.Launcher
import java.net.URI
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import room.AppDatabase
import standin.supabase.StandInBackend

/**
 * Issue 11's jobs from the program's start: signed in against the stand-in, the bottom bar's
 * Customers opens the customer list, whose Add customer opens the form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.example.ellevel.customerssandbox", "room", "app.update"], qualifiers = "w411dp-h891dp")
class CustomersTest {
    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun startBackend() { backend = StandInBackend.start(URI(BuildConfig.SUPABASE_URL).port) }

        @AfterClass @JvmStatic fun stopBackend() { backend.stop() }
    }

    @Test
    fun customersAreAddedFromTheListTheNameRequiredAndPushed() {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(RuntimeEnvironment.getApplication())
        Launcher.click(activity, "Customers")
        check(Launcher.waitUntil { Launcher.texts(activity).contains("Add customer") }) { Launcher.screenText(activity) }

        // A blank name is refused with the form's message and nothing is stored.
        Launcher.click(activity, "Add customer")
        check(Launcher.waitUntil { Launcher.texts(activity).contains("Name *") }) { Launcher.screenText(activity) }
        Launcher.click(activity, "Save")
        check(Launcher.waitUntil { Launcher.texts(activity).contains("Name is required") }) { Launcher.screenText(activity) }
        assertTrue(runBlocking { db.customerDao().listActive(account).first() }.isEmpty())

        for ((name, phone) in listOf("Ada Lovelace" to "5551234", "Grace Hopper" to "5559876")) {
            if (!Launcher.texts(activity).contains("Name *")) {
                Launcher.click(activity, "Add customer")
                check(Launcher.waitUntil { Launcher.texts(activity).contains("Name *") }) { Launcher.screenText(activity) }
            }
            Launcher.type(activity, "Name *", name)
            Launcher.type(activity, "Phone", phone)
            Launcher.click(activity, "Save")
            check(Launcher.waitUntil { Launcher.texts(activity).contains(name) && !Launcher.texts(activity).contains("Name *") }) { Launcher.screenText(activity) }
        }
        assertTrue(Launcher.texts(activity).containsAll(listOf("Ada Lovelace", "Grace Hopper")))
        val stored = runBlocking { db.customerDao().listActive(account).first() }
        assertEquals(setOf("Ada Lovelace", "Grace Hopper"), stored.map { it.name }.toSet())

        // Queued for sync: the next push puts both on the server.
        runBlocking { SyncEngine(db).requestSync(account) }
        val names = backend.rows("customers").map { it["name"]?.jsonPrimitive?.content }
        assertTrue(names.toString(), names.containsAll(listOf("Ada Lovelace", "Grace Hopper")))

        // A row opens the customer's detail: its card and tabs, and Add job for the owner.
        Launcher.click(activity, "Ada Lovelace")
        check(Launcher.waitUntil { Launcher.texts(activity).containsAll(listOf("Jobs", "Schedule", "Add job")) }) { Launcher.screenText(activity) }
    }
}
