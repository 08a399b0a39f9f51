/*
 * Keeps the main screen's session state in a mutable flow and publishes it read-only as state. The
 * state starts at CutListFieldLambdas, which MainScreenContent renders as a logo, and a separate
 * status flow starts at InitialStatus.
 */
package app.screen

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.supabase.SupabaseProvider
import app.navigation.SuspendTask
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BlueprintViewModel(app: Application) : AndroidViewModel(app) {
    internal val authRepository = AuthRepository(SupabaseProvider.client)

    internal val mutableState = MutableStateFlow<SessionState>(CutListFieldLambdas)

    /** Session state observed by the main screen. */
    val state: StateFlow<SessionState> = mutableState.asStateFlow()

    private val mutableStatus = MutableStateFlow<Any?>(InitialStatus)

    val status: StateFlow<Any?> = mutableStatus.asStateFlow()

    init {
        // The task runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch(block = SuspendTask(this, 6))
    }
}
