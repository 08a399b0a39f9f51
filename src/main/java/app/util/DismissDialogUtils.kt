@file:JvmName("DismissDialogUtils")

package app.util

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import app.navigation.NavDestinationLambda
import app.navigation.ScreenContentLambda
import app.actions2.UpdateSettingItems

/**
 * Show dismiss dialog
 */
@Composable
fun showDismissDialog(
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    // Both buttons and the dismiss request get onDismiss; the confirm button also receives the
    // context.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { NavDestinationLambda(context, onDismiss) },
        dismissButton = { ScreenContentLambda(8, onDismiss).invoke(currentComposer, 0) },
        title = { UpdateSettingItems.channelItem.invoke(currentComposer, 0) },
        text = { UpdateSettingItems.releaseNotesItem.invoke(currentComposer, 0) },
    )
}

// Halves both packed signed ints with an arithmetic shift.
fun shiftPackedHalves(v: Long) =
    (v shl 32 shr 33 and 0xFFFFFFFF) or (v shr 33 shl 32)

// Converts each packed int half to a float, keeping the halves in place.
fun floatBitsPacked(x: Long): Long {
    // Each half is read as a signed int, so a low half of 0xFFFFFFFF becomes -1.0f.
    val hiF = (x shr 32).toInt().toFloat().toRawBits().toLong()
    val loF = (x and 0xFFFFFFFFL).toInt().toFloat().toRawBits().toLong()
    // The mask keeps the bits of the low float from spreading into the high half.
    return hiF shl 32 or (loF and 0xFFFFFFFFL)
}
