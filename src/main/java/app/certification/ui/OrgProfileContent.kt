/*
 * Builds the profile form's list content and the small effect and callback lambdas the profile
 * screen wires up. OrgProfileContent returns a LazyListScope extension for the caller to run
 * inside a lazy list. Every field reads and writes a MutableState the caller owns, so the form
 * itself keeps only the remembered syncing flag of the Save item. OrgProfileStateEffect copies the
 * stored org profile into the business fields once, guarded by seeded. CutListFieldLambdas fetches
 * the signed-in user's id, and ExpandedToggle writes the role menu's expanded flag. Save appears
 * only while the user name is non-blank and nameError is false.
 */
package app.certification.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth.AuthRepository
import app.sync.SyncEngine
import kotlinx.coroutines.CoroutineScope
import room.AppDatabase
import room.org.OrgProfileEntity
import room.users.UserProfileEntity

/**
 * The user and business profile form (OrgProfileScreen's list), written from its call: the user's
 * name, email and role, the business name, phone, website and address, the logo (picked through
 * [pickLogo], removed with "Remove logo"), and Save (SyncActionItemContent), which stores both
 * profiles, queues them for sync and goes back. A blank user name shows [nameError] and no Save.
 */
fun OrgProfileContent(
    name: MutableState<String>,
    role: MutableState<String>,
    email: MutableState<String>,
    businessName: MutableState<String>,
    phone: MutableState<String>,
    website: MutableState<String>,
    address1: MutableState<String>,
    address2: MutableState<String>,
    city: MutableState<String>,
    state: MutableState<String>,
    zip: MutableState<String>,
    pickLogo: ManagedActivityResultLauncher<Array<String>, Uri?>,
    logo: MutableState<String?>,
    logoError: MutableState<String?>,
    user: UserProfileEntity?,
    org: OrgProfileEntity?,
    context: Context,
    scope: CoroutineScope,
    accountId: String,
    syncEngine: SyncEngine,
    onBack: () -> Unit,
    nameError: MutableState<Boolean>,
    database: AppDatabase,
    userId: MutableState<String?>,
): LazyListScope.() -> Unit = {
    item { Text("User", style = MaterialTheme.typography.titleSmall) }
    item {
        // Each edit recomputes nameError, so a name of only spaces such as "  " marks the field
        // red and also hides Save in the last item.
        OutlinedTextField(
            value = name.value,
            onValueChange = { name.value = it; nameError.value = it.isBlank() },
            label = { Text("User name") },
            isError = nameError.value,
            modifier = Modifier.fillMaxWidth(),
        )
    }
    item { ProfileField(email, "Email") }
    item { RoleSelector(role.value) { role.value = it } }
    item { Text("Business", style = MaterialTheme.typography.titleSmall) }
    item { ProfileField(businessName, "Business name") }
    item { ProfileField(phone, "Business phone") }
    item { ProfileField(website, "Website (https://...)") }
    item { ProfileField(address1, "Street address") }
    item { ProfileField(address2, "Address 2 (optional)") }
    item { ProfileField(city, "City") }
    item { ProfileField(state, "State") }
    item { ProfileField(zip, "ZIP") }
    item {
        // A null logo and a blank logo both read as "No logo"; any other value is shown as the
        // stored text.
        Text(if (logo.value.isNullOrBlank()) "No logo" else "Logo: ${logo.value}")
        // The error line appears only while logoError holds a message.
        logoError.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = { pickLogo.launch(arrayOf("image/*")) }) { Text("Choose logo") }
            if (!logo.value.isNullOrBlank()) {
                // Clearing logo to null makes this button disappear on the next recomposition and
                // the row switch to "No logo".
                TextButton(onClick = { logo.value = null }) { Text("Remove logo") }
            }
        }
    }
    item {
        // Both checks are needed because nameError changes only on an edit, so a name that starts
        // blank would otherwise still show Save before the first keystroke.
        if (nameError.value || name.value.isBlank()) {
            Text("Enter a user name to save.", color = MaterialTheme.colorScheme.error)
        } else {
            // The flag is remembered inside the else branch, so it leaves composition whenever the
            // name goes blank and starts again as false when Save comes back.
            val syncing = remember { mutableStateOf(false) }
            SyncActionItemContent(
                onBack, syncEngine, context, scope, logo, accountId, name, role, email,
                businessName, phone, website, address1, address2, city, state, zip, syncing,
                database, org, user, userId,
            )
        }
    }
}

/**
 * A plain bound text field with no validation: every keystroke goes straight into the caller's
 * state.
 */
@androidx.compose.runtime.Composable
private fun ProfileField(value: MutableState<String>, label: String) {
    OutlinedTextField(
        value = value.value,
        onValueChange = { value.value = it },
        label = { Text(label) },
        modifier = Modifier.fillMaxWidth(),
    )
}

/** Seeds the business fields once from the stored org profile ([seeded] keeps later rows from overwriting edits). */
fun OrgProfileStateEffect(
    org: OrgProfileEntity?,
    seeded: MutableState<Boolean>,
    businessName: MutableState<String>,
    phone: MutableState<String>,
    website: MutableState<String>,
    address1: MutableState<String>,
    address2: MutableState<String>,
    city: MutableState<String>,
    state: MutableState<String>,
    zip: MutableState<String>,
    logo: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
): suspend CoroutineScope.() -> Unit = {
    if (org != null && !seeded.value) {
        // Only businessName is copied as is; every optional text column below falls back to an
        // empty string through orEmpty, so no field ever holds null.
        businessName.value = org.businessName
        phone.value = org.phone.orEmpty()
        website.value = org.website.orEmpty()
        address1.value = org.address1.orEmpty()
        address2.value = org.address2.orEmpty()
        city.value = org.city.orEmpty()
        state.value = org.state.orEmpty()
        zip.value = org.zip.orEmpty()
        // The logo is copied unchanged, so a stored null logo leaves the form showing "No logo".
        logo.value = org.logoUri
        // Set last, after every field is filled, so that a later emission of the org row finds
        // seeded true and does not overwrite what the user has typed since.
        seeded.value = true
    }
}

/** Loads the signed-in user's id into [userId] (kind 1, the profile form's). */
fun CutListFieldLambdas(
    auth: AuthRepository,
    userId: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
): suspend CoroutineScope.() -> Unit = {
    userId.value = auth.getUserId()
}

/** The role menu's expanded toggle (kind 2): opens or closes the menu as the box asks. */
fun ExpandedToggle(expanded: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") kind: Int): (Boolean) -> Unit = {
    expanded.value = it
}
