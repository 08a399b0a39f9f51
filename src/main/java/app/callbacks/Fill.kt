package app.callbacks

// Tour step that fills the field with the key fieldKey with value.
data class Fill(
    val fieldKey: String,
    val value: String,
    val typewriter: Boolean = true,
    val holdMs: Long? = null,
) : Step
