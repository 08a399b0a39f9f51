package app.navigation

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import app.preferences.AppPreferences
import com.ellevel.app.data.update.VersionInfo

/**
 * Stores the latest version code of [versionInfo] under [dontPromptKey].
 */
suspend fun saveVersionCode(context: Context, versionInfo: VersionInfo, dontPromptKey: String) {
    val latestVersionCode = versionInfo.latestVersionCode
    // The value is written as an int, so anything reading it back must build an intPreferencesKey
    // from the same dontPromptKey string.
    AppPreferences.getAppDataStore(context).edit { prefs ->
        prefs[intPreferencesKey(dontPromptKey)] = latestVersionCode
    }
}

/**
 * Saves the version code and seeds default preferences in the DataStore.
 */
suspend fun saveVersionCodeAndSeed(context: Context, versionInfo: VersionInfo, dontPromptKey: String) {
    // The version code is saved in its own edit before seeding, so it stays saved if the seeding
    // edit fails.
    saveVersionCode(context, versionInfo, dontPromptKey)

    // The seeder's changes are applied together, in this one edit.
    AppPreferences.getAppDataStore(context).edit { prefs ->
        AppPreferences.defaultPreferencesSeeder.seedDefaultAppPreferences(prefs)
    }
}
