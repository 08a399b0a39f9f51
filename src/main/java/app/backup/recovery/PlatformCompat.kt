/*
 * Thin top-level wrappers over Android platform calls for notifications, menu items, autofill,
 * bitmaps, view configuration and file moves, plus a cached instant-app check. Many of them call
 * API 26 members with no version check of their own, so callers reach them only on API 26 or
 * newer; the two autofill value builders and isHardwareConfig check the level themselves and
 * answer null or false below it. isInstantApp is the one stateful function: it keeps its last
 * answer in the two public fields below and reads and writes them while holding the function's
 * lock.
 */
package app.backup.recovery

import app.backup2.FileUploader
import app.backup2.GroupCodeMismatchContent
import android.app.Notification
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Icon
import android.os.Build
import android.os.PersistableBundle
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.security.SecureRandom
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date

/**
 * The application context whose answer is held in cachedIsInstantApp; isInstantApp compares it by
 * identity, not equals.
 */
@JvmField
var cachedContext: Context? = null

/**
 * The answer for cachedContext, or null when none is held; isInstantApp clears it before asking
 * the platform again.
 */
@JvmField
var cachedIsInstantApp: Boolean? = null

fun clearShortcutId(builder: Notification.Builder) {
    builder.setShortcutId(null)
}

fun clearTimeoutAfter(builder: Notification.Builder) {
    // Zero is passed as the duration in milliseconds.
    builder.setTimeoutAfter(0L)
}

fun setTooltipText(item: MenuItem, text: CharSequence?) {
    item.setTooltipText(text)
}

fun startForegroundService(context: Context, intent: Intent) {
    context.startForegroundService(intent)
}

fun newNotificationBuilder(context: Context, channelId: String): Notification.Builder {
    return Notification.Builder(context, channelId)
}

fun toggleAutofillValue(value: Boolean): q0.g_2? {
    if (Build.VERSION.SDK_INT >= 26) {
        // AutofillValue exists only from API 26, so older devices get null instead of a wrapped
        // value.
        return q0.g_2(AutofillValue.forToggle(value))
    }
    return null
}

fun textAutofillValue(text: CharSequence): q0.g_2? {
    if (Build.VERSION.SDK_INT >= 26) {
        return q0.g_2(AutofillValue.forText(text))
    }
    return null
}

fun createAdaptiveIcon(bitmap: Bitmap): Icon {
    return Icon.createWithAdaptiveBitmap(bitmap)
}

fun bitmapByteSize(bitmap: Bitmap): Int {
    // A recycled bitmap has no pixels to measure, so this throws with its size and config in the
    // message rather than estimating.
    if (bitmap.isRecycled) {
        val message = "Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.width + " x " +
            bitmap.height + "] + " + bitmap.config
        throw IllegalStateException(message)
    }
    // allocationByteCount is preferred; any exception from it falls back to width times height
    // times bytes per pixel, e.g. a 100 x 50 RGB_565 bitmap gives 5000 x 2 = 10000 bytes.
    return try {
        bitmap.allocationByteCount
    } catch (e: Exception) {
        val width = bitmap.width
        val pixels = bitmap.height * width
        val config = bitmap.config
        // Bytes per pixel for the given config.
        pixels * when {
            config == Bitmap.Config.ALPHA_8 -> 1
            config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444 -> 2
            // The API check comes first, so on older devices this case is never compared and the
            // default of 4 applies.
            Build.VERSION.SDK_INT >= 26 && config == w0.a_2.a() -> 8
            else -> 4
        }
    }
}

fun getAutofillId(view: View): AutofillId? {
    return view.autofillId
}

fun getScaledHorizontalScrollFactor(configuration: ViewConfiguration): Float {
    return configuration.scaledHorizontalScrollFactor
}

fun getScaledVerticalScrollFactor(configuration: ViewConfiguration): Float {
    return configuration.scaledVerticalScrollFactor
}

fun isHardwareConfig(config: Bitmap.Config?): Boolean {
    // Always false below API 26, whatever config is passed, including null.
    return Build.VERSION.SDK_INT >= 26 && config == w0.a_2.b()
}

/** The result is cached for the last application context asked about. */
@Synchronized
fun isInstantApp(context: Context): Boolean {
    // Keying the cache on the application context lets every activity or service of the same app
    // share one answer.
    val applicationContext = context.applicationContext
    val lastContext = cachedContext
    if (lastContext != null) {
        val lastResult = cachedIsInstantApp
        // Both the context and a non-null answer must match; a different application context falls
        // through and asks again.
        if (lastResult != null && lastContext === applicationContext) {
            return lastResult
        }
    }
    // Cleared first so that if the lookup below throws, the old answer is not returned for the new
    // context on the next call.
    cachedIsInstantApp = null
    if (Build.VERSION.SDK_INT >= 26) {
        cachedIsInstantApp = applicationContext.packageManager.isInstantApp
    } else {
        try {
            // Below API 26 the presence of this runtime class, found through the caller's class
            // loader, is taken as running as an instant app.
            context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
            cachedIsInstantApp = true
        } catch (e: ClassNotFoundException) {
            cachedIsInstantApp = false
        }
    }
    // Stored only after an answer was found, so a call that throws leaves the cache to be filled
    // by a later call.
    cachedContext = applicationContext
    // Never null here, since each branch above sets it.
    return cachedIsInstantApp!!
}

/**
 * Overwrites target if it exists; only an IOException turns into false, any other exception
 * reaches the caller.
 */
fun moveFile(source: File, target: File): Boolean {
    return try {
        Files.move(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING)
        true
    } catch (e: IOException) {
        false
    }
}

fun performAutofill(autofill: q0.a_2, values: SparseArray<AutofillValue>) {
    if (!autofill.b.a.isEmpty()) {
        val size = values.size()
        for (index in 0 until size) {
            val itemId = values.keyAt(index)
            val value = values.get(itemId)
            if (value.isText) {
                val tree = autofill.b
                value.textValue.toString()
                if (tree.a.get(itemId) != null) {
                    throw ClassCastException()
                }
            } else {
                if (value.isDate) {
                    throw NotImplementedError("An operation is not implemented: b/138604541: Add onFill() callback for date")
                }
                if (value.isList) {
                    throw NotImplementedError("An operation is not implemented: b/138604541: Add onFill() callback for list")
                }
                if (value.isToggle) {
                    throw NotImplementedError("An operation is not implemented: b/138604541:  Add onFill() callback for toggle")
                }
            }
        }
    }
}

fun setAlphabeticShortcut(item: MenuItem, shortcut: Char, modifiers: Int) {
    item.setAlphabeticShortcut(shortcut, modifiers)
}

fun clearBadgeIconType(builder: Notification.Builder) {
    // Zero is Notification.BADGE_ICON_NONE.
    builder.setBadgeIconType(0)
}

fun setContentDescription(item: MenuItem, text: CharSequence?) {
    item.setContentDescription(text)
}

fun resetGroupAlertBehavior(builder: Notification.Builder) {
    // Zero is Notification.GROUP_ALERT_ALL.
    builder.setGroupAlertBehavior(0)
}

fun setIconTintList(item: MenuItem, list: ColorStateList?) {
    item.setIconTintList(list)
}

fun setIconTintMode(item: MenuItem, mode: PorterDuff.Mode?) {
    item.setIconTintMode(mode)
}

fun setNumericShortcut(item: MenuItem, shortcut: Char, modifiers: Int) {
    item.setNumericShortcut(shortcut, modifiers)
}

fun clearSettingsText(builder: Notification.Builder) {
    // Null removes any settings text set before.
    builder.setSettingsText(null)
}
