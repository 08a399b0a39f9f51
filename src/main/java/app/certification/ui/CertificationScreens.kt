/*
 * Shows one certification, read once from the local database, with its optional fields, an
 * attachment button and Back and Edit actions. Navigation is left to the callbacks: onBack, onEdit
 * with the certification id, and onOpenAttachment with a resolved Uri. Resolving a stored
 * attachment runs in a coroutine tied to this composition.
 */
package app.certification.ui

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.repository.StorageRepo
import kotlinx.coroutines.launch
import room.AppDatabase
import room.users.CertificationEntity

/** The certification's own screen (`user/cert/{certId}`): its details, its attachment (opened in the document viewer) and Edit. */
object CertificationScreens {
    @Composable
    fun CertificationDetail(
        organizationId: String,
        certificationId: String,
        onBack: () -> Unit,
        onEdit: (String) -> Unit,
        onOpenAttachment: (android.net.Uri) -> Unit,
    ) {
        val context = LocalContext.current
        // remember keeps one database handle across recompositions instead of fetching it on each
        // one.
        val db = remember { AppDatabase.get(context) }
        val scope = rememberCoroutineScope()
        var certification by remember { mutableStateOf<CertificationEntity?>(null) }
        // Keyed on certificationId only, so a new id reloads the row but a change to
        // organizationId alone does not. The read is one-shot: later edits to the row appear only
        // when the effect runs again, and a null result leaves the loading text showing.
        LaunchedEffect(certificationId) { certification = db.certificationDao().getByIdOnce(organizationId, certificationId) }
        // Copying the delegated state into a local val lets the null check below smart-cast it,
        // which a delegated property does not allow.
        val cert = certification
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (cert == null) {
                Text("Loading…")
                // Returning from the Column lambda ends its content early, so while loading
                // neither the fields nor the Back and Edit buttons are drawn.
                return@Column
            }
            Text(cert.name, style = MaterialTheme.typography.titleLarge)
            // Each optional field gets its own labelled line only when it is non-null; absent
            // fields leave no gap.
            cert.issuer?.let { Text("Issuer: $it") }
            cert.number?.let { Text("Number: $it") }
            cert.dateIssued?.let { Text("Issued: $it") }
            cert.expirationDate?.let { Text("Expires: $it") }
            cert.notes?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
            val attachment = cert.attachmentUri
            if (attachment != null) {
                // A stored path is fetched from Storage into the cache first; a picked file that
                // was never uploaded opens in place.
                OutlinedButton(onClick = {
                    scope.launch {
                        val uri = if (StorageRepo.isLocalPath(attachment)) android.net.Uri.parse(attachment)
                        else StorageRepo.cacheCertAttachment(context, attachment)
                        // A null Uri from the Storage fetch is reported with a toast, and the
                        // viewer is not opened.
                        if (uri == null) {
                            Toast.makeText(context, "Could not open the attachment", Toast.LENGTH_SHORT).show()
                        } else {
                            onOpenAttachment(uri)
                        }
                    }
                }) { Text("Open attachment") }
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onBack) { Text("Back") }
                // Edit passes the id of the certification currently loaded.
                Button(onClick = { onEdit(cert.id) }) { Text("Edit") }
            }
        }
    }
}
