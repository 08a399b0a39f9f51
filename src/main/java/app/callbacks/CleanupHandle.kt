/*
 * Serves as the result of a Compose DisposableEffect, with tag choosing what dispose does to the
 * two objects passed in first and second.
 */
package app.callbacks

import android.content.Context
import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LiveData

class CleanupHandle(val tag: Int, val first: Any?, val second: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (tag) {
            // Only tag 9 does any work; any other tag makes dispose do nothing. For tag 9, first
            // must be a LifecycleOwner and second a LifecycleObserver, or the casts throw.
            9 -> {
                val obj1 = first as androidx.lifecycle.LifecycleOwner
                val obj2 = second as androidx.lifecycle.LifecycleObserver

                obj1.lifecycle.removeObserver(obj2)
            }
        }
    }
}
