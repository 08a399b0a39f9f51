/*
 * Interface for objects that expose a SavedStateRegistry through getSavedStateRegistry.
 */
package app.savedstate;

import app.sample.data.SavedStateRegistry;

import androidx.lifecycle.w_2;

public interface SavedStateRegistryHolder extends w_2 {
    SavedStateRegistry getSavedStateRegistry();
}
