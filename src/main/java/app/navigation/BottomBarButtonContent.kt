/*
 * Renders one bottom-bar button in one of two forms, chosen by `kind`. Kind 0 draws a bare icon,
 * which gains a numeric badge on the "feedback" button while unread feedback exists. Any other
 * kind draws a column with an icon above a one-line label. `variant`, when present, supplies both
 * icon and label. Only the label form falls back to `iconFor` and `titleFor` lookups by button id
 * when `variant` is null.
 */
package app.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.backup2.iconFor
import app.backup2.titleFor
import app.feedback.FeedbackCount
import room.bottombar.BottomBarButtonEntity

class BottomBarButtonContent(
    private val kind: Int,
    val button: BottomBarButtonEntity,
    val variant: app.navigation.BottomBarSpec?
) {

    @Composable
    fun render() {
        when (kind) {
            // Only kind 0 takes the badge path; kind 1 or -1, for example, both render the label
            // form.
            0 -> renderFeedbackBadge()
            else -> renderLabel()
        }
    }

    @Composable
    fun renderFeedbackBadge() {
        // The unread count is read again on each composition of this button, so the badge reflects
        // the current `FeedbackCount` value.
        val feedbackCount = FeedbackCount.unreadCount.intValue
        // Both conditions must hold: id "feedback" with count 3 shows a badge reading "3", while
        // count 0, or any other id, gives the plain icon.
        if (button.buttonId == "feedback" && feedbackCount > 0) {
            BadgedBox(badge = { Badge { Text(feedbackCount.toString()) } }) {
                // Precondition for kind 0: `variant` must be non-null, because `!!` throws on null
                // in either branch.
                Icon(variant!!.icon, contentDescription = variant.label)
            }
        } else {
            Icon(variant!!.icon, contentDescription = variant.label)
        }
    }

    @Composable
    fun renderLabel() {
        Column(
            modifier = Modifier.padding(vertical = 6.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val vector = if (variant != null) {
                (variant.icon)
            } else {
                (iconFor(button.buttonId))
            }
            // The icon has no content description; the label text drawn beneath it names the
            // button.
            Icon(vector, contentDescription = null)
            val label: String = if (variant != null) {
                (variant.label)
            } else {
                (titleFor(button.buttonId))
            }
            // A long label is cut to one line with an ellipsis rather than wrapping and growing
            // the bar.
            Text(
                label,
                modifier = Modifier.padding(top = 2.dp),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }

}
