// cleanJobOptions, initSession and addCutListItem of app.timeclock.ui.ClockOutCoroutine (moved out of
// ClockOutCoroutine.kt). Nothing calls them.

    // Soft-deletes pricing items and materials that no longer match the job's option selections.
    suspend fun cleanJobOptions(
        jobId: String,
        categoryId: String,
        repo: JobRepository,
    ) {
        val materialDao = repo.jobMaterialDao
        val dao1: OptionGroupDao = repo.database.optionGroupDao()
        val dao2: OptionGroupSelectionDao = repo.database.optionGroupSelectionDao()
        // Every soft delete below stamps this same time, taken once here. So all rows removed in
        // one call share one deletion timestamp, and it matches what is queued for sync.
        val now = Instant.now().toString()
        val active: List<OptionGroupEntity> =
            dao1.listForJobOnce(jobId, categoryId)
        // With no option groups for this job and category there is nothing to compare against, so
        // nothing is deleted.
        if (active.isEmpty()) return
        val gIds = ArrayList<String>(active.size)
        for (optionGroup in active) gIds.add(optionGroup.id)
        val activeSelections: List<OptionGroupSelectionEntity> = dao2.getByGroupIds(jobId, gIds)
        // Keeps one selection per group id. If two selections share a group, the later one in the
        // list wins.
        val selByGroup = LinkedHashMap<String, OptionGroupSelectionEntity>()
        for (sel in activeSelections) {
            selByGroup[sel.optionGroupId] = sel
        }
        // first() takes the flow's current list once and does not follow later changes; the
        // material list below is read the same way.
        val pricingItems: List<JobPricingItemEntity> =
            repo.jobPricingItemDao.listByJobActive(jobId, categoryId).first()
        val activeMaterials: List<JobMaterialEntity> =
            materialDao.listByJobActive(jobId, categoryId).first()
        // Collects the selected task ids from every selection, whatever its group's level. A
        // material group whose parent task option is outside this set loses all its materials
        // below.
        val taskGroups = ArrayList<String>()
        for (optionGroupSelection in activeSelections) {
            val selectedTaskId = optionGroupSelection.selectedTaskId
            if (selectedTaskId != null) {
                taskGroups.add(selectedTaskId)
            }
        }
        val idsToRemove = ArrayList<String>()
        // In each task-level group that has a selection, every pricing item except the selected
        // task is removed. A group with items A, B and C and selectedTaskId B removes A and C. A
        // selection whose selectedTaskId is null removes all three. Groups with no selection keep
        // every item.
        for (group in active.filter { it.groupLevel == "task" }) {
            val sgoSel = selByGroup[group.id]
            if (sgoSel == null) continue
            for (elem in pricingItems.filter {
                it.optionGroupId == group.id && it.id != sgoSel.selectedTaskId
            }) {
                idsToRemove.add(elem.id)
            }
        }
        // Pricing items go through the cascade planner, which reports what else it deleted per
        // table. Its job_materials ids are the materials the passes below must not delete a second
        // time.
        val cascade = repo.cascadeDeletePlanner.deleteCascade(jobId, "job_pricing_items", idsToRemove)
        // Materials already removed by the pricing-item cascade are skipped below.
        val cascadedMaterials = (cascade.deletedIds["job_materials"] ?: emptyList()).toSet()
        for (grp in active.filter { it.groupLevel == "material" }) {
            val parentTaskOptionId = grp.parentTaskOptionId
            // A material group whose parent task option is not selected is emptied outright,
            // whatever its own selection says. The loop then moves on to the next group.
            if (parentTaskOptionId != null && !taskGroups.contains(parentTaskOptionId)) {
                for (mat in activeMaterials.filter {
                    it.optionGroupId == grp.id && !cascadedMaterials.contains(it.id)
                }) {
                    // Each material is soft-deleted locally first, then queued for sync with the
                    // same id and timestamp.
                    materialDao.softDelete(jobId, mat.id, now)
                    enqueueMaterialDelete(repo.syncEngine, jobId, mat.id, now)
                }
                continue
            }
            val sel = selByGroup[grp.id]
            // A material group with no selection keeps all its materials.
            if (sel == null) continue
            for (material in activeMaterials.filter {
                it.optionGroupId == grp.id && !cascadedMaterials.contains(it.id)
            }) {
                // Only the selected material survives. A null selectedMaterialId removes every
                // material in the group.
                if (material.id != sel.selectedMaterialId) {
                    materialDao.softDelete(jobId, material.id, now)
                    enqueueMaterialDelete(repo.syncEngine, jobId, material.id, now)
                }
            }
        }
    }

    /**
     * As an extension on CoroutineScope, the two background tasks it launches belong to the
     * caller's scope and are cancelled with it. The function itself does not wait for them.
     */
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
        // The session's user id, or the fallback when there is none, is the account id below.
        val n: String = authRepo.getUserId() ?: fallbackAccountId
        // Published before any task starts, so anything reading accountIdState already sees the
        // chosen id.
        accountIdState.value = n
        DemoLoginService.initialize(appContext)
        // The repair task runs in the background on the IO dispatcher; the migration check below
        // does not wait for it.
        launch(Dispatchers.IO) {
            AccountRepairTask(database, n, fallbackAccountId, client, syncEngine).run()
        }
        // The email task runs only when the account id differs from the fallback, that is, when
        // the session supplied its own user id.
        if (fallbackAccountId != n) {
            launch(Dispatchers.IO) {
                SessionEmailTask(client, appContext, n).run()
            }
        }
        // Reads the stored flag once. A null value counts as not dismissed.
        val migrationDismissed = AppPreferences.getInstance(appContext).migrationDismissed
            .map { it == true }
            .first()
        // No check is made for the local-default account or a dismissed prompt. Otherwise the
        // holder is asked, on the IO dispatcher, whether a migration is pending.
        showMigration.value = if (n == "local-default" || migrationDismissed) {
            false
        } else {
            withContext(Dispatchers.IO) { holder.hasPendingMigration() }
        }
        // While the migration prompt is to be shown, the account is neither made active nor passed
        // to onAuthorized.
        if (showMigration.value) return
        // The active account is set before onAuthorized runs, so the callback already finds it in
        // place.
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
        // A blank or non-numeric quantity becomes 1. "0" or a negative number passes through
        // unchanged.
        val quantity = quantityText.value.toIntOrNull() ?: 1
        // Blank or non-numeric dimensions become null rather than 0.
        val lengthFeet = lengthFeetText.value.toIntOrNull()
        val lengthInches = lengthInchesText.value.toIntOrNull()
        val widthFeet = widthFeetText.value.toIntOrNull()
        val widthInches = widthInchesText.value.toIntOrNull()
        // The next sort order is one past the highest present. Existing orders 1 and 4 give 5, and
        // an empty list gives 1.
        val maxSortOrder: Int = (items.value.maxOfOrNull { it.sortOrder } ?: 0) + 1
        val labelValue = labelText.value
        // Blank labels and notes are stored as null, not as empty text.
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
        // The form resets to its defaults only after addItem returns. If addItem throws, the typed
        // values stay for another try.
        quantityText.value = "1"
        lengthFeetText.value = ""
        lengthInchesText.value = ""
        widthFeetText.value = ""
        widthInchesText.value = ""
        labelText.value = ""
        notesText.value = ""
        unitIndex.intValue = 0
    }
