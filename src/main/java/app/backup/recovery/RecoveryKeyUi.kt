/*
 * Runs the recovery key screen: it reads the stored key state once, then picks one of three modes
 * and shows either the read-only view or the details view with its confirmation check.
 * RecoveryKeyScreen owns the shared state (held bytes, confirmed and replacing flags), and both
 * child views report back through callbacks. In the details view, the save button stays disabled
 * until the user ticks the checkbox and types one key group correctly. Saving writes a newly
 * generated key before marking it confirmed. Both views share the grouped key layout and the
 * clipboard copy helper.
 */
@file:JvmName("RecoveryKeyUi")
package app.backup.recovery

import app.backup2.FileUploader
import app.backup2.GroupCodeMismatchContent
import androidx.compose.runtime.currentComposer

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
 * Draws one bullet line: a dot, then the text in body style, spaced 8dp apart.
 */
@Composable
fun RecoveryKeyLabel(text: String) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = "•",
        )
        Text(
            text = text,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Lays the key groups out two per row with equal weights. With an odd count, the last row gets a
 * weighted Spacer so the lone group keeps half the width; five groups give rows [1,2], [3,4] and
 * [5, spacer].
 */
@Composable
fun KeyGroupsView(groups: List<String>) {
    Card {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            groups.chunked(2).forEach { pair ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    pair.forEach { group ->
                        Text(
                            text = group,
                            modifier = Modifier.weight(1f),
                        )
                    }
                    if (pair.size == 1) {
                        Spacer(Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

/**
 * The recovery key screen. Three modes, decided once the file is
 * read:
 *
 *  - GENERATE: no key is saved, or a replacement was asked for.
 *    A fresh random key is shown with the type-the-group check.
 *  - VIEW: a key is saved and has been confirmed. Show it and
 *    offer Replace.
 *  - CONFIRM: a key is saved but was never confirmed. Show it with
 *    the type-the-group check.
 */
@Suppress("unused")
@Composable
fun RecoveryKeyScreen(onDone: () -> Unit) {
    SecureScreen()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Stays null until the read finishes, and also stays null when no key is stored.
    val heldBytes = remember {
        mutableStateOf<ByteArray?>(null)
    }
    val confirmed = remember {
        mutableStateOf(false)
    }
    val replacing = remember {
        mutableStateOf(false)
    }
    val loaded = remember {
        mutableStateOf(false)
    }

    // Keyed on Unit, so the store is read once while the screen stays in composition. The loaded
    // flag is set last, so nothing renders before the bytes and the confirmed flag are known.
    LaunchedEffect(Unit) {
        val file = RecoveryKeyStore.read(context)
        heldBytes.value = file?.bytes
        confirmed.value = file?.confirmed == true
        loaded.value = true
    }

    // Draws nothing until the read completes. Otherwise the screen would briefly fall into
    // GENERATE mode and draw a throwaway random key.
    if (loaded.value != true) {
        return
    }

    val held = heldBytes.value
    val existing = held != null
    val isConfirmed = confirmed.value == true
    val isReplacing = replacing.value == true

    // Replacing takes priority over a confirmed key. A confirmed key with replacing set gives
    // GENERATE, an unconfirmed stored key gives CONFIRM, and no stored key gives GENERATE.
    val mode = when {
        isReplacing || !existing ->
            FileUploader.GENERATE

        isConfirmed ->
            FileUploader.VIEW

        else ->
            FileUploader.CONFIRM
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // VIEW is chosen only when held bytes exist, so the non-null assertion holds here.
        if (mode == FileUploader.VIEW) {
            ExistingKeyDisplay(
                bytes = heldBytes.value!!,
                onReplace = { replacing.value = true },
            )
        } else {
            val current = heldBytes.value
            // Keyed on mode and the held bytes, so the generated key survives recompositions such
            // as typing in the field. A new one is drawn only when the mode or the held bytes
            // change. The else branch is CONFIRM, where stored bytes are known to exist.
            val bytes = remember(mode, current) {
                if (mode == FileUploader.GENERATE) {
                    ByteArray(20).also {
                        SecureRandom().nextBytes(it)
                    }
                } else {
                    heldBytes.value!!
                }
            }
            RecoveryKeyDetails(
                bytes = bytes,
                mode = mode,
                isReplacement = replacing.value,
                onSaved = {
                    scope.launch {
                        // Only a generated key needs writing. In CONFIRM mode the bytes are
                        // already stored and just get marked confirmed.
                        if (mode == FileUploader.GENERATE) {
                            RecoveryKeyStore.write(context, bytes)
                        }
                        RecoveryKeyStore.markConfirmed(context)
                        // These state changes follow the store calls, so the next composition
                        // lands in VIEW mode with the saved bytes. onDone runs last.
                        heldBytes.value = bytes
                        confirmed.value = true
                        replacing.value = false
                        onDone()
                    }
                },
                onCancel = { replacing.value = false },
            )
        }
    }
}

/**
 * Shows a key with a gate: the button stays disabled until the user ticks the checkbox and types
 * the requested group. The same composable serves first setup, confirming an unconfirmed key and
 * replacement.
 */
@Suppress("unused")
@Composable
fun RecoveryKeyDetails(
    bytes: ByteArray,
    mode: FileUploader,
    isReplacement: Boolean,
    onSaved: () -> Unit,
    onCancel: () -> Unit,
) {
    val context = LocalContext.current
    // Remembered per byte array, so the code and its groups are rebuilt only when the key itself
    // changes.
    val key = remember(bytes) {
        RecoveryKey.codeOf(bytes)
    }
    val groups = remember(key) { key.split("-") }
    // Index 0 is never asked for.
    val confirmIndex = remember(bytes) {
        // This yields 1 to size-1. With 8 groups the index falls in 1..7, and the prompt shows it
        // one-based as group 2..8. Because it is keyed on bytes, the requested group stays fixed
        // while typing.
        SecureRandom().nextInt(groups.size - 1) + 1
    }
    val akin = remember {
        mutableStateOf(false)
    }
    val typed = remember {
        mutableStateOf("")
    }
    // The input is trimmed and compared without regard to case, so "abcd " matches a group "ABCD".
    val right = typed.value.trim().equals(groups[confirmIndex], ignoreCase = true)

    Text(
        text = if (isReplacement) "Your new recovery key" else "Your recovery key",
        style = MaterialTheme.typography.headlineSmall,
    )
    // CONFIRM mode explains why an old key appears. The other modes show the current day as the
    // creation date, since the key is new.
    if (mode == FileUploader.CONFIRM) {
        Text(
            text = "This key was already set up on this phone but has never been shown to you. " +
                "Write it down now. It is the key that opens any backup you have already taken.",
            style = MaterialTheme.typography.bodyMedium,
        )
    } else {
        // The date is formatted at composition time from the current clock in the device time
        // zone, as day, short month name and four-digit year.
        val date = DateTimeFormatter.ofPattern("d MMM yyyy")
            .withZone(ZoneId.systemDefault())
            .format(Date().toInstant())
        Text(
            text = "Created $date",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }

    KeyGroupsView(groups)

    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        OutlinedButton(
            onClick = {
                copyRecoveryKey(context, key)
            },
        ) {
            Text(
                text = "Copy recovery key",
            )
        }
    }

    Card(
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
        ),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            RecoveryKeyLabel(
                text = "Write it down or save it. It cannot be recovered if lost.",
            )
            RecoveryKeyLabel(
                text = "If you ever get a new phone, you will need this to get your data back.",
            )
        }
    }

    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(
            checked = akin.value,
            onCheckedChange = { akin.value = it },
        )
        Text(
            text = "I have written this down and stored it somewhere safe",
        )
    }

    // The field appears only after the checkbox is ticked. Unticking hides it but keeps the typed
    // text.
    if (akin.value) {
        Text(
            text = "Type group ${confirmIndex + 1} to confirm",
            style = MaterialTheme.typography.bodyMedium,
        )
        // An error is flagged only once at least four characters are typed and they don't match,
        // so partial input is not marked early.
        OutlinedTextField(
            value = typed.value,
            onValueChange = { typed.value = it },
            modifier = Modifier.fillMaxWidth(),
            supportingText = {
                GroupCodeMismatchContent(confirmIndex, typed, right).invoke(currentComposer, 0)
            },
            isError = typed.value.length >= 4 && !right,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Characters,
            ),
            singleLine = true,
        )
    }

    // Enabled only when the checkbox is ticked and the typed group matches. Pressing it hands
    // control to the caller's onSaved.
    Button(
        onClick = onSaved,
        modifier = Modifier.fillMaxWidth(),
        enabled = akin.value && right,
    ) {
        Text(
            text = if (isReplacement) {
                "Confirm recovery key"
            } else {
                "Done"
            },
        )
    }

    // Cancel is offered only during replacement. The caller clears its replacing flag, which
    // returns the screen to VIEW.
    if (isReplacement) {
        TextButton(
            onClick = onCancel,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                text = "Cancel",
            )
        }
    }
    Spacer(Modifier.height(8.dp))
}

/**
 * Read-only view of a confirmed key, with the same grouped layout and copy button as the details
 * view but no confirmation step. Replace only reports through onReplace, and the caller switches
 * modes.
 */
@Composable
fun ExistingKeyDisplay(
    bytes: ByteArray,
    onReplace: () -> Unit,
) {
    val context = LocalContext.current
    val key = remember(bytes) {
        RecoveryKey.codeOf(bytes)
    }
    val groups = remember(key) { key.split("-") }

    Text(
        text = "Your recovery key",
        style = MaterialTheme.typography.headlineSmall,
    )

    KeyGroupsView(groups)

    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        OutlinedButton(
            onClick = { copyRecoveryKey(context, key) },
        ) {
            Text(text = "Copy recovery key")
        }
    }

    Card(
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
        ),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            RecoveryKeyLabel(
                text = "Write it down or save it. It cannot be recovered if lost.",
            )
            RecoveryKeyLabel(
                text = "If you ever get a new phone, you will need this to get your data back.",
            )
        }
    }

    TextButton(
        onClick = onReplace,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(text = "Replace recovery key")
    }
    Text(
        text = "Replacing gives you a new key for future backups. Backups you " +
            "have already taken keep needing the key you have now.",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
    )
    Spacer(Modifier.height(8.dp))
}

/**
 * Puts the code on the clipboard as plain text with a label. If the clipboard service is not a
 * ClipboardManager, the safe cast gives null and nothing is copied.
 */
internal fun copyRecoveryKey(context: Context, code: String) {
    val clip = ClipData.newPlainText(
        "Sampleworks recovery key",
        code,
    )
    // The IS_SENSITIVE extra marks the clip as sensitive, so Android 13 and later hide its content
    // in the system clipboard preview.
    val extras = PersistableBundle()
    extras.putBoolean("android.content.extra.IS_SENSITIVE", true)
    clip.description.extras = extras
    (context.getSystemService(Context.CLIPBOARD_SERVICE)
        as? ClipboardManager)?.setPrimaryClip(clip)
    // Below Android 13 the toast confirms the copy. From Android 13 onward the system shows its
    // own copy confirmation.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        Toast.makeText(context, "Recovery key copied", Toast.LENGTH_SHORT).show()
    }
}
