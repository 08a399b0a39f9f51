package app.navigation

// NavigationAction's variant 5, which no file constructs, moved out of NavigationAction.kt: it
// updates the controller's own back callback through NavController members that navigation-runtime
// keeps private (onBackPressedCallback, enableOnBackPressedCallback, destinationCountOnBackStack).
class NavigationAction {
    override fun invoke(): Any {
        when (variant) {
            5 -> {
                // Back handling is enabled only when more than one destination is on the back stack.
                navController.f.isEnabled = navController.g && navController.a() > 1
            }
        }
    }
}
