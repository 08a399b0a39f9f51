/*
 * Shows a screen for setting a password for the given email. A Scaffold with a snackbar host wraps
 * PasswordSetupScreen, which gets the form state, coroutine scope, repository and completion
 * callback. The typed MutableState values are cast to MutableState<Any?> to match its parameters,
 * and the unchecked-cast suppression silences the warnings for those casts.
 */
@file:Suppress("UNCHECKED_CAST")

package app.util

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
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
            // rememberSaveable keeps both password fields across configuration changes and
            // saved-state restoration, while the loading flag and error message use plain remember
            // and start over.
            val password = rememberSaveable { mutableStateOf("") }
            val confirmPassword = rememberSaveable { mutableStateOf("") }
            val isLoading = remember { mutableStateOf(false) }
            val errorMessage = remember { mutableStateOf<String?>(null) }

            // PasswordSetupScreen's result is invoked with the Scaffold's padding and the current
            // composer, so the form is laid out inside the Scaffold's insets and can show messages
            // through snackbarHostState.
            Scaffold(
                snackbarHost = { SnackbarHost(snackbarHostState) }
            ) { paddingValues ->
                PasswordSetupScreen(
                    email, password as MutableState<Any?>, confirmPassword as MutableState<Any?>, scope, authRepo, onPasswordSet,
                    errorMessage as MutableState<Any?>, isLoading as MutableState<Any?>, snackbarHostState,
                ).invoke(paddingValues, currentComposer, 0)
            }
        }
    }

    // Its abstract members, a copy of androidx.concurrent's AbstractResolvableFuture atomic helper, stand
    // in PasswordSetScreen.2.kt, left out.
}
