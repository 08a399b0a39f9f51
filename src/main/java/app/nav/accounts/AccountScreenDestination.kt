/*
 * Three shared instances in the companion fix the index, and each call reads the back-stack
 * entry's argument and passes it to the matching screen.
 */
package app.nav.accounts

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.timeclock.ui.PayPeriodContent
import app.timeclock.ui.TimeEntryScreen
import app.util.TimeClockSettingsContent

// Renders one of the account screens, chosen by index, for the "accountId" route argument.
class AccountScreenDestination(private val index: Int) {
  companion object {
    val overviewScreen = AccountScreenDestination(0)
    val editScreen = AccountScreenDestination(1)
    val detailScreen = AccountScreenDestination(2)
  }

  @Composable
  operator fun invoke(
    destinationScope: AnimatedContentScope,
    entry: NavBackStackEntry
  ) {
    // The double-bang operators throw if the entry has no arguments or no "accountId".
    val accountId = entry.arguments!!.getString("accountId")!!

    // Any index other than 0 or 1 falls through to PayPeriodContent, for example detailScreen's 2.
    when (index) {
      0 -> TimeEntryScreen(
        accountId = accountId,
      )

      1 -> TimeClockSettingsContent(
        accountId = accountId,
      )

      else -> PayPeriodContent(
        accountId = accountId,
      )
    }
  }
}
