package app.input

import android.content.Context

/** A yes/no setting of the app (the "don't show again" of a hint), kept in the app's preferences under [name]. */
class PreferenceKey(val name: String) {

    fun get(context: Context): Boolean =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getBoolean(name, false)

    fun save(context: Context, value: Boolean) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean(name, value).apply()
    }

    private companion object {
        const val FILE = "hint_flags"
    }
}
