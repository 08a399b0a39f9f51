/*
 * Renders a horizontally scrolling row of filter chips, one per ChipItem, with selection taken
 * from a set of keys and taps reported by key through onToggle. Each edge fades only while more
 * content lies beyond it, because gradient masks are drawn over the offscreen-composited chips. A
 * chip that has a leadingIconRes but no vector shows a phone icon, which getPhoneIcon builds once
 * and caches in a top-level variable.
 */
package app.ui4

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.approval.ChipItem
import app.ui3.AppColors
import app.ui3.Typography

// Phone icon, built once on first use.
private var cachedPhoneIcon: ImageVector? = null

/**
 * Selection and taps work by key, so chips that share a key show the same state and toggle
 * together.
 */
@Composable
fun ContactRows(
    items: ArrayList<ChipItem>,
    selected: Set<String>,
    onToggle: (String) -> Unit,
    modifier: Modifier,
    edge: Float,
) {
    // An empty list composes nothing, so the modifier is not applied at all.
    if (items.isEmpty()) return

    val scrollState = rememberScrollState()
    // The fade width is 24 dp in pixels for the current density; for example, at density 2.75 it
    // is 66 px.
    val fadeSize = with(LocalDensity.current) { 24.dp.toPx() }

    // These are read during composition, so scrolling recomposes and updates them. When the
    // content fits, maxValue is 0 and neither fade is drawn.
    val canScrollStart = scrollState.value > 0
    val canScrollEnd = scrollState.value < scrollState.maxValue

    Row(
        modifier = modifier
            // Offscreen compositing lets the edge fades mask the chips.
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
            .drawWithContent {
                // The chips are drawn first, so the DstIn masks below scale their existing alpha
                // rather than painting over them.
                drawContent()
                if (canScrollStart) {
                    // This is the left strip from x = 0 to the fade width, transparent at the
                    // edge. Under DstIn, chips vanish at the very edge and are fully visible where
                    // the gradient reaches black.
                    drawRect(
                        brush = Brush.horizontalGradient(
                            listOf(Color.Transparent, Color.Black),
                            endX = fadeSize,
                        ),
                        size = Size(fadeSize, size.height),
                        blendMode = BlendMode.DstIn,
                    )
                }
                if (canScrollEnd) {
                    // This mirrors the left strip. startX has to match topLeft so the gradient
                    // spans the strip that is drawn.
                    drawRect(
                        brush = Brush.horizontalGradient(
                            listOf(Color.Black, Color.Transparent),
                            startX = size.width - fadeSize,
                            endX = size.width,
                        ),
                        topLeft = Offset(size.width - fadeSize, 0f),
                        size = Size(fadeSize, size.height),
                        blendMode = BlendMode.DstIn,
                    )
                }
            }
            .horizontalScroll(scrollState),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for (chip in items) {
            FilterChip(
                selected = chip.key in selected,
                onClick = { onToggle(chip.key) },
                label = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A vector icon takes priority. Otherwise a non-null leadingIconRes shows
                        // the cached phone icon tinted with the accent colour. With neither, the
                        // chip shows the label alone.
                        if (chip.leadingVector != null) {
                            Icon(chip.leadingVector, null, Modifier.size(14.dp))
                        } else if (chip.leadingIconRes != null) {
                            Icon(
                                getPhoneIcon(),
                                null,
                                Modifier.size(14.dp),
                                tint = AppColors.accent,
                            )
                        }
                        // LocalContentColor picks up the chip's current label colour, so the
                        // selectedLabelColor set below applies here.
                        Text(
                            chip.label,
                            style = Typography.labelSmall,
                            color = LocalContentColor.current,
                        )
                    }
                },
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = MaterialTheme.colorScheme.secondaryContainer,
                    selectedLabelColor = MaterialTheme.colorScheme.onSecondaryContainer,
                ),
            )
        }
    }
}

/**
 * The first call builds the vector; later calls return that same instance from cachedPhoneIcon.
 */
fun getPhoneIcon(): ImageVector {
    cachedPhoneIcon?.let { return it }
    val icon = ImageVector.Builder(
        name = "Filled.Phone",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        // The black fill only defines the shape; the Icon tint sets the colour it is drawn in.
        path(fill = SolidColor(Color.Black)) {
            moveTo(6.62f, 10.79f)
            curveToRelative(1.44f, 2.83f, 3.76f, 5.14f, 6.59f, 6.59f)
            lineToRelative(2.2f, -2.2f)
            curveToRelative(0.27f, -0.27f, 0.67f, -0.36f, 1.02f, -0.24f)
            curveToRelative(1.12f, 0.37f, 2.33f, 0.57f, 3.57f, 0.57f)
            curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
            verticalLineTo(20.0f)
            curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
            curveToRelative(-9.39f, 0.0f, -17.0f, -7.61f, -17.0f, -17.0f)
            curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
            horizontalLineToRelative(3.5f)
            curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
            curveToRelative(0.0f, 1.25f, 0.2f, 2.45f, 0.57f, 3.57f)
            curveToRelative(0.11f, 0.35f, 0.03f, 0.74f, -0.25f, 1.02f)
            lineToRelative(-2.2f, 2.2f)
            close()
        }
    }.build()
    cachedPhoneIcon = icon
    return icon
}
