/*
 * Fetches the NavControllerViewModel held in a ViewModelStore, creating it with its FACTORY on the
 * first request. It is stored under the same key that ViewModelProvider uses by default, so any
 * default lookup of that class in the same store returns the same instance.
 */
package app.ui4

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavControllerViewModel

fun obtainViewModel(store: ViewModelStore): NavControllerViewModel {
    val factory = NavControllerViewModel.FACTORY
    val extras = CreationExtras.Empty
    val provider = ViewModelProvider(store, factory, extras)
    val modelClass = NavControllerViewModel::class
    val canonicalName = modelClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", modelClass)
}
