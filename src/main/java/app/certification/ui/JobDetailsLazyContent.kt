/*
 * Turns a set of Compose state holders, lists and callbacks into LazyColumn items for one of three
 * screens, and the constructor that was called decides which screen. Each constructor stores its
 * arguments in a shared pool of loosely typed fields and fixes mode. invoke then casts those
 * fields back to the types that same constructor stored, so a field's meaning depends on mode.
 * Mode 0 adds a fixed run of unkeyed items that ends in a category-list block. Mode 1 lays out a
 * change order by room, task and material, then adds totals. Mode 2 shows an estimate either
 * expanded into rooms, tasks, materials and option groups or collapsed into snapshot lines, then
 * adds totals, and each kind of keyed row gets its own key prefix.
 */
package app.certification.ui

import Y.s5_2
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.approval.EmailSendController
import app.approval.SendGuardHandler
import app.ralvatra.JobScreenLambda
import app.callbacks.DigitLabelContent
import app.callbacks.ListGetter
import app.changeorders.ui.ChangeOrderDetailContent
import app.changeorders.ui.ChangeOrderTotalsCard
import app.changeorders.ui.MaterialLineItemContent
import app.changeorders.ui.QuantityColumns
import app.common.LocalCharSource
import app.estimate.ui.EstimateSectionHeaders
import app.estimate.ui.EstimateSnapshotLine
import app.estimate.ui.JobItemComparator
import app.estimate.ui.MaterialItemRow
import app.estimate.ui.OptionGroupHeader
import app.estimate.ui.PricingItemRow
import app.inventory.composables.MaterialLineContent
import app.pricing.ChangeOrderTotals
import app.rooms.groupByRoom
import app.actions.DetailSectionLambda
import app.sync.SyncEngine
import app.timeclock.ui.ClockScreenSlots
import app.timeclock.ui.RecordItemRenderer
import app.ui.customer.PropertySelector
import app.persistent.d_2
import kotlinx.coroutines.CoroutineScope
import room.AppDatabase
import room.changeorders.ChangeOrderMaterialLineEntity
import room.changeorders.ChangeOrderTaskLineEntity
import room.jobs.JobMaterialEntity
import room.jobs.JobPricingItemEntity
import room.optiongroups.OptionGroupEntity
import room.org.OrgProfileEntity
import room.users.UserProfileEntity
import java.text.NumberFormat

// Builds the LazyColumn items of one of three screens; [mode] selects which one.
class JobDetailsLazyContent : (LazyListScope) -> Unit {
    /**
     * Set by the constructor: 0 by the one taking a LocalCharSource and AppDatabase, 1 by the one
     * taking task groups and change order totals, and 2 by the one taking a State source and a
     * material Map. invoke sends any value other than 0 or 1 to the estimate branch.
     */
    val mode: Int
    /**
     * This slot and the other untyped slots (changeOrderState through formatter, db, listA, listB,
     * viewModel and dataSource) hold different objects per mode. For example, callback is a
     * LocalCharSource in mode 0 but a (Any?) -> Unit in modes 1 and 2. invoke casts each slot
     * using its mode constructor's mapping, so changing what a constructor stores means changing
     * the matching cast. Because generic types are erased, a mismatch may only throw
     * ClassCastException later, when an element is used.
     */
    val callback: Any?
    val changeOrderState: Any?
    val filterText: Any?
    val secondaryInput: Any?
    val auxState: Any?
    val extraState: Any?
    val formatter: Any?
    val scope: CoroutineScope
    /**
     * Passed unchanged to the header content of every mode and to CategoryListLambda in mode 0. It
     * is never part of an item key.
     */
    val jobId: String
    /**
     * Holds an AppDatabase in modes 0 and 1, but in mode 2 it holds the material map handed to
     * every MaterialItemRow.
     */
    val db: Any?
    val context: Context
    /**
     * Used by all three modes. Mode 0 gives it to the first ClockScreenSlots item and to
     * CategoryListLambda, mode 1 to ChangeOrderDetailContent, and mode 2 to MaterialLineContent
     * and the totals JobScreenLambda.
     */
    val materialsState: MutableState<*>
    /**
     * priceState and optionState are only forwarded, to slot items and CategoryListLambda in mode
     * 0 and to the header content in modes 1 and 2. invoke never reads their values.
     */
    val priceState: MutableState<*>
    val optionState: MutableState<*>
    /**
     * In mode 2 its value must be a Boolean and chooses between the expanded breakdown and the
     * collapsed snapshot lists. In modes 0 and 1 it is only forwarded.
     */
    val expandedState: MutableState<*>
    /**
     * In mode 2 its value is read as List<JobPricingItemEntity>. Items without an option group
     * become task rows grouped by room, and items with one are listed under their task-level
     * group.
     */
    val pricingItemsState: MutableState<*>
    /**
     * Only forwarded, in mode 2 together with leftState to each PricingItemRow. invoke never reads
     * its value.
     */
    val rightState: MutableState<*>
    /**
     * In mode 1 its value must be a List and is half of the check that decides whether
     * quantityRemaining appears. In mode 2 it goes to PricingItemRow, and in mode 0 to a
     * MaterialDeleteDialog and CategoryListLambda.
     */
    val leftState: MutableState<*>
    /**
     * In mode 1 its List value is the other half of the quantityRemaining check. In collapsed mode
     * 2 its List value supplies the snapshot material lines, one lazy item per element.
     */
    val extraListState: MutableState<*>
    /**
     * listA is a MutableState in modes 0 and 2 (in collapsed mode 2 its List value supplies the
     * extra lines) but the raw task-group list in mode 1. listB is likewise a state in modes 0 and
     * 2 but the List<ChangeOrderMaterialLineEntity> of loose lines in mode 1.
     */
    val listA: Any?
    val listB: Any?
    val sourceState: State<*>
    /**
     * A MutableState in mode 0, a String handed to ChangeOrderDetailContent in mode 1, and the
     * SendGuardHandler in mode 2. dataSource likewise moves between a MutableState, a
     * SendGuardHandler and a callback.
     */
    val viewModel: Any?
    val dataSource: Any?

