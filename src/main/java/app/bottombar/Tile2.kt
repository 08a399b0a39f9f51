package app.bottombar

/**
 * UI model for a bottom bar button with its position and enabled state.
 */
data class Tile(
    val id: String,
    val buttonId: String,
    val position: Int,
    val enabled: Boolean,
)
