/*
 * Stacks a scrim and the sheet content inside one full-size box that pads for the keyboard and is
 * marked as a single accessibility traversal group. The scrim gets the dismiss callback, the
 * click-outside setting from properties, and a flag computed from the anchored state's target
 * value. The sheet content gets the back-progress animatable, the coroutine scope, the settle
 * callback and every styling value without change. The scrim is declared first in the Box, so the
 * sheet draws on top of it.
 */
package app.ui3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

@Composable
fun AnimatedCardContent(
    scrimColor: Color,
    onDismissRequest: () -> Unit,
    sheetState: ScheduleViewModel,
    properties: SheetBehavior,
    backProgress: Animatable<Float, AnimationVector1D>,
    scope: CoroutineScope,
    onSettle: (Float) -> Unit,
    modifier: Modifier,
    sheetMaxWidth: Dp,
    sheetGesturesEnabled: Boolean,
    shape: Shape,
    containerColor: Color,
    contentColor: Color,
    tonalElevation: Dp,
    dragHandle: @Composable (() -> Unit)?,
    contentWindowInsets: @Composable () -> WindowInsets,
    content: @Composable ColumnScope.() -> Unit
) {
    // imePadding shrinks the area for both children when the keyboard is open, and
    // isTraversalGroup makes accessibility services visit the scrim and sheet together.
    Box(
        Modifier.fillMaxSize().imePadding().semantics { isTraversalGroup = true }
    ) {
        // The scrim is shown unless the sheet is heading to the hidden position.
        SheetScrim(
            scrimColor,
            onDismissRequest,
            sheetState.anchoredState.targetValue != SheetPosition.Hidden,
            properties.dismissOnClickOutside
        )
        // Declared after the scrim, so where the two overlap the sheet is drawn above it and is
        // hit first by touches.
        SheetContent(
            backProgress,
            scope,
            onDismissRequest,
            onSettle,
            modifier,
            sheetState,
            sheetMaxWidth,
            sheetGesturesEnabled,
            shape,
            containerColor,
            contentColor,
            tonalElevation,
            dragHandle,
            contentWindowInsets,
            content
        )
    }
}
