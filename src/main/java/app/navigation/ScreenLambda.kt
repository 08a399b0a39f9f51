/*
 * Bundles eleven single-argument callbacks, for labels 0 to 9 plus a default branch, into one
 * Function1 whose seven untyped slots are cast back to concrete types in invoke. Each specialized
 * constructor stores its arguments and hardwires one label, while the two general constructors
 * take the label from the caller. Several branches launch a coroutine in a captured
 * CoroutineScope. Others pass a list's size, key and type lambdas and a content lambda wrapped by
 * j0.d_2 to r on the receiver given as p1. Branch 4 filters date-field text, branch 5 builds a
 * transition with an ordering index, and branch 8 forwards seven strings to executeUpdate.
 */
package app.navigation

import Y.U1_2
import Y.s5_2
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.chains.SaveChainCoroutine
import app.finance.summary.BalanceSummaryContent
import app.finance.summary.VendorFormFields
import app.keys.IndexedKeyMapper
import app.kiosk.session.PermissionState
import app.materials.ui.ArchiveSyncCoroutine
import app.model.DefaultCallback
import app.repository.DocSaver
import app.repository.PermissionRepository
import app.repository.TimeClockRepo
import app.sync.SyncEngine
import app.timeclock.ui.EntityListContent
import app.timeclock.ui.ListIndexAction
import app.timeclock.ui.ListItemRenderer
import app.timeclock.ui.TimeClockKeys
import app.timeclock.ui.TimeEntryScreenKt
import app.ui.customer.CustomerItemContent
import app.ui.customer.ItemListLambda
import app.ui.customer.PropertySelector
import app.ui.lists.IndexedKeyLambda
import app.ui.lists.IndexedTypeLambda
import app.ui.rows.RowContentType
import app.ui.tabs.TabKeySelector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.AppDatabase
import room.customer.CustomerEntity
import room.jobs.JobDao
import room.ocr.OcrCaptureDao_Impl
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale

/**
 * Several single-argument lambdas sharing one class; [label] selects which body runs.
 */
class ScreenLambda : Function1<Any?, Any?> {
    /**
     * Chooses the branch in invoke; any value outside 0 to 9 falls through to the default branch.
     */
    @JvmField
    val label: Int

    /**
     * Slot meanings change per label, and invoke casts each slot to the type its branch expects,
     * so a constructor and label that do not match fail with ClassCastException at call time.
     */
    @JvmField
    val slotH: Any?

    @JvmField
    val slotI: Any?

    @JvmField
    val slotJ: Any?

    @JvmField
    val slotK: Any?

    @JvmField
    val slotL: Any?

    @JvmField
    val slotM: Any?

    @JvmField
    val slotN: Any?

    constructor(
        label: Int,
        slotH: MutableState<*>,
        slotK: MutableState<*>,
        slotL: Any?,
        slotM: Any?,
        slotN: Any?,
        slotJ: String,
        slotI: CoroutineScope
    ) {
        // General constructor for labels without a dedicated one; branches 0, 6, 9 and the default
        // all read slotI as a CoroutineScope and slotJ as a String, which these parameter types
        // already guarantee.
        this.label = label
        this.slotI = slotI
        this.slotL = slotL
        this.slotM = slotM
        this.slotJ = slotJ
        this.slotN = slotN
        this.slotH = slotH
        this.slotK = slotK
    }

    constructor(
        slotI: Z.G_2,
        slotH: MutableState<*>,
        slotL: Function1<*, *>,
        slotM: Z.A_2,
        slotJ: Locale,
        slotN: Y.S0,
        slotK: MutableState<*>
    ) {
        // Label 4 reads slotI as the input format, slotM as the calendar model, slotJ as the
        // locale and slotN as the formatter, matching these parameter types.
        label = 4
        this.slotI = slotI
        this.slotH = slotH
        this.slotL = slotL
        this.slotM = slotM
        this.slotJ = slotJ
        this.slotN = slotN
        this.slotK = slotK
    }

    constructor(
        slotH: MutableState<*>,
        slotI: NumberFormat,
        slotK: MutableState<*>,
        slotL: MutableState<*>,
        slotM: MutableState<*>,
        slotJ: MutableState<*>,
        slotN: MutableState<*>
    ) {
        // Label 3 treats slotJ as the list state and slotN as the balance state; the other four
        // states feed the summary.
        label = 3
        this.slotH = slotH
        this.slotI = slotI
        this.slotK = slotK
        this.slotL = slotL
        this.slotM = slotM
        this.slotJ = slotJ
        this.slotN = slotN
    }

