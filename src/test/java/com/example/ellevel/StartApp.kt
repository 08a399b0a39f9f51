package com.example.ellevel

import com.ellevel.app.App
import java.net.URI
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import room.AppDatabase
import standin.supabase.StandInBackend

/**
 * The start command (README): `mvn -B test -Dtest=StartApp`. The backend stand-in comes up at the
 * address BuildConfig names, Robolectric creates App from the manifest and launches MainActivity,
 * and the current screen's text is printed.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("---- ${app.javaClass.name} started (migrationFailed=${App.migrationFailed}, needsDowngrade=${App.needsDowngrade})")
        if (!App.migrationFailed) {
            println("---- database ${app.getDatabasePath("ellevel_room.db")} at schema ${AppDatabase.get(app).openHelper.readableDatabase.version}")
        }
        val activityClass = Launcher.mainActivityClass()
        if (activityClass == null) {
            println("---- ${Launcher.MAIN_ACTIVITY} is not in the build yet (see excluded-files.txt)")
            return
        }
        val activity = Launcher.launch(activityClass)
        println("---- ${activity.javaClass.simpleName}")
        print(Launcher.screenText(activity))
        println("----")
    }

    companion object {
        private var backend: StandInBackend? = null

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = StandInBackend.start(URI(BuildConfig.SUPABASE_URL).port)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            backend?.stop()
        }
    }
}
