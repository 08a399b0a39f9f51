package app.backup2

/**
 * An editor entry: its definition (the tile editor's button) and whether it is enabled.
 */
data class EditorItem(
    val def: BottomBarItem,
    val enabled: Boolean,
)
