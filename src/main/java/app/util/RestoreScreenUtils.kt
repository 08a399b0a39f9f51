/*
 * Shows the snapshot restore screen in a full-size Surface and hands its content to UpdateScreen,
 * which gets a remembered scroll state, a remembered full-error flag and all callbacks. The
 * packing helpers put a float's raw bits into the low 32 bits under a fixed high word.
 */
package app.util

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.actions2.UpdateScreen

/**
 * Show snapshot restore screen
 */
@Composable
fun showSnapshotRestore(
    snapshots: List<Any>,
    isRestoring: Boolean,
    error: String?,
    onRestore: (Any) -> Any?,
    onTryAgain: () -> Any?,
    onContactSupport: () -> Any?,
    onSkip: () -> Any?,
) {
    val scrollState = rememberScrollState()
    // The state object itself is passed on, so UpdateScreen can read and set it, and it survives
    // recomposition.
    val showFullError = remember { mutableStateOf(false) }
    
    Surface(modifier = Modifier.fillMaxSize()) {
        UpdateScreen(
            scrollState,
            isRestoring,
            onSkip,
            snapshots,
            error,
            onTryAgain,
            onContactSupport,
            onRestore,
            showFullError,
        ).invoke(currentComposer, 0)
    }
}

/**
 * 4294967296 is 1 shl 32, so the high half holds 1; the Double is first narrowed to Float.
 */
fun packDoubleToLong(d: Double):Long=packFloatIntoLong(d.toFloat(), 4294967296L)
fun packIntToLong(i: Int):Long=packFloatIntoLong(i.toFloat(), 4294967296L)
fun packFloatIntoLong(f: Float, hi:Long):Long {
    // Masking stops a negative bit pattern from sign-extending over hi; for example 1.0f
    // (0x3F800000) gives 0x13F800000.
    val packed = hi or (f.toRawBits().toLong() and 0xFFFFFFFFL)
    return packed
}
