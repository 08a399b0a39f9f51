/*
 * Two suspend helpers for a certification screen. One fills Compose state holders from a stored
 * certification record. The other encodes attachments as Base64, posts an email payload as JSON to
 * a backend function, and turns the reply into a Result. loadCertification sets isLoaded only
 * after every field is copied, so later calls leave the user's edits alone. sendEmail returns any
 * exception thrown inside its try block as a failed Result instead of throwing.
 */
package app.certification.ui


import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import android.net.Uri
import android.util.Base64
import android.util.Log
import com.ellevel.app.send.EmailAttachment
import com.ellevel.app.send.EmailPayload
import app.help.DatabaseFlags
import com.example.ellevel.BuildConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.encodeToString
import network.EmailJson
import room.users.CertificationEntity
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.util.regex.Pattern

class SendEmailCoroutine {

    // Copies the stored certification into the editable fields once.
    suspend fun loadCertification(
        isLoaded: MutableState<Boolean>,
        certifications: State<CertificationEntity?>,
        name: MutableState<String>,
        issuer: MutableState<String>,
        number: MutableState<String>,
        dateIssued: MutableState<LocalDate?>,
        expirationDate: MutableState<LocalDate?>,
        notes: MutableState<String>,
        attachmentUri: MutableState<Uri?>
    ) {
        // A null record leaves isLoaded false, so a later call made once the record arrives still
        // fills the fields.
        if (!isLoaded.value && certifications.value != null) {
            val cert = certifications.value!!
            name.value = cert.name.orEmpty()
            issuer.value = cert.issuer.orEmpty()
            number.value = cert.number.orEmpty()
            // Stored dates must be ISO-8601 text in yyyy-MM-dd form; a malformed string makes
            // LocalDate.parse throw, which is not caught here.
            dateIssued.value = cert.dateIssued?.let { LocalDate.parse(it) }
            expirationDate.value = cert.expirationDate?.let { LocalDate.parse(it) }
            notes.value = cert.notes.orEmpty()

            // Parse the stored attachment URI, if any
            attachmentUri.value = cert.attachmentUri?.let { Uri.parse(it) }

            // If any parse above throws, this line is not reached, and the next call retries the
            // whole copy.
            isLoaded.value = true
        }
    }

    // Posts the email to the edge function; a 2xx reply only counts as sent when its body says "ok": true.
    suspend fun sendEmail(
        attachments: List<Pair<ByteArray, String>>,
        backendTo: String,
        subject: String,
        emailBody: String,
        backendFrom: String,
        backendCc: String?,
        backendBcc: String?,
        authToken: String,
        html: String? = null,
    ): Result<Unit> {
        // Nothing is sent while this flag is set.
        if (DatabaseFlags.isResetEnabled()) {
            // The caller gets the same success as for a real send, so a skipped send cannot be
            // told apart from one that went out.
            return Result.success(Unit)
        }
        return try {
            // NO_WRAP keeps each Base64 string on one line with no newlines. An empty list becomes
            // null rather than an empty list.
            val attachmentList = if (attachments.isNotEmpty()) {
                attachments.map { (bytes, fileName) ->
                    EmailAttachment(Base64.encodeToString(bytes, Base64.NO_WRAP), fileName)
                }
            } else {
                null
            }
            // Arguments are positional, so their order must match the EmailPayload constructor.
            // Blank cc or bcc values such as "  " become null.
            val payload = EmailPayload(
                backendTo,
                subject,
                emailBody,
                backendFrom,
                backendCc?.takeIf { it.isNotBlank() },
                backendBcc?.takeIf { it.isNotBlank() },
                attachmentList,
                html,
            )
            val requestBody = EmailJson.json.encodeToString(payload)
            val connection = URL(BuildConfig.SUPABASE_URL + "/functions/v1/send-email")
                .openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Authorization", "Bearer $authToken")
            connection.setRequestProperty("Content-Type", "application/json")
            // The use block writes the body and then closes the stream; reading responseCode
            // afterwards waits for the server's reply.
            connection.outputStream.use { it.write(requestBody.toByteArray(Charsets.UTF_8)) }

            val responseCode = connection.responseCode
            val responseBody = runCatching {
                // errorStream can be null, and any read failure falls back to "".
                val stream = if (responseCode in 200..299) connection.inputStream else connection.errorStream
                stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: ""
            }.getOrDefault("")

            Log.d("MailgunSend", "to=$backendTo HTTP=$responseCode body=${responseBody.take(500)}")
            if (responseCode in 200..299) {
                // The pattern allows whitespace and searches the whole body, so {"ok" : true}
                // matches and {"ok":false} does not.
                if (!Pattern.compile("\"ok\"\\s*:\\s*true").matcher(responseBody).find()) {
                    Log.w("MailgunSend", "2xx but no ok:true in body \u2014 treating as failure")
                    return Result.failure(IllegalStateException("Edge function response: $responseBody"))
                }
                Result.success(Unit)
            } else {
                Log.w("MailgunSend", "Non-2xx from edge function (HTTP $responseCode) \u2014 treating as failure")
                Result.failure(IllegalStateException("Edge function HTTP $responseCode: $responseBody"))
            }
        } catch (e: Throwable) {
            // Failures from building the URL, serializing the payload or the network, for example
            // having no connection, end up here.
            Log.e("MailgunSend", "Send threw before a response was parsed", e)
            Result.failure(e)
        }
    }
}
