package app.navigation5

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.backup.recovery.RecoveryKeyScreen
import app.backup2.RecoveryScreen
import app.pricing.ui.PricingItemScreen as ItemDetailScreen
import app.pricing.ui.CategoryScreen as PricingScreens
import app.pricing.ui.PricingItemForm as RowInfo
import w4.PricingItemsScreen as PricingScreenKt

/**
 * Content of one navigation destination; [routeIndex] selects the screen
 * and the back stack entry's arguments supply its ids.
 */
class RouteContent(
    val navController: NavHostController,
    val routeIndex: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * Each helper turns a screen's callbacks into navController calls and takes ids that were
     * already extracted, so the branches below only read arguments.
     */
    companion object {

        // ── Private destination composables ───────────────────────────────

        @Composable
        private fun AccountScreen(navController: NavController, accountId: String) {
            RowInfo(
                ownerId   = accountId,
                itemId    = null,
                onClose   = { navController.navigateUp() },
                onSaved   = { itemId -> navController.navigate("pricing/item/detail/$accountId/$itemId") },
            )
        }

        /**
         * Edit opens the item's edit form. Back, and the item's deletion, go up one entry.
         */
        @Composable
        private fun ItemScreen(navController: NavController, accountId: String, itemId: String) {
            ItemDetailScreen(
                companyId      = accountId,
                itemId         = itemId,
                onBack         = { navController.navigateUp() },
                onEdit         = { item -> navController.navigate("pricing/item/edit/$accountId/${item.id}") },
                onDeleted      = { navController.navigateUp() },
            )
        }

        @Composable
        private fun AccountInfoScreen(navController: NavController, accountId: String) {
            RecoveryScreen(accountId = accountId, onNavigateBack = { navController.navigateUp() })
        }

        @Composable
        private fun NoticeScreen(navController: NavController) {
            RecoveryKeyScreen(onDone = { navController.navigateUp() })
        }

    }

    // ── Route content resolver ─────────────────────────────────────────────

    override operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) = Y.d6_2.invokeOn(composer) {
        // Each index must match the argument names its route declares. Every `!!` read throws
        // NullPointerException during composition when its key is absent. An index with no branch
        // here, negative ones included, falls to the kiosk screen instead of failing.
        when (routeIndex) {
            // Same RowInfo as index 17 but with a required itemId. Save here only returns up
            // instead of opening an item route.
            13 -> {
                RowInfo(
                    ownerId   = entry.arguments?.getString("accountId")!!,
                    itemId    = entry.arguments?.getString("itemId")!!,
                    onClose   = { navController.navigateUp() },
                    onSaved   = { _ -> navController.navigateUp() },
                )
            }
            14 -> {
                PricingScreens(
                    query     = entry.arguments?.getString("accountId")!!,
                    onBack    = { navController.navigateUp() },
                )
            }
            // Index 16 shows the same screen's archived items. Here the Archived chip opens that
            // list, while index 16 only goes up.
            15 -> {
                val accountId = entry.arguments?.getString("accountId")!!
                PricingScreenKt(
                    categoryId         = accountId,
                    onOpenItem         = { itemId -> navController.navigate("pricing/item/detail/$accountId/$itemId") },
                    onAddItem          = { navController.navigate("pricing/item/new/$accountId") },
                    onManageCategories = { navController.navigate("pricing/category/$accountId") },
                    onEdit             = { navController.navigateUp() },
                    onSelect           = { navController.navigate("pricing/catalog/archived/$accountId") },
                )
            }
            // Differs from index 15 only in showArchived = true and in the chip returning up instead
            // of opening pricing/catalog/archived/<accountId>.
            16 -> {
                val accountId = entry.arguments?.getString("accountId")!!
                PricingScreenKt(
                    categoryId         = accountId,
                    onOpenItem         = { itemId -> navController.navigate("pricing/item/detail/$accountId/$itemId") },
                    onAddItem          = { navController.navigate("pricing/item/new/$accountId") },
                    onManageCategories = { navController.navigate("pricing/category/$accountId") },
                    onEdit             = { navController.navigateUp() },
                    showArchived       = true,
                    onSelect           = { navController.navigateUp() },
                )
            }

            // Passes a null itemId (a new item); once it is saved, RowInfo's onSaved opens
            // pricing/item/detail/<accountId>/<itemId>.
            17 -> AccountScreen(navController, accountId = entry.arguments?.getString("accountId")!!)

            18 -> ItemScreen(
                navController = navController,
                accountId     = entry.arguments?.getString("accountId")!!,
                itemId        = entry.arguments?.getString("itemId")!!,
            )

            19 -> AccountInfoScreen(navController, accountId = entry.arguments?.getString("accountId")!!)

            20 -> NoticeScreen(navController)
        }
    }
}

/**
 * Same type as NavHostController. It lets the companion helpers use the shorter name and is
 * visible only in this file.
 */
private typealias NavController = NavHostController
