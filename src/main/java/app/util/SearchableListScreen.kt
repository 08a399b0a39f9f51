/*
 * Wraps ScaffoldComposable.scaffold inside SearchSheetContent, passing every list, search, update
 * and bottom-action argument through unchanged. It separately builds a ProtoAnnotationLoader bound
 * to Dispatchers.IO. The composable holds no state of its own. Search visibility, query text and
 * results all come from the caller, and changes are reported back only through the callbacks. The
 * caller must feed updated values back in for the screen to change.
 */
package app.util

import androidx.compose.runtime.Composable
import app.navigation.SearchSheetContent
import app.sample.data.ProtoAnnotationLoader
import app.ui3.ScaffoldComposable
import kotlinx.coroutines.Dispatchers

object SearchableListScreen {

    @Composable
    fun SearchableList(
        title: String?,
        items: List<Any?>,
        searchActive: Boolean,
        searchQuery: String,
        searchResults: List<Any?>?,
        onToggleSearch: () -> Unit,
        onSearchQueryChange: (String) -> Unit,
        onSearchResultClick: (Any?) -> Unit,
        onItemClick: (Any?, Any?) -> Unit,
        isUpdateAvailable: Boolean,
        isUpdating: Boolean,
        onUpdateClick: () -> Unit,
        bottomActionLabel: String?,
        onBottomAction: () -> Unit
    ) {
        SearchSheetContent {
            ScaffoldComposable.scaffold(
                searchActive = searchActive,
                searchQuery = searchQuery,
                onSearchQueryChange = onSearchQueryChange,
                isUpdateAvailable = isUpdateAvailable,
                isUpdating = isUpdating,
                onUpdateClick = onUpdateClick,
                bottomActionLabel = bottomActionLabel,
                onBottomAction = onBottomAction,
                onToggleSearch = onToggleSearch,
                searchResults = searchResults,
                items = items,
                title = title,
                onSearchResultClick = onSearchResultClick,
                onItemClick = onItemClick
            )
        }
    }

    /**
     * Dispatchers.IO is fixed here, so callers cannot pick a different dispatcher through this
     * helper.
     */
    fun createDispatchedHolder(
        provider: ScopeProvider
    ): ProtoAnnotationLoader {
        return ProtoAnnotationLoader(
            provider,
            dispatcher = Dispatchers.IO
        )
    }
}
