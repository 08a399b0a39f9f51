/*
 * Renders one row or card for a lazy list, or one draggable card for a reorderable list, choosing
 * the layout from the kind field. Each invoke call casts its four arguments, folds the change
 * state of the first two into a flag word, and then either skips the group or composes the item.
 * Kinds 0 to 5 index into the payload list with the second argument. Kind 6 and every other kind
 * take a single payload item and a dragging flag. Click and drag callbacks are cached with
 * remembered values, keyed on the inputs they capture, and source, extra and handler hold a
 * different type for each kind.
 */
package app.actions

import app.changeorders.selection.CertificationState
import app.changeorders.ui.ChangeOrderApprovalScreen
import app.changeorders.ui.ToggleLineSelectionAction
import app.collections.LazyItemScope
import app.collections.grid.LazyColumnScope
import app.jobs.ui.CrewJobEditEntriesSelector
import app.jobs.ui.EnabledFlagSetter
import app.kiosk.session.PermissionState
import app.navigation.BottomBarButtonContent
import app.navigation.StoreChainCountProducer
import app.persistent.ComposableLambdaFactory
import app.pricing.ChangeOrderTotals
import app.schedule.ui.AssignmentIdAction
import app.schedule.ui.CrewAssignmentRow
import app.storage2.Arrangement
import app.storage2.BoxLayout
import app.storage2.ColumnLayout2
import app.storage2.PaddingModifiers
import app.storage2.SizeModifiers
import app.timeclock.ui.DetailCardRenderer
import app.timeclock.ui.RecordItemRenderer
import app.ui3.AppColors
import app.ui3.AppSurface
import app.ui3.AppText
import app.ui3.AppTypography
import app.ui3.CardSurface
import app.ui3.LocalAppColors
import app.ui3.LocalAppTypography
import app.ui3.RememberHelper
import app.ui4.DragStartAction
import app.backup2.EditorItem
import app.backup2.EmailSettingsCard
import app.backup2.HomeBarSettings
import app.util.NavButtonsKt
import app.util.NodeHelpers
import app.util.ReorderModifier
import draw.ClipModifiers
import foundation.BoxMeasureHelper
import functions.ComposableContent
import functions.Function0
import functions.Function2
import functions.ValueCallback
import graphics.BasicShapes
import graphics.ColorDefaults
import node.NodeSetters
import platform.BackgroundOps
import reorder.ReorderableScope
import room.bottombar.BottomBarButtonEntity
import room.changeorders.ChangeOrderMaterialLineEntity
import room.schedule.AssignmentTypeEntity
import room.schedule.CrewAssignmentEntity
import room.schedule.CrewMemberEntity
import room.stores.StoreChainEntity
import room.stores.StoreLocationDao
import room.time.TimeEntryEntity
import shapes.Shapes
import state.ComposerEmpty
import state.ComposerImpl
import state.MutableState
import state.StateFactory
import ui.Alignments
import ui.Modifier
import ui.ModifierMaterializer
import java.text.NumberFormat
import java.time.LocalDate
import functions.*
import state.*
import app.persistent.*

// List-row and reorderable-item content, chosen by [kind].
// In every branch the low flag bits track whether the two leading arguments changed.
class ScheduleContentLambda : ComposableContent {
    // Selects the branch in invoke: 0 store chain, 1 calendar day, 2 selectable material line, 3
    // material line card, 4 time entry, 5 crew assignment, 6 bottom-bar button. Any other value,
    // including the 7 set by the last constructor, falls through to the editor item card.
    val kind: Int
    // For kinds 0 to 5 this is the list that invoke indexes with its second argument, and an index
    // out of range throws. For kinds 6 and 7 it is one BottomBarButtonEntity or EditorItem, and it
    // is never indexed.
    val payload: Any?
    val source: Any?
    val extra: Any?
    val handler: Any?

    constructor(payload: List<*>, source: Any?, extra: Any?, handler: Any?, kind: Int) {
        // The general constructor accepts any kind, but invoke casts source, extra and handler to
        // the types its branch expects, so a mismatched argument fails only when the item is
        // composed.
        this.kind = kind
        this.payload = payload
        this.source = source
        this.extra = extra
        this.handler = handler
    }

