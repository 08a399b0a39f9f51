/*
 * Switches the app to the demo account. It resets all databases and sets the flags, seeds demo
 * data, saves "demo-account" as the login, then passes that id to the callback.
 */
package app.auth2

import android.content.Context
import app.account.migration.DemoLoginService
import app.help.DatabaseFlags
import app.help.DemoDataSeeder
import room.AppDatabase

public class DemoLoginTask(private val context: android.content.Context, private val onDemoLogin: (String) -> Unit) {
  
  public suspend fun execute() {
    DatabaseFlags.resetAllDatabases()
    DatabaseFlags.inviteFlagValue.value = false
    DatabaseFlags.resetFlagValue.value = true
    val db = AppDatabase.get(context)
    DemoDataSeeder.seed(db, context)
    DemoLoginService.save(context, "demo-account")
    onDemoLogin.invoke("demo-account")
  }
}
