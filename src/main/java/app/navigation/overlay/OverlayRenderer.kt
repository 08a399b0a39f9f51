/*
 * Draws the guided-tour overlay for whatever step the tour controller currently exposes. The
 * overlay dims the screen, cuts a rounded spotlight around the step's target bounds, places a
 * bordered card above or below that hole with an arrow, and puts a close button in a corner that
 * stays clear of the hole. Layout callbacks record the overlay's position and size and the card's
 * size into state, and the placement math reads those values on the next composition. Effects
 * keyed on the step index and tour report the step as shown, ask the controller to reveal the
 * target, and run auto-drive actions while the card is hidden.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation.overlay

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.coerceIn
import androidx.compose.ui.unit.dp
import app.callbacks.AdvanceManual
import app.callbacks.LocalTourController
import app.callbacks.PopupMode
import app.callbacks.TourCardContent
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.delay

/** Invisible box at the given pixel position and size that swallows every touch. */
@Composable
fun drawSizedBox(x: Float, y: Float, widthPx: Float, heightPx: Float) {
    // Zero or negative sizes draw nothing, for example the band above a target that touches the
    // top edge, whose height is 0.
    if (widthPx <= 0f || heightPx <= 0f) return
    // The offset lambda takes pixels, but size takes dp, so the pixel width and height are
    // converted through the current density.
    val density = androidx.compose.ui.platform.LocalDensity.current
    Box(
        modifier = Modifier
            .offset { IntOffset(x.toInt(), y.toInt()) }
            .size(
                width = density.run { widthPx.toDp() },
                height = density.run { heightPx.toDp() },
            )
            .pointerInput(Unit) {
                // Every change is consumed in an endless loop, so no touch reaches the content
                // underneath. The loop ends only when the pointer-input coroutine is cancelled as
                // the box leaves composition.
                awaitPointerEventScope {
                    while (true) {
                        awaitPointerEvent().changes.forEach { it.consume() }
                    }
                }
            }
    )
}

/**
 * Draws nothing visible. It places up to four touch-swallowing boxes around the padded bounds so
 * that only the hole receives input. With a 1080×1920 canvas, bounds (100,500,300,600) and pad 8,
 * the hole is (92,492,308,608), and the four boxes are 1080×492 above, 1080×1312 below, 92×116 on
 * the left and 772×116 on the right.
 */
@Composable
fun drawDimOutsideRect(bounds: Rect, pad: Float, canvas: IntSize) {
    // Clamping to the canvas turns a side that reaches past the edge into a zero-width or
    // zero-height band, which drawSizedBox then skips.
    val left      = (bounds.left - pad).coerceAtLeast(0f)
    val top       = (bounds.top - pad).coerceAtLeast(0f)
    val right     = (bounds.right + pad).coerceAtMost(canvas.width.toFloat())
    val bottom    = (bounds.bottom + pad).coerceAtMost(canvas.height.toFloat())
    val W         = canvas.width.toFloat()
    val H         = canvas.height.toFloat()

    // Only the top and bottom bands span the full width, and the side bands cover top..bottom, so
    // no two boxes overlap.
    drawSizedBox(0f, 0f, W, top)          // above
    drawSizedBox(0f, bottom, W, H-bottom)  // below
    drawSizedBox(0f, top, left, bottom-top) // left
    drawSizedBox(right, top, W-right, bottom-top) // right
}

