package app.nav.accounts

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.certification.ui.CertificationEditor
import app.certification.ui.CertificationFormScreen
import app.certification.ui.CertificationScreens
import app.certification.ui.OrgScreens
import app.certification.ui.ProfileScreens
import app.nav.args.NavigateLambda
import app.navigation.RouteAction
import app.navigation5.RouteNavigator
import app.timeclock.ui.CrewTimeEntriesScreens
import app.timeclock.ui.TimeClockScreen
import app.ui.nav2.NavigateAction

// Renders one of the account's screens, chosen by index, wiring its navigation callbacks to navState.
class CertificateScreenDestination(
  private val accountId: String,
  private val navState: NavController,
  private val index: Int
) {
  /**
   * accountId comes from the constructor, not the back-stack entry. Only index 5 and the fallback
   * branch read arguments from entry.
   */
  @Composable
  operator fun invoke(
    destinationScope: AnimatedContentScope,
    entry: NavBackStackEntry
  ) {
    // Indexes 0 through 5 each pick a screen. Any other value, negative or above 5, falls through
    // to CertificationEditor.
    when (index) {
      0 -> CrewTimeEntriesScreens.crewTimeEntries(
        accountId = accountId,
        nav = NavigateLambda(navState, accountId, 8)
      )
      1 -> TimeClockScreen(
        onLaunchTimeEntries = NavigateAction(navState, 12),
        onLaunchPayPeriods = RouteAction(navState, accountId, 17),
        onLaunchShifts = RouteAction(navState, accountId, 18),
        onLaunchPayPeriod = RouteAction(navState, accountId, 19),
        onLaunchShiftDetail = NavigateLambda(navState, accountId, 7),
        accountId = accountId
      )
      2 -> ProfileScreens.CertificationsScreen(
        onGoToShifts = NavigateAction(navState, 17),
        onGoToPayPeriods = NavigateAction(navState, 18),
        onGoToTimeEntries = RouteNavigator(navState, 23),
        onGoToCrewTimeEntries = NavigateAction(navState, 19),
        onGoToPayPeriod = RouteAction(navState, accountId, 20),
        accountId = accountId
      )
      3 -> OrgScreens.OrgProfileScreen(
        onGoToPayPeriod = NavigateAction(navState, 20),
        accountId = accountId
      )
      4 -> CertificationFormScreen.showCertificationForm(
        onGoToCertifications = NavigateAction(navState, 22),
        onLaunchEditor = RouteNavigator(navState, 24),
        accountId = accountId
      )
      // Here and in the fallback branch, "certId" must be in the entry's arguments. The safe call
      // still ends in !!, so a missing bundle or key throws NullPointerException.
      5 -> CertificationScreens.CertificationDetail(
        organizationId = accountId,
        certificationId = entry.arguments?.getString("certId")!!,
        onGoToCertifications = NavigateAction(navState, 23),
        onEditCertification = RouteNavigator(navState, 25),
        navigateToOrgProfile = RouteNavigator(navState, 26)
      )
      else -> CertificationEditor.Content(
        onBackToCertifications = NavigateAction(navState, 24),
        onLaunchAgency = RouteNavigator(navState, 27),
        organizationId = accountId,
        certificationId = entry.arguments?.getString("certId")!!
      )
    }
  }
}
