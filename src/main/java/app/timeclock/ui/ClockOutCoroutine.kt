package app.timeclock.ui

import android.content.Context
import android.util.Log
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import app.account.migration.DatabaseHolder
import app.account.migration.DemoLoginService
import app.auth.AuthRepository
import app.auth2.AccountRepairTask
import app.auth2.SessionEmailTask
import app.billing.JobRepository
import app.kiosk.session.PermissionState
import app.preferences.AppPreferences
import app.repository.CutListService
import app.repository.TimeClockRepository
import app.sync.SyncEngine
import com.example.ellevel.data.sync.enqueueMaterialDelete
import io.github.jan.supabase.SupabaseClient
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import room.AppDatabase
import room.cutlist.CutListEntity
import room.cutlist.CutListItemEntity
import room.jobs.JobMaterialEntity
import room.jobs.JobPricingItemEntity
import room.optiongroups.OptionGroupDao
import room.optiongroups.OptionGroupEntity
import room.optiongroups.OptionGroupSelectionDao
import room.optiongroups.OptionGroupSelectionEntity
import room.schedule.CrewMemberEntity

object ClockOutCoroutine {

    // Entries of the selected crew member, or of every listed crew member when none is selected.
    suspend fun collectCrewEntries(
        timeClock: TimeClockRepository,
        accountId: String,
        startDate: String,
        endDate: String,
        selectedCrewId: MutableState<String?>,
        crewMembers: MutableState<List<CrewMemberEntity>>,
    ) = if (selectedCrewId.value != null) {
        timeClock.entryDao.listByCrewAndDateRange(accountId, selectedCrewId.value!!, startDate, endDate)
    } else {
        // This runs one query per crew member, and the results are concatenated in crew list
        // order.
        crewMembers.value.flatMap { crewMember ->
            timeClock.entryDao.listByCrewAndDateRange(
                accountId,
                crewMember.id,
                startDate,
                endDate
            )
        }
    }

    suspend fun clockOutWithLocation(
        appContext: Context,
        timeClock: TimeClockRepository,
        accountId: String,
        crewId: String,
        permissions: PermissionState,
        banner: SnackbarHostState,
        onDone: () -> Unit,
        notesText: MutableState<String>,
        isSubmitting: MutableState<Boolean>,
    ) {
        try {
            var latitude: Double? = null
            var longitude: Double? = null
            var storedAddress: String? = null
            // A result of 0 means the permission is granted. Either fine or coarse access is
            // enough. Without both, the location fields stay null and clock-out still goes ahead.
            if (ContextCompat.checkSelfPermission(appContext, "android.permission.ACCESS_FINE_LOCATION") == 0
                || ContextCompat.checkSelfPermission(appContext, "android.permission.ACCESS_COARSE_LOCATION") == 0
            ) {
                withContext(Dispatchers.IO) {
                    // Fills in the current location, if one can be found.
                    val fix = LocationFetcher(appContext).fetch()
                    if (fix != null) {
                        latitude = fix.latitude
                        longitude = fix.longitude
                        storedAddress = fix.address
                    }
                }
            }
            val text = notesText.value
            // Blank notes are stored as null rather than as whitespace.
            val notes = if (text.isBlank()) null else text
            timeClock.clockOut(
                accountId,
                crewId,
                notes,
                latitude,
                longitude,
                storedAddress,
                permissions.crewAdd
            )
            banner.showSnackbar("Clocked out")
            onDone()
        } catch (e: Exception) {
            Log.e("ClockOutNotesScreen", "Clock-out failed", e)
            // The flag is reset only on failure, so the user can retry. On success, onDone takes
            // over.
            isSubmitting.value = false
            banner.showSnackbar("Clock-out failed: " + e.message)
        }
    }

