// ActionLambda's kinds other than 19 (their constructors and invoke branches, with the file's imports), moved out of ActionLambda.kt as they stood.

import android.content.Context
import app.ralvatra.OrderLine
import app.auth.AuthRepository
import app.billing.JobRepository
import app.billing.JobStatusTransition
import app.changeorders.NavBuilderLambda
import app.cutlist.ui.ItemContentLambda
import app.documents.DocumentStore
import app.kiosk.analytics.Breadcrumbs
import app.materials.ui.TaskContinuation
import app.navigation.BackgroundTaskLambda
import app.navigation.SyncActionCoroutine
import app.pricing.PriceChoice
import app.repository.CutListService
import app.repository.LicensingRepository
import app.repository.OptionGroupCoordinator
import app.repository.ScheduleRepository
import app.tasks.RepositoryCoroutine
import app.workprogress.WorkProgressListener
import app.workprogress.WorkProgressViewModel
import room.AppDatabase
import room.customer.CustomerEntity
import room.cutlist.CutListEntity
import room.estimates.RalvaTraProgressDao
import room.jobs.JobEntity
import room.jobs.JobPricingItemEntity
import room.schedule.AssignmentTypeEntity
import room.schedule.CrewMemberEntity
import room.schedule.SkillEntity
import room.stores.StoreChainEntity
import room.stores.StoreLocationEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.UUID
    /**
     * Generic constructor: state goes into third and the other four slots are assigned by name.
     * The caller's classId must select a branch whose casts match these slots, or invoke fails
     * with a ClassCastException.
     */
    constructor(classId: Int, state: b0.Y_2, first: Any?, second: Any?, fourth: Any?, fifth: Any?) {
        this.classId = classId
        this.first = first
        this.second = second
        this.fourth = fourth
        this.fifth = fifth
        this.third = state
    }


    /**
     * Kind 10, a two-field dialog. confirm may be null, in which case closing only dismisses.
     */
    constructor(
        dismiss: () -> Unit,
        confirm: ((String, String) -> Unit)?,
        dialogVisible: b0.Y_2,
        firstText: b0.Y_2,
        secondText: b0.Y_2
    ) {
        this.classId = 10
        this.second = dismiss
        this.first = confirm
        this.third = dialogVisible
        this.fourth = firstText
        this.fifth = secondText
    }

    /**
     * Kind 7: holds what branch 7 needs to hide the dialog and move jobId to targetStatus.
     */
    constructor(
        jobRepository: JobRepository,
        dialogVisible: b0.Y_2,
        jobId: String,
        targetStatus: String,
        scope: CoroutineScope
    ) {
        this.classId = 7
        this.first = scope
        this.third = dialogVisible
        this.second = jobRepository
        this.fourth = jobId
        this.fifth = targetStatus
    }

    /**
     * Kind 11: hostState, context and state go to the coroutine that branch 11 launches after it
     * hides the dialog.
     */
    constructor(hostState: Y.s5_2, context: Context, dialogVisible: b0.Y_2, state: b0.Y_2, scope: CoroutineScope) {
        this.classId = 11
        this.first = scope
        this.third = dialogVisible
        this.fifth = context
        this.second = hostState
        this.fourth = state
    }

    /**
     * Takes fifth before third and fourth and types those two as b0.Y_2. Callers must pass
     * arguments in this order, not in slot order.
     */
    constructor(first: Any?, second: Any?, fifth: Any?, third: b0.Y_2, fourth: b0.Y_2, classId: Int) {
        this.classId = classId
        this.first = first
        this.second = second
        this.fifth = fifth
        this.third = third
        this.fourth = fourth
    }

    /**
     * Generic constructor that takes the slots in order with classId last. It fits any kind whose
     * branch casts match the values given.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, classId: Int) {
        this.classId = classId
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Kind 16: today and visibleMonth feed the page count in branch 16, viewMode is set and
     * pagerState receives the scroll.
     */
    constructor(today: LocalDate, scope: CoroutineScope, visibleMonth: b0.S0, viewMode: b0.Y_2, pagerState: E.H_2) {
        this.classId = 16
        this.second = today
        this.first = scope
        this.fourth = visibleMonth
        this.third = viewMode
        this.fifth = pagerState
    }

    /**
     * Kind 18: the launched TaskContinuation receives viewModel, context, id and state.
     */
    constructor(
        scope: CoroutineScope,
        viewModel: WorkProgressViewModel,
        context: Context,
        id: String,
        state: b0.Y_2
    ) {
        this.classId = 18
        this.first = scope
        this.second = viewModel
        this.fifth = context
        this.fourth = id
        this.third = state
    }

    /**
     * Kind 20: the store and document id go to the launched coroutine, and dialogVisible is
     * cleared right after the launch.
     */
    constructor(scope: CoroutineScope, context: Context, store: DocumentStore, id: String, dialogVisible: b0.Y_2) {
        this.classId = 20
        this.first = scope
        this.fifth = context
        this.second = store
        this.fourth = id
        this.third = dialogVisible
    }

    /**
     * Kind 9: member is both logged and passed to the launched coroutine. onDone goes to that
     * coroutine rather than being called here.
     */
    constructor(
        member: CrewMemberEntity,
        scope: CoroutineScope,
        licensing: LicensingRepository,
        accountId: String,
        onDone: () -> Unit
    ) {
        this.classId = 9
        this.third = member
        this.first = scope
        this.fourth = licensing
        this.fifth = accountId
        this.second = onDone
    }

    /**
     * Kind 14: choice supplies both the item and the price copied into the states, and
     * pickerVisible is closed afterwards.
     */
    constructor(
        choice: PriceChoice,
        selectedItem: b0.Y_2,
        price: b0.Y_2,
        priceText: b0.Y_2,
        pickerVisible: b0.Y_2
    ) {
        this.classId = 14
        this.first = choice
        this.third = selectedItem
        this.fourth = price
        this.second = priceText
        this.fifth = pickerVisible
    }
            /**
             * Launches a SyncActionCoroutine of kind 6 and returns at once. progress and result
             * are handed to the coroutine, not read here.
             */
            0 -> {
                val scope = first as CoroutineScope
                val onSync = second as () -> Unit
                val progress = third as b0.Y_2
                val result = fourth as b0.Y_2
                val context = fifth as Context
                scope.launch(block = SyncActionCoroutine(onSync, progress, result, context, null, 6))
                Unit
            }
            1 -> {
                val scope = first as CoroutineScope
                val orderLine = second as OrderLine
                val dao = third as RalvaTraProgressDao
                val itemId = fourth as String
                val listener = fifth as WorkProgressListener
                // A fresh random id is made on each call, so two taps start two tasks with
                // distinct progress ids.
                val progressId = UUID.randomUUID().toString()
                scope.launch(block = BackgroundTaskLambda(orderLine, dao, itemId, progressId, listener, null))
                Unit
            }
            2 -> {
                val scope = first as CoroutineScope
                val authRepository = second as AuthRepository
                val context = fifth as Context
                val progress = third as b0.Y_2
                val result = fourth as b0.Y_2
                scope.launch(block = SyncActionCoroutine(authRepository, context, progress, result, null, 11))
                Unit
            }
            3 -> {
                val scope = first as CoroutineScope
                val cutListService = second as CutListService
                val id = fourth as String
                val cutList = fifth as CutListEntity
                val state = third as b0.Y_2
                // The cut list service, id, entity and state all go to ItemContentLambda kind 1,
                // which runs in the launched coroutine.
                scope.launch(block = ItemContentLambda(cutListService, id, cutList, state, null, 1))
                Unit
            }
            4 -> {
                val scope = first as CoroutineScope
                val id = second as String
                val firstState = third as b0.Y_2
                val secondState = fourth as b0.Y_2
                val thirdState = fifth as b0.Y_2
                scope.launch(block = BackgroundTaskLambda(id, firstState, secondState, thirdState, null, 20))
                Unit
            }
            5 -> {
                val dateFormatter = first as Y.S0
                val calendarModel = second as Z.A_2
                val inputFormat = fourth as Z.G_2
                val locale = fifth as Locale
                val textState = third as b0.S0
                // An empty text yields an empty string without parsing. Otherwise the text is
                // parsed with calendarModel.j using inputFormat.c and locale, and the result is
                // formatted with dateFormatter.a.
                b0.s_2.r(
                    if ((textState.getValue() as f1.y_2).a.h_2.length > 0)
                        dateFormatter.a(
                            calendarModel.j((textState.getValue() as f1.y_2).a.h_2, inputFormat.c, locale),
                            locale
                        )
                    else ""
                )
            }
            6 -> {
                val selectedMillis = first as Long?
                val displayedMonthMillis = second as Long?
                val yearRange = third as K6.g_2
                val selectableDates = fourth as Y.W0_2
                val locale = fifth as Locale
                Y.B1_2(selectedMillis, displayedMonthMillis, yearRange, 0, selectableDates, locale)
            }
            7 -> {
                val scope = first as CoroutineScope
                val dialogVisible = third as b0.Y_2
                val jobRepository = second as JobRepository
                val jobId = fourth as String
                val targetStatus = fifth as String
                // The dialog is hidden before the transition is launched, so it closes whether or
                // not the status change later succeeds.
                dialogVisible.setValue(false)
                scope.launch(block = JobStatusTransition(jobRepository, jobId, targetStatus, null, 4))
                Unit
            }
            8 -> {
                val pricingItem = second as JobPricingItemEntity
                val scope = first as CoroutineScope
                val coordinator = fourth as OptionGroupCoordinator
                val jobId = fifth as String
                val state = third as b0.Y_2
                // The option group id is read from the pricing item at tap time. The coroutine
                // runs on Dispatchers.IO rather than on the scope's own dispatcher.
                val optionGroupId = pricingItem.optionGroupId
                scope.launch(
                    Dispatchers.IO,
                    block = SyncActionCoroutine(26, state, coordinator, jobId, optionGroupId, null)
                )
                Unit
            }
            9 -> {
                val member = third as CrewMemberEntity
                val scope = first as CoroutineScope
                val licensing = fourth as LicensingRepository
                val accountId = fifth as String
                val onDone = second as () -> Unit
                val id = member.id
                val firstName = member.firstName
                val lastName = member.lastName
                // The breadcrumb is written before the launch, so it is logged even if the
                // coroutine later fails. The name is the first and last name joined by one space.
                Breadcrumbs.log("licensing", "Revoke crew access: memberId=$id, name=$firstName $lastName")
                scope.launch(block = SyncActionCoroutine(licensing, accountId, member, onDone, null, 27))
                Unit
            }
            10 -> {
                val dismiss = second as () -> Unit
                val confirm = first as ((String, String) -> Unit)?
                val dialogVisible = third as b0.Y_2
                val firstText = fourth as b0.Y_2
                val secondText = fifth as b0.Y_2
                // Closes the dialog and calls dismiss before confirm. When confirm is set, both
                // text states must hold non-null Strings, because !! throws otherwise. When
                // confirm is null, the dialog just closes.
                dialogVisible.setValue(false)
                dismiss()
                if (confirm != null) {
                    val value = firstText.getValue() as String?
                    val value1 = secondText.getValue() as String?
                    confirm(value!!, value1!!)
                }
                Unit
            }
            11 -> {
                val scope = first as CoroutineScope
                val dialogVisible = third as b0.Y_2
                val context = fifth as Context
                val hostState = second as Y.s5_2
                val state = fourth as b0.Y_2
                // Hides the dialog first, then launches the coroutine with context, hostState and
                // state.
                dialogVisible.setValue(false)
                scope.launch(block = androidx.room.o_2(context, hostState, state, null, 9))
                Unit
            }
            12 -> {
                val scope = first as CoroutineScope
                val database = second as AppDatabase
                val firstId = third as String
                val secondId = fourth as String
                val navController = fifth as Y1.z_2
                // The database, both ids and the navController go to TaskContinuation kind 5. Any
                // navigation happens inside that coroutine.
                scope.launch(block = TaskContinuation(database, firstId, secondId, navController, null, 5))
                Unit
            }
            13 -> {
                val taskId = first as String?
                val navController = second as Y1.z_2
                val jobId = third as String
                val changeOrderId = fourth as String
                val itemId = fifth as String
                // With a task id, the route is built from four ids and a false flag. jobId J1,
                // changeOrderId C2, itemId I3 and taskId T4 give
                // changeOrder/task/J1/C2/I3/T4/false. A null task id calls navController.e()
                // instead.
                if (taskId != null) {
                    navController.b(
                        "changeOrder/task/$jobId/$changeOrderId/$itemId/$taskId/false",
                        NavBuilderLambda(jobId, changeOrderId, itemId, 17)
                    )
                } else {
                    navController.e()
                }
                Unit
            }
            14 -> {
                val choice = first as PriceChoice
                val selectedItem = third as b0.Y_2
                val price = fourth as b0.Y_2
                val priceText = second as b0.Y_2
                val pickerVisible = fifth as b0.Y_2
                selectedItem.setValue(choice.item)
                val amount = choice.price
                price.setValue(amount)
                // Formats to two decimals in the default locale. An amount of 12.5 becomes 12.50,
                // and a locale with a decimal comma gives 12,50.
                priceText.setValue(String.format("%.2f", amount))
                pickerVisible.setValue(false)
                Unit
            }
            15 -> {
                val scope = first as CoroutineScope
                val firstPagerState = second as E.H_2
                val secondPagerState = fourth as E.H_2
                val thirdPagerState = fifth as E.H_2
                val state = third as b0.Y_2
                scope.launch(
                    block = TaskContinuation(firstPagerState, secondPagerState, thirdPagerState, state, null, 11)
                )
                Unit
            }
            16 -> {
                val today = second as LocalDate
                val scope = first as CoroutineScope
                val visibleMonth = fourth as b0.S0
                val viewMode = third as b0.Y_2
                val pagerState = fifth as E.H_2
                // Both dates are moved to the first of their month, so MONTHS.between counts whole
                // months only. A visible month three months after the current one gives page 5003,
                // and two months before gives 4998.
                val monthStart = (visibleMonth.getValue() as LocalDate).withDayOfMonth(1)
                // Month pages are counted from a centre page of 5000 (the current month).
                val page = ChronoUnit.MONTHS.between(today.withDayOfMonth(1), monthStart).toInt() + 5000
                // The view mode is set synchronously, while the scroll to page runs in the
                // launched coroutine.
                viewMode.setValue("month")
                scope.launch(block = E.G_2(pagerState, page, null, 4))
                Unit
            }
            17 -> {
                val customer = first as CustomerEntity
                val jobs = second as List<JobEntity>
                val selectedCustomerId = third as b0.Y_2
                val selectedJobId = fourth as b0.Y_2
                val menuExpanded = fifth as b0.Y_2
                selectedCustomerId.setValue(customer.id)
                // Clear the selected job when it does not belong to the chosen customer.
                if (jobs.none { it.id == selectedJobId.getValue() as String? }) {
                    // Cleared to an empty string, not null. An empty jobs list always clears it,
                    // because none is true when there are no elements.
                    selectedJobId.setValue("")
                }
                menuExpanded.setValue(false)
                Unit
            }
            18 -> {
                val scope = first as CoroutineScope
                val viewModel = second as WorkProgressViewModel
                val context = fifth as Context
                val id = fourth as String
                val state = third as b0.Y_2
                // Unlike the other TaskContinuation calls here, this one passes no kind number.
                scope.launch(block = TaskContinuation(viewModel, context, id, state, null))
                Unit
            }
            20 -> {
                val scope = first as CoroutineScope
                val context = fifth as Context
                val store = second as DocumentStore
                val id = fourth as String
                val dialogVisible = third as b0.Y_2
                // The launch returns at once, so the dialog is hidden immediately rather than
                // after the document task finishes.
                scope.launch(block = RepositoryCoroutine(context, store, id, null, 6))
                dialogVisible.setValue(false)
                Unit
            }
            21 -> {
                val skill = second as SkillEntity
                val scope = first as CoroutineScope
                val scheduleRepository = fourth as ScheduleRepository
                val accountId = fifth as String
                val pendingDelete = third as b0.Y_2
                // Logs the skill's id and name before launching the delete. pendingDelete is
                // cleared to null right away, without waiting for the repository.
                Breadcrumbs.log("user_action", "Delete skill: id=" + skill.id + ", name=" + skill.name)
                scope.launch(block = RepositoryCoroutine(scheduleRepository, accountId, skill, null, 8))
                pendingDelete.setValue(null)
                Unit
            }
            22 -> {
                val onSelect = first as (String) -> Unit
                val code = second as String
                val description = fifth as String
                val label = third as b0.Y_2
                val menuExpanded = fourth as b0.Y_2
                // The caller receives only the code, while the label shows code and description
                // joined by an em dash. Code A1 with description Drywall reads A1 — Drywall.
                onSelect(code)
                label.setValue("$code \u2014 $description")
                menuExpanded.setValue(false)
                Unit
            }
            23 -> {
                val onSelect = first as (StoreChainEntity) -> Unit
                val chain = second as StoreChainEntity
                val label = third as b0.Y_2
                val menuExpanded = fourth as b0.Y_2
                val dialogVisible = fifth as b0.Y_2
                // The callback runs first, then the label is set and both the menu and the dialog
                // are closed.
                onSelect(chain)
                label.setValue(chain.name)
                menuExpanded.setValue(false)
                dialogVisible.setValue(false)
                Unit
            }
            else -> {
                // Same order as kind 23, but for a store location, whose label is its displayName.
                val onSelect = first as (StoreLocationEntity) -> Unit
                val location = second as StoreLocationEntity
                val label = third as b0.Y_2
                val menuExpanded = fourth as b0.Y_2
                val dialogVisible = fifth as b0.Y_2
                onSelect(location)
                label.setValue(location.displayName)
                menuExpanded.setValue(false)
                dialogVisible.setValue(false)
                Unit
            }