    constructor(
        slotL: State<*>,
        slotH: MutableState<*>,
        slotI: CoroutineScope,
        slotM: TimeClockRepo,
        slotJ: String,
        slotK: MutableState<*>,
        slotN: s5_2
    ) {
        // Label 1 builds the list from slotL's value and passes the remaining slots to
        // EntityListContent.
        label = 1
        this.slotL = slotL
        this.slotH = slotH
        this.slotI = slotI
        this.slotM = slotM
        this.slotJ = slotJ
        this.slotK = slotK
        this.slotN = slotN
    }

    constructor(
        slotL: Any?,
        slotI: CoroutineScope,
        slotM: Any?,
        slotJ: String,
        slotN: Any?,
        slotH: Any?,
        slotK: Any?,
        label: Int
    ) {
        // Same slots as the first general constructor, with the parameters in a different order;
        // the caller's label decides how invoke reads them.
        this.label = label
        this.slotL = slotL
        this.slotI = slotI
        this.slotM = slotM
        this.slotJ = slotJ
        this.slotN = slotN
        this.slotH = slotH
        this.slotK = slotK
    }

    constructor(
        slotJ: String,
        slotI: String,
        slotL: String,
        slotM: String,
        slotN: String,
        slotH: String,
        slotK: String
    ) {
        // All seven slots are Strings for label 8, which passes them in this parameter order to
        // executeUpdate.
        label = 8
        this.slotJ = slotJ
        this.slotI = slotI
        this.slotL = slotL
        this.slotM = slotM
        this.slotN = slotN
        this.slotH = slotH
        this.slotK = slotK
    }

    constructor(
        slotI: List<*>,
        slotJ: String,
        slotL: JobDao,
        slotM: PermissionState,
        slotN: Function1<*, *>,
        slotK: Function1<*, *>,
        slotH: MutableState<*>
    ) {
        // Label 2 casts slotI to the customer list and slotN and slotK to the two selection
        // callbacks.
        label = 2
        this.slotI = slotI
        this.slotJ = slotJ
        this.slotL = slotL
        this.slotM = slotM
        this.slotN = slotN
        this.slotK = slotK
        this.slotH = slotH
    }

    constructor(
        slotI: CoroutineScope,
        slotL: AppDatabase,
        slotJ: String,
        slotH: MutableState<*>,
        slotK: MutableState<*>,
        slotM: MutableState<*>,
        slotN: MutableState<*>
    ) {
        // Label 7 passes the database, the string and all four states into SaveChainCoroutine.
        label = 7
        this.slotI = slotI
        this.slotL = slotL
        this.slotJ = slotJ
        this.slotH = slotH
        this.slotK = slotK
        this.slotM = slotM
        this.slotN = slotN
    }

