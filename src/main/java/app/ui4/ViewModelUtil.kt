/*
 * Resolves a ViewModel of the given class from the owner's store. The factory is chosen in this
 * order: the explicit factory, then the owner's default factory, then ViewModelProvider.create.
 */
package app.ui4

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

@Composable
internal fun <VM : ViewModel> obtainViewModel(
    modelClass: KClass<VM>,
    owner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras,
): VM {
    val provider = if (factory != null) {
        ViewModelProvider(owner.viewModelStore, factory, extras)
    } else if (owner is HasDefaultViewModelProviderFactory) {
        ViewModelProvider(
            owner.viewModelStore,
            owner.defaultViewModelProviderFactory,
            extras
        )
    } else {
        ViewModelProvider.create(owner)
    }
    // Returns the instance already held in the store for this class, and creates one through the
    // chosen factory only when none exists.
    return provider[modelClass]
}
