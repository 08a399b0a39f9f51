/*
 * Provides a payment method dropdown field and a navigation arrow icon that is built once.
 * PaymentMethodField keeps the menu's expanded flag in local state. It shows the mapper's display
 * label for the value, or the raw value when there is none, and leaves drawing the field and menu
 * to GuideSectionContent. Choosing an item closes the menu before the choice is reported.
 * filledNavigationIcon builds its vector on first read and stores it in the file-private
 * cachedIcon.
 */
package app.ui4

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import app.callbacks.GuideSectionContent
import app.repository.PaymentMethodMapper

private var cachedIcon: ImageVector? = null

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentMethodField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String? = "Payment method",
    modifier: Modifier
) {
    var actionInProgress by remember { mutableStateOf(false) }
    // For example, a value that PaymentMethodMapper cannot map returns null, so the raw string is
    // shown unchanged.
    val canonical = PaymentMethodMapper.toDisplayLabel(value) ?: value

    ExposedDropdownMenuBox(
        expanded = actionInProgress,
        onExpandedChange = { actionInProgress = it },
    ) {
        GuideSectionContent(
            canonical = canonical,
            expanded = actionInProgress,
            onSelected = { actionInProgress = false; onValueChange(it) },
            modifier = modifier
        )
    }
}

val filledNavigationIcon: ImageVector
    get() {
        // After the first build, every later read returns the same ImageVector instance.
        cachedIcon?.let { return it }
        // A 24dp size on a 24-unit viewport makes one path unit equal one dp.
        val icon = ImageVector.Builder(
            name = "Filled.Navigation",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).addPath(
            pathData = listOf(
                PathNode.MoveTo(12.0f, 2.0f),
                PathNode.LineTo(4.5f, 20.29f),
                PathNode.RelativeLineTo(0.71f, 0.71f),
                PathNode.LineTo(12.0f, 18.0f),
                PathNode.RelativeLineTo(6.79f, 3.0f),
                PathNode.RelativeLineTo(0.71f, -0.71f),
                PathNode.Close
            ),
            fill = SolidColor(Color.Black)
        ).build()
        cachedIcon = icon
        return icon
    }
