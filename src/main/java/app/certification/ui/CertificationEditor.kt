/*
 * A Compose form that creates a new certification or edits an existing one for a user. When an id
 * is given it loads that row from the database and copies it once into saveable form state. The
 * user edits text and date fields and can attach any document through the system picker. Save
 * builds a CertificationEntity from the current fields and runs MultiActionCoroutine inside a
 * coroutine. The `saving` flag disables the button while that runs, and an exception shows a
 * toast.
 */
package app.certification.ui

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.timeclock.ui.MultiActionCoroutine
import app.sync.SyncEngine
import app.ui.DateField
import java.util.UUID
import kotlinx.coroutines.launch
import room.AppDatabase
import room.users.CertificationEntity

@Composable
fun CertificationEditor(
  userId: String?,
  certificationId: String?,
  onCancel: () -> Unit,
  onSaved: (CertificationEntity) -> Unit,
) {
  val context = LocalContext.current
  // remember caches the database handle and the SyncEngine across recompositions, so redrawing the
  // form never builds them again.
  val db = remember { AppDatabase.get(context) }
  val syncEngine = remember { SyncEngine(db) }
  val scope = rememberCoroutineScope()
  // These two use plain remember, so they reset on a configuration change; loaded is fetched again
  // by the effect below, while the form fields survive through rememberSaveable.
  var saving by remember { mutableStateOf(false) }
  var loaded by remember { mutableStateOf<CertificationEntity?>(null) }

  // Load the certification being edited, if any.
  LaunchedEffect(certificationId) {
    // A null certificationId leaves loaded null, so the form treats the entry as new; a null
    // userId is looked up as an empty string.
    loaded = certificationId?.let { db.certificationDao().find(userId.orEmpty(), it) }
  }

  // populated is saveable as well, so after a rotation it is already true when loaded is fetched
  // again.
  var populated by rememberSaveable { mutableStateOf(false) }
  var name by rememberSaveable { mutableStateOf("") }
  var issuer by rememberSaveable { mutableStateOf("") }
  var number by rememberSaveable { mutableStateOf("") }
  var dateIssued by rememberSaveable { mutableStateOf<String?>(null) }
  var expirationDate by rememberSaveable { mutableStateOf<String?>(null) }
  var notes by rememberSaveable { mutableStateOf("") }
  var fileUri by rememberSaveable { mutableStateOf<Uri?>(null) }

  // Copy the loaded certification into the form once.
  LaunchedEffect(loaded) {
    val certification = loaded
    // The guard copies the row only on the first load; after a rotation loaded goes from null back
    // to the row, the effect runs again, but populated is true and the user's unsaved edits are
    // kept.
    if (certification != null && !populated) {
      name = certification.name
      issuer = certification.issuer.orEmpty()
      number = certification.number.orEmpty()
      dateIssued = certification.dateIssued
      expirationDate = certification.expirationDate
      notes = certification.notes.orEmpty()
      // The attachment is stored as text and parsed back into a Uri for the picker state.
      fileUri = certification.attachmentUri?.let(Uri::parse)
      populated = true
    }
  }

  val pickFile = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
    if (uri != null) {
      // Taking a persistable read grant lets the app open the same document URI later, not only
      // while this picker result is live; a cancelled pick returns null and leaves fileUri
      // unchanged.
      context.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
      fileUri = uri
    }
  }

  // Only horizontal safe-drawing insets are applied here; the bottom edge is handled by the
  // keyboard-height spacer at the end.
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal))
      .verticalScroll(rememberScrollState())
      .padding(16.dp),
    verticalArrangement = Arrangement.spacedBy(12.dp),
  ) {
    OutlinedTextField(
      value = name,
      onValueChange = { name = it },
      modifier = Modifier.fillMaxWidth(),
      label = { Text("Certification name") },
    )
    OutlinedTextField(
      value = issuer,
      onValueChange = { issuer = it },
      modifier = Modifier.fillMaxWidth(),
      label = { Text("Issuing organization") },
    )
    OutlinedTextField(
      value = number,
      onValueChange = { number = it },
      modifier = Modifier.fillMaxWidth(),
      label = { Text("Certificate number") },
    )
    // DateField takes a non-null string, so a missing date shows as empty text; whatever DateField
    // reports through the callback is stored.
    DateField(dateIssued ?: "", { dateIssued = it }, "Date issued")
    DateField(expirationDate ?: "", { expirationDate = it }, "Expiration date")
    OutlinedTextField(
      value = notes,
      onValueChange = { notes = it },
      modifier = Modifier.fillMaxWidth(),
      label = { Text("Notes") },
      minLines = 3,
    )
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(12.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      OutlinedButton(onClick = { pickFile.launch(arrayOf("*/*")) }) {
        Text(if (fileUri == null) "Attach file" else "Replace file")
      }
      if (fileUri != null) {
        Text(
          text = fileUri.toString(),
          maxLines = 1,
          style = MaterialTheme.typography.bodySmall,
        )
        // Remove clears only the form state; the persisted URI permission taken on pick is left as
        // it is.
        TextButton(onClick = { fileUri = null }) {
          Text("Remove")
        }
      }
    }
    // enabled is tied to saving, so a second tap cannot launch another save while one is still
    // running.
    Button(
      onClick = {
        scope.launch {
          saving = true
          try {
            // Instant.toString gives ISO-8601 UTC text; the same value is used for updatedAt and,
            // for a new row, createdAt.
            val now = java.time.Instant.now().toString()
            // An edit keeps the loaded id, accountId and createdAt, while a new entry gets a
            // random UUID and takes accountId from userId or an empty string. The mutableStateOf
            // wrappers passed below are new holders, so writes to them do not reach the form
            // fields.
            val certification = CertificationEntity(
              id = loaded?.id ?: UUID.randomUUID().toString(),
              accountId = loaded?.accountId ?: userId.orEmpty(),
              userId = userId.orEmpty(),
              name = name,
              issuer = issuer,
              number = number,
              dateIssued = dateIssued,
              expirationDate = expirationDate,
              notes = notes,
              attachmentUri = fileUri?.toString(),
              createdAt = loaded?.createdAt ?: now,
              updatedAt = now,
            )
            // MultiActionCoroutine kind 2 uploads a picked file to Storage, writes the row and queues
            // it for sync; onSaved runs only after all three succeed. Any exception shows a toast
            // and leaves the form open with its edits intact.
            MultiActionCoroutine(
              context, certification.accountId, certification, now, db, syncEngine, mutableStateOf(fileUri), mutableStateOf(name),
              mutableStateOf(issuer), mutableStateOf(number), mutableStateOf(dateIssued), mutableStateOf(expirationDate), mutableStateOf(notes), onSaved,
            ).invoke(this)
          } catch (e: Exception) {
            // The catch covers building the entity and the whole MultiActionCoroutine call; the
            // form state is not reset.
            Toast.makeText(context, "Could not save certification", Toast.LENGTH_SHORT).show()
          } finally {
            // finally clears saving after both success and failure, so the button becomes enabled
            // again.
            saving = false
          }
        }
      },
      modifier = Modifier.fillMaxWidth(),
      enabled = !saving,
    ) {
      Text(if (saving) "Saving…" else "Save")
    }
    // A spacer as tall as the on-screen keyboard lets the last field and the Save button scroll
    // above it.
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.ime))
  }
}
