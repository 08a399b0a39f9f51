package app.callbacks

/**
 * The card hides a blank summary, and minutes defaults to 0.
 */
data class Tour(
    val id: String,
    val title: String,
    val steps: List<TourStep>,
    /** Optional one-liner the picker card shows under the title. */
    val summary: String = "",
    /** Rough estimate shown in the picker. */
    val minutes: Int = 0,
    /** Picker section this lands in. */
    val group: String = "",
) {
    /** The form the Java guides call: the summary left empty, `defaults` marking defaulted parameters. */
    constructor(id: String, title: String, steps: List<TourStep>, minutes: Int, defaults: Int) :
        this(id, title, steps, "", minutes)

    /** The form the Java guides call: minutes first, then the id, title, summary, section and steps. */
    constructor(minutes: Int, id: String, title: String, summary: String, group: String, steps: List<TourStep>) :
        this(id, title, steps, summary, minutes, group)
}
