package flags

import app.help.DatabaseFlags

/** The app's demo-mode flag, as [DatabaseFlags] holds it. */
object AppFlags {
    fun isResetEnabled(): Boolean = DatabaseFlags.isResetEnabled()
}
