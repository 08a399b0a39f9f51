package app.callbacks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Label content of the dialog buttons; [RESUME_BUTTON] fills a Button, the others a TextButton. */
enum class DialogButtonContent(private val label: String) {
    RESUME_BUTTON("Resume"),
    START_OVER_BUTTON("Start over later"),
    RESET_SAMPLE_DATA_BUTTON("Reset sample data"),
    RESET_PROGRESS_BUTTON("Reset progress"),
    EXIT_BUTTON("Exit"),
    SKIP_BUTTON("Skip"),
    ;

    /**
     * The RowScope receiver lets this serve as a button's content; only the label text is drawn.
     */
    @Composable
    fun RowScope.Content() {
        Text(label)
    }
}
