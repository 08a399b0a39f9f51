package app.ui4

import android.content.Context
import database.DatabaseKeyStore

/** The passphrase of the encrypted database file: the key that DatabaseKeyStore holds. */
object DatabaseKeys {
    fun passphrase(context: Context): ByteArray = DatabaseKeyStore.getKey(context)
}
