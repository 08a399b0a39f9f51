/*
 * Two suspend helpers react to navigation: one logs a breadcrumb for every non-null route, the
 * other clears two help flags and starts a reset in the global scope.
 */
package app.navigation

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

suspend fun recordNavigation(route: String?) {
    if (route != null) {
        app.kiosk.analytics.Breadcrumbs.addBreadcrumb("navigation", "Navigated to ".plus(route))
    }
}

suspend fun navigateHelpTopic(route: String?) {
    // The match is against the route template itself, placeholder included, not against a route
    // with a filled-in topic.
    if (route == "help?topic={topic}") {
        if (app.help.DatabaseFlags.isInviteEnabled()) {
            app.help.DatabaseFlags.resetFlagValue.value = java.lang.Boolean.valueOf(false)
            app.help.DatabaseFlags.inviteFlagValue.value = java.lang.Boolean.valueOf(false)
            GlobalScope.launch { app.help.resetDelayCoroutine() }
        }
    }
}