    // Arguments are the item scope, the index (or the dragging flag for kinds 6 and up), the
    // composer and the incoming change flags. Every branch returns Unit.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (kind) {
            0 -> { // Store chain row with its produced count and label
                val p0 = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as ComposerImpl
                val i1 = (p4 as Number).toInt()
                val handler = handler as ValueCallback
                val p3 = extra as String
                val source = source as StoreLocationDao
                var dirty = i1
                // Bits 2 and 4 record whether the scope is unchanged or changed. The caller can
                // supply them already set in the mask 6, and then the composer is not asked.
                if (i1 and 6 == 0) {
                    dirty = i1 or if (composer.changed(p0)) 4 else 2
                }
                // In the same way, bits 16 and 32 record whether the index is unchanged or
                // changed.
                if (i1 and 0x30 == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                // Masking with 0x93 keeps bits 1, 2, 16 and 128. The result equals 146 only when
                // bit 1 is clear and bits 2, 16 and 128 are set, so a changed scope or index
                // always forces the body to run.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val storeChain = (payload as List<*>)[index] as StoreChainEntity
                    composer.startReplaceableGroup(-2070293829)
                    // The row first shows an empty name and a zero count until the producer
                    // supplies a real pair.
                    val initialValue = Pair("", 0)
                    val id = storeChain.id
                    composer.startReplaceableGroup(-66781847)
                    // The producer is rebuilt when the DAO instance, the extra string or the chain
                    // changes. An unchanged producer is reused across recompositions.
                    val i12 = composer.changedInstance(source) or composer.changed(p3) or composer.changed(storeChain)
                    var rememberedValue1 = composer.rememberedValue()
                    if (i12 || rememberedValue1 === ComposerEmpty) {
                        val producer = StoreChainCountProducer(source, p3, storeChain, null, 2)
                        composer.updateRememberedValue(producer)
                        rememberedValue1 = producer
                    }
                    val v3 = rememberedValue1 as Function2
                    composer.endReplaceableGroup(false)
                    // The produced state is keyed on the chain id, so a different chain restarts
                    // production from the initial pair.
                    val producedState = StateFactory.produce(
                        initialValue,
                        id,
                        v3,
                        composer,
                        0x6
                    )
                    // The produced value is read as a Pair of name and count. For example,
                    // Pair("North", 12) gives name "North" and count 12.
                    val count = ((producedState.value as Pair<*, *>).second as Number).toInt()
                    val name = (producedState.value as Pair<*, *>).first as String
                    composer.startReplaceableGroup(-66767601)
                    // The click action captures both the handler and this chain, so a change to
                    // either one replaces it.
                    val changedHandler = composer.changed(handler) or composer.changed(storeChain)
                    var rememberedValue2 = composer.rememberedValue()
                    if (changedHandler || rememberedValue2 === ComposerEmpty) {
                        rememberedValue2 = ActionInvoker(2, handler, storeChain)
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    val entry = rememberedValue2 as Function0
                    composer.endReplaceableGroup(false)
                    StoreChainRow(storeChain, count, name, entry, composer, 0)
                    composer.endReplaceableGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> { // Calendar day cell
                val p0 = p1 as LazyColumnScope
                val index = (p2 as Number).toInt()
                val composer = p3 as ComposerImpl
                // The change bits follow the same layout as in kind 0: 2 or 4 for the scope, and
                // 16 or 32 for the index.
                var bitFlags = (p4 as Number).toInt()
                val source1 = handler as MutableState<*>
                if (bitFlags and 6 == 0) {
                    bitFlags = bitFlags or if (composer.changed(p0)) 4 else 2
                }
                if (bitFlags and 0x30 == 0) {
                    bitFlags = bitFlags or if (composer.changed(index)) 32 else 16
                }
                if (composer.shouldExecute(bitFlags and 1, (bitFlags and 0x93) != 146)) {
                    val days = payload as ArrayList<*>
                    // The list may hold null entries, and each null becomes a blank full-width
                    // spacer with no click handling.
                    val day1 = days[index] as LocalDate?
                    composer.startReplaceableGroup(1141038018)
                    if (day1 == null) {
                        composer.startReplaceableGroup(1140987642)
                        BoxLayout.spacer(PaddingModifiers.fillMaxWidth(Modifier.Companion), composer, 0x6)
                        composer.endReplaceableGroup(false)
                    } else {
                        composer.startReplaceableGroup(1141135078)
                        // The source map is keyed by date. Any key present makes the cell draw a
                        // small dot under the day number.
                        val hasEntries = (source as Map<Any?, Any?>).containsKey(day1)
                        // The selected date lives in the handler state and today's date comes from
                        // extra. Both are compared by equality, so a null state never matches a
                        // non-null day.
                        val isSelected = day1 == (source1.value as LocalDate?)
                        val isToday = day1 == (extra as LocalDate?)
                        val modifier = PaddingModifiers.padding(PaddingModifiers.fillMaxWidth(Modifier.Companion), 2)
                        val circle = Shapes.circle
                        val clipped = ClipModifiers.clip(modifier, circle)
                        // Selection wins over today. A day that is both selected and today gets
                        // the primary colour, today alone gets primaryContainer, and any other day
                        // gets surface.
                        val bgColor = if (isSelected) {
                            composer.startReplaceableGroup(-933004062)
                            val color = (composer.consume(LocalAppColors) as AppColors).primary
                            composer.endReplaceableGroup(false)
                            color
                        } else if (isToday) {
                            composer.startReplaceableGroup(-933001333)
                            val color = (composer.consume(LocalAppColors) as AppColors).primaryContainer
                            composer.endReplaceableGroup(false)
                            color
                        } else {
                            composer.startReplaceableGroup(-932998430)
                            val color = (composer.consume(LocalAppColors) as AppColors).surface
                            composer.endReplaceableGroup(false)
                            color
                        }
                        val background = BoxMeasureHelper.background(clipped, bgColor, BasicShapes.rectangle)
                        composer.startReplaceableGroup(-932994478)
                        // The click action captures the day and the selection state, but it is
                        // rebuilt only when the day instance changes.
                        val changedDay = composer.changedInstance(day1)
                        var rememberedValue = composer.rememberedValue()
                        if (changedDay || rememberedValue === ComposerEmpty) {
                            val clickHandler = ActionInvoker(3, day1, source1)
                            composer.updateRememberedValue(clickHandler)
                            rememberedValue = clickHandler
                        }
                        val onClick = rememberedValue as Function0
                        composer.endReplaceableGroup(false)
                        // Clipping to a circle before drawing the background and click area keeps
                        // both the fill and the touch ripple round.
                        val clickable = BoxMeasureHelper.clickable(
                            background,
                            false,
                            null,
                            onClick,
                            0xf
                        )
                        // Box node that centers a column holding the day number and the entry dot
                        val boxPolicy = BoxLayout.measurePolicy(Alignments.center, false)
                        // The key hash and local map are captured before the node is created,
                        // because the setters below need them.
                        val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                        val boxLocals = composer.currentCompositionLocalMap
                        val boxModifier = ModifierMaterializer.materialize(composer, clickable)
                        val nodeFactory = NodeSetters.nodeFactory
                        // On first insertion a new layout node is created, and on later passes the
                        // existing node is reused. The setters that follow then refresh its
                        // policy, locals, key hash, attach callback and modifier, in that order.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        val setMeasurePolicy = NodeSetters.setMeasurePolicy
                        StateFactory.setNodeValue(setMeasurePolicy, composer, boxPolicy)
                        val setLocalMap = NodeSetters.setLocalMap
                        StateFactory.setNodeValue(setLocalMap, composer, boxLocals)
                        val setKeyHash = NodeSetters.setCompositeKeyHash
                        StateFactory.setCompositeKeyHash(composer, boxKeyHash, setKeyHash)
                        val onAttach = NodeSetters.applyOnAttach
                        StateFactory.applyNodeCallback(composer, onAttach)
                        val setModifier = NodeSetters.setModifier
                        StateFactory.setNodeValue(setModifier, composer, boxModifier)
                        // The inner column stacks the day number and the dot from the top and
                        // centres them horizontally.
                        val centeredAlignment =
                            ColumnLayout2.measure(Arrangement.top, Alignments.centerHorizontally, composer, 48)
                        val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                        val columnLocals = composer.currentCompositionLocalMap
                        val columnModifier = ModifierMaterializer.materialize(composer, Modifier.Companion)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        StateFactory.setNodeValue(setMeasurePolicy, composer, centeredAlignment)
                        StateFactory.setNodeValue(setLocalMap, composer, columnLocals)
                        // For the column node, one helper call applies the key hash and the attach
                        // callback, which the box node does as two separate steps.
                        NodeHelpers.applyKeyHash(columnKeyHash, composer, setKeyHash, composer, onAttach)
                        StateFactory.setNodeValue(setModifier, composer, columnModifier)
                        val dayText = day1.dayOfMonth.toString()
                        val labelStyle = (composer.consume(LocalAppTypography) as AppTypography).bodySmall
                        // Text uses onPrimary only on the selected primary background. Today and
                        // ordinary days both use onSurface.
                        val textColor = if (isSelected) {
                            composer.startReplaceableGroup(1840257346)
                            val selectedTint = (composer.consume(LocalAppColors) as AppColors).onPrimary
                            composer.endReplaceableGroup(false)
                            selectedTint
                        } else {
                            composer.startReplaceableGroup(1840259810)
                            val unselectedTint = (composer.consume(LocalAppColors) as AppColors).onSurface
                            composer.endReplaceableGroup(false)
                            unselectedTint
                        }
                        AppText.text(
                            dayText,
                            null,
                            textColor,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            labelStyle,
                            composer,
                            0,
                            0,
                            131066
                        )
                        composer.startReplaceableGroup(1840262830)
                        if (hasEntries) {
                            val dot = SizeModifiers.size(Modifier.Companion, 4)
                            // The dot switches to onPrimary on a selected day so that it stays
                            // visible against the primary background.
                            val dotColor = if (isSelected) {
                                composer.startReplaceableGroup(1840272546)
                                val color = (composer.consume(LocalAppColors) as AppColors).onPrimary
                                composer.endReplaceableGroup(false)
                                color
                            } else {
                                composer.startReplaceableGroup(1840275392)
                                val color = (composer.consume(LocalAppColors) as AppColors).primary
                                composer.endReplaceableGroup(false)
                                color
                            }
                            BoxLayout.spacer(BoxMeasureHelper.background(dot, dotColor, circle), composer, 0x0)
                        }
                        composer.endReplaceableGroup(false)
                        // The two closing calls with true end the column node and then the box
                        // node, in reverse order of opening. The next false call closes the
                        // non-null day group.
                        composer.endReplaceableGroup(true)
                        composer.endReplaceableGroup(true)
                        composer.endReplaceableGroup(false)
                    }
                    // This closes the outer group that both the null and the non-null day paths
                    // share.
                    composer.endReplaceableGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> { // Selectable material line row
                val p0 = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as ComposerImpl
                var bits2 = (p4 as Number).toInt()
                bits2 =
                    if (bits2 and 6 == 0) bits2 or if (composer.changed(p0)) 4 else 2 else bits2
                bits2 =
                    if (bits2 and 0x30 == 0) bits2 or if (composer.changed(index)) 32 else 16 else bits2
                // This is the same skip test as in kind 0. The row re-runs unless both leading
                // arguments are known to be unchanged.
                val needsRerun = (bits2 and 0x93) != 146
                if (composer.shouldExecute(bits2 and 1, needsRerun)) {
                    val entityId = (payload as ArrayList<*>)[index] as ChangeOrderMaterialLineEntity
                    composer.startReplaceableGroup(307736706)
                    // Despite its name, lineId holds the Boolean selection flag that
                    // CertificationState reports for this line's id.
                    val lineId = (source as CertificationState).isSelected(entityId.id)
                    val title = entityId.name
                    // Quantity and unit are joined with a space, so qty 12 with unit "ft" gives
                    // "12 ft".
                    val quantity = "${entityId.qty} ${entityId.unit}"
                    val formatter = extra as NumberFormat
                    val amount = entityId.lineTotal
                    // A null line total is formatted as zero instead of being skipped, so every
                    // row shows an amount.
                    val toDouble = amount?.toDouble() ?: 0.0
                    val qtyStr = formatter.format(toDouble)
                    composer.startReplaceableGroup(-1514083920)
                    // The toggle captures the current selection flag, so it is rebuilt whenever
                    // the flag or the line entity changes.
                    val changedSelected = composer.changed(lineId) or composer.changed(entityId)
                    var action = composer.rememberedValue()
                    if (changedSelected || action === ComposerEmpty) {
                        action =
                            ToggleLineSelectionAction(lineId, entityId, handler as MutableState<*>, 0x1)
                        composer.updateRememberedValue(action)
                    }
                    val toggle = action as Function0
                    composer.endReplaceableGroup(false)
                    ChangeOrderApprovalScreen.showSelectableRow(
                        lineId,
                        title,
                        quantity,
                        qtyStr,
                        toggle,
                        false,
                        false,
                        composer,
                        0,
                        96
                    )
                    composer.endReplaceableGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> { // Material line card with its computed totals
                val p0 = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as ComposerImpl
                var bits1 = (p4 as Number).toInt()
                val handler2 = handler as ValueCallback
                bits1 = if (bits1 and 6 == 0) bits1 or if (composer.changed(p0)) 4 else 2 else bits1
                bits1 =
                    if (bits1 and 0x30 == 0) bits1 or if (composer.changed(index)) 32 else 16 else bits1
                val needsInit = (bits1 and 0x93) != 146
                if (composer.shouldExecute(bits1 and 1, needsInit)) {
                    val entity = (payload as List<*>)[index] as ChangeOrderMaterialLineEntity
                    composer.startReplaceableGroup(-509276687)
                    // This takes the first totals line whose materialLineId matches the entity id.
                    // With no match it is null, and the renderer receives null.
                    val totals = (source as ChangeOrderTotals).lines.firstOrNull { it.materialLineId == entity.id }
                    composer.startReplaceableGroup(-1817540005)
                    val changedHandler = composer.changed(handler2) or composer.changed(entity)
                    var action = composer.rememberedValue()
                    if (changedHandler || action === ComposerEmpty) {
                        // The card's click action captures the handler and the entity, and
                        // changing either replaces it.
                        action = ActionInvoker(13, handler2, entity)
                        composer.updateRememberedValue(action)
                    }
                    val onClick = action as Function0
                    composer.endReplaceableGroup(false)
                    CardSurface.show(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ComposableLambdaFactory.rememberLambda(
                            1813928509,
                            RecordItemRenderer(extra as android.icu.text.NumberFormat, totals, entity, 3),
                            composer
                        ),
                        composer,
                        0xc00000,
                        126
                    )
                    composer.endReplaceableGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> { // Time entry card
                val p0 = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as ComposerImpl
                var bits1 = (p4 as Number).toInt()
                val permissionState = source as PermissionState
                bits1 = if (bits1 and 6 == 0) bits1 or if (composer.changed(p0)) 4 else 2 else bits1
                bits1 =
                    if (bits1 and 0x30 == 0) bits1 or if (composer.changed(index)) 32 else 16 else bits1
                val needsReview = (bits1 and 0x93) != 146
                if (composer.shouldExecute(bits1 and 1, needsReview)) {
                    val entry = (payload as List<*>)[index] as TimeEntryEntity
                    composer.startReplaceableGroup(1182781476)
                    composer.startReplaceableGroup(2116361662)
                    // Admins always get the flag set to true. Everyone else needs the edit-entries
                    // permission, and must not be a foreman looking at their own entry or at one
                    // with no crew member.
                    val hasDeletePermission = if (permissionState.isAdmin) {
                        true
                    } else {
                        composer.startReplaceableGroup(2116363161)
                        // The selector instance is remembered with no keys, so it is fetched once
                        // per item and kept.
                        var capturedInput = composer.rememberedValue()
                        if (capturedInput === ComposerEmpty) {
                            capturedInput = CrewJobEditEntriesSelector.instance
                            composer.updateRememberedValue(capturedInput)
                        }
                        val input1 = capturedInput as ValueCallback
                        composer.endReplaceableGroup(false)
                        // This expands to hasPermission && !(foreman && (own entry || no member)).
                        // A foreman with the permission viewing someone else's entry gets true.
                        // The same foreman viewing their own entry, or an entry with a null
                        // crewMemberId, gets false.
                        !(!permissionState.hasPermission(input1) ||
                            permissionState.role == "FOREMAN" &&
                            (entry.crewMemberId == permissionState.crewMemberId || entry.crewMemberId == null))
                    }
                    // RememberHelper returns the remembered slot value. A fresh MutableState
                    // holding false is stored only when the slot is still empty.
                    var flagState = RememberHelper.remember(composer, false, 2116369886)
                    if (flagState === ComposerEmpty) {
                        flagState = StateFactory.mutableStateOf(false)
                        composer.updateRememberedValue(flagState)
                    }
                    val cachedFlag = flagState as MutableState<*>
                    // This closes the group opened before the admin check, which holds both the
                    // permission lookup and the per-item flag state.
                    composer.endReplaceableGroup(false)
                    composer.startReplaceableGroup(2116373187)
                    // The click listener captures the permission flag, so it is rebuilt when that
                    // flag flips, while the flag state it writes stays the same.
                    val enableListener = composer.changed(hasDeletePermission)
                    var listener = composer.rememberedValue()
                    if (enableListener || listener === ComposerEmpty) {
                        listener = EnabledFlagSetter(cachedFlag, hasDeletePermission)
                        composer.updateRememberedValue(listener)
                    }
                    val onClick = listener as Function0
                    composer.endReplaceableGroup(false)
                    CardSurface.show(
                        onClick,
                        SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f),
                        false,
                        null,
                        null,
                        null,
                        ComposableLambdaFactory.rememberLambda(
                            -139427680,
                            DetailCardRenderer(
                                hasDeletePermission,
                                entry,
                                cachedFlag,
                                extra as MutableState<*>,
                                handler as MutableState<*>
                            ),
                            composer
                        ),
                        composer,
                        0xc00030,
                        124
                    )
                    composer.endReplaceableGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> { // Crew assignment row
                val p0 = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as ComposerImpl
                val bitCard = (p4 as Number).toInt()
                val handler = handler as ValueCallback
                var dirty = bitCard
                if (bitCard and 6 == 0) {
                    dirty = bitCard or if (composer.changed(p0)) 4 else 2
                }
                if (bitCard and 0x30 == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val record = (payload as List<*>)[index] as CrewAssignmentEntity
                    composer.startReplaceableGroup(1866434449)
                    // Both lookups can yield null when the id is missing from its map, and the row
                    // is still shown with the null values.
                    val value = (source as Map<Any?, Any?>)[record.crewMemberId] as CrewMemberEntity?
                    val assignmentType =
                        (extra as Map<Any?, Any?>)[record.assignmentTypeId] as AssignmentTypeEntity?
                    composer.startReplaceableGroup(-771068791)
                    // The click action captures the record and the handler, and it is replaced
                    // whenever either one changes.
                    val changedEntry = composer.changed(record) or composer.changed(handler)
                    var entry = composer.rememberedValue()
                    if (changedEntry || entry === ComposerEmpty) {
                        entry = AssignmentIdAction(record, handler)
                        composer.updateRememberedValue(entry)
                    }
                    val onClick = entry as Function0
                    composer.endReplaceableGroup(false)
                    CrewAssignmentRow.show(
                        record,
                        value,
                        assignmentType,
                        onClick,
                        composer,
                        0x0
                    )
                    composer.endReplaceableGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> { // Reorderable bottom-bar button card
                val p0 = p1 as ReorderableScope
                // In the reorderable branches the second argument is the dragging flag, not an
                // index, so its change bits 16 or 32 track that flag.
                val isDragging = p2 as Boolean
                val composer = p3 as ComposerImpl
                var dirty = (p4 as Number).toInt()
                val source = source as BackgroundOps
                val handler = handler as ValueCallback
                val btn = payload as BottomBarButtonEntity
                if (dirty and 6 == 0) {
                    dirty = dirty or if (composer.changed(p0)) 4 else 2
                }
                if (dirty and 0x30 == 0) {
                    dirty = dirty or if (composer.changed(isDragging)) 32 else 16
                }
                // Here the skip test is written out: the item skips only when both leading
                // arguments are unchanged and the composer reports it is skipping.
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The button id is compared with the home route to decide whether a drag
                    // handle is attached.
                    val isHomeButton = btn.buttonId == HomeBarSettings.HomeRoute
                    val navButton = NavButtonsKt.navButtonFor(btn.buttonId, extra as String)
                    composer.startReplaceableGroup(562121326)
                    var movable: Modifier = Modifier.Companion
                    // The home button cannot be dragged
                    if (!isHomeButton) {
                        composer.startReplaceableGroup(562124435)
                        val changedDrag = composer.changed(handler) or composer.changed(source)
                        var rememberCachedValue = composer.rememberedValue()
                        if (changedDrag || rememberCachedValue === ComposerEmpty) {
                            // The drag start action is created with the mode argument 0 here and 1
                            // in the editor branch, and it is keyed on the handler and the
                            // BackgroundOps.
                            rememberCachedValue = DragStartAction(handler, source, 0)
                            composer.updateRememberedValue(rememberCachedValue)
                        }
                        val dragHandler = rememberCachedValue as Function0
                        composer.endReplaceableGroup(false)
                        // Only non-home buttons get the draggable modifier. The home button keeps
                        // the bare modifier, so it stays in place.
                        movable = ReorderModifier.draggable(p0, movable, dragHandler)
                    }
                    composer.endReplaceableGroup(false)
                    // While dragging, the card uses secondaryContainer and an elevation of 6. At
                    // rest it uses the adjusted surface colour with no elevation.
                    val containerColor = if (isDragging) {
                        composer.startReplaceableGroup(246133848)
                        val cardColor = (composer.consume(LocalAppColors) as AppColors).secondaryContainer
                        composer.endReplaceableGroup(false)
                        cardColor
                    } else {
                        composer.startReplaceableGroup(246239248)
                        val cardColor =
                            ColorDefaults.copy(0.0f, (composer.consume(LocalAppColors) as AppColors).surface)
                        composer.endReplaceableGroup(false)
                        cardColor
                    }
                    val elevation = if (isDragging) 6.toFloat() else 0f
                    AppSurface.surface(
                        ClipModifiers.clip(SizeModifiers.height(movable, 0x44), Shapes.rounded(10)),
                        null,
                        containerColor,
                        0L,
                        elevation,
                        0.0f,
                        null,
                        ComposableLambdaFactory.rememberLambda(
                            708768136,
                            BottomBarButtonContent(navButton, btn),
                            composer
                        ),
                        composer,
                        0xc00000,
                        0x6a
                    )
                }
                return Unit
            }
            else -> { // Reorderable editor item card
                val p0 = p1 as ReorderableScope
                val isDragging = p2 as Boolean
                val composer = p3 as ComposerImpl
                var dirty = (p4 as Number).toInt()
                val source = source as BackgroundOps
                val handler = handler as ValueCallback
                val entry = payload as EditorItem
                if (dirty and 6 == 0) {
                    dirty = dirty or if (composer.changed(p0)) 4 else 2
                }
                if (dirty and 0x30 == 0) {
                    dirty = dirty or if (composer.changed(isDragging)) 32 else 16
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A dragged card rises to a shadow of 8 from a resting 1. Disabled items draw
                    // their content at 0.4 alpha instead of full opacity.
                    val shadowElevation = if (isDragging) 8f else 1f
                    val contentAlpha = if (entry.enabled) 1.0f else 0.4f
                    val itemMod = SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f)
                    composer.startReplaceableGroup(-1584353025)
                    val changedDrag = composer.changed(handler) or composer.changed(source)
                    var rememberCachedValue = composer.rememberedValue()
                    // Every editor item is draggable, and its drag action is rebuilt only when the
                    // handler or the BackgroundOps changes.
                    if (changedDrag || rememberCachedValue === ComposerEmpty) {
                        rememberCachedValue = DragStartAction(handler, source, 1)
                        composer.updateRememberedValue(rememberCachedValue)
                    }
                    val dragHandler = rememberCachedValue as Function0
                    composer.endReplaceableGroup(false)
                    CardSurface.surface(
                        ReorderModifier.draggable(p0, itemMod, dragHandler),
                        null,
                        null,
                        CardSurface.shadow(0x3e, shadowElevation),
                        ComposableLambdaFactory.rememberLambda(
                            -350054736,
                            EmailSettingsCard(entry, contentAlpha, extra as Function2),
                            composer
                        ),
                        composer,
                        0x6000,
                        0x6
                    )
                }
                return Unit
            }
        }
    }

    // This constructor fixes kind 3, so the totals, formatter and handler land in the fields the
    // material line card branch reads.
    constructor(
        payload: List<*>,
        source: ChangeOrderTotals,
        handler: ValueCallback,
        extra: android.icu.text.NumberFormat
    ) {
        kind = 3
        this.payload = payload
        this.source = source
        this.handler = handler
        this.extra = extra
    }

    // Kind 6 keeps one button as the payload, and the extra string is passed to navButtonFor along
    // with the button id.
    constructor(payload: BottomBarButtonEntity, extra: String, handler: ValueCallback, source: BackgroundOps) {
        kind = 6
        this.payload = payload
        this.extra = extra
        this.handler = handler
        this.source = source
    }

    // Kind 7 has no branch of its own in invoke. It reaches the else branch, which renders the
    // editor item card.
    constructor(payload: EditorItem, handler: ValueCallback, source: BackgroundOps, extra: Function2) {
        kind = 7
        this.payload = payload
        this.handler = handler
        this.source = source
        this.extra = extra
    }
}
