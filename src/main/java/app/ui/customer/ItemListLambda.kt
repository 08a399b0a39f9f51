/*
 * Supplies the per-item composable content for four lazy lists (customers, cut lists, calendar
 * months and rooms) through one class that keeps each list's data and handlers in nine untyped
 * slots. Each secondary constructor fixes caseId and decides which slot holds which argument.
 * invoke then casts those slots back by branch, so a constructor's slot layout and its branch must
 * change together. Each branch reads the item at index, or derives a month from it, builds a row
 * composable and wires its callbacks to either write the item into MutableState holders or launch
 * coroutine work.
 */
package app.ui.customer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import app.repository.CutListService
import app.sync.SyncEngine
import calendar.CalendarProvider
import calendar.DayData
import calendar.MonthData
import cutlists.CutListRow
import datepicker.DateLabelFormatter
import datepicker.DatePickerPalette
import datepicker.MonthGrid
import datepicker.SelectableDateRules
import guide.itemModifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.kiosk.session.PermissionState
import room.customer.CustomerEntity
import room.cutlist.CutListEntity
import room.jobs.JobDao
import room.rooms.RoomDao
import room.rooms.RoomEntity
import roomlist.RoomRow

/**
 * Item content shared by several lazy lists; [caseId] selects which list the item belongs to
 * (0 customers, 1 cut lists, 2 calendar months, 3 rooms).
 */
@Suppress("UNCHECKED_CAST")
class ItemListLambda private constructor(
    val caseId: Int,
    val entities: Any?,
    val onSelect: Any?,
    val key: Any?,
    val callback: Any?,
    val scope: Any?,
    val dao: Any?,
    val extra: Any?,
    val owner: Any?
) {
    /**
     * Customer case: the nullable label is stored in the scope slot and compared with each item id
     * to pick the highlighted row, and the JobDao is stored in the dao slot.
     */
    constructor(entities: List<*>, key: String, dao: JobDao, label: String?, extra: PermissionState, onSelect: (CustomerEntity) -> Unit, owner: (CustomerEntity) -> Unit, callback: MutableState<CustomerEntity?>) : this(0, entities, onSelect, key, callback, label, dao, extra, owner)
    /**
     * Rooms case: the SyncEngine goes in the extra slot, and onSelect and owner are state holders
     * rather than lambdas.
     */
    constructor(entities: ArrayList<*>, scope: CoroutineScope, dao: RoomDao, syncEngine: SyncEngine, key: String, callback: MutableState<Boolean>, onSelect: MutableState<RoomEntity?>, owner: MutableState<RoomEntity?>) : this(3, entities, onSelect, key, callback, scope, dao, syncEngine, owner)
    constructor(entities: List<*>, onSelect: (CutListEntity) -> Unit, scope: CoroutineScope, dao: CutListService, key: String, callback: MutableState<Boolean>, extra: MutableState<CutListEntity?>, owner: MutableState<CutListEntity?>) : this(1, entities, onSelect, key, callback, scope, dao, extra, owner)
    /**
     * Calendar case reuses slots by position: firstMonth goes in key, palette in callback, today
     * in scope, selectedMillis in dao, formatter in extra and selectableDates in owner. Branch 2
     * must cast each slot to the same type.
     */
    constructor(calendarProvider: CalendarProvider, firstMonth: MonthData, onDateSelected: (Long?) -> Unit, today: DayData, selectedMillis: Long?, formatter: DateLabelFormatter, selectableDates: SelectableDateRules, palette: DatePickerPalette) : this(2, calendarProvider, onDateSelected, firstMonth, palette, today, selectedMillis, formatter, selectableDates)

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        when (caseId) {
            0 -> {
                val item = (entities as List<CustomerEntity>)[index]
                val jobDao = dao as JobDao
                val listKey = key as String
                // Keyed on listKey and item.id, so the lookup reruns when either changes. The
                // label is null until it returns, so the row first composes without it.
                val jobLabel = produceState<String?>(null, listKey, item.id) {
                    value = jobDao.getLatestJobName(listKey, item.id)
                }
                // Only the row whose id equals the stored label gets both guide modifiers, which
                // gives the guide overlays a single anchor.
                val isSelected = item.id == (scope as String?)
                val itemModifier = if (isSelected) {
                    Modifier
                        .itemModifier("qs.customers.firstItem")
                        .itemModifier("guide.customers.firstItem")
                } else {
                    Modifier
                }
                Box(modifier = itemModifier) {
                    CustomerRow(
                        item,
                        jobLabel.value,
                        (extra as PermissionState).isAdmin,
                        { (onSelect as (CustomerEntity) -> Unit)(item) },
                        { (owner as (CustomerEntity) -> Unit)(item) },
                        { (callback as MutableState<CustomerEntity?>).value = item }
                    )
                }
            }
            1 -> {
                val item = (entities as List<CutListEntity>)[index]
                val selectionMode = callback as MutableState<Boolean>
                val listKey = key as String
                CutListRow(
                    item,
                    selectionMode.value,
                    { (onSelect as (CutListEntity) -> Unit)(item) },
                    { (extra as MutableState<CutListEntity?>).value = item },
                    {
                        (scope as CoroutineScope).launch { (dao as CutListService).delete(listKey, item) }
                        // Selection mode is switched off as soon as the delete is launched,
                        // without waiting for it to finish.
                        selectionMode.value = false
                    },
                    { (owner as MutableState<CutListEntity?>).value = item }
                )
            }
            2 -> {
                val calendarProvider = entities as CalendarProvider
                // index is passed to plusMonths as the month count from the stored first month, so
                // each lazy item gets its own month.
                val month = calendarProvider.plusMonths(key as MonthData, index)
                // fillParentMaxWidth is only available with a LazyItemScope receiver, hence
                // with(itemScope). This is the only branch that uses itemScope.
                Box(modifier = with(itemScope) { Modifier.fillParentMaxWidth() }) {
                    MonthGrid(
                        month,
                        onSelect as (Long?) -> Unit,
                        (scope as DayData).utcMillis,
                        dao as Long?,
                        extra as DateLabelFormatter,
                        owner as SelectableDateRules,
                        callback as DatePickerPalette,
                        calendarProvider.config
                    )
                }
            }
            else -> {
                // This cast relies on the rooms constructor taking an ArrayList, not just a List.
                val item = (entities as ArrayList<RoomEntity>)[index]
                val roomDao = dao as RoomDao
                val syncEngine = extra as SyncEngine
                val listKey = key as String
                RoomRow(
                    item,
                    true,
                    true,
                    {
                        (scope as CoroutineScope).launch {
                            // Because both calls share one coroutine, the sync request runs only
                            // after delete returns.
                            roomDao.delete(item)
                            syncEngine.requestSync(listKey)
                        }
                    },
                    {
                        (onSelect as MutableState<RoomEntity?>).value = item
                        (callback as MutableState<Boolean>).value = true
                    },
                    { (owner as MutableState<RoomEntity?>).value = item }
                )
            }
        }
    }
}
