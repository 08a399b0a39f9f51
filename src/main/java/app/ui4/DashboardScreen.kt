/*
 * Renders an account's dashboard as a fixed two-column grid of tiles. renderDashboard streams the
 * account's button rows from the repository's DAO, keeps enabled buttons whose ids the user's
 * permissions allow, sorts them, and hands them to DashboardGridContent with a buttonId-to-route
 * map and theme-derived glow settings. renderTile draws one square card whose glow depends on its
 * offset from the grid centre, using the hueBias that renderDashboard derives from the tile count.
 * A tapped item's route string goes to onOpen.
 */
package app.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.actions.TileContent
import app.callbacks.IndexedFlow
import app.bottombar.Tile2
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.*
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.draw.drawWithContent
import app.callbacks.LocalTourController
import app.dashboard.wrap.TaggedWrapper
import app.dashboard.DashboardGridContent
import app.dashboard.DashboardItemUi
import app.dashboard.DashboardOrder
import app.dashboard.GlowBorderDrawer
import app.dashboard.RepositoryCallSuspend
import app.model.PermissionKey
import app.kiosk.session.PermissionStates.rememberPermissionState
import kotlinx.coroutines.flow.Flow
import room.dashboard.DashboardButtonDao
import room.dashboard.DashboardButtonEntity
import app.persistent.*

object DashboardScreen {
    // index is the tile's row-major position in the grid and hueBias the middle row index; the
    // glow drawer is remembered against its five inputs, so it is rebuilt only when the tile's
    // offset or the colours change.
    @Composable
    fun renderTile(
        index: Int,
        hueBias: Float,
        glowColor: Color,
        betaLow: Float,
        betaHigh: Float,
        icon: ImageVector,
        title: String,
        primaryColor: Int,
        onClick: () -> Unit,
    ) {
        // Offset of this tile from the grid's center (two columns).
        val col = index % 2
        // Example: index 5 gives col 1 and row 2; with hueBias 1.0 (five or six tiles) dX = 0.5 -
        // 1 = -0.5 and dY = 1.0 - 2 = -1.0, so the left column always gets +0.5 and the right
        // -0.5.
        val row = index / 2
        val dX = 0.5f - col
        val dY = hueBias - row

        val glowDrawer = remember(dX, dY, betaLow, betaHigh, glowColor) {
            GlowBorderDrawer(dX, dY, betaLow, betaHigh, glowColor)
        }

        // fillMaxWidth with aspectRatio 1 makes each card a square as wide as its grid cell.
        Card(
            onClick,
            Modifier.fillMaxWidth(1.0f).aspectRatio(1.0f).drawWithContent(glowDrawer),
            content = TileContent(primaryColor, icon, title),
        )
    }


