package app.callbacks

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import app.navigation.overlay.waitUntil
import guide.GuideTargets

class TourPlayer {

    var currentTour: Tour? by mutableStateOf(null)
        private set
    var stepIndex: Int by mutableStateOf(0)
        private set

    var listener: TourListener? = null

    // Id of the tour that was finished last.
    var currentTourId: String? = null

    // Set once the last step has been passed, so finishing is not reported as an exit.
    var completed = false

    val pendingSteps = mutableStateMapOf<String, Any?>()
    var resumeToken: Any? = null
    var handle: ScrollState? = null
    val pendingCheckpoint = mutableStateOf<Any?>(null)

    var activeKey: String? by mutableStateOf(null)
    val transitioning = mutableStateOf(false)

    var onHighlight: (String) -> Unit = {}
    var onDismiss: () -> Unit = {}
    var onTourComplete: (Tour) -> Unit = {}
    var onTourExit: (Tour, Int) -> Unit = { _, _ -> }

    /** The route the shell shows now (its back stack's destination), kept by the shell for the overlay. */
    val currentRoute = mutableStateOf<String?>(null)

    /** Where each tour anchor (Modifier.guideAnchor) lies on screen, by its key. */
    val targetBounds: Map<String, Rect> get() = GuideTargets.bounds

    /** An anchor the overlay spotlights instead of a single-target step's own, while one is set. */
    val targetOverride = mutableStateOf<String?>(null)

    /** Told each step the overlay shows (the tour and the step's index), so its progress can be kept. */
    var onStepShown: (Tour, Int) -> Unit = { _, _ -> }

    // Handlers run by key through performAction.
    val actionHandlers = mutableStateMapOf<String, () -> Unit>()

    // Handlers run by key through performClick.
    val clickHandlers = mutableStateMapOf<String, () -> Unit>()

    // Value setters run by field key through fill.
    val valueHandlers = mutableStateMapOf<String, (String) -> Unit>()

    /**
     * Null when no tour is running or stepIndex is out of range.
     */
    val currentStep
        get() = currentTour?.steps?.getOrNull(stepIndex)

    fun start(tour: Tour, index: Int = 0) {
        // Clamps index into the step range, e.g. 7 on a 3-step tour becomes 2.
        val safe = index.coerceIn(0, tour.steps.lastIndex.coerceAtLeast(0))
        currentTour = tour
        // Start at the nearest step at or before index that has a route to highlight.
        stepIndex = (safe downTo 0).firstOrNull { tour.steps[it].requiredRoute != null } ?: 0
        completed = false
        showStep()
    }

    fun advance() {
        val tour = currentTour ?: return
        // An empty tour has lastIndex -1, so advancing it completes at once.
        if (stepIndex >= tour.steps.lastIndex) {
            // Set before finish so finish reports completion instead of an exit.
            completed = true
            onTourComplete(tour)
            finish()
        } else {
            stepIndex++
            showStep()
        }
    }

    // The overlay's calls: a step is shown; its target is waited for; the card's Back, and its skip (close).
    fun onStepShown() {
        currentTour?.let { onStepShown(it, stepIndex) }
    }

    /** Waits, up to two seconds, for the step's target to be laid out on its screen. */
    suspend fun revealTarget(step: TourStep, overlaySize: IntSize, overlayOffset: Offset) {
        val target = step.target ?: return
        waitUntil(2_000L) { targetBounds.containsKey(target) }
    }

    /**
     * Runs an AutoDrive step's actions (Fill, Run, Focus, PauseAction, PickFromMenuAction) on its screen,
     * through the fields and actions the screen offers (the player's own handlers, or those it registers
     * in guide.GuideTargets); leaving the step cancels the run.
     */
    suspend fun runActions(step: TourStep) {
        AutoDriveRunner(step, this, mutableStateOf(false), mutableStateOf(false), mutableStateOf(false)).run()
    }

    /** Whether the screen offers the field [key] to fill, or the action [key] to run. */
    fun hasField(key: String) = valueHandlers.containsKey(key) || GuideTargets.inputs.containsKey(key)

    fun hasAction(key: String) = clickHandlers.containsKey(key) || GuideTargets.actions.containsKey(key)

    /** Moves on from [step] when it is still the current one (a late tap on a step already left does nothing). */
    fun advance(step: TourStep) {
        if (currentStep === step) advance()
    }

    fun back() {
        if (currentTour == null || stepIndex == 0) return
        stepIndex--
        showStep()
    }

    fun close() = finish()

    /**
     * The shell shows [route] (its destination's pattern): a step the user does himself moves on once
     * he reaches the screen its advance names (for example RouteEquals("customer/new") when he has
     * tapped New Customer).
     */
    fun routeShown(route: String?) {
        val trigger = currentStep?.advanceTrigger
        if (route != null && (trigger is RouteEquals && route == trigger.pattern || trigger is RouteStartsWith && route.startsWith(trigger.prefix))) {
            advance()
        }
    }

    /**
     * The app raises [signal] (a JobLockedSignal once approval has locked the job): a step that waits
     * for it moves on; any other step stays (the signal's instances are all equal).
     */
    fun signal(signal: TourAdvance) {
        if (currentStep?.advanceTrigger == signal) advance()
    }

    // The step card's names for the index and the tour.
    fun currentIndex() = stepIndex

    fun currentTour() = currentTour

    fun fill(key: String, value: String) {
        (valueHandlers[key] ?: GuideTargets.inputs[key])?.invoke(value)
    }

    fun performClick(key: String) {
        (clickHandlers[key] ?: GuideTargets.actions[key])?.invoke()
    }

    fun performAction(key: String?) {
        actionHandlers[key]?.invoke()
    }

    fun showStep() {
        transitioning.value = false
        activeKey = null
        currentStep?.requiredRoute?.let { onHighlight(it) }
    }

    fun finish() {
        val tour = currentTour
        // Captured before the reset below, since onTourExit needs the tour and the step it was
        // left on.
        val reached = stepIndex
        currentTour = null
        stepIndex = 0
        transitioning.value = false
        activeKey = null
        currentTourId = tour?.id
        // An exit is reported only when the tour was left early and past its first step; e.g.
        // leaving on step 3 reports 3.
        if (!completed && tour != null && reached > 0) {
            onTourExit(tour, reached)
        }
        // Reset so the next tour starts uncompleted.
        completed = false
        onDismiss()
    }
}
