/*
 * Runs one of many single-argument callbacks chosen by classId, casting the two captured values
 * and the call argument to the types that case expects. The cases include building date-picker
 * state, setting a semantics role and action, drawing rings, dials and shape outlines, adjusting
 * navigation options, moving lifecycle observers, returning disposal handles and recording a
 * runner's shutdown. Several cases instead forward a DAO, an entity and an open SQLiteConnection
 * to that DAO's upsert helper. Every cast is unchecked, so a classId paired with the wrong
 * captured values fails with ClassCastException when invoked. Case 11 creates a nested
 * ActionLambda with id 12 to draw the outline it has just built. The two secondary constructors
 * pin classId to 21 or 1 and discard their extra parameters.
 */
package app.ui3

import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.animation.AnimatedFloatState
import app.density.DensityScope
import app.draw.DrawCacheScope
import app.drawing.DensityValue
import app.drawing.DrawContext
import app.drawing.FillStyle
import app.callbacks.CleanupHandle
import app.foundation.DisposableHandle
import app.db.tasks.ProviderLambda
import app.geometry.Geometry
import app.gestures.LaunchedTask
import app.graphics.ColorDefaults
import app.graphics.ProgressSetter
import app.graphics.ShapeOutline
import app.graphics.ShapeSpec
import app.input.InputChange
import app.jobs.DismissTask
import app.modifiers.DrawLambda
import app.navigation.NavGraphNode
import app.navigation.NavNode
import app.navigation.NavigatorHost
import app.navigation.NodeLambda
import app.navigation.PopUpSettings
import app.navigation.RouteOptionsBuilder
import app.navui.NoOpDisposable
import app.navui.ObservableValue
import app.nodes.NodeDrawScope
import app.observers.ValueListener
import app.ranges.ListState
import app.runtime.CompositionRunner
import app.runtime.DisposableEffectScope
import app.runtime.FractionState
import app.ui3.JobScaffold
import app.runtime.RunnerState
import app.runtime.State
import app.screens.ClickTarget
import app.semantics.ColumnKeys
import app.semantics.ColumnWriter
import app.sequences.SequenceUtils
import app.sqlite.SQLiteConnection
import app.theme.BarDimensions
import app.theme.DialDimensions
import app.transitions.EntryChange
import app.transitions.ScreenEntry
import app.ui4.TabsFlow
import app.units.DensityUnit
import app.util.ExceptionUtils
import app.util.SizeMath
import app.widgets.AccessibilityTracker
import app.widgets.TransitionHolder
import functions.Function0
import functions.ValueCallback
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.outbox.OutboxDao_Impl
import room.outbox.OutboxEntry
import room.permissions.CrewRolePermissionDao_Impl
import room.permissions.CrewRolePermissionEntity
import room.permissions.SubCustomerAccessDao_Impl
import room.permissions.SubCustomerAccessEntity
import room.pricing.PricingCategoryDao_Impl
import room.pricing.PricingCategoryEntity
import room.pricing.PricingItemDao_Impl
import room.pricing.PricingItemEntity
import room.schedule.AssignmentTypeDao_Impl
import room.schedule.AssignmentTypeEntity
import room.schedule.CrewAssignmentDao_Impl
import room.schedule.CrewAssignmentEntity
import room.schedule.CrewMemberDao_Impl
import room.schedule.CrewMemberEntity
import room.schedule.CrewMemberSkillDao_Impl
import room.schedule.CrewMemberSkillEntity
import room.schedule.ScheduledEventDao_Impl
import room.schedule.ScheduledEventEntity
import room.schedule.ScheduledEventSkillDao_Impl
import room.schedule.ScheduledEventSkillEntity
import room.schedule.SkillDao_Impl
import room.schedule.SkillEntity
import room.sync.SyncConflictDao_Impl
import room.sync.SyncConflictEntity