    constructor(
        slotI: o.D_2,
        slotL: Z1.i_2,
        slotM: Function1<*, *>,
        slotJ: Function1<*, *>,
        slotN: Function1<*, *>,
        slotK: State<*>,
        slotH: MutableState<*>
    ) {
        // Label 5 calls each of the three Function1 slots with the transition argument; slotK
        // holds the list of entries that get a custom transition.
        label = 5
        this.slotI = slotI
        this.slotL = slotL
        this.slotM = slotM
        this.slotJ = slotJ
        this.slotN = slotN
        this.slotK = slotK
        this.slotH = slotH
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Each branch unpacks the slots and then casts p1 to its own argument type; all branches
        // return Unit except 5, which returns a q.C_2, and 8, which returns executeUpdate's
        // result.
        when (label) {
            0 -> {
                val coroutineScope = slotI as CoroutineScope
                val snackbarHostState = slotL as U1_2
                val context = slotM as Context
                val durationItems = slotJ as String
                val timeSnackbarHostState = slotN as Y1.z_2
                val isError = slotH as MutableState<Any?>
                val durationFilter = slotK as MutableState<Any?>
                val navBackStackEntry = p1 as DrawerEntry
                // The entry taken from p1 is combined with the captured objects here, so every
                // invocation builds a fresh coroutine body.
                val snackbar = DrawerEntryCoroutine(
                    snackbarHostState,
                    context,
                    durationItems,
                    navBackStackEntry,
                    timeSnackbarHostState,
                    isError,
                    durationFilter,
                    null,
                    0
                )
                // launch returns at once, so invoke returns Unit before the coroutine body has
                // run.
                coroutineScope.launch(block = snackbar as suspend CoroutineScope.() -> Unit)
                return Unit
            }

            1 -> {
                val entriesState = slotL as State<Any?>
                val snackbar = slotH as MutableState<Any?>
                val dispatch = slotI as CoroutineScope
                val database = slotM as TimeClockRepo
                val customerSearchQuery = slotJ as String
                val context = slotK as MutableState<Any?>
                val layout = slotN as s5_2
                val vendorColumns = p1 as B.v_2
                // Called before the list call at the end of this branch, so this "header" entry is
                // added to the receiver first.
                B.v_2.a(vendorColumns, "header", TimeClockKeys.b, 2)
                val emptyMessage = TimeEntryScreenKt.a
                // The state value is read once, and count and all three lambdas capture this same
                // list, so they stay consistent with each other during the call.
                val entries = entriesState.value as List<Any?>
                val entryKey = EntryKeySelector(15)
                val count = entries.size
                val selectEntity = IndexedKeyLambda(3, entryKey, entries)
                val vendorRow = IndexedTypeLambda(3, entries)
                val listContent = EntityListContent(
                    entries,
                    snackbar,
                    dispatch,
                    database,
                    customerSearchQuery,
                    context,
                    layout
                )
                // The list's size, key lambda, type lambda and this wrapped content go to r in
                // that order; branches 2, 3, 6 and 9 use the same pattern.
                val listItem = j0.d_2(listContent, true, 802480018)
                (vendorColumns as B.j_2).r(count, selectEntity, vendorRow, listItem)
                return Unit
            }

            2 -> {
                val items = slotI as List<Any?>
                val customerSearchQuery = slotJ as String
                val jobDao = slotL as JobDao
                val permissionState = slotM as PermissionState
                val onItemSelected = slotN as Function1<Any?, Any?>
                val onSelectedChange = slotK as Function1<Any?, Any?>
                val clearResult = slotH as MutableState<Any?>
                val builder = p1 as B.v_2
                // The result of o6.o_2.L is cast to a nullable CustomerEntity, so a null result
                // yields a null selectedCustomerId through the safe call.
                val selectedCustomer = o6.o_2.L(items) as CustomerEntity?
                val selectedCustomerId = selectedCustomer?.id
                val count = items.size
                val key = ItemListLambda(0, PropertySelector(7), items)
                val valueKey = IndexedTypeLambda(25, items)
                val customer = CustomerItemContent(
                    items,
                    customerSearchQuery,
                    jobDao,
                    selectedCustomerId,
                    permissionState,
                    onItemSelected,
                    onSelectedChange,
                    clearResult
                )
                val customerItem = j0.d_2(customer, true, 802480018)
                (builder as B.j_2).r(count, key, valueKey, customerItem)
                return Unit
            }

            3 -> {
                val totalAmount = slotH as MutableState<Any?>
                val grouped = slotI as NumberFormat
                val paidAmount = slotK as MutableState<Any?>
                val pendingAmount = slotL as MutableState<Any?>
                val monthlySubscriptionAmount = slotM as MutableState<Any?>
                val locationColumn = slotJ as MutableState<Any?>
                val accountBalance = slotN as MutableState<Any?>
                val columnScope = p1 as B.v_2
                // Four of the seven states go into the summary, along with the formatter;
                // locationColumn and accountBalance are used only by the list below.
                val vendorSummary = BalanceSummaryContent(
                    totalAmount,
                    grouped,
                    paidAmount,
                    pendingAmount,
                    monthlySubscriptionAmount,
                    1
                )
                B.v_2.a(
                    columnScope,
                    null,
                    j0.d_2(vendorSummary, true, 486988948),
                    3
                )
                // An empty list adds just VendorFormFields.b after the summary; otherwise
                // VendorFormFields.c is added, then one row per element, e.g. three elements give
                // count 3.
                if ((locationColumn.value as List<Any?>).isEmpty()) {
                    val emptyMessage = VendorFormFields.b
                    B.v_2.a(columnScope, null, emptyMessage, 3)
                } else {
                    val header = VendorFormFields.c
                    B.v_2.a(columnScope, null, header, 3)
                    val expanded = locationColumn.value as List<Any?>
                    val gridContent = PropertySelector(28)
                    val count = expanded.size
                    val item = ItemListLambda(4, gridContent, expanded)
                    val indexedItem = RowContentType(2, expanded)
                    // Each row gets the balance state and the same NumberFormat the summary uses,
                    // so amounts are formatted alike in both.
                    val vendorItem = ListItemRenderer(
                        expanded,
                        accountBalance,
                        grouped,
                        5
                    )
                    val listLambda = j0.d_2(vendorItem, true, 802480018)
                    (columnScope as B.j_2).r(count, item, indexedItem, listLambda)
                }
                return Unit
            }

            4 -> {
                val dateInputFormat = slotI as Z.G_2
                val remoteData = slotH as MutableState<Any?>
                val onInputTextChange = slotL as Function1<Any?, Any?>
                val calendarModel = slotM as Z.A_2
                val locale = slotJ as Locale
                val dateFormatter = slotN as Y.S0
                val labelValue = slotK as MutableState<Any?>
                val newValue = p1 as f1.y_2
                val text = newValue.a.h_2
                val pattern = dateInputFormat.c
                // Text longer than the pattern is ignored: no state changes and the callback is
                // not called; e.g. a pattern of length 8 rejects nine characters.
                if (text.length <= pattern.length) {
                    // Only digits are accepted; anything else leaves the field unchanged.
                    for (i in 0 until text.length) {
                        if (!Character.isDigit(text[i])) {
                            return Unit
                        }
                    }
                    // Stored before the length check below, so incomplete digit input still shows
                    // in the field even though no date is produced yet.
                    labelValue.value = newValue
                    val trimmed = W7.r_2.k0(text).toString()
                    // Input shorter than the pattern, e.g. 4 digits against an 8-character
                    // pattern, clears remoteData and reports null to the callback.
                    if (trimmed.length == 0 || trimmed.length < pattern.length) {
                        remoteData.value = ""
                        onInputTextChange.invoke(null)
                        return Unit
                    }
                    // date comes from calendarModel.j and may be null; remoteData is always
                    // overwritten with dateFormatter.a's result, even when date is null.
                    val date = calendarModel.j(trimmed, pattern, locale)
                    remoteData.value = dateFormatter.a(date, locale)
                    // The callback gets date.j only when remoteData ended up empty and date is
                    // non-null; in every other case it gets null.
                    onInputTextChange.invoke(
                        if ((remoteData.value as CharSequence).length == 0 && date != null) date.j else null
                    )
                    return Unit
                }
                // Reached only when the text is longer than the pattern.
                return Unit
            }

            5 -> {
                val zIndices = slotI as o.D_2
                val fields = slotL as Z1.i_2
                val enterTransition = slotM as Function1<Any?, Any?>
                val allForms = slotJ as Function1<Any?, Any?>
                val layout = slotN as Function1<Any?, Any?>
                val fieldRows = slotK as State<Any?>
                val states = slotH as MutableState<Any?>
                val oldState = p1 as q.s_2
                val transform: q.C_2
                // A custom transform is built only when fieldRows contains oldState.a(); any other
                // argument gets the fixed q.j_2.c result built from q.U.b and q.V.b.
                if ((fieldRows.value as List<Any?>).contains(oldState.a())) {
                    val indirectField = (oldState.a() as Y1.j_2).l
                    // A non-negative c indexes zIndices.c; a negative one means no value is stored
                    // for the key yet, so 0.0 is stored and used.
                    val c = zIndices.b(indirectField)
                    var index: Float
                    if (c >= 0) {
                        index = zIndices.c[c]
                    } else {
                        zIndices.d(indirectField, 0.0f)
                        index = 0.0f
                    }
                    // The target draws above the initial entry, or below it while popping.
                    if ((oldState.c() as Y1.j_2).l != (oldState.a() as Y1.j_2).l) {
                        // E.g. a stored 2.0 becomes 3.0 when both booleans are false and 1.0 when
                        // either is true; when both l values match, it stays 2.0.
                        if (!(fields.c.value as Boolean) && !(states.value as Boolean)) {
                            index += 1.0f
                        } else {
                            index -= 1.0f
                        }
                    }
                    // The adjusted index is stored under oldState.c()'s key, so a later call that
                    // looks up that key starts from this value instead of 0.0.
                    zIndices.d((oldState.c() as Y1.j_2).l, index)
                    // Each function slot is called with the same oldState, and the index computed
                    // above sits third among the constructor arguments.
                    transform = q.C_2(
                        enterTransition.invoke(oldState) as q.U,
                        allForms.invoke(oldState) as q.V,
                        index,
                        layout.invoke(oldState) as q.d0_2
                    )
                } else {
                    transform = q.j_2.c(q.U.b, q.V.b)
                }
                return transform
            }

            6 -> {
                val tabsConfigList = slotL as ArrayList<Any?>
                val dispatch = slotI as CoroutineScope
                val configTabText = slotM as PermissionRepository
                val link = slotJ as String
                val parseError = slotN as String
                val serializationUtils = slotH as MutableState<Any?>
                val animatedLoadingVisibility = slotK as MutableState<Any?>
                val spec = p1 as B.v_2
                // Reads the list directly rather than through a State, so the size and the lambdas
                // see whatever the list holds when invoke runs.
                val count = tabsConfigList.size
                val itemCountLambda = ItemListLambda(20, TabKeySelector(7), tabsConfigList)
                val tabIndexLambda = ListIndexAction(tabsConfigList, 6)
                // This EntityListContent overload takes the list followed by the six captured
                // objects in slot order L, I, M, J, N, H, K.
                val entryContent = EntityListContent(
                    tabsConfigList,
                    dispatch,
                    configTabText,
                    link,
                    parseError,
                    serializationUtils,
                    animatedLoadingVisibility
                )
                val tabContent = j0.d_2(entryContent, true, 802480018)
                (spec as B.j_2).r(count, itemCountLambda, tabIndexLambda, tabContent)
                return Unit
            }

            7 -> {
                val onTimeClockReportViewClick = slotI as CoroutineScope
                val pagerState = slotL as AppDatabase
                val context = slotJ as String
                val active = slotH as MutableState<Any?>
                val componentStateManager = slotK as MutableState<Any?>
                val entryIndex = slotM as MutableState<Any?>
                val defaultValues = slotN as MutableState<Any?>
                // The String from p1 goes to SaveChainCoroutine right after the captured string,
                // followed by the four states and null.
                val updatedEntries = p1 as String
                val saveChain = SaveChainCoroutine(
                    pagerState,
                    context,
                    updatedEntries,
                    active,
                    componentStateManager,
                    entryIndex,
                    defaultValues,
                    null
                )
                // Each call launches a separate save coroutine; calls made in quick succession are
                // not merged and may run at the same time.
                onTimeClockReportViewClick.launch(block = saveChain as suspend CoroutineScope.() -> Unit)
                return Unit
            }

            8 -> {
                val preview = slotJ as String
                val entry = slotI as String
                val info = slotL as String
                val item = slotM as String
                val stepTitle = slotN as String
                val flowId = slotH as String
                val activityType = slotK as String
                val step = p1 as m2.a_2
                // The strings are passed in slot order J, I, L, M, N, H, K, which matches the
                // constructor's parameter order, with p1 last; the result is returned unchanged.
                val result = OcrCaptureDao_Impl.executeUpdate(
                    preview,
                    entry,
                    info,
                    item,
                    stepTitle,
                    flowId,
                    activityType,
                    step
                )
                return result
            }

            9 -> {
                val bottomSheetItem = slotL as State<Any?>
                val onDismissRequest = slotI as CoroutineScope
                val dispatch = slotM as Context
                val arrivalInfo = slotJ as String
                val defaultIndex = slotN as Function1<Any?, Any?>
                val showOfflineLimitIndicator = slotH as DocSaver
                val secondarySelectedTrip = slotK as Function1<Any?, Any?>
                val clearSelection = p1 as B.v_2
                // The state is read once here; count, both key and type lambdas and the content
                // all share this list.
                val entries = bottomSheetItem.value as List<Any?>
                val emptyEntryKey = DefaultCallback(28)
                val count = entries.size
                // DefaultCallback(28) is handed to IndexedKeyMapper together with the list to make
                // the key lambda, as EntryKeySelector is in branch 1.
                val selectEntity = IndexedKeyMapper(2, emptyEntryKey, entries)
                val entryKey = RowContentType(18, entries)
                val entryContent = EntityListContent(
                    entries,
                    onDismissRequest,
                    dispatch,
                    arrivalInfo,
                    defaultIndex,
                    showOfflineLimitIndicator,
                    secondarySelectedTrip
                )
                val itemContent = j0.d_2(entryContent, true, 802480018)
                (clearSelection as B.j_2).r(count, selectEntity, entryKey, itemContent)
                return Unit
            }

            else -> {
                // Runs for any label outside 0 to 9; p1 must be a Boolean, or the cast below
                // throws.
                val onSelectItem = slotI as CoroutineScope
                val context = slotL as AppDatabase
                val selectedEntityLabels = slotM as SyncEngine
                val toastType = slotJ as String
                val showScrollToTopContent = slotN as s5_2
                val customerSearchQuery = slotH as MutableState<Any?>
                val isKiosk = slotK as MutableState<Any?>
                val internal = p1 as Boolean
                // The Boolean from p1 comes first, before the database, the sync engine and the
                // captured string, state and layout values.
                val result = ArchiveSyncCoroutine(
                    internal,
                    context,
                    selectedEntityLabels,
                    toastType,
                    showScrollToTopContent,
                    customerSearchQuery,
                    isKiosk,
                    null
                )
                // Fire-and-forget: invoke returns Unit right away, and any outcome is left to the
                // coroutine and the states it was given.
                onSelectItem.launch(block = result as suspend CoroutineScope.() -> Unit)
                return Unit
            }
        }
    }
}
