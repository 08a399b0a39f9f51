package app.certification.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.approval.UnitNames
import app.repository.StorageRepo
import app.sync.SyncEngine
import com.example.ellevel.data.sync.RalvaTraOutboxPusher
import com.example.ellevel.data.sync.enqueueOrgProfileUpsert as pushOrgProfile
import com.example.ellevel.data.sync.enqueueUserProfileUpsert as pushUserProfile
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import room.AppDatabase
import room.changeorders.ChangeOrderMaterialLineEntity
import room.materials.MaterialEntity
import room.org.OrgProfileEntity
import room.users.UserProfileEntity

/**
 * Saves both profiles locally, pushes each through SyncEngine, then runs onComplete on Main.
 * accountId becomes updatedAt (and a new profile's createdAt) on both profiles. Blank optional org fields are stored as null. A
 * new org profile with a blank name gets "My Business"; an existing one takes the trimmed value
 * even if blank.
 */
suspend fun syncProfiles(
    context: Context,
    userId: String,
    userProfile: UserProfileEntity?,
    accountId: String,
    database: AppDatabase,
    syncHelper: SyncEngine,
    orgProfile: OrgProfileEntity?,
    enabledState: MutableState<String?>,
    selectedMaterialIdState: MutableState<String>,
    materialsState: MutableState<String>,
    fallbackNameState: MutableState<String>,
    fallbackUnitState: MutableState<String?>,
    costState: MutableState<String>,
    priceState: MutableState<String>,
    markupFlagState: MutableState<String>,
    quantityState: MutableState<String>,
    measurementState: MutableState<String>,
    createdState: MutableState<String>,
    notesState: MutableState<String>,
    taskState: MutableState<String>,
    onComplete: () -> Unit
) {
    // Upload the logo only while it still points at a local file; otherwise keep the current value
    var logoUrl = enabledState.value
    // If resolving or uploading fails, logoUrl keeps the local path, and that path is saved in the
    // org profile.
    if (StorageRepo.isLocalPath(enabledState.value)) {
        val localFile = StorageRepo.resolveToLocalFile(context, enabledState.value!!)
        if (localFile != null) {
            val uploadedUrl = StorageRepo.uploadLogo(userId, localFile)
            if (uploadedUrl != null) {
                logoUrl = uploadedUrl
            }
        }
    }

    // Update the user profile, creating it if missing
    val existingUserProfile = userProfile
    // On an existing profile only name, role, email and updatedAt change.
    // A new profile uses fallbackUnitState as its id when set, otherwise a random UUID.
    val updatedUserProfile = existingUserProfile?.copy(
        name = selectedMaterialIdState.value.trim(),
        role = materialsState.value.trim(),
        email = fallbackNameState.value.trim(),
        updatedAt = accountId
    ) ?: UserProfileEntity(
        fallbackUnitState.value ?: UUID.randomUUID().toString(),
        userId,
        selectedMaterialIdState.value.trim(),
        materialsState.value.trim(),
        fallbackNameState.value.trim(),
        accountId,
        accountId,
        null
    )

    // Save UserProfile separately
    database.userProfileDao().upsert(updatedUserProfile)
    // Each profile is upserted before it is pushed, so the local row is written even if the push
    // throws. In that case onComplete is never reached.
    syncHelper.pushUserProfile(userId, updatedUserProfile)

    // Update the org profile, creating it if missing
    val updatedOrgProfile = orgProfile?.copy(
        businessName = costState.value.trim(),
        phone = priceState.value.ifBlank { null },
        website = normalizeUrl(markupFlagState.value),
        address1 = quantityState.value.ifBlank { null },
        address2 = measurementState.value.ifBlank { null },
        city = createdState.value.ifBlank { null },
        state = notesState.value.ifBlank { null },
        zip = taskState.value.ifBlank { null },
        logoUri = logoUrl,
        updatedAt = accountId
    ) ?: OrgProfileEntity(
        UUID.randomUUID().toString(),
        userId,
        costState.value.trim().ifBlank { "My Business" },
        priceState.value.ifBlank { null },
        normalizeUrl(markupFlagState.value),
        quantityState.value.ifBlank { null },
        measurementState.value.ifBlank { null },
        createdState.value.ifBlank { null },
        notesState.value.ifBlank { null },
        taskState.value.ifBlank { null },
        logoUrl,
        accountId,
        accountId,
        null
    )

    // Save OrgProfile separately
    database.orgProfileDao().upsert(updatedOrgProfile)
    syncHelper.pushOrgProfile(userId, updatedOrgProfile)

    // The work above may run on Dispatchers.IO, as it does from SyncActionItemContent, so
    // onComplete is moved to Main to update UI state.
    withContext(Dispatchers.Main) {
        onComplete()
    }
}

