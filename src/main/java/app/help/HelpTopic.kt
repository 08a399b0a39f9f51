package app.help

/**
 * liveRoute may be null; demo navigation reads only demoRoute.
 */
data class HelpTopic(
    val id: String,
    val title: String,
    val description: String,
    val deepLinkRoute: String,
    val primaryShortcutRoute: String?
) {
    // The help hub builds its topics under these names, demo navigation reads them as demoRoute
    // and liveRoute.
    val demoRoute: String get() = deepLinkRoute
    val liveRoute: String? get() = primaryShortcutRoute
}
