package app.help

/**
 * liveRoute may be null; demo navigation reads only demoRoute.
 */
data class HelpTopic(
    val id: String,
    val title: String,
    val description: String,
    val demoRoute: String,
    val liveRoute: String?
)
