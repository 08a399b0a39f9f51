/*
 * Holds state for two unrelated jobs, chosen by the constructor: mouse-wheel scrolling that ends
 * with a fling velocity, and reading profile assets with results posted to an executor. Every
 * field is typed Any? or Serializable? and cast back at each use, so a method only works on an
 * object built by the matching constructor. In the wheel role, onWheel queues deltas on an
 * unlimited channel. fling, in the companion, drains and merges that queue, runs scrollBy in a
 * loop inside runScroll while new events keep arriving, and feeds each event to two velocity
 * trackers. It finally passes the measured or derived velocity to the stop callback.
 */
package app.sync2

import android.content.res.AssetManager
import android.os.Build
import app.animation.AnimationState
import app.common.MultiHolder
import app.gradient.AxisVelocityTracker
import app.ui.input.PointerChange
import app.ui.input.PointerEvent
import app.ui.layout.Orientation
import app.ui.layout.ScrollEvent
import app.ui.layout.ScrollHandle
import app.ui.layout.ScrollLogic
import app.ui.layout.isNegligible
import app.ui.unit.Density
import app.ui.unit.Velocity
import app.ui.wheel.WheelScrollConfig
import app.util.packFloats
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.Executor
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sign
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withTimeoutOrNull

class FlingController {

    /**
     * True only while runScroll is executing its scroll; onWheel returns it when it cannot queue a
     * delta.
     */
    @JvmField
    var busy: Boolean = false

    /**
     * Holds the ScrollLogic in the wheel role and the Executor in the profile role.
     */
    @JvmField
    val handler: Any?

    @JvmField
    val config: Any?

    @JvmField
    var name: Any? = null

    /**
     * The event channel in the wheel role, and the profile output File in the profile role.
     */
    @JvmField
    val sink: Any?

    @JvmField
    val payload: Serializable?

    @JvmField
    var density: Any? = null

    @JvmField
    var tracker: Any? = null

    /**
     * Builds the wheel role; the stop callback is kept in payload, and fling invokes it at the
     * end.
     */
    constructor(logic: ScrollLogic, config: WheelScrollConfig, onStop: suspend (Velocity) -> Unit, density: Density) {
        handler = logic
        this.config = config
        payload = onStop as Serializable
        this.density = density
        sink = Channel<ScrollEvent>(Channel.UNLIMITED)
        // track and fling read its first and second members as the two axis velocity trackers.
        tracker = MultiHolder(13)
    }

    constructor(manager: AssetManager, executor: Executor, diagnostics: ProfileDiagnostics, apkName: String, profileFile: File) {
        busy = false
        handler = executor
        config = diagnostics
        name = apkName
        sink = profileFile
        val sdk = Build.VERSION.SDK_INT
        // Profile version for this platform level, or null where none applies
        val version: ByteArray? = if (sdk >= 31) {
            ProfileVersions.sdk31
        } else {
            when (sdk) {
                24, 25 -> ProfileVersions.sdk24
                26 -> ProfileVersions.sdk26
                27 -> ProfileVersions.sdk27
                28, 29, 30 -> ProfileVersions.sdk28
                else -> null
            }
        }
        payload = version as Serializable?
    }

    fun scrollBy(handle: ScrollHandle, delta: Float): Float {
        val logic = handler as ScrollLogic
        // The delta is reversed when the logic requires it, turned into an axis offset and
        // dispatched through the handle; the consumed amount returns as a signed value on the same
        // axis.
        val offset = logic.toOffset(logic.reverseIfNeeded(delta))
        val target = handle.logic
        return logic.signedDelta(logic.axisValue(target.dispatchScroll(target.scrollScope, offset, 1)))
    }

    /** Queues the wheel delta of [event] when it can scroll; otherwise reports whether a scroll is running. */
    fun onWheel(event: PointerEvent, size: Long): Boolean {
        val delta = (config as WheelScrollConfig).calculateScroll(density as Density, event)
        val logic = handler as ScrollLogic
        val axis = logic.adjustedDelta(logic.axisValue(delta))
        // A zero delta never scrolls; a positive one needs room forward and a negative one room
        // backward, e.g. -3 is queued only if canScrollBackward() is true.
        val canScroll = if (axis == 0f) false else if (axis > 0f) logic.state.canScrollForward() else logic.state.canScrollBackward()
        if (canScroll) {
            val uptime = ((event.changes as List<*>).first() as PointerChange).uptimeMillis
            // The first pointer change's uptime stamps the event; on an unlimited channel, trySend
            // succeeds unless the channel is closed.
            return (sink as Channel<ScrollEvent>).trySend(ScrollEvent(delta, uptime, false)).isSuccess
        }
        return busy
    }

    @Throws(IOException::class)
    fun openAsset(manager: AssetManager, name: String): FileInputStream? {
        try {
            return manager.openFd(name).createInputStream()
        } catch (e: FileNotFoundException) {
            // openFd fails with FileNotFoundException for assets stored compressed in the package;
            // that case is reported to diagnostics, and every FileNotFoundException yields null.
            val message = e.message
            if (message != null && message.contains("compressed")) {
                (config as ProfileDiagnostics).onCompressedAsset()
            }
            return null
        }
    }