    constructor(
        materialsState: MutableState<*>,
        priceState: MutableState<*>,
        optionState: MutableState<*>,
        expandedState: MutableState<*>,
        pricingItemsState: MutableState<*>,
        rightState: MutableState<*>,
        leftState: MutableState<*>,
        extraListState: MutableState<*>,
        listA: MutableState<*>,
        listB: MutableState<*>,
        sourceState: MutableState<*>,
        localCharSource: LocalCharSource,
        changeOrderState: MutableState<*>,
        filterText: MutableState<*>,
        userProfile: UserProfileEntity,
        orgProfile: OrgProfileEntity,
        context: Context,
        scope: CoroutineScope,
        jobId: String,
        syncEngine: SyncEngine,
        action: () -> Unit,
        viewModel: MutableState<*>,
        database: AppDatabase,
        dataSource: MutableState<*>
    ) {
        // Profile, sync and database screen. The slot assignments below define exactly what the
        // mode 0 branch of invoke casts back.
        mode = 0
        this.materialsState = materialsState
        this.priceState = priceState
        this.optionState = optionState
        this.expandedState = expandedState
        this.pricingItemsState = pricingItemsState
        this.rightState = rightState
        this.leftState = leftState
        this.extraListState = extraListState
        this.listA = listA
        this.listB = listB
        this.sourceState = sourceState
        // Non-state arguments go into generic slots: the LocalCharSource into callback, the user
        // profile into secondaryInput, the org profile into auxState, the sync engine into
        // extraState, the action into formatter and the database into db.
        callback = localCharSource
        this.changeOrderState = changeOrderState
        this.filterText = filterText
        secondaryInput = userProfile
        auxState = orgProfile
        this.context = context
        this.scope = scope
        this.jobId = jobId
        extraState = syncEngine
        formatter = action
        this.viewModel = viewModel
        db = database
        this.dataSource = dataSource
    }