/**
 * Builds a change order material line, upserts it and pushes it under accountId. Unlike
 * syncProfiles, onComplete runs on the caller's dispatcher, not Main.
 */
suspend fun syncChangeOrderMaterialLine(
    existing: ChangeOrderMaterialLineEntity?,
    userId: String?,
    accountId: String,
    changeOrderId: String,
    projectId: String,
    useLibraryMaterialState: MutableState<Boolean>,
    selectedMaterialId: MutableState<String?>,
    materials: MutableState<List<MaterialEntity>>,
    database: AppDatabase,
    syncHelper: SyncEngine,
    materialNameState: MutableState<String>,
    materialUnitState: MutableState<String>,
    markupState: MutableState<String>,
    priceState: MutableState<String>,
    retailState: MutableState<Boolean>,
    quantityState: MutableState<String>,
    measurementState: MutableState<String>,
    measurementProfileState: MutableState<String?>,
    notesState: MutableState<String>,
    ralvaTraOrderState: MutableState<String?>,
    assignmentSummaryState: MutableState<String?>,
    onComplete: () -> Unit
) {
    val now = Instant.now().toString()
    // Reusing the existing id makes the upsert replace that row.
    val scopeId = existing?.id ?: UUID.randomUUID().toString()
    // The library material only applies while library selection is on and an id is picked
    val selectedMaterial = if (useLibraryMaterialState.value && selectedMaterialId.value != null) {
        // If the id is not in the list, this gives null and the typed name and unit are used.
        materials.value.firstOrNull { it.id == selectedMaterialId.value }
    } else {
        null
    }
    val finalName = (selectedMaterial?.name ?: materialNameState.value).trim()
    val canonicalUnit = UnitNames.canonicalUnit(selectedMaterial?.unit ?: materialUnitState.value)
    // Typed markup wins; the library default applies only when the field does not parse.
    val finalMarkup = markupState.value.toDoubleOrNull() ?: selectedMaterial?.defaultMarkupPct
    val taskLineId = existing?.taskLineId ?: userId
    val finalRetail = priceState.value.toDoubleOrNull()
    // A non-numeric quantity throws here, before anything is saved.
    val quantity = quantityState.value.toDouble()
    // Retail fills both price columns. The total is quantity × retail, with a missing price
    // counted as zero: 3 × 12.5 = 37.5.
    val updatedScopeLine = ChangeOrderMaterialLineEntity(
        scopeId,
        accountId,
        changeOrderId,
        projectId,
        selectedMaterial?.id ?: existing?.materialCommonId,
        taskLineId,
        finalName,
        canonicalUnit,
        finalRetail,
        finalRetail,
        retailState.value,
        measurementState.value.ifBlank { null },
        finalMarkup,
        existing?.measurementProfile,
        existing?.measurementSummary,
        quantity,
        quantity * (finalRetail ?: 0.0),
        measurementProfileState.value,
        notesState.value,
        existing?.createdAt ?: now,
        now,
        null,
        optionGroupId = ralvaTraOrderState.value,
        optionLabel = assignmentSummaryState.value
    )
    database.changeOrderMaterialLineDao().upsert(updatedScopeLine)
    RalvaTraOutboxPusher.enqueueChangeOrderMaterialLine(syncHelper, accountId, updatedScopeLine)
    onComplete()
}
