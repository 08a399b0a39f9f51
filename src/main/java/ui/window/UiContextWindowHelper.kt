/*
 * Reads the current window bounds and density through the platform window manager and wraps them
 * in a WindowMetrics value. computeWindowMetrics takes the window manager from the given context
 * when it is a UI context, and from the application context otherwise, then reads bounds and
 * density from its current metrics.
 */
package ui.window

import android.content.ContextWrapper
import android.view.WindowManager
import app.keyset.WindowMetrics

class UiContextWindowHelper : DensityProvider, WindowMetricsProvider {

    override fun computeWindowMetrics(
        context: ContextWrapper,
        densityCompatHelper: DensityProvider
    ): WindowMetrics {

        val windowManager = if (context.isUiContext) {
            context.getSystemService(WindowManager::class.java)
        } else {
            // Non-UI contexts take the window manager from the application context
            context.applicationContext.getSystemService(WindowManager::class.java)
        }

        val bounds = windowManager.currentWindowMetrics.bounds

        // Density comes from the window manager's current metrics
        val density = windowManager.currentWindowMetrics.density

        return WindowMetrics(
            bounds = bounds,
            density = density
        )
    }

    /**
     * Unlike computeWindowMetrics, this always asks the given context itself for the window
     * manager, even when it is not a UI context.
     */
    override fun getDensity(context: ContextWrapper): Float {
        val windowManager = context.getSystemService(WindowManager::class.java)
        val result = windowManager.currentWindowMetrics.density
        return result
    }

    companion object {
        val instance = UiContextWindowHelper()
        val secondInstance = UiContextWindowHelper()
    }

}