    /**
     * Called with the LazyColumn's scope, and adds items in display order, so the order of the
     * item and items calls is the on-screen order. It reads the .value of several states while
     * building, so the layout reflects their values at the moment of the call.
     */
    override fun invoke(listScope: LazyListScope) {
        // The branches share no work. Each reads only the slots its constructor filled, with the
        // types that constructor stored.
        when (mode) {
            0 -> {
                // These casts restore the mode 0 types. None of these values is read here; they
                // are only passed on to item content.
                val listAState = listA as MutableState<*>
                val listBState = listB as MutableState<*>
                val sourceMutableState = sourceState as MutableState<*>
                val localCharSource = callback as LocalCharSource
                val changeOrderMutableState = changeOrderState as MutableState<*>
                val filterState = filterText as MutableState<*>
                val userProfile = secondaryInput as UserProfileEntity
                val orgProfile = auxState as OrgProfileEntity
                val syncEngine = extraState as SyncEngine
                val action = formatter as () -> Unit
                val viewModelState = viewModel as MutableState<*>
                val database = db as AppDatabase
                val dataSourceState = dataSource as MutableState<*>

                // No mode 0 item has a key, so Compose identifies each by position. Inserting or
                // removing an item here shifts the identity of every item after it.
                listScope.item(content = Cancelled.leadingItem)
                // Each item from here to the record renderer wraps one state, in a fixed order.
                // The order is materials, price and option, then after the separator and title:
                // expanded, pricing items, right, left, extra list, listA, listB and source.
                listScope.item(
                    content = d_2(ClockScreenSlots(materialsState, 24), true, 70613392)
                )
                listScope.item(
                    content = d_2(ClockScreenSlots(priceState, 25), true, -1743179311)
                )
                listScope.item(
                    content = d_2(ClockScreenSlots(optionState, 26), true, 737995282)
                )
                // Separator and section title are fixed item contents from Cancelled. They split
                // the first three state items from the rest.
                listScope.item(content = Cancelled.separatorItem)
                listScope.item(content = Cancelled.sectionTitleItem)
                listScope.item(
                    content = d_2(ClockScreenSlots(expandedState, 27), true, -408415531)
                )
                listScope.item(
                    content = d_2(ClockScreenSlots(pricingItemsState, 28), true, 2072759062)
                )
                listScope.item(
                    content = d_2(ClockScreenSlots(rightState, 29), true, 258966359)
                )
                // leftState, extraListState and listA get MaterialDeleteDialog content instead of
                // ClockScreenSlots.
                listScope.item(
                    content = d_2(MaterialDeleteDialog(leftState, 0), true, -1554826344)
                )
                listScope.item(
                    content = d_2(MaterialDeleteDialog(extraListState, 1), true, 1283944274)
                )
                listScope.item(
                    content = d_2(MaterialDeleteDialog(listAState, 2), true, -529848429)
                )
                listScope.item(
                    content = d_2(ClockScreenSlots(listBState, 20), true, 1951326164)
                )
                listScope.item(
                    content = d_2(ClockScreenSlots(sourceMutableState, 21), true, 137533461)
                )
                // Receives the LocalCharSource with the change order and filter states and becomes
                // one unkeyed item after the state items.
                val recordItemRenderer = RecordItemRenderer(
                    localCharSource,
                    changeOrderMutableState,
                    filterState,
                    1
                )
                listScope.item(
                    content = d_2(recordItemRenderer, true, -1676259242)
                )

                // Receives every state the earlier items use, plus the database, sync engine, both
                // profiles, jobId, scope and the action. It therefore works on the same state
                // objects as the items above it.
                val lambda = CategoryListLambda(
                    action,
                    syncEngine,
                    context,
                    changeOrderMutableState,
                    materialsState,
                    priceState,
                    optionState,
                    expandedState,
                    pricingItemsState,
                    rightState,
                    leftState,
                    extraListState,
                    listAState,
                    listBState,
                    sourceMutableState,
                    viewModelState,
                    dataSourceState,
                    jobId,
                    scope,
                    database,
                    orgProfile,
                    userProfile
                )
                listScope.item(
                    content = d_2(lambda, true, 804915351)
                )
                // Cancelled.trailingItem always ends the mode 0 list.
                listScope.item(content = Cancelled.trailingItem)
            }
            // Change order layout, in order: header content, then per-room task lines each
            // followed by their own material lines, then the loose material lines, then quantity
            // labels and the totals card.
            1 -> {
                // These casts match the mode 1 constructor. The List and Map casts check only the
                // container, so wrong element types fail later, when a property such as id is
                // read.
                val taskGroups = listA as List<Pair<String, List<ChangeOrderTaskLineEntity>>>
                val materialLines = listB as List<ChangeOrderMaterialLineEntity>
                val emailSendController = changeOrderState as EmailSendController
                val filter = filterText as String
                val database = db as AppDatabase
                val viewModelText = viewModel as String
                val sendGuardHandler = dataSource as SendGuardHandler
                // Both callbacks are only handed to the header content. Nothing else in this
                // branch uses them.
                val onCallback = callback as (Any?) -> Unit
                val onSecondaryCallback = secondaryInput as (Any?) -> Unit
                val map = auxState as Map<String, List<ChangeOrderMaterialLineEntity>>
                val format = extraState as NumberFormat
                val totals = formatter as ChangeOrderTotals

                // The header content is added first and has no key. It receives the email and
                // send-guard helpers along with both callbacks.
                listScope.item(
                    content = d_2(
                        ChangeOrderDetailContent(
                            sourceState,
                            scope,
                            emailSendController,
                            jobId,
                            filter, database, viewModelText, sendGuardHandler, context,
                            onCallback,
                            materialsState,
                            priceState,
                            optionState,
                            onSecondaryCallback,
                            expandedState,
                            pricingItemsState,
                            rightState
                        ), true, -1607847971
                    )
                )

                // Room header keys use the pair's position, not its room name. With groups A then
                // B, A's header is room-0 and B's is room-1, so reordering the pairs swaps which
                // header owns which key.
                for ((index, pair) in taskGroups.withIndex()) {
                    val (roomName, taskLines) = pair
                    listScope.item(
                        key = "room-$index",
                        content = d_2(
                            DigitLabelContent(roomName, 7),
                            true,
                            -320441510
                        )
                    )
                    // Task lines keep the order given inside each pair; nothing here sorts them.
                    // Their task- keys use the line id, so ids must be unique across all rooms.
                    for (taskLine in taskLines) {
                        val detailKey = "task-${taskLine.id}"
                        val taskRowLambda = DetailSectionLambda(7, taskLine, format)
                        listScope.item(
                            key = detailKey,
                            content = d_2(taskRowLambda, true, 1611791997)
                        )
                        // Looks up this task's material lines by task id, and a task with no entry
                        // in the map gets no material rows. LazyColumn rejects duplicate keys, so
                        // each material line may appear under at most one task in the map.
                        for (materialLine in map[taskLine.id].orEmpty()) {
                            val materialKey = "taskmat-${materialLine.id}"
                            val materialLineLambda =
                                MaterialLineItemContent(materialLine, totals, format, 0)
                            listScope.item(
                                key = materialKey,
                                content = d_2(materialLineLambda, true, 191288962)
                            )
                        }
                    }
                }

                // Loose material lines get their header only when there is at least one. They use
                // the mat- prefix while task-attached lines use taskmat-, so the same line id in
                // both places does not clash.
                if (materialLines.isNotEmpty()) {
                    listScope.item(content = QuantityColumns.quantityOrdered)
                    for (materialLine in materialLines) {
                        val materialKey = "mat-${materialLine.id}"
                        val materialLineLambda =
                            MaterialLineItemContent(materialLine, totals, format, 1)
                        listScope.item(
                            key = materialKey,
                            content = d_2(materialLineLambda, true, -332058691)
                        )
                    }
                }

                // Reads the current values of leftState and extraListState, which must be Lists.
                // quantityRemaining is added only when both are empty; a single non-empty list is
                // enough to omit it.
                if ((leftState.value as List<*>).isEmpty() &&
                    (extraListState.value as List<*>).isEmpty()
                ) {
                    listScope.item(content = QuantityColumns.quantityRemaining)
                }
                // quantityUnit and the totals card always end the mode 1 list, even when there are
                // no task or material lines.
                listScope.item(content = QuantityColumns.quantityUnit)
                listScope.item(
                    content = d_2(ChangeOrderTotalsCard(totals, format), true, 1621344021)
                )
            }
            else -> {
                // These casts follow the mode 2 constructor. optionGroupsState and
                // jobMaterialsState hold lists of OptionGroupEntity and JobMaterialEntity, db
                // holds the material map, and formatter holds the NumberFormat.
                val emailSendController = changeOrderState as EmailSendController
                val filter = filterText as String
                val sendGuardHandler = viewModel as SendGuardHandler
                val dataCallback = dataSource as (Any?) -> Unit
                val onCallback = callback as (Any?) -> Unit
                val snackbarState = secondaryInput as s5_2
                val optionGroupsState = auxState as State<*>
                val jobMaterialsState = extraState as State<*>
                val format = formatter as NumberFormat
                val materialMap = db as Map<*, *>
                val listAState = listA as MutableState<*>
                val listBState = listB as MutableState<*>

                // The header content comes first in both the expanded and collapsed views.
                val materialLineLambda = MaterialLineContent(
                    sourceState,
                    scope, emailSendController, jobId, filter, sendGuardHandler, context,
                    dataCallback, materialsState,
                    onCallback, snackbarState,
                    priceState,
                    optionState
                )
                listScope.item(
                    content = d_2(materialLineLambda, true, -3535081)
                )

                // The value must be a Boolean. True builds the full breakdown from the three
                // entity lists; false shows the collapsed snapshot lines.
                if (expandedState.value as Boolean) {
                    // Whether any option groups exist decides three things: the task section
                    // header, the group-based filtering of direct materials, and the option group
                    // sections at the end.
                    val emptyOptionsGroup = (optionGroupsState.value as List<*>).isEmpty()
                    // Indexes job materials by task id. Materials whose taskId is null or blank
                    // are left out here and become the direct materials below. The !! cannot fail
                    // because null and blank ids are filtered out first.
                    val pricingByTask = (jobMaterialsState.value as List<JobMaterialEntity>)
                        .filter { !it.taskId.isNullOrBlank() }
                        .groupBy { materials -> materials.taskId!! }
                    // Direct materials belong to no task. With option groups present they are
                    // filtered further before being shown.
                    val directJobMaterials = (jobMaterialsState.value as List<JobMaterialEntity>)
                        .filter { it.taskId.isNullOrBlank() }
                        .sortedWith(JobItemComparator(0))
                    if (!emptyOptionsGroup) {
                        listScope.item(content = EstimateSectionHeaders.taskSectionHeader)
                    }
                    // Only pricing items outside any option group are listed by room. Grouped
                    // items appear later under their task-level group's section.
                    val sortedPricingItems = (pricingItemsState.value as List<JobPricingItemEntity>)
                        .filter { it.optionGroupId == null }
                        .sortedWith(JobItemComparator(1))
                    // groupByRoom splits the sorted items into named rooms, and the rooms are
                    // listed in the order it returns them.
                    val rooms = groupByRoom(PropertySelector(16), sortedPricingItems)
                    for ((index, room) in rooms.withIndex()) {
                        val (roomName, roomItems) = room
                        // As in mode 1, these header keys use the room's position. In this mode
                        // the room- prefix is used by no other kind of row.
                        listScope.item(
                            key = "room-$index",
                            content = d_2(
                                DigitLabelContent(roomName, 9),
                                true,
                                1941540095
                            )
                        )
                        // Each task row is followed directly by its materials: first those without
                        // an option group, then one block per option group.
                        for (jobPricingItemEntity in roomItems) {
                            val groupKey = "task-${jobPricingItemEntity.id}"
                            val taskRowLambda =
                                PricingItemRow(jobPricingItemEntity, format, rightState, leftState, 0)
                            listScope.item(
                                key = groupKey,
                                content = d_2(
                                    taskRowLambda,
                                    true,
                                    -1189963485
                                )
                            )
                            // Materials for this task come from the taskId index. A task with none
                            // gets only its row.
                            val taskMaterials = pricingByTask[jobPricingItemEntity.id].orEmpty()
                            // Ungrouped materials use the mat- key prefix. Grouped ones use
                            // cmatgrp- for the group header and cmatopt- for each material.
                            val unscopedPairs = taskMaterials
                                .filter { it.optionGroupId == null }
                                .sortedWith(JobItemComparator(3))
                            val scopedMaterials = taskMaterials
                                .filter { it.optionGroupId != null }
                            for (jobMaterialEntity in unscopedPairs) {
                                val materialKey = "mat-${jobMaterialEntity.id}"
                                listScope.item(
                                    key = materialKey,
                                    content = d_2(
                                        MaterialItemRow(materialMap, jobMaterialEntity, format, 0),
                                        true,
                                        1307175763
                                    )
                                )
                            }
                            if (scopedMaterials.isNotEmpty()) {
                                // groupBy keeps the order in which groups first appear among this
                                // task's materials. Group blocks therefore follow the material
                                // order, not the order of the option group list.
                                val groupedPairs = scopedMaterials.groupBy { it.optionGroupId!! }
                                for ((groupId, groupedPairList) in groupedPairs) {
                                    // find returns null when no option group has this id. The
                                    // header is still added and receives the null.
                                    val group = (optionGroupsState.value as List<OptionGroupEntity>)
                                        .find { it.id == groupId }
                                    // The key joins group id and task id, so one group under two
                                    // tasks keeps distinct keys. For example, group G under tasks
                                    // 5 and 9 yields cmatgrp-G-5 and cmatgrp-G-9.
                                    val pairKey = "cmatgrp-$groupId-${jobPricingItemEntity.id}"
                                    listScope.item(
                                        key = pairKey,
                                        content = d_2(
                                            OptionGroupHeader(group, 0),
                                            true,
                                            1771384153
                                        )
                                    )
                                    // Materials inside a group are sorted apart from the ungrouped
                                    // ones, with their own comparator.
                                    for (jobMaterialEntity in groupedPairList.sortedWith(JobItemComparator(4))) {
                                        val jobMaterialKey = "cmatopt-${jobMaterialEntity.id}"
                                        listScope.item(
                                            key = jobMaterialKey,
                                            content = d_2(
                                                MaterialItemRow(
                                                    jobMaterialEntity,
                                                    materialMap,
                                                    format,
                                                    1
                                                ), true, 68169609
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // With option groups present, direct materials are dropped here only when their
                    // group is neither task-level nor used by a listed task's material. Those are
                    // listed under their group by the "gmat2-" loop below.
                    // Without groups, every direct material is shown.
                    val filteredDirectMaterials =
                        if (!emptyOptionsGroup) {
                            // Example: G1 is task-level, G2 and G3 are not; an ungrouped task has
                            // a material in G2. Direct materials are D1 with no group, D2 in G2
                            // and D3 in G3. taskLevelIds is {G1} and usedGroupIds is {G2}. So D1
                            // and D2 stay in the standalone list, and D3 is dropped here and shown
                            // later in G3's own section.
                            val taskLevelIds = (optionGroupsState.value as List<OptionGroupEntity>)
                                .filter { group -> group.groupLevel == "task" }
                                .map { group -> group.id }
                                .toSet()
                            // Only tasks that are ungrouped or belong to a task-level group count.
                            // Materials of tasks in other option groups do not mark their groups
                            // as used.
                            val usedGroupIds = (pricingItemsState.value as List<JobPricingItemEntity>)
                                .filter { item -> item.optionGroupId == null || item.optionGroupId in taskLevelIds }
                                .flatMap { item -> pricingByTask[item.id].orEmpty() }
                                .mapNotNull { materialLine -> materialLine.optionGroupId }
                                .toSet()
                            directJobMaterials.filter { materials ->
                                materials.optionGroupId == null ||
                                    materials.optionGroupId in taskLevelIds ||
                                    materials.optionGroupId in usedGroupIds
                            }
                        } else directJobMaterials
                    // The standalone header appears only when at least one direct material
                    // survives the filter. Those rows use the smat- prefix.
                    if (filteredDirectMaterials.isNotEmpty()) {
                        listScope.item(content = EstimateSectionHeaders.standaloneMaterialsHeader)
                        for (jobMaterialEntity in filteredDirectMaterials) {
                            val materialKey = "smat-${jobMaterialEntity.id}"
                            listScope.item(
                                key = materialKey,
                                content = d_2(
                                    MaterialItemRow(materialMap, jobMaterialEntity, format, 2),
                                    true,
                                    -1544287398
                                )
                            )
                        }
                    }

                    if (!emptyOptionsGroup) {
                        // Option groups already used by materials of listed tasks.
                        val referencedGroupIds = LinkedHashSet<String>()
                        // Uses the same material index as above, restricted to the ungrouped tasks
                        // listed by room.
                        for (jobPricingItemEntity in sortedPricingItems) {
                            referencedGroupIds.addAll(
                                pricingByTask[jobPricingItemEntity.id].orEmpty()
                                    .mapNotNull { materialLine -> materialLine.optionGroupId }
                            )
                        }
                        // Adds the groups used by materials of tasks inside task-level groups.
                        // Together the two passes cover the same tasks as usedGroupIds, so both
                        // sets end up equal.
                        val taskGroups = (optionGroupsState.value as List<OptionGroupEntity>)
                            .filter { group -> group.groupLevel == "task" }
                        for (optionGroupEntity in taskGroups) {
                            val tasksInGroup = (pricingItemsState.value as List<JobPricingItemEntity>)
                                .filter { item -> item.optionGroupId == optionGroupEntity.id }
                            for (jobPricingItemEntity in tasksInGroup) {
                                referencedGroupIds.addAll(
                                    pricingByTask[jobPricingItemEntity.id].orEmpty()
                                        .mapNotNull { materialLine -> materialLine.optionGroupId }
                                )
                            }
                        }
                        // Visits every option group in comparator order. A group gets its own
                        // section when it is task-level or when no listed task's material uses it;
                        // with the sets above, G1 and G3 get sections and G2 does not.
                        for (optionGroupEntity in (optionGroupsState.value as List<OptionGroupEntity>)
                            .sortedWith(JobItemComparator(2))) {
                            if (optionGroupEntity.groupLevel == "task" || !referencedGroupIds.contains(
                                    optionGroupEntity.id
                                )
                            ) {
                                // Section header keys use the group- prefix. Here the header
                                // always receives a real group, unlike the per-task group headers,
                                // which may receive null.
                                val optionGroupKey = "group-${optionGroupEntity.id}"
                                listScope.item(
                                    key = optionGroupKey,
                                    content = d_2(
                                        OptionGroupHeader(optionGroupEntity, 1),
                                        true,
                                        1382023995
                                    )
                                )
                                // A task-level group lists its tasks, each followed by its
                                // materials, like the room layout. It uses the gtask-, gmat-,
                                // matgrp- and gmatopt- prefixes, so these keys differ from the
                                // room layout's.
                                if (optionGroupEntity.groupLevel == "task") {
                                    // Tasks are matched by an optionGroupId equal to this group's
                                    // id. A task-level group with no matching tasks shows only its
                                    // header.
                                    val tasksInGroup = (pricingItemsState.value as List<JobPricingItemEntity>)
                                        .filter { item -> item.optionGroupId == optionGroupEntity.id }
                                    for (jobPricingItemEntity in tasksInGroup.sortedWith(JobItemComparator(5))) {
                                        val taskKey = "gtask-${jobPricingItemEntity.id}"
                                        listScope.item(
                                            key = taskKey,
                                            content = d_2(
                                                PricingItemRow(
                                                    jobPricingItemEntity,
                                                    format,
                                                    rightState,
                                                    leftState,
                                                    1
                                                ), true, -549301939
                                            )
                                        )
                                        val jobMaterialEntities =
                                            pricingByTask[jobPricingItemEntity.id].orEmpty()
                                        val materialsForTask =
                                            jobMaterialEntities.filter { it.optionGroupId == null }
                                        val materialsWithOption =
                                            jobMaterialEntities.filter { it.optionGroupId != null }
                                        for (jobMaterialEntity in materialsForTask.sortedWith(JobItemComparator(7))) {
                                            val materialKey = "gmat-${jobMaterialEntity.id}"
                                            listScope.item(
                                                key = materialKey,
                                                content = d_2(
                                                    MaterialItemRow(
                                                        materialMap,
                                                        jobMaterialEntity,
                                                        format,
                                                        3
                                                    ), true, -1312457859
                                                )
                                            )
                                        }
                                        // Per-task group blocks again follow first appearance
                                        // among the task's materials. The matgrp- key includes the
                                        // task id, so a group used by several tasks keeps distinct
                                        // header keys.
                                        for ((groupId, groupedPairList) in materialsWithOption.groupBy { it.optionGroupId!! }) {
                                            val group = (optionGroupsState.value as List<OptionGroupEntity>)
                                                .find { it.id == groupId }
                                            val pairKey = "matgrp-$groupId-${jobPricingItemEntity.id}"
                                            listScope.item(
                                                key = pairKey,
                                                content = d_2(
                                                    OptionGroupHeader(group, 2),
                                                    true,
                                                    -310989473
                                                )
                                            )
                                            for (jobMaterialEntity in groupedPairList.sortedWith(JobItemComparator(8))) {
                                                val materialKey = "gmatopt-${jobMaterialEntity.id}"
                                                listScope.item(
                                                    key = materialKey,
                                                    content = d_2(
                                                        MaterialItemRow(
                                                            jobMaterialEntity,
                                                            materialMap,
                                                            format,
                                                            4
                                                        ), true, 185251727
                                                    )
                                                )
                                            }
                                        }
                                    }
                                } else if (!referencedGroupIds.contains(optionGroupEntity.id)) {
                                    // Reached only for a group that is not task-level and is
                                    // unused by listed tasks' materials. It lists every job
                                    // material in that group, with or without a taskId, under
                                    // gmat2- keys.
                                    val materialsForGroup = (jobMaterialsState.value as List<JobMaterialEntity>)
                                        .filter { it.optionGroupId == optionGroupEntity.id }
                                    for (jobMaterialEntity in materialsForGroup.sortedWith(JobItemComparator(6))) {
                                        val materialKey = "gmat2-${jobMaterialEntity.id}"
                                        listScope.item(
                                            key = materialKey,
                                            content = d_2(
                                                MaterialItemRow(
                                                    jobMaterialEntity,
                                                    materialMap,
                                                    format,
                                                    5
                                                ), true, -1951800363
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Collapsed view: two header-plus-list sections built from snapshot lists
                    // instead of the entity lists.
                    listScope.item(content = EstimateSectionHeaders.collapsedMaterialsHeader)
                    // The list is read once, and both the item count and the row content use this
                    // same reference, so they agree on size.
                    val snapshotLines = extraListState.value as List<*>
                    // Uses the count form of items. The null key means rows are identified by
                    // index, ListGetter sits in the contentType position, and each row's content
                    // receives its index into snapshotLines.
                    listScope.items(
                        snapshotLines.size,
                        null,
                        ListGetter(28, snapshotLines),
                        d_2(EstimateSnapshotLine(snapshotLines, format, 0), true, 802480018)
                    )
                    listScope.item(content = EstimateSectionHeaders.collapsedExtrasHeader)
                    // Extra lines come from listA's value and are shown the same way, with their
                    // own ListGetter and line content.
                    val extraLines = listAState.value as List<*>
                    listScope.items(
                        extraLines.size,
                        null,
                        ListGetter(29, extraLines),
                        d_2(EstimateSnapshotLine(extraLines, format, 1), true, 802480018)
                    )
                }

                // The totals header and the totals block end mode 2 in both the expanded and
                // collapsed views.
                listScope.item(content = EstimateSectionHeaders.totalsHeader)
                // Receives the expansion state and the same option group, pricing item and job
                // material states read above, plus the listB, materials and listA states.
                listScope.item(
                    content = d_2(
                        JobScreenLambda(
                            format,
                            expandedState,
                            optionGroupsState,
                            pricingItemsState,
                            jobMaterialsState,
                            listBState,
                            materialsState,
                            listAState,
                            1
                        ), true, 1899523807
                    )
                )
            }
        }
    }

    /**
     * Estimate constructor (mode 2). Its slot choices must match the casts in invoke's else
     * branch. For example, sendGuardHandler goes into viewModel here, whereas the change order
     * constructor puts it into dataSource.
     */
    constructor(
        sourceState: State<*>,
        scope: CoroutineScope,
        emailSendController: EmailSendController,
        jobId: String,
        filterText: String,
        sendGuardHandler: SendGuardHandler,
        context: Context,
        dataCallback: (Any?) -> Unit,
        materialsState: MutableState<*>,
        onCallback: (Any?) -> Unit,
        snackbarState: s5_2,
        priceState: MutableState<*>,
        optionState: MutableState<*>,
        expandedState: MutableState<*>,
        optionGroupsState: State<*>,
        jobMaterialsState: State<*>,
        pricingItemsState: MutableState<*>,
        format: NumberFormat,
        rightState: MutableState<*>,
        leftState: MutableState<*>,
        materialMap: Map<*, *>,
        extraListState: MutableState<*>,
        listA: MutableState<*>,
        listB: MutableState<*>
    ) {
        mode = 2
        this.sourceState = sourceState
        this.scope = scope
        changeOrderState = emailSendController
        this.jobId = jobId
        this.filterText = filterText
        viewModel = sendGuardHandler
        this.context = context
        dataSource = dataCallback
        this.materialsState = materialsState
        callback = onCallback
        // The s5_2 argument goes into secondaryInput and is only passed to the header content.
        secondaryInput = snackbarState
        this.priceState = priceState
        this.optionState = optionState
        this.expandedState = expandedState
        // Option groups and job materials arrive as read-only State and are stored in auxState and
        // extraState. invoke reads their values as lists.
        auxState = optionGroupsState
        extraState = jobMaterialsState
        this.pricingItemsState = pricingItemsState
        formatter = format
        this.rightState = rightState
        this.leftState = leftState
        // The material map sits in db, the slot that holds AppDatabase in the other two modes.
        db = materialMap
        this.extraListState = extraListState
        this.listA = listA
        this.listB = listB
    }

    /**
     * Change order constructor (mode 1). taskGroups pairs a room name with its task lines in
     * display order, and map indexes material lines by task id. Both are stored as plain values,
     * not states, in listA and auxState.
     */
    constructor(
        taskGroups: List<Pair<String, List<ChangeOrderTaskLineEntity>>>,
        materialLines: List<ChangeOrderMaterialLineEntity>,
        sourceState: MutableState<*>,
        scope: CoroutineScope,
        emailSendController: EmailSendController,
        jobId: String,
        filterText: String,
        database: AppDatabase,
        viewModel: String,
        sendGuardHandler: SendGuardHandler,
        context: Context,
        onCallback: (Any?) -> Unit,
        materialsState: MutableState<*>,
        priceState: MutableState<*>,
        optionState: MutableState<*>,
        onSecondaryCallback: (Any?) -> Unit,
        expandedState: MutableState<*>,
        pricingItemsState: MutableState<*>,
        rightState: MutableState<*>,
        map: Map<String, List<ChangeOrderMaterialLineEntity>>,
        format: NumberFormat,
        totals: ChangeOrderTotals,
        leftState: MutableState<*>,
        extraListState: MutableState<*>
    ) {
        mode = 1
        listA = taskGroups
        listB = materialLines
        this.sourceState = sourceState
        this.scope = scope
        changeOrderState = emailSendController
        this.jobId = jobId
        this.filterText = filterText
        db = database
        this.viewModel = viewModel
        dataSource = sendGuardHandler
        this.context = context
        callback = onCallback
        this.materialsState = materialsState
        this.priceState = priceState
        this.optionState = optionState
        secondaryInput = onSecondaryCallback
        this.expandedState = expandedState
        this.pricingItemsState = pricingItemsState
        this.rightState = rightState
        // The map, format and totals go into auxState, extraState and formatter. In mode 2 those
        // slots hold option groups, job materials and the format instead.
        auxState = map
        extraState = format
        formatter = totals
        this.leftState = leftState
        this.extraListState = extraListState
    }
}
