/*
 * Builds a WindowMetrics value from the window manager's current bounds and returns an activity's
 * current window bounds. Both methods read currentWindowMetrics on a window manager taken from the
 * context or activity they receive.
 */
package ui.window

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.WindowManager
import app.keyset.WindowMetrics

class WindowMetricsHelper : ActivityBoundsProvider, WindowMetricsProvider {

    override fun computeWindowMetrics(
        context: ContextWrapper,
        densityCompatHelper: DensityProvider
    ): WindowMetrics {

        val windowManager = context.getSystemService(WindowManager::class.java)
        // Density is read from the context's resources rather than from the window manager's
        // metrics, unlike UiContextWindowHelper.
        val density = context.resources.displayMetrics.density
        val bounds = windowManager.currentWindowMetrics.bounds

        return WindowMetrics(
            bounds = bounds,
            density = density
        )
    }

    override fun getActivityBounds(activity: Activity): Rect {
        val result = activity.getSystemService(WindowManager::class.java)
            .currentWindowMetrics
            .bounds
        return result
    }

    companion object {
        val instance = WindowMetricsHelper()
        val secondInstance = WindowMetricsHelper()
    }

}
