package app.callbacks

// Tour step that focuses the anchor with the key anchorKey for holdMs.
data class Focus(val anchorKey: String, val holdMs: Long) : Step
