/*
 * Builds an OptionGroupCoordinator from the application context, never the caller's own context.
 */
package app.ui4

import android.content.Context
import app.repository.OptionGroupCoordinator

fun createRepository(context: Context): OptionGroupCoordinator {
    val applicationContext = context.applicationContext
    return OptionGroupCoordinator(applicationContext)
}
