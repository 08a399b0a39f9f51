/*
 * Suspend block that passes the context's appDataStore and a PreferencesTransform over source to
 * B3_2.a, tagging the transform 0 when kind is 0 and 1 for any other kind.
 */
package app.ui.customer

import android.content.Context
import M1.c_2
import kotlinx.coroutines.CoroutineScope
import app.util.B3_2
import preferences.appDataStore

class ContextLoader(val context: Context, val source: c_2<*>, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p0: CoroutineScope) {
        if (kind == 0) {
            B3_2.a(context.appDataStore, PreferencesTransform(0, source, null))
        } else {
            B3_2.a(context.appDataStore, PreferencesTransform(1, source, null))
        }
    }
}
