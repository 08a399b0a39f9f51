/*
 * Sends generated documents out of the app in three ways: a share chooser for one PDF, an email
 * chooser with one or more PDFs attached, or a background send through SendEmailCoroutine. Both
 * chooser paths first check DatabaseFlags.isResetEnabled(), and when it is set they show a toast
 * and return without starting any activity. The background path moves the call onto the IO
 * dispatcher and hands back its Result to the suspending caller.
 */
package app.send

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.certification.ui.SendEmailCoroutine
import app.help.DatabaseFlags
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

object ShareHelper {
    /**
     * Returns the object itself, so callers that read instance and callers that use ShareHelper
     * directly reach the same singleton.
     */
    val instance: ShareHelper get() = this

    /**
     * Decoding with this instance accepts keys the target class lacks and relaxed JSON syntax, and
     * encoding produces indented output.
     */
    val json = Json {
        prettyPrint = true
        ignoreUnknownKeys = true
        isLenient = true
    }

    fun sharePdf(context: Context, pdfUri: Uri) {
        // In sample-data mode the toast replaces the share sheet entirely, so no Uri permission is
        // ever granted.
        if (DatabaseFlags.isResetEnabled()) {
            Toast.makeText(
                context,
                "This is sample data, so nothing leaves the app. Open the document to see it here.",
                Toast.LENGTH_LONG
            ).show()
            return
        }
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, pdfUri)
            // Lets the app picked in the chooser read the content Uri, which it could not open
            // otherwise.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, "Share PDF"))
    }

    /**
     * Sends the email through the backend's send-email function as the signed-in user, with each
     * attachment's bytes and file name. The reply-to address goes out as the sender.
     */
    suspend fun sendEmailInBackground(
        accessToken: String,
        toEmail: String,
        subject: String,
        body: String,
        fromEmail: String? = null,
        replyToEmail: String?,
        bccEmail: String? = null,
        attachments: List<Pair<ByteArray, String>>
    ): Result<Unit> = withContext(Dispatchers.IO) {
        // The sender argument takes fromEmail when set, else replyToEmail, else an empty string;
        // with fromEmail null and a reply-to given, the reply-to is sent.
        SendEmailCoroutine().sendEmail(
            attachments,
            toEmail,
            subject,
            body,
            fromEmail ?: replyToEmail ?: "",
            null,
            bccEmail,
            accessToken
        )
    }

    fun sendEmail(
        context: Context,
        pdfUris: List<Uri>,
        toEmail: String,
        subject: String,
        body: String
    ) {
        if (DatabaseFlags.isResetEnabled()) {
            Toast.makeText(
                context,
                "This is sample data, so nothing leaves the app. Open the document to see it here.",
                Toast.LENGTH_LONG
            ).show()
            return
        }
        // Only a list of exactly one Uri uses ACTION_SEND; an empty list goes to the multiple
        // branch with an empty stream list, so pdfUris[0] is never read on it.
        val intent = if (pdfUris.size == 1) {
            Intent(Intent.ACTION_SEND).apply {
                type = "message/rfc822"
                putExtra(Intent.EXTRA_EMAIL, arrayOf(toEmail))
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, body)
                putExtra(Intent.EXTRA_STREAM, pdfUris[0])
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                type = "message/rfc822"
                putExtra(Intent.EXTRA_EMAIL, arrayOf(toEmail))
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, body)
                // The extra needs an ArrayList, so the list is copied into one before it is
                // attached.
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(pdfUris))
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }
        context.startActivity(Intent.createChooser(intent, "Send email"))
    }
}
