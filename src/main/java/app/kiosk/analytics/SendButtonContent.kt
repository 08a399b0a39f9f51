/*
 * Supplies a send button's label inside a Compose row: variant 0 shows "Send", any other value
 * "Send Without Note"; the companion holds one shared instance of each.
 */
package app.kiosk.analytics

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class SendButtonContent(val variant: Int) {
  @Composable
  fun RowScope.content() {
    when (variant) {
      0 -> Text("Send")
      else -> Text("Send Without Note")
    }
  }
  companion object {
    @JvmField val SendButton = SendButtonContent(0)
    @JvmField val SendWithoutNoteButton = SendButtonContent(1)
  }
}
