/*
 * Gives a navigation back stack entry's content its own owners and its own saved state.
 * provideScreenDependencies installs the entry as view model store, lifecycle owner and saved
 * state registry owner. createScreenViewModel then gets a BackStackEntryIdViewModel from that
 * store and wraps the content in the holder's SaveableStateProvider under the view model's id. The
 * suppression lets the code reach navigation's internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.BackStackEntryIdViewModel
import androidx.savedstate.compose.LocalSavedStateRegistryOwner

/** Provides [entry] as view model store, lifecycle and saved state owner to [content]. */
@Composable
fun provideScreenDependencies(entry: NavBackStackEntry, saveableStateHolder: SaveableStateHolder, content: @Composable () -> Unit) {
    // These locals must be in place before createScreenViewModel runs, because viewModel() looks
    // up its store through LocalViewModelStoreOwner.
    CompositionLocalProvider(
        LocalViewModelStoreOwner provides entry,
        LocalLifecycleOwner provides entry,
        LocalSavedStateRegistryOwner provides entry
    ) { createScreenViewModel(saveableStateHolder, content) }
}

/** Saves [content]'s state in [saveableStateHolder] under the id kept by the current owner's view model. */
@Composable
fun createScreenViewModel(saveableStateHolder: SaveableStateHolder, content: @Composable () -> Unit) {
    // The factory runs only once per entry's store; later compositions get the same instance, so
    // the id stays stable.
    val viewModel = viewModel { BackStackEntryIdViewModel(createSavedStateHandle()) }
    viewModel.saveableStateHolderRef = R1.d_2(saveableStateHolder)
    // The content's saveable values are stored under this id, so each entry's state stays separate
    // even though the holder is shared.
    saveableStateHolder.SaveableStateProvider(viewModel.id, content)
}
