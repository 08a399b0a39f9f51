/*
 * Packs three Compose callbacks into one function object, with the branch picked by kind and the
 * captured values held in untyped slots first, second, third and flag. Compose invokes it with the
 * receiver of that branch: a LazyListScope, a ContentDrawScope or a SheetValue. Each branch casts
 * the slots to the types it expects, so the slot order used in either constructor must match the
 * reads in invoke.
 */
package app.ui.customer

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.scale
import room.job.JobEntity

/**
 * Single-argument callback whose behaviour depends on [kind]:
 * 0 = job list body of a LazyColumn, 1 = content drawing with an optional
 * horizontally mirrored path overlay, 2 = restores a bottom sheet state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
class ContentLambda : (Any?) -> Any? {
    /**
     * Selects the branch in invoke; 0 and 1 are matched exactly and every other value falls to the
     * sheet branch.
     */
    val kind: Int
    val first: Any?
    val flag: Boolean
    val second: Any?
    val third: Any?

    constructor(
        kind: Int,
        first: Any?,
        second: Any?,
        third: Any?,
        flag: Boolean
    ) {
        this.kind = kind
        this.first = first
        this.flag = flag
        this.second = second
        this.third = third
    }

    /**
     * Returns Unit for the list and drawing branches and a new SheetState for every other kind; a
     * slot or p1 of the wrong type fails with ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val jobsState = first as State<List<JobEntity>>
                val isFireEstimate = flag
                val onJobClick = second as (Long) -> Unit
                val navigationState = third as MutableState<NavigationState?>
                val scope = p1 as LazyListScope
                // An empty list gets a single placeholder item instead of job rows.
                if (jobsState.value.isEmpty()) {
                    scope.item(key = "jobs-empty") { JobsEmptyState() }
                } else {
                    val jobs = jobsState.value
                    // Rows are keyed by job id, so ids must be distinct within the list, because
                    // LazyColumn rejects duplicate keys.
                    scope.items(jobs, key = { it.id }) { job ->
                        JobItemEmitter.emit(
                            job = job,
                            isFireEstimate = isFireEstimate,
                            onJobClick = onJobClick,
                            navigationState = navigationState
                        )
                    }
                }
                return Unit
            }
            1 -> {
                val isVisible = first as () -> Boolean
                val path = second as Path
                val brush = third as Brush
                val mirrored = flag
                val scope = p1 as ContentDrawScope
                // The wrapped content is drawn first so the path lands on top of it.
                scope.drawContent()
                // Visibility is read through a lambda at draw time, so each draw pass checks it
                // afresh.
                if (isVisible()) {
                    if (mirrored) {
                        // A scaleX of -1 flips the path left to right about the centre of the draw
                        // area before it is filled with the brush.
                        scope.scale(scaleX = -1f, scaleY = 1f) {
                            drawPath(path, brush)
                        }
                    } else {
                        scope.drawPath(path, brush)
                    }
                }
                return Unit
            }
            else -> {
                val skipPartiallyExpanded = flag
                val positionalThreshold = first as () -> Float
                val velocityThreshold = third as () -> Float
                val confirmValueChange = second as (SheetValue) -> Boolean
                return SheetState(
                    skipPartiallyExpanded = skipPartiallyExpanded,
                    positionalThreshold = positionalThreshold,
                    velocityThreshold = velocityThreshold,
                    initialValue = p1 as SheetValue,
                    confirmValueChange = confirmValueChange
                )
            }
        }
    }

    /**
     * Sheet-only constructor: kind is fixed to 2 and the four values go into the same slots the
     * else branch of invoke reads them from.
     */
    constructor(
        skipPartiallyExpanded: Boolean,
        positionalThreshold: () -> Float,
        velocityThreshold: () -> Float,
        confirmValueChange: (SheetValue) -> Boolean
    ) {
        this.kind = 2
        this.flag = skipPartiallyExpanded
        this.first = positionalThreshold
        this.third = velocityThreshold
        this.second = confirmValueChange
    }
}
