package app.nav.accounts

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.certification.ui.CertificationEditor
import app.certification.ui.CertificationScreens
import app.certification.ui.CertificationsScreen
import app.certification.ui.OrgProfileScreen
import app.navigation.RouteAction
import app.navigation5.RouteNavigator
import app.ui.nav2.NavigateAction

// Renders one of the account's screens, chosen by index, wiring its navigation callbacks to navState.
class CertificateScreenDestination(
  private val accountId: String,
  private val navState: NavHostController,
  private val index: Int
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
  /**
   * accountId comes from the constructor, not the back-stack entry. Only index 5 and the fallback
   * branch read arguments from entry.
   */
  override operator fun invoke(
    destinationScope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: Int
  ) = Y.d6_2.invokeOn(composer) {
    // Indexes 2 through 5 each pick a screen. Any other value above 1 falls through to
    // CertificationEditor. No route builds 0 or 1 (the crew's time entries and the time clock,
    // which TimeclockNavGraph registers itself), so they show nothing.
    when (index) {
      0, 1 -> Unit
      // The edit callback gets the certification; its route takes the id.
      2 -> CertificationsScreen(
        onBack = NavigateAction(navState, 17) as () -> Unit,
        onAdd = NavigateAction(navState, 18) as () -> Unit,
        onEdit = { RouteNavigator(navState, 23)(it.id) },
        onEditOrgProfile = NavigateAction(navState, 19) as () -> Unit,
        onEditOrgRates = RouteAction(navState, accountId, 20),
        profileId = accountId
      )
      3 -> OrgProfileScreen(
        onBack = NavigateAction(navState, 20) as () -> Unit,
        orgAccountId = accountId
      )
      4 -> CertificationEditor(
        onCancel = NavigateAction(navState, 22) as () -> Unit,
        onSaved = RouteNavigator(navState, 24),
        userId = accountId,
        certificationId = null
      )
      // Here and in the fallback branch, "certId" must be in the entry's arguments. The safe call
      // still ends in !!, so a missing bundle or key throws NullPointerException.
      5 -> CertificationScreens.CertificationDetail(
        organizationId = accountId,
        certificationId = entry.arguments?.getString("certId")!!,
        onBack = NavigateAction(navState, 23) as () -> Unit,
        onEdit = RouteNavigator(navState, 25),
        onOpenAttachment = RouteNavigator(navState, 26)
      )
      else -> CertificationEditor(
        onCancel = NavigateAction(navState, 24) as () -> Unit,
        onSaved = RouteNavigator(navState, 27),
        userId = accountId,
        certificationId = entry.arguments?.getString("certId")!!
      )
    }
  }
}