    // Soft-deletes pricing items and materials that no longer match the job's option selections.
    suspend fun cleanJobOptions(
        jobId: String,
        categoryId: String,
        repo: JobRepository,
    ) {
        val materialDao = repo.jobMaterialDao
        val dao1: OptionGroupDao = repo.database.optionGroupDao()
        val dao2: OptionGroupSelectionDao = repo.database.optionGroupSelectionDao()
        // All soft-deletes and queued sync deletes in one run share this timestamp.
        val now = Instant.now().toString()
        val active: List<OptionGroupEntity> =
            dao1.listForJobOnce(jobId, categoryId)
        // With no option groups for this job and category, there is nothing to prune.
        if (active.isEmpty()) return
        val gIds = ArrayList<String>(active.size)
        for (optionGroup in active) gIds.add(optionGroup.id)
        val activeSelections: List<OptionGroupSelectionEntity> = dao2.getByGroupIds(jobId, gIds)
        // If a group has more than one selection, the last one listed wins.
        val selByGroup = LinkedHashMap<String, OptionGroupSelectionEntity>()
        for (sel in activeSelections) {
            selByGroup[sel.optionGroupId] = sel
        }
        val pricingItems: List<JobPricingItemEntity> =
            repo.jobPricingItemDao.listByJobActive(jobId, categoryId).first()
        val activeMaterials: List<JobMaterialEntity> =
            materialDao.listByJobActive(jobId, categoryId).first()
        val taskGroups = ArrayList<String>()
        for (optionGroupSelection in activeSelections) {
            val selectedTaskId = optionGroupSelection.selectedTaskId
            if (selectedTaskId != null) {
                taskGroups.add(selectedTaskId)
            }
        }
        val idsToRemove = ArrayList<String>()
        // Only task groups that have a selection are pruned. A task group with no selection keeps
        // all its pricing items.
        for (group in active.filter { it.groupLevel == "task" }) {
            val sgoSel = selByGroup[group.id]
            if (sgoSel == null) continue
            for (elem in pricingItems.filter {
                it.optionGroupId == group.id && it.id != sgoSel.selectedTaskId
            }) {
                idsToRemove.add(elem.id)
            }
        }
        // The planner deletes the unselected pricing items and reports the dependent ids it
        // removed, by table. Those materials must not be soft-deleted or enqueued a second time.
        val cascade = repo.cascadeDeletePlanner.deleteCascade(jobId, "job_pricing_items", idsToRemove)
        // Materials already removed by the pricing-item cascade are skipped below.
        val cascadedMaterials = (cascade.deletedIds["job_materials"] ?: emptyList()).toSet()
        for (grp in active.filter { it.groupLevel == "material" }) {
            val parentTaskOptionId = grp.parentTaskOptionId
            // A material group whose parent task option is not among the selected tasks loses all
            // its materials, whatever material is selected in it. The check against the group's
            // own selection below is skipped.
            if (parentTaskOptionId != null && !taskGroups.contains(parentTaskOptionId)) {
                for (mat in activeMaterials.filter {
                    it.optionGroupId == grp.id && !cascadedMaterials.contains(it.id)
                }) {
                    materialDao.softDelete(jobId, mat.id, now)
                    enqueueMaterialDelete(repo.syncEngine, jobId, mat.id, now)
                }
                continue
            }
            val sel = selByGroup[grp.id]
            if (sel == null) continue
            for (material in activeMaterials.filter {
                it.optionGroupId == grp.id && !cascadedMaterials.contains(it.id)
            }) {
                if (material.id != sel.selectedMaterialId) {
                    materialDao.softDelete(jobId, material.id, now)
                    enqueueMaterialDelete(repo.syncEngine, jobId, material.id, now)
                }
            }
        }
    }

    suspend fun CoroutineScope.initSession(
        authRepo: AuthRepository,
        fallbackAccountId: String,
        appContext: Context,
        holder: DatabaseHolder,
        onAuthorized: (String) -> Unit,
        accountIdState: MutableState<String>,
        database: AppDatabase,
        client: SupabaseClient,
        syncEngine: SyncEngine,
        showMigration: MutableState<Boolean>,
    ) {
        // The access token, or the fallback when there is none, is used as the account id below.
        val n: String = authRepo.getAccessToken() ?: fallbackAccountId
        accountIdState.value = n
        DemoLoginService.initialize(appContext)
        // These tasks run in the caller's scope and are not awaited, so authorization can finish
        // before they do.
        launch(Dispatchers.IO) {
            AccountRepairTask(database, n, fallbackAccountId, client, syncEngine).run()
        }
        // The session email task runs only when a value other than the fallback was obtained.
        if (fallbackAccountId != n) {
            launch(Dispatchers.IO) {
                SessionEmailTask(client, appContext, n).run()
            }
        }
        val migrationDismissed = AppPreferences.getInstance(appContext).migrationDismissed
            .map { it == true }
            .first()
        showMigration.value = if (n == "local-default" || migrationDismissed) {
            false
        } else {
            withContext(Dispatchers.IO) { holder.hasPendingMigration() }
        }
        // While the migration prompt is shown, the account is not made active and onAuthorized is
        // not called.
        if (showMigration.value) return
        DemoLoginService.setActiveAccount(appContext, n)
        onAuthorized(n)
    }

    suspend fun addCutListItem(
        service: CutListService,
        accountId: String,
        list: CutListEntity,
        quantityText: MutableState<String>,
        lengthFeetText: MutableState<String>,
        lengthInchesText: MutableState<String>,
        widthFeetText: MutableState<String>,
        widthInchesText: MutableState<String>,
        items: State<List<CutListItemEntity>>,
        labelText: MutableState<String>,
        notesText: MutableState<String>,
        unitIndex: MutableIntState,
    ) {
        // Blank or non-numeric quantity falls back to 1. Blank dimension fields become null.
        val quantity = quantityText.value.toIntOrNull() ?: 1
        val lengthFeet = lengthFeetText.value.toIntOrNull()
        val lengthInches = lengthInchesText.value.toIntOrNull()
        val widthFeet = widthFeetText.value.toIntOrNull()
        val widthInches = widthInchesText.value.toIntOrNull()
        // The new item goes after the current last one. Sort orders 1 and 4 give 5, and an empty
        // list gives 1.
        val maxSortOrder: Int = (items.value.maxOfOrNull { it.sortOrder } ?: 0) + 1
        val labelValue = labelText.value
        val label = if (labelValue.isBlank()) null else labelValue
        val notesValue = notesText.value
        val notes = if (notesValue.isBlank()) null else notesValue
        service.addItem(
            accountId,
            list,
            maxSortOrder,
            label,
            quantity,
            lengthFeet,
            lengthInches,
            widthFeet,
            widthInches,
            notes,
            unitIndex.intValue
        )
        // The form resets only after addItem returns. If it throws, the typed values stay in
        // place.
        quantityText.value = "1"
        lengthFeetText.value = ""
        lengthInchesText.value = ""
        widthFeetText.value = ""
        widthInchesText.value = ""
        labelText.value = ""
        notesText.value = ""
        unitIndex.intValue = 0
    }
}
