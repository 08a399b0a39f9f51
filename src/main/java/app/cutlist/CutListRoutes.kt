package app.cutlist

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.repository.CutListService
import app.sync.SyncEngine
import app.util.CutListsScreen
import room.AppDatabase

/** The "cutList" route's content: the account's cut lists; opening one goes to cutList/{listId}. */
class CutListScreen(
    private val navController: NavHostController,
    private val accountId: String,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        Y.d6_2.invokeOn(composer) {
            val context = LocalContext.current
            val service = remember { AppDatabase.get(context).let { CutListService(it.cutListDao(), SyncEngine(it)) } }
            CutListsScreen(accountId, service) { listId -> navController.navigate("cutList/$listId") }
        }
    }
}

/** The "cutList/{listId}" route's content: one list's cuts. */
class CutListDetailComposable(
    private val accountId: String,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val listId = entry.arguments?.getString("listId")!!
        Y.d6_2.invokeOn(composer) {
            val context = LocalContext.current
            val service = remember { AppDatabase.get(context).let { CutListService(it.cutListDao(), SyncEngine(it)) } }
            app.cutlist.ui.CutListScreen(accountId, listId, service)
        }
    }
}
