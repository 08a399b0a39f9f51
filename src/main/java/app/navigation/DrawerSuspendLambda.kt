/*
 * Suspends while animating the drawer open for variant 0 or 1, and closed for any other variant.
 */
package app.navigation

import androidx.compose.material3.DrawerState

class DrawerSuspendLambda(
    private val drawerState: DrawerState,
    private val variant: Int,
) {
    suspend operator fun invoke() {
        when (variant) {
            0, 1 -> drawerState.open()
            else -> drawerState.close()
        }
    }
}
