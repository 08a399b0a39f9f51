/*
 * Shows hint text about a default markup percentage, and builds a vertical three-dot icon on first
 * use. For a set, nonzero default, the hint explains how the entered value relates to that
 * default. A missing or zero default gives a prompt toward settings, which becomes a clickable
 * underlined link only when a callback is given.
 */
package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

@Composable
public fun DefaultMarkupHint(defaultPct: Double?, entered: String, onGoToSettings: (() -> Unit)?): Unit {
    val hint: String
    if (defaultPct != null && defaultPct != 0.0) {
        // Whole numbers drop the decimal part, so 15.0 shows as 15 while 12.5 stays 12.5; negative
        // values also take this branch.
        val pctStr = if (defaultPct % 1.0 == 0.0) defaultPct.toInt().toString() else defaultPct.toString()
        // Whitespace-only input counts as blank, so the default still applies.
        val suffix = if (entered.isBlank()) {
            "Leave blank to use your $pctStr% default."
        } else {
            "Overrides your $pctStr% default for this line."
        }
        hint = suffix
        Text(text = hint)
    } else {
        // Null means no default was set, while zero gets its own wording.
        hint = if (defaultPct == null)
            "No default markup set. Add one in settings."
        else
            "Your default markup is 0%. Change it in settings."
        // Without a callback the hint is plain text with no click target.
        if (onGoToSettings != null) {
            Text(
                text = hint,
                modifier = Modifier.clickable { onGoToSettings() },
                color = MaterialTheme.colorScheme.primary,
                textDecoration = TextDecoration.Underline,
            )
        } else {
            Text(text = hint)
        }
    }
}

/**
 * Holds the icon after the first read; it is null until then.
 */
var cachedMoreVertIcon: ImageVector? = null

val moreVertIcon: ImageVector
    get() {
        // Later reads return the instance stored by the first read instead of building a new one.
        val cached = cachedMoreVertIcon
        if (cached != null) return cached
        val built = ImageVector.Builder(
            name = "Filled.MoreVert",
            defaultWidth = 24.0f.dp,
            defaultHeight = 24.0f.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(fill = SolidColor(Color(0xFF000000)),
                 stroke = null,
                 fillAlpha = 1.0f,
                 strokeAlpha = 1.0f,
                 pathFillType = PathFillType.NonZero) {
                // Three filled circles of radius 2 centred at x 12 and y 6, 12 and 18 in the 24 by
                // 24 viewport. Each one starts 2 units from its centre on the line x 12 and is
                // drawn as four curve segments.
                moveTo(12.0f, 8.0f)
                curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f)
                reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                close()
                moveTo(12.0f, 10.0f)
                curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                close()
                moveTo(12.0f, 16.0f)
                curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                close()
            }
        }.build()
        cachedMoreVertIcon = built
        return built
    }
