/*
 * Draws a full-width Save button that writes both profiles from the screen's field states. A click
 * sets syncing, takes one timestamp and launches syncProfiles on the IO dispatcher, which uploads
 * a local logo, upserts and pushes the user profile and then the org profile, and calls onSave on
 * Main. While syncing is true the button is disabled.
 */
package app.certification.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.sync.SyncEngine
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import room.AppDatabase
import room.org.OrgProfileEntity
import room.users.UserProfileEntity

/**
 * Arguments reach syncProfiles by position, not by name. titleState is read as the logo path.
 * addressState, phoneState and emailState become the user's name, role and email.
 * selectedMaterialId is the id for a new user profile. logoState becomes the business name.
 * unitState, costState, priceState, markupState, quantityState, notesState and NTextField become
 * phone, website, address1, address2, city, state and zip.
 */
@Composable
fun LazyItemScope.SyncActionItemContent(
    onSave: () -> Unit,
    syncHelper: SyncEngine,
    context: Context,
    scope: CoroutineScope,
    titleState: MutableState<String?>,
    tag: String,
    addressState: MutableState<String>,
    phoneState: MutableState<String>,
    emailState: MutableState<String>,
    logoState: MutableState<String>,
    unitState: MutableState<String>,
    costState: MutableState<String>,
    priceState: MutableState<String>,
    markupState: MutableState<String>,
    quantityState: MutableState<String>,
    notesState: MutableState<String>,
    NTextField: MutableState<String>,
    syncing: MutableState<Boolean>,
    database: AppDatabase,
    orgProfile: OrgProfileEntity?,
    userProfile: UserProfileEntity?,
    selectedMaterialId: MutableState<String?>
) {
    // syncing is set to true before the launch, so the button is disabled at once and a second
    // click cannot start another save. This code never sets it back to false.
    Button(
        onClick = {
            syncing.value = true
            val now = Instant.now().toString()
            scope.launch(Dispatchers.IO) {
                // tag is passed as userId and the click timestamp as accountId, so that timestamp
                // becomes updatedAt on both profiles. onSave runs on Main after both pushes.
                syncProfiles(
                    context,
                    tag,
                    userProfile,
                    now,
                    database,
                    syncHelper,
                    orgProfile,
                    titleState,
                    addressState,
                    phoneState,
                    emailState,
                    selectedMaterialId,
                    logoState,
                    unitState,
                    costState,
                    priceState,
                    markupState,
                    quantityState,
                    notesState,
                    NTextField,
                    onSave
                )
            }
        },
        modifier = Modifier.fillMaxWidth(1f).height(48.dp),
        enabled = !syncing.value
    ) {
        // The label comes from the same syncing flag that sets enabled, so the disabled button
        // reads "Saving...".
        Text(if (syncing.value) "Saving..." else "Save")
    }
}
