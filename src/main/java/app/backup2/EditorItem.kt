package app.backup2

/**
 * An editor entry: its definition and whether it is enabled.
 */
data class EditorItem(
    val def: EditorState,
    val enabled: Boolean,
)
