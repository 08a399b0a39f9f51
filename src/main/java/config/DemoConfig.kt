package config

import app.help.DatabaseFlags

/** Whether the app runs on the demo account's sample data ([DatabaseFlags]). */
object DemoConfig {
    val RESET_ENABLED: Boolean get() = DatabaseFlags.isResetEnabled()
}