    /**
     * Runs a ResultTask for this object on the executor held in handler.
     */
    fun postResult(code: Int, data: Serializable?) {
        (handler as Executor).execute(ResultTask(this, code, data))
    }

    /** Feeds both axes of [event]'s offset into the velocity trackers. */
    fun track(event: ScrollEvent) {
        val trackers = tracker as MultiHolder
        val time = event.timeMillis
        // The offset packs two floats in one Long: the high 32 bits go to the first tracker and
        // the low 32 bits to the second, both with the event time.
        val offset = event.offset
        (trackers.first as AxisVelocityTracker).addSample(Float.fromBits((offset shr 32).toInt()), time)
        (trackers.second as AxisVelocityTracker).addSample(Float.fromBits((offset and 0xffffffffL).toInt()), time)
    }

    suspend fun runScroll(logic: ScrollLogic, block: suspend (ScrollHandle) -> Unit) {
        // busy is set before logic.scroll starts and cleared after it returns, so onWheel can
        // report an active scroll.
        busy = true
        // supervisorScope waits for any children launched by the scroll before busy is cleared.
        supervisorScope {
            logic.scroll(block)
        }
        busy = false
    }

    companion object {

        /** Scrolls by [delta] plus whatever is queued, then hands the resulting fling velocity to the stop callback. */
        @JvmStatic
        suspend fun fling(controller: FlingController, logic: ScrollLogic, delta: ScrollEvent, speed: Float, maxVelocity: Float) {
            var pending = delta
            // Tracking the first event before merging means each queued event reaches the trackers
            // exactly once too.
            controller.track(delta)
            val queued = sumQueued(controller.sink as Channel<ScrollEvent>)
            if (queued != null) {
                controller.track(queued)
                // Events queued since the wheel event are merged into one pending delta, so the
                // first step covers them all.
                pending = pending.combine(queued)
            }
            var velocity = logic.signedDelta(logic.axisValue(pending.offset))
            // A negligible total ends the fling without scrolling and without calling the stop
            // callback.
            if (isNegligible(velocity)) {
                return
            }
            var animationState = AnimationState(0f)

            // Waits up to [timeoutMillis] for the next event; true when it still moves the content.
            suspend fun awaitNext(timeoutMillis: Long): Boolean {
                if (timeoutMillis < 0L) {
                    return false
                }
                // withTimeoutOrNull yields null when no event arrives in time, which ends the
                // scroll loop.
                val next = withTimeoutOrNull(timeoutMillis) {
                    (controller.sink as Channel<ScrollEvent>).receive()
                }
                if (next != null) {
                    val immediate = pending.immediate
                    // The new event replaces pending but keeps its immediate flag, and velocity is
                    // now taken through adjustedDelta rather than signedDelta.
                    pending = ScrollEvent(next.offset, next.timeMillis, immediate)
                    velocity = logic.adjustedDelta(logic.axisValue(next.offset))
                    animationState = AnimationState(0f)
                    controller.track(next)
                    return !isNegligible(velocity)
                }
                return false
            }

            controller.runScroll(logic) { handle ->
                do {
                    // Each pass scrolls by the latest velocity. The loop stops when a step
                    // consumes almost nothing or no event arrives within abs(velocity)/speed ms,
                    // e.g. velocity 120 with speed 4 waits 30 ms.
                    val consumed = controller.scrollBy(handle, velocity)
                } while (!isNegligible(consumed) && awaitNext((abs(velocity) / speed).toLong()))
            }

            val trackers = controller.tracker as MultiHolder
            var result = packFloats(
                (trackers.first as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE),
                (trackers.second as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE),
            )
            // 0L means both tracked components are zero, so the fallback below is used.
            if (result == 0L) {
                // No tracked velocity: derive one from the last delta
                val magnitude = min(abs(velocity) / 100, maxVelocity)
                val axisVelocity = logic.reverseIfNeeded(sign(velocity)) * magnitude * 1000
                // The fallback velocity lands on the scroll axis only: the first component for
                // horizontal, the second otherwise.
                result = if (axisVelocity == 0f) {
                    0L
                } else if (logic.orientation == Orientation.Horizontal) {
                    packFloats(axisVelocity, 0f)
                } else {
                    packFloats(0f, axisVelocity)
                }
            }
            // payload holds the stop callback stored by the wheel constructor.
            val onStop = controller.payload as suspend (Velocity) -> Unit
            onStop(Velocity(result))
        }

        /** Drains the channel without suspending and combines what was queued; null when nothing was. */
        @JvmStatic
        fun sumQueued(channel: Channel<ScrollEvent>): ScrollEvent? {
            val poll = { channel.tryReceive().getOrNull() }
            var sum: ScrollEvent? = null
            // The iterator polls with tryReceive, so draining never suspends and stops at the
            // first empty poll.
            val iterator = iterator {
                while (true) {
                    val next = poll() ?: break
                    yield(next)
                }
            }
            while (iterator.hasNext()) {
                var next = iterator.next()
                if (sum != null) {
                    // Events are folded in arrival order, so three queued events a, b, c become
                    // combine(combine(a, b), c).
                    next = sum.combine(next)
                }
                sum = next
            }
            return sum
        }
    }
}