    @Composable
    fun renderDashboard(
        accountId: String,
        repository: TaggedWrapper,
        onOpen: (String) -> Unit,
    ) {
        val scope = rememberPermissionState(accountId)

        val tourController = LocalTourController.current

        val ctx = LocalContext.current
        val coroutineScope = rememberCoroutineScope()
        // Remembered per repository and account so recomposition does not create a new call object
        // each time.
        val syncBlock = remember(repository, accountId) {
            RepositoryCallSuspend(repository, accountId, 0)
        }

        // syncBlock is the effect body and accountId its only key: a new account cancels the
        // running call and starts again, while a new repository alone yields a new syncBlock
        // without restarting the effect.
        LaunchedEffect(accountId, syncBlock)

        // The cast requires the wrapper's delegate to be a DashboardButtonDao; any other delegate
        // throws ClassCastException during composition.
        val flow: Flow<List<DashboardButtonEntity>> =
            (repository.delegate as DashboardButtonDao).streamByAccount(accountId)

        // The cast is unchecked, so list elements are not verified here; collectAsState starts
        // from an empty list, so no tiles show until the flow first emits.
        @Suppress("UNCHECKED_CAST")
        val dashboardButtonsState = (IndexedFlow(flow, 22) as Flow<List<Tile2>>).collectAsState(initial = emptyList())

        // customers, cutList, schedule and feedback are always allowed; pricing and outbox need
        // admin, the two crew entries need admin or their own key, the rest one key each. The set
        // is recomputed only when the scope object changes.
        val authorizedDashboardIds = remember(scope) {
            buildSet {
                add("customers")
                add("cutList")
                add("schedule")
                val hasMats = scope.hasPermission(PermissionKey(13))
                if (hasMats) add("commonMaterials")
                if (scope.isAdmin) add("pricing")
                if (scope.hasPermission(PermissionKey(14))) add("inventory")
                if (scope.isAdmin) add("outbox")
                if (scope.hasPermission(PermissionKey(15))) add("timeClock")
                if (scope.hasPermission(PermissionKey(16))) add("stores")
                if (scope.isAdmin || scope.hasPermission(PermissionKey(17))) add("crewManagement")
                if (scope.isAdmin || scope.hasPermission(PermissionKey(18))) add("crewTimeManagement")
                add("feedback")
            }
        }

        // Filtering happens before sorting, so DashboardOrder only compares tiles that will be
        // shown; an enabled pricing row for a non-admin never reaches the grid.
        val orderedEntities = dashboardButtonsState.value
            .filter { it.enabled && authorizedDashboardIds.contains(it.buttonId) }
            .sortedWith(DashboardOrder())

        // Keyed on accountId because the pricing and outbox routes embed it. Each of the twelve
        // ids the authorized set can hold has exactly one entry here.
        val routesById = remember(accountId) {
            listOf(
                DashboardItemUi(
                    buttonId = "customers",
                    label = "Customers",
                    route = "customers",
                    icon = Icons.Filled.People,
                ),
                DashboardItemUi(
                    buttonId = "commonMaterials",
                    label = "Common Materials Catalog",
                    route = "materials/common",
                    icon = Icons.Filled.Menu,
                ),
                DashboardItemUi(
                    buttonId = "pricing",
                    label = "Pricing Catalog",
                    route = "pricing/catalog/$accountId",
                    icon = Icons.Filled.AttachMoney,
                ),
                DashboardItemUi(
                    buttonId = "inventory",
                    label = "Inventory",
                    route = "inventory",
                    icon = Icons.Filled.Inventory,
                ),
                DashboardItemUi(
                    buttonId = "outbox",
                    label = "Outbox",
                    route = "doc/outbox/$accountId?archived=true",
                    icon = Icons.Filled.Outbox,
                ),
                DashboardItemUi(
                    buttonId = "cutList",
                    label = "Kerfline™\nCut List",
                    route = "cutList",
                    icon = Icons.Filled.ContentCut,
                ),
                DashboardItemUi(
                    buttonId = "schedule",
                    label = "Schedule",
                    route = "schedule",
                    icon = Icons.Filled.CalendarMonth,
                ),
                DashboardItemUi(
                    buttonId = "timeClock",
                    label = "Time Clock",
                    route = "timeclock",
                    icon = Icons.Filled.AccessTime,
                ),
                DashboardItemUi(
                    buttonId = "stores",
                    label = "Stores / Vendors",
                    route = "stores",
                    icon = Icons.Filled.Store,
                ),
                DashboardItemUi(
                    buttonId = "crewManagement",
                    label = "Crew Management",
                    route = "licensing/crew-management",
                    icon = Icons.Filled.Groups,
                ),
                DashboardItemUi(
                    buttonId = "crewTimeManagement",
                    label = "Crew Time\nManagement",
                    route = "timeclock/management",
                    icon = Icons.Filled.AccessTime,
                ),
                DashboardItemUi(
                    buttonId = "feedback",
                    label = "Feedback",
                    route = "feedback",
                    icon = Icons.Filled.Feedback,
                ),
            ).associateBy { it.buttonId }
        }

        // Luminance runs from 0 for black to 1 for white; below 0.5 the background counts as dark.
        val tertiaryBg = MaterialTheme.colorScheme.background.luminance()
        val isBgDark = tertiaryBg < 0.5f
        val accentColor = MaterialTheme.colorScheme.primary
        // On dark backgrounds the accent is blended toward white.
        val baseColor = remember(accentColor, isBgDark) {
            // A fraction of 0.7 moves the accent 70% of the way to white.
            if (isBgDark) lerp(accentColor, Color.White, 0.7f) else accentColor
        }
        // Both glow bounds are 0.2 lower on dark backgrounds (0.15 and 0.3 against 0.35 and 0.5)
        // and are passed unchanged to DashboardGridContent.
        val betaLow = if (isBgDark) 0.15f else 0.35f
        val betaHigh = if (isBgDark) 0.3f else 0.5f
        // Middle row index of the two-column grid.
        val hueBias = ((orderedEntities.size + 1) / 2 - 1) / 2f

        // hueBias uses integer division for the row count: 5 tiles give 3 rows and 1.0, 4 tiles
        // give 0.5, none give -0.5, so renderTile's dY is zero on the middle row. Users cannot
        // scroll this grid.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            userScrollEnabled = false,
            content = DashboardGridContent(
                orderedEntities,
                coroutineScope,
                ctx,
                tourController,
                { item -> onOpen(item.route) },
                routesById,
                hueBias,
                baseColor,
                betaLow,
                betaHigh,
            ),
        )
    }
}