/** Single-argument callback whose behaviour is selected by [classId]. */
class ActionLambda(
    @JvmField val classId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : ValueCallback {

    /**
     * The result depends on the case: Unit for side-effect cases, a new object for the others, and
     * the helper's result for DAO upserts. Any classId not matched below, including negative ones,
     * reaches the final sync-conflict branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (classId) {
            0 -> {
                val selectableDates = first as SelectableDates
                val locale = second as Locale
                val bounds = p1 as List<*>
                // p1 must be a list of at least five entries: two nullable Longs, a range start
                // and end as Ints, and an Int mode.
                val top = bounds[0] as Long?
                val left = bounds[1] as Long?
                val rangeStart = bounds[2] as Int
                val rangeEnd = bounds[3] as Int
                // The range bounds are wrapped in ListState with a third argument of 1 before
                // being handed to DatePickerState.
                val listState = ListState(rangeStart, rangeEnd, 1)
                val mode = bounds[4] as Int
                DatePickerState(top, left, listState, mode, selectableDates, locale)
            }
            1 -> {
                val target = first as ClickTarget
                val densityScope = second as DensityScope
                val columnWriter = p1 as ColumnWriter
                // Role 6 and an action capturing the target and density scope are written through
                // the column writer; the case returns Unit.
                ColumnKeys.setRole(columnWriter, 6)
                ColumnKeys.setAction(columnWriter, ProviderLambda(target, densityScope))
                Unit
            }
            2 -> {
                val view = first as View
                val lifecycle = second as Function0
                // The effect scope is only cast, never used. The returned handle wraps a
                // ViewDisposer for the captured view and Function0.
                p1 as DisposableEffectScope
                val viewDisposer = ViewDisposer(view, lifecycle)
                DisposableHandle(8, viewDisposer)
            }
            3 -> {
                val state = first as ScheduleState
                val isLastWeek = second as AnimatedFloatState
                val progress = p1 as ProgressSetter
                // The current sheet offset fraction is read first, and the height comes from the
                // low 32 bits of progress.size as raw float bits. The scale and origin are updated
                // only when both are real numbers and the height is non-zero, since the origin
                // divides by the height.
                val startFraction = (state.sheetState.offsetState as FractionState).currentValue()
                val height = Float.fromBits((progress.size and 0xffffffffL).toInt())
                if (!startFraction.isNaN() && !height.isNaN() && height != 0.0f) {
                    val endFraction = (isLastWeek.currentValue() as Number).toFloat()
                    progress.updateScaleX(AnimatedSheetContent.scaleXFor(progress, endFraction))
                    progress.updateScaleY(AnimatedSheetContent.scaleYFor(progress, endFraction))
                    // Origin x stays at 0.5, and origin y is (startFraction + height) / height, so
                    // 20 and 100 give 1.2.
                    progress.updateTransformOrigin(ShapeOutline.transformOrigin(0.5f, (startFraction + height) / height))
                }
                Unit
            }
            4 -> {
                val scrollHorizontalAdapter = first as State
                val scrollVerticalAdapter = second as State
                val drawContext = p1 as DrawContext
                val strokeWidth = drawContext.toPx(AppearanceSettings.strokeWidth)
                val color = (scrollHorizontalAdapter.value as ColorDefaults).value
                val thickness = BarDimensions.thickness
                val half = 2f
                val radius = drawContext.toPx(thickness / half)
                // The ring radius is half the bar thickness minus half the stroke, which keeps the
                // stroke inside that radius.
                val halfStroke = strokeWidth / half
                DrawContext.drawCircle(drawContext, color, radius - halfStroke, 0L, DensityValue(strokeWidth, 0.0f, 0, 0, 30), 0, 108)
                // A filled disc is drawn over the ring only when the second state's unit value
                // compares above zero. Its radius is that value in pixels, minus half the stroke.
                if (DensityUnit.compare((scrollVerticalAdapter.value as DensityUnit).value, 0f) > 0) {
                    DrawContext.drawCircle(
                        drawContext,
                        (scrollHorizontalAdapter.value as ColorDefaults).value,
                        drawContext.toPx((scrollVerticalAdapter.value as DensityUnit).value) - halfStroke,
                        0L,
                        FillStyle.DEFAULT,
                        0,
                        108
                    )
                }
                Unit
            }
            5 -> {
                val holder = first as TransitionHolder
                val previous = second as ScreenEntry
                val current = p1 as ScreenEntry
                val change = EntryChange(previous, current)
                holder.state.value = change
                Unit
            }
            6 -> {
                val pieMenuState = first as PieMenuState
                val tabsState = second as JobTabsState
                val drawScope = p1 as NodeDrawScope
                // The pie menu offset packs x in the high 32 bits and y in the low 32, each as
                // float bits. After both are converted to pixels, they are repacked the same way
                // into activeColor, which below serves as a centre position.
                val centerX = drawScope.toPx(Float.fromBits((JobSpacing.offsetOf(pieMenuState) shr 32).toInt()))
                val centerY = drawScope.toPx(Float.fromBits((JobSpacing.offsetOf(pieMenuState) and 0xffffffffL).toInt()))
                val activeColor = (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
                val halfDiameter = drawScope.toPx(DialDimensions.outerDiameter) / 2.0f
                val scale = pieMenuState.scale()
                val density = drawScope.canvasScope
                // The radius scales half the outer diameter by the ratio of the current scale to
                // the base diameter, both in pixels.
                val arrowOffset = halfDiameter * density.toPixels(scale) / density.toPixels(DialDimensions.baseDiameter)
                val color = tabsState.accentColor
                // Drawing order matters: the default-colour disc goes under the content, and the
                // accent circle, line, centre dot and highlight circle go over it.
                DrawContext.drawCircle(drawScope, ColorDefaults.DEFAULT_COLOR, arrowOffset, activeColor, null, 0, 56)
                drawScope.drawContent()
                DrawContext.drawCircle(drawScope, color, arrowOffset, activeColor, null, 11, 56)
                val dotRadius = drawScope.toPx(DialDimensions.lineWidth)
                // The line end is the centre offset by the cosine and sine of the current angle
                // times the radius, packed x-high and y-low like the centre.
                val x = Math.cos((pieMenuState.angle.currentValue() as Number).toFloat().toDouble()).toFloat() * arrowOffset
                val y = Math.sin((pieMenuState.angle.currentValue() as Number).toFloat().toDouble()).toFloat() * arrowOffset
                val xBits = x.toRawBits().toLong()
                val end = Geometry.offsetBy(activeColor, (y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32))
                DrawContext.drawLine(drawScope, color, SizeMath.centerOf(density.size()), end, dotRadius, 0, 240)
                val outerPadding = drawScope.toPx(DialDimensions.centerDiameter) / 2
                DrawContext.drawCircle(drawScope, color, outerPadding, SizeMath.centerOf(density.size()), null, 0, 120)
                DrawContext.drawCircle(drawScope, tabsState.highlightColor, arrowOffset, activeColor, null, 4, 56)
                Unit
            }
            7 -> {
                val previousDestination = first as NavNode
                val navViewController = (second as NavigatorHost).controller
                val options = p1 as RouteOptionsBuilder
                val anim = options.animations
                // Enter and exit animations are cleared before any pop-up target is considered.
                anim.enterAnim = 0
                anim.exitAnim = 0
                // Only a graph node is walked. If some entry in its hierarchy is the parent of the
                // current destination, the options are left as they are. Otherwise the loop runs
                // out and the options pop up to the last node generated from the root graph.
                if (previousDestination is NavGraphNode) {
                    val iterator = TabsFlow.hierarchy(previousDestination).iterator()
                    while (true) {
                        // None of the previous hierarchy is the current parent: pop up to the graph's start.
                        if (!iterator.hasNext()) {
                            val rootNode = navViewController.graph()
                            options.popUpToId = (SequenceUtils.last(SequenceUtils.generate(NodeLambda(3), rootNode)) as NavNode).info.id
                            options.inclusive = false
                            val popUpSettings = PopUpSettings()
                            popUpSettings.saveState = true
                            // options.inclusive ends up as whatever a new PopUpSettings holds,
                            // overriding the false assigned just above; only saveState is
                            // explicitly set to true.
                            options.inclusive = popUpSettings.inclusive
                            options.saveState = popUpSettings.saveState
                            break
                        }
                        val next = iterator.next() as NavNode
                        val current = navViewController.currentDestination()
                        if (next == current?.parent) {
                            break
                        }
                    }
                }
                Unit
            }
            // This case and the other DAO cases each pass a DAO, its entity and an open
            // SQLiteConnection to that DAO's upsert helper and return its result.
            8 -> OutboxDao_Impl.upsertWithConnection(first as OutboxDao_Impl, second as OutboxEntry, p1 as SQLiteConnection)
            9 -> {
                val tracker = first as AccessibilityTracker
                val accessibilityManager = second as AccessibilityManager
                // The accessibility state is re-read only on ON_RESUME; other lifecycle events are
                // ignored.
                if ((p1 as Lifecycle.Event) == Lifecycle.Event.ON_RESUME) {
                    tracker.refresh(accessibilityManager)
                }
                Unit
            }
            10 -> {
                val scope = first as CoroutineScope
                val gestureState = second as GestureState
                val change = p1 as InputChange
                // Each input change launches a new coroutine in the captured scope running
                // LaunchedTask for that change and gesture state. Nothing here waits for or
                // cancels earlier launches.
                scope.launch(block = LaunchedTask(change, gestureState, null, 12) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            11 -> {
                val shape = first as ShapeSpec
                val tint = second as TintSource
                val cacheScope = p1 as DrawCacheScope
                // The outline is built once per cache pass from the target's size and layout
                // direction. The draw-behind step reuses it through an ActionLambda with id 12,
                // which reads the tint colour on every draw.
                val outline = shape.createOutline(cacheScope.target.size(), cacheScope.target.layoutDirection, cacheScope)
                val newProvider = ActionLambda(12, outline, tint)
                cacheScope.onDrawBehind(DrawLambda(24, newProvider))
            }
            12 -> {
                val outline = first as ShapeOutline
                val tint = second as TintSource
                ShapeOutline.drawOutline(p1 as DrawContext, outline, tint.color())
                Unit
            }
            13 -> {
                val state = first as State
                val observable = second as ObservableValue
                p1 as DisposableEffectScope
                // The effect scope is unused; the case returns CleanupHandle(7, state, observable)
                // as the effect's disposal result.
                CleanupHandle(7, state, observable)
            }
            14 -> {
                val host = first as NavigatorHost
                val owner = second as LifecycleOwner
                p1 as DisposableEffectScope
                val controller = host.controller
                val observer = controller.lifecycleObserver
                // When the owner changes, the controller's single observer is removed from the
                // previous owner's lifecycle and added to the new one. An unchanged owner leaves
                // the registration as it is.
                if (owner != controller.lifecycleOwner) {
                    val previousOwner = controller.lifecycleOwner
                    previousOwner?.lifecycle?.removeObserver(observer)
                    controller.lifecycleOwner = owner
                    owner.lifecycle.addObserver(observer)
                }
                NoOpDisposable()
            }
            15 -> CrewRolePermissionDao_Impl.runUpsert(first as CrewRolePermissionDao_Impl, second as CrewRolePermissionEntity, p1 as SQLiteConnection)
            16 -> SubCustomerAccessDao_Impl.upsertStatement(first as SubCustomerAccessDao_Impl, second as SubCustomerAccessEntity, p1 as SQLiteConnection)
            17 -> PricingCategoryDao_Impl.upsertStatement(first as PricingCategoryDao_Impl, second as PricingCategoryEntity, p1 as SQLiteConnection)
            18 -> PricingItemDao_Impl.upsertItem(first as PricingItemDao_Impl, second as PricingItemEntity, p1 as SQLiteConnection)
            19 -> {
                val scaffold = first as JobScaffold
                val postAction = second as ValueListener?
                scaffold.record(p1)
                postAction?.onValue(p1)
                Unit
            }
            20 -> {
                val runner = first as CompositionRunner
                val cause = second as Throwable?
                val finish = p1 as Throwable?
                synchronized(runner.stateLock) {
                    // Under the runner's state lock: if a cause is present, any non-cancellation
                    // finish error is attached to it as suppressed, and the cause becomes
                    // closeCause. If there is no cause, closeCause stays null even when finish is
                    // set. The runner then moves to ShutDown.
                    var closeCause: Throwable? = null
                    if (cause != null) {
                        if (finish != null) {
                            if (finish !is CancellationException) {
                                closeCause = finish
                            }
                            if (closeCause != null) {
                                ExceptionUtils.addSuppressed(cause, closeCause)
                            }
                        }
                        closeCause = cause
                    }
                    runner.closeCause = closeCause
                    runner.runState.value = RunnerState.ShutDown
                }
                Unit
            }
            21 -> {
                val composableScope = first as CoroutineScope
                val snackbarHostState = second as SnackbarHostState
                p1 as DisposableEffectScope
                // The effect scope is unused; the disposal result wraps a DismissTask built from
                // the captured scope and snackbar host.
                val dismissTask = DismissTask(composableScope, null, snackbarHostState)
                CleanupHandle(8, null, dismissTask)
            }
            22 -> AssignmentTypeDao_Impl.runUpsert(first as AssignmentTypeDao_Impl, second as AssignmentTypeEntity, p1 as SQLiteConnection)
            23 -> CrewAssignmentDao_Impl.upsertAssignment(first as CrewAssignmentDao_Impl, second as CrewAssignmentEntity, p1 as SQLiteConnection)
            24 -> CrewMemberDao_Impl.upsertEntity(first as CrewMemberDao_Impl, second as CrewMemberEntity, p1 as SQLiteConnection)
            25 -> CrewMemberSkillDao_Impl.upsertSkill(first as CrewMemberSkillDao_Impl, second as CrewMemberSkillEntity, p1 as SQLiteConnection)
            26 -> ScheduledEventDao_Impl.upsertInTransaction(first as ScheduledEventDao_Impl, second as ScheduledEventEntity, p1 as SQLiteConnection)
            27 -> ScheduledEventSkillDao_Impl.upsertEntity(first as ScheduledEventSkillDao_Impl, second as ScheduledEventSkillEntity, p1 as SQLiteConnection)
            28 -> SkillDao_Impl.runUpsert(first as SkillDao_Impl, second as SkillEntity, p1 as SQLiteConnection)
            else -> SyncConflictDao_Impl.runUpsert(first as SyncConflictDao_Impl, second as SyncConflictEntity, p1 as SQLiteConnection)
        }
    }

    // Only the scope and the snackbar host are kept; the owner is not stored.
    constructor(owner: LifecycleOwner, scope: CoroutineScope, snackbarHostState: SnackbarHostState) :
        this(21, scope, snackbarHostState)

    // Only the click target and the density scope are kept.
    constructor(
        flag: Boolean,
        firstText: String,
        secondText: String,
        thirdText: String,
        target: ClickTarget,
        densityScope: DensityScope,
    ) : this(1, target, densityScope)
}
