/*
 * Renders one of five small UI pieces, chosen by an integer selector, from a single captured value
 * and an expanded flag whose meaning changes per branch. Selector 0 draws a release-note card, 1 a
 * bitmap that can be zoomed and panned, 2 an icon followed by a rotating expand chevron, 3 a
 * slider track, and any other value either a spinner or a text label. The caller must pair each
 * selector with a captured value, and for branches 1 and 3 a scope, of the exact type that branch
 * casts to. A mismatch throws ClassCastException during composition.
 */
package app.actions2

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlin.math.max

import com.ellevel.app.data.update.ReleaseNote

/**
 * captured holds the branch-specific payload. For branches 0 to 3, expanded acts as a badge
 * switch, a fit mode, a chevron direction or an enabled flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
private class UpdateComposable(
    private val captured: Any?,
    private val expanded: Boolean,
    private val selector: Int,
) {
    /**
     * Takes expanded first and forwards to the primary constructor, so both argument orders build
     * the same object.
     */
    constructor(expanded: Boolean, captured: Any?, selector: Int) : this(captured, expanded, selector)

    /**
     * scope arrives untyped. Only branch 1 casts it, to BoxWithConstraintsScope, and branch 3, to
     * SliderState. Other branches ignore it.
     */
    @Composable
    operator fun invoke(scope: Any) {
        when (selector) {
            0 -> {
                // Here expanded only decides whether the "Latest" badge appears next to the
                // version.
                val note = captured as ReleaseNote
                Column(Modifier.padding(12.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = "v" + note.versionName,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleSmall,
                        )
                        Spacer(Modifier.width(8.dp))
                        if (expanded) {
                            Surface(
                                shape = MaterialTheme.shapes.small,
                                color = MaterialTheme.colorScheme.primary,
                            ) {
                                Text(
                                    text = "Latest",
                                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                                    style = MaterialTheme.typography.labelSmall,
                                )
                            }
                        }
                        // The weighted spacer takes the leftover row width, pushing the release
                        // date to the end of the row.
                        Spacer(Modifier.weight(1f))
                        Text(text = note.releaseDate, style = MaterialTheme.typography.bodySmall)
                    }
                    Spacer(Modifier.height(4.dp))
                    Text(text = note.summary, style = MaterialTheme.typography.bodyMedium)
                    // An empty notes list skips the bullets and their 4dp spacer, so the card ends
                    // at the summary.
                    if (note.notes.isNotEmpty()) {
                        Spacer(Modifier.height(4.dp))
                        for (line in note.notes) {
                            Text(
                                text = "\u2022 " + line,
                                modifier = Modifier.padding(start = 8.dp),
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                }
            }
            1 -> with(scope as BoxWithConstraintsScope) {
                val bitmap = captured as Bitmap
                val density = LocalDensity.current
                // The constraint sizes are converted to pixels so they can be compared with the
                // bitmap's pixel width.
                val widthPx = with(density) { maxWidth.toPx() }
                val heightPx = with(density) { maxHeight.toPx() }
                // Starting zoom: fit the bitmap to the available width, or a fixed zoom otherwise
                val baseScale = remember(bitmap, expanded, widthPx, heightPx) {
                    val bitmapWidth = bitmap.width.toFloat()
                    bitmap.height
                    // Example: expanded, a 1080px-wide box and a 720px-wide bitmap give 1080/720 =
                    // 1.5. A 2160px-wide bitmap gives 0.5, which is raised to 0.75. When not
                    // expanded the zoom is 1.25 whatever the sizes.
                    if (expanded) max(0.75f, widthPx / bitmapWidth) else 1.25f
                }
                // Keyed on baseScale, so a new fit value creates fresh scale state instead of
                // keeping the user's old zoom.
                val scale = remember(baseScale) { mutableStateOf(baseScale) }
                val offsetX = remember { mutableStateOf(0f) }
                val offsetY = remember { mutableStateOf(0f) }
                // The offsets are remembered without keys and would survive a baseScale change.
                // This effect re-centres them along with the scale.
                LaunchedEffect(baseScale) {
                    scale.value = baseScale
                    offsetX.value = 0f
                    offsetY.value = 0f
                }
                // Zoom multiplies the current scale and pan adds to the offsets. The rotation
                // argument is ignored and neither value is clamped.
                val transformState = rememberTransformableState { zoomChange, panChange, _ ->
                    scale.value *= zoomChange
                    offsetX.value += panChange.x
                    offsetY.value += panChange.y
                }
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer(
                            scaleX = scale.value,
                            scaleY = scale.value,
                            translationX = offsetX.value,
                            translationY = offsetY.value,
                        )
                        .transformable(transformState)
                        .pointerInput(scale, baseScale) {
                            detectTapGestures(onDoubleTap = {
                                scale.value = baseScale
                                offsetX.value = 0f
                                offsetY.value = 0f
                            })
                        },
                )
            }
            2 -> {
                // captured must be a composable lambda. It is invoked before the standard button
                // icon spacing.
                val icon = captured as @Composable () -> Unit
                icon()
                Spacer(Modifier.size(ButtonDefaults.IconSpacing))
                // expanded selects between two string resources, which become the chevron's
                // accessibility description.
                val description = if (expanded) {
                    stringResource(2131558487)
                } else {
                    stringResource(2131558491)
                }
                Icon(
                    imageVector = Icons.Filled.ExpandMore,
                    contentDescription = description,
                    modifier = Modifier.rotate(if (expanded) 180f else 0f),
                )
            }
            3 -> {
                val actions = captured as SliderColors
                // captured supplies the track colors and expanded doubles as the enabled state.
                SliderDefaults.Track(sliderState = scope as SliderState, enabled = expanded, colors = actions)
            }
            else -> {
                // While expanded, an 18dp spinner replaces the label. captured is read, as a
                // String, only when not expanded.
                if (expanded) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = MaterialTheme.colorScheme.primary,
                        strokeWidth = 2.dp,
                    )
                } else {
                    val label = captured as String
                    Text(label)
                }
            }
        }
    }
}