@Composable
fun drawBubblePopup(main: Modifier = Modifier) {
    // The controller comes from a composition local. Without a current step nothing is rendered.
    val controller = LocalTourController.current
    val step = controller.currentStep
    val currentRoute = controller.currentRoute
    val targetBounds = controller.targetBounds
    if (step == null) return
    val extraTargets = step.extraTargets
    val target = step.target
    val mode = step.mode
    val density = LocalDensity.current

    // Per-tour flags handed to the card content
    val confirmSkip = remember(controller.currentTour) { mutableStateOf(false) }
    // Keyed on the tour, so starting another tour clears the collapsed flag.
    val collapsed = remember(controller.currentTour) { mutableStateOf(false) }
    // Overlay position in root coordinates, overlay size and measured card size
    val overlayOffset = remember { mutableStateOf(Offset.Zero) }
    // IntSize.Zero means the overlay has not been measured yet, and the checks below skip
    // size-dependent work until it has.
    val overlaySize = remember { mutableStateOf(IntSize.Zero) }
    val cardSize = remember { mutableStateOf(IntSize.Zero) }

    // Runs once per step or tour change.
    LaunchedEffect(controller.stepIndex, controller.currentTour) {
        controller.onStepShown()
    }

    // Stays false until revealTarget returns, and while it is false a named but unplaced target
    // keeps the card hidden.
    val targetSearchDone = remember(controller.stepIndex) { mutableStateOf(false) }
    LaunchedEffect(controller.stepIndex, controller.currentTour) {
        // Passes the overlay size and offset as they stand when the effect starts.
        controller.revealTarget(step, readSize(overlaySize), readOffset(overlayOffset))
        targetSearchDone.value = true
    }

    val canAdvance = remember(controller.stepIndex) {
        // An auto-drive step with actions starts blocked, and every other step can advance at
        // once.
        mutableStateOf(mode != PopupMode.AutoDrive || step.actions.isEmpty())
    }
    val driving = remember(controller.stepIndex) { mutableStateOf(false) }
    val cardHidden = remember(controller.stepIndex) { mutableStateOf(false) }
    LaunchedEffect(controller.stepIndex, controller.currentTour) {
        // Only auto-drive steps with actions are handled here. The card is hidden and taps are
        // ignored while runActions suspends, and advancing is then allowed.
        if (step.mode != PopupMode.AutoDrive || step.actions.isEmpty()) return@LaunchedEffect
        driving.value = true
        cardHidden.value = true
        controller.runActions(step)
        cardHidden.value = false
        driving.value = false
        canAdvance.value = true
    }

    val targetVisible = target != null && targetBounds.containsKey(target)
    // Latches true once the target has been visible during this step, even if it later disappears.
    val targetWasSeen = remember(controller.stepIndex) { mutableStateOf(false) }
    LaunchedEffect(targetVisible, controller.stepIndex) {
        if (targetVisible) targetWasSeen.value = true
    }
    // Route at the moment the step was entered
    val routeAtStep = remember(controller.stepIndex) { currentRoute.value }
    // A "Do" step whose target was shown and has since gone away on the same screen
    val targetActed = mode == PopupMode.Do && targetWasSeen.value && !targetVisible &&
        currentRoute.value == routeAtStep

    val noExtraTargets = extraTargets.isEmpty()
    // The controller's override only replaces the target when the step has no extra targets.
    val primaryTarget = if (noExtraTargets) controller.targetOverride.value ?: target else target
    // With extra targets the spotlight covers the union of all known target bounds
    val targetRect: Rect? = if (!noExtraTargets) {
        (listOfNotNull(target) + extraTargets)
            .mapNotNull { targetBounds[it] }
            .reduceOrNull { acc, rect ->
                Rect(
                    min(acc.left, rect.left),
                    min(acc.top, rect.top),
                    max(acc.right, rect.right),
                    max(acc.bottom, rect.bottom),
                )
            }
    } else if (primaryTarget != null) {
        targetBounds[primaryTarget]
    } else {
        null
    }
    // Target bounds relative to the overlay
    val targetSpot = targetRect?.let {
        // Subtracting the overlay's root position converts root coordinates into the overlay's own
        // coordinates.
        Rect(
            it.left - readOffset(overlayOffset).x,
            it.top - overlayOffset.value.y,
            it.right - overlayOffset.value.x,
            it.bottom - overlayOffset.value.y,
        )
    }
    // Example: a spotlight step in Do mode whose target is not located yet shows no spotlight. In
    // any other mode, spotlight is shown even without a target.
    val noSpotlight = !(step.spotlight && (mode != PopupMode.Do || targetSpot != null))
    // Back closes the tour only while the spotlight layer is shown.
    BackHandler(enabled = !noSpotlight) { controller.close() }
    // A target lying wholly above or below the overlay gives a full dim with no hole. This is
    // checked only once the overlay has been measured.
    val offscreen = targetSpot != null && readSize(overlaySize) != IntSize.Zero &&
        (targetSpot.bottom <= 0f || targetSpot.top >= overlaySize.value.height)
    val spot = if (noSpotlight || offscreen) null else targetSpot
    // Tapping anywhere advances non-Do spotlight steps. Do steps leave the target itself to be
    // tapped.
    val interceptTaps = !noSpotlight && mode != PopupMode.Do

    val spotPadding = with(density) { 8.dp.toPx() }
    val spotCorner = with(density) { 12.dp.toPx() }
    val cardGap = with(density) { 12.dp.toPx() }
    val screenMargin = with(density) { 12.dp.toPx() }
    val arrowSize = with(density) { 9.dp.toPx() }
    val arrowInset = with(density) { 8.dp.toPx() }
    val cardColor = MaterialTheme.colorScheme.surfaceContainerLow
    val borderColor = MaterialTheme.colorScheme.primary
    // Example with pixel values: spot bottom 600, gap 12, card height 200, overlay height 1000 and
    // margin 12 give belowY 612. Since 812 ≤ 988, the card fits below.
    val belowY = if (spot != null) spot.bottom + cardGap else 0f
    val aboveY = if (spot != null) spot.top - cardGap - cardSize.value.height else 0f
    val fitsBelow = spot != null &&
        belowY + cardSize.value.height <= readSize(overlaySize).height - screenMargin
    val fitsAbove = spot != null && aboveY >= screenMargin
    // Neither above nor below has room, so the card goes to the bottom
    val centerCard = spot != null && !fitsBelow && !fitsAbove
    val cardOffset = if (spot != null && !centerCard) {
        // When both positions fit, above wins.
        val y = if (fitsAbove) aboveY else belowY
        val maxX = readSize(overlaySize).width - cardSize.value.width - screenMargin
        // If the card is wider than the space between the margins, the upper bound falls back to
        // the margin, so the coerceIn range never inverts. Example: width 1080, card 840 and
        // margin 12 give maxX 228, so a spot at left 500 puts the card at x 228.
        val maxLeft = if (maxX < screenMargin) screenMargin else maxX
        IntOffset(spot.left.coerceIn(screenMargin, maxLeft).toInt(), y.toInt())
    } else {
        IntOffset.Zero
    }

    Box(
        modifier = main.fillMaxSize()
            .onGloballyPositioned {
                // Stored in state, so each layout change recomposes the placement math.
                overlayOffset.value = it.positionInRoot()
                overlaySize.value = it.size
            }
            .then(
                if (interceptTaps) {
                    // Keyed on the step index, so the detector restarts with the new step
                    // captured.
                    Modifier.pointerInput(controller.stepIndex) {
                        detectTapGestures {
                            if (canAdvance.value && !driving.value) controller.advance(step)
                        }
                    }
                } else {
                    Modifier
                }
            )
    ) {
        if (!noSpotlight) {
            Canvas(
                modifier = Modifier.fillMaxSize()
                    .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
            ) {
                drawRect(Color.Black.copy(alpha = 0.6f))
                // Without a visible spot the whole overlay stays dimmed.
                if (spot == null) return@Canvas
                drawRoundRect(
                    color = Color.Transparent,
                    topLeft = Offset(spot.left - spotPadding, spot.top - spotPadding),
                    size = Size(spot.width + spotPadding * 2, spot.height + spotPadding * 2),
                    cornerRadius = CornerRadius(spotCorner),
                    blendMode = BlendMode.Clear,
                )
                // A card moved to the bottom gets no arrow.
                if (centerCard) return@Canvas
                // Arrow from the card edge towards the spotlight
                val cardTop = cardOffset.y.toFloat()
                // A card placed below the spot draws the arrow from its top edge pointing up, and
                // otherwise from its bottom edge pointing down.
                val pointsUp = cardTop > spot.top
                val baseY = if (pointsUp) cardTop else cardTop + cardSize.value.height
                val tipY = if (pointsUp) baseY - arrowSize else baseY + arrowSize
                val minX = cardOffset.x + arrowInset + arrowSize
                val maxX = max(minX, cardOffset.x + cardSize.value.width - arrowInset - arrowSize)
                // The tip follows the spot's center but is kept off the card's rounded ends. The
                // max guards a card narrower than both insets.
                val tipX = spot.center.x.coerceIn(minX, maxX)
                drawPath(
                    Path().apply {
                        moveTo(tipX - arrowSize, baseY)
                        lineTo(tipX, tipY)
                        lineTo(tipX + arrowSize, baseY)
                        close()
                    },
                    color = cardColor,
                )
            }
        }

        // In Do mode the dim is drawn by the canvas, and these boxes add touch blocking around the
        // hole.
        if (mode == PopupMode.Do && spot != null && readSize(overlaySize) != IntSize.Zero) {
            drawDimOutsideRect(spot, spotPadding, overlaySize.value)
        }

        if (!noSpotlight) {
            val size = readSize(overlaySize)
            val cornerZone = with(density) { 64.dp.toPx() }
            val corner: Alignment = if (spot != null && size != IntSize.Zero) {
                val left = spot.left - spotPadding
                val top = spot.top - spotPadding
                val right = spot.right + spotPadding
                val bottom = spot.bottom + spotPadding
                val w = size.width.toFloat()
                val h = size.height.toFloat()
                // First corner whose button area stays clear of the spotlight
                listOf(
                    Alignment.TopEnd to Rect(w - cornerZone, 0f, w, cornerZone),
                    Alignment.TopStart to Rect(0f, 0f, cornerZone, cornerZone),
                    Alignment.BottomEnd to Rect(w - cornerZone, h - cornerZone, w, h),
                    Alignment.BottomStart to Rect(0f, h - cornerZone, cornerZone, h),
                ).firstOrNull { (_, zone) ->
                    !(zone.left < right && left < zone.right && zone.top < bottom && top < zone.bottom)
                }?.first ?: Alignment.TopEnd
            } else {
                Alignment.TopEnd
            }
            IconButton(
                onClick = { controller.close() },
                modifier = Modifier.align(corner).padding(12.dp),
            ) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }

        val steps = controller.currentTour?.steps
        // Without a tour the size counts as 0, so any index is treated as last.
        val isLast = controller.stepIndex >= (steps?.size ?: 0) - 1
        val scrollState = rememberScrollState()
        // Uses the larger gap above or below the spot, minus 132dp, limited to 96–220dp. Example
        // at density 1: spot 500–600 in a 1000 overlay gives max(476, 376) = 476dp, minus 132 =
        // 344, which is capped at 220dp.
        val maxCardHeight = if (spot != null && readSize(overlaySize) != IntSize.Zero) {
            (density.run {
                max(
                    spot.top - screenMargin - cardGap,
                    overlaySize.value.height - screenMargin - (spot.bottom + cardGap),
                ).toDp()
            } - 132.dp).coerceIn(96.dp, 220.dp)
        } else {
            220.dp
        }
        val manualComplete =
            noSpotlight && step.advanceTrigger is AdvanceManual && readFlag(canAdvance) || targetActed
        val scrollable = scrollState.canScrollForward || scrollState.canScrollBackward
        // A card whose content scrolls never advances on tap.
        val tapToAdvance = !manualComplete && mode != PopupMode.Do && !noSpotlight && !scrollable
        // The target is named but has not been laid out yet
        val awaitingTarget = !targetSearchDone.value && spot == null && target != null
        // Collapsing only takes effect without a spotlight. The card is replaced by a small button
        // showing the 1-based step number, and tapping it expands the card again.
        val showResume = noSpotlight && collapsed.value

        if (showResume) {
            Surface(
                onClick = { collapsed.value = false },
                modifier = Modifier.align(Alignment.CenterEnd).padding(end = 8.dp),
                shape = MaterialTheme.shapes.large,
                color = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary,
                shadowElevation = 6.dp,
            ) {
                Text(text = "${controller.stepIndex + 1}")
            }
        }

        // The card is hidden while the target is still being searched, while actions run, and
        // while collapsed.
        if (!awaitingTarget && !cardHidden.value && !showResume) {
            val placement = if (!noSpotlight && !centerCard) {
                if (spot == null) {
                    Modifier.align(Alignment.Center).padding(horizontal = 24.dp)
                } else {
                    Modifier.offset { cardOffset }
                }
            } else {
                Modifier.align(Alignment.BottomCenter).padding(16.dp)
            }
            Card(
                modifier = placement
                    .widthIn(max = 320.dp)
                    .onGloballyPositioned { cardSize.value = it.size }
                    .pointerInput(tapToAdvance, controller.stepIndex) {
                        if (!tapToAdvance) return@pointerInput
                        detectTapGestures {
                            if (canAdvance.value && !driving.value) controller.advance(step)
                        }
                    },
                colors = CardDefaults.cardColors(containerColor = cardColor),
                elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
                border = BorderStroke(2.dp, borderColor),
            ) {
                TourCardContent(
                    step = step,
                    noSpotlight = noSpotlight,
                    maxHeight = maxCardHeight,
                    scrollState = scrollState,
                    targetActed = targetActed,
                    isLast = isLast,
                    controller = controller,
                    collapsed = collapsed,
                    confirmSkip = confirmSkip,
                    canAdvance = canAdvance,
                    scrollable = scrollable,
                    manualComplete = manualComplete,
                )
            }
        }
    }
}

// ── Helpers ───────────────────────────────────────────────────────────────────

fun readSize(state: MutableState<IntSize>): IntSize = state.value

/**
 * Reading value during composition subscribes the caller to later changes of the state.
 */
fun readFlag(state: MutableState<Boolean>): Boolean = state.value

fun readOffset(state: MutableState<Offset>): Offset = state.value

fun readPinned(state: MutableState<Boolean>): Boolean = state.value

fun readHidden(state: MutableState<Boolean>): Boolean = state.value

/** Checks [condition] every 50 ms until it holds or [timeoutMs] has passed, then returns it once more. */
suspend fun waitUntil(timeoutMs: Long, condition: () -> Boolean): Boolean {
    var waited = 0L
    // The condition is checked before each 50 ms delay, so a 120 ms timeout checks at 0, 50, 100
    // and 150 ms. A timeout of 0 checks the condition twice without waiting.
    while (!condition() && waited < timeoutMs) {
        delay(50L)
        waited += 50L
    }
    return condition()
}
