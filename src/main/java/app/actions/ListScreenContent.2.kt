// ListScreenContent's variants 0 (a list screen's rows), 1 (the pricing picker's close) and 2 (a crew
// member's detail list): their constructors and their branches of invoke, moved out of
// ListScreenContent.kt as they stood (that file keeps variant 3, the rooms page's list).
import android.content.Context
import androidx.compose.runtime.State
import app.approval.AreaMeasurement
import app.approval.DoorMeasure
import app.approval.UnitNames
import app.callbacks.DispatchFunction
import app.callbacks.ListGetter
import app.feedback.ui.FeedbackItemLambda
import app.kiosk.session.PermissionState
import app.navigation.EntityFieldSelector
import app.pricing2.SelectorLambda
import app.schedule.ui.CrewMemberItem
import app.schedule.ui.HourlyRateItem
import app.schedule.ui.ScheduleFieldKeys
import app.schedule.ui.SkillListItems
import app.timeclock.ui.EntityRowContent
import room.pricing.PricingItemEntity
import room.schedule.CrewMemberEntity
    /**
     * Variant 0 (a list screen's rows). Here callback and buffer are plain functions and
     * expandedFlag carries the Context. type must hold a State of a List, because branch 0 casts
     * it that way. The primary constructor takes its slots in a different order, so each argument
     * is placed by name.
     */
    constructor(
        callback: () -> Unit,
        buffer: (Any?) -> Unit,
        expandedFlag: Context,
        trackedState: MutableState<Any?>,
        id: MutableState<Any?>,
        ext: MutableState<Any?>,
        file: MutableState<Any?>,
        parentPath: MutableState<Any?>,
        type: MutableState<Any?>,
        list: MutableState<Any?>,
        next: MutableState<Any?>
    ) : this(0, trackedState, id, expandedFlag, ext, file, parentPath, callback, type, buffer, list, next)

    /**
     * Variant 1 (the pricing picker's close). expandedFlag is the list of pricing items. Every
     * other slot, callback and buffer included, is a MutableState that branch 1 reads or resets
     * when the picker closes.
     */
    constructor(
        expandedFlag: List<*>,
        trackedState: MutableState<Any?>,
        id: MutableState<Any?>,
        ext: MutableState<Any?>,
        file: MutableState<Any?>,
        parentPath: MutableState<Any?>,
        type: MutableState<Any?>,
        list: MutableState<Any?>,
        next: MutableState<Any?>,
        callback: MutableState<Any?>,
        buffer: MutableState<Any?>
    ) : this(1, trackedState, id, expandedFlag, ext, file, parentPath, callback, type, buffer, list, next)

    /**
     * Variant 2 (a crew member's detail). ext is the member, file a String and parentPath a
     * PermissionState, all handed to the header, and list is a Map. id must hold a List, because
     * branch 2 casts its value to one with no null check.
     */
    constructor(
        ext: CrewMemberEntity,
        buffer: (Any?) -> Unit,
        file: String,
        parentPath: PermissionState,
        trackedState: MutableState<Any?>,
        expandedFlag: Context,
        type: MutableState<Any?>,
        list: Map<*, *>,
        next: MutableState<Any?>,
        callback: (Any?) -> Unit,
        id: MutableState<Any?>
    ) : this(2, trackedState, id, expandedFlag, ext, file, parentPath, callback, type, buffer, list, next)

            /**
             * Emits the ContentLambda header, then the DetailSectionLambda section, then an empty
             * placeholder when there are no items, then one row per item. Three items give five
             * entries. No items give three, because items with a count of zero adds nothing.
             */
            0 -> {
                val context = expandedFlag as Context
                val items = type as State<List<Any?>>
                val scope = arg as LazyListScope
                scope.item(
                    content = ContentLambda(
                        trackedState,
                        context,
                        id,
                        ext as MutableState<Any?>,
                        file as MutableState<Any?>,
                        parentPath as MutableState<Any?>,
                        1
                    )
                )
                scope.item(content = DetailSectionLambda(0, callback as () -> Unit, items))
                if (items.value.isEmpty()) {
                    scope.item(content = StoreListLambdas.emptyPlaceholder)
                }
                val value = items.value
                // The arguments follow LazyListScope.items(count, key, contentType, itemContent).
                // DispatchFunction supplies each row's key and ListGetter its content type, both
                // over the same snapshot held in value.
                scope.items(
                    value.size,
                    DispatchFunction(1, EntityFieldSelector(9), value),
                    ListGetter(1, value),
                    ComposeLambda(
                        value,
                        buffer as (Any?) -> Unit,
                        context,
                        list as MutableState<Any?>,
                        next as MutableState<Any?>,
                        0
                    )
                )
            }
            1 -> {
                val items = expandedFlag as List<PricingItemEntity>
                val nameState = ext as MutableState<Any?>
                val unitState = file as MutableState<Any?>
                val priceState = parentPath as MutableState<Any?>
                // trackedState holds expanded from the previous call, so the block below runs only
                // on a change from true to false. True then false copies and resets. False then
                // false, or any call with expanded true, only stores the new flag.
                val expanded = arg as Boolean
                // When the picker closes, copy the selected item into the form and reset the picker state
                if (!expanded && trackedState.value as Boolean) {
                    // When id is null or matches no item, the form fields keep their values, but
                    // the reset below still runs.
                    val item = items.firstOrNull { it.id == id.value as String? }
                    if (item != null) {
                        nameState.value = item.name
                        // The unit passes through UnitNames.canonicalUnit before it reaches the
                        // form, and the price is stored as text with toString.
                        unitState.value = UnitNames.canonicalUnit(item.unit)
                        priceState.value = item.unitPrice.toString()
                    }
                    id.value = null
                    (type as MutableState<Any?>).value = null
                    (list as MutableState<Any?>).value = AreaMeasurement(null, null, null)
                    (next as MutableState<Any?>).value = DoorMeasure(null, null, null, null, null, null)
                    (callback as MutableState<Any?>).value = emptyList<Any?>()
                    (buffer as MutableState<Any?>).value = null
                }
                // Written after the check so that the next call compares against this one. It runs
                // on every call, whether the picker opens or closes.
                trackedState.value = expanded
            }
            2 -> {
                val member = ext as CrewMemberEntity
                val context = expandedFlag as Context
                val skills = type as State<List<Any?>>
                val skillNames = list as Map<*, *>
                val entries = next as State<List<Any?>>
                val onItemClick = callback as (Any?) -> Unit
                val scope = arg as LazyListScope
                // The member's header always comes first, built from the member, buffer, file,
                // parentPath and trackedState.
                scope.item(
                    content = UiContentLambda(
                        member,
                        buffer as (Any?) -> Unit,
                        file as String,
                        parentPath as PermissionState,
                        trackedState
                    )
                )
                // The contact block appears only if phone or email is non-blank. Its phoneKey item
                // comes once, then one CrewMemberItem per non-blank field (0 for phone, 1 for
                // email). A set phone with a blank email therefore adds two entries.
                if (!member.phone.isNullOrBlank() || !member.email.isNullOrBlank()) {
                    scope.item(content = ScheduleFieldKeys.phoneKey)
                    if (!member.phone.isNullOrBlank()) {
                        scope.item(content = CrewMemberItem(context, member, 0))
                    }
                    if (!member.email.isNullOrBlank()) {
                        scope.item(content = CrewMemberItem(context, member, 1))
                    }
                }
                // Skills are emitted only when the list is non-empty, and skillNames is passed
                // along with it.
                if (!skills.value.isEmpty()) {
                    scope.item(content = SkillListItems(skills, skillNames, 1))
                }
                val hourlyRate = member.hourlyRate
                if (hourlyRate != null) {
                    scope.item(content = HourlyRateItem(hourlyRate.toDouble()))
                }
                // The addressKey item is always emitted. Below it come the entries' rows, or the
                // priceKey item alone when there are none.
                scope.item(content = ScheduleFieldKeys.addressKey)
                if (entries.value.isEmpty()) {
                    scope.item(content = ScheduleFieldKeys.priceKey)
                } else {
                    val value = entries.value
                    scope.items(
                        value.size,
                        ItemTypeFactory(8, SelectorLambda(24), value),
                        FeedbackItemLambda(21, value),
                        EntityRowContent(value, onItemClick, 7)
                    )
                }
                // The list held in id is emitted, headed by its codeKey item, only when it is
                // non-empty. It shares onItemClick with the entries' rows but uses its own
                // factory, selector, lambda and row kind numbers.
                if (!(id.value as List<*>).isEmpty()) {
                    scope.item(content = ScheduleFieldKeys.codeKey)
                    val value = id.value as List<Any?>
                    scope.items(
                        value.size,
                        ItemTypeFactory(9, SelectorLambda(25), value),
                        FeedbackItemLambda(22, value),
                        EntityRowContent(value, onItemClick, 8)
                    )
                }
            }
