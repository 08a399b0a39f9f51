package app.callbacks

// Tour step that fills the field with the key fieldKey with value.
data class Fill(
    val fieldKey: String,
    val value: String,
    val typewriter: Boolean = true,
    val holdMs: Long? = null,
) : Step {
    /** The form the Java guides call: typed out (the default), [defaults] marking the defaulted parameters. */
    constructor(fieldKey: String, value: String, holdMs: Long?, defaults: Int) : this(fieldKey, value, true, holdMs)
}
