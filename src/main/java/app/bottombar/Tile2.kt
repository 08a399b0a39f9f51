package app.bottombar

/**
 * One dashboard button as the screens show it (MappingCollector builds it from a stored
 * DashboardButtonEntity, in position order); written from its callers.
 */
data class Tile2(
    val id: String,
    val buttonId: String,
    val position: Int,
    val isEnabled: Boolean,
) {
    /** The dashboard reads the flag under this name. */
    val enabled: Boolean get() = isEnabled
}
