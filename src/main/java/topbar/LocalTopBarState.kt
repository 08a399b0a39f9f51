package topbar

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf

/** The title a screen gives the shared top bar, and whether what it shows is archived. */
class TopBarState {
    var title by mutableStateOf<String?>(null)
        private set
    var archived by mutableStateOf(false)
        private set

    fun setTitle(title: String?, archived: Boolean) {
        this.title = title
        this.archived = archived
    }
}

val LocalTopBarState = staticCompositionLocalOf { TopBarState() }
