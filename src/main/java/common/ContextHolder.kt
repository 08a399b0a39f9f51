package common

import android.content.Context

/**
 * The application context, set once by App.onCreate, for code that runs without an Android
 * Context of its own.
 */
object ContextHolder {
    var context: Context? = null
}
