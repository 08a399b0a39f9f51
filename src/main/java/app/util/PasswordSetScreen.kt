package app.util

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import app.auth.AuthRepository
import app.auth2.PasswordSetupScreen

abstract class PasswordSetScreen {

    companion object {

        @Composable
        @JvmStatic
        fun showSetPasswordScreen(
            email: String,
            authRepo: AuthRepository,
            onPasswordSet: () -> Unit
        ) {
            val scope = rememberCoroutineScope()
            val snackbarHostState = remember { SnackbarHostState() }
            // The password fields use rememberSaveable and survive recreation. Loading and error
            // state use plain remember and reset.
            val password = rememberSaveable { mutableStateOf("") }
            val confirmPassword = rememberSaveable { mutableStateOf("") }
            val isLoading = remember { mutableStateOf(false) }
            val errorMessage = remember { mutableStateOf<String?>(null) }

            // The Scaffold padding is passed on so the content is laid out around the snackbar
            // host.
            Scaffold(
                snackbarHost = { SnackbarHost(snackbarHostState) }
            ) { paddingValues ->
                PasswordSetupScreen(
                    paddingValues, email, password, confirmPassword, scope, authRepo, onPasswordSet, errorMessage, isLoading, snackbarHostState
                )
            }
        }
    }

    abstract fun compareReferences(future: q1.g_2, expect: q1.c_2, update: q1.c_2): Boolean

    abstract fun compareValues(future: q1.g_2, expect: Any, update: Any): Boolean

    abstract fun compareFields(future: q1.g_2, expect: q1.f_2, update: q1.f_2): Boolean

    abstract fun copyState(waiter: q1.f_2, next: q1.f_2)

    abstract fun setOwnerThread(waiter: q1.f_2, thread: Thread)
}
