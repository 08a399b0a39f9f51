package app.account.migration

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.preferences.appDataStore
import app.preferences.syncAccountIdKey

/**
 * The account signed in on this device, kept in the app's preference store under the account id
 * key that backups and the update gate read. The sign-in gate saves it and a sign-out clears it;
 * the main screen's session state is read again whenever the store changes.
 */
object DemoLoginService {
    @JvmField val objectKey = syncAccountIdKey

    suspend fun save(context: Context, accountId: String) {
        context.appDataStore.edit { it[objectKey] = accountId }
    }

    suspend fun clear(context: Context) {
        context.appDataStore.edit { it.remove(objectKey) }
    }
}
