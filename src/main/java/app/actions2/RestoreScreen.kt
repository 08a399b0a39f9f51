/*
 * Lets the user pick a backup file, shows when it was made, and restores it with either the key
 * this phone still holds or one typed in; it also offers to bring back data that was set aside
 * earlier. All work runs in coroutines from the composition's scope, and the shared busy flag
 * disables every button and shows a progress bar while one runs. The picked file's bytes and its
 * parsed header are kept together: both are set on a good read and both are cleared on failure or
 * when the user starts over. The header decides whether the picker or the restore controls are
 * shown.
 */
package app.actions2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.backup.ArchiveHeader
import app.backup.DatabaseRestorer
import java.io.File
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Formats with the default locale's month abbreviation, an unpadded day, a four-digit year and a
 * 12-hour clock with an AM/PM marker; the quoted word is literal.
 */
val timestampFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d, yyyy 'at' h:mm a")

/**
 * onRestored is called after either restore path or the set-aside recovery completes without
 * throwing; the screen itself does not navigate.
 */
@Composable
fun RestoreScreen(
    onRestored: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Holds the whole backup file in memory once read, so a restore can run without opening the
    // document again.
    val pickedBytes = remember { mutableStateOf<ByteArray?>(null) }
    val pickedArchive = remember { mutableStateOf<ArchiveHeader?>(null) }
    val password = remember { mutableStateOf("") }
    var busy by remember { mutableStateOf(false) }
    val errorText = remember { mutableStateOf<String?>(null) }
    // Null until the lookup below finishes; keyUnreadable is set only when that lookup throws.
    val storedKey = remember { mutableStateOf<ByteArray?>(null) }
    val keyUnreadable = remember { mutableStateOf(false) }

    // Look up the key this phone keeps for opening its backups.
    LaunchedEffect(Unit) {
        try {
            storedKey.value = DatabaseRestorer.loadStoredKey(context)
        } catch (e: Exception) {
            keyUnreadable.value = true
        }
    }

    // OpenDocument hands back null when the user cancels, and in that case nothing changes.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument(),
    ) { uri ->
        if (uri == null) return@rememberLauncherForActivityResult
        busy = true
        errorText.value = null
        scope.launch {
            try {
                // Reading and header parsing both run on the IO dispatcher; an exception from
                // either, including a bad header, lands in the catch below.
                val (bytes, header) = withContext(Dispatchers.IO) {
                    // openInputStream can return null, and error() turns that into an exception
                    // with a readable message.
                    val read = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                        ?: error("Couldn't read the selected file.")
                    read to DatabaseRestorer.readHeader(read)
                }
                pickedArchive.value = header
                pickedBytes.value = bytes
            } catch (t: Throwable) {
                // Clearing both values returns the screen to the picker, so the restore buttons
                // never act on a half-loaded file.
                pickedArchive.value = null
                pickedBytes.value = null
                errorText.value = t.message ?: "Couldn't read that file."
            } finally {
                // Runs on success and failure alike, so the buttons are re-enabled either way.
                busy = false
            }
        }
    }

    // A database that was set aside as superseded is still next to the current one.
    val weirdWasRejected = remember {
        // Checked once per composition entry through remember, so the card stays visible until the
        // screen is recreated; the marker file sits in the same directory as the database.
        File(context.getDatabasePath("ellevel_room.db").parentFile, "ellevel_room.db.superseded").exists()
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (weirdWasRejected) {
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(
                        text = "Data that was set aside earlier is still on this phone.",
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Button(
                        onClick = {
                            busy = true
                            errorText.value = null
                            scope.launch {
                                try {
                                    // onRestored runs only if this returns normally; any throwable
                                    // becomes the error text instead.
                                    DatabaseRestorer.restoreSuperseded(context)
                                    onRestored()
                                } catch (t: Throwable) {
                                    // Falls back to the exception's class name when it has no
                                    // message.
                                    errorText.value = t.message ?: t.javaClass.simpleName
                                } finally {
                                    busy = false
                                }
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !busy,
                    ) {
                        Text("Put that data back")
                    }
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
        }

        Text(
            text = "Restore from a backup file",
            style = MaterialTheme.typography.titleMedium,
        )

        val archive = pickedArchive.value
        // With no parsed header the picker is shown; once a header exists, the restore controls
        // replace it.
        if (archive == null) {
            Text(
                text = "If you have a ElleVel backup file, you can put this phone back to how it was when " +
                    "that backup was made.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            Button(
                onClick = {
                    // Accept any file type.
                    launcher.launch(arrayOf("*/*"))
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !busy,
            ) {
                Text("Choose backup file")
            }
        } else {
            Card(modifier = Modifier.fillMaxWidth()) {
                ArchiveCard(archive)
            }

            Text(
                text = "Anything you did after this date will not be there. Your current data is kept on the " +
                    "phone until the app next opens normally.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )

            // The saved key takes priority: the typed-key field is shown only when no key was
            // loaded and the lookup threw.
            val key = storedKey.value
            if (key != null) {
                Button(
                    onClick = {
                        busy = true
                        errorText.value = null
                        scope.launch {
                            try {
                                DatabaseRestorer.restore(
                                    context,
                                    pickedBytes.value ?: error("The file is no longer available."),
                                    key,
                                )
                                onRestored()
                            } catch (t: Throwable) {
                                errorText.value = t.message ?: t.javaClass.simpleName
                            } finally {
                                busy = false
                            }
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !busy,
                ) {
                    Text(if (busy) "Restoring…" else "Restore with the saved key")
                }
                Text(
                    text = "This phone still has the key that opens your backups, so you do not need to type it.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            } else if (keyUnreadable.value) {
                // Reached only when the key lookup failed, so the user must supply the key by
                // hand.
                Text(
                    text = "This phone can no longer read its stored key, so you will need the one you wrote down.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )

                OutlinedTextField(
                    value = password.value,
                    onValueChange = { password.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !busy,
                    label = { Text("Backup key") },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                )

                Button(
                    onClick = {
                        busy = true
                        errorText.value = null
                        scope.launch {
                            try {
                                // The typed text is passed as is, without trimming.
                                DatabaseRestorer.restore(
                                    context,
                                    pickedBytes.value ?: error("The file is no longer available."),
                                    password.value,
                                )
                                onRestored()
                            } catch (t: Throwable) {
                                errorText.value = t.message ?: t.javaClass.simpleName
                            } finally {
                                busy = false
                            }
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !busy && !password.value.isBlank(),
                ) {
                    Text(if (busy) "Restoring…" else "Restore with this key")
                }
            }

            // Resets the pick and the typed key so the picker shows again; the stored key and the
            // set-aside card are left as they are.
            TextButton(
                onClick = {
                    pickedBytes.value = null
                    pickedArchive.value = null
                    password.value = ""
                    errorText.value = null
                },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                enabled = !busy,
            ) {
                Text("Choose a different file")
            }
        }

        // The same busy flag covers reading a file, restoring, and putting set-aside data back.
        if (busy) {
            Spacer(modifier = Modifier.height(4.dp))
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            Text(
                text = "This can take a minute. Do not close the app.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }

        errorText.value?.let { message ->
            Text(
                text = message,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium,
            )
            // Shown under every error, whichever action produced it.
            Text(
                text = "Nothing on this phone was changed.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/** Shows when the chosen backup was made. */
@Composable
private fun ArchiveCard(archive: ArchiveHeader) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // createdAtMillis is read as milliseconds since the epoch and shown in the device's
        // current time zone.
        Text(
            text = "Created " + timestampFormatter.format(
                Instant.ofEpochMilli(archive.createdAtMillis).atZone(ZoneId.systemDefault()),
            ),
            style = MaterialTheme.typography.titleSmall,
        )
    }
}
