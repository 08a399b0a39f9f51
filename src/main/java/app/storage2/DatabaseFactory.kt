package app.storage2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.repository.StorageRepo

/**
 * The profile form's logo picker result (kind 4), written from its call in OrgProfileScreen: the
 * picked image is copied into the app's files and [logo] points at the copy (Save uploads it);
 * when it cannot be read, [logoError] says so and the logo stays as it was.
 */
fun DatabaseFactory(
    context: Context,
    logo: MutableState<String?>,
    logoError: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
): (Uri?) -> Unit = { uri ->
    if (uri != null) {
        val copy = StorageRepo.copyAttachmentToFiles(context, uri)
        if (copy != null) {
            logo.value = copy.absolutePath
            logoError.value = null
        } else {
            logoError.value = "Couldn't read that image."
        }
    }
}
